/*
 * Builds the full-screen "get extras" dialog that shows a player's progress toward chip bonuses
 * and offers sharing and liking on Facebook. getGetExtrasPopUp inflates the layout, stores the
 * seven Super Sunday image views in fields, orders them into a list and paints each from the state
 * array held by ConfigSingleton. It also paints the three-in-a-row markers and fills in the
 * spins-left and weekly-bonus text. Share and like taps first check whether a multiplayer
 * tournament is running. If one is, showQuitTournamentDialog asks for confirmation and runs the
 * action on "Yes"; otherwise likeOnFacebook or the share code runs directly.
 */
package com.zenrarel.SlotMachine.dialogmanager.getextras;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookCallbackInterface;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.util.ArrayList;

/**
 * Holds the Super Sunday views in fields so that the helper methods can reach views found inside
 * getGetExtrasPopUp.
 */
public class GetExtrasUI {
    /**
     * Position i in this list is painted from entry i of the Super Sunday state array, so the
     * order in which views are added decides which marker shows which day.
     */
    ArrayList<ImageView> mSuperSundayImageArrayList = new ArrayList<ImageView>();
    /**
     * These are assigned from the inflated layout in getGetExtrasPopUp and must be set before
     * populateSuperSundayImageViewsArrayList adds them to the list.
     */
    ImageView getExtraSuperSundayImageView1, getExtraSuperSundayImageView2, getExtraSuperSundayImageView3, getExtraSuperSundayImageView4, getExtraSuperSundayImageView5, getExtraSuperSundayImageView6, getExtraSuperSundayImageView7;
    TextView getExtraSuperSundayTextView;

