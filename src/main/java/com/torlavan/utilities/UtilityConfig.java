/*
 * Holds two string tags and exposes them through getters. The fields are private and nothing in
 * the class writes to them, so the getters always return their initial values.
 */
package com.torlavan.utilities;

/*********************************************************
 *
 *                                     to configure the class's functionality
 *
 *********************************************************/

public class UtilityConfig
{
    private static String DEV_TAG = "T_K_O_BACKROW_";
    private static String APP_TAG = "LIB_T_K_O_BACKROW_";

    // getters
    public static String getDEV_TAG() { return DEV_TAG; }
    public static String getAPP_TAG() { return APP_TAG; }
}
