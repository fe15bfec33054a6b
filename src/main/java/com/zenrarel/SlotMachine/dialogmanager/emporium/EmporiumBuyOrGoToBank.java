/*
 * Builds the full-screen detail dialog for one emporium item, showing its picture, title,
 * description and owned count, and wires its main button according to the coinsOrCash mode. In
 * "coins" and "gems" mode the button either buys the item after a confirmation alert or sends the
 * player elsewhere: the coin store, the bank converter through GoToBankInterface, or the powerups
 * dialog. A confirmed purchase changes the labels and fades the button away, then updates
 * balances, saves game data, records the item through EmporiumManager and asks the caller to
 * refresh its list through UpdateEmporiumListViewInterface. The share button posts to Facebook,
 * asking first when a multiplayer game is running, or offers a get-online dialog when there is no
 * access token.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookConstants;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.engine.customviews.ClickableButtonImageView;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.facebook.AccessToken;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class EmporiumBuyOrGoToBank {
    /**
     * Returns the dialog without showing it. have is the owned count that is shown and raised by
     * one after a purchase. productValueInCoins is the price in coins mode, and productValueInCash
     * is the price in gems mode and the purchase value recorded in both modes. pid identifies the
     * item for the collection update, and urlSufix is appended to both image base URLs.
     */
    public Dialog getEmporiumBuyOrGoToBankDialog(final Context context, final String title, String description, final int have, final int productValueInCoins, final int productValueInCash, final String coinsOrCash, final GoToBankInterface goToBankInterface, final int pid, final UpdateEmporiumListViewInterface updateEmporiumListViewInterface, final String itemId, final String urlSufix) {

        final Dialog mEmporiumBuyOrGoToBankDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen); // Translucent
        // Background

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emporiumBuyOrGoToBankView = inflater.inflate(R.layout.emporium_buy_or_go_to_bank, null, false);
        mEmporiumBuyOrGoToBankDialog.setContentView(emporiumBuyOrGoToBankView);

        //declare the emporium
        final EmporiumManager emporiumB = new EmporiumManager(context);

        CustomTextView emporiumInfoTitleTextView = (CustomTextView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_title_text_view);
        CustomTextView emporiumInfoDescriptionTextView = (CustomTextView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_description_text_view);

        final CustomTextView emporiumInfoClickableTextView = (CustomTextView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_clickable_text_view);

        final TextView emporiumInfoHaveTextView = (TextView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_have_text_view);
        final ImageView buyOrGoToBankFacebookButton = (ImageView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_facebook_button);
        final ClickableButtonImageView emporiumInfoClickableButtonImageView = (ClickableButtonImageView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_clickable_button);

        // dialog product demo picture
        ImageView emporiumImageView = (ImageView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_image_view);
        // Uses the same view id as buyOrGoToBankFacebookButton, so both variables refer to the one
        // share button whose listener is set below.
        ImageView currentEmParticularItemShareButton = (ImageView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_facebook_button);
        // The picture loads asynchronously from the profile's image base URL plus the suffix; the
        // share post later pairs the same suffix with FacebookConstants.imageBaseURL.
        Picasso.get().load(UserProfile.getImageBaseURL() + urlSufix).into(emporiumImageView);

        emporiumInfoTitleTextView.setText(title);
        emporiumInfoDescriptionTextView.setText(description);
        // The count is shown as text. After a purchase it is replaced by have + 1, computed from
        // this parameter rather than read back from storage.
        emporiumInfoHaveTextView.setText(have + "");


        // The mode string is matched exactly, and a null value throws here. Any other string
        // leaves the button with its layout text and no click handler.
        if (coinsOrCash.equals("mycollection")) {
            emporiumInfoClickableButtonImageView.setVisibility(View.GONE);
            emporiumInfoClickableTextView.setVisibility(View.GONE);
            // highlighting share button when button is My Collection

            buyOrGoToBankFacebookButton.bringToFront();
        } else if (coinsOrCash.equals("coins")) {
            // The coin balance is read once when the dialog is built. The purchase subtracts the
            // price from this snapshot, so coins gained or spent after the dialog opened are
            // overwritten.
            final long coins = UserProfile.getCoins();
            // Example: 500 coins against a 300-coin price shows Get Now!!!, and a confirmed buy
            // sets coins to 200; with 299 coins the button offers the coin store instead.
            if (coins >= productValueInCoins) {
                emporiumInfoClickableTextView.setText("Get Now!!!");

                emporiumInfoClickableButtonImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);


                        final CustomAlertDialog scoreToChipsCustomAlertDialog = new CustomAlertDialog(context);

                        // The alert icon follows Utils.getisPro().
                        Drawable currentDrawable = Utils.getisPro() ? context.getResources().getDrawable(R.drawable.slots_icon_paid) : context.getResources().getDrawable(R.drawable.slots_icon_free);

                        // The currency word in the prompt is the mode string itself, for example
                        // "worth 300 coins".
                        final String alertTitle = "You are about to buy " + title + " worth " + productValueInCoins + " " + coinsOrCash;

                        scoreToChipsCustomAlertDialog.setTitle("Confirm Purchase!!!");
                        scoreToChipsCustomAlertDialog.setMessageText(alertTitle);
                        scoreToChipsCustomAlertDialog.setIcon(currentDrawable);

                        // The alert is created before its buttons are set, so both button handlers
                        // can close over it and dismiss it.
                        final AlertDialog scoreToChipsAlertDialog = scoreToChipsCustomAlertDialog.createAlertDialog();

                        scoreToChipsCustomAlertDialog.setPositiveButton(context.getResources().getString(R.string.yes),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        emporiumInfoClickableTextView.setText("Purchased");
                                        // event to track the purchase of Emporium items
                                        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeEmporium, AnalyticsManager.kEmporiumProductNameKey,title);

                                        // Removing the handler stops a second tap from opening
                                        // another confirmation while the button fades out.
                                        emporiumInfoClickableButtonImageView.setOnClickListener(null); // this won't respond to clicks

                                        // The button and label fade together over 1,250 ms. The
                                        // end listener is attached only to the label animator; it
                                        // then removes both views from the layout and raises the
                                        // share button, matching the mycollection layout.
                                        ObjectAnimator get_set_get = ObjectAnimator.ofFloat(emporiumInfoClickableButtonImageView, View.ALPHA, 1, 0f);
                                        ObjectAnimator getnow_set_get = ObjectAnimator.ofFloat(emporiumInfoClickableTextView, View.ALPHA, 1, 0f);
                                        get_set_get.setDuration(1250);
                                        get_set_get.start();
                                        getnow_set_get.setDuration(1250);
                                        getnow_set_get.start();
                                        getnow_set_get.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                emporiumInfoClickableButtonImageView.setVisibility(View.GONE);
                                                emporiumInfoClickableTextView.setVisibility(View.GONE);
                                                buyOrGoToBankFacebookButton.bringToFront();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });
                                        emporiumInfoHaveTextView.setText((have + 1) + "");

                                        // The task broadcast fires only while the current task set
                                        // is "set5" or "set16".
                                        if(TaskManager.getInstance().getCurrentTaskSet().equals("set5") || TaskManager.getInstance().getCurrentTaskSet().equals("set16")){
                                            TaskManager.getInstance().sendBroadcast("BUY_AN_ITEM_FROM_EMPORIUM");
                                        }

                                        // Coins are deducted and saved before the purchase value
                                        // and the collection are updated. If any of these steps
                                        // throws, the rest of the block is skipped, yet the labels
                                        // already say Purchased and the list refresh and alert
                                        // dismissal below still run.
                                        try {
                                            UserProfile.setCoins(coins - productValueInCoins);
                                            Utils.persistGameData(context);

                                            ConfigSingleton.getInstance();
                                            // In coins mode the recorded purchase value is still
                                            // the item's cash price, not its coin price.
                                            ConfigSingleton.updatePurchaseValueInCashAndNetworth(productValueInCash); // maps to value of current item

                                            // pid is recorded only after the balance updates above
                                            // finish without throwing.
                                            emporiumB.updateEmporiumMyCollection(pid);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Runs outside the try, so the caller's list is refreshed
                                        // whether or not the updates succeeded; the detail dialog
                                        // itself stays open.
                                        updateEmporiumListViewInterface.updateEmporiumListView();
                                        scoreToChipsAlertDialog.dismiss();
                                    }
                                });
                        scoreToChipsCustomAlertDialog.setNegativeButton(context.getResources().getString(android.R.string.no),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        scoreToChipsAlertDialog.dismiss();
                                    }
                                });

                        scoreToChipsAlertDialog.show();


                    }
                });
            } else {
                // When the player is short of coins, the coin store opens over this dialog, which
                // stays open. Nothing happens if DialogManager returns null.
                emporiumInfoClickableTextView.setText("Buy Coins");
                emporiumInfoClickableButtonImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        final Dialog mCoinStoreDialog = DialogManager.getInstance().getCoinStoreDialog(context);
                        if (mCoinStoreDialog != null) {
                            mCoinStoreDialog.show();
                        }
                    }
                });
            }
        } else if (coinsOrCash.equals("gems")) {
            // Gems are the profile's cash-in-hand value. Chips are read too, for the bank check
            // below, and both values are snapshots taken at build time.
            final long cashInHand = UserProfile.getCashInHand();
            final long chips = UserProfile.getChips();
            // The comparison is >=, so 250 gems against a 250-gem price is enough.
            if (cashInHand >= productValueInCash) {
                emporiumInfoClickableTextView.setText("Get Now!!!");

                emporiumInfoClickableButtonImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                        final CustomAlertDialog scoreToCashCustomAlertDialog = new CustomAlertDialog(context);

                        Drawable currentDrawable = Utils.getisPro() ? context.getResources().getDrawable(R.drawable.slots_icon_paid) : context.getResources().getDrawable(R.drawable.slots_icon_free);

                        // The prompt quotes the cash price together with the mode word, for
                        // example "worth 250 gems".
                        final String alertTitle = "You are about to buy " + title + " worth " + productValueInCash + " " + coinsOrCash;

                        scoreToCashCustomAlertDialog.setTitle("Confirm Purchase!!!");
                        scoreToCashCustomAlertDialog.setMessageText(alertTitle);
                        scoreToCashCustomAlertDialog.setIcon(currentDrawable);

                        final AlertDialog scoreToCashAlertDialog = scoreToCashCustomAlertDialog.createAlertDialog();

                        scoreToCashCustomAlertDialog.setPositiveButton(context.getResources().getString(R.string.yes),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        emporiumInfoClickableTextView.setText("Purchased");
                                        // event to track the purchase of Emporium items
                                        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeEmporium, AnalyticsManager.kEmporiumProductNameKey,title);

                                        // As in coins mode, removing the handler blocks repeat
                                        // purchases while the button fades.
                                        emporiumInfoClickableButtonImageView.setOnClickListener(null); // this won't respond to clicks

                                        ObjectAnimator get_set_get = ObjectAnimator.ofFloat(emporiumInfoClickableButtonImageView, View.ALPHA, 1, 0f);
                                        ObjectAnimator getnow_set_get = ObjectAnimator.ofFloat(emporiumInfoClickableTextView, View.ALPHA, 1, 0f);
                                        get_set_get.setDuration(1250);
                                        get_set_get.start();
                                        getnow_set_get.setDuration(1250);
                                        getnow_set_get.start();
                                        getnow_set_get.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                emporiumInfoClickableButtonImageView.setVisibility(View.GONE);
                                                emporiumInfoClickableTextView.setVisibility(View.GONE);
                                                buyOrGoToBankFacebookButton.bringToFront();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });

                                        if(TaskManager.getInstance().getCurrentTaskSet().equals("set5") || TaskManager.getInstance().getCurrentTaskSet().equals("set16")){
                                            TaskManager.getInstance().sendBroadcast("BUY_AN_ITEM_FROM_EMPORIUM");
                                        }

                                        emporiumInfoHaveTextView.setText((have + 1) + "");

                                        try {
                                            ConfigSingleton.getInstance();
                                            // Passes the price as added purchased value and its
                                            // negative as the change to gems in hand, for example
                                            // 250 and −250. Unlike coins mode, the balance change
                                            // goes through ConfigSingleton and the data is saved
                                            // afterwards.
                                            ConfigSingleton.updatePurchasedValueCashInHandAndNetworth(productValueInCash, -productValueInCash);
                                            Utils.persistGameData(context);
                                            emporiumB.updateEmporiumMyCollection(pid);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // As in coins mode, the list refresh and alert dismissal
                                        // run even if the try block failed.
                                        updateEmporiumListViewInterface.updateEmporiumListView();
                                        scoreToCashAlertDialog.dismiss();
                                    }
                                });
                        scoreToCashCustomAlertDialog.setNegativeButton(context.getResources().getString(android.R.string.no),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        scoreToCashAlertDialog.dismiss();
                                    }
                                });

                        scoreToCashAlertDialog.show();

                    }
                });
            } else if (cashInHand + (chips - 200) / 4 >= productValueInCash) {
                emporiumInfoClickableTextView.setText("Go To Bank");
                emporiumInfoClickableButtonImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        // This dialog closes before the callback asks the host to open the bank
                        // converter.
                        mEmporiumBuyOrGoToBankDialog.dismiss();
                        goToBankInterface.goToBankPageAndOpenConvertor();
                    }
                });
            } else {
                emporiumInfoClickableTextView.setText("Buy Gems");
                emporiumInfoClickableButtonImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reached when even a full conversion falls short. It opens the powerups
                        // dialog with the argument "Combos" on top of this dialog and plays no
                        // click sound.
                        DialogManager.getInstance().getPowerupsDialog(context, "Combos").show();
                    }
                });
            }
        }


        currentEmParticularItemShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // If the share JSON cannot be read, any string not yet assigned stays null and is
                // still passed on to the post. context must be an Activity, as the casts here and
                // below require.
                String name = null, caption = null, description = null;
                try {
                    JSONObject faceBookShareJSONObject = FacebookManager.getInstance().getFaceBookShareJSONObject((Activity) context, FacebookConstants.emporium);
                    name = faceBookShareJSONObject.getString(FacebookConstants.name);
                    caption =faceBookShareJSONObject.getString(FacebookConstants.caption);
                    description = faceBookShareJSONObject.getString(FacebookConstants.description);
                    // The caption's "%@" placeholder is replaced with the item title.
                    caption = caption.replace("%@", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Without a current Facebook access token, the player gets the get-online dialog
                // for this item instead of a post.
                if (AccessToken.getCurrentAccessToken() != null) {

                    // During a running multiplayer game, the post goes through a confirmation
                    // alert first.
                    if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) { // show quit dialog for online user
                        showQuitTournamentDialog(context,name,caption,description,urlSufix);
                    } else {

                        // Posts directly when no multiplayer game is running, using the image base
                        // URL plus the suffix and an empty final argument.
                        FacebookManager.getInstance().postMessageOnFaceBookWall((Activity) context, name,
                                caption, description, FacebookConstants.imageBaseURL + urlSufix, "");
                    }


                } else {
                    DialogManager.getInstance().getGetOnlineDialog(context, urlSufix, title).show();
                }
            }
        });

        ImageView emporiumBuyOrGoToBankCloseImageView = (ImageView) emporiumBuyOrGoToBankView.findViewById(R.id.emporium_buy_or_go_to_bank_close_image_view);

        emporiumBuyOrGoToBankCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mEmporiumBuyOrGoToBankDialog.dismiss();
            }
        });

        // Handle click on back button specifically
        mEmporiumBuyOrGoToBankDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Closes the dialog on key release and returns false, so the event is not marked
                // as consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    mEmporiumBuyOrGoToBankDialog.dismiss();
                }
                return false;
            }
        });

        return mEmporiumBuyOrGoToBankDialog;
    }


    /**
     * Shows a Yes/No alert whose title and icon follow the pro flag, with the quit-tournament
     * message. Yes posts the same share to Facebook and closes the alert, and No only closes it;
     * neither handler touches the multiplayer session itself.
     */
    private void showQuitTournamentDialog(final Context context,final String name,final String caption,final String description,final String urlSufix) {
        String titleText;
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        Drawable currentDrawable;
        String message = context.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        if (Utils.getisPro()) {
            titleText = "SlotMachine Pro";
            currentDrawable = context.getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            titleText = "SlotMachine";
            currentDrawable = context.getResources().getDrawable(R.drawable.slots_icon_free);
        }


        customAlertDialog.setTitle(titleText);
        customAlertDialog.setIcon(currentDrawable);
        customAlertDialog.setMessageText(message);

        final AlertDialog mDialog = customAlertDialog.createAlertDialog();

        customAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookManager.getInstance().postMessageOnFaceBookWall((Activity) context, name,
                        caption, description, FacebookConstants.imageBaseURL + urlSufix, "");
                mDialog.dismiss();
            }
        });

        customAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