    /**
     * Returns the dialog without showing it, so the caller must call show(). Each call inflates a
     * fresh layout and rebinds the view fields to it.
     */
    public Dialog getGetExtrasPopUp(final Context context) {
        /**
         * Get final reference for mGetExtrasDialog as it
         * will be required in inner class
         */
        final Dialog mGetExtrasDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        /**
         * Get View associated with dialog and initialize UI elements
         */
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null parent means the layout's root params are not applied until setContentView
        // attaches the view to the dialog.
        View view = inflater.inflate(R.layout.get_extra_layout, null, false);
        mGetExtrasDialog.setContentView(view);
        ImageView threeInRowImageView1 = (ImageView) view.findViewById(R.id.get_extras_three_in_row_image_view1);
        ImageView threeInRowImageView2 = (ImageView) view.findViewById(R.id.get_extras_three_in_row_image_view2);
        ImageView threeInRowImageView3 = (ImageView) view.findViewById(R.id.get_extras_three_in_row_image_view3);
        // The seven view fields are filled here, before the list is built on the next lines,
        // because populateSuperSundayImageViewsArrayList reads these fields.
        getExtraSuperSundayImageView1 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view1);
        getExtraSuperSundayImageView2 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view2);
        getExtraSuperSundayImageView3 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view3);
        getExtraSuperSundayImageView4 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view4);
        getExtraSuperSundayImageView5 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view5);
        getExtraSuperSundayImageView6 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view6);
        getExtraSuperSundayImageView7 = (ImageView) view.findViewById(R.id.get_extras_super_sunday_image_view7);
        getExtraSuperSundayTextView = (TextView) view.findViewById(R.id.get_extras_super_sunday_text);
        // This must run before populateSuperSundayUI, which indexes into the list that this call
        // fills.
        populateSuperSundayImageViewsArrayList();
        TextView numberOfSpinsLeftTextView = (TextView) view.findViewById(R.id.number_of_spins_left_text_view);
        ImageView facebookShareView = (ImageView) view.findViewById(R.id.get_extras_facebook_share);
        ImageView facebookLikeView = (ImageView) view.findViewById(R.id.get_extras_facebook_like);

        GetExtrasDataManager getExtrasDataManager = new GetExtrasDataManager();
        // The count of three-in-a-row progress fills the markers from left to right: 0 leaves all
        // three as outlines, 1 fills the first and 2 fills the first two. The count is fetched
        // again for each comparison.
        if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().checkThreeInARow() == 0) {
            threeInRowImageView1.setImageResource(R.drawable.get_extras_green_stroke_image);
            threeInRowImageView2.setImageResource(R.drawable.get_extras_green_stroke_image);
            threeInRowImageView3.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().checkThreeInARow() == 1) {
            threeInRowImageView1.setImageResource(R.drawable.get_extras_green_filled_image);
            threeInRowImageView2.setImageResource(R.drawable.get_extras_green_stroke_image);
            threeInRowImageView3.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().checkThreeInARow() == 2) {
            threeInRowImageView1.setImageResource(R.drawable.get_extras_green_filled_image);
            threeInRowImageView2.setImageResource(R.drawable.get_extras_green_filled_image);
            threeInRowImageView3.setImageResource(R.drawable.get_extras_green_stroke_image);
        } else {
            // This branch catches any value other than 0, 1 or 2, including 3 or more and negative
            // values, and fills all three markers.
            threeInRowImageView1.setImageResource(R.drawable.get_extras_green_filled_image);
            threeInRowImageView2.setImageResource(R.drawable.get_extras_green_filled_image);
            threeInRowImageView3.setImageResource(R.drawable.get_extras_green_filled_image);
        }

        populateSuperSundayUI();

        facebookShareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // During a running tournament the share is not done at once; the confirmation
                // dialog runs it only if the user picks "Yes".
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showQuitTournamentDialog(context, "FBSHARE");
                } else {
                    // share post on facebook here
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameGetExtras, AnalyticsManager.kGetExtrasType, AnalyticsManager.kGetExtrasFBShare);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        // The success callback shows a toast that depends on whether the share was
                        // already recorded in UserProfile, then checks the social achievement for
                        // the store this build targets. cancel only shows a toast, and error does
                        // nothing.
                        FacebookCallbackInterface facebookCallbackInterface = new FacebookCallbackInterface() {
                            public void successful() {

                                if (!UserProfile.isFacebookShareDone()) {
                                    Toast.makeText(context, "FB Share Successful", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "Facebook Share Already Done", Toast.LENGTH_SHORT).show();
                                }

                                // Achievement ids differ per store, so the build's market constant
                                // picks the string resource; builds for any other market skip the
                                // check.
                                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id);
                                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                                    AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id_amazon);
                                }
                            }

                            public void cancel() {
                                Toast.makeText(context, "Cancelled share", Toast.LENGTH_SHORT).show();
                            }

                            public void error() {

                            }
                        };

                        // The pro build and the free build post different titles, message text,
                        // image and link. Both include the current all-time score from UserProfile
                        // in the message.
                        if (Utils.getisPro()) {
                            FacebookManager.getInstance().postLinkOnFacebookWall((Activity) context, "Slot Machine+", "Slot Machine+", "I have been playing Slot Machine+ on Android. Can you beat my score of " + UserProfile.getAllTimeScore() + "?\nDownload it here\n https://market.android.com/details?id=com.zenrarel.SlotMachine.paid",
                                    "http://appsimg.slotmaker.example/apps/slotmachine/icon_paid.png",
                                    "https://market.android.com/details?id=com.zenrarel.SlotMachine.paid", "",
                                    facebookCallbackInterface);
                        } else {
                            FacebookManager.getInstance().postLinkOnFacebookWall((Activity) context, "Slot Machine", "Slot Machine", "I have been playing Slot Machine on Android. Can you beat my score of " + UserProfile.getAllTimeScore() + "?\nDownload it here\n https://market.android.com/details?id=com.zenrarel.SlotMachine",
                                    "http://appsimg.slotmaker.example/apps/slotmachine/icon.png",
                                    "https://market.android.com/details?id=com.zenrarel.SlotMachine", "",
                                    facebookCallbackInterface);
                        }


                        // The achievement is checked again here, right after the post call
                        // returns, independent of the callback above.
                        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                            AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id);
                        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                            AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id_amazon);
                        }


                    } catch (Exception e) {
                        // This toast also covers a context that is not an Activity, because the
                        // cast above throws ClassCastException inside this try.
                        Toast.makeText(context, "Can not share on Facebook at this moment", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        facebookLikeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showQuitTournamentDialog(context, "FBLIKE");
                } else {
                    likeOnFacebook(context);
                }
            }
        });

        try {
            // The text uses the singular "spin" only when exactly one spin is left. For example,
            // 37 gives "37 spins to go" and 1 gives "1 spin to go"; the reward amount comes from
            // ConfigSingleton in both cases.
            if (getExtrasDataManager.getNumberOfSpinsLeftFor500Spins() != 1) {
                numberOfSpinsLeftTextView.setText(getExtrasDataManager.getNumberOfSpinsLeftFor500Spins()
                        + " spins to go \n " + "GET "
                        + NumberToStringConvertor.convert("" + ConfigSingleton.getInstance().getFivehundredSpinsReward(),
                        2,
                        2)
                        + " Chips for every 500 spins");
            } else {
                // The remaining count is fetched again for the text instead of reusing the value
                // from the check above.
                numberOfSpinsLeftTextView.setText(getExtrasDataManager.getNumberOfSpinsLeftFor500Spins()
                        + " spin to go \n " + "GET "
                        + NumberToStringConvertor.convert("" + ConfigSingleton.getInstance().getFivehundredSpinsReward(),
                        2,
                        2)
                        + " Chips for every 500 spins");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closing only dismisses the dialog. The view fields and the list keep their references to
        // this dialog's views.
        ImageView mCrossButton = (ImageView) view.findViewById(R.id.get_extras_pop_up_close_button);
        mCrossButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mGetExtrasDialog.dismiss();
            }
        });
        // The displayed amount is the configured weekly bonus times four. For example, a weekly
        // value of 250 shows as the converted form of 1000, placed between the two string
        // resources.
        getExtraSuperSundayTextView.setText(context.getResources().getString(R.string.play_every_day_and_get_chips_every_sunday1)
                + NumberToStringConvertor.convert("" + ConfigSingleton.getInstance().getmGetXtrasData().getWeeklyBonusAmountInDollars() * 4, 2, 2)
                + " " + context.getResources().getString(R.string.play_every_day_and_get_chips_every_sunday2));
        return mGetExtrasDialog;
    }

    /**
     * The seventh view goes first, so state entry 0 paints view 7 and entries 1 to 6 paint views 1
     * to 6. The list is only ever appended to, so each call adds seven more entries after the
     * earlier ones.
     */
    private void populateSuperSundayImageViewsArrayList() {
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView7);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView1);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView2);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView3);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView4);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView5);
        mSuperSundayImageArrayList.add(getExtraSuperSundayImageView6);
    }

    /**
     * Each state maps to a drawable: RECEIVED gives green filled, MISSED gives red filled, and any
     * other state, including null, gives the green outline.
     */
    private void populateSuperSundayUI() {
        ConfigSingleton.BonusState[] tempArray = ConfigSingleton.getInstance().getmSuperSundayStateArray();
        // The loop follows the state array's length, so that array must not be longer than the
        // list, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < tempArray.length; i++) {
            if (tempArray[i] == ConfigSingleton.BonusState.RECEIVED) {
                mSuperSundayImageArrayList.get(i).setImageResource(R.drawable.get_extras_green_filled_image);
            } else if (tempArray[i] == ConfigSingleton.BonusState.MISSED) {
                mSuperSundayImageArrayList.get(i).setImageResource(R.drawable.get_extras_red_filled_image);
            } else {
                mSuperSundayImageArrayList.get(i).setImageResource(R.drawable.get_extras_green_stroke_image);

            }
        }

    }

    /**
     * Opens the page only when a network is available; otherwise it just shows the
     * connection-failure message and changes nothing.
     */
    private void likeOnFacebook(Context context) {
        Intent intent = null;
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameGetExtras, AnalyticsManager.kGetExtrasType, AnalyticsManager.kGetExtrasFBLikeUs);
        // open the page in the Facebook app if installed, otherwise in the browser
        if (Utils.isNetworkAvailable(context)) {
            try {
                // getPackageInfo throws when the Facebook app is not installed, and that exception
                // moves control into the catch below.
                context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/176662379048737"));
            } catch (Exception e) {
                // When the app lookup fails, the page opens through a web URL with ACTION_VIEW
                // instead.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleSlotApps"));
            }
            // The activity starts before the like flag is checked, so the page opens on every tap.
            // Only the first tap sets the flag; later taps also show the "already claimed" toast.
            context.startActivity(intent);
            if (!UserProfile.isFacebookLikeDone()) {
                UserProfile.setIsFacebookLikeDone(true);
            } else {
                Toast.makeText(context, "Facebook like reward already claimed", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The param value picks the action that "Yes" runs: "FBLIKE" opens the page through
     * likeOnFacebook and "FBSHARE" posts the free-build share. "No" and "Yes" both dismiss the
     * dialog.
     */
    private void showQuitTournamentDialog(Context context, String param) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        String message = context.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        String title;
        Drawable icon;
        // The pro build gets the paid icon and a pro title; any other build gets the free icon and
        // title.
        if (Utils.getisPro()) {
            icon = context.getResources().getDrawable(R.drawable.slots_icon_paid);
            title = "SlotMachine Pro";
        } else {
            icon = context.getResources().getDrawable(R.drawable.slots_icon_free);
            title = "SlotMachine";
        }
        customAlertDialog.setTitle(title);
        customAlertDialog.setIcon(icon);
        customAlertDialog.setMessageText(message);

        // The alert dialog is created before the buttons are set because both button listeners
        // capture mDialog to dismiss it.
        final AlertDialog mDialog = customAlertDialog
                .createAlertDialog();

        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For "MSTORE" this handler only shows a toast when there is no network; it has no
                // other action for that value.
                if (param.equals("MSTORE") && !Utils.isNetworkAvailable(context)) {
                    Toast.makeText(context, "No Internet Connection Available, Please Check!", Toast.LENGTH_LONG).show();
                }
                if (param.equals("FBLIKE")) {
                    likeOnFacebook(context);
                }
                // This path always posts the free-build text and icon, even in a pro build, and
                // passes a null callback, so no success or cancel toast follows.
                if (param.equals("FBSHARE")) {

                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameGetExtras, AnalyticsManager.kGetExtrasType, AnalyticsManager.kGetExtrasFBShare);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        FacebookManager.getInstance().postLinkOnFacebookWall((Activity) context, "Slot Machine", "Slot Machine", "I have been playing Slot Machine on Android. Can you beat my score of " + UserProfile.getAllTimeScore() + "?\nDownload it here\n https://market.android.com/details?id=com.zenrarel.SlotMachine",
                                "http://appsimg.slotmaker.example/apps/slotmachine/icon.png",
                                "https://market.android.com/details?id=com.zenrarel.SlotMachine", "",
                                null);
                        // Ten coins are added as soon as the post call returns without throwing; a
                        // thrown exception skips both the coins and the achievement check.
                        UserProfile.setCoins(UserProfile.getCoins() + 10L);


                        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                            AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id);
                        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                            AchievementManager.getInstance().checkForSpecificAchievement(R.string.social_animal_achievement_id_amazon);
                        }


                    } catch (Exception e) {
                        Toast.makeText(context, "Can not share on Facebook at this moment", Toast.LENGTH_SHORT).show();
                    }


                }

                // The dialog is dismissed after the chosen action runs, including when that action
                // failed and showed a toast.
                mDialog.dismiss();

            }
        });

        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


        // Unlike getGetExtrasPopUp, this method shows its dialog itself instead of returning it.
        mDialog.show();
    }

}
