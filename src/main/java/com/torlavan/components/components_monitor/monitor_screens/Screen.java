/*
 * Abstract contract for a monitor screen: build its view under a parent, hand out and take back
 * state as a Screen, and reset, with or without a duration.
 */
package com.torlavan.components.components_monitor.monitor_screens;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class Screen
{
    public abstract View createScreenView(Activity activity, ViewGroup parent);
    public abstract void loadScreen( Screen screen );
    public abstract Screen saveScreen();
    public abstract void resetScreen();
    public abstract void resetScreen(long duration);
}
