/*
 * Handler that, on any message, sets the static AdMob interstitial flag if the ad has loaded; it
 * never clears the flag.
 */
package com.torvavik.goldenwolf;

import android.os.Handler;
import android.os.Message;

final class AdmobInterLoadHandler extends Handler
{
  public void handleMessage(Message msg)
  {
    if (GoldenWolfSlots.interstitial.isLoaded())
    {
      DebugLog.logVerbose("CircusSlotsActivity", "==================mGetAdmobisLoad  ==== true");
      GoldenWolfSlots.m_bAdmobIsLoad = true;
    }
  }
}
