/*
 * Animates a six-sided die roll on up to two ImageViews, using the bitmaps stored by
 * BitmapRollDiceD6 and a sound loaded through SoundPlayer. The calls have an order:
 * initialiseRollDice stores the bitmaps, setUpRollDice copies them into the static fields here and
 * marks the class ready, and createRollDiceView or createRollDiceView2 binds a view, shows the
 * default face and loads the sound. A click plays the sound and then calls displayDiceRollResult.
 * That method posts a run of delayed steps that shake the view and flash random yellow faces, then
 * one last step that restores the position and shows the green result. All state is static, so
 * both views share the bitmaps, the sound id and the ready flag.
 */
package com.torlavan.utilities.utilities_game_roll_dice;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_sound.SoundPlayer;

import java.util.Random;

public class RollDice {

    /**
     * Milliseconds between animation steps; step n is posted with a delay of diceDelay times n, so
     * step 1 runs at 50 ms and step 40 at 2000 ms.
     */
    private static int diceDelay = 50;

    private static boolean isInitialised = false;
    /**
     * Set only by retrieveBitmaps; while it is false, displayDiceRollResult draws nothing and
     * returns false.
     */
    private static boolean isSetUp = false;

    /**
     * Ceiling in milliseconds on a step's delay; the loop stops once diceDelay times the step
     * count passes it.
     */
    private static final int DICETIMELIMIT = 3000;
    /**
     * The step count is dicelengthBase plus a random value below diceLengthVariation, so 40 to 43
     * steps, about 2 to 2.15 seconds at 50 ms each.
     */
    private static int dicelengthBase = 40;
    private static int diceLengthVariation = 4;

    /**
     * Context of the first bound view; playDiceRollSoundEffectFromSoundPlayer plays through this
     * one.
     */
    private static Context mContext;
    private static Context mContext2;
    private static ImageView mDiceImage;
    private static ImageView mDiceImage2;

    /**
     * Sound id returned by SoundPlayer.loadSound; each create call overwrites it, and a value of
     * -1 makes playback skip.
     */
    private static int resId;

    /**
     * Copies of the stored bitmaps, filled by retrieveBitmaps; the animation reads only these
     * fields, so they stay null until setUpRollDice runs.
     */
    static Bitmap d6_default_yellow;
    static Bitmap d6_default_red;
    static Bitmap d6_1_yellow;
    static Bitmap d6_2_yellow;
    static Bitmap d6_3_yellow;
    static Bitmap d6_4_yellow;
    static Bitmap d6_5_yellow;
    static Bitmap d6_6_yellow;
    static Bitmap d6_1_green;
    static Bitmap d6_2_green;
    static Bitmap d6_3_green;
    static Bitmap d6_4_green;
    static Bitmap d6_5_green;
    static Bitmap d6_6_green;

    /**
     * Only stores the bitmaps through BitmapRollDiceD6 and does not fill the fields here, so
     * setUpRollDice must still follow before a roll can display.
     */
    public static void initialiseRollDice(Resources r, Context c){
        //calls the method to save all the bitmaps
        BitmapRollDiceD6.initialiseAllBitmaps(r, c);

        isInitialised = true;
    }

    public static void setUpRollDice(Context c){

        //calls the method to retrieve all the bitmaps
        retrieveBitmaps(c);
    }

