/*
 * Provides two static hooks, initialiseAll and setUpAll. Both bodies are empty, so calling either
 * does nothing.
 */
package com.torlavan.assemblies;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class Assembly {

    public static void initialiseAll (Resources resources, Context context) {

    }


    public static void setUpAll (Activity activity) {

    }

}
