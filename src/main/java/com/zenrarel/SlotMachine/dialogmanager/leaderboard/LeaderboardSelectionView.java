/*
 * Builds and drives two full-screen leaderboard dialogs: a selection screen with four board tiles,
 * and a per-board screen with world/region and timeline toggles. initLeaderBoard creates a
 * callback that LeaderBoardDataFetchHelper uses to fill the rank text and player list and to show
 * or hide a loading screen. It then returns either an alert, null, or the selection dialog.
 * Tapping a tile runs displaySpecificLeaderboard, which inflates the board screen and fetches data
 * with the shared fields mIs_region, mType and mRegionalTimeLine; every toggle updates one of
 * those fields and fetches again. initLeaderboardArrays must run before any board opens, because
 * titles and type keys are looked up by LeaderboardType ordinal.
 */
package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LeaderboardSelectionView {
    /**
     * Last accepted click time per toggle, in SystemClock.elapsedRealtime milliseconds; a second
     * click on the same toggle less than 1000 ms later is ignored, while clicks on different
     * toggles do not block each other.
     */
    private long mLastClickedTime_Region = 0;
    private long mLastClickedTime_World = 0;
    private long mLastClickedTime_Daily = 0;
    private long mLastClickedTime_Weekly = 0;
    private long mLastClickedTime_Monthly = 0;
    private long mLastClickedTime_AllTime = 0;
    Context mContext;
    /**
     * Board key passed to the fetch helper, taken from mLeaderboardTypeArray in
     * displaySpecificLeaderboard; changeRegion and changeTimeLine reuse it, so they only make
     * sense after a board has been opened.
     */
    String mType;
    /**
     * The string "true" selects the regional list and "false" the world list; it is passed
     * unchanged to fetchLeaderBoardData, and changeRegion only recognises these two values.
     */
    String mIs_region;
    /**
     * Timeline currently selected on the board screen; the timeline buttons write it and
     * changeRegion reads it, so a region switch keeps the chosen timeline.
     */
    TimelineType mRegionalTimeLine;
    ImageView mCloseButtonImageView;
    LinearLayout mCasinoCreditsLayout, mRichListLayout, mXPLayout, mShopaholicLayout;
    TextView mLeaderboardTitleTextView;
    /**
     * Static and reassigned every time a board screen is inflated, and the callback writes the
     * rank through the class name, so the most recently inflated screen receives every rank update
     * from any instance.
     */
    public static TextView mUserRankTextView;
    ListView mListView;
    RelativeLayout mRegionListSelector, mWorldListSelector;
    ImageView mWorldListSelectorImageView, mRegionListSelectorImageView;
    RelativeLayout mDailyListSelector, mWeeklyListSelector, mMonthlyListSelector, mAllTimeListSelector;
    ImageView mDailyListSelectorImageView, mWeeklyListSelectorImageView, mMonthlyListSelectorImageView, mAllTimeListSelectorImageView;
    ImageView mSpecificLeaderboardCloseButtonImageView;
    NetworkRequestSingleton mNetworkRequestSingleton;
    /**
     * The next three lists run in parallel: index i belongs to the LeaderboardType constant with
     * ordinal i, so their order must match the enum order.
     */
    ArrayList<String> mLeaderboardTypeArray;
    ArrayList<String> mLeaderboardTitleArrayList;
    ArrayList<String> mLeaderboardThirdColumnTitleList;
    TextView mThirdColumnTitleTextView;
    LeaderBoardViewInterface mUpdateLBViewsInterface;
    LinearLayout mTimerLabelLayout;
    LeaderBoardDataFetchHelper mLeaderBoardManager;
    LinearLayout mDailyLinearLayout;
    RelativeLayout mUsernameButtonLayout;
    RelativeLayout mStatsButtonLayout;
    TimerTextView mTimerTextView;
    Dialog mLeaderboardDialog, mSpecificLeaderboardDialog;
    RelativeLayout mAdRelativeLayout;
    View mFakeView;


    /**
     * Initialise LeaderBoard
     *
     * @param context        Activity reference
     * @param specificScreen Leaderboard screen to open directly
     * @param region         World or Region list to select
     * @param timeline       Timeline to select
     */
    public Dialog initLeaderBoard(Context context, String specificScreen, String region, String timeline) {
        mContext = context;
        // The application context is cast to NetworkRequestSingleton, so the app's Application
        // class must be that type or this line throws ClassCastException.
        mNetworkRequestSingleton = (NetworkRequestSingleton) context.getApplicationContext();
        // The callback given to the fetch helper; each data response builds a fresh adapter from
        // the top players and replaces the list's adapter, and it also sets the rank text.
        mUpdateLBViewsInterface = new LeaderBoardViewInterface() {
            @Override
            public void updateLeaderBoardViews(String rank, ArrayList<Leader> topFivePlayers) {
                LeaderboardSelectionView.mUserRankTextView.setText(rank);
                LeaderboardListAdapter adapter = new LeaderboardListAdapter(mContext, topFivePlayers);
                mListView.setAdapter(adapter);
            }

            @Override
            public void requestInProgress(String screen) {
                // A "Leaderboard" request shows the loading screen only while the board dialog is
                // visible, and a "LeaderboardSelection" request only while the selection dialog is
                // visible; any other screen name shows nothing. A null screen would throw here.
                if (screen.equals("Leaderboard")) {
                    if ((mSpecificLeaderboardDialog != null) && (mSpecificLeaderboardDialog.isShowing())) {
                        LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), BaseActivity.getmBaseActivity().getResources().getString(R.string.leaderboard_loading_popup_message), true, 5000);
                    }
                } else if (screen.equals("LeaderboardSelection")) {
                    if ((mLeaderboardDialog != null) && (mLeaderboardDialog.isShowing())) {
                        LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), BaseActivity.getmBaseActivity().getResources().getString(R.string.leaderboard_score_submission_message), true, 5000);
                    }
                }
            }

            @Override
            public void responseReceived() {
                // Dismisses the loading screen whichever screen requested it.
                LoadingScreenActivity.dismissLoadingActivity();
            }
        };
        // A new helper is made on every call and bound to this instance's callback, so responses
        // always update the views of this instance.
        mLeaderBoardManager = new LeaderBoardDataFetchHelper(mContext, mUpdateLBViewsInterface);

        // When the profile flag is set, only the alert below is built; the arrays are not filled
        // and no leaderboard views exist.
        if (!UserProfile.isHacker()) {
            initLeaderboardArrays();
            if (UserAuthentication.isUserAlreadyAuthenticated(mContext)) {
                // If server time has not been fetched yet, the current activity is asked to fetch
                // it. The activity is recognised by its simple class name, and the context is cast
                // to that class; when the cast fails, the splash provider interface fetches it
                // instead. Any other current activity leads to no request.
                if (!NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isServerTimeFetched()) {
                    if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MainLobbyActivity")) {
                        try {
                            ((MainLobbyActivity) context).getServerTime();
                        } catch (ClassCastException e) {
                            NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getServerTime();
                        }
                    } else if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity")) {
                        try {
                            ((SlotsActivity) context).getServerTime();
                        } catch (ClassCastException e) {
                            NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getServerTime();
                        }
                    }
                }
                // Returns the selection dialog unshown, so the caller must show it, or null when a
                // specific board was requested.
                return displayLeaderboard(specificScreen, region, timeline);
            } else {
                // Not authenticated: the helper checks credentials and shows its own dialog, and
                // null is returned, so callers must null-check.
                mLeaderBoardManager.checkUserCredentialAndShowDialog();
                return null;
            }
        } else {
            //Hacker Detected
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("HACKER")
                    .setMessage(mContext.getResources().getString(R.string.you_are_a_hacker))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        }
                    });
            // show() both displays and returns the alert; the OK button only plays a click sound,
            // and the standard alert button closes the dialog.
            return builder.show();
        }
    }


    /**
     * Initiliase LeaderBoard Array
     */
    public void initLeaderboardArrays() {
        // Type keys, titles and third-column headers are all in the order CASINO_CREDITS,
        // RICHLIST, XP, SHOPAHOLIC, so that get(leaderboardType.ordinal()) picks the matching
        // entry from each list.
        mLeaderboardTypeArray = new ArrayList<>(Arrays.asList("lbcredits", "lbrichlist", "lbxp", "lbshop"));

        mLeaderboardTitleArrayList = new ArrayList<>(Arrays.asList(mContext.getResources().getString(R.string.leaderboard_title_casino_credits),
                mContext.getResources().getString(R.string.leaderboard_title_richlist),
                mContext.getResources().getString(R.string.leaderboard_title_xp),
                mContext.getResources().getString(R.string.leaderboard_title_shopaholic)));

        mLeaderboardThirdColumnTitleList = new ArrayList<>(Arrays.asList(mContext.getResources().getString(R.string.leaderboard_third_column_title_chips),
                mContext.getResources().getString(R.string.leaderboard_third_column_title_networth),
                mContext.getResources().getString(R.string.leaderboard_third_column_title_xp),
                mContext.getResources().getString(R.string.leaderboard_third_column_title_purchases)));

        // Defaults to the world list with a daily timeline; displaySpecificLeaderboard later
        // overrides the timeline according to the board type.
        mIs_region = "false";
        mRegionalTimeLine = TimelineType.DAILY;
    }


    public Dialog displayLeaderboard(final String specificScreen, final String region, final String timeline) {
        // A new dialog and view tree is built on every call, and the view fields are overwritten,
        // so listeners of an earlier dialog act on the newest fields.
        mLeaderboardDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View historyView = inflater.inflate(R.layout.leaderboard_selection_screen, null, false);

        mLeaderboardDialog.setContentView(historyView);
        mCloseButtonImageView = (ImageView) historyView.findViewById(R.id.leaderboard_close_button_imageview);
        mCasinoCreditsLayout = (LinearLayout) historyView.findViewById(R.id.casino_credits_linear_layout);
        mRichListLayout = (LinearLayout) historyView.findViewById(R.id.rich_list_linear_layout);
        mXPLayout = (LinearLayout) historyView.findViewById(R.id.xp_linear_layout);
        mShopaholicLayout = (LinearLayout) historyView.findViewById(R.id.shopaholic_linear_layout);
        mAdRelativeLayout = (RelativeLayout) historyView.findViewById(R.id.ad_relative_layout);

        // Closing dismisses the selection dialog, pauses the ad library for non-pro users when the
        // ad layout exists, and sets the shared interstitial trigger id to placement entry 1.
        mCloseButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);


                // The isShowing guard avoids dismissing a dialog that is not shown, and any
                // exception from dismiss is printed instead of propagated, so the ad pause and
                // trigger update still run.
                try {
                    if ((mLeaderboardDialog != null) && (mLeaderboardDialog.isShowing())) {
                        mLeaderboardDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!Utils.getisPro() && mAdRelativeLayout != null) {
                    AdLibrary.getInstance().onPause();
                }

                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[1];
            }
        });

        // Each of the four tiles logs its analytics event, plays the click sound and opens its
        // board with the region and timeline given to displayLeaderboard.
        mCasinoCreditsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeLeaderBoard, AnalyticsManager.kLeaderBoardTypeKey, AnalyticsManager.kLeaderBoardTypeCasinoCredits);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                displaySpecificLeaderboard(LeaderboardType.CASINO_CREDITS, region, timeline);
            }
        });

        mRichListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeLeaderBoard, AnalyticsManager.kLeaderBoardTypeKey, AnalyticsManager.kLeaderBoardTypeRichList);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                displaySpecificLeaderboard(LeaderboardType.RICHLIST, region, timeline);
            }
        });

        mXPLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeLeaderBoard, AnalyticsManager.kLeaderBoardTypeKey, AnalyticsManager.kLeaderBoardTypeXP);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                displaySpecificLeaderboard(LeaderboardType.XP, region, timeline);
            }
        });

        mShopaholicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeLeaderBoard, AnalyticsManager.kLeaderBoardTypeKey, AnalyticsManager.kLeaderBoardTypeShopoholic);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                displaySpecificLeaderboard(LeaderboardType.SHOPAHOLIC, region, timeline);
            }
        });

        // A recognised specificScreen simulates a tile tap; performClick runs the listener at
        // once, so the board dialog opens directly. Null is then returned, so the selection dialog
        // is never returned, no ad is set up and no show listener is set. Unmatched strings fall
        // through to the selection screen, and a null string throws.
        if (specificScreen.equals("Casino Credits")) {
            mCasinoCreditsLayout.performClick();
            return null;
        } else if (specificScreen.equals("XP")) {
            mXPLayout.performClick();
            return null;
        } else if (specificScreen.equals("Richlist")) {
            mRichListLayout.performClick();
            return null;
        } else if (specificScreen.equals("Shopaholic")) {
            mShopaholicLayout.performClick();
            return null;
        }

        // Pro users get the ad area hidden. Others get a banner only when no multiplayer session
        // is running; during multiplayer the ad layout is left untouched.
        if (Utils.getisPro()) {
            removeAdLayout();
        } else if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !Utils.getisPro()) {
            setupAd();
        }

        // Scores are submitted each time the selection dialog is shown, but only once server time
        // has been fetched; otherwise nothing is submitted for that showing.
        mLeaderboardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isServerTimeFetched()) {
                    mLeaderBoardManager.submitScores();
                }
            }
        });

        return mLeaderboardDialog;
    }


    /**
     * Only the selection dialog is dismissed here; an open board dialog stays open.
     */
    public void closeLeaderboard() {
        if (mFakeView != null) {
            mFakeView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            mFakeView.setAlpha(0);
        }
        if ((mLeaderboardDialog != null) && (mLeaderboardDialog.isShowing())) {
            mLeaderboardDialog.dismiss();
        }
    }


    public void displaySpecificLeaderboard(final LeaderboardType leaderboardType, final String region, final String timeline) {
        // A new board dialog is inflated per call, and every view field, including the static rank
        // view the callback writes to, is rebound to it.
        mSpecificLeaderboardDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View leaderboardView = inflater.inflate(R.layout.leaderboard_list_screen, null, false);
        mSpecificLeaderboardDialog.setContentView(leaderboardView);

        /**
         * Leaderboard Title, User Rank
         */
        mLeaderboardTitleTextView = (TextView) leaderboardView.findViewById(R.id.TxtInfoScreenTitle);
        mUserRankTextView = (TextView) leaderboardView.findViewById(R.id.rank_text_view);
        mDailyLinearLayout = (LinearLayout) leaderboardView.findViewById(R.id.daily_linear_layout);
        mTimerLabelLayout = (LinearLayout) leaderboardView.findViewById(R.id.timer_label_layout);
        mThirdColumnTitleTextView = (TextView) leaderboardView.findViewById(R.id.third_column_title_text_view);

        /**
         * ListSelector Layout
         */
        mWorldListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.world_list_button_relative_layout);
        mRegionListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.region_list_button_relative_layout);
        mWorldListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.world_list_selector_image_view);
        mRegionListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.region_list_selector_image_view);
        mDailyListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.daily_button_relative_layout);
        mDailyListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.leaderboard_daily_timeline_button_imageview);
        mWeeklyListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.weekly_button_relative_layout);
        mWeeklyListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.leaderboard_weekly_timeline_button_imageview);
        mMonthlyListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.monthly_button_relative_layout);
        mMonthlyListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.leaderboard_monthly_timeline_button_imageview);
        mAllTimeListSelector = (RelativeLayout) leaderboardView.findViewById(R.id.all_time_button_relative_layout);
        mAllTimeListSelectorImageView = (ImageView) leaderboardView.findViewById(R.id.leaderboard_alltime_timeline_button_imageview);
        mListView = (ListView) leaderboardView.findViewById(R.id.player_list_view);
        mSpecificLeaderboardCloseButtonImageView = (ImageView) leaderboardView.findViewById(R.id.specific_leaderboard_close_button_imageview);
        mTimerTextView = (TimerTextView) leaderboardView.findViewById(R.id.timer_text_view);
        mUsernameButtonLayout = (RelativeLayout) leaderboardView.findViewById(R.id.username_button);
        mStatsButtonLayout = (RelativeLayout) leaderboardView.findViewById(R.id.stats_button);

        // Ordinal 0 is CASINO_CREDITS, the only board that shows the daily row, starts on the
        // daily timeline and seeds the countdown with the seconds until the next daily reset. All
        // other boards hide that row and the timer label and start on ALLTIME.
        if (leaderboardType.ordinal() == 0) {
            mDailyLinearLayout.setVisibility(View.VISIBLE);
            long serverTime = getTimeIntervalForScoreReset(TimelineType.DAILY.getValue());
            mTimerTextView.setmStartTime(serverTime);
            mRegionalTimeLine = TimelineType.DAILY;
        } else {
            mDailyLinearLayout.setVisibility(View.GONE);
            mTimerLabelLayout.setVisibility(View.INVISIBLE);
            mRegionalTimeLine = TimelineType.ALLTIME;
        }
        // Title, column header and type key are looked up by ordinal, which needs
        // initLeaderboardArrays to have run; with null lists this throws NullPointerException.
        mLeaderboardTitleTextView.setText(mLeaderboardTitleArrayList.get(leaderboardType.ordinal()));
        mThirdColumnTitleTextView.setText(mLeaderboardThirdColumnTitleList.get(leaderboardType.ordinal()));
        mType = mLeaderboardTypeArray.get(leaderboardType.ordinal());

        // The first fetch goes straight to the helper, not through fetchLeaderboardData, so the
        // timer label visibility set above stays in place. The preselection clicks at the end can
        // add more fetches: Casino Credits with "World" and "Daily" issues this fetch, one from
        // changeRegion and one from changeTimeLine, so three in total.
        mLeaderBoardManager.fetchLeaderBoardData(mIs_region, mType, mRegionalTimeLine.getValue());
        mSpecificLeaderboardDialog.show();
        // Placement entry 20 becomes the shared trigger id, and an interstitial is requested right
        // after the board dialog is shown.
        SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[20];
        ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, mContext);
        // Closing resets the list to world and the timeline to ALLTIME before dismissing, so the
        // next board opens on the world list unless a region is preselected.
        mSpecificLeaderboardCloseButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mIs_region = "false";
                mRegionalTimeLine = TimelineType.ALLTIME;


                try {
                    if ((mSpecificLeaderboardDialog != null) && (mSpecificLeaderboardDialog.isShowing())) {
                        mSpecificLeaderboardDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // World and region toggles set the flag and call changeRegion, which updates the button
        // images and fetches again with the current type and timeline.
        mWorldListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_World < 1000) {
                    return;
                }
                mLastClickedTime_World = SystemClock.elapsedRealtime();


                mIs_region = "false";
                changeRegion();
            }
        });

        mRegionListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_Region < 1000) {
                    return;
                }
                mLastClickedTime_Region = SystemClock.elapsedRealtime();


                mIs_region = "true";
                changeRegion();
            }
        });

        // Timeline toggles store the new timeline and call changeTimeLine, which updates the
        // highlight, fetches again and requests an interstitial.
        mDailyListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_Daily < 1000) {
                    return;
                }
                mLastClickedTime_Daily = SystemClock.elapsedRealtime();


                mRegionalTimeLine = TimelineType.DAILY;
                changeTimeLine();
            }
        });

        mWeeklyListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_Weekly < 1000) {
                    return;
                }
                mLastClickedTime_Weekly = SystemClock.elapsedRealtime();


                mRegionalTimeLine = TimelineType.WEEKLY;
                changeTimeLine();
            }
        });

        mMonthlyListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_Monthly < 1000) {
                    return;
                }
                mLastClickedTime_Monthly = SystemClock.elapsedRealtime();


                mRegionalTimeLine = TimelineType.MONTHLY;
                changeTimeLine();
            }
        });

        mAllTimeListSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //avoid double click
                if (SystemClock.elapsedRealtime() - mLastClickedTime_AllTime < 1000) {
                    return;
                }
                mLastClickedTime_AllTime = SystemClock.elapsedRealtime();


                mRegionalTimeLine = TimelineType.ALLTIME;
                changeTimeLine();
            }
        });

        mUsernameButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                DialogManager.getInstance().getUserNameDialog(mContext).show();
            }
        });

        mStatsButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                DialogManager.getInstance().getStatsDialog(mContext).show();
            }
        });

        // Preselections are applied as programmatic clicks, so they pass through the same 1000 ms
        // guards; a repeat within that window is dropped. Each accepted click plays a sound and
        // fetches again. Strings that match nothing keep the defaults set above, and null strings
        // throw.
        if (region.equals("World")) {
            mWorldListSelector.performClick();
        } else if (region.equals("Region")) {
            mRegionListSelector.performClick();
        }

        if (timeline.equals("Daily")) {
            mDailyListSelector.performClick();
        } else if (timeline.equals("Weekly")) {
            mWeeklyListSelector.performClick();
        } else if (timeline.equals("Monthly")) {
            mMonthlyListSelector.performClick();
        } else if (timeline.equals("Alltime")) {
            mAllTimeListSelector.performClick();
        }
    }

    /**
     * Disable Different Timeline buttons
     */
    public void disableAllTimelineButtons() {
        // Resets all four timeline buttons to the normal image, so that changeTimeLine can then
        // mark exactly one as selected.
        mDailyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_normal_selector);
        mWeeklyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_normal_selector);
        mMonthlyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_normal_selector);
        mAllTimeListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_normal_selector);
    }

    /**
     * Switches between world and region list and reloads the data
     */
    public void changeRegion() {
        // Only "false" or "true" change the images; any other value leaves them as they are, but
        // the sound and the fetch below still run.
        if (mIs_region.equals("false")) {
            /**
             * Set buttons according to selection
             */
            mWorldListSelectorImageView.setImageResource((R.drawable.leaderboard_region_button_selected_selector));
            mRegionListSelectorImageView.setImageResource((R.drawable.leaderboard_region_button_normal_selector));
        } else if (mIs_region.equals("true")) {
            /**
             * Set buttons according to selection
             */
            mWorldListSelectorImageView.setImageResource((R.drawable.leaderboard_region_button_normal_selector));
            mRegionListSelectorImageView.setImageResource((R.drawable.leaderboard_region_button_selected_selector));
        }
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        fetchLeaderboardData(mIs_region, mType, mRegionalTimeLine.getValue());

    }

    /**
     * Changes timeline buttons images
     */
    public void changeTimeLine() {
        // Only one of the four branches runs, matching mRegionalTimeLine, so exactly one button is
        // highlighted and one fetch is sent with that timeline.
        disableAllTimelineButtons();
        if (mRegionalTimeLine == TimelineType.DAILY) {
            /**
             * Set buttons according to selection
             */
            mDailyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_selected_selector);

            fetchLeaderboardData(mIs_region, mType, TimelineType.DAILY.getValue());
        } else if (mRegionalTimeLine == TimelineType.WEEKLY) {
            /**
             * Set buttons according to selection
             */
            mWeeklyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_selected_selector);
            fetchLeaderboardData(mIs_region, mType, TimelineType.WEEKLY.getValue());
        } else if (mRegionalTimeLine == TimelineType.MONTHLY) {
            /**
             * Set buttons according to selection
             */
            mMonthlyListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_selected_selector);
            fetchLeaderboardData(mIs_region, mType, TimelineType.MONTHLY.getValue());
        } else if (mRegionalTimeLine == TimelineType.ALLTIME) {
            /**
             * Set buttons according to selection
             */
            mAllTimeListSelectorImageView.setImageResource(R.drawable.leaderboard_timeline_button_selected_selector);
            fetchLeaderboardData(mIs_region, mType, TimelineType.ALLTIME.getValue());
        }
        // Runs on every accepted timeline change: the sound plays after the fetch is issued, and
        // placement entry 18 is requested as an interstitial.
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[18];
        ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, mContext);
    }

    public void fetchLeaderboardData(String is_region, String type, String time_line) {
        // Restarts the countdown from the computed seconds. For "alltime" no reset branch applies
        // in getTimeIntervalForScoreReset, but the label is hidden below, so no countdown is
        // shown.
        long serverTime = getTimeIntervalForScoreReset(time_line);
        mTimerTextView.setmStartTime(serverTime);
        if (time_line.equalsIgnoreCase(TimelineType.ALLTIME.getValue())) {
            mTimerLabelLayout.setVisibility(View.GONE);
        } else {
            mTimerLabelLayout.setVisibility(View.VISIBLE);
        }
        mLeaderBoardManager.fetchLeaderBoardData(is_region, type, time_line);
    }

    public boolean checkIfUsernameIsSet() {
        // An empty name counts as not set; a null name from UserProfile would throw here.
        String name = UserProfile.getUserName();
        if (name.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Seconds remaining until the scores of the given timeline reset
     *
     * @param timeLineType daily, weekly or monthly
     * @return remaining seconds, 0 on failure
     */
    public long getTimeIntervalForScoreReset(String timeLineType) {
        long timerEndTime = 0;
        try {
            Date dateResponse = new Date();
            SimpleDateFormat dateFormat;
            // The server date is parsed as a GMT calendar date, so serverDate is midnight GMT at
            // the start of that day.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            String dateOnServer = UserProfile.getDateOnServer();
            // A missing or badly formatted date throws, is caught below, and the method returns 0.
            Date serverDate = dateFormat.parse(dateOnServer);

            long timeOnServerinMS = Long.parseLong(UserProfile.getTimeOnServerInMilliseconds());

            long secondsSinceTimeOnServer = (System.currentTimeMillis()) / 1000;

            Calendar schedulerTime = Calendar.getInstance();
            schedulerTime.setTimeZone(TimeZone.getTimeZone("GMT"));
            schedulerTime.setTime(serverDate);

            Calendar localTime = Calendar.getInstance();
            localTime.setTimeZone(TimeZone.getTimeZone("GMT"));

            // Daily moves to midnight GMT of the following day. Example: a stored local time 30
            // minutes before that midnight gives 1800 seconds.
            if (timeLineType.equalsIgnoreCase("daily")) {
                schedulerTime.add(Calendar.DATE, 1);
            } else if (timeLineType.equalsIgnoreCase("weekly")) {
                // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so this lands on the next Monday.
                // Wednesday (4) adds 5, Monday (2) adds 7, and Sunday (1) adds 1.
                schedulerTime.add(Calendar.DATE, ((7 - schedulerTime.get(Calendar.DAY_OF_WEEK) + 1) % 7) + 1);
            } else if (timeLineType.equalsIgnoreCase("monthly")) {
                // Jumping to the month's last day and adding one day gives the 1st of the next
                // month at midnight GMT; in a 31-day month, the 31st plus 1 rolls over to the 1st.
                schedulerTime.set(Calendar.DATE, schedulerTime.getActualMaximum(Calendar.DAY_OF_MONTH));
                schedulerTime.add(Calendar.DATE, 1);
            }

            Date setterTime = schedulerTime.getTime();
            // The countdown runs from the stored local time in milliseconds, not the current
            // clock, so it is as recent as the last update of that value. A parse failure throws
            // and leads to 0.
            long localTimeInMilliseconds = Long.parseLong(UserProfile.getLocalTimeInMilliseconds());
            localTime.setTimeInMillis(localTimeInMilliseconds);
            Date localDate = localTime.getTime();
            long difference = setterTime.getTime() - localDate.getTime();
            // Integer division truncates toward zero, so 90,500 ms becomes 90 seconds. A reset
            // moment already in the past gives a negative value.
            timerEndTime = (difference) / 1000;

        } catch (Exception e) {
            // Any failure, such as a date parse error or a NumberFormatException from
            // Long.parseLong, is printed and leaves the result at 0.
            e.printStackTrace();
        }
        return timerEndTime;
    }

    public enum TimelineType {
        DAILY, WEEKLY, MONTHLY, ALLTIME;
        /**
         * The lowercase strings are sent to the fetch helper and are compared case-insensitively
         * in getTimeIntervalForScoreReset and fetchLeaderboardData.
         */
        public String getValue() {
            switch (this) {
                case DAILY:
                    return "daily";
                case WEEKLY:
                    return "weekly";
                case MONTHLY:
                    return "monthly";
                case ALLTIME:
                    return "alltime";
                default:
                    return "";
            }
        }
    }

    /**
     * Ordinals index the three lists in initLeaderboardArrays, and displaySpecificLeaderboard
     * treats ordinal 0 specially, so reordering constants requires reordering those lists and
     * keeping CASINO_CREDITS first.
     */
    public enum LeaderboardType {
        CASINO_CREDITS, RICHLIST, XP, SHOPAHOLIC;
    }

    private void removeAdLayout() {
        // Hides the ad area without removing any banner already added to it.
        mAdRelativeLayout.setVisibility(View.GONE);
    }

    public void setupAd() {
        // Users with ads unlocked get the ad area hidden instead of a banner.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                //remove all previous ads
                mAdRelativeLayout.removeAllViews();

                View adView = null;
                // Only the second flag passed to getBannerAds depends on the build type. The
                // context is cast to Activity, so mContext must be an Activity here, and a null
                // banner leaves the area empty.
                if (BuildConstants.buildType == 2) {
                    adView = AdLibrary.getInstance().getBannerAds((Activity) mContext, false, false);
                    if (adView != null)
                        mAdRelativeLayout.addView(adView);
                } else {
                    adView = AdLibrary.getInstance().getBannerAds((Activity) mContext, true, false);
                    if (adView != null)
                        mAdRelativeLayout.addView(adView);
                }
            }
        } else {
            removeAdLayout();
        }
    }
}
