/*
 * Decodes the three monitor drawables and stores each one under a BitmapLabel whose name starts
 * with the development tag. Other code can then fetch these bitmaps by label once
 * initialiseAllBitmaps has run with a Resources and a Context.
 */
package com.torlavan.components.components_monitor;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

//Implements BitmapLabel labels and access to the bitmaps
public class BitmapMonitor {
    static String DEV_TAG = UtilityConfig.getDEV_TAG();
    static BitmapLabel monitor_open = new BitmapLabel(DEV_TAG + "monitor_open");
    static BitmapLabel monitor_open_active = new BitmapLabel(DEV_TAG + "monitor_open_active");
    static BitmapLabel monitor_closed = new BitmapLabel(DEV_TAG + "monitor_closed");

    public static void initialiseAllBitmaps(Resources res, Context context) {
        // Every drawable is decoded with the arguments 200 and 50, and the closed label is filled
        // from the blue glow drawable rather than one with a matching name.
        monitor_open.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.monitor_open, 200, 50));
        monitor_open_active.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.monitor_open_active, 200, 50));
        monitor_closed.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.monitor_closed_glow_blue, 200, 50));
    }
}
