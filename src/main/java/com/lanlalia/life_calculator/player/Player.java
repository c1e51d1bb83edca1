package com.lanlalia.life_calculator.player;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalia.life_calculator.R;
import com.lanlalia.life_calculator.memory.LifeCalculatorPreferenceHandler;
import com.lanlalia.life_calculator.player.SwipeHandlerPlayer.HideArchetypePaneSwipeHandler;
import com.lanlalia.life_calculator.player.SwipeHandlerPlayer.ShowArchetypePaneSwipeHandler;
import com.lanlalia.life_calculator.player.dialog.dialog_archetype_selector.ArchetypeSelectorDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_classic.ClassicDamageDialog;
import com.lanlalia.life_calculator.player.dialog.dialog_damage_string_builder.StringBuilderDamageDialog;
import com.lanlalia.life_calculator.player.quick_buttons.QuickButtons;
import com.torlavan.components.components_monitor.Monitor;
import com.torlavan.utilities.utilities_game_roll_dice.RollDice;
import com.torlavan.utilities.utilities_swipe.LeftRightThresholdSwipeOnTouchListener;

/**
 * One player's half of the screen: life total, damage display, monitor, archetype pane, quick
 * buttons and overlay. isOpponent selects player 2's preferences instead of player 1's.
 */
public class Player {

	TextView previousLp;
	TextView lp;
	TextView damageLP;
	ImageView selector;
	TextView damageHint;
	Monitor monitor;
	FrameLayout monitor_frame;
	ImageView archetypeBackground;
	ImageView lifeBackground;
	FrameLayout overlayFrame;
	FrameLayout lifePane;
	FrameLayout archetypePane;
	/**
	 * Target total for restartLP.
	 */
	private final int STARTLIFE = 8000;
	private int life;
	private Activity activity;
	private FrameLayout quickButtonsFrame;
	private QuickButtons quickButtons;
	private boolean isOpponent;

	private final String GAINHINT = "Gain:";
	private final String DAMAGEHINT = "Damage:";

	/**
	 * Milliseconds. Once delay * loopCounter exceeds this, the animation shows the final total at
	 * once. With delay 10 that happens on step 201, after 200 steps of counting.
	 */
	private final static int TIMELIMIT = 2000;
	private static int defaultResolution = 10;
	private static int quickResolution = 100;
	private static int defaultDelay = 10;
	private static int quickDelay = 2;
	private static float STANDARDSIZE = 66;
	private static float SMALLSIZE = 60;
	private static float EXTRASMALLSIZE = 50;

	public Player() {

		isOpponent = false;
	}

	public boolean isOpponent() {

		return isOpponent;
	}

	public void setIsOpponent(boolean isOpponent) {

		this.isOpponent = isOpponent;
	}

