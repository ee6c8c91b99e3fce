/*
 * Shows GoldenWolfSlots.m_admobRewardVideo, then clears m_bAdmobRewardLoad so the ad is no longer
 * marked as loaded.
 */
package com.torvavik.goldenwolf;

class RewardVideoShowTask implements Runnable {
    final GoldenWolfSlots slots;

    RewardVideoShowTask(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void run() {
        GoldenWolfSlots.m_admobRewardVideo.show();
        GoldenWolfSlots.m_bAdmobRewardLoad = false;
    }
}
