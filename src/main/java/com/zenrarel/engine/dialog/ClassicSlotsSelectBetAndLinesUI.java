/*
 * Shows a full-screen dialog where the player picks a bet per line and a number of pay lines, and
 * hands both back through SlotsTotalBetSelectedInterface when the dialog is closed.
 * getClassicSlotsSelectBetAndLinesUI inflates the layout, looks up views through
 * intializeViewsAndVariables, wires the seek bar, the minus and plus buttons and the five line
 * buttons, then applies the starting bet and line count. The seek bar, the buttons and
 * updateLineSelectionImageViews all read and write the shared fields mBetSelected and
 * mNumberOfLinesSelected and keep the two labels in step: per-line bet and total bet (bet times
 * lines). The callback field must be set before any line button is clicked, because a click calls
 * showPayLines on it.
 */
package com.zenrarel.engine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.CustomTextView;
import com.zenrarel.engine.interfaces.SlotsTotalBetSelectedInterface;

import java.util.ArrayList;

public class ClassicSlotsSelectBetAndLinesUI {
    ImageView mOneLineImageView, mTwoLineImageView, mThreeLineImageView, mFourLineImageView, mFiveLineImageView,
            mDecreaseBetImageView, mIncreaseBetImageView;
    CustomTextView mTitleChipsTextView, mSelectedBetTextView;
    SeekBar mBetSelectionSeekBar;
    Context mContext;
    View mView;
    /**
     * Seek bar position, read as a percentage of mMaxBet by the bet arithmetic below.
     */
    int mProgress;
    int mNumberOfLinesSelected;
    /**
     * Upper limit for the per-line bet; set to 500 when the dialog is built.
     */
    long mMaxBet;
    /**
     * Bet per line; the minus and plus buttons keep it between 1 and mMaxBet.
     */
    long mBetSelected;
    /**
     * Reused on every line change: cleared and refilled with 1..n before being passed to
     * showPayLines.
     */
    ArrayList<Integer> mPayLinesArrayList;
    int mMaximunNumberOfLines = 5;  // default setting 5
    long mOriginalBetValue;

    /**
     * Builds and returns the dialog without showing it. originalBetValue is unboxed right away, so
     * passing null throws a NullPointerException.
     */
    public Dialog getClassicSlotsSelectBetAndLinesUI(Context mContext,final SlotsTotalBetSelectedInterface
            slotsTotalBetSelectedInterface, Long originalBetValue, int mNumberOfLinesSelected) {
        this.mContext = mContext;
        // Must be assigned before the performClick calls further down, which reach showPayLines
        // through this field.
        this.mSlotsTotalBetSelectedInterface = slotsTotalBetSelectedInterface;
        mOriginalBetValue = originalBetValue;
        this.mNumberOfLinesSelected = mNumberOfLinesSelected;
        final Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.slots_select_bet_and_lines_layout, null,
                false);
        mDialog.setContentView(mView);

        // Has to run before any listener is attached, because it looks up every view; it also
        // resets the bet to 0 and the line count to 1.
        intializeViewsAndVariables();

        mBetSelectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;
                // The bet is recomputed only when it falls outside the band this position covers,
                // so a value set with minus or plus survives a bar update. With mMaxBet 500 and
                // progress 10 the band is 50..55: a bet of 52 is kept, while moving to progress 20
                // gives 100.
                if (Long.valueOf(mProgress * mMaxBet / 100) > mBetSelected
                        || Long.valueOf((mProgress + 1) * mMaxBet / 100) < mBetSelected) {
                    mBetSelected = Long.valueOf(mProgress * mMaxBet / 100);
                }
                // Progress 0 yields a bet of 0, so the bar jumps to ceil(100 / 500) = 1. That
                // setProgress re-enters this listener with 1, which sets the bet to 5 before the
                // labels below are written.
                if (mBetSelected < 1) { // if bet selected became less than 1 then move the bar to the smallest bet
                    mProgress = (int) Math.ceil((double) (100d / (double) mMaxBet));
                    mBetSelectionSeekBar.setProgress(mProgress);
                }
                mSelectedBetTextView.setText("" + mBetSelected);
                // Total bet is per-line bet times lines, e.g. 20 with 3 lines shows 60.
                mTitleChipsTextView.setText("" + mBetSelected * ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);

            }
        });

        mOneLineImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateLineSelectionImageViews(1);
            }
        });

        mTwoLineImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateLineSelectionImageViews(2);
            }
        });

        mThreeLineImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateLineSelectionImageViews(3);
            }
        });

        mFourLineImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateLineSelectionImageViews(4);
            }
        });

        mFiveLineImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateLineSelectionImageViews(5);
            }
        });

        // applies the bet value the dialog was opened with
        mMaxBet = 500;
        // Converts the starting bet to a bar position, e.g. 120 gives 24.
        mProgress = (int) (originalBetValue * 100 / mMaxBet);
        // Set before setProgress so that, when the listener runs for position 24, 120 sits inside
        // its band 120..125 and is kept unchanged.
        mBetSelected = originalBetValue;
        // Re-applies the caller's line count, which intializeViewsAndVariables reset to 1.
        this.mNumberOfLinesSelected = mNumberOfLinesSelected;
        mBetSelectionSeekBar.setProgress(mProgress);
        // Clicking the matching button highlights it and reports the pay lines; any value outside
        // 1..5 leaves every button dimmed, but the count from the previous line is still used for
        // the total.
        switch (mNumberOfLinesSelected) {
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
        mSelectedBetTextView.setText("" + mBetSelected);
        mTitleChipsTextView.setText("" + mBetSelected * this.mNumberOfLinesSelected);

        mDecreaseBetImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Floor of 1, so the bet never reaches 0 through this button.
                if (mBetSelected > 1) {
                    mBetSelected = mBetSelected - 1;
                    mSelectedBetTextView.setText("" + mBetSelected);
                    float mBetProgressToShow = (float) (mBetSelected * 100)
                            / mMaxBet;
                    float ProgressToCompare = mBetSelectionSeekBar.getProgress() - 1;
                    // Moves the bar only when the new bet lands exactly one step below the current
                    // position. From 120 at position 24, 119 gives 23.8 and the bar stays, while
                    // 115 gives 23.0 and the bar moves to 23, whose band 115..120 keeps 115.
                    if (ProgressToCompare == (float) (int) mBetProgressToShow
                            && mBetProgressToShow == (float) (int) mBetProgressToShow) {
                        mBetSelectionSeekBar.setProgress((int) mBetProgressToShow);
                    }
                }
                mSelectedBetTextView.setText("" + mBetSelected);
                mTitleChipsTextView.setText("" + mBetSelected * ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);

            }
        });

        mIncreaseBetImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ceiling of mMaxBet; stepping from 124 to 125 gives 25.0, one above position 24,
                // so the bar follows.
                if (mBetSelected < mMaxBet) {
                    mBetSelected = mBetSelected + 1;
                    mSelectedBetTextView.setText("" + mBetSelected);
                    float mBetProgressToShow = (float) (mBetSelected * 100)
                            / mMaxBet;
                    float ProgressToCompare = mBetSelectionSeekBar.getProgress() + 1;
                    if (ProgressToCompare == (float) (int) mBetProgressToShow
                            && mBetProgressToShow == (float) (int) mBetProgressToShow) {
                        mBetSelectionSeekBar.setProgress((int) mBetProgressToShow);
                    }
                }
                mSelectedBetTextView.setText("" + mBetSelected);

                mTitleChipsTextView.setText("" + mBetSelected * ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);

            }
        });

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                            ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);
                    mDialog.dismiss();
                }
                return false;
            }
        });
        RelativeLayout r = (RelativeLayout) mView.findViewById(R.id.classic_slots_select_bet_and_line_relative_layout);
        // Returning true consumes every touch on this layout, so touches on it are not passed on
        // to its parent views.
        r.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Reports the current bet and line count and dismisses, the same as the close button
        // below.
        mView.findViewById(R.id.select_bet_and_line_fake_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                        ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);

                mDialog.dismiss();
            }
        });

        ((ImageView) mView.findViewById(R.id.total_bet_and_lines_pop_up_close_button))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                                ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);
                        mDialog.dismiss();
                    }
                });

        mDialog.setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back reports the current bet and lines, then closes.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    slotsTotalBetSelectedInterface.getTotalBetSelectedInterface(mBetSelected,
                            ClassicSlotsSelectBetAndLinesUI.this.mNumberOfLinesSelected);
                    mDialog.dismiss();
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });
        return mDialog;
    }

    /**
     * Fills the view fields from mView, so mView must already be inflated; it also resets the bet,
     * the line count and the pay-line list.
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

        mBetSelected = Long.valueOf(0);
        mNumberOfLinesSelected = 1;
        mPayLinesArrayList = new ArrayList<Integer>();
    }

    /**
     * Disables and dims every line button above the given count, e.g. 3 disables four and five,
     * and 0 disables all five. It works only after the dialog has been built, because the view
     * fields are null until then. A disabled button looks the same as an unselected one, but it no
     * longer reacts to clicks.
     */
    public void disableNumberOfLinesViews(int lines) {
        if (lines < 5) {
            mFiveLineImageView.setOnClickListener(null);
            mFiveLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (lines < 4) {
            mFourLineImageView.setOnClickListener(null);
            mFourLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (lines < 3) {
            mThreeLineImageView.setOnClickListener(null);
            mThreeLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (lines < 2) {
            mTwoLineImageView.setOnClickListener(null);
            mTwoLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (lines < 1) {
            mOneLineImageView.setOnClickListener(null);
            mOneLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Selects exactly one button: the chosen count is shown clear and the other four are dimmed.
     * The chosen count is also reported as the pay-line list 1..n, e.g. 3 gives [1, 2, 3], and a
     * count of 0 reports an empty list.
     */
    public void updateLineSelectionImageViews(int linesSelected) {
        mPayLinesArrayList.clear();
        for (int i = 1; i <= linesSelected; i++) {
            mPayLinesArrayList.add(i);
        }

        mSlotsTotalBetSelectedInterface.showPayLines(mPayLinesArrayList);

        mNumberOfLinesSelected = linesSelected;
        if (linesSelected == 1) {
            mOneLineImageView.clearColorFilter();
        } else {
            mOneLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (linesSelected == 2) {
            mTwoLineImageView.clearColorFilter();
        } else {
            mTwoLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (linesSelected == 3) {
            mThreeLineImageView.clearColorFilter();
        } else {
            mThreeLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (linesSelected == 4) {
            mFourLineImageView.clearColorFilter();
        } else {
            mFourLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (linesSelected == 5) {
            mFiveLineImageView.clearColorFilter();
        } else {
            mFiveLineImageView.setColorFilter(0x88000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        mSelectedBetTextView.setText("" + mBetSelected);
        // Refreshes the total so it reflects the new line count with the unchanged per-line bet.
        mTitleChipsTextView.setText("" + mBetSelected * mNumberOfLinesSelected);
    }

    // interfaces
    SlotsTotalBetSelectedInterface mSlotsTotalBetSelectedInterface;

}
