/*
 * Plays a coin-flip animation on up to two ImageViews by posting frame changes through a Handler.
 * Calls must come in order: initialiseCoinFlip has the frames decoded, setUpCoinFlip loads them
 * into the shared coin array and sets isSetUp, and createCoinFlipView or createCoinFlipView2 wires
 * a view so a click flips it. Every field is static, so both views share one frame array, and each
 * create method replaces the view and context it stored before.
 */
package com.torlavan.utilities.utilities_game_coin_flip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class CoinFlip {

    /**
     * The first and second views have separate slots, so each click listener flips its own view
     * with its own context.
     */
    private static ImageView mCoinImage;
    private static Context mContext;
    private static ImageView mCoinImage2;
    private static Context mContext2;

    private static boolean isInitialised = false;
    private static boolean isSetUp = false;

    /**
     * Frames per full turn; must match the 24 frame labels in BitmapCoinFlip.
     */
    private static final int COIN_FLIP_BASE_LENGTH = 24;

    /**
     * Filled by retrieveBitmaps, where slot i holds coin_(i+1), so its length must equal
     * COIN_FLIP_BASE_LENGTH.
     */
    static Bitmap[] coin;


    public static void initialiseCoinFlip(Resources resources, Context context) {
        BitmapCoinFlip.initialiseAllBitmaps(resources, context);
        isInitialised = true;
    }

    public static void setUpCoinFlip(Context context) {
        retrieveBitmaps(context);
    }

    private static void retrieveBitmaps(Context context) {
        coin = new Bitmap[COIN_FLIP_BASE_LENGTH];
        coin[0] = BitmapCoinFlip.coin_1.retrieveBitmap(context);
        coin[1] = BitmapCoinFlip.coin_2.retrieveBitmap(context);
        coin[2] = BitmapCoinFlip.coin_3.retrieveBitmap(context);
        coin[3] = BitmapCoinFlip.coin_4.retrieveBitmap(context);
        coin[4] = BitmapCoinFlip.coin_5.retrieveBitmap(context);
        coin[5] = BitmapCoinFlip.coin_6.retrieveBitmap(context);
        coin[6] = BitmapCoinFlip.coin_7.retrieveBitmap(context);
        coin[7] = BitmapCoinFlip.coin_8.retrieveBitmap(context);
        coin[8] = BitmapCoinFlip.coin_9.retrieveBitmap(context);
        coin[9] = BitmapCoinFlip.coin_10.retrieveBitmap(context);
        coin[10] = BitmapCoinFlip.coin_11.retrieveBitmap(context);
        coin[11] = BitmapCoinFlip.coin_12.retrieveBitmap(context);
        coin[12] = BitmapCoinFlip.coin_13.retrieveBitmap(context);
        coin[13] = BitmapCoinFlip.coin_14.retrieveBitmap(context);
        coin[14] = BitmapCoinFlip.coin_15.retrieveBitmap(context);
        coin[15] = BitmapCoinFlip.coin_16.retrieveBitmap(context);
        coin[16] = BitmapCoinFlip.coin_17.retrieveBitmap(context);
        coin[17] = BitmapCoinFlip.coin_18.retrieveBitmap(context);
        coin[18] = BitmapCoinFlip.coin_19.retrieveBitmap(context);
        coin[19] = BitmapCoinFlip.coin_20.retrieveBitmap(context);
        coin[20] = BitmapCoinFlip.coin_21.retrieveBitmap(context);
        coin[21] = BitmapCoinFlip.coin_22.retrieveBitmap(context);
        coin[22] = BitmapCoinFlip.coin_23.retrieveBitmap(context);
        coin[23] = BitmapCoinFlip.coin_24.retrieveBitmap(context);

        isSetUp = true;
    }

    /**
     * The view starts on coin_1, stretched to fill its bounds, and is raised above its siblings so
     * the upward movement during a flip draws over them.
     */
    public static void createCoinFlipView(Context context, ImageView coinFlipImageView) {
        mContext = context;
        mCoinImage = coinFlipImageView;

        mCoinImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mCoinImage.setAdjustViewBounds(true);

        mCoinImage.setImageBitmap(BitmapCoinFlip.coin_1.retrieveBitmap(mContext));

        mCoinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCoin(mCoinImage, mContext);
            }
        });

        mCoinImage.bringToFront();
    }

    public static void createCoinFlipView2(Context context, ImageView coinFlipImageView) {
        mContext2 = context;
        mCoinImage2 = coinFlipImageView;

        mCoinImage2.setScaleType(ImageView.ScaleType.FIT_XY);
        mCoinImage2.setAdjustViewBounds(true);

        mCoinImage2.setImageBitmap(BitmapCoinFlip.coin_1.retrieveBitmap(mContext2));

        mCoinImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCoin(mCoinImage2, mContext2);
            }
        });

        mCoinImage2.bringToFront();
    }

    /**
     * Schedules the whole animation at once and returns true. When setUpCoinFlip has not run, it
     * returns false without touching the view. The click listeners ignore the result.
     */
    private static boolean flipCoin(ImageView mImageView, Context context) {
        boolean flipped;
        if (isSetUp) {

            // Clicks stay blocked until the final runnable restores the view, so a second flip
            // cannot overlap the first.
            mImageView.setClickable(false);
            Random random = new Random();
            int nImages;

            // The frame count is 10 or 11 full turns of 24, plus half a turn on the other branch.
            // A count of 240 or 264 ends on slot 23 (coin_24), while 252 or 276 ends on slot 11
            // (coin_12).
            if (random.nextBoolean()) {
                nImages = (random.nextInt(2) + 10) * COIN_FLIP_BASE_LENGTH;
            } else {
                nImages = (random.nextInt(2) + 10) * COIN_FLIP_BASE_LENGTH + (COIN_FLIP_BASE_LENGTH / 2);
            }

            int delay = 10;
            int loopCounter = 1;

            int startX = (int) mImageView.getX();
            int startY = (int) mImageView.getY();

            // Every possible count is even, so this equals nImages / 2. With 240 frames, steps 0
            // to 119 move up and steps 120 to 239 move down, a net change of zero.
            int halfNImages = (nImages - nImages%2) / 2;

            for (int i = 0; i < nImages; i++) {
                final int index = i % COIN_FLIP_BASE_LENGTH;

                final Bitmap coinImage = getCoinFlipImageBitmap(index, context);

                // Displacement per frame: the coin moves up for the first half of the
                // animation and back down for the second half.
                final int move_distance = (i < halfNImages) ? -2 : 2;

                // A no-argument Handler posts to the calling thread's Looper, which for a click is
                // the UI thread. Step i runs i * 10 ms after the click, so 240 frames last 2390
                // ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mImageView.setY(mImageView.getY() + move_distance);
                        mImageView.setImageBitmap(coinImage);
                    }
                }, i * delay);
                loopCounter++;
            }

            // loopCounter ends at nImages + 1, so the reset runs one delay after the last frame,
            // at 2410 ms for 240 frames. It restores the truncated start position and re-enables
            // clicks.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    mImageView.setX(startX);
                    mImageView.setY(startY);
                    mImageView.setClickable(true);
                }
            }, loopCounter * delay);
            flipped = true;
        } else {
            flipped = false;
        }

        return flipped;
    }

    /**
     * Falls back to coin_1 when the array has not been built or a slot is null, so every scheduled
     * step still has a bitmap to show.
     */
    private static Bitmap getCoinFlipImageBitmap(int index, Context context) {
        if (coin != null) {
            if (coin[index] != null) {
                return coin[index];
            }
        } else {
            return BitmapCoinFlip.coin_1.retrieveBitmap(context);
        }
        return BitmapCoinFlip.coin_1.retrieveBitmap(context);
    }
}
