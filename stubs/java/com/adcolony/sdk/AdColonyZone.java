// Stand-in for the AdColony SDK: a zone that had no ad to fill a request.
package com.adcolony.sdk;

public class AdColonyZone {
}
