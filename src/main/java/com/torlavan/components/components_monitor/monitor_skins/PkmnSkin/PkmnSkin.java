/*
 * Supplies another monitor skin, with its own top and bottom images and screen background
 * drawable. initialiseSkin decodes both images and saves each under a label made from the
 * developer tag, "STANDARD_" and TOP or BOTTOM. setUpSkin reads them back into static fields
 * shared by all instances, which the getters return. Call initialiseSkin first; until setUpSkin
 * runs, both bitmap getters return null.
 */
package com.torlavan.components.components_monitor.monitor_skins.PkmnSkin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.torlavan.components.components_monitor.monitor_skins.Skin;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class PkmnSkin extends Skin {
    /**
     * Label middle part; the bottom key becomes DEV_TAG + "STANDARD_" + "BOTTOM".
     */
    private static String SKIN_TAG = "STANDARD_";

    private static BitmapLabel topLabel = new BitmapLabel(DEV_TAG + SKIN_TAG + TOP);
    private static BitmapLabel bottomLabel = new BitmapLabel(DEV_TAG + SKIN_TAG + BOTTOM);
    /**
     * Shared by all instances and filled only by retrieveBitmaps.
     */
    private static Bitmap top, bottom;
    private static int screen_background = R.drawable.pkmn_skin_monitor_screen_background;

    private Context context;

    public PkmnSkin(Context context) {
        this.context = context;
    }

    public static void initialiseSkin(Resources resources, Context context) {
        topLabel.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.pkmn_skin_monitor_top,
                200, 50));
        bottomLabel.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.pkmn_skin_monitor_bottom,
                200, 50));
    }

    public static void setUpSkin(Activity activity) {
        // Uses the application context for the lookup rather than the activity.
        retrieveBitmaps(activity.getApplicationContext());
    }

    private static void retrieveBitmaps(Context context) {
        top = topLabel.retrieveBitmap(context);
        bottom = bottomLabel.retrieveBitmap(context);
    }

    @Override
    public Bitmap getTopBitmap() {
        return top;
    }

    @Override
    public Bitmap getBottomBitmap() {
        return bottom;
    }

    @Override
    public int getScreenBackgroundId() {
        return screen_background;
    }
}
