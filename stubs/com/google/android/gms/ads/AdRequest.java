// Stand-in for the ads SDK's AdRequest: the ad service is outside this project and is not rebuilt.
package com.google.android.gms.ads;

/**
 * A request for an ad; this stand-in carries nothing and fetches nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
