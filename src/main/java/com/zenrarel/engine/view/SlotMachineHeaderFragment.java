/*
 * Builds the header strip at the top of a slot machine screen: the menu button, the level progress
 * bar, and the super jackpot panel with its refill timer. onCreateView takes the view model and
 * user profile from the host activity. It then styles the views from the machine UI info for the
 * current slot, defaulting to ORIGINAL and saving it when none is stored. After that it loads the
 * jackpot amount and attaches the header listeners. The jackpot total lives in mJackpotKittyAmount
 * and is written back to the profile each time the timer refills it. The listener fields stay null
 * until setupListeners runs, and enableHeaderButtons attaches whatever they hold at that moment.
 */
package com.zenrarel.engine.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.CustomButton;
import com.zenrarel.engine.customviews.CustomProgressBar;
import com.zenrarel.engine.customviews.TimerTextView;
import com.zenrarel.engine.dataaccess.LabelForMachineInfoInterface;
import com.zenrarel.engine.dataaccess.LabelForSlotItem;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.interfaces.TimerFinishedInterface;
import com.zenrarel.engine.viewmodel.SlotsActivityViewModel;

/**
 * Header fragment shared by all slot machines.
 */
public class SlotMachineHeaderFragment extends Fragment {

    private final String LOG_TAG = SlotMachineHeaderFragment.class
            .getSimpleName();
    private ImageView mMenuButtonImageView;

    private CustomProgressBar mCustomProgressBar;
    private ImageView mRaceValentineHeaderImageView;
    private ImageView mTopViewBackground;

    //SLOT specific header views
    private ImageView mSuperJackpotBgImageView;
    private RelativeLayout mSuperJackpotHolderLayout;
    private TextView mSuperJackpotKittyValueTextView;

    public TimerTextView mSuperJackpotKittyRefreshTimerTextView;
    /**
     * Static, so it holds the button from the most recently created header view for all instances;
     * each onCreateView replaces it.
     */
    public static CustomButton mSuperJackpotUpgradeButton;

    /**
     * Jackpot total on display; seeded in updateSuperJackpotViews and raised by each timer finish.
     */
    private long mJackpotKittyAmount;
    /**
     * Increment used by the latest refill, chosen from the view model by upgrade state.
     */
    private int mKittyAdditionAmt;

    SlotsActivityViewModel mSlotsActivityViewModel;
    UserProfileInterface mUserProfileInterface;
    private long mLastClickedTime = 0;

