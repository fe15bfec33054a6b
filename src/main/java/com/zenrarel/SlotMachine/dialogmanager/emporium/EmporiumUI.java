/*
 * Builds the full-screen shop dialog with four bottom tabs: shop categories, best sellers, my
 * collection and the bank. The first three swap adapters on one shared ListView, and the bank
 * shows a panel in its place. getEmporiumDialog creates an EmporiumManager, fills the header
 * balances and asks the manager to check its data. The loading screen is hidden, and every tab,
 * close and back-key listener is attached, only when the manager calls back
 * checkedForEmporiumDataValidity. The bank panel opens converter dialogs from DialogManager, each
 * throttled to one click per second, and rereads balances from UserProfile when they close.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/**
 * An instance holds the header text views and the two click timestamps. getEmporiumDialog must run
 * on an instance before updateCashAndCoinsText, because cashTextView stays null until it is
 * assigned there.
 */
public class EmporiumUI {

    /**
     * Static, so it refers to the coins label of the most recently built dialog from any instance.
     * updateCoinsTextViewFromOutside relies on that to work without an instance.
     */
    private static CustomTextView coinsTextView;
    private CustomTextView cashTextView;
    /**
     * SystemClock.elapsedRealtime stamps in milliseconds of the last accepted cash-out click and
     * chips click. Starting at 0 makes the first gap the full uptime, so it clears the one-second
     * throttle.
     */
    private long mLastClickedTime_ChipsToGems = 0, mLastClickedTime_GemsToChips = 0;

    private Context mContext;

    /**
     * Returns the dialog without showing it, so the caller must show it. The tabs only respond
     * after the manager invokes checkedForEmporiumDataValidity on the callback passed at the end.
     * Until then nothing hides the loading layout.
     */
    public Dialog getEmporiumDialog(final Context context, boolean gemsPopup) {
        mContext = context;
        final EmporiumManager emporiumManager = new EmporiumManager(context);
        final Dialog emporiumDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which then becomes the dialog's whole content.
        final View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.emporium_layout, null, false);
        emporiumDialog.setContentView(rootView);

        final ImageView shopImageView = (ImageView) rootView.findViewById(R.id.emporium_shop_background_image_view);
        final ImageView bestSellersImageView = (ImageView) rootView.findViewById(R.id.emporium_best_sellers_background_image_view);
        final ImageView myCollection = (ImageView) rootView.findViewById(R.id.emporium_my_collection_background_image_view);

        final ImageView bankImageView = (ImageView) rootView.findViewById(R.id.emporium_bank_background_image_view);
        final CustomTextView netWorthTextView = (CustomTextView) rootView.findViewById(R.id.net_worth_text_view);
        final CustomTextView cashInHandTextView = (CustomTextView) rootView.findViewById(R.id.cash_in_hand_text_view);
        final CustomTextView chipsTextView = (CustomTextView) rootView.findViewById(R.id.chips_text_view);
        final CustomTextView emporiumBankChipsTextView = (CustomTextView) rootView.findViewById(R.id.emporium_bank_chips_text_view);
        final CustomTextView emporiumBankCashoutTextView = (CustomTextView) rootView.findViewById(R.id.emporium_bank_cashoout_text_view);
        final ImageView cashOutImageView = (ImageView) rootView.findViewById(R.id.emporium_bank_cashout_button);
        final ImageView chipsImageView = (ImageView) rootView.findViewById(R.id.emporium_bank_chips_button);

