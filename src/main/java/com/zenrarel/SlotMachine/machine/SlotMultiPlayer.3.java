package com.zenrarel.SlotMachine.machine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.machine.slots.SlotsActivityAndSlotWidgetInterface;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Machine screen for the multiplayer classic slots. It also listens to sensor events so that a
 * device shake can start a spin.
 */
public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
	private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
	private Handler mHandler;
	private ImageView mNudgeImageView;
	private RelativeLayout mNudgeAndHoldCountRelativeLayout;
	private CustomTextView mNudgeAndHoldCountTextView;
	private SlotWidget mSlotWidget;
	private int mNumberOfLinesSelected;
	private SlotsActivityAndSlotWidgetInterface mSlotsActivityAndSlotWidgetInterface;
	private boolean isAutoSpinStopped;
	private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
	private MachineHeaderFragment mHeaderFragment;
	private MachineFooterFragment mFooterFragment;
	private Long mSpinPayoutValue = 0L;
	private ArrayList<Integer> displacedValues = new ArrayList<>();
	private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<>();
	private View.OnClickListener mWhatsNewOnClickListener;
	private CustomButton mWhatsNewButton;
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;

	/**
	 * Binds the slot widget to this screen through the callback interface and first shows paylines
	 * 1 through mNumberOfLinesSelected. For example, 3 selected lines gives the list [1, 2, 3].
	 * With zero lines selected an empty list is passed.
	 */
	private void setupSlotWidget() {
		// Get the slot_widget from the XML layout and attach some listeners
		mSlotWidget = findViewById(R.id.slot_widget_view);
		// The widget calls back into this object when reels finish spinning or nudging, when a
		// reel is tapped for hold, and when the reels are swiped.
		mSlotsActivityAndSlotWidgetInterface = new SlotsActivityAndSlotWidgetInterface() {

			@Override
			public void allReelsSpinAnimationComplete() {
				updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
				updateNudgeImageViewClickListener();

				// offer hold and nudge when the spin won nothing
				if (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin == 0
						&& ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin == 0) {
					// With holds and nudges left the nudge icon is offered. Otherwise only the
					// count box is shown, so the player sees that none remain.
					if (getNumberOfHoldsAndNudgesLeft() > 0) {
						mNudgeImageView.setVisibility(View.VISIBLE);
					} else {
						mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
						updateNudgeAndHoldTextView();
					}
				}

				// For Auto Spin Active show the paylines and delay spin call
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					// make the paylines to be shown visible
					mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);

					// Handler to spin when Auto Spin is active
					mHandler.postDelayed(new Runnable() {
						public void run() {
							// The state is read again when the delayed task runs, because the
							// player may pause or stop Auto Spin during the 1500 ms wait. Each
							// state updates the footer differently.
							if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {

								spinButtonClicked();

								// Free spins are checked before power spins, so the free spin
								// footer wins when both counts are above zero.
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewsIfFreeSpinsArePresent();
									mFooterFragment.updateViewForFreeSpinStartWithAutoSPin();
								} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
									mFooterFragment.updateViewsIfPowerSpinsArePresent();
									mFooterFragment.updateViewForPowerSpinStartWithAutoSpin();
								} else {
									mFooterFragment.updateViewsForNormalSpinWithAutoSpin();
								}
							} else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewForPausedFreeSpin();
								} else if (UserProfile.powerSpinLeftCounter > 0) {
									mFooterFragment.updateViewForPausedPowerSpin();
								} else {
									mFooterFragment.updateViewForPausedNormalSpin();
								}
							} else { // if Auto Spin Stopped is pressed
								// When Auto Spin has been stopped, header buttons and the What's
								// New listener are given back, just as after a normal spin.
								isAutoSpinStopped = true;
								mHeaderFragment.enableHeaderButtons();
								mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
								if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
									mFooterFragment.updateViewsIfFreeSpinsArePresent();
									mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();
								} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
									mFooterFragment.updateViewsIfPowerSpinsArePresent();
									mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
								} else {
									mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
								}
							}
						}
					}, 1500);
				} else if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					// Do nothing in case of Pause selected while Auto Spins are
					// on
				} else { // In normal Spin
					// The spin is over, so the controls locked during the spin are enabled again.
					// Footer views for free spins or power spins are removed once their count
					// reaches zero.
					isAutoSpinStopped = true;
					mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
					mHeaderFragment.enableHeaderButtons();
					mWhatsNewButton.setOnClickListener(mWhatsNewOnClickListener);
					// if Free Spins are zero remove the view from footer

					if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) == 0) {
						mFooterFragment.removeFreeSpinView();
					}

					if (UserProfile.getPowerSpinLeftCounter() == 0) {
						mFooterFragment.removePowerSpinView();
					}

					// Check if Free Spins are present or not
					if (UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) {
						mFooterFragment.updateViewsIfFreeSpinsArePresent();
						mFooterFragment.updateViewForFreeSpinStopWithoutAutoSpinMultiplayer();

					} else if (UserProfile.getPowerSpinLeftCounter() > 0) {
						mFooterFragment.updateViewsIfPowerSpinsArePresent();
						mFooterFragment.updateViewForPowerSpinStopWithoutAutoSpinMultiplayer();
					}

					// Animate the winning elements when Auto Spin is not active
					if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
						mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated,
																	  ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
					}

				}

			}

			@Override
			public void allReelsNudgeAnimationComplete() {
				// Runs after a nudge has moved the reels. Hold is enabled again and the nudge is
				// marked used, so addNudge will not offer a second nudge for this spin.
				if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					mFooterFragment.updateCommonViewsOnSpinStopMultiplayer();
				}
				mSlotWidget.setmReelHoldEnabled(true);
				setmNudgeUsed(true);

				// make the paylines to be shown visible
				mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);

				// calculate the outcome from the model
				ClassicSlotsEngine.getInstance().getSpinOutcomeByNudgingReelsWithReelsDisplacementArray(displacedValues);
				mFooterFragment.setmCashAndCoinsRelativeLayoutEnabled(true);
				mNudgeAndHoldCountTextView.setText(R.string.tap_a_reel_to_hold);
				updateViewsAfterSpinAnimationOfAllReelsAreCompleted();
				mSlotWidget.setmDisplacedValueArrayList(displacedValues);
				// Check if Auto Spin is paused
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused) {
					mSlotWidget.showPaylines(ClassicSlotsEngine.getInstance().paylinesToBeAnimated);
				} else {
					mSlotWidget.startAnimationOfElementsAfterSpin(ClassicSlotsEngine.getInstance().paylinesToBeAnimated,
																  ClassicSlotsEngine.getInstance().indicesArrayToBeAnimatedInEachPayline);
				}
				// resume a paused Auto Spin after a delay when no dialog is open
				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
						&& DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
					// A paused Auto Spin resumes only if it is still paused and no dialog is open,
					// both when the task is scheduled and again after the 1500 ms delay.
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
									&& DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
								setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive);
								spinButtonClicked();
							}
						}
					}, 1500);
				}
			}

			@Override
			public int getNumberOfHoldsAndNudgesLeft() {
				// Holds and nudges share one counter in UserProfile.
				return UserProfile.getNudgeHoldTotalCount();
			}

			@Override
			public void setReelHeldNumber(int reelNumber) {
				setmReelHeld(reelNumber);
				updateNudgeAndHoldTextView();
			}

			@Override
			public int getReelHeldNumber() {
				return getmReelHeld();
			}

			@Override
			public void removeNudge() {
				mNudgeImageView.setVisibility(View.GONE);
			}

			@Override
			public void addNudge() {
				// A nudge is offered again only when the spin paid nothing, no nudge has been used
				// yet, and no bonus feature was won. The free spins award is not checked here.
				if (mSpinPayoutValue == 0 && ismNudgeUsed() == false && ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin == false
						&& ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin == false) {
					if (getNumberOfHoldsAndNudgesLeft() > 0) {
						mNudgeImageView.setVisibility(View.VISIBLE);
					} else {
						updateNudgeAndHoldTextView();
					}
				}

			}

			@Override
			public void swipedOnReels() {
				spinButtonClicked();
			}

			@Override
			public void checkForHoldAndNudge(int reelNumber) {

				// toggle the hold on the tapped reel when holds and nudges are left
				if (mSlotWidget.getmReelHoldEnabled() && mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
					CustomAudioManager.getInstance().playSoundClip(R.raw.hold_reel_sound);
					// The previous hold view is cleared first, so at most one reel shows as held.
					mSlotWidget.removeReelHeldView();
					if (mSlotsActivityAndSlotWidgetInterface.getNumberOfHoldsAndNudgesLeft() > 0) {
						if (mSlotsActivityAndSlotWidgetInterface.getReelHeldNumber() != reelNumber) {
							mSlotsActivityAndSlotWidgetInterface.removeNudge();
							mSlotWidget.setReelHeldImages(reelNumber, true);
							mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(reelNumber);
						} else {
							mSlotsActivityAndSlotWidgetInterface.addNudge();
							mSlotWidget.setReelHeldImages(reelNumber, false);
							mSlotsActivityAndSlotWidgetInterface.setReelHeldNumber(-1);
						}
					}
				}

			}

			@Override
			public void setHoldToAutoSpinText() {

				// The footer text is skipped only when both free spins and power spins remain. If
				// either count is zero, the text is set.
				if (!(UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem) > 0) || !(UserProfile.getPowerSpinLeftCounter() > 0)) {

					mFooterFragment.setHoldToAutoSpinText();
				}

			}
		};
		mSlotWidget.setmSlotsActivityAndSlotWidgetInterface(mSlotsActivityAndSlotWidgetInterface);
		mSlotWidget.setmPaylinesInfoMap(mPaylinesInfoMap);

		mPayLinesToBeShownImageViewArrayList.clear();
		for (int i = 1; i <= mNumberOfLinesSelected; i++) {
			mPayLinesToBeShownImageViewArrayList.add(i);
		}
		// At this point mPaylinesInfoMap must already be filled in, because the widget is given
		// the same map object.
		mSlotWidget.showPaylines(mPayLinesToBeShownImageViewArrayList);

	}

	/**
	 * The detector is created and a listener is attached here. Sensor registration is done
	 * elsewhere.
	 */
	private void setupShakeDetector() {
		//shake detection
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int shakeValue) {
				// A shake spins only when Auto Spin is neither active nor paused and no spin
				// animation is running. This keeps a shake from starting a second spin on top of
				// one already in progress.
				if (getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive && getmAutoSpinState() != AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused
						&& !mSlotWidget.getIsSpinAnimationActive())
				{
					spinButtonClicked();
				}

			}
		});
	}

}
