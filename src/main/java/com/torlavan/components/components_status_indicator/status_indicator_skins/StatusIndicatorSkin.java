package com.torlavan.components.components_status_indicator.status_indicator_skins;

import android.graphics.Bitmap;

import com.torlavan.utilities.UtilityConfig;

/**
 * This is the abstract definition of a single skin that can
 * be applied to a status indicator component.
 * <p>
 * This skin defines a left and a right {@link Bitmap} and a screen background.
 */
public abstract class StatusIndicatorSkin {

    ///////////////////////////////////////
    // Static Fields
    ///////////////////////////////////////

    static public     String      DEV_TAG              =   UtilityConfig.getDEV_TAG();
    /**
     * Side suffixes that each skin appends to its own tag to build its bitmap labels. LEFT and
     * RIGHT must stay different, or a skin's left and right labels would be the same.
     */
    static public     String      LEFT                 =   "LEFT";
    static public     String      RIGHT                =   "RIGHT";

    ///////////////////////////////////////
    // Screen Assets Methods
    ///////////////////////////////////////

    // Left Bitmap Retrieval Method
    public abstract Bitmap      getLeftBitmap();

    // Right Bitmap Retrieval Method
    public abstract Bitmap      getRightBitmap();

    // Screen Background ID Retrieval Method
    public abstract int         getScreenBackgroundId();

}
