/*
 * Builds and wires a full-screen pay-table dialog for one classic slot machine, filling its rows
 * with reel symbol images and payout multipliers. getClassicSlotsPayTableDialog is the entry
 * point: it inflates the layout and resolves the machine's UI info and payout record. It then
 * calls initializeView, which gathers the views into index-addressed lists, and updateView, which
 * fills those lists by index with either a seasonal or a standard arrangement. Two pages, a
 * multiplier table and a pays-center-line table, slide sideways under the arrow buttons,
 * coordinated by the shared isTranslating and isPage2 flags. Closing by button or back key
 * dismisses the dialog and requests a screen-transition interstitial, and within this dialog a
 * banner ad is added only for users who are not pro, have not unlocked ads and are not in
 * multiplayer.
 */
package com.zenrarel.SlotMachine.dialogmanager.machinepaytable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotMultiPlayer;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

import java.util.ArrayList;

/**
 * All state lives in instance fields set by getClassicSlotsPayTableDialog. Calling the getter
 * again on the same instance replaces the view, lists and flags that the earlier dialog's
 * listeners read through this object.
 */
public class ClassicSlotsPayTableUI
{
    /**
     * Kept for work that runs after the getter returns: the delayed margin runnable in updateView,
     * the banner setup and the interstitial calls.
     */
    Context                        mContext;
    /**
     * Root of the inflated pay-table layout. Every findViewById in this class searches under it,
     * so it must be set before initializeView runs.
     */
    View                           mView;
    RelativeLayout                 mAdRelativeLayout;
    /**
     * isTranslating blocks arrow taps while a slide is running. isPage2 is true while the
     * multiplier page is at rest on screen and false while the pays-center-line page is.
     */
    private boolean                isTranslating, isPage2;

    Handler                        mHandler;
    /**
     * Each view list is filled from its id list in the same order, so a view's index equals its
     * id's index. updateView addresses 15 row layouts, 12 labels and 38 images purely by these
     * positions.
     */
    ArrayList<CustomTextView>      mClassicSlotsPayTableCustomTextViewArrayList;
    ArrayList<Integer>             mClassicSlotsPayTableCustomTextViewIdArrayLIst;
    ArrayList<ImageView>           mClassicSlotsPayTableImageViewArrayList;
    ArrayList<Integer>             mClassicSlotsPayTableImageViewIdArrayList;

    ArrayList<RelativeLayout>      mClassicSlotsPayTableRelativeLayoutArrayList;
    ArrayList<Integer>             mClassicSlotsPayTableRelativeLayoutIdArrayList;

    /**
     * Room database access, used to load the machine's saved UI item and its payout record.
     */
    RoomAccessor                   roomAccessor;
    /**
     * Machine record whose classic payout list supplies every multiplier text set in updateView.
     */
    MachineInfo                    mMachineInfo;

    /**
     * Identifies the machine; updateView compares it against the two seasonal entries to pick a
     * layout arrangement.
     */
    SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    /**
     * Supplies the reel symbol image array that initializeView and updateView index into.
     */
    ConfigSingleton.MachineUIInfo  mMachineUIInfo;

    /**
     * Hold the most recently started slide animators. Both arrows and the initial jump overwrite
     * them, so only the latest pair is referenced.
     */
    private ObjectAnimator         mRightTranslation1, mRightTranslation2;

    /**
     * Its height is reset to a fixed dimension when a banner ad is set up.
     */
    ScrollView                     mWinningsInfoScrollView;

    /**
     * Builds the dialog for the given machine and returns it without showing it. It must run on a
     * thread with a Looper, because a plain Handler is created here and all delayed steps post to
     * it. The context must be an Activity whenever a banner is set up, because setupAd casts it.
     */
    public Dialog getClassicSlotsPayTableDialog(final Context context, SlotsInfoDataManagerSingleton.ListOfSlots listOfSlots)
    {

        final Dialog mSlotsPayTableDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The layout is inflated with a null parent, so its root layout attributes are not applied
        // until setContentView attaches it to the dialog window.
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.classic_slots_pay_table_info, null, false);
        mSlotsPayTableDialog.setContentView(mView);

