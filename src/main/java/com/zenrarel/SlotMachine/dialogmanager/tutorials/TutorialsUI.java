/*
 * Builds a full-screen tutorial dialog in which seven topic buttons each fill a ViewFlipper with a
 * fixed sequence of screenshot images and reveal the panel that holds it. getTutorialDialog
 * inflates the layout, finds the views, stores the flipper, its panel and the context in fields,
 * and wires every listener. The listeners then run later, on user input, and read those fields at
 * event time. Paging happens through the arrow images or a horizontal swipe, and both routes call
 * showNext or showPrevious with matching slide animations. The close image and the back key share
 * a two-step rule: first hide and empty an open slideshow, and only when it is already hidden
 * dismiss the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.tutorials;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/**
 * Holds the views of the most recently built dialog plus the swipe coordinates. An instance must
 * run getTutorialDialog before viewFlipperChangeImage, because that method relies on mViewFlipper
 * and mContext being assigned there.
 */
public class TutorialsUI {
    /**
     * Receives the open topic's ImageViews as children, so its child count equals that topic's
     * page count; it is emptied whenever the slideshow is closed.
     */
    ViewFlipper mViewFlipper;
    /**
     * The panel whose visibility marks whether a topic slideshow is open; the arrows, the close
     * image and the back key all branch on it.
     */
    RelativeLayout mViewFlipperRelativeLayout;
    /**
     * Context of the last getTutorialDialog call, used both to construct page ImageViews and to
     * load the slide animations.
     */
    Context mContext;
    /**
     * X coordinate from the last ACTION_DOWN on the flipper; it has to survive until the matching
     * ACTION_UP arrives in a later callback, which is why it is a field rather than a local.
     */
    float initialX;
    float finalX;

