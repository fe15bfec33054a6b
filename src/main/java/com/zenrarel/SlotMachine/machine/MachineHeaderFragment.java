/*
 * Builds the header strip above a slot machine: menu button, level progress bar, super-jackpot
 * kitty amount with its refill timer, and an upgrade button. onCreateView inflates the layout,
 * themes it from the hosting activity's MachineUIInfo and the current slot set, starts the kitty
 * timer and attaches click listeners. Those listeners are held in fields that only setupListeners
 * fills, so enableHeaderButtons attaches null (no-op) listeners if setupListeners has not run
 * first. The kitty amount lives in UserProfile and grows on each timer cycle, while the progress
 * bar reads level XP bounds from the Room database.
 */
package com.zenrarel.SlotMachine.machine;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ConfigSingleton.MachineUIInfo;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.BadgeCoordinatorInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.newjsonmanager.TimerFinishedInterface;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomProgressBar;
import com.zenrarel.SlotMachine.util.views.TimerTextView;

public class MachineHeaderFragment extends Fragment {
    private ImageView mMenuButtonImageView;
    /**
     * In-memory copy of the kitty, seeded from UserProfile and written back each time the timer
     * adds to it.
     */
    private long mJackpotKittyAmount;
    private int mKittyAdditionAmt;
    private TextView mSuperJackpotKittyValueTextView;
    public TimerTextView mSuperJackpotKittyRefreshTimerTextView;
    private CustomProgressBar mCustomProgressBar;
    private ImageView mRaceValentineHeaderImageView;
    private ImageView mTopViewBackground;
    private ImageView mSuperJackpotBgImageView;
    private RelativeLayout mSuperJackpotHolderLayout;
    /**
     * elapsedRealtime of the last accepted tournament click; starting at 0 lets the first click
     * through once the device has been up longer than a second.
     */
    private long mLastClickedTime = 0;
    private AchievementsUIInterface mAchievementsUIInterface;
    private final String LOG_TAG = MachineHeaderFragment.class.getSimpleName();

