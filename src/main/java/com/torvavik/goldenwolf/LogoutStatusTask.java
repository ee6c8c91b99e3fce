/*
 * Reports the plugin's static login flag to native code as the logout result.
 */
package com.torvavik.goldenwolf;

class LogoutStatusTask
  implements Runnable
{
  LogoutStatusTask(FacebookPlugin plugin)
  {
    this.plugin = plugin;
  }
  
  public void run() {
    JniBridgeCtrl.facebookLogOutStatus(FacebookPlugin.loggedIn);
  }

  final FacebookPlugin plugin;
}
