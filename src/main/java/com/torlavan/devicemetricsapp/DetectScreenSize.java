/*
 * Reads the min320, min600 and min720 flags through the activity's Resources. Each getter resolves
 * its value against the current configuration at the moment it is called, and nothing is cached.
 */
package com.torlavan.devicemetricsapp;

import android.app.Activity;

public class DetectScreenSize
{
    // screen size flags come from bool resources

    public static boolean isMin320(Activity activity)
    {
        return activity.getResources().getBoolean(R.bool.min320);
    }

    public static boolean isMin600(Activity activity)
    {
        return activity.getResources().getBoolean(R.bool.min600);
    }

    public static boolean isMin720(Activity activity)
    {
        return activity.getResources().getBoolean(R.bool.min720);
    }
}
