/*
 * Holds the two damage-tracker button bitmaps as static BitmapLabel entries and fills them from
 * drawable resources. Each label key joins the developer tag, a screen prefix and the button name,
 * which keeps the two entries apart. DamageTrackerScreen.initialiseDamageTracker calls
 * initialiseAllBitmaps, and createScreenView later reads both labels back through the application
 * context, so the save has to happen first.
 */
package com.torlavan.components.components_monitor.monitor_screens.damage_tracker;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapDamageTrackerScreen
{
    static String DEV_TAG = UtilityConfig.getDEV_TAG();
    static String DAMAGE_TRACKER_TAG = "DAMAGE_TRACKER_SCREEN_";

    public static BitmapLabel plus_damage_button = new BitmapLabel( DEV_TAG + DAMAGE_TRACKER_TAG + "plus_damage_button" );
    public static BitmapLabel minus_damage_button = new BitmapLabel( DEV_TAG + DAMAGE_TRACKER_TAG + "minus_damage_button" );

    public static void initialiseAllBitmaps( Resources resource, Context applicationContext )
    {
        plus_damage_button.saveBitmap( applicationContext,
                BitmapScaler.decodeSampledBitmapFromResource( resource, R.drawable.damage_change_button_up, 200, 50 ) );
        minus_damage_button.saveBitmap( applicationContext,
                BitmapScaler.decodeSampledBitmapFromResource( resource, R.drawable.damage_change_button_down, 200, 50 ) );
    }
}
