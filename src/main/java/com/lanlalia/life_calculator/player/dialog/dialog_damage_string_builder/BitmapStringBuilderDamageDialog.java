/*
 * Decodes each image the damage-entry dialog uses from drawable resources at a fixed target size
 * and saves it under a BitmapLabel whose key is the application tag joined to a name. The labels
 * are package-visible statics shared with StringBuilderDamageDialog, which reads the same label
 * objects back through retrieveBitmap. So initialiseAllBitmaps has to run before that dialog's
 * set-up for the dialog to receive these images.
 */
package com.lanlalia.life_calculator.player.dialog.dialog_damage_string_builder;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapStringBuilderDamageDialog {
    /**
     * Must stay declared above the labels. Static fields are initialised in text order, and each
     * label's key is built from this prefix once, when the class loads.
     */
    private static String app_tag = AppConfig.getAppTag();
    /**
     * Each label is the shared handle for one image. The dialog fetches its bitmap through the
     * same static object, so renaming or removing a field here means changing its use in
     * StringBuilderDamageDialog too.
     */
    static BitmapLabel plus_sign_custom_orange = new BitmapLabel(app_tag + "plus_sign_custom_orange");
    static BitmapLabel minus_sign_custom_orange = new BitmapLabel(app_tag + "minus_sign_custom_orange");
    static BitmapLabel refresh_icon_custom_green = new BitmapLabel(app_tag + "refresh_icon_custom_green");
    static BitmapLabel cross_sign_custom_red = new BitmapLabel(app_tag + "cross_sign_custom_red");
    static BitmapLabel background_dialog_blue_border_300_x_350 = new BitmapLabel(app_tag + "background_dialog_blue_border_300_x_450");
    /**
     * Digit-key images, including the double and triple zero keys, all requested at the same 50 by
     * 50 target.
     */
    static BitmapLabel arial_black_000 = new BitmapLabel(app_tag + "arial_black_000");
    static BitmapLabel arial_black_00 = new BitmapLabel(app_tag + "arial_black_00");
    static BitmapLabel arial_black_0 = new BitmapLabel(app_tag + "arial_black_0");
    static BitmapLabel arial_black_1 = new BitmapLabel(app_tag + "arial_black_1");
    static BitmapLabel arial_black_2 = new BitmapLabel(app_tag + "arial_black_2");
    static BitmapLabel arial_black_3 = new BitmapLabel(app_tag + "arial_black_3");
    static BitmapLabel arial_black_4 = new BitmapLabel(app_tag + "arial_black_4");
    static BitmapLabel arial_black_5 = new BitmapLabel(app_tag + "arial_black_5");
    static BitmapLabel arial_black_6 = new BitmapLabel(app_tag + "arial_black_6");
    static BitmapLabel arial_black_7 = new BitmapLabel(app_tag + "arial_black_7");
    static BitmapLabel arial_black_8 = new BitmapLabel(app_tag + "arial_black_8");
    static BitmapLabel arial_black_9 = new BitmapLabel(app_tag + "arial_black_9");

    /**
     * Takes a Context and the Resources to decode from. Each line decodes one drawable and saves
     * it under its label. Nothing is returned, so a caller sees the results only through later
     * retrieveBitmap calls on these same labels.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources){
        // The two sign buttons use a wide 140 by 60 target, unlike the square 50 by 50 icons and
        // digits.
        minus_sign_custom_orange.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.minus_sign_custom_orange, 140, 60));
        plus_sign_custom_orange.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.plus_sign_custom_orange, 140, 60));
        refresh_icon_custom_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.refresh_icon_custom_green, 50, 50));
        cross_sign_custom_red.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.cross_sign_custom_red, 50, 50));
        // The background is the largest image here, requested at 300 by 350.
        background_dialog_blue_border_300_x_350.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.background_dialog_blue_border, 300, 350));
        arial_black_000.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_000, 50, 50));
        arial_black_00.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_00, 50, 50));
        arial_black_0.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_0, 50, 50));
        arial_black_1.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_1, 50, 50));
        arial_black_2.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_2, 50, 50));
        arial_black_3.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_3, 50, 50));
        arial_black_4.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_4, 50, 50));
        arial_black_5.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_5, 50, 50));
        arial_black_6.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_6, 50, 50));
        arial_black_7.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_7, 50, 50));
        arial_black_8.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_8, 50, 50));
        arial_black_9.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.arial_black_9, 50, 50));
    }
}
