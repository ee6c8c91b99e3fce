/*
 * Calls logout on the current plugin instance, which must exist already.
 */
package com.torvavik.goldenwolf;

final class LogoutTask
  implements Runnable
{
  public void run() { FacebookPlugin.instance.logout(); }
}
