/*
 * Decodes the instructions overlay image from the app's resources at a requested 800 by 800 size
 * and saves it under a label made of the app tag plus "overlay_instructions", which MainActivity
 * later reads back with retrieveBitmap.
 */
package com.lanlalia.life_calculator;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapOverlay {

    private static String APP_TAG = AppConfig.getAppTag();

    // Bitmap Labels
    static BitmapLabel overlay_instructions = new BitmapLabel(APP_TAG + "overlay_instructions");

    // Initialise All Bitmaps
    public static void initialiseAllBitmaps(Context context, Resources resources){
        overlay_instructions.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.overlay_instructions, 800, 800));
    }

}
