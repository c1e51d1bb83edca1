/*
 * Base type for monitor skins. Subclasses provide top and bottom bitmaps and a screen background
 * resource id, and build their bitmap labels from the shared tag parts.
 */
package com.torlavan.components.components_monitor.monitor_skins;

import android.graphics.Bitmap;

import com.torlavan.utilities.UtilityConfig;

public abstract class Skin {
    /**
     * Read once, when the class is initialised.
     */
    public static String DEV_TAG = UtilityConfig.getDEV_TAG();

    public static String TOP = "TOP";
    public static String BOTTOM = "BOTTOM";

    public abstract Bitmap getTopBitmap();
    public abstract Bitmap getBottomBitmap();
    public abstract int getScreenBackgroundId();
}
