/*
 * Builds the full-screen end-of-round dialog for a mini game or video poker round and wires its
 * replay, close, back-key and upgrade controls, plus an optional rewarded video that doubles the
 * displayed chip winnings. endMiniGamePopUp stores the context and a network callback on the
 * instance. submitScoresForChristmasSpin later reuses both, so it must follow that call. Winnings
 * under 10000 are shown as plain digits, and larger amounts go through NumberToStringConvertor.
 * Dismissing the dialog always notifies DialogManager, and also the slots screen when the context
 * is exactly a SlotsActivity. The remaining fields are plain values read and written through their
 * accessors.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionDialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetMiniGameInfoHashMapInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.engine.customviews.ClickableButtonImageView;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.example.titas.rewardedvideolibrary.RewardedVideo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EndMinigamePopUpUi {

    ImageView mPopupBackgound_ImageView;
    ImageView mVideoRewardImageView;
    RelativeLayout mVideoRewardLayout;
    /**
     * Callback handed to the rewarded-video library; it is created on the first qualifying call
     * and kept for later calls on the same instance.
     */
    RewardedVideo.RewardedVideoViewed mRewardedVideoInterface;

    NetworkRequestSingleton mNetworkRequestSingleton;

    /**
     * Network callback built by endMiniGamePopUp and passed to NetworkManagerHelper by
     * submitScoresForChristmasSpin; it stays null until the pop-up has been built.
     */
    HttpRequestResponseInterface mHttpRequestresponseInterface;
    /**
     * Tag that requestInProgress compares, ignoring case, to decide whether to show the loading
     * screen.
     */
    final String mSeasonalLeaderBoardTAG_SubmitScores = "SeasonalLB_SubmitScore";
    /**
     * Exact, case-sensitive response text that counts as a successful score submission.
     */
    final String SUCCESSFUL = "Successful";

    /**
     * Context of the most recent endMiniGamePopUp call; the anonymous listeners read it through
     * EndMinigamePopUpUi.this rather than through the parameter of the same name.
     */
    private Context mContext;

    /**
     * Mini-game bet, cost and resource values held for callers through the accessors below.
     */
    private Boolean isHigherMaxBetAvailable;

    private String mLowerMaxBet;
    private String mHigherMaxBet;
    private String mLowerCost;
    private String mHigherCost;
    private String mCost;
    private JSONObject mJSONMainResultObject;
    private JSONArray mCostArray;
    private String mJsonString;
    private String mMiniGameName;
    private String mJSONObjectName;
    private Class<?> mMiniGameClass;
    private int mTitleResourceId;

    /**
     * Builds the game over pop-up shown at the end of a mini game or video poker round.
     */
    public Dialog endMiniGamePopUp(final Context mContext, final MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGamesAndVideoPokerItem,
                                            final int overAllChipsWinnings,
                                            final GetMiniGameAndVideoPokerDataInterface mGetMiniGameAndVideoPokerDataInterface,
                                            GetMiniGameInfoHashMapInterface getMiniGameInfoHashMapInterface,
                                            final HashMap<String, String> mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap,
                                            ConfigSingleton.EventsForXP eventsForXP,
                                            final LevelProgressionDialogManager.RewardVideoWatched rewardedVideoWatched, boolean canShowRewardVideo) {


        // Stored so that the listeners and submitScoresForChristmasSpin act on this call's
        // context.
        this.mContext = mContext;
        // The application object must be a NetworkRequestSingleton, otherwise this cast throws
        // ClassCastException; it is kept to find the current activity when the close button is
        // pressed.
        mNetworkRequestSingleton = (NetworkRequestSingleton) mContext.getApplicationContext();

        // Only requestInProgress and the String response do anything; the JSON, image and error
        // callbacks are empty.
        mHttpRequestresponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void requestInProgress(String TAG) {
                // The loading screen is shown on the base activity only for the seasonal score
                // submission tag.
                if (TAG.equalsIgnoreCase(mSeasonalLeaderBoardTAG_SubmitScores)) {
                    LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), BaseActivity.getmBaseActivity().getResources().getString(R.string.leaderboard_score_submission_message), true, 5000);
                }

            }

            @Override
            public void responseReceived(String response) {
                // Both branches end by closing the loading screen, so any response other than
                // exactly Successful shows the failure message.
                if (response.equals(SUCCESSFUL)) {
                    Toast.makeText(EndMinigamePopUpUi.this.mContext, "Scores Submitted Successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(EndMinigamePopUpUi.this.mContext, "There was some problem submitting your scores!\n Please Try Later", Toast.LENGTH_LONG).show();
                }
                LoadingScreenActivity.dismissLoadingActivity();
            }

            @Override
            public void responseReceived(JSONObject response) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String imageName) {

            }

            @Override
            public void handleNetworkError(VolleyError volleyError) {

            }
        };


        // Full-screen translucent dialog without a title bar, so the inflated layout supplies the
        // whole look.
        final Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigame_game_over, null, false);
        mDialog.setContentView(view);

        mVideoRewardLayout = view.findViewById(R.id.video_reward_layout);
        mVideoRewardImageView = view.findViewById(R.id.video_reward);

        // The video offer is enabled only when all of these hold: the game is neither Jacks or
        // Better nor Deuces Wild, something was won, the caller allows it, and an ad is already
        // loaded for the end-of-mini-game unit. If any check fails, no click listener is attached
        // to the layout.
        if (!miniGamesAndVideoPokerItem.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER) && !miniGamesAndVideoPokerItem.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD) && overAllChipsWinnings > 0 && canShowRewardVideo && RewardedVideo.getInstance().isAdLoaded(RewardedVideo.RewardedVideoUnit.END_MINIGAME)) {
            mVideoRewardLayout.setVisibility(View.VISIBLE);
            // Created once per instance, so a later call on the same instance keeps the first
            // callback together with the view and winnings it captured.
            if (mRewardedVideoInterface == null) {
                mRewardedVideoInterface = new RewardedVideo.RewardedVideoViewed() {
                    @Override
                    public void awardWinnings() {
                        // Notifies the caller first, then hides the offer so it cannot be pressed
                        // again; this method itself changes only the displayed figure.
                        rewardedVideoWatched.rewardVideoWatched();
                        mVideoRewardLayout.setVisibility(View.GONE);
                        String winnings;
                        // Example: winning 4000 gives 8000, shown as plain digits; winning 6000
                        // gives 12000, which reaches 10000 and goes through
                        // NumberToStringConvertor.
                        int totalWinnings = overAllChipsWinnings * 2;
                        winnings = "" + (totalWinnings);
                        if (totalWinnings < 10000)
                            winnings = "" + totalWinnings;
                        else {
                            winnings = NumberToStringConvertor.convert(winnings, 2, 2);
                        }
                        ((TextView) (view.findViewById(R.id.game_over_winnings_text_view))).setText(winnings);

                    }

                    @Override
                    public void adNotLoaded() {
                        // With no ad to play, the offer is hidden so it is not offered again in
                        // this pop-up.
                        mVideoRewardLayout.setVisibility(View.GONE);
                        Toast.makeText(EndMinigamePopUpUi.this.mContext, "Sorry! We don't have any videos to show currently. \nPlease try later.", Toast.LENGTH_SHORT).show();
                    }
                };
            }

            mVideoRewardImageView.setBackgroundResource(R.drawable.reward_video_movie_reel_animation);
            // The cast requires the background resource to be a frame animation; any other
            // drawable type throws ClassCastException.
            AnimationDrawable videoRewardFrameAnimation = (AnimationDrawable) mVideoRewardImageView.getBackground();
            videoRewardFrameAnimation.start();
            mVideoRewardLayout.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // The stored callback is passed in, so awardWinnings
                                                          // or adNotLoaded runs when the library reports back;
                                                          // the analytics event is sent on every click.
                                                          RewardedVideo.getInstance().showVideoRewardedAds(EndMinigamePopUpUi.this.mContext, RewardedVideo.RewardedVideoUnit.END_MINIGAME, mRewardedVideoInterface);
                                                          AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRewardedVideos, AnalyticsManager.kRewardedVideosNameKey, AnalyticsManager.kRewardedVideosClickedPositionEndMiniGame);
                                                      }
                                                  }
            );
        }
        ((CustomTextView) (view.findViewById(R.id.xp_text_view))).setText("" + ((Integer) ConfigSingleton.getInstance().getmXPForEventsMap().get(eventsForXP)).intValue());
        ((ImageView) (view.findViewById(R.id.game_over_logo_image_view))).setImageResource(mContext.getResources().getIdentifier(mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap.get(miniGamesAndVideoPokerItem.getKey()), "drawable", mContext.getPackageName()));
        // Uses the same threshold as the reward path: 9999 is shown as is, while 10000 and above
        // is passed as a string to NumberToStringConvertor with arguments 2 and 2.
        String winnings = "" + overAllChipsWinnings;
        if (overAllChipsWinnings < 10000)
            winnings = "" + overAllChipsWinnings;
        else {
            winnings = NumberToStringConvertor.convert(winnings, 2, 2);
        }
        ((TextView) (view.findViewById(R.id.game_over_winnings_text_view))).setText(winnings);
        // A zero result swaps the headline text but still shows 0 as the amount.
        if (overAllChipsWinnings == 0) {
            ((CustomTextView) (view.findViewById(R.id.game_over_you_won_message_text_view))).setText("BETTER LUCK NEXT TIME");
        }
        ((ClickableButtonImageView) (view.findViewById(R.id.game_over_clickable_button))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay dismisses the dialog first, only printing any exception from dismissal,
                // and then asks the caller to start the same game again with the same image map.
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                mGetMiniGameAndVideoPokerDataInterface.MiniGameOrVideoPokerClicked(EndMinigamePopUpUi.this.mContext, miniGamesAndVideoPokerItem, null, true, mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap);
            }
        });
        // The two images inside this section share one listener that opens the store page chosen
        // by the build's market constant.
        final RelativeLayout upgradeRelativeLayout = (RelativeLayout) view.findViewById(R.id.minigame_game_over_upgrade_relative_layout);
        final ImageView slotsMachinePlusImageView = view.findViewById(R.id.minigame_game_over_slots_machine_plus_image_view);
        final ImageView googlePlayStoreImageView = view.findViewById(R.id.minigame_game_over_slots_google_play_store_image_view);

        final View.OnClickListener upgradeClickListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    final Intent goToMarket;
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        goToMarket = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid&referrer=utm_source%3Dslotfree%26utm_medium%3Dinapp%26utm_content%3Dupgradebtn%26utm_campaign%3Dv5launch"));
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                    } else {
                        goToMarket = null;
                    }

                    // Any exception from starting the store activity is caught and reported with a
                    // toast, so the dialog stays up.
                    EndMinigamePopUpUi.this.mContext.startActivity(goToMarket);
                } catch (final Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EndMinigamePopUpUi.this.mContext, "Couldn't Connect to Google Playstore. Try Later!", Toast.LENGTH_LONG).show();
                }

            }
        };
        slotsMachinePlusImageView.setOnClickListener(upgradeClickListener);
        googlePlayStoreImageView.setOnClickListener(upgradeClickListener);

        // Pro users don't see the upgrade section, so it is hidden and the main panel shrinks to a
        // height defined for that case.
        if (Utils.getisPro()) {
            final RelativeLayout mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.minigame_game_over_main_relative_layout);
            upgradeRelativeLayout.setVisibility(View.GONE);

            final ViewGroup.LayoutParams layoutParams = mainRelativeLayout.getLayoutParams();

            // COMPLEX_UNIT_PX returns the value unchanged, so the height is simply the dimension
            // resource's pixel size.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.minigame_game_over_height_without_upgrade), mContext.getResources().getDisplayMetrics());
            mainRelativeLayout.setLayoutParams(layoutParams);
        }
        ((ImageView) (view.findViewById(R.id.game_over_close_button))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The five-minute toast is created only once the user has played for five minutes,
                // and only if that popup has not yet been shown; it targets the current activity
                // rather than this dialog's context.
                if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().hasUserPlayedForFiveMinutes() && !NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isFiveMinutesUpPopupShown()) {
                    NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().createFiveMinutesUpToast(mNetworkRequestSingleton.getmCurrentActivity());
                }
                try {
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The back key closes the dialog; the listener fires for both key down and key up, and the
        // isShowing check makes the second call do nothing.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                try {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still runs.
                return false;
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                         @Override
                                         public void onDismiss(final DialogInterface dialog) {

                                             // Every dismissal, whether from replay, close or
                                             // back, reports to DialogManager.
                                             DialogManager.getInstance().dismissDialog();
                                             // This is an exact class comparison: a subclass of
                                             // SlotsActivity, or any other context, does not
                                             // trigger dialogsDismissed.
                                             if (EndMinigamePopUpUi.this.mContext.getClass().equals(SlotsActivity.class)) {
                                                 MainActivityInterfaceAdapter.getInstance().getSlotsActivityInterface().dialogsDismissed();
                                             }

                                         }
                                     }
        );

        // The dialog is returned without being shown; showing it is left to the caller.
        return mDialog;
    }

    public String getmMiniGameName() {
        return mMiniGameName;
    }

    public void setmMiniGameName(String mMiniGameName) {
        this.mMiniGameName = mMiniGameName;
    }

    public Boolean getIsHigherMaxBetAvailable() {
        return isHigherMaxBetAvailable;
    }

    public void setIsHigherMaxBetAvailable(Boolean isHigherMaxBetAvailable) {
        this.isHigherMaxBetAvailable = isHigherMaxBetAvailable;
    }

    public String getmLowerMaxBet() {
        return mLowerMaxBet;
    }

    public void setmLowerMaxBet(String mLowerMaxBet) {
        this.mLowerMaxBet = mLowerMaxBet;
    }

    public String getmHigherMaxBet() {
        return mHigherMaxBet;
    }

    public void setmHigherMaxBet(String mHigherMaxBet) {
        this.mHigherMaxBet = mHigherMaxBet;
    }

    public String getmLowerCost() {
        return mLowerCost;
    }

    public void setmLowerCost(String mLowerCost) {
        this.mLowerCost = mLowerCost;
    }

    public String getmHigherCost() {
        return mHigherCost;
    }

    public void setmHigherCost(String mHigherCost) {
        this.mHigherCost = mHigherCost;
    }

    public String getmCost() {
        return mCost;
    }

    public void setmCost(String mCost) {
        this.mCost = mCost;
    }

    public String getmJSONObjectName() {
        return mJSONObjectName;
    }

    public void setmJSONObjectName(String mJSONObjectName) {
        this.mJSONObjectName = mJSONObjectName;
    }

    public Class<?> getmMiniGameClass() {
        return mMiniGameClass;
    }

    public void setmMiniGameClass(Class<?> mMiniGameClass) {
        this.mMiniGameClass = mMiniGameClass;
    }

    public int getmTitleResourceId() {
        return mTitleResourceId;
    }

    public void setmTitleResourceId(int mTitleResourceId) {
        this.mTitleResourceId = mTitleResourceId;
    }

    /**
     * Relies on mHttpRequestresponseInterface and mContext set by endMiniGamePopUp, so it must be
     * called on the same instance after that method; it does nothing while the seasonal flag is
     * off.
     */
    public void submitScoresForChristmasSpin() {
        if (UserProfile.isChristmasUpdateEnabled()) {
            NetworkManagerHelper networkManagerHelper = new NetworkManagerHelper(mHttpRequestresponseInterface, mContext);
            networkManagerHelper.submitSeasonalGameScores();
        }
    }

}
