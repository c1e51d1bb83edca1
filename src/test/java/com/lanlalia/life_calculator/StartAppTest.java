package com.lanlalia.life_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.lanlalia.life_calculator.memory.LifeCalculatorPreferenceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: launches InitialisationActivity as Android does, starts MainActivity from the
 * intent it hands over, and writes a screenshot of MainActivity's window to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Launches InitialisationActivity, starts MainActivity from the intent it hands over and lets
     * the start-up animations finish. The settings held in memory are set back to their defaults
     * first, as in a new process, since Robolectric keeps static fields from test to test.
     */
    public static ActivityController<MainActivity> launch() {
        LifeCalculatorPreferenceHandler.setPrefQuickButtons(true);
        LifeCalculatorPreferenceHandler.setPrefPlayer1ShowArchetypePane(false);
        LifeCalculatorPreferenceHandler.setPrefPlayer2ShowArchetypePane(false);
        LifeCalculatorPreferenceHandler.setPrefCoinFlip(true);
        LifeCalculatorPreferenceHandler.setPrefDamageDialogMode(true);
        LifeCalculatorPreferenceHandler.setPrefDarkTheme(false);

        InitialisationActivity initialisation = Robolectric.buildActivity(InitialisationActivity.class).setup().get();
        Intent handOver = shadowOf(initialisation).getNextStartedActivity();
        assertNotNull("InitialisationActivity starts nothing", handOver);
        assertEquals(MainActivity.class.getName(), handOver.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handOver).setup();
        AppDriver.idle(3000);
        return main;
    }

    @Test
    public void startsMainActivityWithBothPlayersAt8000AndWritesScreenshot() throws Exception {
        MainActivity activity = launch().get();

        assertEquals("8000", AppDriver.text(AppDriver.half(activity, false), R.id.lp));
        assertEquals("8000", AppDriver.text(AppDriver.half(activity, true), R.id.lp));

        View window = activity.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        File file = new File("target/screenshots/main_activity.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of MainActivity: " + file.getAbsolutePath());
    }
}
