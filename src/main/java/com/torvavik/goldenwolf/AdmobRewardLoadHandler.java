/*
 * Handler that, on any message, sets the static AdMob reward video flag once that video reports
 * loaded; it never clears the flag.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.os.Message;

final class AdmobRewardLoadHandler extends Handler
{
  public void handleMessage(Message msg)
  {
    if (GoldenWolfSlots.m_admobRewardVideo.isLoaded())
    {
      DebugLog.logVerbose("CircusSlotsActivity", "==================mGetAdmobRewardLoad  ==== true");
      GoldenWolfSlots.m_bAdmobRewardLoad = true;
    }
  }
}
