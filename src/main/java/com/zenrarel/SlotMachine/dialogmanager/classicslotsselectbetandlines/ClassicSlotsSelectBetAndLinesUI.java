/*
 * Builds and wires a full-screen dialog where the player picks a per-line bet and a count of
 * paylines from one to five. The bet is driven two ways that must stay in step: a seek bar whose
 * progress is a percentage of the level's maximum bet, and increase/decrease buttons that move the
 * bet by one chip. The title shows the bet multiplied by the line count. Every close path hands
 * both values to the caller's SlotsTotalBetSelectedInterface. The build method must run first,
 * because it inflates the views and stores the callback that the other public methods use.
 */
package com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

/**
 * The view fields stay null until getClassicSlotsSelectBetAndLinesUI has inflated the layout, so
 * disableNumberOfLinesViews and updateLineSelectionImageViews only work after that call on the
 * same instance.
 */
public class ClassicSlotsSelectBetAndLinesUI {

    Context mContext;
    SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;
    View mView;
    CustomTextView mTitleChipsTextView;
    ImageView mDecreaseBetImageView;
    ImageView mIncreaseBetImageView;
    SeekBar mBetSelectionSeekBar;
    CustomTextView mSelectedBetTextView;
    long mBetSelected;
    int mProgress;
    long mMaxBet;
    int mNumberOfLinesSelected;
    ArrayList<Integer> mPayLinesArrayList;
    long mOriginalBetValue;
    int mMaximunNumberOfLines = 5;
    ImageView mOneLineImageView;
    ImageView mTwoLineImageView;
    ImageView mThreeLineImageView;
    ImageView mFourLineImageView;
    ImageView mFiveLineImageView;

