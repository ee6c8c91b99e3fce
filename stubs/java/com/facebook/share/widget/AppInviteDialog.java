// Stand-in for the Facebook SDK: the app invite dialog; it only logs what it was shown.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        Log.i("Facebook", "App invite: applink=" + content.getApplinkUrl()
                + " previewImage=" + content.getPreviewImageUrl());
    }
}
