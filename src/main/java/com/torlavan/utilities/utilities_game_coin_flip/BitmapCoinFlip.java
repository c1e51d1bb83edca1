/*
 * Decodes the coin artwork from app resources and hands each image to its own BitmapLabel, so
 * other code can later fetch frames by label with only a Context. initialiseAllBitmaps must run
 * before anything retrieves through these labels, and CoinFlip.initialiseCoinFlip is the path that
 * calls it. The labels are package-visible statics shared by the whole process. CoinFlip reads
 * them both to build its frame array and to show the resting frame.
 */
package com.torlavan.utilities.utilities_game_coin_flip;

import android.content.Context;
import android.content.res.Resources;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.UtilityConfig;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

/**
 * Holds labels for the 24 animation frames plus heads and tails. Adding or removing a frame means
 * changing its label here, its line in initialiseAllBitmaps, CoinFlip.retrieveBitmaps and
 * COIN_FLIP_BASE_LENGTH together.
 */
public class BitmapCoinFlip {

    /**
     * Each label's name is this tag followed by the image name. Java runs static initialisers in
     * textual order, so this field must stay above the labels. If it were moved below them, the
     * labels would be built while it is still null, and the concatenation would produce names
     * starting with "null".
     */
    static String DEV_TAG = UtilityConfig.getDEV_TAG();

    /**
     * coin_1 to coin_24 are the animation frames in playing order. CoinFlip puts coin_N in array
     * slot N-1 and shows slot i % 24 at animation step i. coin_1 also serves as the resting image
     * and the fallback frame.
     */
    static BitmapLabel coin_1 = new BitmapLabel(DEV_TAG + "coin_1");
    static BitmapLabel coin_2 = new BitmapLabel(DEV_TAG + "coin_2");
    static BitmapLabel coin_3 = new BitmapLabel(DEV_TAG + "coin_3");
    static BitmapLabel coin_4 = new BitmapLabel(DEV_TAG + "coin_4");
    static BitmapLabel coin_5 = new BitmapLabel(DEV_TAG + "coin_5");
    static BitmapLabel coin_6 = new BitmapLabel(DEV_TAG + "coin_6");
    static BitmapLabel coin_7 = new BitmapLabel(DEV_TAG + "coin_7");
    static BitmapLabel coin_8 = new BitmapLabel(DEV_TAG + "coin_8");
    static BitmapLabel coin_9 = new BitmapLabel(DEV_TAG + "coin_9");
    static BitmapLabel coin_10 = new BitmapLabel(DEV_TAG + "coin_10");
    static BitmapLabel coin_11 = new BitmapLabel(DEV_TAG + "coin_11");
    static BitmapLabel coin_12 = new BitmapLabel(DEV_TAG + "coin_12");
    static BitmapLabel coin_13 = new BitmapLabel(DEV_TAG + "coin_13");
    static BitmapLabel coin_14 = new BitmapLabel(DEV_TAG + "coin_14");
    static BitmapLabel coin_15 = new BitmapLabel(DEV_TAG + "coin_15");
    static BitmapLabel coin_16 = new BitmapLabel(DEV_TAG + "coin_16");
    static BitmapLabel coin_17 = new BitmapLabel(DEV_TAG + "coin_17");
    static BitmapLabel coin_18 = new BitmapLabel(DEV_TAG + "coin_18");
    static BitmapLabel coin_19 = new BitmapLabel(DEV_TAG + "coin_19");
    static BitmapLabel coin_20 = new BitmapLabel(DEV_TAG + "coin_20");
    static BitmapLabel coin_21 = new BitmapLabel(DEV_TAG + "coin_21");
    static BitmapLabel coin_22 = new BitmapLabel(DEV_TAG + "coin_22");
    static BitmapLabel coin_23 = new BitmapLabel(DEV_TAG + "coin_23");
    static BitmapLabel coin_24 = new BitmapLabel(DEV_TAG + "coin_24");

    /**
     * Heads and tails are decoded alongside the frames but are not part of the 24-frame array, so
     * the frame count and the index arithmetic in CoinFlip do not include them.
     */
    static BitmapLabel coin_heads = new BitmapLabel(DEV_TAG + "coin_heads");
    static BitmapLabel coin_tails = new BitmapLabel(DEV_TAG + "coin_tails");

    /**
     * Decodes all 26 drawables one after another on the calling thread, passing the same 100, 100
     * arguments to BitmapScaler for each, so changing those arguments means editing every line.
     * Each label receives the context along with its bitmap. Calling this again decodes everything
     * again and passes the new images to the same labels.
     */
    public static void initialiseAllBitmaps(Resources resources, Context context) {
        // Resource coin_N must go to label coin_N; a mismatch would make CoinFlip play frames out
        // of order without any error.
        coin_1.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_1, 100, 100));
        coin_2.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_2, 100, 100));
        coin_3.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_3, 100, 100));
        coin_4.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_4, 100, 100));
        coin_5.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_5, 100, 100));
        coin_6.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_6, 100, 100));
        coin_7.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_7, 100, 100));
        coin_8.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_8, 100, 100));
        coin_9.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_9, 100, 100));
        coin_10.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_10, 100, 100));
        coin_11.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_11, 100, 100));
        coin_12.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_12, 100, 100));
        coin_13.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_13, 100, 100));
        coin_14.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_14, 100, 100));
        coin_15.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_15, 100, 100));
        coin_16.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_16, 100, 100));
        coin_17.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_17, 100, 100));
        coin_18.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_18, 100, 100));
        coin_19.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_19, 100, 100));
        coin_20.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_20, 100, 100));
        coin_21.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_21, 100, 100));
        coin_22.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_22, 100, 100));
        coin_23.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_23, 100, 100));
        coin_24.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_24, 100, 100));

        coin_heads.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_heads, 100, 100));
        coin_tails.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.coin_tails, 100, 100));
    }


}