        roomAccessor = RoomAccessor.getInstance(context);
        mHandler = new Handler();

        // Fresh lists are created on every call so indices restart at zero. initializeView appends
        // to them, and stale entries would shift every index that updateView relies on.
        mClassicSlotsPayTableCustomTextViewArrayList = new ArrayList<>();
        mClassicSlotsPayTableRelativeLayoutArrayList = new ArrayList<>();
        mClassicSlotsPayTableImageViewArrayList = new ArrayList<>();
        mClassicSlotsPayTableCustomTextViewIdArrayLIst = new ArrayList<>();
        mClassicSlotsPayTableRelativeLayoutIdArrayList = new ArrayList<>();
        mClassicSlotsPayTableImageViewIdArrayList = new ArrayList<>();
        mContext = context;
        mSlotItem = listOfSlots;
        // Screens that are already running a machine hand over their current UI info. Any other
        // context loads the machine's saved item from the database by key and converts it.
        if (mContext instanceof SlotsActivity)
        {
            mMachineUIInfo = ((SlotsActivity) mContext).getMachineUIInfo();
        } else if (mContext instanceof SlotMultiPlayer)
        {
            mMachineUIInfo = ((SlotMultiPlayer) mContext).getMachineUIInfo();
        }else {
            mMachineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(roomAccessor.getDb().getUserDao().getSlotsItem(listOfSlots.getKey()));
        }

        // The record is looked up by the same key and must exist, because updateView dereferences
        // it without a check.
        mMachineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(listOfSlots.getKey());
        // initializeView must run before updateView: it fills the lists that updateView indexes,
        // and it already needs mMachineUIInfo to be set.
        initializeView();

        updateView();

        // The two pages share one horizontal slot. Whichever page is off screen is parked one page
        // width to the left or right through translationX.
        final ImageView leftArrowImageView = (ImageView) mView.findViewById(R.id.pay_table_left_arrow_image_view);
        final ImageView rightArrowImageView = (ImageView) mView.findViewById(R.id.pay_table_right_arrow_image_view);
        final RelativeLayout multipliedRelativeLayout = (RelativeLayout) mView.findViewById(R.id.winnings_multiplied_relative_layout);
        final RelativeLayout paysCenterLineRelativeLayout = (RelativeLayout) mView.findViewById(R.id.pays_center_line_relative_layout);
        mWinningsInfoScrollView = (ScrollView) mView.findViewById(R.id.winnings_info_scrollview);
        mAdRelativeLayout = (RelativeLayout) mView.findViewById(R.id.ad_relative_layout);
        // Starts true to match the layout as inflated, with the multiplier page at rest; the
        // delayed jump below flips it to false.
        isPage2 = true;
        isTranslating = false;

        leftArrowImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click sound plays on every tap, including taps ignored while a slide is
                // running.
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (!isTranslating)
                {
                    // The width is read at tap time, so both pages move by the multiplier page's
                    // current measured width. Before the first measure this is 0, and the
                    // animators would move nothing.
                    int translationValue = multipliedRelativeLayout.getMeasuredWidth();
                    // On the left arrow, the visible page slides out to the right while the other
                    // page enters from the left. With a width of 400 px on the multiplier page,
                    // the multiplier layout goes from 0 to 400 and the pays-center layout goes
                    // from -400 to 0; -0.0f is simply zero.
                    if (isPage2)
                    {
                        mRightTranslation1 = ObjectAnimator.ofFloat(multipliedRelativeLayout, "translationX", new float[]{translationValue * 0.0f,
                                translationValue * 1f});
                        mRightTranslation1.setDuration(250);
                        mRightTranslation1.setInterpolator(new LinearInterpolator());
                        mRightTranslation1.start();

                        mRightTranslation2 = ObjectAnimator.ofFloat(paysCenterLineRelativeLayout, "translationX", new float[]{translationValue * -1f,
                                translationValue * -0.0f});
                        mRightTranslation2.setDuration(250);
                        mRightTranslation2.setInterpolator(new LinearInterpolator());
                        mRightTranslation2.start();

                        isTranslating = true;
                        isPage2 = false;
                    }
                    else
                    {
                        // From the pays-center page, that page leaves from 0 to +width and the
                        // multiplier page enters from -width to 0, so isPage2 becomes true.
                        mRightTranslation1 = ObjectAnimator.ofFloat(paysCenterLineRelativeLayout, "translationX", new float[]{translationValue * 0.0f,
                                translationValue * 1f});
                        mRightTranslation1.setDuration(250);
                        mRightTranslation1.setInterpolator(new LinearInterpolator());
                        mRightTranslation1.start();

                        mRightTranslation2 = ObjectAnimator.ofFloat(multipliedRelativeLayout, "translationX", new float[]{translationValue * -1f,
                                translationValue * -0.0f});
                        mRightTranslation2.setDuration(250);
                        mRightTranslation2.setInterpolator(new LinearInterpolator());
                        mRightTranslation2.start();

                        isTranslating = true;
                        isPage2 = true;
                    }

                    // The lock is released 1000 ms after a 250 ms slide, so any further arrow tap
                    // is ignored for about a second.
                    mHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isTranslating = false;
                        }
                    }, 1000);
                }
            }
        });
        // The right arrow mirrors the left one: the visible page leaves to the left (0 to -width)
        // and the other page enters from the right (+width to 0).
        rightArrowImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (!isTranslating)
                {
                    int translationValue = multipliedRelativeLayout.getMeasuredWidth();
                    if (isPage2)
                    {
                        // From the multiplier page, the multiplier layout goes from 0 to -width
                        // and the pays-center layout goes from +width to 0. These are the same
                        // offsets the initial jump uses.
                        mRightTranslation1 = ObjectAnimator.ofFloat(multipliedRelativeLayout, "translationX", new float[]{translationValue * 0.0f,
                                translationValue * -1f});
                        mRightTranslation1.setDuration(250);
                        mRightTranslation1.setInterpolator(new LinearInterpolator());
                        mRightTranslation1.start();
                        mRightTranslation2 = ObjectAnimator.ofFloat(paysCenterLineRelativeLayout, "translationX", new float[]{translationValue * 1f,
                                translationValue * -0.0f});
                        mRightTranslation2.setDuration(250);
                        mRightTranslation2.setInterpolator(new LinearInterpolator());
                        mRightTranslation2.start();
                        isTranslating = true;
                        isPage2 = false;
                    }
                    else
                    {
                        // From the pays-center page, that page leaves from 0 to -width and the
                        // multiplier page enters from +width, which sets isPage2 back to true.
                        mRightTranslation1 = ObjectAnimator.ofFloat(paysCenterLineRelativeLayout, "translationX", new float[]{translationValue * 0.0f,
                                translationValue * -1f});
                        mRightTranslation1.setDuration(250);
                        mRightTranslation1.setInterpolator(new LinearInterpolator());
                        mRightTranslation1.start();

                        mRightTranslation2 = ObjectAnimator.ofFloat(multipliedRelativeLayout, "translationX", new float[]{translationValue * 1f,
                                translationValue * -0.0f});
                        mRightTranslation2.setDuration(250);
                        mRightTranslation2.setInterpolator(new LinearInterpolator());
                        mRightTranslation2.start();

                        isTranslating = true;
                        isPage2 = true;
                    }

                    // Here the lock is released after 250 ms, around when the slide ends, so the
                    // next tap can start right after it.
                    mHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isTranslating = false;
                        }
                    }, 250);
                }
            }
        });
        // Once laid out, jump straight to the "pays center line" page without animating
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The jump is posted 50 ms later so the width is read after the view has had a
                // chance to be measured. It applies a right-arrow move from the multiplier page
                // with zero duration and leaves isTranslating untouched, so the arrows stay usable
                // at once.
                int translationValue = multipliedRelativeLayout.getMeasuredWidth();
                mRightTranslation1 = ObjectAnimator.ofFloat(multipliedRelativeLayout, "translationX", new float[]{translationValue * 0.0f,
                        translationValue * -1f});
                mRightTranslation1.setDuration(0);
                mRightTranslation1.setInterpolator(new LinearInterpolator());
                mRightTranslation1.start();
                mRightTranslation2 = ObjectAnimator.ofFloat(paysCenterLineRelativeLayout, "translationX", new float[]{translationValue * 1f,
                        translationValue * -0.0f});
                mRightTranslation2.setDuration(0);
                mRightTranslation2.setInterpolator(new LinearInterpolator());
                mRightTranslation2.start();

                // Marks the pays-center-line page as current, so the next arrow tap slides it out.
                isPage2 = false;
            }
        }, 50);

        ImageView mClassicSlotsPayTableInfoPopUpCloseButton = (ImageView) mView.findViewById(R.id.classic_slots_pay_table_pop_up_close_button);
        mClassicSlotsPayTableInfoPopUpCloseButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Any exception from dismiss is printed and swallowed, so the ad pause and
                // interstitial steps below still run.
                try
                {
                    if (mSlotsPayTableDialog != null && mSlotsPayTableDialog.isShowing())
                    {

                        mSlotsPayTableDialog.dismiss();
                    }
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Pauses the ad library whenever the user is not pro and the ad container exists,
                // whether or not a banner was added to it.
                if(!Utils.getisPro() && mAdRelativeLayout != null)
                {
                    AdLibrary.getInstance().onPause();
                }

                // The trigger id is stored in the shared static field, and the same value is
                // passed to the interstitial call. The back-key path below uses the same placement
                // entry.
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[6];
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, mContext);
            }
        });

        mSlotsPayTableDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
            {
                // Unlike the close button, this path requests the interstitial before dismissing,
                // and it plays no click sound and does not pause the ad library.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[6];
                    ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, mContext);
                    try
                    {
                        if (mSlotsPayTableDialog != null && mSlotsPayTableDialog.isShowing())
                        {
                            mSlotsPayTableDialog.dismiss();
                        }
                    } catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // Returning false leaves the key unconsumed, so the dialog's own key handling
                // still runs afterwards, and other keys pass through untouched.
                return false;
            }
        });

        // Pro users and users who have unlocked ads get no banner; their ad container is hidden.
        if (Utils.getisPro() || UserProfile.isAdsUnlocked())
        {
            removeAdLayout();
        }
        else if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()|| Utils.getisPro())
        {
        }
        else
        {
            // Reached only when the user is neither pro nor ad-unlocked and no multiplayer session
            // is running. During multiplayer the container stays as inflated, with no banner and
            // no height change.
            setupAd();
            RelativeLayout.LayoutParams mParam = (RelativeLayout.LayoutParams) mWinningsInfoScrollView.getLayoutParams();
            // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the height is
            // simply the dimension's pixel size. For example, a resource resolving to 600 px gives
            // a 600 px tall scroll view.
            mParam.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.classic_slots_pay_table_scroll_view_height), context.getResources().getDisplayMetrics());
            mWinningsInfoScrollView.setLayoutParams(mParam);
        }

        // The dialog is returned unshown; showing it is left to the caller, and dismissing it to
        // the listeners above.
        return mSlotsPayTableDialog;
    }

    /**
     * Appends views in a fixed id order and then sets reel images for some rows. Row layouts 0–8
     * are the multiplier rows (normal 1–2, generic 1–3, special, any 3/2/1), 9–13 are pays-center
     * rows 2–6, and 14 is the whole table. Labels 0–1 are the winnings-multiplier and
     * pays-only-center texts, and labels 2–11 are the payout texts. Images come in triples: 0–14
     * belong to the pays-center rows and 15–32 to the normal, generic and special rows. 33–35
     * belong to any 3, followed by 36 for any 2 and 37 for any 1.
     */
    public void initializeView()
    {

        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_normal_reel_element_1_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_normal_reel_element_2_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_1_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_2_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_3_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_special_reel_element_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_3_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_2_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_1_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_2_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_3_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_4_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_5_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_6_relative_layout);
        mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.slots_pay_table_relative_layout);

        for (int i = 0; i < mClassicSlotsPayTableRelativeLayoutIdArrayList.size(); i++)
        {
            // findViewById results are added exactly as returned, so an id missing from the layout
            // leaves a null at that index rather than shifting later indices.
            mClassicSlotsPayTableRelativeLayoutArrayList.add((RelativeLayout) mView.findViewById(mClassicSlotsPayTableRelativeLayoutIdArrayList.get(i)));
        }
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pay_table_winnings_multiplier_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pay_table_pays_only_center_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.normal_reel_element_1_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.normal_reel_element_2_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_1_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_2_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_3_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.special_reel_element_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_3_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_2_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_1_chips_text_view);
        mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pays_only_center_2_chips_text_view);

        for (int i = 0; i < mClassicSlotsPayTableCustomTextViewIdArrayLIst.size(); i++)
        {
            mClassicSlotsPayTableCustomTextViewArrayList.add((CustomTextView) mView.findViewById(mClassicSlotsPayTableCustomTextViewIdArrayLIst.get(i)));
        }

        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_1_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_3_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_2_image_view);
        mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_1_image_view);

        for (int i = 0; i < mClassicSlotsPayTableImageViewIdArrayList.size(); i++)
        {
            mClassicSlotsPayTableImageViewArrayList.add((ImageView) mView.findViewById(mClassicSlotsPayTableImageViewIdArrayList.get(i)));
        }
        // Fills the triples from 15 to 26 with symbol i / 3. i = 15, 18, 21 and 24 give images 5,
        // 6, 7 and 8 for normal 1, normal 2, generic 1 and generic 2. Both branches of updateView
        // set these same views again.
        for (int i = 15; i < 26; i+=3)
        {
            mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
            mClassicSlotsPayTableImageViewArrayList.get(i+1).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
            mClassicSlotsPayTableImageViewArrayList.get(i+2).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
        }
        // The any-2 image shows symbol 8, the same symbol as the generic 2 row.
        mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getmReelElementImages()[8]);
    }

    /**
     * Chooses between two arrangements by machine: the seasonal machines hide rows and restyle,
     * and the others fill every payout label and image. It reads mSlotItem, mMachineInfo and
     * mMachineUIInfo, and it indexes lists that initializeView must already have filled.
     */
    public void updateView()
    {

        // Seasonal machines hide some rows and use their own backgrounds and payout layout
        if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS) || mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN))
        {
            // Hides rows 4, 5, 6 and 8: generic 3, special, any 3 and any 1.
            ArrayList<Integer> mArraylist = new ArrayList<Integer>();
            mArraylist.add(4);
            mArraylist.add(5);
            mArraylist.add(6);
            mArraylist.add(8);

            for (int i = 0; i < mArraylist.size(); i++)
            {
                mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist.get(i)).setVisibility(View.GONE);
            }

            mClassicSlotsPayTableRelativeLayoutArrayList.get(7).setBackgroundResource(R.color.black);

            ArrayList<Integer> mArraylist1 = new ArrayList<Integer>();
            mArraylist1.add(1);
            mArraylist1.add(3);
            mArraylist1.add(5);
            mArraylist1.add(7);
            mArraylist1.add(10);
            mArraylist1.add(12);

            // Clears the background drawable of rows 1, 3, 5, 7, 10 and 12 (normal 2, generic 2,
            // special, any 2, pays-center 3 and pays-center 5).
            for (int i = 0; i < mArraylist1.size(); i++)
            {
                mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist1.get(i)).setBackgroundResource(0);
            }

            // Runs 200 ms later on mHandler, after the getter has returned, and reads the row list
            // and mContext from the fields at that time.
            mHandler.postDelayed(new Runnable()
            {

                @Override
                public void run()
                {

                    ArrayList<Integer> mArraylist = new ArrayList<Integer>();
                    mArraylist.add(0);
                    mArraylist.add(1);
                    mArraylist.add(2);
                    mArraylist.add(3);
                    mArraylist.add(7);

                    ArrayList<Integer> mArraylist1 = new ArrayList<Integer>();
                    mArraylist1.add(11);
                    mArraylist1.add(12);
                    mArraylist1.add(13);

                    // Rows 0, 1, 2, 3 and 7 (normal 1–2, generic 1–2 and any 2) get the seasonal
                    // dimension as both top and bottom margin, taken as raw pixels. The cast
                    // requires each row's parent to be a RelativeLayout.
                    for (int i = 0; i < mArraylist.size(); i++)
                    {
                        RelativeLayout.LayoutParams mParam = (RelativeLayout.LayoutParams) mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist.get(i)).getLayoutParams();
                        mParam.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                                                             mContext.getResources().getDimensionPixelSize(
                                                                                     R.dimen.classic_slots_pay_table_relative_seasonal_margin_top_and_bottom), mContext
                                                                                     .getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                                                                                                                                              mContext.getResources().getDimensionPixelSize(
                                                                                                                                                                      R.dimen.classic_slots_pay_table_relative_seasonal_margin_top_and_bottom),
                                                                                                                                                              mContext.getResources().getDisplayMetrics()));

                        mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist.get(i)).setLayoutParams(mParam);
                    }
                    // Pays-center rows 4, 5 and 6 (indices 11–13) lose all their margins.
                    for (int i = 0; i < mArraylist1.size(); i++)
                    {
                        RelativeLayout.LayoutParams mParam = (RelativeLayout.LayoutParams) mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist1.get(i)).getLayoutParams();
                        mParam.setMargins(0, 0, 0, 0);

                        mClassicSlotsPayTableRelativeLayoutArrayList.get(mArraylist1.get(i)).setLayoutParams(mParam);

                    }

                }
            }, 200);
            mClassicSlotsPayTableCustomTextViewArrayList.get(0).setTextColor(mContext.getResources().getColor(R.color.black));
            mClassicSlotsPayTableCustomTextViewArrayList.get(1).setTextColor(mContext.getResources().getColor(R.color.black));
            // Only pays-center row 2 (index 9) and the whole table (index 14) get per-season
            // backgrounds.
            if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS))
            {
                mClassicSlotsPayTableRelativeLayoutArrayList.get(9).setBackgroundResource(R.drawable.classic_slot_machine_christmas_super_jackpot_payout_bg);
                mClassicSlotsPayTableRelativeLayoutArrayList.get(14).setBackgroundResource(R.drawable.paytable_bg_christmas);
            } else if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN))
            {
                mClassicSlotsPayTableRelativeLayoutArrayList.get(9).setBackgroundResource(R.drawable.classic_slot_machine_halloween_super_jackpot_payout_bg);
                mClassicSlotsPayTableRelativeLayoutArrayList.get(14).setBackgroundResource(R.drawable.paytable_bg_halloween);
            }
            // The two lists run in parallel: label mArrayListAnyPayouts[i] shows payout
            // mArrayList[i]. For i = 0, label 11 (pays-center 2) shows payout 1, so a value of 500
            // reads "500 x". The rest map normal 1, normal 2, generic 1, generic 2 and any 2 to
            // payouts 5, 6, 7, 8 and 9.
            ArrayList<Integer> mArrayListAnyPayouts = new ArrayList<>();
            mArrayListAnyPayouts.add(11);
            mArrayListAnyPayouts.add(2);
            mArrayListAnyPayouts.add(3);
            mArrayListAnyPayouts.add(4);
            mArrayListAnyPayouts.add(5);
            mArrayListAnyPayouts.add(9);

            ArrayList<Integer> mArrayList  = new ArrayList<>();
            mArrayList.add(1);
            mArrayList.add(5);
            mArrayList.add(6);
            mArrayList.add(7);
            mArrayList.add(8);
            mArrayList.add(9);

            for (int i = 0; i < mArrayListAnyPayouts.size(); i++) {
                mClassicSlotsPayTableCustomTextViewArrayList.get(mArrayListAnyPayouts.get(i)).setTextColor(mContext.getResources().getColor(R.color.black));
                mClassicSlotsPayTableCustomTextViewArrayList.get(mArrayListAnyPayouts.get(i)).setText(String.valueOf(mMachineInfo.getClassicSlotMachinePayouts().get(mArrayList.get(i))) + " x");

            }

            // i = 0, 3, ..., 24 gives symbols 0–8: pays-center rows 2–6 take symbols 0–4, and the
            // four visible multiplier rows take 5–8. The reel image array therefore needs at least
            // 9 entries in this branch.
            for (int i = 0; i < 27; i += 3)
            {
                mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
                mClassicSlotsPayTableImageViewArrayList.get(i+1).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
                mClassicSlotsPayTableImageViewArrayList.get(i+2).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
            }
            // The any-2 image shows symbol 8, matching the generic 2 row.
            mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getmReelElementImages()[8]);
        }
        else
        {
            // Label i (from 2 to 11) shows payout mArrayList[i - 2]. Normal 1–2, generic 1–3,
            // special, any 3, any 2 and any 1 take payouts 5 to 13 in order, and pays-center 2
            // (label 11) takes payout 1. For example, label 6 (generic 3) shows payout 9.
            ArrayList<Integer> mArrayList = new ArrayList<Integer>();
            mArrayList.add(5);
            mArrayList.add(6);
            mArrayList.add(7);
            mArrayList.add(8);
            mArrayList.add(9);
            mArrayList.add(10);
            mArrayList.add(11);
            mArrayList.add(12);
            mArrayList.add(13);
            mArrayList.add(1);

            for (int i = 2; i < 12; i++)
            {
                // This branch appends " x " with a trailing space, while the seasonal branch
                // appends " x".
                mClassicSlotsPayTableCustomTextViewArrayList.get(i).setText(String.valueOf(mMachineInfo.getClassicSlotMachinePayouts().get(mArrayList.get(i - 2))) + " x ");
            }

            // i = 0 to 30 sets eleven triples to symbols 0–10: pays-center rows 2–6, normal 1–2,
            // generic 1–3 and special. This branch therefore needs at least 11 reel images.
            for (int i = 0; i < 33; i += 3)
            {
                mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
                mClassicSlotsPayTableImageViewArrayList.get(i+1).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
                mClassicSlotsPayTableImageViewArrayList.get(i+2).setImageResource(mMachineUIInfo.getmReelElementImages()[i / 3]);
            }
            // The any-3 triple shows the three generic symbols in reverse order (9, 8, 7), and any
            // 2 and any 1 both show symbol 10, the same symbol as the special row.
            mClassicSlotsPayTableImageViewArrayList.get(33).setImageResource(mMachineUIInfo.getmReelElementImages()[9]);
            mClassicSlotsPayTableImageViewArrayList.get(34).setImageResource(mMachineUIInfo.getmReelElementImages()[8]);
            mClassicSlotsPayTableImageViewArrayList.get(35).setImageResource(mMachineUIInfo.getmReelElementImages()[7]);
            mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getmReelElementImages()[10]);
            mClassicSlotsPayTableImageViewArrayList.get(37).setImageResource(mMachineUIInfo.getmReelElementImages()[10]);
        }
    }

    /**
     * GONE means the container takes no space in the layout; any banner already inside it stays
     * attached.
     */
    private void removeAdLayout()
    {
        mAdRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * This method is public and re-checks the unlock itself, so calling it after ads are unlocked
     * only hides the container.
     */
    public void setupAd()
    {
        if (!UserProfile.isAdsUnlocked())
        {
            if (mAdRelativeLayout != null)
            {
                // Clearing the container first means repeated calls leave only one banner in it.
                mAdRelativeLayout.removeAllViews();
                // The second argument to getBannerAds depends on the build type: false when
                // buildType is 2, true otherwise. mContext must be an Activity, or the cast throws
                // ClassCastException.
                if (BuildConstants.buildType == 2)
                {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, false, false));
                }
                else
                {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds((Activity) mContext, true, false));
                }
            }
        }
        else
            {
                removeAdLayout();
            }
    }

}
