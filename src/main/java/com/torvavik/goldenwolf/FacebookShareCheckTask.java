/*
 * Checks whether the Facebook share dialog can show link content, caches the answer in
 * FacebookPlugin.canShowShare, then completes the pending FACEBOOK_SHARE action with that same
 * answer.
 */
package com.torvavik.goldenwolf;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

class FacebookShareCheckTask implements Runnable {
    final FacebookPlugin owner;

    FacebookShareCheckTask(FacebookPlugin owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FacebookPlugin.canShowShare = ShareDialog.canShow(ShareLinkContent.class);

        owner.completePendingAction(FacebookPlugin.PendingAction.FACEBOOK_SHARE, FacebookPlugin.canShowShare);
    }
}
