// Stand-in for the ads SDK's AdListener: the ad service is outside this project and is not rebuilt.
package com.google.android.gms.ads;

/**
 * Told of an ad's events; this stand-in reports only the closing of an interstitial.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