    /**
     * Returns the dialog without showing it, so the caller must show it. The starting bet and line
     * count are applied only after every listener is attached, so the initial seek-bar move and
     * line click run through the same handlers as user input.
     */
    public Dialog getClassicSlotsSelectBetAndLinesUI(Context context, final
    SlotsTotalBetSelectedInterface slotsTotalBetSelectedInterface, Long totalBetSelected,
                                                     int numberOfLinesSelected) {
        mContext = context;
        mSlotsTotalBetSelectedInterface = slotsTotalBetSelectedInterface;
        mOriginalBetValue = totalBetSelected;
        mNumberOfLinesSelected = numberOfLinesSelected;
        final Dialog dialog = new Dialog(mContext, android.R.style
                .Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.classic_slots_select_bet_and_lines_layout, (ViewGroup)
                null, false);
        dialog.setContentView(mView);
        // This runs before any listener is attached because every listener refers to the view
        // fields it fills. It also resets the line count to 1, which is why the line count is
        // assigned again from the argument further down.
        intializeViewsAndVariables();
        mBetSelectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;

                // The bet is snapped to the progress value only when it falls outside the band
                // that this progress step covers. Bets set one chip at a time by the buttons
                // therefore survive a seek-bar update. With mMaxBet 1000 and progress 10, the band
                // is 100 to 110: a bet of 105 is kept, and a bet of 120 becomes 100.
                if (Long.valueOf(mProgress * mMaxBet / 100) > mBetSelected || Long.valueOf((mProgress + 1) * mMaxBet / 100) < mBetSelected) {
                    mBetSelected = Long.valueOf(mProgress * mMaxBet / 100);
                }

                // Small percentages of a small maximum round down to a zero bet, so progress is
                // pushed up to the first step that yields at least one chip. With mMaxBet 50,
                // progress 1 gives 50/100 = 0, so progress becomes ceil(100/50) = 2. That call
                // re-enters this listener, and 2*50/100 gives a bet of 1.
                if (mBetSelected < 1) {
                    mProgress = (int) Math.ceil(100 / (double) mMaxBet);
                    mBetSelectionSeekBar.setProgress(mProgress);
                }

                mSelectedBetTextView.setText("" + mBetSelected);
                // The title holds the total stake, the per-line bet times the number of lines. For
                // example, a bet of 20 on 3 lines shows 60.
                mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each line button passes its own count to updateLineSelectionImageViews.
        // disableNumberOfLinesViews later removes these listeners for locked counts.
        mOneLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                updateLineSelectionImageViews(1);
            }
        });

        mTwoLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                updateLineSelectionImageViews(2);
            }
        });

        mThreeLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                updateLineSelectionImageViews(3);
            }
        });

        mFourLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                updateLineSelectionImageViews(4);
            }
        });

        mFiveLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                updateLineSelectionImageViews(5);
            }
        });

        mDecreaseBetImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // The bet never drops below one chip by this button.
                if (mBetSelected > 1) {
                    --mBetSelected;
                    mSelectedBetTextView.setText("" + mBetSelected);
                    float newPercentage = ((float) (mBetSelected * 100) / mMaxBet);
                    // The seek bar follows only when the new bet is an exact whole percentage one
                    // step below the current progress. Otherwise the bar would jump and its
                    // listener would overwrite the button-chosen bet. With mMaxBet 100, going from
                    // bet 11 to 10 gives 10.0 against progress 11 - 1, so the bar moves to 10.
                    // With mMaxBet 200, a bet of 3 gives 1.5, so the bar stays where it is.
                    if (((float) (mBetSelectionSeekBar.getProgress() - 1) == (int) newPercentage) && newPercentage == (int) newPercentage) {
                        mBetSelectionSeekBar.setProgress((int) newPercentage);
                    }
                }

                mSelectedBetTextView.setText("" + mBetSelected);
                mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);
            }
        });

        mIncreaseBetImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // The bet never rises above the level's maximum by this button. The seek bar below
                // moves only on an exact whole percentage one step above the current progress,
                // mirroring the decrease case.
                if (mBetSelected < mMaxBet) {
                    ++mBetSelected;
                    mSelectedBetTextView.setText("" + mBetSelected);
                    float newPercentage = ((float) (mBetSelected * 100) / mMaxBet);

                    if (((float) (mBetSelectionSeekBar.getProgress() + 1) == (int) newPercentage) && newPercentage == (int) newPercentage) {
                        mBetSelectionSeekBar.setProgress((int) newPercentage);
                    }
                }

                mSelectedBetTextView.setText("" + mBetSelected);
                mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                            mNumberOfLinesSelected);

                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        RelativeLayout relativeLayout = (RelativeLayout) mView.findViewById(R.id
                .classic_slots_select_bet_and_line_relative_layout);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true; // consuming the touch and doing nothing. this is done to avoid the
                // user to click on any of the image view in the background when pop up is active.
            }
        });

        // A tap on this view reports the bet and line count and closes the dialog, like the close
        // button but without playing the click sound.
        View fakeView = mView.findViewById(R.id.select_bet_and_line_fake_view);
        fakeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                        mNumberOfLinesSelected);

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ImageView closeButton = (ImageView) mView.findViewById(R.id
                .total_bet_and_lines_pop_up_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound plays first, then the values are reported before the dismiss, so the
                // caller receives them even if dismissing throws and is caught below.
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                        mNumberOfLinesSelected);

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // A Dialog holds one key listener, so this one takes the place of the listener set
        // earlier. Back reports the current bet and line count, then dismisses, and returning
        // false lets the key continue to the dialog's
        // default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                try {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The listener does not filter on key action, so the isShowing check keeps
                        // a later back event from reporting the values a second time once the
                        // dialog is gone.
                        if (dialog != null && dialog.isShowing()) {
                            slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                                    mNumberOfLinesSelected);
                            dialog.dismiss();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

        // The maximum bet comes from the stored level info for the user's current level. It must
        // be loaded before the seek bar is positioned, because every percentage calculation
        // divides by or scales with it.
        mMaxBet = RoomAccessor.getInstance(context).getDb().getLevelInfoDao()
                .getLevelInfo(UserProfile.getUserCurrentLevel()).getMaxBetUnlockedForClassicSlotsMachine();

        // The incoming bet becomes a whole percentage of the maximum. For example, 105 out of 1000
        // gives progress 10. mBetSelected is set before setProgress, so the listener's band check
        // sees 105 inside 100 to 110 and keeps it.
        int defaultSeekBarValue = (int) ((totalBetSelected * 100) / mMaxBet);
        mBetSelected = totalBetSelected;
        mNumberOfLinesSelected = numberOfLinesSelected;
        mBetSelectionSeekBar.setProgress(defaultSeekBarValue);
        // performClick runs the matching button listener, which plays the click sound, reports the
        // paylines through showPayLines and dims the other buttons. A count outside 1 to 5 matches
        // no button, so no highlight is applied, but the count is still used in the title.
        switch (numberOfLinesSelected) {
            case 1:
                mOneLineImageView.performClick();
                break;

            case 2:
                mTwoLineImageView.performClick();
                break;

            case 3:
                mThreeLineImageView.performClick();
                break;

            case 4:
                mFourLineImageView.performClick();
                break;

            case 5:
                mFiveLineImageView.performClick();
                break;

            default:
                break;
        }

        // The labels are refreshed directly because the seek-bar listener may not have run, for
        // example when the starting progress equals the bar's current progress.
        mSelectedBetTextView.setText("" + mBetSelected);
        mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);

        return dialog;
    }

    /**
     * Only looks up the views and resets state. The listeners are attached by the caller
     * afterwards.
     */
    private void intializeViewsAndVariables() {
        mTitleChipsTextView = (CustomTextView) mView.findViewById(R.id.chips_info_screen_title);
        mDecreaseBetImageView = (ImageView) mView.findViewById(R.id.decrease_bet_button);
        mIncreaseBetImageView = (ImageView) mView.findViewById(R.id.increase_bet_button);
        mBetSelectionSeekBar = (SeekBar) mView.findViewById(R.id.bet_selection_seek_bar);
        mSelectedBetTextView = (CustomTextView) mView.findViewById(R.id.selected_bet_text_view);
        mOneLineImageView = (ImageView) mView.findViewById(R.id.select_one_line_image_view);
        mTwoLineImageView = (ImageView) mView.findViewById(R.id.select_two_line_image_view);
        mThreeLineImageView = (ImageView) mView.findViewById(R.id.select_three_line_image_view);
        mFourLineImageView = (ImageView) mView.findViewById(R.id.select_four_line_image_view);
        mFiveLineImageView = (ImageView) mView.findViewById(R.id.select_five_line_image_view);

        mBetSelected = 0L;
        mNumberOfLinesSelected = 1;
        // Only this one list is ever created. updateLineSelectionImageViews clears and refills it
        // on each call.
        mPayLinesArrayList = new ArrayList<Integer>();
    }

    /**
     * The locks are cumulative: a level below N locks button N and every higher button. For
     * example, level 3 locks the four- and five-line buttons. A locked button loses its click
     * listener and gets the same dim filter used for unselected counts, so it looks like an
     * unselected option but no longer responds.
     */
    public void disableNumberOfLinesViews(int currentLevel) {
        if (currentLevel < 5) {
            mFiveLineImageView.setOnClickListener(null);
            mFiveLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (currentLevel < 4) {
            mFourLineImageView.setOnClickListener(null);
            mFourLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (currentLevel < 3) {
            mThreeLineImageView.setOnClickListener(null);
            mThreeLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (currentLevel < 2) {
            mTwoLineImageView.setOnClickListener(null);
            mTwoLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (currentLevel < 1) {
            mOneLineImageView.setOnClickListener(null);
            mOneLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void updateLineSelectionImageViews(int lineNumber) {
        // The same list object is cleared and refilled, so a receiver that keeps the reference
        // sees the contents change on the next selection. Choosing 3 yields [1, 2, 3].
        mPayLinesArrayList.clear();
        for (int i = 1; i <= lineNumber; i++) {
            mPayLinesArrayList.add(i);
        }
        // The paylines are reported before the stored count and button highlights change.
        mSlotsTotalBetSelectedInterface.showPayLines(mPayLinesArrayList);
        mNumberOfLinesSelected = lineNumber;
        // Exactly one button, the chosen count, loses its filter, and all the others are dimmed.
        // This also re-dims any locked button, except a locked count passed in directly, which
        // would be undimmed.
        if (mNumberOfLinesSelected == 1) {
            mOneLineImageView.clearColorFilter();
        } else {
            mOneLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }

        if (mNumberOfLinesSelected == 2) {
            mTwoLineImageView.clearColorFilter();
        } else {
            mTwoLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }

        if (mNumberOfLinesSelected == 3) {
            mThreeLineImageView.clearColorFilter();
        } else {
            mThreeLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }

        if (mNumberOfLinesSelected == 4) {
            mFourLineImageView.clearColorFilter();
        } else {
            mFourLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }

        if (mNumberOfLinesSelected == 5) {
            mFiveLineImageView.clearColorFilter();
        } else {
            mFiveLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }

        // The title is recomputed because the line count just changed, while the per-line bet
        // stays the same.
        mSelectedBetTextView.setText("" + mBetSelected);
        mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);
    }
}
