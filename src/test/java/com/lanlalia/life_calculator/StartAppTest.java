package com.lanlalia.life_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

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

    /** Runs the launch as Android does and returns MainActivity's controller, animations done. */
    public static ActivityController<MainActivity> launch() {
        InitialisationActivity initialisation = Robolectric.buildActivity(InitialisationActivity.class).setup().get();
        Intent handOver = shadowOf(initialisation).getNextStartedActivity();
        assertNotNull("InitialisationActivity starts nothing", handOver);
        assertEquals(MainActivity.class.getName(), handOver.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handOver).setup();
        idle(3000);
        return main;
    }

    /** Lets the main looper's clock run on, so posted steps and animations finish. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsMainActivityWithBothPlayersAt8000AndWritesScreenshot() throws Exception {
        MainActivity activity = launch().get();

        assertEquals("8000", ((TextView) activity.findViewById(R.id.playerFrame).findViewById(R.id.lp)).getText().toString());
        assertEquals("8000", ((TextView) activity.findViewById(R.id.opponentFrame).findViewById(R.id.lp)).getText().toString());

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
