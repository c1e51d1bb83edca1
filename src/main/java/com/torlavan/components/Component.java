/*
 * Offers two static entry points that fan out to the status indicator and the monitor.
 * initialiseAll loads their resources from a Resources and Context, and setUpAll then binds each
 * of them to an Activity, always in the same order.
 */
package com.torlavan.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.components.components_status_indicator.StatusIndicator;

public class Component {

    public static void initialiseAll(Resources resources, Context context) {
        StatusIndicator.initialiseStatusIndicator(resources, context);
        Monitor.initialiseMonitor(resources,context);
    }

    public static void setUpAll(Activity activity) {
        StatusIndicator.setUpStatusIndicator(activity);
        Monitor.setUpMonitor(activity);
    }
}
