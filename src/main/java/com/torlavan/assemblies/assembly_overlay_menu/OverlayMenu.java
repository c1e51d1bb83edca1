package com.torlavan.assemblies.assembly_overlay_menu;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlavan.components.components_status_indicator.StatusIndicator;
import com.torlavan.components.components_status_indicator.status_indicator_screens.text_screen.TextScreen;
import com.torlavan.components.components_status_indicator.status_indicator_skins.StatusIndicatorSkin;
import com.torlavan.libraryapp.R;
import com.torlavan.utilities.utilities_animation.Fade;

/**
 * A list of equal rows, each holding a StatusIndicator, with a click listener on each row's frame.
 */
public class OverlayMenu {

    // Stuff that the overlay menu needs
    private View view;
    private StatusIndicator[] statusIndicators;
    private FrameLayout[] frameLayouts;
    /**
     * Zero means no rows: createOverlayMenuView builds nothing and retrieveOverlayMenuView returns
     * null.
     */
    private int length = 0;


    /**
     * Zero or negative sizes become 0.
     */
    public OverlayMenu (int desiredLength) {

        if (desiredLength > 0) {

            length = desiredLength;

        } else {

            length = 0;

        }

    }


    /**
     * width and height are in dp. For example, 300 dp at density 2.0 gives 600 px, and the cast
     * truncates fractions. The view is inflated unattached, so the caller adds it to
     * overlayFrameLayout. Calling this again builds new arrays, which drops earlier listeners and
     * skins.
     */
    public void createOverlayMenuView(Activity activity, Context context, FrameLayout overlayFrameLayout, int width, int height) {

        // Checking the ints are the right value to create something
        if (length > 0) {

            // Inflate the overlay menu assembly view
            view = activity.getLayoutInflater().inflate(R.layout.assembly_overlay_menu, overlayFrameLayout, false);

            // Set up some attributes on the frame layout
            DisplayMetrics metrics = activity
                    .getApplicationContext()
                    .getResources()
                    .getDisplayMetrics();
            final float scale = metrics.density;
            // Convert the dps to pixels, based on density scale
            int width_pixel = (int) (width * scale);
            int height_pixel = (int) (height * scale);

            // OK now get a reference to the overlay menu linear layout
            LinearLayout overlayMenuLinearLayout = view.findViewById(R.id.linear_layout);

            // Get a reference to the overlay menu linear layout params
            ViewGroup.LayoutParams overlayMenuLinearLayout_params = overlayMenuLinearLayout.getLayoutParams();

            // Set the parameters for the overlay menu linear layout
            overlayMenuLinearLayout_params.width = width_pixel;
            overlayMenuLinearLayout_params.height = height_pixel;
            // Finally save the changes to the overlay menu linear layout
            overlayMenuLinearLayout.setLayoutParams(overlayMenuLinearLayout_params);

            // OK now get a reference to the overlay menu frame layout
            FrameLayout overlayMenuFrameLayout = view.findViewById(R.id.frame_layout);
            // Set up the alpha of the frame layout using the fade method from Utilities Animation
            Fade.to(overlayMenuFrameLayout, 0.8f, 0L);

            // Creating the correct amount of components
            frameLayouts = new FrameLayout[length];
            statusIndicators = new StatusIndicator[length];

            // Create the frame layout
            for (int x = 0; x < length; x++) {

                // A size of 0 with weight 1 splits the linear layout evenly. For example, 400 px
                // over 4 rows gives about 100 px each, minus the margins, which are raw pixels,
                // not dp.
                frameLayouts[x] = new FrameLayout(context);

                // Create layout parameters
                LinearLayout.LayoutParams frameLayouts_layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        1.0f
                );
                // Set margin
                frameLayouts_layoutParams.setMargins(0, 2, 0, 2);
                // Set layout params
                frameLayouts[x].setLayoutParams(frameLayouts_layoutParams);

                // Add the frame layout to list in linear layout
                overlayMenuLinearLayout.addView(frameLayouts[x]);

            }

            // Create and add the correct amount of status indicators to each frame layout and add it to the frame layout
            for (int x = 0; x < length; x++) {

                // This runs only after every frame is in the layout, so each indicator is created
                // against an attached parent.
                statusIndicators[x] = new StatusIndicator();
                // Create view for status indicator
                View statusIndicatorView = statusIndicators[x].createStatusIndicatorView(activity, frameLayouts[x]);
                // Add view to correct frame layout
                frameLayouts[x].addView(statusIndicatorView);

            }

        }

    }


    /**
     * number is zero-based, and out-of-range values are ignored. This must follow
     * createOverlayMenuView; before that the arrays are null. Each call adds another TextScreen
     * and replaces the row's listener.
     */
    public void addFunction(int number, String title, View.OnClickListener onClickListener) {

        // Checking the number is within bounds
        if (number >= 0 && number < length) {

            // Add text screen
            statusIndicators[number].addScreenView(new TextScreen(title));

            // Add the on Click Listener to it's frame layout
            frameLayouts[number].setOnClickListener(onClickListener);

        }

    }


    // Functions for changing the skins
    public void applySkin(int number, StatusIndicatorSkin statusIndicatorSkin) {

        // Checking the number is within bounds
        if (number >= 0 && number < length) {

            // The same zero-based range rule as addFunction applies, and it also needs
            // createOverlayMenuView first.
            statusIndicators[number].applySkin(statusIndicatorSkin);

        }

    }


    // Public method for other classes to utilise the overlay menu view
    public View retrieveOverlayMenuView() {
        // This is null until createOverlayMenuView runs with a length above zero.
        return view;
    }

}
