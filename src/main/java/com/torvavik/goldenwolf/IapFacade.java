/*
 * Static dispatcher that sends store calls to either the Google or the Amazon manager, depending
 * on storeName. init must run first, because every other method calls equals on storeName and
 * throws a NullPointerException while it is still null.
 */
package com.torvavik.goldenwolf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IapFacade {

    /**
     * storeName is set only to "google" or "amazon", and only by init.
     */
    private static String storeName;
    private static GoogleIapManager googleManager;
    private static AmazonIapHelper amazonManager;

    // 初始化Iap，传入要使用的store名字
    static void init(Context context, Activity activity, String storeName){
        // A null storeName throws here. An unrecognised name leaves both the store name and the
        // managers unchanged.
        if (storeName.equals("google")){
             IapFacade.googleManager = new GoogleIapManager(context, activity);
             IapFacade.storeName = "google";
        }
        else if (storeName.equals("amazon")){
            IapFacade.storeName = "amazon";
            amazonManager = new AmazonIapHelper(context, activity);
        }
    }

    static void dispose(){
        if (storeName.equals("google")){
            googleManager.dispose();
        }
        else if (storeName.equals("amazon")){
            amazonManager.release();
        }
    }

    /**
     * On resume, only Amazon refreshes its user data and updates.
     */
    static void onResume(){
        if (storeName.equals("google")){

        }else if (storeName.equals("amazon")){
            amazonManager.requestUserDataAndUpdates();
        }
    }

    static void verifyStore(){
        if (storeName.equals("google")){

        }
        else if (storeName.equals("amazon")){

        }
    }

    /**
     * Amazon always counts as ready. Google stays false until the setup callback succeeds.
     */
    static boolean isStoreReady(){
        if (storeName.equals("google")){
            return googleManager.getSetupDone();
        }
        else if (storeName.equals("amazon")){
            return true;
        }
        else{
             return googleManager.getSetupDone();
        }
    }

    static void purchase(String productId){
        if (storeName.equals("google")){
            googleManager.launchPurchaseFlow(productId);
        }
        else if (storeName.equals("amazon")){
            amazonManager.purchase(productId);
        }
    }

    /**
     * For Amazon, this always claims the result was handled without inspecting it.
     */
    static boolean handleActivityResult(int requestCode, int resultCode, Intent data){
        if (storeName.equals("google")){
            return googleManager.handleActivityResult(requestCode, resultCode, data);
        }
        else if (storeName.equals("amazon")){
            return true;
        }
        else{
            return googleManager.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
