package com.lanlalia.life_calculator.player.dialog.dialog_archetype_selector;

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
public class BitmapArchetypeSelectorDialog {

    /**
     * This prefix goes in front of every label name built in this class.
     */
    private static String app_tag = AppConfig.getAppTag();

        /*
        Dialog background & close button
         */
    static BitmapLabel background_dialog_blue_border_250_x_250 = new BitmapLabel(app_tag + "background_dialog_blue_border_250_x_250");
    /**
     * The same label name and the same 50 x 50 size are used for the red cross in
     * BitmapClassicDamageDialog.
     */
    static BitmapLabel cross_sign_custom_red = new BitmapLabel(app_tag + "cross_sign_custom_red");

    /**
     * This must run before ArchetypeSelectorDialog.setUpArchetypeSelectorDialog, which reads these
     * labels back. The background is decoded at 250 x 250, matching its label name.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources) {
        background_dialog_blue_border_250_x_250.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.background_dialog_blue_border, 250, 250));
        cross_sign_custom_red.saveBitmap(context, BitmapScaler.
                decodeSampledBitmapFromResource(resources, R.drawable.cross_sign_custom_red, 50, 50));
    }
}
