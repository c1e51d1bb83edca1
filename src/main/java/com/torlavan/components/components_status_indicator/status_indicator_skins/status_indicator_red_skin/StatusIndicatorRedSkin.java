package com.torlavan.components.components_status_indicator.status_indicator_skins.status_indicator_red_skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.torlavan.components.components_status_indicator.status_indicator_skins.StatusIndicatorSkin;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

/**
 * Red skin. The bitmaps are static, so all instances share them. initialiseSkin must save both
 * bitmaps under their labels before setUpSkin retrieves them; until then the bitmap getters return
 * null.
 */
public class StatusIndicatorRedSkin extends StatusIndicatorSkin {

    ///////////////////////////////////////
    // Skin Fields
    ///////////////////////////////////////

    // The Skin Context
    private Context c;

    // Skin TAG
    static private      String      SKIN_TAG = "STATUS_INDICATOR_RED_";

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

    // Background Defining ID
    static private      int         screen_background = R.drawable.status_indicator_screen_background_red;

    ///////////////////////////////////////
    // Constructor Methods
    ///////////////////////////////////////

    public StatusIndicatorRedSkin(Context c){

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
        leftLabel.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.status_indicator_left_red, 50, 200));

        // Right Bitmap
        rightLabel.saveBitmap(c, BitmapScaler.decodeSampledBitmapFromResource(r, R.drawable.status_indicator_right_red, 50, 200));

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
        // Null until setUpSkin has run. Read through the label DEV_TAG + "STATUS_INDICATOR_RED_" +
        // "LEFT", built once when the class loads.
        return left;
    }

    // Right Bitmap Retrieval Method
    @Override
    public Bitmap getRightBitmap() {
        // Same rule as the left bitmap, read through DEV_TAG + "STATUS_INDICATOR_RED_" + "RIGHT".
        return right;
    }

    // Screen Background ID Retrieval Method
    @Override
    public int getScreenBackgroundId() {
        // A resource ID available without any setup call.
        return screen_background;
    }
}
