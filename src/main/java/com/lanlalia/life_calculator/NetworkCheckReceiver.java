package com.lanlalia.life_calculator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Sorts connectivity into Wi-Fi, mobile data, or neither. No branch acts on the result.
 */
public class NetworkCheckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileData = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Wi-Fi is checked first, so mobile data is considered only when Wi-Fi is unavailable.
        // A device without the hardware for either has no network info for it (null).
        if (wifi != null && wifi.isAvailable()) {
            // Wifi is enabled and working!
        } else if (mobileData != null && mobileData.isAvailable()) {
            // Mobile data is enabled and working
        } else {
            // Neither are working
        }

    }

}
