/*
 * Builds and drives a full-screen seasonal leaderboard dialog. initLeaderboard creates a callback
 * object and a SeasonalLBDataFetchHelper that reports back through it, then either shows an alert,
 * asks the helper for user data, or calls displayLeaderboard to inflate the screen.
 * displayLeaderboard wires the world and region tabs and schedules a score submission one second
 * later. The submit response triggers a leaderboard fetch, whose results fill the rank text and
 * the list through the callback. The isRegion field carries the selected tab between the click
 * handlers, changeRegion and the fetch that follows a submission.
 */
package com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class SeasonalLBView {
    /**
     * Tags compared against the tag the helper passes to the callbacks; SUCCESSFUL is the exact
     * submit response treated as success, and any other text counts as failure.
     */
    final String SEASONAL_LB_TAG = "SeasonalLB";
    final String mSeasonalLeaderBoardTAG_SubmitScores = "SeasonalLB_SubmitScore";
    final String SUCCESSFUL = "Successful";
    /*lb stuff*/
    Context mContext;
    /**
     * Set to null on each initLeaderboard call, then replaced by the alert or the built dialog;
     * loading overlays are shown only while it is showing.
     */
    Dialog mSeasonalLBDialog;
    ImageView mCloseButtonImageView;
    CustomTextView mUserRankTextView;
    CustomTextView mWorldTextView;
    CustomTextView mRegionTextView;
    RelativeLayout mWorldListSelectorRelativeLayout, mRegionListSelectorRelativeLayout;
    ListView mListView;
    SeasonalLBViewInterface mUpdateLBViewsInterface;
    SeasonalLBDataFetchHelper mSeasonalLeaderBoardManager;
    View mFakeView;

    /**
     * Selected tab, false for the world list and true for the region list; it is read again when
     * the list is refetched after a score submission.
     */
    boolean isRegion = false;

    public SeasonalLBView() {

    }

    public Dialog initLeaderboard(Context context, boolean isRegion) {
        mContext = context;
        // Cleared first so that the branch which only fetches user data returns null.
        mSeasonalLBDialog = null;

        mUpdateLBViewsInterface = new SeasonalLBViewInterface() {
            @Override
            public void updateLeaderBoardViews(String url, ArrayList<SeasonalLeader> list) {
                // The first argument is shown as the user's rank text, and a fresh adapter
                // replaces the whole list on every update.
                mUserRankTextView.setText(url);

                SeasonalLBListAdapter adapter = new SeasonalLBListAdapter(mContext, list);
                mListView.setAdapter(adapter);
            }

            @Override
            public void requestInProgress(String tag) {

                // Overlays appear only if the dialog is on screen, so a request made before show()
                // runs without one; the overlay is attached to BaseActivity's stored activity, not
                // to mContext.
                if (tag.equals(SEASONAL_LB_TAG)) {
                    if (mSeasonalLBDialog != null && mSeasonalLBDialog.isShowing()) {
                        LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(),
                                BaseActivity.getmBaseActivity().getResources().getString(R.string.leaderboard_loading_popup_message), true, 5000);
                    }
                } else if (tag.equals(mSeasonalLeaderBoardTAG_SubmitScores)) {
                    if (mSeasonalLBDialog != null && mSeasonalLBDialog.isShowing()) {
                        LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(),
                                BaseActivity.getmBaseActivity().getResources().getString(R.string.leaderboard_score_submission_message), true, 5000);
                    }
                }
            }

            @Override
            public void responseReceived() {
                // Dismisses the loading overlay whatever request finished.
                LoadingScreenActivity.dismissLoadingActivity();
            }

            @Override
            public void responseReceived(String tag, String response) {
                // Only submit responses are handled here; after either toast the list is refetched
                // for the tab selected at that moment, so the leaderboard load always follows a
                // submission.
                if (tag.equalsIgnoreCase(mSeasonalLeaderBoardTAG_SubmitScores)) {
                    if (response.equals(SUCCESSFUL)) {
                        Toast.makeText(mContext, "Scores Submitted Successfully", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "There was some problem submitting your scores!\n Please Try Later", Toast.LENGTH_LONG).show();
                    }

                    mSeasonalLeaderBoardManager.fetchLeaderBoardData(SeasonalLBView.this.isRegion);
                }
            }


        };


        // Created before any branch so every path can use it; it reports back only through the
        // callback built above.
        mSeasonalLeaderBoardManager = new SeasonalLBDataFetchHelper(mContext, mUpdateLBViewsInterface);

        // When isHacker() is true, only an alert whose OK button plays a click is shown, and that
        // alert is returned instead of the leaderboard.
        if (UserProfile.isHacker()) {
            AlertDialog.Builder b = new AlertDialog.Builder(mContext);
            b.setTitle("HACKER")
                    .setMessage(mContext.getResources().getString(R.string.you_are_a_hacker))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        }
                    });
            mSeasonalLBDialog = b.show();

        } else {
            // Without a username no leaderboard is built: the helper fetches user data and this
            // method returns null, so callers must handle a null dialog.
            if (checkIfUsernameIsSet()) {
                // If server time has not been fetched yet, the current activity is asked for it;
                // the cast assumes mContext is that same activity, chosen by its simple class
                // name.
                if (!NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isServerTimeFetched()) {
                    if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MainLobbyActivity")) {
                        ((MainLobbyActivity) mContext).getServerTime();
                    } else if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity")) {
                        ((SlotsActivity) mContext).getServerTime();

                    }
                }
                mSeasonalLBDialog = displayLeaderboard(isRegion);
            } else {
                mSeasonalLeaderBoardManager.fetchUserDataFromServer();
            }
        }
        return mSeasonalLBDialog;

    }


    /**
     * Inflates and wires the dialog but does not show it, so the caller must call show(). It
     * relies on initLeaderboard having set mContext and the helper, and each call replaces the
     * stored dialog and views.
     */
    public Dialog displayLeaderboard(boolean isRegion) {


        mSeasonalLBDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.christmas_leaderboard_screen, null, false);
        mSeasonalLBDialog.setContentView(view);

        //init view;

        mUserRankTextView = (CustomTextView) view.findViewById(R.id.rank_text_view);
        mWorldTextView = (CustomTextView) view.findViewById(R.id.world_list_selector_text_view);
        mRegionTextView = (CustomTextView) view.findViewById(R.id.region_list_selector_text_view);
        mListView = (ListView) view.findViewById(R.id.player_list_view);
        mCloseButtonImageView = (ImageView) view.findViewById(R.id.seasonal_leaderboard_close_button_imageview);
        mWorldListSelectorRelativeLayout = (RelativeLayout) view.findViewById(R.id.world_list_button_relative_layout);
        mRegionListSelectorRelativeLayout = (RelativeLayout) view.findViewById(R.id.region_list_button_relative_layout);


        // Stored before the colors are set so the first highlight and the later refetch use the
        // tab that was passed in.
        this.isRegion = isRegion;
        mWorldListSelectorRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeasonalLBView.this.isRegion = false;
                changeRegion();
            }
        });
        mRegionListSelectorRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeasonalLBView.this.isRegion = true;
                changeRegion();

            }
        });


        // Closing only dismisses the dialog; the delayed submit scheduled below is not cancelled.
        mCloseButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mSeasonalLBDialog.dismiss();
            }
        });

        // The selected tab's label is white and the other uses the region header color;
        // changeRegion repeats this on each tap.
        if (!SeasonalLBView.this.isRegion) {
            mWorldTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            mRegionTextView.setTextColor(mContext.getResources().getColor(R.color.rio_lb_region_header_text_color));
        } else {
            mWorldTextView.setTextColor(mContext.getResources().getColor(R.color.rio_lb_region_header_text_color));
            mRegionTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }


        // new Handler() binds to the calling thread's looper. Scores are submitted one second
        // after the dialog is built; the first list is loaded only by the refetch that follows the
        // submit response or by a tab tap.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeasonalLeaderBoardManager.submitScores();

            }
        }, 1000);


        return mSeasonalLBDialog;
    }

    /**
     * Runs after a tab click has set isRegion: recolors the labels, plays a click and fetches the
     * list for that tab. Tapping the tab that is already selected still refetches.
     */
    private void changeRegion() {


        if (!isRegion) {
            mWorldTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            mRegionTextView.setTextColor(mContext.getResources().getColor(R.color.rio_lb_region_header_text_color));
        } else {
            mWorldTextView.setTextColor(mContext.getResources().getColor(R.color.rio_lb_region_header_text_color));
            mRegionTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        mSeasonalLeaderBoardManager.fetchLeaderBoardData(isRegion);

    }


    /**
     * Only an exactly empty name counts as unset; a name made of spaces counts as set.
     */
    public boolean checkIfUsernameIsSet() {
        if (UserProfile.getUserName().equals("")) {
            return false;
        }
        return true;
    }


}
