/*
 * Builds and drives a full-screen daily bonus dialog for a seven-day reward cycle, where the
 * caller passes the 1-based day number. displayDailyBonusDialog inflates the layout, binds its
 * views, groups the first four days' views into index-aligned lists, fills in their amounts from
 * the config singleton, then highlights today. On days one to four, the day's first gift box is
 * shown and offered at once. On the other days the user taps the day's box, which plays an opening
 * animation and swaps in a box drawn at random by weight. The collect button credits the chosen
 * box, advances the profile's bonus counter, marks today as awarded and closes the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.dailyBonus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.Random;

public class DailyBonusDialogManager {
    Context context;
    Dialog mDailyBonusDialog;
    View mDailyBonusDialogView;
    /**
     * 1-based position in the bonus cycle; every config lookup uses index dayNumberForBonus - 1,
     * so day 1 reads entry 0. Values 1 to 4 take the plain-day path, 5 and 6 have their own
     * branches, and any other value takes the day-seven branch.
     */
    int dayNumberForBonus;
    /**
     * The four lists below are index-aligned by createArrayListOfViews: index 0 holds day one's
     * view and index 3 holds day four's, so index day - 1 finds the right view.
     */
    ArrayList<CustomTextView> mWinningsUptoDayFourArrayList = new ArrayList<>();
    ArrayList<TextView> mDayNumberTextViewArrayList = new ArrayList<>();
    ArrayList<ImageView> mBackgroundDisabledImageViewArrayList = new ArrayList<>();
    ArrayList<LinearLayout> mLinearLayoutArrayList = new ArrayList<>();
    /**
     * The reward the collect button credits. updateViewAccordingToDayNumber sets it to the day's
     * first box; on special days the gift tap replaces it with a weighted random box.
     */
    ConfigSingleton.DailyBonusInfo.GiftBox mDailyBonusGiftBoxToBeRewarded;
    LinearLayout mCoinsLayout;
    LinearLayout mChipsLayout;
    RelativeLayout mSpecialBonusRelativeLayout;

    //All the ImageViews having Day Number and Gift Icon
    ImageView mDayOneBackgroundDisabledImageView;
    TextView mDayOneTextView;
    ImageView mDayOneGiftIconImageView;
    ImageView mDayTwoBackgroundDisabledImageView;
    TextView mDayTwoTextView;
    ImageView mDayTwoGiftIconImageView;
    ImageView mDayThreeBackgroundDisabledImageView;
    TextView mDayThreeTextView;
    ImageView mDayThreeGiftIconImageView;
    ImageView mDayFourBackgroundDisabledImageView;
    TextView mDayFourTextView;
    ImageView mDayFourGiftIconImageView;

    //All the LinearLayouts
    LinearLayout mDayOneLinearLayout;
    LinearLayout mDayTwoLinearLayout;
    LinearLayout mDayThreeLinearLayout;
    LinearLayout mDayFourLinearLayout;

    RelativeLayout mDayFiveRelativeLayout;
    RelativeLayout mDaySixRelativeLayout;
    RelativeLayout mDaySevenRelativeLayout;

    //ImageViews for all the gift boxes
    ImageView mDayFiveGiftImageView;
    ImageView mDaySixGiftImageView;
    ImageView mDaySevenGiftImageView;

    LinearLayout mTodaysBonusLinearLayout;
    LinearLayout mTodaysBonusAlternativeLinearLayout;
    ImageView mTodaysWinningsImageView;
    ImageView mTodaysBonusAlternativeImageView;

    ImageView mSpecialGiftBoxImageView;

    //TextView for tap a gift box
    TextView mTapAGiftBoxTextView;

    //All the TextViews
    CustomTextView mDayOneWinningsCustomTextView;
    CustomTextView mDayTwoWinningsCustomTextView;
    CustomTextView mDayThreeWinningsCustomTextView;
    CustomTextView mDayFourWinningsCustomTextView;

    //Todays Winnings TextFields
    CustomTextView mTodaysWinningsTextView;
    CustomTextView mTodaysBonusAlternativeWinningsTextView;

    CustomTextView mChipsWinningsTextView;
    CustomTextView mCoinsWinningsTextView;
    CustomButton mCollectButton;

    /**
     * Shared by the day five, six and seven layouts, but updateViewAccordingToDayNumber attaches
     * it only to today's layout.
     */
    View.OnClickListener mSpecialGiftOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Detaching the listener on the first tap means a second tap cannot restart the
            // animation or draw another random box.
            v.setOnClickListener(null);
            mSpecialBonusRelativeLayout.setVisibility(View.VISIBLE);
            // Picks the opening animation colour by day: 5 is yellow, 6 is green, and every other
            // day falls through to blue.
            if (dayNumberForBonus == 5) {
                mSpecialGiftBoxImageView.setBackgroundResource(R.drawable.daily_bonus_yellow_gift_box_opening_frame_animation);
            } else if (dayNumberForBonus == 6) {
                mSpecialGiftBoxImageView.setBackgroundResource(R.drawable.daily_bonus_green_gift_box_opening_frame_animation);
            } else {
                mSpecialGiftBoxImageView.setBackgroundResource(R.drawable.daily_bonus_blue_gift_box_opening_frame_animation);
            }
            // Overwrites the default first box set earlier, so the random draw happens once, at
            // tap time, before the reveal below.
            mDailyBonusGiftBoxToBeRewarded = getSpecialGiftBoxForLastThreeDays();

            //Initially hiding both TextFields
            mChipsLayout.setVisibility(View.GONE);
            mCoinsLayout.setVisibility(View.GONE);

            // The collect button shows straight away, not after the delay, and the random box is
            // already stored, so collecting before the reveal still credits the drawn box.
            mCollectButton.setVisibility(View.VISIBLE);

            ((AnimationDrawable) mSpecialGiftBoxImageView.getBackground()).start();
            // Reveals the amounts 1000 ms after the tap, on the thread that created the Handler,
            // which is the UI thread that handled the click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTapAGiftBoxTextView.setVisibility(View.GONE);
                    mTodaysBonusLinearLayout.setVisibility(View.VISIBLE);
                    // Three cases. If both amounts are nonzero, chips go on the main row and coins
                    // on the alternative row. Otherwise, chips only if chips is nonzero, or else
                    // coins only. A box with zero of both falls into the coins branch and shows
                    // "0" coins.
                    if (mDailyBonusGiftBoxToBeRewarded.getChips() != 0 && mDailyBonusGiftBoxToBeRewarded.getCoins() != 0) {
                        mChipsLayout.setVisibility(View.VISIBLE);
                        mChipsWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getChips());
                        mCoinsLayout.setVisibility(View.VISIBLE);
                        mCoinsWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getCoins());
                        mTodaysBonusAlternativeLinearLayout.setVisibility(View.VISIBLE);
                        mTodaysBonusAlternativeWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getCoins());
                        mTodaysBonusAlternativeImageView.setImageResource(R.drawable.coins);
                        mTodaysWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getChips());
                        mTodaysWinningsImageView.setImageResource(R.drawable.chips);
                    } else if (mDailyBonusGiftBoxToBeRewarded.getChips() != 0) {
                        mChipsLayout.setVisibility(View.VISIBLE);
                        mChipsWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getChips());
                        // INVISIBLE, unlike GONE, keeps the empty coins row's space in the layout,
                        // so the chips row does not shift position.
                        mCoinsLayout.setVisibility(View.INVISIBLE);
                        mCoinsWinningsTextView.setText("");
                        mTodaysWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getChips());
                        mTodaysWinningsImageView.setImageResource(R.drawable.chips);
                    } else {
                        mCoinsLayout.setVisibility(View.VISIBLE);
                        mCoinsWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getCoins());
                        mChipsLayout.setVisibility(View.INVISIBLE);
                        mChipsWinningsTextView.setText("");
                        mTodaysWinningsTextView.setText("" + mDailyBonusGiftBoxToBeRewarded.getCoins());
                        mTodaysWinningsImageView.setImageResource(R.drawable.coins);
                    }
                }
            }, 1000);
        }
    };

    /**
     * Returns the dialog without showing it, so the caller must call show(). The setup calls must
     * keep this order: binding fills the fields, the lists are built from those fields, and the
     * data and day steps read the lists.
     */
    public Dialog displayDailyBonusDialog(Context context, int dayNumberForBonus) {
        this.context = context;
        this.dayNumberForBonus = dayNumberForBonus;
        // A translucent, untitled, full-screen theme makes the inflated layout act as the whole
        // popup, with the screen behind still visible through any transparent parts.
        mDailyBonusDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        //Inflating the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDailyBonusDialogView = inflater.inflate(R.layout.daily_bonus_popup_layout, null, false);
        mDailyBonusDialog.setContentView(mDailyBonusDialogView);

        initializeDailyBonusPopupUI();
        createArrayListOfViews();
        setupDailyBonusData();
        updateViewAccordingToDayNumber(dayNumberForBonus);

        // With both cancel paths off, the back key and taps outside do nothing. The collect
        // button's dismiss is the only exit this class provides.
        mDailyBonusDialog.setCancelable(false);
        mDailyBonusDialog.setCanceledOnTouchOutside(false);
        return mDailyBonusDialog;
    }

    /**
     * Looks up every view by id in the inflated layout and wires up the collect button. It must
     * run after setContentView and before any method that reads these fields.
     */
    private void initializeDailyBonusPopupUI() {
        //Linear Layouts first
        mDayOneLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.day_one_linear_layout);
        mDayOneTextView = (TextView) mDailyBonusDialogView.findViewById(R.id.day_one_text);
        mDayOneBackgroundDisabledImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_one_background_disabled_imageview);
        mDayOneGiftIconImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id._day_one_gift_icon_imageview);
        mDayOneWinningsCustomTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.day_one_winnings_text_view);

        mDayTwoLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.day_two_linear_layout);
        mDayTwoTextView = (TextView) mDailyBonusDialogView.findViewById(R.id.day_two_text);
        mDayTwoBackgroundDisabledImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_two_background_disabled_imageview);
        mDayTwoGiftIconImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id._day_two_gift_icon_imageview);
        mDayTwoWinningsCustomTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.day_two_winnings_text_view);

        mDayThreeLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.day_three_linear_layout);
        mDayThreeTextView = (TextView) mDailyBonusDialogView.findViewById(R.id.day_three_text);
        mDayThreeBackgroundDisabledImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_three_background_disabled_imageview);
        mDayThreeGiftIconImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id._day_three_gift_icon_imageview);
        mDayThreeWinningsCustomTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.day_three_winnings_text_view);

        mDayFourLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.day_four_linear_layout);
        mDayFourTextView = (TextView) mDailyBonusDialogView.findViewById(R.id.day_four_text);
        mDayFourBackgroundDisabledImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_four_background_disabled_imageview);
        mDayFourGiftIconImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id._day_four_gift_icon_imageview);
        mDayFourWinningsCustomTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.day_four_winnings_text_view);

        mDayFiveRelativeLayout = (RelativeLayout) mDailyBonusDialogView.findViewById(R.id.day_five_relative_layout);
        mDayFiveGiftImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_five_gift_image_view);

        mDaySixRelativeLayout = (RelativeLayout) mDailyBonusDialogView.findViewById(R.id.day_six_relative_layout);
        mDaySixGiftImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_six_gift_image_view);

        mDaySevenRelativeLayout = (RelativeLayout) mDailyBonusDialogView.findViewById(R.id.day_seven_relative_layout);
        mDaySevenGiftImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.day_seven_gift_image_view);

        mTodaysBonusLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.todays_bonus_linear_layout);
        mTodaysWinningsImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.todays_winnings_image_view);
        mTodaysWinningsTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.todays_winnings_text_view);

        mTodaysBonusAlternativeLinearLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.todays_winnings_linear_layout1);
        mTodaysBonusAlternativeWinningsTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.todays_winnings_text_view1);
        mTodaysBonusAlternativeImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.todays_winnings_image_view1);

        mTapAGiftBoxTextView = (TextView) mDailyBonusDialogView.findViewById(R.id.tap_a_gift_box_text_view);

        mSpecialBonusRelativeLayout = (RelativeLayout) mDailyBonusDialogView.findViewById(R.id.special_gift_animation_relative_layout);
        mSpecialGiftBoxImageView = (ImageView) mDailyBonusDialogView.findViewById(R.id.special_bonus_image_view);
        mChipsLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.special_gift_chips_layout);
        mCoinsLayout = (LinearLayout) mDailyBonusDialogView.findViewById(R.id.special_gift_coins_layout);
        mChipsWinningsTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.special_gift_chips_winnings_text_view);
        mCoinsWinningsTextView = (CustomTextView) mDailyBonusDialogView.findViewById(R.id.special_gift_coins_winnings_text_view);

        mCollectButton = (CustomButton) mDailyBonusDialogView.findViewById(R.id.collect_daily_bonus_button);
        // Applies the reward and closes the dialog. On special days the button stays hidden until
        // the gift is tapped, so it cannot be pressed before a box is set.
        mCollectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Amounts of zero are skipped. Chips are applied through the config singleton's
                // score update, and coins are added to the stored profile total.
                if (mDailyBonusGiftBoxToBeRewarded != null) {
                    if (mDailyBonusGiftBoxToBeRewarded.getChips() != 0) {
                        ConfigSingleton.getInstance().updateScoresAndNetworth(mDailyBonusGiftBoxToBeRewarded.getChips());
                    }
                    if (mDailyBonusGiftBoxToBeRewarded.getCoins() != 0) {
                        UserProfile.setCoins(UserProfile.getCoins() + mDailyBonusGiftBoxToBeRewarded.getCoins());
                    }
                    // The counter grows by exactly one per press. The dialog is dismissed right
                    // after, so a normal flow credits a day once.
                    UserProfile.setDailyBonusCounter(UserProfile.getDailyBonusCounter() + 1);
                    UserProfile.setHasDailyBonusBeenAwardedForToday(true);
                }
                // Dismiss runs only while the dialog is showing. Any exception is printed rather
                // than rethrown, so a failed dismiss does not undo the rewards already credited
                // above.
                try {
                    if (mDailyBonusDialog != null && mDailyBonusDialog.isShowing()) {
                        mDailyBonusDialog.dismiss();
                    }
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Labels days one to four with their first gift box's amount: coins, unless coins is zero, in
     * which case chips. For example, coins 0 and chips 500 shows "500", while coins 20 and chips
     * 500 shows "20". Each day's errors are swallowed, so a missing config entry leaves that label
     * as laid out and the loop continues.
     */
    private void setupDailyBonusData() {
        for (int i = 0; i < 4; i++) {
            try {
                ConfigSingleton.DailyBonusInfo dailyBonusInfo = ConfigSingleton.getInstance().getmDailyBonusInfoList().get(i);
                if (dailyBonusInfo.getGiftBoxArrayList().get(0).getCoins() == 0) {
                    mWinningsUptoDayFourArrayList.get(i).setText("" + dailyBonusInfo.getGiftBoxArrayList().get(0).getChips());
                } else {
                    mWinningsUptoDayFourArrayList.get(i).setText("" + dailyBonusInfo.getGiftBoxArrayList().get(0).getCoins());
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Needs day >= 1, because day - 1 indexes both the view lists and the config list. Day 0 would
     * ask for index -1, which ArrayList rejects with an exception.
     */
    private void updateViewAccordingToDayNumber(int day) {
        //Setting up the UI appropriately for the first four days
        if (day < 5) {
            // Marks today among the first four days: it hides the disabled overlay, replaces the
            // day label with "Today" and sets the small highlighted box background.
            mBackgroundDisabledImageViewArrayList.get(day - 1).setVisibility(View.GONE);
            mDayNumberTextViewArrayList.get(day - 1).setText("Today");
            mLinearLayoutArrayList.get(day - 1).setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.daily_bonus_box_small));
        } else if (day == 5) {
            // Special-day setup: it gives today's box the big background, makes it tappable, hides
            // today's bonus row and the collect button, and shows the tap prompt. The gift
            // listener later reverses these.
            mDayFiveRelativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.daily_bonus_box_big));
            mDayFiveRelativeLayout.setOnClickListener(mSpecialGiftOnClickListener);
            mTodaysBonusLinearLayout.setVisibility(View.GONE);
            mTapAGiftBoxTextView.setVisibility(View.VISIBLE);
            mCollectButton.setVisibility(View.GONE);
        } else if (day == 6) {
            mDaySixRelativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.daily_bonus_box_big));
            mDaySixRelativeLayout.setOnClickListener(mSpecialGiftOnClickListener);
            mTodaysBonusLinearLayout.setVisibility(View.GONE);
            mTapAGiftBoxTextView.setVisibility(View.VISIBLE);
            mCollectButton.setVisibility(View.GONE);
        } else {
            mDaySevenRelativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.daily_bonus_box_big));
            mDaySevenRelativeLayout.setOnClickListener(mSpecialGiftOnClickListener);
            mTodaysBonusLinearLayout.setVisibility(View.GONE);
            mTapAGiftBoxTextView.setVisibility(View.VISIBLE);
            mCollectButton.setVisibility(View.GONE);
        }
        //Setting up the UI appropriately for today's winning
        ConfigSingleton.DailyBonusInfo dailyBonusInfo = ConfigSingleton.getInstance().getmDailyBonusInfoList().get(day - 1);
        mDailyBonusGiftBoxToBeRewarded = dailyBonusInfo.getGiftBoxArrayList().get(0);
        // The same coins-versus-chips rule as setupDailyBonusData, so today's row matches the
        // day's label. For example, coins 0 and chips 300 shows "300" with the chips icon.
        if (mDailyBonusGiftBoxToBeRewarded.getCoins() == 0) {
            mTodaysWinningsTextView.setText("" + dailyBonusInfo.getGiftBoxArrayList().get(0).getChips());
            mTodaysWinningsImageView.setImageResource(R.drawable.chips);
        } else {
            mTodaysWinningsTextView.setText("" + dailyBonusInfo.getGiftBoxArrayList().get(0).getCoins());
            mTodaysWinningsImageView.setImageResource(R.drawable.coins);
        }
    }

    /**
     * The order of the adds defines the index mapping the other methods rely on. Adding out of
     * order would highlight and label the wrong day.
     */
    private void createArrayListOfViews() {
        mWinningsUptoDayFourArrayList.add(mDayOneWinningsCustomTextView);
        mWinningsUptoDayFourArrayList.add(mDayTwoWinningsCustomTextView);
        mWinningsUptoDayFourArrayList.add(mDayThreeWinningsCustomTextView);
        mWinningsUptoDayFourArrayList.add(mDayFourWinningsCustomTextView);

        mDayNumberTextViewArrayList.add(mDayOneTextView);
        mDayNumberTextViewArrayList.add(mDayTwoTextView);
        mDayNumberTextViewArrayList.add(mDayThreeTextView);
        mDayNumberTextViewArrayList.add(mDayFourTextView);

        mBackgroundDisabledImageViewArrayList.add(mDayOneBackgroundDisabledImageView);
        mBackgroundDisabledImageViewArrayList.add(mDayTwoBackgroundDisabledImageView);
        mBackgroundDisabledImageViewArrayList.add(mDayThreeBackgroundDisabledImageView);
        mBackgroundDisabledImageViewArrayList.add(mDayFourBackgroundDisabledImageView);

        mLinearLayoutArrayList.add(mDayOneLinearLayout);
        mLinearLayoutArrayList.add(mDayTwoLinearLayout);
        mLinearLayoutArrayList.add(mDayThreeLinearLayout);
        mLinearLayoutArrayList.add(mDayFourLinearLayout);
    }

    // Picks a gift box at random, weighted by the day's probability array
    private ConfigSingleton.DailyBonusInfo.GiftBox getSpecialGiftBoxForLastThreeDays() {
        // Each weight gets a slice of [0, total) the size of its value. For example, weights {50,
        // 30, 20} give a total of 100. A draw of 0–49 picks index 0, 50–79 picks 1, and 80–99
        // picks 2, so a weight of 0 is never chosen.
        int[] mProbablityWeightedArray = ConfigSingleton.getInstance().getmDailyBonusInfoList().get(dayNumberForBonus - 1).getGiftBoxProbabilityArray();
        int arrayLength = mProbablityWeightedArray.length;
        int totalWeight = 0;
        for (int i = 0; i < arrayLength; i++) {
            totalWeight += mProbablityWeightedArray[i];
        }
        // nextInt(totalWeight) returns 0 to totalWeight - 1 and throws IllegalArgumentException
        // when totalWeight is not positive. The strict "<" below matches this range, so weight w
        // covers exactly w draws.
        int randomNumber = new Random().nextInt(totalWeight);
        int weight = 0;
        int index = -1;
        for (int j = 0; j < arrayLength; j++) {
            weight = weight + mProbablityWeightedArray[j];
            if (randomNumber < weight) {
                index = j;
                break;
            }
        }
        // The weight array and the gift box list are read from the same day's entry and used by
        // the same index, so position j in one matches position j in the other.
        return ConfigSingleton.getInstance().getmDailyBonusInfoList().get(dayNumberForBonus - 1).getGiftBoxArrayList().get(index);
    }
}
