/*
 * Runs the set-up step across three layers by handing the same activity to Assembly, Component and
 * Utility, in that order. Initialisation.initialiseAll uses the same order for the initialise
 * step, so a layer set up later can rely on the earlier layers already being set up.
 */
package com.torlavan.sequences.sequences_setup;

import android.app.Activity;

import com.torlavan.assemblies.Assembly;
import com.torlavan.components.Component;
import com.torlavan.utilities.Utility;

/*********************************************************
 *
 *                                     set up those classes
 *
 *********************************************************/

public class SetUp
{

    /*********************************************************
     *
     *                                     set up assemblies, components and utilities
     *
     *********************************************************/

    public static void setUpAll(Activity activity)
    {
        Assembly.setUpAll(activity);
        Component.setUpAll(activity);
        Utility.setUpAll(activity);
    }
}
