/*
 * Dialog click listener with no action, so an AlertDialog button using it just dismisses the
 * dialog.
 */
package com.torvavik.goldenwolf;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements
        DialogInterface.OnClickListener {

    EmptyDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
