package com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_green_skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.torlavan.components.components_status_indicator.status_indicator_skins.StatusIndicatorSkin;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

/**
 * An implementation of the {@link StatusIndicatorSkin} class
 */
public class StatusIndicatorGreenSkin extends StatusIndicatorSkin {

    ///////////////////////////////////////
    // Skin Fields
    ///////////////////////////////////////

    // The Skin Context
    private Context c;

    // Skin TAG
    static private      String      SKIN_TAG = "STATUS_INDICATOR_GREEN_";

    // Left Bitmap Label
    static private      BitmapLabel leftLabel = new BitmapLabel(
            DEV_TAG + SKIN_TAG + LEFT);

    // Left Bitmap
    static private      Bitmap      left;

    // Right Bitmap Label
    static private      BitmapLabel rightLabel = new BitmapLabel(
            DEV_TAG + SKIN_TAG + RIGHT);

    // Right Bitmap
    static private      Bitmap      right;

    // Storing the Background Defining File Reference
    static private      int         screen_background = R.drawable.status_indicator_screen_background_green;

    ///////////////////////////////////////
    // Constructor Methods
    ///////////////////////////////////////

    public StatusIndicatorGreenSkin(Context c){

        // Saving the skin context
        this.c = c;

    }

    ///////////////////////////////////////
    // Skin Initialisation Method
    ///////////////////////////////////////
    static public void initialiseSkin(Resources r, Context c){

        ///////////////////////////////////////
        // Creating and Saving Bitmaps
        ///////////////////////////////////////

        // Left Bitmap
        leftLabel.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.status_indicator_left_green, 50, 200));

        // Right Bitmap
        rightLabel.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.status_indicator_right_green, 50, 200));


    }

    ///////////////////////////////////////
    // Instance Setup Method
    ///////////////////////////////////////

    public static void setUpSkin(Activity a){

        // Retrieving relevant bitmaps
        retrieveBitmaps(a.getApplicationContext());

    }

    ///////////////////////////////////////
    // Utility Methods
    ///////////////////////////////////////

    // Initialising All The Bitmaps
    static private void retrieveBitmaps(Context c){

        // Retrieving the Left Bitmap
        left = leftLabel.retrieveBitmap(c);

        // Retrieving the right Bitmap
        right = rightLabel.retrieveBitmap(c);

    }

    ///////////////////////////////////////
    // Implemented Methods
    ///////////////////////////////////////

    // Left Bitmap Retrieval Method
    @Override
    public Bitmap getLeftBitmap() {
        // Static, so every instance shares it. It stays null until setUpSkin has run.
        // initialiseSkin only saves the bitmaps under their labels and setUpSkin reads them back,
        // so initialiseSkin has to come first. Both sides are decoded with the same 50 and 200
        // arguments.
        return left;
    }

    // Right Bitmap Retrieval Method
    @Override
    public Bitmap getRightBitmap() {
        // Read through the label DEV_TAG + "STATUS_INDICATOR_GREEN_" + "RIGHT", which is built
        // once when the class loads. Each skin's tag must be unique so different colours never
        // share a label.
        return right;
    }

    // Screen Background ID Retrieval Method
    @Override
    public int getScreenBackgroundId() {
        // A drawable resource ID fixed when the class loads, so it needs no setUpSkin call, unlike
        // the bitmaps.
        return screen_background;
    }
}
