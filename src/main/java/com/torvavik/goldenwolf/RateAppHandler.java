/*
 * Handler that, for any message, calls AppRater.app_launched with GoldenWolfSlots.currentActivity
 * on the handler's thread.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.os.Message;

import org.ratesdk.myrater.AppRater;

final class RateAppHandler extends Handler {

  RateAppHandler() {
  }

  @Override
  public void handleMessage(Message msg) {
    AppRater.app_launched(GoldenWolfSlots.currentActivity);
  }
}
