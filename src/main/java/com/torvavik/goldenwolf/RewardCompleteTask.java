/*
 * Tells native code the reward video completed, by passing true, after an AppLovin ad hides.
 */
package com.torvavik.goldenwolf;

class RewardCompleteTask
  implements Runnable
{
  RewardCompleteTask(AppLovinDisplayListener owner)
  {
    this.owner = owner;
  }
  
  public void run() {
    JniBridgeCtrl.displayRewardVideoComplete(true);
  }
  
  final AppLovinDisplayListener owner;
}
