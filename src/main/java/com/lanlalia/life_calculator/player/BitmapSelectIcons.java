/*
 * Holds one bitmap label for the selector hint and fills it from the text_select_icons drawable
 * when initialiseAllBitmaps runs.
 */
package com.lanlalia.life_calculator.player;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapSelectIcons {

	private static String app_tag = AppConfig.getAppTag();
	static BitmapLabel selector_hint;

	
	static {
		
		selector_hint = new BitmapLabel(app_tag + "selector_hint");

	}

	
	
	
	
    public static void initialiseAllBitmaps(Context context, Resources resources) {
    	
    	 // The scaler is asked for 400 by 60, a wide, short image suited to a single line of text.
    	 selector_hint.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.text_select_icons, 400, 60));
    	
    }

	
}
