package com.lanlalia.life_calculator;

/**
 * BitmapOverlay prefixes its bitmap label with this tag.
 */
public class AppConfig {

    // Change this to reflect the name of your App
    private static String APP_TAG = "LIFE_CALCULATOR_YGO_";

    // Gets this App's tag prefix
    public static String getAppTag() {
        return APP_TAG;
    }
}