	public View createPlayerView(Activity activity, FrameLayout desiredFrame, boolean isOpponent) {

		View view = activity.getLayoutInflater().inflate(R.layout.player,
				desiredFrame, false);

		this.isOpponent = isOpponent;

		this.activity = activity;

		// The monitor for the player
		monitor = new Monitor();
		monitor_frame = (FrameLayout) view.findViewById(R.id.monitor_frame);
		monitor_frame.addView(monitor.createMonitorView(activity,
				monitor_frame,
				Monitor.MonitorBehaviour.OPEN_CLOSE_MONITOR_WITH_RESET_SCREEN));

		archetypePane = (FrameLayout) view.findViewById(R.id.archetypePane);
		archetypeBackground = (ImageView) view
				.findViewById(R.id.archetypeBackground);

		quickButtonsFrame = (FrameLayout) view
				.findViewById(R.id.quickButtonsFrame);
		quickButtons = new QuickButtons(this);
		quickButtonsFrame.addView(quickButtons.createQuickButtonsView(activity,
				quickButtonsFrame));


		if (LifeCalculatorPreferenceHandler
				.getPrefPlayerIndexShowArchetypePane(isOpponent)) {

			if (quickButtons != null) {
				quickButtons.reduceQuickButtons();
			}

			archetypePane.setVisibility(View.VISIBLE);

		} else {

			if (quickButtons != null) {
				quickButtons.expandQuickButtons();
			}

			archetypePane.setVisibility(View.GONE);
		}

		// Initialise the lifePane, which recognises left and right swipe
		// gestures to hide or show the archetype pane
		lifePane = (FrameLayout) view.findViewById(R.id.lifePane);
		lifePane.setOnTouchListener(new LeftRightThresholdSwipeOnTouchListener(
				new HideArchetypePaneSwipeHandler(this),
				new ShowArchetypePaneSwipeHandler(this)));

		lifeBackground = (ImageView) view.findViewById(R.id.lifeBackground);

		// Must follow the lookups of both backgrounds and the assignment of activity, which
		// enableDarkTheme uses.
		if (!LifeCalculatorPreferenceHandler.getPrefDarkTheme()) {
			this.enableDarkTheme(false);

		} else {
			this.enableDarkTheme(true);

		}

		overlayFrame = (FrameLayout) view.findViewById(R.id.overlayFrame);


		if (!isOpponent) {
			RollDice.createRollDiceView(activity.getApplicationContext(),
					(ImageView) view.findViewById(R.id.rollDice));
		} else {
			RollDice.createRollDiceView2(activity.getApplicationContext(),
					(ImageView) view.findViewById(R.id.rollDice));
		}

		lp = (TextView) view.findViewById(R.id.lp);
		// Captured for the click listeners, where this would refer to the listener.
		final Player player = this;
		lp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (LifeCalculatorPreferenceHandler.getPrefDamageDialogMode()) {
					setOverlayFrame(StringBuilderDamageDialog
							.createStringBuilderDamageDialogView(activity,
									player));
				} else {
					setOverlayFrame(ClassicDamageDialog
							.createClassicDamageDialogView(activity, player));

				}

			}

		});
		// Needs lp already found, because it sets the text size; life is loaded here before
		// displayLP(life) below.
		initialiseLP();

		previousLp = (TextView) view.findViewById(R.id.previousLp);
		damageLP = (TextView) view.findViewById(R.id.damage);
		damageHint = (TextView) view.findViewById(R.id.damageHint);

		displayLP(life);

		selector = (ImageView) view.findViewById(R.id.selector);
		selector.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View v) {

				setOverlayFrame(

				ArchetypeSelectorDialog.createArchetypeSelectorView(activity,
						player, monitor), 0);

			}

		});
		
		this.refreshQuickButtons();

		return view;
	}

	private void initialiseLP() {

		if (!isOpponent) {

			life = LifeCalculatorPreferenceHandler.getPlayer1Life();

		} else {

			life = LifeCalculatorPreferenceHandler.getPlayer2Life();
		}

		// Size bands: above 99999 extra small, 10000 to 99999 small, 9999 and below standard.
		if (life > 99999) {
			lp.setTextSize(EXTRASMALLSIZE);
		} else if (life > 9999 && life <= 99999) {
			lp.setTextSize(SMALLSIZE);
		} else if (life <= 9999) {
			lp.setTextSize(STANDARDSIZE);
		}

	}

	// Replaces the view currently in the overlay frame with the input view
	public void setOverlayFrame(View child) {

		setOverlayFrame(child, 0);
	}

	// Replaces the view currently in the overlay frame with the input view at
	// the input position
	public void setOverlayFrame(View child, int index) {

		if (overlayFrame != null && child != null) {

			// Cleared first, so the frame only ever holds the newest child.
			clearOverlayFrame();
			overlayFrame.bringToFront();
			overlayFrame.setVisibility(View.VISIBLE);
			overlayFrame.addView(child, index);
		}
	}

	// Removes all views from the overlay frame and makes it invisible
	public void clearOverlayFrame() {
		if (overlayFrame != null) {

			overlayFrame.removeAllViews();
			overlayFrame.setVisibility(View.GONE);

		}
	}

	// Returns the overlay frame
	public FrameLayout getOverlayFrame() {

		if (overlayFrame != null) {
			return overlayFrame;
		}
		return null;
	}

	// Displays a toast if the submitted string is not a number
	public boolean checkStringIsNumber(String value) {

		boolean result = false;
		try {
			// Null, empty, non-numeric or out-of-int-range input makes this throw, so a toast is
			// shown and false is returned.
			Integer.valueOf(value);
			result = true;
		} catch (Exception e) {
			Toast.makeText(activity, "Input Error: Not a Number",
					Toast.LENGTH_SHORT).show();
		}

		return result;
	}

	// Returns the current value of the player's life points
	public int getLP() {
		return life;
	}

	// Takes a signed number as a string; a negative value is a loss of life
	// points
	public void animateChangeLP(String value) {

		if (this.checkStringIsNumber(value)) {

			int temp = Integer.valueOf(value);
			boolean plus = true;

			if (temp < 0) {

				plus = false;

			}

			temp = Math.abs(temp);

			animateChangeLP(temp, plus);
		}

	}

	// Animates the change with the default resolution and delay
	public void animateChangeLP(int value, boolean plus) {

		animateChangeLP(value, defaultResolution, defaultDelay, plus);

	}

	// The first two integers control how much and how often the number
	// changes during the animation
	// The Boolean determines whether the life points should be seen as being
	// gained or lost
	public void animateChangeLP(final int value, final int resolution,
			final int delay, boolean plus) {

		// life takes the new total at once, so a second call during an animation starts from it;
		// the posted Runnables only show the count.
		final int currentLP = life;

		// Counts the displayed number up or down to the new total by posting
		// delayed Runnables; the total is kept between 0 and 999999 and the
		// animation jumps to the end once TIMELIMIT is passed
		if (plus) {

			int checkLP = currentLP + value;
			int loopCounter = 1;

			if (checkLP > 999999) {
				checkLP = 999999;
			}

			final int finalLP = checkLP;
			life = finalLP;

			// Resized for the final total before counting, so the growing intermediate numbers
			// fit.
			if (finalLP > 99999) {
				lp.setTextSize(EXTRASMALLSIZE);
			} else if (finalLP > 9999 && finalLP <= 99999) {
				lp.setTextSize(SMALLSIZE);
			} else if (finalLP <= 9999) {
				lp.setTextSize(STANDARDSIZE);

			}

			// Example: life 8000, gain 500, resolution 10, delay 10 shows 8000 to 8490 at 10 ms
			// steps, and the last Runnable shows 8500 at 510 ms.
			for (int i = currentLP; (i < finalLP && i < 999999); i += resolution) {

				if (delay * loopCounter > TIMELIMIT) {

					// Shows the final total on this step; the loop then ends because the next i is
					// not below finalLP.
					i = finalLP;
				}

				// new Handler() binds to the calling thread's Looper, so this must be called on a
				// thread that has one, normally the UI thread.
				Handler handler = new Handler();
				final int snapshot = i;

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						displayLP(snapshot);

					}
				}, delay * loopCounter);
				loopCounter++;

			}

			// Posted one step after the last intermediate Runnable, so it runs last. It shows the
			// previous total, shows the change, and shows the total.
			Handler handlerLast = new Handler();

			handlerLast.postDelayed(new Runnable() {
				public void run() {

					displayPastLP(currentLP);
					// Shows the requested amount, not the clamped change. For a gain of 5000 on
					// 998000, it shows Gain: 5000 while the total stops at 999999.
					displayDamage(value, plus);
					displayLP(getLP());

				}
			}, delay * loopCounter);

		} else {

			int checkLP = currentLP - value;
			int loopCounter = 1;

			// Totals never go below 0. For 800 damage on 500, it shows Damage: 800 and a total of
			// 0.
			if (checkLP < 0) {
				checkLP = 0;
			}

			final int finalLP = checkLP;
			life = finalLP;

			for (int i = currentLP; (i > finalLP && i > 0); i -= resolution) {

				if (delay * loopCounter > TIMELIMIT) {

					i = finalLP;
				}

				Handler handler = new Handler();
				final int snapshot = i;

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						displayLP(snapshot);

					}
				}, delay * loopCounter);
				loopCounter++;

			}

			Handler handlerLast = new Handler();

			handlerLast.postDelayed(new Runnable() {
				public void run() {

					displayPastLP(currentLP);
					// Same as the gain branch: the requested amount, not the clamped difference.
					displayDamage(value, plus);
					displayLP(getLP());
					// Resized only after counting, so the larger intermediate totals keep the
					// current size until the end.
					if (finalLP > 99999) {
						lp.setTextSize(EXTRASMALLSIZE);
					} else if (finalLP > 9999 && finalLP <= 99999) {
						lp.setTextSize(SMALLSIZE);
					} else if (finalLP <= 9999) {
						lp.setTextSize(STANDARDSIZE);

					}

				}
			}, delay * loopCounter);

		}

	}

	// Displays the life point total
	public void displayLP() {

		displayLP(life);

	}

	// Displays any integer as the life total on the player overlay
	public void displayLP(int acquiredLife) {

		lp.setText(String.valueOf(acquiredLife));
	}

	// Displays the last recorded integer value for the life point total on the
	// player overlay
	public void displayPastLP(int previousLife) {

		previousLp.setText(String.valueOf(previousLife));
	}

	// Causes the damage or gain text boxes to display input integers as well as
	// their relevant status
	public void displayDamage(int damage, boolean plus) {

		if (plus) {

			damageLP.setText(String.valueOf(damage));
			damageHint.setText(GAINHINT);

		} else {

			damageLP.setText(String.valueOf(damage));
			damageHint.setText(DAMAGEHINT);
		}
	}

	// Causes the overlay to animate its life total back to 8000
	// Displays Gain or Damage based on the direction of the change in LP
	public void restartLP() {

		// At exactly 8000 this animates a gain of 0: no steps run, and the last Runnable shows
		// Gain: 0.
		if (this.getLP() <= STARTLIFE) {

			// This feature always uses quick delay
			animateChangeLP(STARTLIFE - this.getLP(), defaultResolution,
					quickDelay, true);

		} else {

			// This feature always uses quick delay
			animateChangeLP(this.getLP() - STARTLIFE, defaultResolution,
					quickDelay, false);

		}
	}

	// Resets the life points and the quick buttons
	public void resetPlayer() {

		this.restartLP();

		if (quickButtons != null) {

			quickButtons.reset();
		}
	}

	/**
	 * Saves the pane state per player, so createPlayerView restores it on the next build.
	 */
	public void showMonitorPane() {

		if (archetypePane != null) {

			archetypePane.setVisibility(View.VISIBLE);

			if (!isOpponent) {

				LifeCalculatorPreferenceHandler
						.setPrefPlayer1ShowArchetypePane(true);

			} else {

				LifeCalculatorPreferenceHandler
						.setPrefPlayer2ShowArchetypePane(true);
			}

		}

		if (quickButtons != null) {

			quickButtons.reduceQuickButtons();
		}

	}

	/**
	 * Quick buttons are expanded only when the archetype pane exists.
	 */
	public void hideMonitorPane() {

		if (archetypePane != null) {
			archetypePane.setVisibility(View.GONE);

			if (!isOpponent) {

				LifeCalculatorPreferenceHandler
						.setPrefPlayer1ShowArchetypePane(false);

			} else {

				LifeCalculatorPreferenceHandler
						.setPrefPlayer2ShowArchetypePane(false);

			}

			if (quickButtons != null) {

				quickButtons.expandQuickButtons();
			}

		}


	}

	public void showQuickButtons() {

		if (quickButtonsFrame != null) {

			quickButtonsFrame.setVisibility(View.VISIBLE);
		}

	}

	public void hideQuickButtons() {

		if (quickButtonsFrame != null) {
			quickButtonsFrame.setVisibility(View.GONE);
		}
	}

	public void refreshQuickButtons() {

		if (LifeCalculatorPreferenceHandler.getPrefQuickButtons()) {

			this.showQuickButtons();

		} else {
			this.hideQuickButtons();
		}
	}

	/**
	 * The light branch needs BitmapPlayer.initialiseAllBitmaps to have run. The dark branch clears
	 * the image bitmaps so the black background resource shows.
	 */
	public void enableDarkTheme(boolean dark) {
		
		if (dark) {

			this.archetypeBackground.setImageBitmap(null);
			this.archetypeBackground.setBackgroundResource(R.drawable.background_black);
			
			this.lifeBackground.setImageBitmap(null);
			this.lifeBackground.setBackgroundResource(R.drawable.background_black);

		} else {
			
			this.archetypeBackground
			.setImageBitmap(BitmapPlayer.background_left_half
					.retrieveBitmap(this.activity
							.getApplicationContext()));
			
			this.lifeBackground
			.setImageBitmap(BitmapPlayer.background_right_half
					.retrieveBitmap(this.activity
							.getApplicationContext()));
			
			
			
		}
	}



}