    /**
     * These listener fields are null until setupListeners assigns them.
     */
    private View.OnClickListener mSuperJackpotUpgradeListener;
    private View.OnClickListener mInfoScreenOnClickListener;
    private View.OnClickListener mInfoButtonOnClickListener;
    private View.OnClickListener mInfoStarOnClickListener;
    private View.OnClickListener mMenuOnClickListener;
    private View.OnClickListener mTournamentOnClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.slot_machine_header_fragment, container, false);

        // Identify viewId of all the basic views which are common in every
        // slot
        mMenuButtonImageView = (ImageView) rootView
                .findViewById(R.id.machine_menu_button);

        // Assumes the host activity is a SlotMachineActivity; the cast throws otherwise.
        mSlotsActivityViewModel = ((SlotMachineActivity) getActivity())
                .getViewModel();
        mUserProfileInterface = mSlotsActivityViewModel
                .getUserProfileInterface();

        // Super Jackpot Views
        mSuperJackpotKittyValueTextView = (TextView) rootView
                .findViewById(R.id.jackpot_kitty_amount_textview);

        mSuperJackpotKittyRefreshTimerTextView = (TimerTextView) rootView
                .findViewById(R.id.jackpot_kitty_timer_textview);

        // Custom Progress Bar
        mCustomProgressBar = (CustomProgressBar) rootView
                .findViewById(R.id.machine_custom_progress_bar);

        // Top Bg Image
        mTopViewBackground = (ImageView) rootView
                .findViewById(R.id.top_view_bg);

        mSuperJackpotBgImageView = (ImageView) rootView
                .findViewById(R.id.super_jackpot_bg);

        mSuperJackpotHolderLayout = (RelativeLayout) rootView
                .findViewById(R.id.super_jackpot_holder_relative_layout);

        // Race Valentine Header Image

        mRaceValentineHeaderImageView = (ImageView) rootView
                .findViewById(R.id.race_valentine_header_imageview);

        //Super Jackpot upgrade button, shown when super jackpot is unlocked but not yet upgraded
        mSuperJackpotUpgradeButton = (CustomButton) rootView.findViewById(R.id.super_jackpot_upgrade_button);

        // This code only ever makes the button visible; it shows while the jackpot is unlocked but
        // not yet upgraded.
        if (!mUserProfileInterface.isSuperjackpotUpgraded() && mUserProfileInterface.isSuperjackpotUnlocked()) {
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }

        ListOfSlots currentSlots = mUserProfileInterface.getCurrentSlots();
        // With no stored slot, ORIGINAL is used and saved so that later reads of the profile agree
        // with what is displayed.
        if (currentSlots == null) {
            currentSlots = ListOfSlots.ORIGINAL;
            mUserProfileInterface
                    .setCurrentSlots(currentSlots);
        }

        // populateViews sets default label text on the jackpot views first, and
        // updateSuperJackpotViews then overwrites the amount text with the real value, so this
        // order matters.
        populateViews(currentSlots);
        updateSuperJackpotViews();
        // Attaches the current listener fields; if setupListeners has not run yet, null listeners
        // are set here.
        enableHeaderButtons();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bar is rebuilt from the profile on every resume with glow off, and glow is switched
        // back on afterwards.
        mCustomProgressBar.setShouldGlow(false);
        initializeAndUpdateCustomProgressBar();
        mCustomProgressBar.setShouldGlow(true);

        if (!mUserProfileInterface.isSuperjackpotUpgraded() && mUserProfileInterface.isSuperjackpotUnlocked()) {
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }

        // getView is non-null here because onCreateView has already returned.
        updateBadgeStatus();
    }

    private void populateViews(ListOfSlots currentSlot) {

        MachineUIInfoInterface mMachineUIInfoInterface = mSlotsActivityViewModel.getMachineUIInfo();

        //MAIN MENU Button
        mMenuButtonImageView.setImageResource(mMachineUIInfoInterface.getMenuButtonImageName());

        //Top View Background
        mTopViewBackground.setImageResource(mMachineUIInfoInterface.getBgImageName());

        // SuperJackpot view
        if (mMachineUIInfoInterface.getmSuperJackpotBackgroundImage() == 0) {
            // A zero resource id means this machine has no jackpot background, so the view is
            // removed from layout instead of showing an empty image.
            mSuperJackpotBgImageView.setVisibility(View.GONE);
        } else {
            mSuperJackpotBgImageView.setImageResource(mMachineUIInfoInterface.getmSuperJackpotBackgroundImage());
        }

        mSuperJackpotHolderLayout.setBackgroundResource(mMachineUIInfoInterface.getSuperJackpotHolderImageName());


        //Label for Jackpot
        LabelForMachineInfoInterface superJackpotKittyValueText = null;
        LabelForMachineInfoInterface superJackpotTimerText = null;
        // Scans the label list by name for the two jackpot labels; if a name appears twice the
        // later entry wins. Both labels must be present, since their fields are read right after
        // the loop.
        int i = 0;
        while (i < mMachineUIInfoInterface.getLabelForSlotItem().size()) {
            if (((LabelForSlotItem) mMachineUIInfoInterface.getLabelForSlotItem().get(i)).getLabelName().equals("superJackpotKittyValueCustomTextView")) {
                superJackpotKittyValueText = (LabelForMachineInfoInterface) mMachineUIInfoInterface.getLabelForSlotItem().get(i);
            }
            if (((LabelForSlotItem) mMachineUIInfoInterface.getLabelForSlotItem().get(i)).getLabelName().equals("superJackpotTimeLeftTimerTextView")) {
                superJackpotTimerText = (LabelForMachineInfoInterface) mMachineUIInfoInterface.getLabelForSlotItem().get(i);
            }
            i++;
        }

        //KittyValue
        mSuperJackpotKittyValueTextView.setText(superJackpotKittyValueText.getDefaultText());
        int[] superJackpotKittyValueTextColor = superJackpotKittyValueText.getFontColorText();
        // Color.argb takes alpha, red, green, blue, so the array is read in that order; {255, 255,
        // 215, 0} gives an opaque gold.
        int superJackpotKittyValueColor = Color.argb(superJackpotKittyValueTextColor[0], superJackpotKittyValueTextColor[1], superJackpotKittyValueTextColor[2], superJackpotKittyValueTextColor[3]);
        mSuperJackpotKittyValueTextView.setTextColor(superJackpotKittyValueColor);
        mSuperJackpotKittyValueTextView.setTextSize(superJackpotKittyValueText.getFontSize());

        //Timer
        mSuperJackpotKittyRefreshTimerTextView.setText(superJackpotTimerText.getDefaultText());
        int[] superJackpotTimerColor = superJackpotTimerText.getFontColorText();
        int superJackpotTextColor = Color.argb(superJackpotTimerColor[0], superJackpotTimerColor[1], superJackpotTimerColor[2], superJackpotTimerColor[3]);
        mSuperJackpotKittyRefreshTimerTextView.setTextColor(superJackpotTextColor);
        mSuperJackpotKittyRefreshTimerTextView.setTextSize(superJackpotTimerText.getFontSize());

        // Valentine and Race clear the top background and show the machine background in the
        // separate header image instead. They also apply custom fonts and reskin all five progress
        // bar images.
        if (currentSlot == ListOfSlots.VALENTINE || currentSlot == ListOfSlots.RACE) {
            mTopViewBackground.setImageResource(0);
            mRaceValentineHeaderImageView.setImageResource(mMachineUIInfoInterface.getBgImageName());
            mSuperJackpotKittyValueTextView.setTypeface(getTypeFace(superJackpotKittyValueText.getFontName()));
            mSuperJackpotKittyRefreshTimerTextView.setTypeface(getTypeFace(superJackpotTimerText.getFontName()));

            //Custom progress bar initialization
            mCustomProgressBar.setmProgressBarStarImage
                    (mMachineUIInfoInterface.getLevelProgressBarStarImageName());
            mCustomProgressBar.setmProgressBarInfoButtonImage
                    (mMachineUIInfoInterface.getLevelProgressBarInfoButtonImageName());
            mCustomProgressBar.setmProgressBarHolderImage
                    (mMachineUIInfoInterface.getLevelProgressBarHolderImageName());
            mCustomProgressBar.setmProgressBarTrackerImage
                    (mMachineUIInfoInterface.getLevelProgressBarTrackerImageName());
            mCustomProgressBar.setmProgressbarProgressImage
                    (mMachineUIInfoInterface.getLevelProgressBarProgressImageName());

            // The top background is then set to a fixed per-theme drawable; only Valentine also
            // turns the level text white.
            if (currentSlot == ListOfSlots.VALENTINE) {
                mCustomProgressBar.setmCurrentLevelTextViewColor(getResources().getColor(R.color.white));
                mTopViewBackground.setImageResource(R.drawable.classic_slot_machine_valentine_bg);
            } else if (currentSlot == ListOfSlots.RACE) {
                mTopViewBackground.setImageResource(R.drawable.classic_slot_machine_race_bg);
            }
        }

        // Farm Town moves the background like Valentine and Race but keeps the default fonts and
        // progress bar images.
        if (currentSlot == ListOfSlots.FARM_TOWN) {
            mTopViewBackground.setImageResource(0);
            mRaceValentineHeaderImageView.setImageResource(mMachineUIInfoInterface.getBgImageName());
        }
    }

    /**
     * Loads the jackpot total and starts the refill countdown; each finish adds to the total,
     * saves it and restarts the countdown with the same interval.
     */
    public void updateSuperJackpotViews() {

        if (!mUserProfileInterface.isSuperjackpotUpgraded() && mUserProfileInterface.isSuperjackpotUnlocked()) {
            mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
        }

        mJackpotKittyAmount = mUserProfileInterface.getSuperJackpotValue();

        // Zero is treated as no stored value, and the start amount then depends on upgrade state.
        // For example, a profile that is not upgraded starts from the initial kitty amount.
        if (mJackpotKittyAmount == 0) {

            if(!mUserProfileInterface.isSuperjackpotUpgraded())
                mJackpotKittyAmount = mSlotsActivityViewModel.getmSuperJackpotInitialKittyAmt();
            else
                mJackpotKittyAmount = mSlotsActivityViewModel.getmSuperJackpotUpgradedIntialKittyAmt();

            mUserProfileInterface.setSuperJackpotValue(mJackpotKittyAmount);
            mUserProfileInterface.setIsSuperjackpotUpgraded(false);
        }

        // The number is followed by " gems", so 500 becomes "500 gems".
        mSuperJackpotKittyValueTextView.setText(mJackpotKittyAmount + " gems");

        mSuperJackpotKittyRefreshTimerTextView
                .setmStartTime(mSlotsActivityViewModel
                        .getmTimeIntervalBetweenKittyAddition());

        mSuperJackpotKittyRefreshTimerTextView
                .setmTimerFinishedListener(new TimerFinishedInterface() {

                    @Override
                    public void onTick(long tickTime) {
                    }

                    @Override
                    public void onFinished() {
                        // After certain Amount of time Kitty will be added to the Jackpot Amount
                        if (!mUserProfileInterface.isSuperjackpotUpgraded()) {
                            mKittyAdditionAmt = mSlotsActivityViewModel.getmSuperJackpotKittyAdditionAmt();
                        } else {
                            mKittyAdditionAmt = mSlotsActivityViewModel.getmSuperJackpotUpgradedAdditionAmt();
                        }
                        // A total of 500 with an addition of 20 gives 520, which is shown and
                        // saved at once so a restart keeps it.
                        mJackpotKittyAmount += mKittyAdditionAmt;
                        mSuperJackpotKittyValueTextView.setText(mJackpotKittyAmount
                                + " gems");

                        // Persist the new jackpot value
                        mUserProfileInterface.setSuperJackpotValue(mJackpotKittyAmount);

                        // Once This Timer Finish again start the new Timer for another kitty addition
                        mSuperJackpotKittyRefreshTimerTextView.setmStartTime(mSlotsActivityViewModel.getmTimeIntervalBetweenKittyAddition());
                    }
                });
    }

    /**
     * Fits the bar to the current level's XP range and registers itself to run again once a
     * level-up progress animation finishes.
     */
    public void initializeAndUpdateCustomProgressBar() {
        // Initialize CustomProgressBar with the current level and XP range
        if (mUserProfileInterface.getUserCurrentLevel() == 0) {
            // Level 0 is treated as unset and stored as level 1 before being read back.
            mUserProfileInterface.setUserCurrentLevel(1);
        }
        int mCurrentLevel = mUserProfileInterface.getUserCurrentLevel();
        long mUserCurrentXP = mUserProfileInterface.getUsersXP();
        long mLevelStartXP = mSlotsActivityViewModel.
                getXpRequiredForCurrentLevel();
        long mLevelEndXP = mSlotsActivityViewModel
                .getXpRequiredForNextLevel();

        mCustomProgressBar.setmCurrentLevel(mCurrentLevel);
        // The bar counts only XP inside the current level. With level start 1000, next level 1500
        // and user XP 1200, max is 500 and progress is 200.
        mCustomProgressBar.setmMax((int) mLevelEndXP - (int) mLevelStartXP);
        mCustomProgressBar.setmProgress((int) mUserCurrentXP
                - (int) mLevelStartXP);

        mCustomProgressBar
                .setmOnProgressFinishedListener(new CustomProgressBar.OnProgressFinishedListener() {
                    @Override
                    public void afterProgressFinished() {

                        // After the progress is finished and level is upgraded reinitialize custom progress bar
                        initializeAndUpdateCustomProgressBar();
                    }
                });

        mCustomProgressBar.setOnClickListener(mInfoScreenOnClickListener);
        mCustomProgressBar
                .setOnInfoButtonClickListener(mInfoButtonOnClickListener);
        // The star gets a do-nothing listener here, so after onResume a star click does nothing
        // until enableHeaderButtons sets mInfoStarOnClickListener again.
        mCustomProgressBar
                .setOnLevelStarImageViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    public android.graphics.Typeface getTypeFace(String typeFaceName) {
        // A name of "Bold" loads fonts/Bold.otf from the app assets.
        String tempFontPath = "fonts/" + typeFaceName + ".otf";
        android.graphics.Typeface currentTypeFace = android.graphics.Typeface
                .createFromAsset(getActivity().getAssets(), tempFontPath);
        return currentTypeFace;
    }

    /**
     * Dims the menu button and progress bar to 70% opacity, tints the upgrade button background
     * with a SRC_ATOP filter, and detaches every header click listener. enableHeaderButtons
     * reverses each of these steps.
     */
    public void disableHeaderButtons() {
        mMenuButtonImageView.setAlpha(0.7f);
        mCustomProgressBar.setAlpha(0.7f);
        mSuperJackpotUpgradeButton.getBackground().setColorFilter(0x88000000, PorterDuff.Mode.SRC_ATOP);
        mMenuButtonImageView.setOnClickListener(null);
        mCustomProgressBar.setOnClickListener(null);
        mCustomProgressBar
                .setOnInfoButtonClickListener(null);
        mCustomProgressBar
                .setOnLevelStarImageViewClickListener(null);
        mSuperJackpotUpgradeButton.setOnClickListener(null);
    }

    /**
     * Restores full opacity, clears the tint and reattaches the stored listeners, so
     * setupListeners must run first for clicks to respond.
     */
    public void enableHeaderButtons() {
        mMenuButtonImageView.setAlpha(1f);
        mCustomProgressBar.setAlpha(1f);
        mSuperJackpotUpgradeButton.getBackground().clearColorFilter();
        mMenuButtonImageView.setOnClickListener(mMenuOnClickListener);
        mCustomProgressBar.setOnClickListener(mInfoScreenOnClickListener);
        mCustomProgressBar
                .setOnInfoButtonClickListener(mInfoButtonOnClickListener);
        mCustomProgressBar
                .setOnLevelStarImageViewClickListener(mInfoStarOnClickListener);
        mSuperJackpotUpgradeButton.setOnClickListener(mSuperJackpotUpgradeListener);
    }

    /**
     * Builds the five header click listeners; each plays the click sound and then opens its dialog
     * through the view model. The progress bar, info button and star all open the level info
     * dialog.
     */
    public void setupListeners() {

        mMenuOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showMenuDialog(getActivity());
            }
        };

        mInfoScreenOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showLevelInfoDialog(getActivity());
            }
        };

        mInfoButtonOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showLevelInfoDialog(getActivity());
            }
        };

        mInfoStarOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showLevelInfoDialog(getActivity());
            }
        };

        mSuperJackpotUpgradeListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mSlotsActivityViewModel.playSoundClip(R.raw.normal_click_sound);
                mSlotsActivityViewModel.showSuperJackpotUpgradePopup(getActivity());
            }
        };
    }

    /**
     * Shows or hides the menu badge from the view model flag. It calls getView, so it is valid
     * only after onCreateView.
     */
    public void updateBadgeStatus() {
        if (((SlotMachineActivity) getActivity()).getViewModel()
                .isMenuBadgeToBeShown()) {
            getView().findViewById(R.id.menu_badge).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
        }

    }

}
