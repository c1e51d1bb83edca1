/*
 * Holds four package-visible bitmap labels and fills them from drawable resources. The static
 * block names each label with the app tag plus a fixed suffix. initialiseAllBitmaps decodes each
 * drawable through BitmapScaler and saves the result under its label with the given context.
 * Player.enableDarkTheme(false) later reads background_left_half and background_right_half back
 * through retrieveBitmap.
 */
package com.lanlalia.life_calculator.player;

import android.content.Context;
import android.content.res.Resources;

import com.lanlalia.life_calculator.AppConfig;
import com.lanlalia.life_calculator.R;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapLabel;
import com.torlavan.utilities.utilities_memory_bitmap.BitmapScaler;

public class BitmapPlayer {

	/**
	 * Prefix joined to every label name below.
	 */
	private static String app_tag = AppConfig.getAppTag();
	static BitmapLabel background_left_half;
	static BitmapLabel background_right_half;
	static BitmapLabel background_right_half_red_green;
	static BitmapLabel background_animated_monitor_full;
	
	
	static {
		
		background_left_half = new BitmapLabel(app_tag + "background_left_half");
		background_right_half = new BitmapLabel(app_tag + "background_right_half");
		background_right_half_red_green = new BitmapLabel(app_tag + "background_right_half_red_green");
		background_animated_monitor_full = new BitmapLabel(app_tag + "background_animated_monitor_full");
	}

	
	
	
	
    public static void initialiseAllBitmaps(Context context, Resources resources) {
    	
    	 // The two numbers are the sizes requested from the scaler. The three half backgrounds
    	 // share 200 and 400, and the monitor image at the end uses 116 and 100.
    	 background_left_half.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.background_left_half, 200, 400));
    	 background_right_half_red_green.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.background_right_half_red_green, 200, 400));
    	 background_right_half.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.background_right_half, 200, 400));
    	 background_animated_monitor_full.saveBitmap(context, BitmapScaler.decodeSampledBitmapFromResource(resources, R.drawable.background_animated_monitor_full, 116, 100));
        
    	
    }

	
}