    /**
     * Reads each label back into the field of the same name, and sets isSetUp only after every
     * field has been assigned.
     */
    private static void retrieveBitmaps(Context c){
        d6_default_yellow = BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(c);
        d6_default_red = BitmapRollDiceD6.d6_default_red.retrieveBitmap(c);
        d6_1_yellow = BitmapRollDiceD6.d6_1_yellow.retrieveBitmap(c);
        d6_2_yellow = BitmapRollDiceD6.d6_2_yellow.retrieveBitmap(c);
        d6_3_yellow = BitmapRollDiceD6.d6_3_yellow.retrieveBitmap(c);
        d6_4_yellow = BitmapRollDiceD6.d6_4_yellow.retrieveBitmap(c);
        d6_5_yellow = BitmapRollDiceD6.d6_5_yellow.retrieveBitmap(c);
        d6_6_yellow = BitmapRollDiceD6.d6_6_yellow.retrieveBitmap(c);
        d6_1_green = BitmapRollDiceD6.d6_1_green.retrieveBitmap(c);
        d6_2_green = BitmapRollDiceD6.d6_2_green.retrieveBitmap(c);
        d6_3_green = BitmapRollDiceD6.d6_3_green.retrieveBitmap(c);
        d6_4_green = BitmapRollDiceD6.d6_4_green.retrieveBitmap(c);
        d6_5_green = BitmapRollDiceD6.d6_5_green.retrieveBitmap(c);
        d6_6_green = BitmapRollDiceD6.d6_6_green.retrieveBitmap(c);

        isSetUp = true;
    }

