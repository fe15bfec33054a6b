/*
 * Builds the full-screen free-coins popup that lists the active offers from the shared config, and
 * pays out rewards when an offer finishes. getFreeCoinsPopUp creates the dialog, the callback
 * handler and the list adapter. A row click passes the offer name to applyFreeCoins, which either
 * starts an ad or offerwall handler wired to that callback, or runs a rate or Facebook flow
 * itself. Each completion reaches one of the two reward methods, which add to the coins and chips
 * in UserProfile, show a dialog or toast, and refresh the static coins label. The offer name
 * string is the key throughout: it indexes the config's offer map and must parse as an
 * OffersAvailable constant.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SuperSonicOfferwallHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookCallbackInterface;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeCoinsUI {
    /**
     * Offer names read from the config at construction; the same list orders the popup rows, feeds
     * the icon map and is indexed by click position.
     */
    ArrayList<String> mActiveOffersList;
    /**
     * Handler for the offer clicked most recently; it is cleared on every click and stays null for
     * the rate and Facebook offers, which need no external handler.
     */
    CustomAdHandler mCustomAdHandler;
    /**
     * Created in getFreeCoinsPopUp and handed to every ad and offerwall handler, so
     * getFreeCoinsPopUp has to run before applyFreeCoins; the list click is the only caller of
     * applyFreeCoins, which keeps that order.
     */
    CustomAdCallbackHandler mCustomAdCallbackHandler;
    String titleForDialog;
    String message;
    FreeCoinsAdapter freeCoinsAdapter;
    /**
     * Static so the static reward method can refresh the balance; it holds the label of the popup
     * built most recently and stays null until a popup has been built, which is why readers check
     * it for null.
     */
    static TextView coinsTextView;

    /**
     * Both handler fields start null and are only filled once the popup is built and an offer is
     * clicked.
     */
    public FreeCoinsUI() {
        mActiveOffersList = ConfigSingleton.getInstance().getmFreeCoinsInfo()
                .getmActiveOffers();
        mCustomAdHandler = null;
        mCustomAdCallbackHandler = null;
        titleForDialog = "";
        message = "";
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show it; each call
     * replaces the shared callback handler, the adapter and the static coins label with new ones
     * bound to this context.
     */
    public Dialog getFreeCoinsPopUp(final Context context) {
        // The translucent full-screen theme without a title bar lets the inflated layout draw its
        // own frame over the current screen.
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.free_coins_popup_layout, null,
                false);
        mDialog.setContentView(view);

        // The close button only plays the click sound and dismisses; it does not clear the static
        // label, which keeps pointing at this popup's view.
        ImageView mCloseFreeCoinsPopUpButton = (ImageView) view.findViewById(R.id.close_free_coins_pop_up_button);
        mCloseFreeCoinsPopUpButton
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        mDialog.dismiss();
                    }
                });
        // Shows the balance as it was when the popup was built; the reward methods write it again
        // after each payout.
        coinsTextView = (TextView) view.findViewById(R.id.coins_text_view);
        coinsTextView.setText(UserProfile.getCoins() + "");
        ListView freeCoinPopUpListView = (ListView) view
                .findViewById(R.id.free_coins_pop_up_list_view);

        mCustomAdCallbackHandler = new CustomAdCallbackHandler() {

            // Called for video ads that report no amount, so the static overload pays the fixed
            // coin and chip rewards set for this offer in the config.
            public void adCompletedSuccessfully(String offerName) {
                // The task broadcast only goes out while the task set named set10 is current; it
                // is sent again on load errors below, so that task advances whether or not the
                // video played.
                if (TaskManager.getInstance().getCurrentTaskSet().equals("set10")) {
                    TaskManager
                            .getInstance()
                            .sendBroadcast(
                                    "WATCH_A_VIDEO_FROM_FREE_COINS");
                }
                FreeCoinsUI.addCoinsAccordingToOfferCompleted(offerName,
                        context);
            }

            // Offer types are matched without regard to case here, unlike the enum parsing
            // elsewhere; a type that is neither vungle nor adColony shows no error dialog but
            // still sends the task broadcast.
            @Override
            public void handleErrorInAdLoading(String offerType,
                    String errorMessage) {
                if (offerType.equalsIgnoreCase("vungle")) {
                    showErrorInLoadingDialog("Vungle Ad",
                            "Vungle Ad Unavailable : " + errorMessage, context);
                }
                if (offerType.equalsIgnoreCase("adColony")) {
                    showErrorInLoadingDialog("AdColony Ad",
                            "AdColony Ad Unavailable : " + errorMessage, context);
                }
                if (TaskManager.getInstance().getCurrentTaskSet().equals("set10")) {
                    TaskManager
                            .getInstance()
                            .sendBroadcast(
                                    "WATCH_A_VIDEO_FROM_FREE_COINS");
                }
            }

            // Offerwalls report the amount earned, so this goes to the instance overload, which
            // pays that amount in coins plus the chips set in the config.
            @Override
            public void offerCompletedSuccessfully(String offerName,
                    int amountEarned) {
                FreeCoinsUI.this.addCoinsAccordingToOfferCompleted(offerName,
                        context, amountEarned);
            }

            // Only the two offerwall types get an error dialog; any other type is dropped without
            // notice.
            @Override
            public void handleErrorInOfferLoading(String offerType,
                    String errorMessage) {
                if (offerType
                        .equalsIgnoreCase("superSonicOfferWall")) {
                    showErrorInLoadingDialog("SuperSonic OfferWall",
                            "SuperSonic OfferWall Unavailable : " + errorMessage,
                            context);
                }
                if (offerType.equalsIgnoreCase("sponsorPayOfferWall")) {

                    showErrorInLoadingDialog("SponsorPay OfferWall",
                            "SponsorPay OfferWall Unavailable :" + errorMessage,
                            context);
                }
            }
        };

        // The adapter gets a map from offer name to icon resource; a name listed twice in the
        // config collapses to a single key there.
        freeCoinsAdapter = new FreeCoinsAdapter(context,
                populateOfferIconsMap());

        freeCoinPopUpListView.setAdapter(freeCoinsAdapter);

        freeCoinPopUpListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        // The row position is used as an index into mActiveOffersList, so the
                        // adapter has to show its rows in the same order as that list for a click
                        // to pick the right offer.
                        String offerName = mActiveOffersList.get(position);
                        applyFreeCoins(offerName, context);
                    }
                });
        return mDialog;
    }

    /**
     * Maps each active offer name to the drawable for its row; the two SuperSonic offers and
     * sponsorPayOfferWall share one icon.
     */
    private HashMap<String, Integer> populateOfferIconsMap() {
        HashMap<String, Integer> offerNameAndIconMap = new HashMap<String, Integer>();
        for (int i = 0; i < mActiveOffersList.size(); i++) {
            // valueOf is case-sensitive and throws IllegalArgumentException for any name that is
            // not exactly an enum constant, so one unknown name in the config stops the popup from
            // being built.
            OffersAvailable mOffersAvailable = OffersAvailable
                    .valueOf(mActiveOffersList.get(i));

            switch (mOffersAvailable) {
            case superSonicVideoAd:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_super_sonic);
                break;
            case superSonicOfferWall:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_super_sonic);
                break;
            case sponsorPayOfferWall:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_super_sonic);
                break;
            case adColony:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_facebook_adcolony);
                break;
            case vungle:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_vungle);
                break;
            case w3i:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_w3i);
                break;
            case rateUs:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_rateus);
                break;
            case facebookLike:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_facebook_like);
                break;
            // This case has no break and falls into the empty default, which ends the switch just
            // as a break would.
            case facebookShare:
                offerNameAndIconMap.put(mActiveOffersList.get(i),
                        R.drawable.free_coins_popup_icon_facebook_share);
            default:
                break;
            }
        }
        return offerNameAndIconMap;
    }

    /**
     * Requires a working network before anything else; without one it only shows a short toast.
     * Each branch logs an analytics event with the offer's own item value before starting its
     * flow.
     */
    private void applyFreeCoins(final String nameOfOfferClicked,
            final Context context) {

        if (Utils.isNetworkAvailable(context)) {
            ConfigSingleton.FreeCoinsInfo.OfferInfo mOfferInfo = (ConfigSingleton.FreeCoinsInfo.OfferInfo) ConfigSingleton.getInstance()
                    .getmFreeCoinsInfo().getmOfferInfoMap()
                    .get(nameOfOfferClicked);

            // Throws IllegalArgumentException for a name that is not an enum constant;
            // superSonicVideoAd and w3i parse but have no case here, so clicking them does
            // nothing.
            OffersAvailable mOffersAvailable = OffersAvailable
                    .valueOf(nameOfOfferClicked);

            // Drops the handler from any earlier click so that a stale one is not left in the
            // field once this click is handled.
            mCustomAdHandler = null;

            switch (mOffersAvailable) {

            case superSonicOfferWall:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsSuperSonic);
                // Offerwall handlers report through offerCompletedSuccessfully with the amount
                // earned, or through handleErrorInOfferLoading.
                mCustomAdHandler = new SuperSonicOfferwallHandler(
                        mCustomAdCallbackHandler);
                mCustomAdHandler.requestOfferWall();
                break;
            case sponsorPayOfferWall:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsSponsorPay);
                mCustomAdHandler = new SponsorPayOfferWallHandler(
                        mCustomAdCallbackHandler, context);
                mCustomAdHandler.requestOfferWall();
                break;

            case adColony:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsAdColony);
                mCustomAdHandler = new AdColonyAdHandler(
                        mCustomAdCallbackHandler);
                // Picks the first zone ID from the paid array in the paid build and from the free
                // array otherwise; both arrays need at least one entry or this throws
                // ArrayIndexOutOfBoundsException.
                if (Utils.getisPro()) {
                    mCustomAdHandler.requestVideoAd(context,
                            SlotConstants.ADCOLONY_ZONE_IDS_PAID[0]);
                } else {
                    mCustomAdHandler.requestVideoAd(context,
                            SlotConstants.ADCOLONY_ZONE_IDS_FREE[0]);
                }
                break;
            // Video ad handlers report through adCompletedSuccessfully, which pays the fixed
            // config reward, or through handleErrorInAdLoading.
            case vungle:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsVungle);
                mCustomAdHandler = new VungleAdHandler(
                        mCustomAdCallbackHandler);
                mCustomAdHandler.requestVideoAd(context, "");
                break;

            // Two events are logged here: the free coins item, and the rate-us click with its
            // position marked as the free-coins popup.
            case rateUs:

                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsRateUs);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameRateUs,
                        AnalyticsManager.kClickedPositionKey,
                        AnalyticsManager.kRateUsPositionFreeCoins);

                // Pays only on the first rate; later taps get a toast but still open the store
                // page below. The reward runs one second later on the Handler created here, which
                // binds to the calling thread's looper, the UI thread for a list click.
                if (!UserProfile.isRateUsOnPlayStoreDone()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            FreeCoinsUI.addCoinsAccordingToOfferCompleted(
                                    nameOfOfferClicked, context);
                        }
                    }, 1000);

                } else {
                    Toast.makeText(
                            context,
                            context.getResources().getString(
                                    R.string.rate_us_already_done),
                            Toast.LENGTH_LONG).show();
                }

                Utils.rateUs(context);
                // The flag is set right after the rate page opens, and before the delayed reward
                // runs, so a second tap within that second already sees the offer as done.
                UserProfile.setIsRateUsOnPlayStoreDone(true);
                break;

            case facebookLike:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsFBLikeUs);

                // The like flag is set right after the page opens, so later taps get the toast and
                // no reward; the reward itself runs two seconds later on the UI thread.
                if (!UserProfile.isFacebookLikeDone()) {
                    likeOnFacebook(context);
                    UserProfile.setIsFacebookLikeDone(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            FreeCoinsUI.addCoinsAccordingToOfferCompleted(
                                    nameOfOfferClicked, context);
                        }
                    }, 2000);
                } else {
                    Toast.makeText(
                            context,
                            context.getResources().getString(
                                    R.string.facebook_like_already_done),
                            Toast.LENGTH_LONG).show();
                }
                break;

            // Unlike rate and like, the share reward waits for the Facebook callback to report
            // success rather than for a timer.
            case facebookShare:
                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameFreeCoins,
                        AnalyticsManager.kFreeCoinsItem,
                        AnalyticsManager.kFreeCoinsFBShare);
                // A second network check, on top of the one at the top of the method, so its else
                // branch shows the long failure toast.
                if (Utils.isNetworkAvailable(context)) {

                    try {
                        FacebookCallbackInterface mFacebookCallbackInterface = new FacebookCallbackInterface() {

                            // Pays only the first time a share succeeds and then sets the flag; a
                            // repeat share gets a short toast. The achievement check runs on every
                            // successful share, using the achievement ID for the store the build
                            // targets.
                            public void successful() {
                                if (!UserProfile.isFacebookShareDone()) {
                                    addCoinsAccordingToOfferCompleted(
                                            nameOfOfferClicked, context);
                                    UserProfile.setIsFacebookShareDone(true);
                                } else {
                                    Toast.makeText(context,
                                            "Facebook Share Already Done",
                                            Toast.LENGTH_SHORT).show();
                                }

                                if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                                    AchievementManager.getInstance().checkForSpecificAchievement(
                                                    R.string.social_animal_achievement_id);
                                } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                                    AchievementManager.getInstance().checkForSpecificAchievement(
                                                    R.string.social_animal_achievement_id_amazon);
                                }
                            }

                            // Errors are ignored here: no toast and no reward.
                            public void error() {
                            }

                            public void cancel() {
                                Toast.makeText(context, "Cancelled share",
                                        Toast.LENGTH_SHORT).show();
                            }
                        };

                        String playStoreUrlToShare = "https://market.android.com/details?id=com.zenrarel.SlotMachine";
                        String iconUrlToShare = "http://appsimg.slots-maker.example/apps/slotmachine/icon.png";
                        String titleToShare = "Slot Machine";

                        // The paid build appends the paid suffix to the package in the link, swaps
                        // the icon and adds a plus to the title; for example the title Slot
                        // Machine becomes Slot Machine+.
                        if (Utils.getisPro()) {
                            playStoreUrlToShare += ".paid";
                            iconUrlToShare = "http://appsimg.slots-maker.example/apps/slotmachine/icon_paid.png";
                            titleToShare += "+";
                        }

                        // The context is cast to Activity here; if it is not one, the
                        // ClassCastException is caught below and shows the toast that sharing is
                        // not possible right now.
                        FacebookManager
                                .getInstance()
                                .postLinkOnFacebookWall(
                                        (Activity) context,
                                        titleToShare,
                                        titleToShare,
                                        "I have been playing " + titleToShare
                                                + " on Android. Can you beat my score of "
                                                + UserProfile.getAllTimeScore()
                                                + "?\nDownload it here\n "
                                                + playStoreUrlToShare,
                                        iconUrlToShare, playStoreUrlToShare, "",
                                        mFacebookCallbackInterface);

                    } catch (Exception e) {
                        Toast.makeText(context,
                                "Can not share on Facebook at this moment",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(
                            context,
                            context.getResources()
                                    .getString(
                                            R.string.common_internet_connection_failure_message),
                            Toast.LENGTH_LONG).show();
                }
            // The facebookShare case has no break and falls through to here, which does nothing
            // more.
            default:
                break;
            }
        } else {
            // Shown when the first network check in this method fails; the rate and like flows are
            // never reached in that case.
            Toast.makeText(
                    context,
                    context.getResources().getString(
                            R.string.common_internet_connection_failure_message),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the Facebook page, in the Facebook app if that is installed and in the browser if not;
     * it needs a network and otherwise only shows a long toast.
     */
    private void likeOnFacebook(Context context) {
        if (Utils.isNetworkAvailable(context)) {
            Intent facebookIntent;
            // getPackageInfo throws when the package is not installed, and the catch below sends
            // the user to the web page instead.
            try {
                context.getPackageManager().getPackageInfo(
                        "com.facebook.katana", 0);
                facebookIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("fb://page/100000000000000"));

            } catch (Exception e) {
                facebookIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/ExampleSlotGames"));
            }
            // startActivity throws ActivityNotFoundException if no app can handle the intent; that
            // exception is not caught here.
            context.startActivity(facebookIntent);
            // Sets the like flag when it was not yet set, and shows a short toast when it already
            // was.
            if (!UserProfile.isFacebookLikeDone()) {
                UserProfile.setIsFacebookLikeDone(true);
            } else {
                Toast.makeText(context,
                        "Facebook like reward already claimed",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(
                    context,
                    context.getResources().getString(
                            R.string.common_internet_connection_failure_message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /*
     * Rewards the coins and chips configured for the offer, for offers that
     * report no amount themselves.
     */
    public static void addCoinsAccordingToOfferCompleted(String offerName,
            Context context) {
        // The config must hold an entry for offerName; a missing one makes mOfferInfo null, and
        // the reward lines below then throw NullPointerException.
        ConfigSingleton.FreeCoinsInfo.OfferInfo mOfferInfo = (ConfigSingleton.FreeCoinsInfo.OfferInfo) ConfigSingleton.getInstance()
                .getmFreeCoinsInfo().getmOfferInfoMap().get(offerName);
        // Coins and chips are both added from the config, so a zero reward leaves that balance as
        // it was.
        UserProfile.setCoins(UserProfile.getCoins()
                + mOfferInfo.getmCoinsReward());
        UserProfile.setChips(UserProfile.getChips()
                + mOfferInfo.getmChipsReward());

        String titleOfAd = "";
        String rewardMessage = "";
        Log.d("VUNGLE", "addCoinsAccordingToOfferCompleted");

        // Throws IllegalArgumentException for any name that is not exactly an enum constant; the
        // switch below only picks the dialog title.
        OffersAvailable mOffersAvailable = OffersAvailable.valueOf(offerName);
        switch (mOffersAvailable) {

        case superSonicVideoAd:
            titleOfAd = "SuperSonic Video";
            break;
        case superSonicOfferWall:
            titleOfAd = "SuperSonic Offer";
            break;
        case sponsorPayOfferWall:
            titleOfAd = "SponsorPay Offer";
            break;
        case adColony:
            titleOfAd = "AdColony Video";
            break;
        case vungle:
            titleOfAd = "Vungle Video";
            break;
        case w3i:
            titleOfAd = "w3i Offer";
            break;
        case rateUs:
            titleOfAd = "Rate Us";
            break;
        case facebookLike:
            titleOfAd = "Facebook Like";
            break;
        case facebookShare:
            titleOfAd = "Facebook Share";
            break;
        default:
            break;
        }

        // For example, a coin reward of 100 with a chip reward of 0 gives the message 100 coins
        // added; when both rewards are zero the message stays empty.
        if (mOfferInfo.getmCoinsReward() != 0) {
            rewardMessage = mOfferInfo.getmCoinsReward() + " coins added";
        }
        if (mOfferInfo.getmChipsReward() != 0) {
            rewardMessage = mOfferInfo.getmChipsReward() + " chips added";
        }

        if (mOffersAvailable == OffersAvailable.vungle) {
            // Vungle gets a toast instead of a dialog, posted through runOnUiThread, which runs
            // the label update and the toast on the UI thread; the cast means the context has to
            // be an Activity.
            final String finalRewardMessage = rewardMessage;
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    if (coinsTextView != null) {
                        coinsTextView.setText("" + UserProfile.getCoins());
                    }
                    Toast.makeText(context, finalRewardMessage,
                            Toast.LENGTH_LONG).show();
                }
            });
        } else {

            // The other offers show a custom alert with the app icon for the paid or free build,
            // the offer title and the reward message.
            CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(
                    context);

            Drawable icon = Utils.getisPro() ? context.getResources()
                    .getDrawable(R.drawable.slots_icon_paid) : context
                    .getResources().getDrawable(R.drawable.slots_icon_free);

            mCustomAlertDialog.setTitle(titleOfAd);
            mCustomAlertDialog.setMessageText(rewardMessage);
            mCustomAlertDialog.setIcon(icon);

            // The dialog is created before the positive button is attached, and the click listener
            // closes over this dialog instance to dismiss it.
            final AlertDialog dialog  = mCustomAlertDialog.createAlertDialog();
            mCustomAlertDialog.setPositiveButton("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    if(coinsTextView!=null) {
                        coinsTextView.setText("" + UserProfile.getCoins());
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Refreshes the label right away, before the user reacts to the toast or dialog; the Ok
        // handler then writes the same balance again.
        updateCoinsView();
    }

    /*
     * Rewards the amount of coins reported by the offer callback.
     */
    private void addCoinsAccordingToOfferCompleted(String offerName,
            Context context, int amountEarned) {
        // Needs an entry for offerName in the config map, because the chips reward still comes
        // from there while the coins come from amountEarned.
        ConfigSingleton.FreeCoinsInfo.OfferInfo mOfferInfo = (ConfigSingleton.FreeCoinsInfo.OfferInfo) ConfigSingleton.getInstance()
                .getmFreeCoinsInfo().getmOfferInfoMap().get(offerName);
        UserProfile.setCoins(UserProfile.getCoins() + amountEarned);
        UserProfile.setChips(UserProfile.getChips()
                + mOfferInfo.getmChipsReward());
        String titleOfAd = "";
        // For example, amountEarned 250 gives the message 250 coins added, whatever chip reward
        // the config holds for this offer.
        String rewardMessage = amountEarned + " coins added";

        OffersAvailable mOffersAvailable = OffersAvailable.valueOf(offerName);
        switch (mOffersAvailable) {

        case superSonicVideoAd:
            titleOfAd = "SuperSonic Video";
            break;
        case superSonicOfferWall:
            titleOfAd = "SuperSonic Offer";
            break;
        case sponsorPayOfferWall:
            titleOfAd = "SponsorPay Offer";
            break;
        case adColony:
            titleOfAd = "AdColony Video";
            break;
        case vungle:
            titleOfAd = "Vungle Video";
            break;
        case w3i:
            titleOfAd = "w3i Offer";
            break;
        case rateUs:
            titleOfAd = "Rate Us";
            break;
        case facebookLike:
            titleOfAd = "Facebook Like";
            break;
        case facebookShare:
            titleOfAd = "Facebook Share";
            break;
        default:
            break;
        }

        // Uses a platform AlertDialog rather than the custom alert, and the balance label is only
        // updated when the user taps Ok.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleOfAd)
                .setMessage(rewardMessage)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                coinsTextView.setText("" + UserProfile.getCoins());
                            }
                        });
        AlertDialog dialogForEarnedCoins = builder.create();
        dialogForEarnedCoins.show();
    }

    /**
     * Builds and shows the dialog through runOnUiThread, so it can be called from whatever thread
     * a handler's error callback runs on; the context has to be an Activity.
     */
    private void showErrorInLoadingDialog(final String title,
            final String message, final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                    }
                                });
                AlertDialog dialogForLoadingError = builder.create();
                dialogForLoadingError.show();
            }
        });
    }

    /**
     * Writes the current coin balance into the popup's label, if a popup has been built.
     */
    private static void updateCoinsView() {
        if (coinsTextView != null) {
            coinsTextView.setText("" + UserProfile.getCoins());
        }
    }

    /**
     * Constant names must match the offer names in the config exactly, including case, because
     * they are parsed with valueOf.
     */
    enum OffersAvailable {
        superSonicVideoAd, superSonicOfferWall, sponsorPayOfferWall, adColony, vungle, w3i, rateUs, facebookLike, facebookShare
    }
}
