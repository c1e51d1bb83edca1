package com.lanlalia.life_calculator.archetypes.screen_yosen_counter;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

/**
 * Holds the shared bitmap labels. initialiseAllBitmaps must run before ScreenYosenCounters calls
 * retrieveBitmap on these same static labels.
 */
public class BitmapYosenCounters
{
    //************************************************************
    //                      DATA MEMBERS
    //************************************************************

    //App Tag
    private static String app_tag = AppConfig.getAppTag(); //app tag

    //Bitmaps of yosen counter on/off
    static BitmapLabel yosen_counter_on = new BitmapLabel(app_tag + "yosen_counter_on");
    static BitmapLabel yosen_counter_off = new BitmapLabel(app_tag + "yosen_counter_off");


    //************************************************************
    //                    METHODS - BITMAPS
    //************************************************************
    /**
     * Initialise yosen counter bitmaps and saves
     * to androids internal memory
     * @param context used to access memory
     * @param res used to access resources
     */
    public static void initialiseAllBitmaps(Context context, Resources res)
    {
        // Each image is decoded through BitmapScaler with 100 and 200 as its size arguments, then
        // saved under its label.
        yosen_counter_on.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.yosen_counter_on, 100, 200 ));
        yosen_counter_off.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(res, R.drawable.yosen_counter_off, 100, 200 ));
    }
}
