/*
 * Holds nine named bitmap labels and fills each one with a decoded drawable, so that
 * ScreenRitualBeasts can read the images back through retrieveBitmap. initialiseAllBitmaps decodes
 * every drawable with BitmapScaler and hands it to the label declared for it. The screen's
 * setBitmaps then asks those same static label objects for their images. The labels are the only
 * state the two classes share, and which drawable goes to which label is set by the field each
 * line uses.
 */
package com.lanlalia.life_calculator.archetypes.screen_ritual_beast;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapRitualBeast {
    /**
     * Must stay above the labels, because static fields initialize in textual order and each
     * label's key is built from this tag.
     */
    private static String app_tag = AppConfig.getAppTag();

    /**
     * Package-private so the screen class in this package can reach it. The key is the app tag
     * followed by the drawable's name, but the string does not choose the drawable; the matching
     * line in initialiseAllBitmaps does.
     */
    static BitmapLabel opt_button_ritual_beast_text_apelio = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_apelio");
    static BitmapLabel opt_button_ritual_beast_text_cannahawk = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_cannahawk");
    static BitmapLabel opt_button_ritual_beast_text_elder = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_elder");
    static BitmapLabel opt_button_ritual_beast_text_lara = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_lara");
    static BitmapLabel opt_button_ritual_beast_text_pettlephin = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_pettlephin");
    static BitmapLabel opt_button_ritual_beast_text_rampengu = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_rampengu");
    static BitmapLabel opt_button_ritual_beast_text_wen = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_wen");
    static BitmapLabel opt_button_ritual_beast_text_zeframpilica = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_zeframpilica");
    static BitmapLabel opt_button_ritual_beast_text_zefrawendi = new BitmapLabel(app_tag+"opt_button_ritual_beast_text_zefrawendi");


    /**
     * Decodes each drawable through BitmapScaler, with 100 and 100 as the size arguments, and
     * stores the result under its label. Adding a beast needs a new label, a line here and a
     * matching read in the screen's setBitmaps.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources) {
        opt_button_ritual_beast_text_apelio.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_apelio, 100, 100));
        opt_button_ritual_beast_text_cannahawk.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_cannahawk, 100, 100));
        opt_button_ritual_beast_text_elder.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_elder, 100, 100));
        opt_button_ritual_beast_text_lara.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_lara, 100, 100));
        opt_button_ritual_beast_text_pettlephin.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_pettlephin, 100, 100));
        opt_button_ritual_beast_text_rampengu.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_rampengu, 100, 100));
        opt_button_ritual_beast_text_wen.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_wen, 100, 100));
        opt_button_ritual_beast_text_zeframpilica.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_zeframpilica, 100, 100));
        opt_button_ritual_beast_text_zefrawendi.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_ritual_beast_text_zefrawendi, 100, 100));
    }

}