    /**
     * These listener fields stay null until setupListeners runs.
     */
    private View.OnClickListener mMenuOnClickListener;
    private View.OnClickListener mTournamentOnClickListener;
    private View.OnClickListener mInfoScreenOnClickListener;
    private View.OnClickListener mInfoButtonOnClickListener;
    private View.OnClickListener mInfoStarOnClickListener;
    private View.OnClickListener mSuperJackpotUpgradeListener;
    /**
     * Static, so every instance and any other class share the button found by the most recently
     * created view.
     */
    public static CustomButton mSuperJackpotUpgradeButton;
    /**
     * Assigned in onCreateView; initializeAndUpdateCustomProgressBar needs it, which the lifecycle
     * satisfies because onResume follows onCreateView.
     */
    RoomAccessor roomAccessor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.machine_header_fragment, container, false);
        mMenuButtonImageView = (ImageView) v.findViewById(R.id.machine_menu_button);
         roomAccessor = RoomAccessor.getInstance(getContext());

        mSuperJackpotKittyValueTextView = (TextView) v.findViewById(R.id.jackpot_kitty_amount_textview);
        mSuperJackpotKittyRefreshTimerTextView = (TimerTextView) v.findViewById(R.id.jackpot_kitty_timer_textview);
        mCustomProgressBar = (CustomProgressBar) v.findViewById(R.id.machine_custom_progress_bar);

        mTopViewBackground = (ImageView) v.findViewById(R.id.top_view_bg);
        mSuperJackpotBgImageView = (ImageView) v.findViewById(R.id.super_jackpot_bg);
        mSuperJackpotHolderLayout = (RelativeLayout) v.findViewById(R.id.super_jackpot_holder_relative_layout);
        mRaceValentineHeaderImageView = (ImageView) v.findViewById(R.id.race_valentine_header_imageview);

        mSuperJackpotUpgradeButton = (CustomButton) v.findViewById(R.id.super_jackpot_upgrade_button);
        // The button is shown only when the super jackpot is unlocked and not yet upgraded;
        // nothing here hides it again, so once shown it stays visible for this view.
        if (UserProfile.isSuperjackpotUpgraded() || !UserProfile.isSuperjackpotUnlocked()) {
            // Already upgraded or still locked, so no need to show superjackpot upgrade button.
        } else {
            // Show superjackpot upgrade button
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }

        ListOfSlots currentSlots = UserProfile.getCurrentSlots();
        // A missing slot selection falls back to ORIGINAL and is saved, so later reads of
        // UserProfile agree with what the header shows.
        if (currentSlots == null) {
            currentSlots = ListOfSlots.ORIGINAL;
            UserProfile.setCurrentSlots(currentSlots);
        }
        // populateViews writes the label's default text first, then updateSuperJackpotViews
        // overwrites the kitty text with the real amount.
        populateViews(currentSlots);
        updateSuperJackpotViews();
        enableHeaderButtons();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCustomProgressBar.setShouldGlow(false);
        // Re-reading level and XP on every resume lets XP earned while paused show on the bar.
        initializeAndUpdateCustomProgressBar();
        mCustomProgressBar.setShouldGlow(true);

        // Repeated here so the upgrade button appears if the jackpot was unlocked while the
        // fragment was paused.
        if (UserProfile.isSuperjackpotUpgraded() || !UserProfile.isSuperjackpotUnlocked()) {
            // Already upgraded or still locked, so no need to show superjackpot upgrade button.
        } else {
            // Show superjackpot upgrade button
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the machine's theme: header images, the two jackpot labels' text, colour and size,
     * and, for themed slot sets, fonts and progress bar skins.
     */
    private void populateViews(ListOfSlots currentSlots) {
        MachineUIInfo uiInfo;
        // The host must be SlotsActivity or SlotMultiPlayer; any other activity fails the cast
        // with a ClassCastException.
        if (getActivity() instanceof SlotsActivity) {
            uiInfo = ((SlotsActivity) getActivity()).getMachineUIInfo();
        } else {
            uiInfo = ((SlotMultiPlayer) getActivity()).getMachineUIInfo();
        }
        mMenuButtonImageView.setImageResource(uiInfo.getmMenuButtonImage());

        mTopViewBackground.setImageResource(uiInfo.getmHeaderBackgroundImage());

        // A resource id of 0 means the machine has no super-jackpot background, so the view is
        // removed from layout instead of showing nothing.
        if (uiInfo.getmSuperJackpotBackgroundImage() == 0) {
            mSuperJackpotBgImageView.setVisibility(View.GONE);
        } else {
            mSuperJackpotBgImageView.setImageResource(uiInfo.getmSuperJackpotBackgroundImage());
        }

        mSuperJackpotHolderLayout.setBackgroundResource(uiInfo.getmSuperJackpotHolderImage());

        MachineUIInfo.AllMachinesLabel kittyName = null;
        MachineUIInfo.AllMachinesLabel timerName = null;

        // Picks the two labels by exact name; with duplicates the last match wins, and if either
        // is missing its variable stays null and the lines below throw a NullPointerException.
        for (int i = 0; i < uiInfo.getLabelInfoArrayList().size(); i++) {
            if (uiInfo.getLabelInfoArrayList().get(i).getLabelName().equals("superJackpotKittyValueCustomTextView")) {
                kittyName = uiInfo.getLabelInfoArrayList().get(i);
            }
            if (uiInfo.getLabelInfoArrayList().get(i).getLabelName().equals("superJackpotTimeLeftTimerTextView")) {
                timerName = uiInfo.getLabelInfoArrayList().get(i);
            }
        }

        mSuperJackpotKittyValueTextView.setText(kittyName.getDefaultText());
        // The colour array is ordered alpha, red, green, blue; for example {255, 255, 0, 0} gives
        // opaque red, 0xFFFF0000.
        int alphaKitty = kittyName.getFontColorText()[0];
        int red = kittyName.getFontColorText()[1];
        int green = kittyName.getFontColorText()[2];
        int blue = kittyName.getFontColorText()[3];
        int fontColor = Color.argb(alphaKitty, red, green, blue);
        mSuperJackpotKittyValueTextView.setTextColor(fontColor);
        // setTextSize(float) takes scaled pixels (sp).
        mSuperJackpotKittyValueTextView.setTextSize(kittyName.getFontSize());

        mSuperJackpotKittyRefreshTimerTextView.setText(timerName.getDefaultText());
        int alphaTimer = timerName.getFontColorText()[0];
        int redTimer = timerName.getFontColorText()[1];
        int greenTimer = timerName.getFontColorText()[2];
        int blueTimer = timerName.getFontColorText()[3];
        int fontColorTimer = Color.argb(alphaTimer, redTimer, greenTimer, blueTimer);
        mSuperJackpotKittyRefreshTimerTextView.setTextColor(fontColorTimer);
        mSuperJackpotKittyRefreshTimerTextView.setTextSize(timerName.getFontSize());

        // VALENTINE and RACE move the header art into its own image view, load custom fonts and
        // reskin the progress bar, then set a dedicated top background drawable.
        if (currentSlots == ListOfSlots.VALENTINE || currentSlots == ListOfSlots.RACE) {
            mTopViewBackground.setImageResource(0);
            mRaceValentineHeaderImageView.setImageResource(uiInfo.getmHeaderBackgroundImage());
            mSuperJackpotKittyValueTextView.setTypeface(getTypeFace(kittyName.getFontName()));
            mSuperJackpotKittyRefreshTimerTextView.setTypeface(getTypeFace(timerName.getFontName()));

            mCustomProgressBar.setmProgressBarStarImage(uiInfo.getmLevelProgressbarUI().getmCustomProgressbarStarImage());
            mCustomProgressBar.setmProgressBarInfoButtonImage(uiInfo.getmLevelProgressbarUI().getmCustomProgressbarInfoButton());
            mCustomProgressBar.setmProgressBarHolderImage(uiInfo.getmLevelProgressbarUI().getmCustomProgressbarHolderImage());
            mCustomProgressBar.setmProgressBarTrackerImage(uiInfo.getmLevelProgressbarUI().getmCustomProgressbarTrackImage());
            mCustomProgressBar.setmProgressbarProgressImage(uiInfo.getmLevelProgressbarUI().getmCustomProgressbarProgressImage());
            if (currentSlots == ListOfSlots.VALENTINE) {
                // White level text is applied only for VALENTINE; RACE keeps the bar's default
                // colour.
                mCustomProgressBar.setmCurrentLevelTextViewColor(getResources().getColor(R.color.white));
                mTopViewBackground.setImageResource(R.drawable.classic_slot_machine_valentine_bg);
            } else if (currentSlots == ListOfSlots.RACE) {
                mTopViewBackground.setImageResource(R.drawable.classic_slot_machine_race_bg);
            }
        }
        // FARM_TOWN moves the header art the same way but keeps the default fonts and progress bar
        // skin.
        if (currentSlots == ListOfSlots.FARM_TOWN) {
            mTopViewBackground.setImageResource(0);
            mRaceValentineHeaderImageView.setImageResource(uiInfo.getmHeaderBackgroundImage());
        }
    }

    /**
     * Shows the current kitty and arms a repeating timer that adds to it; the amount is saved to
     * UserProfile on each addition, so it survives leaving the screen.
     */
    public void updateSuperJackpotViews() {
        if (UserProfile.isSuperjackpotUpgraded() || !UserProfile.isSuperjackpotUnlocked()) {
            // Already upgraded or still locked, so no need to show superjackpot upgrade button.
        } else {
            // Show superjackpot upgrade button
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }
        //Calculating Jackpot Kitty
        mJackpotKittyAmount = UserProfile.getSuperJackpotValue();
        // A stored value of 0 is treated as never set: it is seeded from the normal or upgraded
        // initial amount by the upgraded flag, then the flag is saved as false, so later additions
        // use the normal amount.
        if (mJackpotKittyAmount == 0) {
            if (!UserProfile.isSuperjackpotUpgraded()) {
                mJackpotKittyAmount = ConfigSingleton.getInstance().getmSuperJackpotInitialKittyAmt();
            } else {
                mJackpotKittyAmount = ConfigSingleton.getInstance().getmSuperJackpotUpgradedIntialKittyAmt();
            }
            UserProfile.setSuperJackpotValue(mJackpotKittyAmount);
            UserProfile.setIsSuperjackpotUpgraded(false);
        }
        mSuperJackpotKittyValueTextView.setText(mJackpotKittyAmount + " gems");

        //Calculating Jackpot Timer
        mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
        mSuperJackpotKittyRefreshTimerTextView.setmTimerFinishedListener(new TimerFinishedInterface() {
            @Override
            public void onTick(long finishedTime) {
            }

            @Override
            public void onFinished() {
                if (!UserProfile.isSuperjackpotUpgraded()) {
                    mKittyAdditionAmt = ConfigSingleton.getInstance().getmSuperJackpotKittyAdditionAmt();
                } else {
                    mKittyAdditionAmt = ConfigSingleton.getInstance().getmSuperJackpotUpgradedAdditionAmt();
                }
                // For example, a kitty of 1000 with an addition amount of 50 becomes 1050, is
                // shown as "1050 gems" and saved.
                mJackpotKittyAmount = mJackpotKittyAmount + mKittyAdditionAmt;
                mSuperJackpotKittyValueTextView.setText(mJackpotKittyAmount + " gems");
                UserProfile.setSuperJackpotValue(mJackpotKittyAmount);
                // Restarting the timer from inside its own finish callback is what makes additions
                // repeat; without it the kitty would grow only once.
                mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
            }
        });

    }

    /**
     * Scales the bar so it spans from the current level's minimum XP to the next level's minimum
     * XP, and positions the user's XP inside that range.
     */
    public void initializeAndUpdateCustomProgressBar() {
        // Level 0 is treated as unset and saved as 1, because level rows are fetched by level
        // number.
        if (UserProfile.getUserCurrentLevel() == 0) {
            UserProfile.setUserCurrentLevel(1);
        }
        int currentLevel = UserProfile.getUserCurrentLevel();
        long userXP = UserProfile.getUsersXP();
        long minXP = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(currentLevel).getMinXp();
        // The level row for currentLevel + 1; at the highest stored level, that level's own row.
        long nextLevelXP = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(Math.min(currentLevel + 1, roomAccessor.getDb().getLevelInfoDao().getCount())).getMinXp();

        mCustomProgressBar.setmCurrentLevel(currentLevel);
        // Example: level min 1000, next level min 2500, user XP 1800 gives max 1500 and progress
        // 800; at the highest stored level both bounds come from the same row, so max is 0. Each
        // long is cast to int before subtracting, so values past the int range wrap.
        mCustomProgressBar.setmMax((int) nextLevelXP - (int) minXP);
        mCustomProgressBar.setmProgress((int) userXP - (int) minXP);
        // When the bar fills, this method runs again and re-reads level and XP, so the bar
        // rescales if the level has advanced.
        mCustomProgressBar.setmOnProgressFinishedListener(new CustomProgressBar.OnProgressFinishedListener() {
            @Override
            public void afterProgressFinished() {
                initializeAndUpdateCustomProgressBar();
            }
        });
        mCustomProgressBar.setOnClickListener(mInfoScreenOnClickListener);
        mCustomProgressBar.setOnInfoButtonClickListener(mInfoButtonOnClickListener);
        // This inline listener shows the level dialog without a click sound; enableHeaderButtons
        // replaces it with mInfoStarOnClickListener.
        mCustomProgressBar.setOnLevelStarImageViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.getInstance().getLevelInfoDialog(getActivity()).show();
            }
        });
    }

    /**
     * Loads "fonts/<name>.otf" from the app assets, e.g. "Title" becomes "fonts/Title.otf";
     * createFromAsset throws a RuntimeException when the file is absent.
     */
    public Typeface getTypeFace(String fontName) {
        String fontForTheme = "fonts/" + fontName + ".otf";
        return Typeface.createFromAsset(getActivity().getAssets(), fontForTheme);
    }

    public void disableHeaderButtons() {
        // 0x88000000 is black at alpha 0x88 (136 of 255, about 53%); SRC_ATOP darkens only the
        // button's drawn pixels.
        int disabledFilterColor = 0x88000000;
        mMenuButtonImageView.setAlpha(0.7f);
        mCustomProgressBar.setAlpha(0.7f);
        mSuperJackpotUpgradeButton.getBackground().setColorFilter(disabledFilterColor, PorterDuff.Mode.SRC_ATOP);

        // Clearing the listeners is what actually disables the controls; the alpha and tint are
        // only visual, and enableHeaderButtons restores the listeners from the fields.
        mMenuButtonImageView.setOnClickListener(null);
        mCustomProgressBar.setOnClickListener(null);
        mCustomProgressBar.setOnInfoButtonClickListener(null);
        mCustomProgressBar.setOnLevelStarImageViewClickListener(null);
        mSuperJackpotUpgradeButton.setOnClickListener(null);
    }

    /**
     * Reverses disableHeaderButtons, re-attaching whatever the listener fields currently hold.
     */
    public void enableHeaderButtons() {
        mMenuButtonImageView.setAlpha(1.0f);
        mCustomProgressBar.setAlpha(1.0f);
        mSuperJackpotUpgradeButton.getBackground().clearColorFilter();

        mMenuButtonImageView.setOnClickListener(mMenuOnClickListener);
        mCustomProgressBar.setOnClickListener(mInfoScreenOnClickListener);
        mCustomProgressBar.setOnInfoButtonClickListener(mInfoButtonOnClickListener);
        mCustomProgressBar.setOnLevelStarImageViewClickListener(mInfoStarOnClickListener);
        mSuperJackpotUpgradeButton.setOnClickListener(mSuperJackpotUpgradeListener);
    }

    /**
     * Creates every header click handler; it must run before enableHeaderButtons for the buttons
     * to respond.
     */
    public void setupListeners() {
        mMenuOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMenu, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kMenuClickedPositionSlotScreen);
                // The badge interface reports false, so the menu opened from the machine shows no
                // badges and ignores badge clicks.
                DialogManager.getInstance().getMenuDialog(getActivity(), mAchievementsUIInterface, new BadgeCoordinatorInterface() {
                    @Override
                    public void badgeItemClicked() {
                        // We don't want to do anything here
                    }

                    @Override
                    public boolean areBadgesToBeShown() {
                        return false;
                    }
                }).show();
            }
        };

        mTournamentOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTournament, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kTournamentPostionSlotScreen);
                // Clicks within 1000 ms of the last accepted one are dropped, though the analytics
                // event above has already been sent for them.
                if (SystemClock.elapsedRealtime() - mLastClickedTime < 1000) {
                    return;
                }

                mLastClickedTime = SystemClock.elapsedRealtime();
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The only action taken is a toast when a multiplayer session is running;
                // otherwise the click just plays the sound.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    Toast.makeText(getActivity(), "Already Inside tournament", Toast.LENGTH_LONG).show();
                }
            }
        };

        mInfoScreenOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getLevelInfoDialog(getActivity()).show();
            }
        };

        mInfoButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getLevelInfoDialog(getActivity()).show();
            }
        };

        mInfoStarOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getLevelInfoDialog(getActivity()).show();
            }
        };

        mSuperJackpotUpgradeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameSuperJackPot, AnalyticsManager.kSuperJackpotEventTypeKey, AnalyticsManager.kSuperJackpotEventTypeUpgrade);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getSuperJackpotUpgradePopup(getActivity()).show();
            }
        };
    }

    /**
     * The menu listener reads this field when clicked, so the interface may be set at any time
     * before the menu is opened.
     */
    public AchievementsUIInterface getmAchievementsUIInterface() {
        return mAchievementsUIInterface;
    }

    public void setmAchievementsUIInterface(AchievementsUIInterface mAchievementsUIInterface) {
        this.mAchievementsUIInterface = mAchievementsUIInterface;
    }
}
