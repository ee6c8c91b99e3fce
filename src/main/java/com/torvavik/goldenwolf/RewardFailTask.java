/*
 * Tells native code that a reward video did not complete, by passing false.
 */
package com.torvavik.goldenwolf;

class RewardFailTask implements Runnable
{
  RewardFailTask(GoldenWolfSlots activity)
  {
    this.activity = activity;
  }
  
  public void run() {
    JniBridgeCtrl.displayRewardVideoComplete(false);
  }
  
  final GoldenWolfSlots activity;
}
