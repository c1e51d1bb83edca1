/*
 * Decodes eleven drawable resources at a reduced size and stores each one under its own
 * BitmapLabel, so that ScreenBurningAbyss in the same package can fetch them by label instead of
 * decoding them again. initialiseAllBitmaps fills every label, and ScreenBurningAbyss.setBitmaps
 * reads them back through retrieveBitmap, so it expects the bitmaps to have been saved here first.
 * The labels are static, so all callers share one set.
 */
package com.lanlalia.life_calculator.archetypes.screen_burning_abyss;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapBurningAbyss {

    /**
     * Prefix for every label key below, read once from AppConfig when the class loads. The static
     * initialisers that follow depend on it already being set, and Java runs static initialisers
     * in declaration order.
     */
    private static String app_tag = AppConfig.getAppTag();

    /**
     * Each key is the app tag followed by the drawable's own name, so the keys stay distinct as
     * long as the drawable names do. ScreenBurningAbyss reads these fields directly, which is why
     * they need package access and cannot be private.
     */
    static BitmapLabel opt_button_burning_abyss_text_graff = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_graff");
    static BitmapLabel opt_button_burning_abyss_text_cir = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_cir");
    static BitmapLabel opt_button_burning_abyss_text_scarm = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_scarm");
    static BitmapLabel opt_button_burning_abyss_text_alich = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_alich");
    static BitmapLabel opt_button_burning_abyss_text_calcab = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_calcab");
    static BitmapLabel opt_button_burning_abyss_text_rubic = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_rubic");
    static BitmapLabel opt_button_burning_abyss_text_farfa = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_farfa");
    static BitmapLabel opt_button_burning_abyss_text_libic = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_libic");
    static BitmapLabel opt_button_burning_abyss_text_cagna = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_cagna");
    static BitmapLabel opt_button_burning_abyss_text_draghig = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_draghig");
    static BitmapLabel opt_button_burning_abyss_text_barbar = new BitmapLabel(app_tag + "opt_button_burning_abyss_text_barbar");


    /**
     * Decodes and saves all eleven bitmaps in one pass, pairing each label with the drawable of
     * the same name. Adding a button therefore means adding a field, a line here and a matching
     * retrieval in ScreenBurningAbyss.setBitmaps.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources){

        // The same 100 by 100 target is passed to BitmapScaler for every drawable, so every stored
        // bitmap is decoded against one size request. Changing these values changes all eleven.
        final int REQUIRED_X = 100, REQUIRED_Y =100;

        opt_button_burning_abyss_text_graff.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_graff, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_cir.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_cir, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_scarm.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_scarm, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_alich.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_alich, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_calcab.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_calcab, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_rubic.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_rubic, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_farfa.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_farfa, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_libic.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_libic, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_cagna.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_cagna, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_draghig.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_draghig, REQUIRED_X, REQUIRED_Y));

        opt_button_burning_abyss_text_barbar.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_burning_abyss_text_barbar, REQUIRED_X, REQUIRED_Y));


    }


}