    /**
     * Returns the dialog without showing it, so the caller decides when to call show(). Every
     * listener captures this dialog, the title view or the fields assigned below, so none of the
     * behaviour exists until this method has run.
     */
    public Dialog getTutorialDialog(Context context) {
        // Translucent full-screen theme with no title bar, so the tutorial covers the whole screen
        // while anything behind shows through transparent areas of the layout.
        final Dialog tutorialDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attachToRoot false; setContentView on the next line is what
        // attaches it to the dialog window.
        View tutorialLayout = layoutInflater.inflate(R.layout.tutorials, null, false);
        tutorialDialog.setContentView(tutorialLayout);
        // Assigned before any listener can fire, since every page built later is created with this
        // context.
        mContext = context;

        // The seven topic buttons; each handles one topic, and their handlers differ only in title
        // text, analytics type and the drawables they append.
        Button firstTutorialButton = (Button) tutorialLayout.findViewById(R.id.first_tutorial_button);
        Button secondTutorialButton = (Button) tutorialLayout.findViewById(R.id.second_tutorial_button);
        Button thirdTutorialButton = (Button) tutorialLayout.findViewById(R.id.third_tutorial_button);
        Button fourthTutorialButton = (Button) tutorialLayout.findViewById(R.id.fourth_tutorial_button);
        Button fifthTutorialButton = (Button) tutorialLayout.findViewById(R.id.fifth_tutorial_button);
        Button sixthTutorialButton = (Button) tutorialLayout.findViewById(R.id.sixth_tutorial_button);
        Button seventhTutorialButton = (Button) tutorialLayout.findViewById(R.id.seventh_tutorial_button);

        // The arrows page through the open slideshow, and the close image closes either the
        // slideshow or the whole dialog depending on panel visibility.
        ImageView leftArrowImageView = (ImageView) tutorialLayout.findViewById(R.id.view_flipper_left_arrow_image_view);
        ImageView rightArrowImageView = (ImageView) tutorialLayout.findViewById(R.id.view_flipper_right_arrow_image_view);
        ImageView closeButtonImageView = (ImageView) tutorialLayout.findViewById(R.id.view_flipper_close_button_image_view);
        // Final so the anonymous listeners can change the header; it shows the topic name while a
        // slideshow is open and TUTORIAL after it is closed.
        final CustomTextView infoTitleTextView = (CustomTextView) tutorialLayout.findViewById(R.id.tutorials_info_title_text_view);
        mViewFlipper = (ViewFlipper) tutorialLayout.findViewById(R.id.view_flipper);
        mViewFlipperRelativeLayout = (RelativeLayout) tutorialLayout.findViewById(R.id.view_flipper_relative_layout);
        // Themes topic, four pages. Every topic handler runs the same sequence: set the title,
        // report the tutorial type to AnalyticsManager, play the click sound, build the pages,
        // append them in order, then reveal the panel.
        firstTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name and key are the same in all seven handlers; only the third
                // argument, the tutorial type, tells the topics apart.
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeThemes);
                infoTitleTextView.setText("THEMES");
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // Each page is a new ImageView sized MATCH_PARENT in both directions, so a single
                // image fills the flipper.
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.classic_slot);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.classic_themes);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.lobbymode_setting);


                ImageView imageView5 = new ImageView(mContext);
                imageView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView5.setImageResource(R.drawable.theme);


                // Append order is display order: once the close action has emptied the flipper,
                // the first image added is the one displayed, and showNext walks forward through
                // the rest.
                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView5);

                // Revealing the panel is what switches the arrows, the close image and the back
                // key into slideshow mode.
                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);

            }
        });
        // Leaderboard topic, ten pages, the longest sequence. Because ViewFlipper wraps around,
        // the right arrow on the tenth page returns to the first, and the left arrow on the first
        // page jumps to the tenth.
        secondTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("LEADERBOARD");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeLeaderBoard);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.menu_lobby);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.leaderboard_menu);


                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.leaderboard_lobby);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.slot_lb);

                ImageView imageView5 = new ImageView(mContext);
                imageView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView5.setImageResource(R.drawable.leaderboard);

                ImageView imageView6 = new ImageView(mContext);
                imageView6.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView6.setImageResource(R.drawable.world_leaderboard);

                ImageView imageView7 = new ImageView(mContext);
                imageView7.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView7.setImageResource(R.drawable.leaderboardalltime);

                ImageView imageView8 = new ImageView(mContext);
                imageView8.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView8.setImageResource(R.drawable.leaderboardmonthly);

                ImageView imageView9 = new ImageView(mContext);
                imageView9.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView9.setImageResource(R.drawable.leaderboard_today);


                ImageView imageView10 = new ImageView(mContext);
                imageView10.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView10.setImageResource(R.drawable.leaderboardweekly);

                // Ten appends in the order the images were built above, so the menu image is the
                // first page shown and the weekly one the last.
                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipper.addView(imageView5);
                mViewFlipper.addView(imageView6);
                mViewFlipper.addView(imageView7);
                mViewFlipper.addView(imageView8);
                mViewFlipper.addView(imageView9);
                mViewFlipper.addView(imageView10);
                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);


            }
        });
        // Mini game topic, four pages, built with the same sequence as the other handlers.
        thirdTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("MINI GAME");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeMiniGames);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.minigame_lobby);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.videopoker_lobby);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.minigame);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.minigamepage);

                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);


            }
        });
        // Free coins topic, four pages, opening on the same lobby menu image that the leaderboard
        // and emporium topics start with.
        fourthTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("FREE COINS");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeFreeCoins);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.menu_lobby);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.freecoins_menu);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.freecoins_coinpacks);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.freecoins_powerups);

                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);
            }
        });
        // Tournament topic, six pages.
        fifthTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("TOURNAMENT");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeTournament);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.multiplayer_tournament_lobby);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.welcome_to_multiplayer);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.choose_duration);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.invite_friend);

                ImageView imageView5 = new ImageView(mContext);
                imageView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView5.setImageResource(R.drawable.invite_and_play);

                ImageView imageView6 = new ImageView(mContext);
                imageView6.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView6.setImageResource(R.drawable.slotscreen_scores);

                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipper.addView(imageView5);
                mViewFlipper.addView(imageView6);

                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);


            }
        });

        // Emporium topic, seven pages built the same way.
        sixthTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("EMPORIUM");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeEmporium);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.menu_lobby);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.menu_emporium);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.emporiumshop);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.cashout_emporium);

                ImageView imageView5 = new ImageView(mContext);
                imageView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView5.setImageResource(R.drawable.emporiumcollection);

                ImageView imageView6 = new ImageView(mContext);
                imageView6.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView6.setImageResource(R.drawable.chip_cash_emporium);

                ImageView imageView7 = new ImageView(mContext);
                imageView7.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView7.setImageResource(R.drawable.cashout_emporium);


                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipper.addView(imageView5);
                mViewFlipper.addView(imageView6);
                mViewFlipper.addView(imageView7);


                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);


            }
        });

        // Sync and recovery topic, seven pages whose drawables are numbered in the same order in
        // which they are appended.
        seventhTutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoTitleTextView.setText("SYNC RECOVERY");
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameTutorial,AnalyticsManager.kTutorialTypeKey,AnalyticsManager.kTutorialTypeSyncAndRecovery);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                ImageView imageView1 = new ImageView(mContext);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView1.setImageResource(R.drawable.sync_and_recovery_tutorial_1);

                ImageView imageView2 = new ImageView(mContext);
                imageView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView2.setImageResource(R.drawable.sync_and_recovery_tutorial_2);

                ImageView imageView3 = new ImageView(mContext);
                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView3.setImageResource(R.drawable.sync_and_recovery_tutorial_3);

                ImageView imageView4 = new ImageView(mContext);
                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView4.setImageResource(R.drawable.sync_and_recovery_tutorial_4);

                ImageView imageView5 = new ImageView(mContext);
                imageView5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView5.setImageResource(R.drawable.sync_and_recovery_tutorial_5);

                ImageView imageView6 = new ImageView(mContext);
                imageView6.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView6.setImageResource(R.drawable.sync_and_recovery_tutorial_6);

                ImageView imageView7 = new ImageView(mContext);
                imageView7.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView7.setImageResource(R.drawable.sync_and_recovery_tutorial_7);

                mViewFlipper.addView(imageView1);
                mViewFlipper.addView(imageView2);
                mViewFlipper.addView(imageView3);
                mViewFlipper.addView(imageView4);
                mViewFlipper.addView(imageView5);
                mViewFlipper.addView(imageView6);
                mViewFlipper.addView(imageView7);

                mViewFlipperRelativeLayout.setVisibility(View.VISIBLE);

            }
        });


        // A press while a slideshow is open only closes that slideshow and returns to the topic
        // list; a press while it is hidden dismisses the dialog.
        closeButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mViewFlipperRelativeLayout.getVisibility() == View.VISIBLE) {
                    mViewFlipperRelativeLayout.setVisibility(View.GONE);
                    // Emptying the flipper is needed because every topic handler only appends;
                    // without it the next topic would show its pages after the previous topic's
                    // pages. removeAllViews on a ViewFlipper also resets the displayed index, so
                    // the next topic opens on its first page.
                    mViewFlipper.removeAllViews();
                    infoTitleTextView.setText("TUTORIAL");
                } else {
                    // The isShowing check skips dismiss on a dialog that is already closed, and
                    // any Exception thrown while dismissing is printed instead of escaping the
                    // click handler.
                    try {
                        if (tutorialDialog != null && tutorialDialog.isShowing()) {
                            tutorialDialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Previous page, entering from the left and leaving to the right; the click does nothing
        // while no slideshow is open, so the flipper is never paged while hidden.
        leftArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewFlipperRelativeLayout.getVisibility() == View.VISIBLE) {
                    mViewFlipper.setInAnimation(mContext, R.anim.in_from_left);
                    mViewFlipper.setOutAnimation(mContext, R.anim.out_to_right);
                    mViewFlipper.showPrevious();
                }
            }
        });

        // Next page, mirroring the left arrow with the opposite pair of animations.
        rightArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewFlipperRelativeLayout.getVisibility() == View.VISIBLE) {
                    mViewFlipper.setInAnimation(mContext, R.anim.in_from_right);
                    mViewFlipper.setOutAnimation(mContext, R.anim.out_to_left);
                    mViewFlipper.showNext();
                }
            }
        });


        // Swipe detection compares only the start and end X of a gesture; ACTION_MOVE and other
        // actions fall through the switch untouched.
        mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we record the x coordinate
                    case MotionEvent.ACTION_DOWN: {
                        initialX = touchevent.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Example: down at x = 300 and up at x = 100 gives initialX > finalX, a
                        // leftward swipe, so the next page slides in from the right.
                        finalX = touchevent.getX();
                        viewFlipperChangeImage(initialX, finalX);
                        break;
                    }
                }
                // Returning true for every event, ACTION_DOWN included, keeps the flipper as the
                // target of the rest of the gesture, which is what lets the ACTION_UP reach this
                // listener.
                return true;
            }
        });


        // The back key follows the same two-step rule as the close image: close an open slideshow
        // first, dismiss the dialog only when none is open.
        tutorialDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // Button Back Function
                    // Acting only on ACTION_UP means one press of back performs exactly one step;
                    // the ACTION_DOWN of the same press is consumed without effect.
                    if (event.getAction() == (KeyEvent.ACTION_UP)) {
                        if (mViewFlipperRelativeLayout.getVisibility() == View.GONE) {
                            try {
                                if (tutorialDialog != null && tutorialDialog.isShowing()) {
                                    tutorialDialog.dismiss();
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Same reset as the close image: hide the panel, drop all pages so the
                            // next topic starts empty, and restore the default header.
                            mViewFlipperRelativeLayout.setVisibility(View.GONE);
                            mViewFlipper.removeAllViews();
                            infoTitleTextView.setText("TUTORIAL");
                        }
                    }
                }
                // Returning true for every key consumes it, so the dialog's own back handling
                // never cancels it; closing happens only through the explicit dismiss above.
                return true;
            }
        });
        return tutorialDialog;
    }


    /**
     * Called from the swipe listener; the parameters shadow the fields of the same name, so the
     * comparison uses the values passed in.
     */
    public void viewFlipperChangeImage(float initialX, float finalX) {
        // A finger that ends left of where it started moves forward; every other case, including
        // an end point equal to the start, moves backward.
        if (initialX > finalX) {
            mViewFlipper.setInAnimation(mContext, R.anim.in_from_right);
            mViewFlipper.setOutAnimation(mContext, R.anim.out_to_left);
            mViewFlipper.showNext();
        } else {
            // Example: down at x = 100 and up at x = 300 lands here, showing the previous page
            // with the same left-in, right-out animations the left arrow uses.
            mViewFlipper.setInAnimation(mContext, R.anim.in_from_left);
            mViewFlipper.setOutAnimation(mContext, R.anim.out_to_right);
            mViewFlipper.showPrevious();
        }
    }

}
