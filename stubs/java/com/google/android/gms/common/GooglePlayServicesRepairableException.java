// Stand-in for Google Play services: a failure the user could repair (declared by AdvertisingIdClient).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
