/*
 * Holds app-wide bitmap labels for the quick button and monitor images and fills them in one pass.
 * Each static BitmapLabel is keyed by the app tag followed by the image name. initialiseAllBitmaps
 * decodes the matching drawable through BitmapScaler and saves the result into its label with the
 * given context. QuickButtons later reads the plus, minus and neutral images back from these same
 * labels with retrieveBitmap, and this method is the only code here that saves into them.
 */
package com.lanlalia.life_calculator.player.quick_buttons;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapQuickButton {

    /**
     * Static fields initialise in text order, so the tag is read before any label below builds its
     * key from it.
     */
    private static String app_tag = AppConfig.getAppTag();

    /**
     * This label holds the apply button background. The eight quick_button labels after it follow
     * the same pattern, one for each sign and each step of 50, 100, 500 and 1000.
     */
    static BitmapLabel quick_button_neutral = new BitmapLabel(app_tag + "quick_button_neutral");

    static BitmapLabel quick_button_plus_50 = new BitmapLabel(app_tag + "quick_button_plus_50");

    static BitmapLabel quick_button_plus_100 = new BitmapLabel(app_tag + "quick_button_plus_100");

    static BitmapLabel quick_button_plus_500 = new BitmapLabel(app_tag + "quick_button_plus_500");

    static BitmapLabel quick_button_plus_1000 = new BitmapLabel(app_tag + "quick_button_plus_1000");

    static BitmapLabel quick_button_minus_50 = new BitmapLabel(app_tag + "quick_button_minus_50");

    static BitmapLabel quick_button_minus_100 = new BitmapLabel(app_tag + "quick_button_minus_100");

    static BitmapLabel quick_button_minus_500 = new BitmapLabel(app_tag + "quick_button_minus_500");

    static BitmapLabel quick_button_minus_1000 = new BitmapLabel(app_tag + "quick_button_minus_1000");

    /**
     * The three monitor labels are decoded and saved at the same requested size as the buttons.
     */
    static BitmapLabel monitor_half_green = new BitmapLabel(app_tag + "monitor_half_green");

    static BitmapLabel monitor_half_green_left = new BitmapLabel(app_tag + "monitor_half_green_left");

    static BitmapLabel monitor_half_green_right = new BitmapLabel(app_tag + "monitor_half_green_right");

    // Decodes and stores every quick button bitmap
    public static void initialiseAllBitmaps(Context context, Resources resources) {

        // Every image is requested at 200 wide by 100 high. The scaler takes width before height,
        // so swapping the two variables in the calls would change the requested shape.
        int height = 100;
        int width = 200;

        // Each line decodes one drawable and stores it under its label. A label with no line here
        // is never saved by this class.
        quick_button_neutral.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_neutral, width, height));

        quick_button_plus_50.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_plus_50, width, height));
        quick_button_plus_100.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_plus_100, width, height));
        quick_button_plus_500.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_plus_500, width, height));
        quick_button_plus_1000.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_plus_1000, width, height));

        quick_button_minus_50.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_minus_50, width, height));
        quick_button_minus_100.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_minus_100, width, height));
        quick_button_minus_500.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_minus_500, width, height));
        quick_button_minus_1000.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.quick_button_minus_1000, width, height));

        monitor_half_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.monitor_half_green, width, height));
        monitor_half_green_left.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.monitor_half_green_left, width, height));
        monitor_half_green_right.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.monitor_half_green_right, width, height));

    }

}
