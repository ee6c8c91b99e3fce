/*
 * Starts Adjust tracking when the app process is created and records the environment name, which
 * isSandboxEnvironment reads.
 */
package com.torvavik.goldenwolf;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

public class AdjustApplication  extends Application
{
  public static String environment;
  
  /**
   * Returns false before onCreate has set the environment, and true only for the exact string
   * "sandbox".
   */
  public static boolean isSandboxEnvironment() 
  {
    if (environment == null)
    {
      Log.v("AdjustApplication", " AdjustEnvironment 当前为 null");
      return false;
    }
      
    if (environment.equals("sandbox"))
      return true;
    
    return false;
  }
  
  public void onCreate()
  {
    super.onCreate();
    Adjust.onCreate(new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production"));
    environment = "production";
  }
}
