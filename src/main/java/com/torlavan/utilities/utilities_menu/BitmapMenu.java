/*
 * Holds the menu-button BitmapLabel, whose file name is the app tag plus "menu_button". It fills
 * that file by decoding the drawable through BitmapScaler with a requested size of 1080 by 1920
 * and saving the result as a PNG.
 */
package com.torlavan.utilities.utilities_menu;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapMenu {

    /**
     * Read when the class loads, so UtilityConfig must already hold the tag by then.
     */
    static String APP_TAG = UtilityConfig.getAPP_TAG();

    public static BitmapLabel menu_button = new BitmapLabel(APP_TAG + "menu_button");

    public static void initialiseAllBitmaps(Resources r, Context c)
    {
        menu_button.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.menu_button, 1080, 1920));
    }
}