    //utility class functions for the custom layout
    public static void createRollDiceView(Context c, ImageView image_view_for_roll_dice) {

        mContext = c;

        mDiceImage = image_view_for_roll_dice;

        //set the images displayed in the image view
        mDiceImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mDiceImage.setAdjustViewBounds(true);
        mDiceImage.setImageBitmap(BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(mContext));

        //set the onclick listener for the image view
        //call the method to display the result
        mDiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound plays before the roll starts, and it plays even when
                // displayDiceRollResult returns false because setup has not run.
                playDiceRollSoundEffectFromSoundPlayer();
                displayDiceRollResult(mDiceImage, mContext);
            }
        });

        //bring image view to front
        image_view_for_roll_dice.bringToFront();

        loadDiceRollSoundEffectIntoSoundPlayer(mContext);
    }

    /**
     * Binds a second view in its own fields, so two dice can be live at once; the sound id loaded
     * here replaces the one loaded for the first view.
     */
    public static void createRollDiceView2(Context c, ImageView image_view_for_roll_dice) {

        mContext2 = c;

        mDiceImage2 = image_view_for_roll_dice;

        //set the images displayed in the image view
        mDiceImage2.setScaleType(ImageView.ScaleType.FIT_XY);
        mDiceImage2.setAdjustViewBounds(true);
        mDiceImage2.setImageBitmap(BitmapRollDiceD6.d6_default_yellow.retrieveBitmap(mContext2));

        //set the onclick listener for the image view
        //call the method to display the result
        mDiceImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playDiceRollSoundEffectFromSoundPlayer();
                displayDiceRollResult(mDiceImage2, mContext2);
            }
        });

        //bring image view to front
        image_view_for_roll_dice.bringToFront();

        loadDiceRollSoundEffectIntoSoundPlayer(mContext2);
    }

    private static void loadDiceRollSoundEffectIntoSoundPlayer(Context c){
        //load sound into the sound player
        resId = SoundPlayer.loadSound(c, R.raw.dice_roll_sound_effect);
    }

    private static void playDiceRollSoundEffectFromSoundPlayer(){
        if(resId != -1)
            SoundPlayer.playSound(mContext, resId);
    }

    /**
     * Returns whether a roll started. True comes back at once, while the animation runs later
     * through the posted steps.
     */
    public static boolean displayDiceRollResult(final ImageView mImageView, final Context c){

        boolean displayed;
        //displays the dice roll result using animation on the image view

        if(!isSetUp) {
            displayed = false;
        }
        else {

            // Clicks stay disabled until the last posted step turns them back on, so a second
            // click cannot start an overlapping animation.
            mImageView.setClickable(false);

            // Saved before any step moves the view; the final step restores these, since the left
            // and right moves need not cancel out.
            final int startLocationX = (int) mImageView.getX();
            final int startLocationY = (int) mImageView.getY();

            Random lengthGenerator = new Random();
            Random resultGenerator = new Random();

            // The result is drawn separately from the flashing faces, which are only for show and
            // need not end on it.
            final int result = resultGenerator.nextInt(6) + 1;

            int length = lengthGenerator.nextInt(diceLengthVariation) + dicelengthBase;
            int loopCounter = 1;
            int previousResult = 0;
            // Rounds down to an even half: 41 steps give (41 - 1) / 2 = 20, and 40 steps also give
            // 20.
            int halfLength = (length - (length % 2)) / 2;


            for (int i = 0; i < length; i++) {

                // When this step's delay would pass the limit, i jumps to length; this step is
                // still posted and the loop ends after it.
                if (diceDelay * loopCounter > DICETIMELIMIT) {
                    i = length;
                }

                int move_distance;

                // The first halfLength steps move the view 20 pixels left and the rest move it 20
                // pixels right; 41 steps give 20 left and 21 right, a net 20 to the right that the
                // last step undoes.
                if (i < halfLength) {
                    move_distance = -20;
                } else {
                    move_distance = 20;
                }

                // A Handler made with no Looper binds to the calling thread's Looper, so this
                // method must run on a thread that has one, such as the main thread that delivers
                // the click.
                Handler handler = new Handler();

                int num_new = resultGenerator.nextInt(6) + 1;
                // A repeat of the previous face becomes the opposite face, 7 minus it, so 2 then 2
                // shows 2 then 5, and 3 then 3 shows 3 then 4.
                if (num_new == previousResult) {
                    num_new = 7 - previousResult;
                }
                previousResult = num_new;
                // Copied into a final local because the Runnable below captures it, so each step
                // keeps its own face.
                final int actualResult = num_new;

                handler.postDelayed(new Runnable() {
                    public void run() {

                        mImageView.setX(mImageView.getX() + move_distance);

                        switch (actualResult) {
                            case 1:
                                mImageView.setImageBitmap(d6_1_yellow);
                                break;
                            case 2:
                                mImageView.setImageBitmap(d6_2_yellow);
                                break;
                            case 3:
                                mImageView.setImageBitmap(d6_3_yellow);
                                break;
                            case 4:
                                mImageView.setImageBitmap(d6_4_yellow);
                                break;
                            case 5:
                                mImageView.setImageBitmap(d6_5_yellow);
                                break;
                            case 6:
                                mImageView.setImageBitmap(d6_6_yellow);
                                break;
                            default:
                                mImageView.setImageBitmap(d6_default_yellow);
                                break;
                        }

                    }
                }, diceDelay * loopCounter);

                // Rises with each step, so the steps run 50 ms apart in the order they were
                // posted.
                loopCounter++;

            }

            // Posted one delay after the last shaking step; for example, 41 steps end at 2050 ms
            // and this runs at 2100 ms, after every shaking step.
            Handler handlerLast = new Handler();

            //return to start location, re-enable clicks and show the result
            handlerLast.postDelayed(new Runnable() {
                public void run() {

                    mImageView.setX(startLocationX);
                    mImageView.setY(startLocationY);
                    mImageView.setClickable(true);

                    // A green face marks the final result, set apart from the yellow faces shown
                    // while rolling.
                    switch (result) {
                        case 1:
                            mImageView.setImageBitmap(d6_1_green);
                            break;
                        case 2:
                            mImageView.setImageBitmap(d6_2_green);
                            break;
                        case 3:
                            mImageView.setImageBitmap(d6_3_green);
                            break;
                        case 4:
                            mImageView.setImageBitmap(d6_4_green);
                            break;
                        case 5:
                            mImageView.setImageBitmap(d6_5_green);
                            break;
                        case 6:
                            mImageView.setImageBitmap(d6_6_green);
                            break;
                        default:
                            mImageView.setImageBitmap(d6_default_red);
                            break;
                    }

                }
            }, diceDelay * loopCounter);

            displayed = true;
        }
        //return boolean of whether the roll was displayed
        return displayed;
    }


}
