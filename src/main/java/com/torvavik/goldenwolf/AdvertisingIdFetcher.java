/*
 * Looks up the Google advertising id and stores it in GoldenWolfSlots.gpsAdid, using an empty
 * string when the lookup fails for any reason. The library call blocks and throws
 * IllegalStateException when made on the main thread, so run has to execute on a worker thread.
 */
package com.torvavik.goldenwolf;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

class AdvertisingIdFetcher implements Runnable {
    final GoldenWolfSlots slots;

    AdvertisingIdFetcher(GoldenWolfSlots slots) {
        this.slots = slots;
    }

    @Override
    public void run() {
        AdvertisingIdClient.Info  info ;
        try {
            info = AdvertisingIdClient
                               .getAdvertisingIdInfo(GoldenWolfSlots.mContext
                                       .getApplicationContext());
        } catch (IOException ignored) {
            info = null;

        } catch (GooglePlayServicesNotAvailableException ignored) {
            info = null;

        } catch (IllegalStateException e) {
            info = null;
            e.printStackTrace();

        }catch (GooglePlayServicesRepairableException e) {
            info = null;
            e.printStackTrace();
        } catch (Exception e) {
            info = null;
            e.printStackTrace();
        }
        // A null info becomes "", so a failed lookup never writes null into gpsAdid.
        GoldenWolfSlots.gpsAdid = info == null ? "" : info.getId();
        Log.v("CircusSlotsActivity", "====== gps id = " + GoldenWolfSlots.gpsAdid);
    }
}
