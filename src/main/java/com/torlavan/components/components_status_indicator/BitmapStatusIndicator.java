/*
 * Decodes the status indicator strip images and stores each under its own label. There are ten
 * labels: a left and a right image for each of five colours. Each key is the developer tag
 * followed by the image's name. The labels are package-private so that StatusIndicator, in the
 * same package, can read the bitmaps back through them. initialiseAllBitmaps must run before that
 * retrieval, because the labels only hold what it saved. The class keeps no other state.
 */
package com.torlavan.components.components_status_indicator;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapStatusIndicator {
    /**
     * Captured once when the class loads and used as a prefix so these keys sit beside the other
     * tagged labels.
     */
    static String dev_tag = UtilityConfig.getDEV_TAG();

    /**
     * Each colour has a left and a right label. The key is dev_tag plus the literal name, so
     * dev_tag + "status_indicator_left_green" here.
     */
    static BitmapLabel status_indicator_left_green = new BitmapLabel(dev_tag + "status_indicator_left_green");
    static BitmapLabel status_indicator_right_green = new BitmapLabel(dev_tag + "status_indicator_right_green");
    static BitmapLabel status_indicator_left_red = new BitmapLabel(dev_tag + "status_indicator_left_red");
    static BitmapLabel status_indicator_right_red = new BitmapLabel(dev_tag + "status_indicator_right_red");
    static BitmapLabel status_indicator_left_sky_blue = new BitmapLabel(dev_tag + "status_indicator_left_sky_blue");
    static BitmapLabel status_indicator_right_sky_blue = new BitmapLabel(dev_tag + "status_indicator_right_sky_blue");
    static BitmapLabel status_indicator_left_yellow = new BitmapLabel(dev_tag + "status_indicator_left_yellow");
    static BitmapLabel status_indicator_right_yellow = new BitmapLabel(dev_tag + "status_indicator_right_yellow");
    static BitmapLabel status_indicator_left_purple = new BitmapLabel(dev_tag + "status_indicator_left_purple");
    static BitmapLabel status_indicator_right_purple = new BitmapLabel(dev_tag + "status_indicator_right_purple");

    /**
     * Decodes all ten drawables with the same sizing arguments, 50 and 200, and saves each under
     * its matching label. The monitor skins pass 200 and 50 instead. The work runs once, in fixed
     * order. The label and drawable on each line must match, or a colour will be stored under the
     * wrong key.
     */
    public static void initialiseAllBitmaps(Resources resources, Context context) {
        status_indicator_left_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_left_green,
                50, 200));
        status_indicator_right_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_right_green,
                50, 200));
        status_indicator_left_red.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_left_red,
                50, 200));
        status_indicator_right_red.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_right_red,
                50, 200));
        status_indicator_left_sky_blue.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_left_sky_blue,
                50, 200));
        status_indicator_right_sky_blue.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_right_sky_blue,
                50, 200));
        status_indicator_left_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_left_yellow,
                50, 200));
        status_indicator_right_yellow.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_right_yellow,
                50, 200));
        status_indicator_left_purple.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_left_purple,
                50, 200));
        status_indicator_right_purple.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.status_indicator_right_purple,
                50, 200));
    }
}
