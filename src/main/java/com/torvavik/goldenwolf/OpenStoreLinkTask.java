/*
 * Builds a Play Store link from the app's package name and asks the current plugin to show its app
 * invite.
 */
package com.torvavik.goldenwolf;

class OpenStoreLinkTask
  implements Runnable
{
  OpenStoreLinkTask(FacebookPlugin plugin) {
    this.plugin = plugin;
  }
  
  public void run() {
    String emailContent = "https://play.google.com/store/apps/details?id=" + this.plugin.activity.getPackageName();
    FacebookPlugin.instance.showAppInvite(emailContent, FacebookPlugin.shareImageUrl);
  }

  final FacebookPlugin plugin;
}
