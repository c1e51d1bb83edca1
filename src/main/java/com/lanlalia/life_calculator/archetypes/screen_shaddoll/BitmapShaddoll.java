/*
 * Holds six named bitmap labels and fills them with decoded drawables for ScreenShaddoll, which
 * reads the same static labels back through retrieveBitmap in its setBitmaps.
 */
package com.lanlalia.life_calculator.archetypes.screen_shaddoll;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapShaddoll {
    /**
     * Declared above the labels because static fields initialize in textual order and every label
     * key starts with this tag.
     */
    private static String app_tag = AppConfig.getAppTag();

    /**
     * Package-private for the screen in this package. The key string only names the label; which
     * drawable it gets is set by the matching line in initialiseAllBitmaps.
     */
    static BitmapLabel opt_button_shaddoll_text_beast = new BitmapLabel(app_tag + "opt_button_shaddoll_text_beast");
    static BitmapLabel opt_button_shaddoll_text_dragon = new BitmapLabel(app_tag + "opt_button_shaddoll_text_dragon");
    static BitmapLabel opt_button_shaddoll_text_falco = new BitmapLabel(app_tag + "opt_button_shaddoll_text_falco");
    static BitmapLabel opt_button_shaddoll_text_hedgehog = new BitmapLabel(app_tag + "opt_button_shaddoll_text_hedgehog");
    static BitmapLabel opt_button_shaddoll_text_hound = new BitmapLabel(app_tag + "opt_button_shaddoll_text_hound");
    static BitmapLabel opt_button_shaddoll_text_squamata = new BitmapLabel(app_tag + "opt_button_shaddoll_text_squamata");


    /**
     * Decodes each of the six drawables through BitmapScaler, with 100 and 100 as the size
     * arguments, and saves it under its label. A new entry needs a label, a line here and a read
     * in ScreenShaddoll.setBitmaps.
     */
    public static void initialiseAllBitmaps(Context context, Resources resources) {
        opt_button_shaddoll_text_beast.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_beast, 100, 100));
        opt_button_shaddoll_text_dragon.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_dragon, 100, 100));
        opt_button_shaddoll_text_falco.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_falco, 100, 100));
        opt_button_shaddoll_text_hedgehog.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_hedgehog, 100, 100));
        opt_button_shaddoll_text_hound.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_hound, 100, 100));
        opt_button_shaddoll_text_squamata.saveBitmap(context,
                BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.opt_button_shaddoll_text_squamata, 100, 100));
    }
}
