/*
 * Tells native code that a reward video completed, by passing true.
 */
package com.torvavik.goldenwolf;

class RewardSuccessTask implements Runnable
{
  RewardSuccessTask(GoldenWolfSlots activity)
  {
    this.activity = activity;
  }
  
  public void run() {
    JniBridgeCtrl.displayRewardVideoComplete(true);
  }
  
  final GoldenWolfSlots activity;
}
