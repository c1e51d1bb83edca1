/*
 * Decodes every drawable the classic damage dialog shows and saves each bitmap under a string
 * label built from the app tag. ClassicDamageDialog's retrieveBitmaps later reads these same
 * labels, so initialiseAllBitmaps has to run before that dialog is set up. The labels are
 * package-private statics, so the dialog class reaches them directly and no instance is ever
 * created.
 */
package com.lanlalia.life_calculator.player.dialog.dialog_damage_classic;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

/**
 * A class whose purpose is to provide a more organised and controlled access to all the bitmaps
 * used in the dialogs by using bitmap labels
 */
public class BitmapClassicDamageDialog {

    /**
     * Declared above the labels on purpose: static fields initialise in source order, so moving
     * this below them would build each label name with a null prefix.
     */
    private static String app_tag = AppConfig.getAppTag();

    /*
    Dialog background & close button
     */
    static BitmapLabel background_dialog_blue_border_300_x_250 = new BitmapLabel(app_tag + "background_dialog_blue_border_300_x_250");
    /**
     * This name matches the label in BitmapArchetypeSelectorDialog, so both classes save to the
     * same key, each decoding the same drawable at 50x50.
     */
    static BitmapLabel cross_sign_custom_red = new BitmapLabel(app_tag + "cross_sign_custom_red");

        /*
        Minus & plus buttons
         */
    static BitmapLabel minus_sign_custom_orange = new BitmapLabel(app_tag + "minus_sign_custom_orange");
    /**
     * One red minus bitmap serves all four single-step minus buttons of the dialog.
     */
    static BitmapLabel minus_sign_custom_red = new BitmapLabel(app_tag + "minus_sign_custom_red");

    /**
     * The orange pair are the apply buttons, so they are decoded wider (140x60) than the 50x50
     * step buttons.
     */
    static BitmapLabel plus_sign_custom_orange = new BitmapLabel(app_tag + "plus_sign_custom_orange");
    static BitmapLabel plus_sign_custom_green_1 = new BitmapLabel(app_tag + "plus_sign_custom_green_1");
    static BitmapLabel plus_sign_custom_green_10 = new BitmapLabel(app_tag + "plus_sign_custom_green_10");
    static BitmapLabel plus_sign_custom_green_100 = new BitmapLabel(app_tag + "plus_sign_custom_green_100");
    static BitmapLabel plus_sign_custom_green_1000 = new BitmapLabel(app_tag + "plus_sign_custom_green_1000");

    static BitmapLabel refresh_icon_custom_green = new BitmapLabel(app_tag + "refresh_icon_custom_green");


    /**
     * Each call decodes a resource toward the requested width and height, then saves it under its
     * label; the calls are independent of one another.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources) {
        // Uses the same drawable as the archetype selector's background, but under a 300x250
        // label, so each dialog keeps its own size.
        background_dialog_blue_border_300_x_250.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.background_dialog_blue_border, 300, 250));
        minus_sign_custom_orange.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.minus_sign_custom_orange, 140, 60));
        minus_sign_custom_red.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.minus_sign_custom_red, 50, 50));
        plus_sign_custom_orange.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_orange, 140, 60));
        plus_sign_custom_green_1.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_green_1, 50, 50));
        plus_sign_custom_green_10.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_green_10, 50, 50));
        plus_sign_custom_green_100.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_green_100, 50, 50));
        plus_sign_custom_green_1000.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_green_1000, 50, 50));
        refresh_icon_custom_green.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.refresh_icon_custom_green, 50, 50));
        cross_sign_custom_red.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.cross_sign_custom_red, 50, 50));
    }
}
