/*
 * Builds fourteen named bitmap labels for six-sided die faces and fills them once from drawable
 * resources: faces one to six in yellow and in green, plus a yellow and a red default face. Each
 * label name starts with the shared developer tag read from UtilityConfig. RollDice calls
 * initialiseAllBitmaps first and later reads the same labels back through retrieveBitmap, so the
 * static fields here are the keys both classes share.
 */
package com.torlavan.utilities.utilities_game_roll_dice;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapRollDiceD6 {

    /**
     * Read once when the class loads, so every label name below embeds the tag as it was at that
     * moment; changing the tag later does not rename these labels.
     */
    static String DEV_TAG = UtilityConfig.getDEV_TAG();

    /**
     * Package-private so RollDice can reach each label directly; RollDice keeps its own Bitmap
     * fields with matching names, filled from these labels.
     */
    static BitmapLabel d6_default_yellow = new BitmapLabel(DEV_TAG + "d6_default_yellow");
    static BitmapLabel d6_default_red = new BitmapLabel(DEV_TAG + "d6_default_red");
    static BitmapLabel d6_1_yellow = new BitmapLabel(DEV_TAG + "d6_1_yellow");
    static BitmapLabel d6_2_yellow = new BitmapLabel(DEV_TAG + "d6_2_yellow");
    static BitmapLabel d6_3_yellow = new BitmapLabel(DEV_TAG + "d6_3_yellow");
    static BitmapLabel d6_4_yellow = new BitmapLabel(DEV_TAG + "d6_4_yellow");
    static BitmapLabel d6_5_yellow = new BitmapLabel(DEV_TAG + "d6_5_yellow");
    static BitmapLabel d6_6_yellow = new BitmapLabel(DEV_TAG + "d6_6_yellow");
    static BitmapLabel d6_1_green = new BitmapLabel(DEV_TAG + "d6_1_green");
    static BitmapLabel d6_2_green = new BitmapLabel(DEV_TAG + "d6_2_green");
    static BitmapLabel d6_3_green = new BitmapLabel(DEV_TAG + "d6_3_green");
    static BitmapLabel d6_4_green = new BitmapLabel(DEV_TAG + "d6_4_green");
    static BitmapLabel d6_5_green = new BitmapLabel(DEV_TAG + "d6_5_green");
    static BitmapLabel d6_6_green = new BitmapLabel(DEV_TAG + "d6_6_green");

    /**
     * Decodes each drawable and passes it to its label's saveBitmap with the given context.
     * Callers reach it through RollDice.initialiseRollDice, which must come before setUpRollDice
     * reads the labels back.
     */
    public static void initialiseAllBitmaps(Resources r, Context c){

        // Every face is requested at 100 by 100, and each label is paired with the glow drawable
        // of the same face and colour; adding a face needs both a label field above and a line
        // here.
        d6_default_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_default_glow_yellow, 100, 100));
        d6_default_red.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_default_glow_red, 100, 100));
        d6_1_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_1_glow_yellow, 100, 100));
        d6_2_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_2_glow_yellow, 100, 100));
        d6_3_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_3_glow_yellow, 100, 100));
        d6_4_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_4_glow_yellow, 100, 100));
        d6_5_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_5_glow_yellow, 100, 100));
        d6_6_yellow.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_6_glow_yellow, 100, 100));
        d6_1_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_1_glow_green, 100, 100));
        d6_2_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_2_glow_green, 100, 100));
        d6_3_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_3_glow_green, 100, 100));
        d6_4_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_4_glow_green, 100, 100));
        d6_5_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_5_glow_green, 100, 100));
        d6_6_green.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.d6_6_glow_green, 100, 100));

    }
}