        final RelativeLayout bankRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.emporium_bank_relative_layout);
        final RelativeLayout loadingRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.emporium_layout_loading_screen_relative_layout);
        // The bank panel starts hidden so the list area is what shows first. Only the bank tab
        // makes it visible.
        bankRelativeLayout.setVisibility(View.INVISIBLE);

        cashTextView = (CustomTextView) rootView.findViewById(R.id.emporium_cash_text_view);
        // These must be assigned before updateCashAndCoinsText runs at the end of this method,
        // since it dereferences both.
        coinsTextView = (CustomTextView) rootView.findViewById(R.id.emporium_coins_text_view);

        // Gives product rows a route to the bank converter by clicking the bank tab first, so the
        // panel is visible, then clearing the cash-out timestamp and clicking cash-out.
        final GoToBankInterface goToBankInterface = new GoToBankInterface() {
            @Override
            public void goToBankPageAndOpenConvertor() {
                bankImageView.performClick();
                mLastClickedTime_ChipsToGems = 0;
                cashOutImageView.performClick();
            }
        };

        // Passed to the product adapters so their rows can refresh the header balances through
        // updateCashAndCoinsText on this instance.
        final UpdateChipsAndCoinsinEmporiumBankInterface updateChipsAndCoinsinEmporiumBankInterface = new UpdateChipsAndCoinsinEmporiumBankInterface() {
            @Override
            public void updateChipsAndCoins() {
                updateCashAndCoinsText();
            }
        };

        final ListView catergoryAndProductListView = (ListView) rootView.findViewById(R.id.emporium_list_view);
        // Handed to EmporiumManager. refreshEmporiumList reloads the category view, and
        // checkedForEmporiumDataValidity does all the remaining setup of listeners.
        RefreshEmporiumListInterface refreshEmporiumListInterface = new RefreshEmporiumListInterface() {

            @Override
            public void refreshEmporiumList() {
                // Works through the shop tab's click listener, so it has an effect only after
                // checkedForEmporiumDataValidity has attached that listener. It also hides the
                // bank panel and resets the other tab images.
                shopImageView.performClick();
            }

            @Override
            public void checkedForEmporiumDataValidity() {
                // The first view is the category list with the shop tab drawn as selected. The
                // other tabs keep whatever image the layout gives them.
                EmporiumCategoryListViewAdapter emporiumCategoriesListViewAdapter = emporiumManager.getEmporiumCategoriesListViewAdapter();
                loadingRelativeLayout.setVisibility(View.GONE);
                catergoryAndProductListView.setAdapter(emporiumCategoriesListViewAdapter);
                shopImageView.setImageResource(R.drawable.emporium_bottom_tab_selected);

                // Opens the tapped category's products in the same ListView. The position must
                // index the manager's category list, which the analytics call below reads at the
                // same position.
                final AdapterView.OnItemClickListener categoryListViewListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        // The product adapter receives both callbacks so its rows can jump to the
                        // bank converter or refresh the header balances.
                        EmporiumProductsListViewAdapter emporiumProductsListViewAdapter = emporiumManager.getEmporiumProductsListViewAdapter(position, goToBankInterface, updateChipsAndCoinsinEmporiumBankInterface);
                        catergoryAndProductListView.setAdapter(emporiumProductsListViewAdapter);
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeEmporium, AnalyticsManager.kEmporiumCategoryNameKey, emporiumManager.getmEmporiumCategoryListViewItemArrayList().get(position).getCname());
                        // Clearing the item listener stops taps on product rows from being handled
                        // as category taps. The shop tab attaches categoryListViewListener again.
                        catergoryAndProductListView.setOnItemClickListener(null);
                        // Replaces the dialog-closing key listener installed further below, so
                        // from a product list the back key first goes back one level.
                        emporiumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // First back press returns to the category list, the next one closes the dialog
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                    shopImageView.performClick();
                                    // The listener returns false, so the dialog's own back
                                    // handling still runs after it. Turning cancelable off keeps
                                    // this same press from also closing the dialog.
                                    emporiumDialog.setCancelable(false);
                                    // Handles the next back press by restoring cancelable and
                                    // closing the dialog. It stays in force until another category
                                    // tap installs the two-step listener again.
                                    emporiumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                                emporiumDialog.setCancelable(true);
                                                emporiumDialog.dismiss();
                                            }
                                            return false;
                                        }
                                    });
                                }
                                return false;
                            }
                        });


                    }
                };


                // Shop tab: hides the bank panel and marks only itself as selected. It then
                // rebuilds the category adapter from the manager and restores the category item
                // listener that the product views clear.
                shopImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        bankRelativeLayout.setVisibility(View.INVISIBLE);
                        catergoryAndProductListView.setVisibility(View.VISIBLE);
                        shopImageView.setImageResource(R.drawable.emporium_bottom_tab_selected);
                        bestSellersImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        myCollection.setImageResource(R.drawable.emporium_bottom_tab);
                        bankImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        EmporiumCategoryListViewAdapter emporiumCategoriesListViewAdapter = emporiumManager.getEmporiumCategoriesListViewAdapter();
                        catergoryAndProductListView.setAdapter(emporiumCategoriesListViewAdapter);
                        catergoryAndProductListView.setOnItemClickListener(categoryListViewListener);

                    }
                });

                // This is the initial attachment. The shop tab re-attaches it because product
                // views and the other tabs set it to null.
                catergoryAndProductListView.setOnItemClickListener(categoryListViewListener);

                ImageView closeButton = (ImageView) rootView.findViewById(R.id.emporium_close_button_image_view);
                closeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        emporiumDialog.dismiss();
                    }
                });

                // Base back handling at the category level: one release of the back key closes the
                // dialog. Cancelable is set to true first because the product-level path may have
                // turned it off.
                emporiumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acting only on ACTION_UP means each press triggers once, not on both the
                        // down and the up event.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            emporiumDialog.setCancelable(true);
                            emporiumDialog.dismiss();
                        }
                        return false;
                    }
                });

                // Best sellers tab: switches tabs the same way as the shop tab. Its adapter gets
                // the bank and header callbacks, and the item listener is cleared so its rows do
                // not open categories.
                bestSellersImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        bankRelativeLayout.setVisibility(View.INVISIBLE);
                        catergoryAndProductListView.setVisibility(View.VISIBLE);
                        shopImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        bestSellersImageView.setImageResource(R.drawable.emporium_bottom_tab_selected);
                        myCollection.setImageResource(R.drawable.emporium_bottom_tab);
                        bankImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        EmporiumProductsListViewAdapter emporiumBestSellersListViewAdapter = emporiumManager.getEmporiumBestSellersListViewAdapter(goToBankInterface, updateChipsAndCoinsinEmporiumBankInterface);
                        catergoryAndProductListView.setAdapter(emporiumBestSellersListViewAdapter);
                        catergoryAndProductListView.setOnItemClickListener(null);

                    }
                });

                // My collection tab: its adapter takes no callbacks, and the item listener is
                // cleared as for best sellers. These tabs leave the key listener unchanged, so the
                // back behaviour installed last still applies.
                myCollection.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        bankRelativeLayout.setVisibility(View.INVISIBLE);
                        catergoryAndProductListView.setVisibility(View.VISIBLE);
                        shopImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        bestSellersImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        myCollection.setImageResource(R.drawable.emporium_bottom_tab_selected);
                        bankImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        EmporiumMyCollectionProdutcsListViewAdapter emporiumMyCollectionListViewAdapter = emporiumManager.getEmporiumMyCollectionListViewAdapter();
                        catergoryAndProductListView.setAdapter(emporiumMyCollectionListViewAdapter);
                        catergoryAndProductListView.setOnItemClickListener(null);


                    }
                });

                // Bank tab: shows the bank panel instead of the list. It fills net worth, cash in
                // hand and chips from UserProfile as they are at the moment of the click.
                bankImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Setting the cash-out timestamp when the bank tab opens means a cash-out
                        // click within one second of opening the bank is ignored;
                        // goToBankPageAndOpenConvertor clears it before its own cash-out click.
                        mLastClickedTime_ChipsToGems = SystemClock.elapsedRealtime();
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        bankRelativeLayout.setVisibility(View.VISIBLE);
                        catergoryAndProductListView.setVisibility(View.INVISIBLE);
                        shopImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        bestSellersImageView.setImageResource(R.drawable.emporium_bottom_tab);
                        myCollection.setImageResource(R.drawable.emporium_bottom_tab);
                        bankImageView.setImageResource(R.drawable.emporium_bottom_tab_selected);

                        netWorthTextView.setText("" + UserProfile.getNetWorthInCash());
                        cashInHandTextView.setText("" + UserProfile.getCashInHand());
                        chipsTextView.setText("" + UserProfile.getChips());

                        // Cash-out needs more than 200 chips: at exactly 200 the button and its
                        // label are hidden, at 201 they stay. These checks only hide; the
                        // converter dismiss handlers below are what make the buttons visible
                        // again.
                        if (UserProfile.getChips() <= 200) {
                            cashOutImageView.setVisibility(View.GONE);
                            emporiumBankCashoutTextView.setVisibility(View.GONE);
                        }

                        // Buying chips needs a positive cash in hand. Zero or a negative value
                        // hides the chips button and its label.
                        if (UserProfile.getCashInHand() <= 0) {
                            chipsImageView.setVisibility(View.GONE);
                            emporiumBankChipsTextView.setVisibility(View.GONE);
                        }

                    }
                });

                // The cash-out button opens the chips-to-cash converter from DialogManager and
                // refreshes the bank panel when that dialog closes.
                cashOutImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Ignore repeated clicks within one second
                        final long timeSinceLastClick = SystemClock.elapsedRealtime() - mLastClickedTime_ChipsToGems;
                        // Example: an accepted click at 10,000 ms stores 10,000. A second click at
                        // 10,600 gives 600, which is under 1000, so it returns before any sound or
                        // dialog.
                        if (timeSinceLastClick < 1000) {
                            return;
                        }
                        // Stamped only after the check passes, so rejected clicks do not extend
                        // the one-second window.
                        mLastClickedTime_ChipsToGems = SystemClock.elapsedRealtime();
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        Dialog chipsToCashDialog = null;
                        try {
                            chipsToCashDialog = DialogManager.getInstance().getChipsToCashDialog(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        chipsToCashDialog.show();
                        // Everything the bank panel shows is reread in this dismiss listener,
                        // since the converter can change chips and cash in hand.
                        chipsToCashDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                DialogManager.getInstance().dismissDialog();
                                // Both balance labels blink: alpha runs from 0 to 1 in 500 ms,
                                // then repeats 6 more times in reverse mode, giving 7 runs or 3.5
                                // s in all. An odd number of runs ends on a forward pass, so the
                                // text finishes fully opaque.
                                ObjectAnimator cashAnimation = ObjectAnimator.ofFloat(cashInHandTextView, View.ALPHA, 0.0f, 1.0f);
                                cashAnimation.setDuration(500);
                                cashAnimation.setRepeatCount(6);
                                cashAnimation.setRepeatMode(ObjectAnimator.REVERSE);
                                cashAnimation.start();
                                ObjectAnimator coinsAnimation = ObjectAnimator.ofFloat(chipsTextView, View.ALPHA, 0.0f, 1.0f);
                                coinsAnimation.setDuration(500);
                                coinsAnimation.setRepeatCount(6);
                                coinsAnimation.setRepeatMode(ObjectAnimator.REVERSE);
                                coinsAnimation.start();
                                // Unlike the bank tab, the checks below also show the buttons
                                // again when a balance allows it. For example, chips rising from
                                // 150 to 300 brings cash-out back, and cash in hand going from 0
                                // to 5 brings the chips button back.
                                netWorthTextView.setText("" + UserProfile.getNetWorthInCash());
                                cashInHandTextView.setText("" + UserProfile.getCashInHand());
                                chipsTextView.setText("" + UserProfile.getChips());

                                if (UserProfile.getCashInHand() <= 0) {
                                    chipsImageView.setVisibility(View.GONE);
                                    emporiumBankChipsTextView.setVisibility(View.GONE);
                                } else {
                                    chipsImageView.setVisibility(View.VISIBLE);
                                    emporiumBankChipsTextView.setVisibility(View.VISIBLE);
                                }

                                if (UserProfile.getChips() <= 200) {
                                    cashOutImageView.setVisibility(View.GONE);
                                    emporiumBankCashoutTextView.setVisibility(View.GONE);
                                } else {
                                    cashOutImageView.setVisibility(View.VISIBLE);
                                    emporiumBankCashoutTextView.setVisibility(View.VISIBLE);
                                }

                                // Also refreshes the header labels, which sit outside the bank
                                // panel and would otherwise show the old balances.
                                updateCashAndCoinsText();

                            }
                        });
                    }
                });

                // The chips button opens the cash-to-chips converter. Its own timestamp throttles
                // it independently of cash-out.
                chipsImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Same one-second rule as cash-out: a click 999 ms after the last accepted
                        // one is dropped, and one at 1000 ms goes through.
                        long timeSinceLastClick = SystemClock.elapsedRealtime() - mLastClickedTime_GemsToChips;
                        if (timeSinceLastClick < 1000) {

                            return;
                        }
                        mLastClickedTime_GemsToChips = SystemClock.elapsedRealtime();
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        Dialog cashToChipsDialog = null;
                        try {
                            cashToChipsDialog = DialogManager.getInstance().getCashToChipsDialog(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cashToChipsDialog.show();
                        cashToChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                // Same refresh as the cash-out dismiss handler. A change to the
                                // thresholds or animation in one must be copied to the other to
                                // keep the bank panel consistent.
                                DialogManager.getInstance().dismissDialog();

                                ObjectAnimator cashAnimation = ObjectAnimator.ofFloat(cashInHandTextView, View.ALPHA, 0.0f, 1.0f);
                                cashAnimation.setDuration(500);
                                cashAnimation.setRepeatCount(6);
                                cashAnimation.setRepeatMode(ObjectAnimator.REVERSE);
                                cashAnimation.start();
                                ObjectAnimator coinsAnimation = ObjectAnimator.ofFloat(chipsTextView, View.ALPHA, 0.0f, 1.0f);
                                coinsAnimation.setDuration(500);
                                coinsAnimation.setRepeatCount(6);
                                coinsAnimation.setRepeatMode(ObjectAnimator.REVERSE);
                                coinsAnimation.start();
                                netWorthTextView.setText("" + UserProfile.getNetWorthInCash());
                                cashInHandTextView.setText("" + UserProfile.getCashInHand());
                                chipsTextView.setText("" + UserProfile.getChips());

                                if (UserProfile.getCashInHand() <= 0) {
                                    chipsImageView.setVisibility(View.GONE);
                                    emporiumBankChipsTextView.setVisibility(View.GONE);
                                } else {
                                    chipsImageView.setVisibility(View.VISIBLE);
                                    emporiumBankChipsTextView.setVisibility(View.VISIBLE);
                                }

                                if (UserProfile.getChips() <= 200) {
                                    cashOutImageView.setVisibility(View.GONE);
                                    emporiumBankCashoutTextView.setVisibility(View.GONE);
                                } else {
                                    cashOutImageView.setVisibility(View.VISIBLE);
                                    emporiumBankCashoutTextView.setVisibility(View.VISIBLE);
                                }

                                updateCashAndCoinsText();
                            }
                        });
                    }
                });

            }
        };

        // The header balances are filled right away, before the manager's data check, so they show
        // even while the loading screen is up.
        updateCashAndCoinsText();
        // Hands control to EmporiumManager. All remaining wiring happens in the callback above
        // when the manager invokes it.
        emporiumManager.checkIfEmporiumJSONFileIsPresentAndIsValid(refreshEmporiumListInterface);
        return emporiumDialog;
    }

    /**
     * The "Gems" label shows UserProfile.getCashInHand and the "Coins" label shows
     * UserProfile.getCoins. Calling this before getEmporiumDialog has assigned the views on this
     * instance throws a NullPointerException.
     */
    public void updateCashAndCoinsText() {
        cashTextView.setText("Gems: " + UserProfile.getCashInHand());
        coinsTextView.setText("Coins: " + UserProfile.getCoins());
    }

    /**
     * Static entry point for callers without an instance. It does nothing if no dialog has been
     * built yet. View.post runs the text update on the main thread, so callers on other threads
     * can use it.
     */
    public static void updateCoinsTextViewFromOutside() {
        if (coinsTextView != null) {
            coinsTextView.post(new Runnable() {

                @Override
                public void run() {
                    coinsTextView.setText("Coins: " + UserProfile.getCoins());
                }
            });
        }
    }

    /**
     * Opens the category at index 11 directly, doing what a tap on that row does. It sets that
     * category's products adapter, logs the category name, clears the item listener and installs
     * the two-step back handling. The manager's category list must have an entry at index 11, or
     * the get(11) call throws.
     */
    public void openValentineDialog(final Dialog emporiumDialog, EmporiumManager emporiumManager, GoToBankInterface goToBankInterface, UpdateChipsAndCoinsinEmporiumBankInterface updateChipsAndCoinsinEmporiumBankInterface, ListView catergoryAndProductListView, final ImageView shopImageView) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        EmporiumProductsListViewAdapter emporiumValentineListViewAdapter = emporiumManager.getEmporiumProductsListViewAdapter(11, goToBankInterface, updateChipsAndCoinsinEmporiumBankInterface);
        catergoryAndProductListView.setAdapter(emporiumValentineListViewAdapter);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventTypeEmporium, AnalyticsManager.kEmporiumCategoryNameKey, emporiumManager.getmEmporiumCategoryListViewItemArrayList().get(11).getCname());
        catergoryAndProductListView.setOnItemClickListener(null);
        emporiumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    shopImageView.performClick();
                    // Same as the category path: cancelable is turned off so this press returns to
                    // the shop tab without closing the dialog. The listener installed next closes
                    // the dialog on the following back press.
                    emporiumDialog.setCancelable(false);
                    emporiumDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                emporiumDialog.setCancelable(true);
                                emporiumDialog.dismiss();
                            }
                            return false;
                        }
                    });
                }
                return false;
            }
        });
    }

}
