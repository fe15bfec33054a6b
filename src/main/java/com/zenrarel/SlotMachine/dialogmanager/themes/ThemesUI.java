/*
 * Builds and runs a full-screen dialog where the player picks which slot-machine theme is current.
 * getThemesDialog inflates the layout and then calls three methods in a fixed order:
 * initializeViews caches every child view, updateViews shows each theme's state, and
 * setOnCLickListeners wires the theme buttons and the two arrows. The classic and video theme
 * pages sit side by side and slide horizontally through translationX; the two arrow handlers share
 * mScreenNumber and isTranslating to track the visible page and to block clicks while a slide
 * runs. A buy-now button opens a confirmation dialog that buys the power-up at index 3 of the
 * config list, and a successful purchase reruns the setup and marks the button as purchased.
 */
package com.zenrarel.SlotMachine.dialogmanager.themes;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerUpsPurchaseCallBackInterface;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsListAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton.ListOfSlots;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/**
 * Holds the state of the most recently built themes dialog. Each call to getThemesDialog
 * overwrites every view field and the context, so click handlers from an earlier dialog would act
 * on the newer dialog's views.
 */
public class ThemesUI {
    /**
     * Root of the inflated layout. getThemesDialog sets it before initializeViews runs, and every
     * findViewById lookup depends on it, so initializeViews must never run first.
     */
    private View mThemesDialogView;
    /**
     * The context passed to getThemesDialog. It is used for resources, the database accessor and
     * the purchase flow.
     */
    private Context mContext;
    /**
     * A snapshot of the current theme taken when the dialog is built. updateViews and the click
     * handlers call UserProfile directly, so this field is not refreshed when the player picks
     * another theme.
     */
    private ListOfSlots mCurrentSlots;
    /**
     * The root layout's measured width is the slide distance for both pages. The classic and video
     * containers are the two pages that move by translationX.
     */
    private RelativeLayout mThemesDialogRelativeLayout, mClassicSlotsRelativeLayout, mVideoSlotsRelativeLayout;
    /**
     * Overlays for sixteen themes. makeViewsInvisible hides the first fifteen; the PetsMania
     * overlay is looked up, but this class never changes its visibility.
     */
    private RelativeLayout mClassicSlotsOriginalLockedRelativeLayout, mClassicSlotsChristmasLockedRelativeLayout, mClassicSlotsOceanTreasureLockedRelativeLayout, mClassicSlotsSinCityLockedRelativeLayout, mClassicSlotsJulyFourLockedRelativeLayout, mClassicSlotsHalloweenLockedRelativeLayout, mClassicSlotsSportsLockedRelativeLayout, mClassicSlotsGirlsNightOutLockedRelativeLayout, mClassicSlotsRaceLockedRelativeLayout, mClassicSlotsValentineLockedRelativeLayout, mVideoSlotsFarmTownLockedRelativeLayout, mVideoSlotsCarnivalPartyLockedRelativeLayout, mVideoSlotsFruitSafariLockedRelativeLayout, mVideoSlotsAquaRushLockedRelativeLayout, mVideoSlotsZombieHouseLockedRelativeLayout, mVideoSlotsPetsManiaLockedRelativeLayout;
    /**
     * Fifteen "use" buttons, one for each theme except PetsMania. Each one selects its theme when
     * clicked, and updateViews shows it only for a theme that is unlocked but not current.
     */
    private RelativeLayout mClassicSlotsOriginalUseRelativeLayout, mClassicSlotsChristmasUseRelativeLayout, mClassicSlotsOceanTreasureUseRelativeLayout, mClassicSlotsSinCityUseRelativeLayout, mClassicSlotsJulyFourUseRelativeLayout, mClassicSlotsHalloweenUseRelativeLayout, mClassicSlotsSportsUseRelativeLayout, mClassicSlotsGirlsNightOutUseRelativeLayout, mClassicSlotsRaceUseRelativeLayout, mClassicSlotsValentineUseRelativeLayout, mVideoSlotsFarmTownUseRelativeLayout, mVideoSlotsCarnivalPartyUseRelativeLayout, mVideoSlotsFruitSafariUseRelativeLayout, mVideoSlotsAquaRushUseRelativeLayout, mVideoSlotsZombieHouseUseRelativeLayout;
    /**
     * Labels that read "Unlocks at " followed by a level. updateViews sets the text and shows a
     * label only for a theme that is locked and not current.
     */
    private CustomTextView mClassicSlotsOriginalUnlocksAtTextView, mClassicSlotsChristmasUnlocksAtTextView, mClassicSlotsOceanTreasureUnlocksAtTextView, mClassicSlotsSinCityUnlocksAtTextView, mClassicSlotsJulyFourUnlocksAtTextView, mClassicSlotsHalloweenUnlocksAtTextView, mClassicSlotsSportsUnlocksAtTextView, mClassicSlotsGirlsNightOutUnlocksAtTextView, mClassicSlotsRaceUnlocksAtTextView, mClassicSlotsValentineUnlocksAtTextView, mVideoSlotsFarmTownUnlocksAtTextView, mVideoSlotsCarnivalPartyUnlocksAtTextView, mVideoSlotsFruitSafariUnlocksAtTextView, mVideoSlotsAquaRushUnlocksAtTextView, mVideoSlotsZombieHouseUnlocksAtTextView, mVideoSlotsPetsManiaUnlocksAtTextView;
    /**
     * Marks that show which theme is current. For each of the fifteen themes handled in
     * updateViews, the mark is shown only when UserProfile reports that theme as current.
     */
    private ImageView mClassicSlotsOriginalSelectedImageView, mClassicSlotsChristmasSelectedImageView, mClassicSlotsOceanTreasureSelectedImageView, mClassicSlotsSinCitySelectedImageView, mClassicSlotsJulyFourSelectedImageView, mClassicSlotsHalloweenSelectedImageView, mClassicSlotsSportsSelectedImageView, mClassicSlotsGirlsNightOutSelectedImageView, mClassicSlotsRaceSelectedImageView, mClassicSlotsValentineSelectedImageView, mVideoSlotsFarmTownSelectedImageView, mVideoSlotsCarnivalPartySelectedImageView, mVideoSlotsFruitSafariSelectedImageView, mVideoSlotsAquaRushSelectedImageView, mVideoSlotsZombieHouseSelectedImageView, mVideoSlotsPetsManiaSelectedImageView;
    /**
     * Parts of the buy-now button. Once the classic themes are unlocked, getThemesDialog and
     * purchaseSuccessful switch it to a "Purchased" state.
     */
    private RelativeLayout mBuyNowButtonRelativeLayout;
    private ImageView mBuyNowButtonImageView;
    private CustomTextView mBuyNowButtonCustomTextView;
    /**
     * Which page is showing: 1 is the classic page and 2 is the video page. setOnCLickListeners
     * resets it to 1, and each arrow click flips it.
     */
    private int mScreenNumber;
    /**
     * True while an arrow slide is running or its cooldown has not ended. Both arrow handlers
     * check it, so extra clicks during a slide are ignored, not queued.
     */
    private boolean isTranslating = false;
    /**
     * Created in getThemesDialog on the calling thread. Posts the initial page offset and the
     * delayed reset of isTranslating, so getThemesDialog must run on a thread with a Looper, such
     * as the main thread.
     */
    private Handler mHandler;
    private ImageView mLeftButtonImageView, mRightButtonImageView;
    /**
     * The "buy all classic themes" banner and its price text. getThemesDialog and
     * purchaseSuccessful hide the banner once the classic themes are unlocked.
     */
    private LinearLayout mAllClassicThemesLinearLayout;
    private CustomTextView mAllClassicThemesCostTextView;

    /**
     * Returns a new dialog each time but does not show it; the caller must call show. The three
     * setup calls run in order because updateViews and setOnCLickListeners use fields that
     * initializeViews fills in.
     */
    public Dialog getThemesDialog(final Context context) {
        mContext = context;
        // Read once when the dialog is built; later updates query UserProfile directly.
        mCurrentSlots = UserProfile.getCurrentSlots();
        // A translucent, full-screen theme with no title bar, so the inflated layout covers the
        // whole screen.
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent. Per the LayoutInflater contract, the root's XML layout
        // parameters are therefore not applied, and setContentView supplies the dialog's own
        // parameters instead.
        mThemesDialogView = inflater.inflate(R.layout.themes_dialog, null, false);
        mDialog.setContentView(mThemesDialogView);

        // Must exist before setOnCLickListeners, because both arrow handlers post their cooldown
        // reset through it.
        mHandler = new Handler();

        // initializeViews needs mThemesDialogView, which was assigned above. updateViews then
        // resets and shows each theme's state, and setOnCLickListeners attaches handlers and sets
        // the page state to screen 1.
        initializeViews();
        updateViews();
        setOnCLickListeners();

        // Even with a zero delay, the posted task runs after the current message finishes rather
        // than inside this method. The width is read at that later point because a view's measured
        // size is known only after a layout pass.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mThemesDialogRelativeLayout.getMeasuredWidth();
                // A zero-length animation that moves the video page straight to minus one width,
                // just off the left edge, so the classic page shows alone. For example, at a width
                // of 1080 the video page ends at translationX -1080. This matches mScreenNumber ==
                // 1.
                ObjectAnimator translating = ObjectAnimator.ofFloat(mVideoSlotsRelativeLayout, "translationX", 0 * width, -1 * width);
                translating.setDuration(0);
                translating.setInterpolator(new LinearInterpolator());
                translating.start();
            }
        }, 0);

        // This listener is replaced with null below when the classic themes are already unlocked,
        // so it only stays active while they are still for sale.
        mBuyNowButtonRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The price comes from the default price string of entry 3 in the power-up list,
                // and Integer.parseInt throws NumberFormatException if that string is not a plain
                // integer. The banner text in initializeViews reads entry 3 of the premium
                // power-up list instead.
                int pos = Integer.parseInt(ConfigSingleton.getmPowerUpsArrayList().get(3).getmDefaultPrice());
                showPurchaseConfirmationAlertDialog(pos);
            }
        });

        // If the classic themes are already unlocked, the button shows a purchased state from the
        // start. Clearing the listener means clicks on it do nothing. The same four steps run in
        // purchaseSuccessful after a successful purchase.
        if (UserProfile.isClassicMachinesUnlocked()) {
            mBuyNowButtonCustomTextView.setText("Purchased");
            mBuyNowButtonImageView.setImageResource(R.drawable.orange_big_button);
            mBuyNowButtonRelativeLayout.setOnClickListener(null);
            mAllClassicThemesLinearLayout.setVisibility(View.INVISIBLE);
        }

        // The close button only plays the click sound and dismisses. The theme choice was already
        // stored in UserProfile when it was made, so closing saves nothing further.
        ImageView closeButton = (ImageView) mThemesDialogView.findViewById(R.id.themes_dialog_close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mDialog.dismiss();
            }
        });

        // Only the key code is checked, so both the down and the up event of the back key call
        // dismiss. Returning false leaves the event unconsumed, so the dialog's default back
        // handling still runs afterwards.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mDialog.dismiss();
                }
                return false;
            }
        });


        // The caller decides when to show the returned dialog. All listeners and the posted offset
        // task refer to this instance's fields.
        return mDialog;
    }

    /**
     * Looks up every child view of mThemesDialogView and stores it in a field. It runs once when
     * the dialog is built and again after a successful purchase, where the lookups return the same
     * views from the same inflated tree.
     */
    public void initializeViews() {
        // Only the measured width of this layout is used; both arrow handlers and the initial
        // offset take it as the slide distance.
        mThemesDialogRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.themes_dialog_relative_layout);
        mClassicSlotsRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_theme_relative_layout);
        mVideoSlotsRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_theme_relative_layout);

        // The locked overlays for the ten classic themes, followed by those for the six video
        // themes.
        mClassicSlotsOriginalLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_original_theme_locked_relative_layout);
        mClassicSlotsChristmasLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_christmas_theme_locked_relative_layout);
        mClassicSlotsOceanTreasureLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_ocean_treasure_theme_locked_relative_layout);
        mClassicSlotsSinCityLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_sin_city_theme_locked_relative_layout);
        mClassicSlotsJulyFourLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_july_four_theme_locked_relative_layout);
        mClassicSlotsHalloweenLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_halloween_theme_locked_relative_layout);
        mClassicSlotsSportsLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_sports_theme__locked_relative_layout);
        mClassicSlotsGirlsNightOutLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_girls_night_out_theme_locked_relative_layout);
        mClassicSlotsRaceLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_race_theme_locked_relative_layout);
        mClassicSlotsValentineLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_valentine_theme_locked_relative_layout);

        mVideoSlotsFarmTownLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_farm_town_theme_locked_relative_layout);
        mVideoSlotsCarnivalPartyLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_carnival_party_theme_locked_relative_layout);
        mVideoSlotsFruitSafariLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_fruit_safari_theme_locked_relative_layout);
        mVideoSlotsAquaRushLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_aqua_rush_theme_locked_relative_layout);
        mVideoSlotsZombieHouseLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_zombie_house_theme_locked_relative_layout);
        mVideoSlotsPetsManiaLockedRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_pets_mania_theme_locked_relative_layout);

        // The use buttons. The video group has five entries, because PetsMania has no use button
        // here.
        mClassicSlotsOriginalUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_original_use_relative_layout);
        mClassicSlotsChristmasUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_christmas_use_relative_layout);
        mClassicSlotsOceanTreasureUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_ocean_treasure_use_relative_layout);
        mClassicSlotsSinCityUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_sin_city_use_relative_layout);
        mClassicSlotsJulyFourUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_july_four_use_relative_layout);
        mClassicSlotsHalloweenUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_halloween_use_relative_layout);
        mClassicSlotsSportsUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_sports_use_relative_layout);
        mClassicSlotsGirlsNightOutUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_girls_night_out_use_relative_layout);
        mClassicSlotsRaceUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_race_use_relative_layout);
        mClassicSlotsValentineUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_valentine_use_relative_layout);

        mVideoSlotsFarmTownUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_farm_town_use_relative_layout);
        mVideoSlotsCarnivalPartyUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_carnival_party_use_relative_layout);
        mVideoSlotsFruitSafariUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_fruit_safari_use_relative_layout);
        mVideoSlotsAquaRushUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_aqua_rush_use_relative_layout);
        mVideoSlotsZombieHouseUseRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.video_slots_zombie_house_use_relative_layout);

        // The unlock-level labels for all sixteen themes. updateViews sets text on fifteen of
        // them.
        mClassicSlotsOriginalUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_original_unlocks_at_text_view);
        mClassicSlotsChristmasUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_christmas_unlocks_at_text_view);
        mClassicSlotsOceanTreasureUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_ocean_treasure_unlocks_at_text_view);
        mClassicSlotsSinCityUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_sin_city_unlocks_at_text_view);
        mClassicSlotsJulyFourUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_july_four_unlocks_at_text_view);
        mClassicSlotsHalloweenUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_halloween_unlocks_at_text_view);
        mClassicSlotsSportsUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_sports_unlocks_at_text_view);
        mClassicSlotsGirlsNightOutUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_girls_night_out_unlocks_at_text_view);
        mClassicSlotsRaceUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_race_unlocks_at_text_view);
        mClassicSlotsValentineUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.classic_slots_valentine_unlocks_at_text_view);

        mVideoSlotsFarmTownUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_farm_town_unlocks_at_text_view);
        mVideoSlotsCarnivalPartyUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_carnival_party_unlocks_at_text_view);
        mVideoSlotsFruitSafariUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_fruit_safari_unlocks_at_text_vew);
        mVideoSlotsAquaRushUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_aqua_rush_unlocks_at_text_view);
        mVideoSlotsZombieHouseUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_zombie_house_unlocks_at_text_view);
        mVideoSlotsPetsManiaUnlocksAtTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.video_slots_pets_mania_unlocks_at_text_view);

        // The selected marks, fifteen in total, with no entry for PetsMania.
        mClassicSlotsOriginalSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_original_selected_image_view);
        mClassicSlotsChristmasSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_christmas_selected_image_view);
        mClassicSlotsOceanTreasureSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_ocean_treasure_selected_image_view);
        mClassicSlotsSinCitySelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_sin_city_selected_image_view);
        mClassicSlotsJulyFourSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_july_four_selected_image_view);
        mClassicSlotsHalloweenSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_halloween_selected_image_view);
        mClassicSlotsSportsSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_sports_selected_image_view);
        mClassicSlotsGirlsNightOutSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_girls_night_out_selected_image_view);
        mClassicSlotsRaceSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_race_selected_image_view);
        mClassicSlotsValentineSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.classic_slots_valentine_selected_image_view);

        mVideoSlotsFarmTownSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.video_slots_farm_town_selected_image_view);
        mVideoSlotsCarnivalPartySelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.video_slots_carnival_party_selected_image_view);
        mVideoSlotsFruitSafariSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.video_slots_fruit_safari_selected_image_view);
        mVideoSlotsAquaRushSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.video_slots_aqua_rush_selected_image_view);
        mVideoSlotsZombieHouseSelectedImageView = (ImageView) mThemesDialogView.findViewById(R.id.video_slots_zombie_house_selected_image_view);

        // The arrow buttons. Their handlers in setOnCLickListeners toggle between the two pages.
        mLeftButtonImageView = (ImageView) mThemesDialogView.findViewById(R.id.themes_left_arrow_image_view);
        mRightButtonImageView = (ImageView) mThemesDialogView.findViewById(R.id.themes_right_arrow_image_view);

        // The buy-now button and the banner that advertises buying all classic themes.
        mBuyNowButtonRelativeLayout = (RelativeLayout) mThemesDialogView.findViewById(R.id.classic_slots_buy_now_relative_layout);
        mBuyNowButtonImageView = (ImageView) mThemesDialogView.findViewById(R.id.buy_now_button_image_view);
        mBuyNowButtonCustomTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.buy_now_button_text_view);
        mAllClassicThemesLinearLayout = (LinearLayout) mThemesDialogView.findViewById(R.id.buy_classic_themes_linear_layout);
        mAllClassicThemesCostTextView = (CustomTextView) mThemesDialogView.findViewById(R.id.buy_classic_themes_cost_text);
        // Builds the banner text by plain string concatenation: the resource string followed
        // directly by the default price string of entry 3 in the premium power-up list, with no
        // separator added. For example, a price of "500" is appended right after the resource
        // text. This runs again on each call, so a successful purchase rebuilds the text.
        mAllClassicThemesCostTextView.setText(mContext.getResources().getString(R.string.buy_all_clasic_themes_string) + ConfigSingleton.getInstance().getmPremiumPowerupsArrayList().get(3).getmDefaultPrice());
    }

    /**
     * Hides the overlay, use button, unlock label and selected mark of each of the fifteen themes
     * that updateViews handles, so updateViews starts from a blank state and shows exactly one
     * indicator for each theme. INVISIBLE keeps each view's space in the layout, so the pages do
     * not shift when indicators change.
     */
    public void makeViewsInvisible() {
        // The ten classic and five video locked overlays. updateViews never makes these visible
        // again, so they stay hidden after the first refresh.
        mClassicSlotsOriginalLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsChristmasLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsOceanTreasureLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsSinCityLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsJulyFourLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsHalloweenLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsSportsLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsGirlsNightOutLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsRaceLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsValentineLockedRelativeLayout.setVisibility(View.INVISIBLE);

        mVideoSlotsFarmTownLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsCarnivalPartyLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsFruitSafariLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsAquaRushLockedRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsZombieHouseLockedRelativeLayout.setVisibility(View.INVISIBLE);

        // Use buttons. Because these are hidden here, a click on a locked or current theme never
        // reaches a handler; Android does not deliver clicks to invisible views.
        mClassicSlotsOriginalUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsChristmasUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsOceanTreasureUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsSinCityUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsJulyFourUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsHalloweenUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsSportsUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsGirlsNightOutUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsRaceUseRelativeLayout.setVisibility(View.INVISIBLE);
        mClassicSlotsValentineUseRelativeLayout.setVisibility(View.INVISIBLE);

        mVideoSlotsFarmTownUseRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsCarnivalPartyUseRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsFruitSafariUseRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsAquaRushUseRelativeLayout.setVisibility(View.INVISIBLE);
        mVideoSlotsZombieHouseUseRelativeLayout.setVisibility(View.INVISIBLE);

        // Unlock labels. updateViews shows a label again only on the locked branch and sets fresh
        // text each time.
        mClassicSlotsOriginalUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsChristmasUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsOceanTreasureUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsSinCityUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsJulyFourUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsHalloweenUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsSportsUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsGirlsNightOutUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsRaceUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mClassicSlotsValentineUnlocksAtTextView.setVisibility(View.INVISIBLE);

        mVideoSlotsFarmTownUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mVideoSlotsCarnivalPartyUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mVideoSlotsFruitSafariUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mVideoSlotsAquaRushUnlocksAtTextView.setVisibility(View.INVISIBLE);
        mVideoSlotsZombieHouseUnlocksAtTextView.setVisibility(View.INVISIBLE);

        // Selected marks. On each refresh, updateViews makes visible the mark of whichever theme
        // UserProfile reports as current, if it is one of these fifteen.
        mClassicSlotsOriginalSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsChristmasSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsOceanTreasureSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsSinCitySelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsJulyFourSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsHalloweenSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsSportsSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsGirlsNightOutSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsRaceSelectedImageView.setVisibility(View.INVISIBLE);
        mClassicSlotsValentineSelectedImageView.setVisibility(View.INVISIBLE);

        mVideoSlotsFarmTownSelectedImageView.setVisibility(View.INVISIBLE);
        mVideoSlotsCarnivalPartySelectedImageView.setVisibility(View.INVISIBLE);
        mVideoSlotsFruitSafariSelectedImageView.setVisibility(View.INVISIBLE);
        mVideoSlotsAquaRushSelectedImageView.setVisibility(View.INVISIBLE);
        mVideoSlotsZombieHouseSelectedImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Refreshes all fifteen theme slots from current state. makeViewsInvisible runs first, and
     * then each theme takes the first matching case: selected mark if it is current, use button if
     * it is unlocked, otherwise the unlock label with its level read from the database. For
     * example, if CHRISTMAS is current, ORIGINAL is unlocked, and OCEAN_TREASURE is locked at
     * level 10, Christmas shows the mark, Original shows its use button, and Ocean Treasure reads
     * "Unlocks at 10".
     */
    public void updateViews() {
        // Clearing first is required, because each branch below only turns views on and never
        // turns one off.
        makeViewsInvisible();
        // Fetched once and reused by every locked branch below. The database is queried only for
        // themes that are neither current nor unlocked.
        RoomAccessor roomAccessor = RoomAccessor.getInstance(mContext);
        // The current-theme check comes first, so the current theme shows its mark even when it is
        // also unlocked, and the unlock flag is not checked for it at all.
        if (UserProfile.getCurrentSlots() == ListOfSlots.ORIGINAL) {
            mClassicSlotsOriginalSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.ORIGINAL)) {
            mClassicSlotsOriginalUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsOriginalUnlocksAtTextView.setVisibility(View.VISIBLE);
            // The label is "Unlocks at " followed by the raw unlocking level from the machine-info
            // row, looked up by the theme's key. A level of 25 gives "Unlocks at 25".
            String originalUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.ORIGINAL.getKey()).getUnlockingLevel();
            mClassicSlotsOriginalUnlocksAtTextView.setText(originalUnlocksString);

        }
        // Each later block follows the same pattern as ORIGINAL with its own theme constant and
        // views, so all fifteen blocks must stay in step when a theme is added.
        if (UserProfile.getCurrentSlots() == ListOfSlots.CHRISTMAS) {
            mClassicSlotsChristmasSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.CHRISTMAS)) {
            mClassicSlotsChristmasUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsChristmasUnlocksAtTextView.setVisibility(View.VISIBLE);
            String christmasUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.CHRISTMAS.getKey()).getUnlockingLevel();
            mClassicSlotsChristmasUnlocksAtTextView.setText(christmasUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.OCEAN_TREASURE) {
            mClassicSlotsOceanTreasureSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.OCEAN_TREASURE)) {
            mClassicSlotsOceanTreasureUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsOceanTreasureUnlocksAtTextView.setVisibility(View.VISIBLE);
            String ocean_treasureUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.OCEAN_TREASURE.getKey()).getUnlockingLevel();
            mClassicSlotsOceanTreasureUnlocksAtTextView.setText(ocean_treasureUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.SIN_CITY) {
            mClassicSlotsSinCitySelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.SIN_CITY)) {
            mClassicSlotsSinCityUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsSinCityUnlocksAtTextView.setVisibility(View.VISIBLE);
            String sin_cityUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.SIN_CITY.getKey()).getUnlockingLevel();
            mClassicSlotsSinCityUnlocksAtTextView.setText(sin_cityUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.JULY_FOUR) {
            mClassicSlotsJulyFourSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.JULY_FOUR)) {
            mClassicSlotsJulyFourUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsJulyFourUnlocksAtTextView.setVisibility(View.VISIBLE);
            String july_fourUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.JULY_FOUR.getKey()).getUnlockingLevel();
            mClassicSlotsJulyFourUnlocksAtTextView.setText(july_fourUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.HALLOWEEN) {
            mClassicSlotsHalloweenSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.HALLOWEEN)) {
            mClassicSlotsHalloweenUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsHalloweenUnlocksAtTextView.setVisibility(View.VISIBLE);
            String halloweenUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.HALLOWEEN.getKey()).getUnlockingLevel();
            mClassicSlotsHalloweenUnlocksAtTextView.setText(halloweenUnlocksString);

        }
        // Same pattern for SPORTS. Its overlay id contains a double underscore, and the lookup in
        // initializeViews uses that id as it is.
        if (UserProfile.getCurrentSlots() == ListOfSlots.SPORTS) {
            mClassicSlotsSportsSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.SPORTS)) {
            mClassicSlotsSportsUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsSportsUnlocksAtTextView.setVisibility(View.VISIBLE);
            String sportsUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.SPORTS.getKey()).getUnlockingLevel();
            mClassicSlotsSportsUnlocksAtTextView.setText(sportsUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.GIRLS_NIGHT_OUT) {
            mClassicSlotsGirlsNightOutSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.GIRLS_NIGHT_OUT)) {
            mClassicSlotsGirlsNightOutUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsGirlsNightOutUnlocksAtTextView.setVisibility(View.VISIBLE);
            String girls_night_outUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.GIRLS_NIGHT_OUT.getKey()).getUnlockingLevel();
            mClassicSlotsGirlsNightOutUnlocksAtTextView.setText(girls_night_outUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.RACE) {
            mClassicSlotsRaceSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.RACE)) {
            mClassicSlotsRaceUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsRaceUnlocksAtTextView.setVisibility(View.VISIBLE);
            String raceUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.RACE.getKey()).getUnlockingLevel();
            mClassicSlotsRaceUnlocksAtTextView.setText(raceUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.VALENTINE) {
            mClassicSlotsValentineSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.VALENTINE)) {
            mClassicSlotsValentineUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mClassicSlotsValentineUnlocksAtTextView.setVisibility(View.VISIBLE);
            String valentineUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.VALENTINE.getKey()).getUnlockingLevel();
            mClassicSlotsValentineUnlocksAtTextView.setText(valentineUnlocksString);

        }

        // The video themes start here. They use the same three-way choice, and their views sit on
        // the video page, which starts off screen.
        if (UserProfile.getCurrentSlots() == ListOfSlots.FARM_TOWN) {
            mVideoSlotsFarmTownSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.FARM_TOWN)) {
            mVideoSlotsFarmTownUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoSlotsFarmTownUnlocksAtTextView.setVisibility(View.VISIBLE);
            String farm_townUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.FARM_TOWN.getKey()).getUnlockingLevel();
            mVideoSlotsFarmTownUnlocksAtTextView.setText(farm_townUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.CARNIVAL_PARTY) {
            mVideoSlotsCarnivalPartySelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.CARNIVAL_PARTY)) {
            mVideoSlotsCarnivalPartyUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoSlotsCarnivalPartyUnlocksAtTextView.setVisibility(View.VISIBLE);
            String carnival_partyUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.CARNIVAL_PARTY.getKey()).getUnlockingLevel();
            mVideoSlotsCarnivalPartyUnlocksAtTextView.setText(carnival_partyUnlocksString);

        }
        // For FRUIT_SAFARI, the unlock label was looked up in initializeViews under an id that
        // ends in "text_vew".
        if (UserProfile.getCurrentSlots() == ListOfSlots.FRUIT_SAFARI) {
            mVideoSlotsFruitSafariSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.FRUIT_SAFARI)) {
            mVideoSlotsFruitSafariUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoSlotsFruitSafariUnlocksAtTextView.setVisibility(View.VISIBLE);
            String fruit_safariUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.FRUIT_SAFARI.getKey()).getUnlockingLevel();
            mVideoSlotsFruitSafariUnlocksAtTextView.setText(fruit_safariUnlocksString);

        }
        if (UserProfile.getCurrentSlots() == ListOfSlots.AQUA_RUSH) {
            mVideoSlotsAquaRushSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.AQUA_RUSH)) {
            mVideoSlotsAquaRushUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoSlotsAquaRushUnlocksAtTextView.setVisibility(View.VISIBLE);
            String aqua_rushUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.AQUA_RUSH.getKey()).getUnlockingLevel();
            mVideoSlotsAquaRushUnlocksAtTextView.setText(aqua_rushUnlocksString);

        }
        // ZOMBIE_HOUSE is the last theme refreshed. PetsMania has no block here, so its views keep
        // whatever state the layout gave them.
        if (UserProfile.getCurrentSlots() == ListOfSlots.ZOMBIE_HOUSE) {
            mVideoSlotsZombieHouseSelectedImageView.setVisibility(View.VISIBLE);
        } else if (SlotsInfoDataManagerSingleton.getIsSlotsUnlocked(ListOfSlots.ZOMBIE_HOUSE)) {
            mVideoSlotsZombieHouseUseRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mVideoSlotsZombieHouseUnlocksAtTextView.setVisibility(View.VISIBLE);
            String zombie_houseUnlocksString = "Unlocks at " + roomAccessor.getDb().getMachineInfoDao().getMachineInfo(ListOfSlots.ZOMBIE_HOUSE.getKey()).getUnlockingLevel();
            mVideoSlotsZombieHouseUnlocksAtTextView.setText(zombie_houseUnlocksString);

        }
    }

    /**
     * Attaches one handler to each of the fifteen use buttons and one to each arrow, and sets the
     * page state to screen 1 with no slide running. It runs again after a successful purchase;
     * each setOnClickListener call replaces the earlier listener, and the page state is reset to
     * screen 1 whichever page is showing at that moment.
     */
    public void setOnCLickListeners() {
        // Every use-button handler follows the same four steps: play the click sound, store the
        // theme as current in UserProfile, log a themes event with the theme's name, and call
        // updateViews so the selected mark moves to the new theme and a use button appears on the
        // previously current one.
        mClassicSlotsOriginalUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The choice is saved right away in UserProfile. Closing the dialog does not undo
                // it, and no confirmation is asked.
                UserProfile.setCurrentSlots(ListOfSlots.ORIGINAL);
                // Logs the themes event with a fixed value for where the click happened and with
                // the theme's name from ListOfSlots.
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.ORIGINAL.getName());
                // A full refresh is needed because two themes change at once: the new one gains
                // the mark, and the old one switches back to its use button.
                updateViews();
            }
        });

        mClassicSlotsChristmasUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.CHRISTMAS);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.CHRISTMAS.getName());
                updateViews();
            }
        });

        mClassicSlotsOceanTreasureUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.OCEAN_TREASURE);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.OCEAN_TREASURE.getName());
                updateViews();
            }
        });

        mClassicSlotsSinCityUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.SIN_CITY);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.SIN_CITY.getName());
                updateViews();
            }
        });

        mClassicSlotsJulyFourUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.JULY_FOUR);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.JULY_FOUR.getName());
                updateViews();
            }
        });

        mClassicSlotsHalloweenUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.HALLOWEEN);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.HALLOWEEN.getName());
                updateViews();
            }
        });

        mClassicSlotsSportsUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.SPORTS);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.SPORTS.getName());
                updateViews();
            }
        });

        mClassicSlotsGirlsNightOutUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.GIRLS_NIGHT_OUT);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.GIRLS_NIGHT_OUT.getName());
                updateViews();
            }
        });

        mClassicSlotsRaceUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.RACE);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.RACE.getName());
                updateViews();
            }
        });

        mClassicSlotsValentineUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.VALENTINE);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.VALENTINE.getName());
                updateViews();
            }
        });

        // The video-page handlers match the classic ones. They can be reached only while the video
        // page is in view, because the arrows keep one page on screen at a time.
        mVideoSlotsFarmTownUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.FARM_TOWN);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.FARM_TOWN.getName());
                updateViews();
            }
        });

        mVideoSlotsCarnivalPartyUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.CARNIVAL_PARTY);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.CARNIVAL_PARTY.getName());
                updateViews();
            }
        });

        mVideoSlotsFruitSafariUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.FRUIT_SAFARI);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.FRUIT_SAFARI.getName());
                updateViews();
            }
        });

        mVideoSlotsAquaRushUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.AQUA_RUSH);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.AQUA_RUSH.getName());
                updateViews();
            }
        });

        mVideoSlotsZombieHouseUseRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCurrentSlots(ListOfSlots.ZOMBIE_HOUSE);
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionSlotScreen, AnalyticsManager.kThemeNameKey, ListOfSlots.ZOMBIE_HOUSE.getName());
                updateViews();
            }
        });

        // Screen 1 matches the start offsets: the classic page at 0, and the video page moved to
        // minus one width by the task posted in getThemesDialog.
        mScreenNumber = 1;
        isTranslating = false;

        // The left arrow toggles the page, with each slide moving to the right: the outgoing page
        // leaves to plus one width and the incoming page comes in from minus one width. Clicks are
        // ignored while isTranslating is true.
        mLeftButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTranslating) {
                    // The width is read on every click rather than cached, so it follows the
                    // current measured size of the root layout.
                    int width = mThemesDialogRelativeLayout.getMeasuredWidth();
                    // From screen 1 at a width of 1080, the classic page moves from 0 to 1080, and
                    // the video page moves from -1080 to 0, so the video page ends centred.
                    if (mScreenNumber == 1) {
                        ObjectAnimator classicSlotsMoving = ObjectAnimator.ofFloat(mClassicSlotsRelativeLayout, "translationX", 0 * width, 1 * width);
                        classicSlotsMoving.setDuration(250);
                        classicSlotsMoving.setInterpolator(new LinearInterpolator());
                        classicSlotsMoving.start();

                        ObjectAnimator videoSlotsMoving = ObjectAnimator.ofFloat(mVideoSlotsRelativeLayout, "translationX", -1 * width, 0 * width);
                        videoSlotsMoving.setDuration(250);
                        videoSlotsMoving.setInterpolator(new LinearInterpolator());
                        videoSlotsMoving.start();

                        // The guard is set after both animators start. The reset posted below
                        // clears it later.
                        isTranslating = true;
                        mScreenNumber = 2;
                    } else {
                        // From screen 2, the animator named classicSlotsMoving actually drives the
                        // video page from 0 to plus one width, and the one named videoSlotsMoving
                        // brings the classic page from minus one width to 0.
                        ObjectAnimator classicSlotsMoving = ObjectAnimator.ofFloat(mVideoSlotsRelativeLayout, "translationX", 0 * width, 1 * width);
                        classicSlotsMoving.setDuration(250);
                        classicSlotsMoving.setInterpolator(new LinearInterpolator());
                        classicSlotsMoving.start();

                        ObjectAnimator videoSlotsMoving = ObjectAnimator.ofFloat(mClassicSlotsRelativeLayout, "translationX", -1 * width, 0 * width);
                        videoSlotsMoving.setDuration(250);
                        videoSlotsMoving.setInterpolator(new LinearInterpolator());
                        videoSlotsMoving.start();

                        isTranslating = true;
                        mScreenNumber = 1;
                    }

                    // The left arrow stays locked for 1000 ms, while each animation takes 250 ms.
                    // Clicks on either arrow during the rest of that second are ignored.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isTranslating = false;
                        }
                    }, 1000);
                }
            }
        });

        mRightButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTranslating) {
                    // Both arrows toggle between the same two screens; only the direction of the
                    // slide differs. From screen 2 the right arrow moves the video page out to
                    // -width and brings the classic page in from +width to 0.
                    int width = mThemesDialogRelativeLayout.getMeasuredWidth();
                    if (mScreenNumber == 2) {
                        // The animator named classicSlotsMoving drives the video page here, and
                        // the one named videoSlotsMoving drives the classic page; the names do not
                        // match the views they move.
                        ObjectAnimator classicSlotsMoving = ObjectAnimator.ofFloat(mVideoSlotsRelativeLayout, "translationX", 0 * width, -1 * width);
                        classicSlotsMoving.setDuration(250);
                        classicSlotsMoving.setInterpolator(new LinearInterpolator());
                        classicSlotsMoving.start();

                        // The classic page starts one width to the right and slides in to 0. At a
                        // width of 1080, it moves from 1080 to 0 while the video page moves from 0
                        // to -1080.
                        ObjectAnimator videoSlotsMoving = ObjectAnimator.ofFloat(mClassicSlotsRelativeLayout, "translationX", 1 * width, 0 * width);
                        videoSlotsMoving.setDuration(250);
                        videoSlotsMoving.setInterpolator(new LinearInterpolator());
                        videoSlotsMoving.start();

                        isTranslating = true;
                        mScreenNumber = 1;
                    } else {
                        // From screen 1 the right arrow sends the classic page off to -width and
                        // brings the video page in from +width to 0. Every animator sets explicit
                        // start values, so the result does not depend on where an earlier
                        // animation left a view.
                        ObjectAnimator classicSlotsMoving = ObjectAnimator.ofFloat(mClassicSlotsRelativeLayout, "translationX", 0 * width, -1 * width);
                        classicSlotsMoving.setDuration(250);
                        classicSlotsMoving.setInterpolator(new LinearInterpolator());
                        classicSlotsMoving.start();

                        ObjectAnimator videoSlotsMoving = ObjectAnimator.ofFloat(mVideoSlotsRelativeLayout, "translationX", 1 * width, 0 * width);
                        videoSlotsMoving.setDuration(250);
                        videoSlotsMoving.setInterpolator(new LinearInterpolator());
                        videoSlotsMoving.start();

                        isTranslating = true;
                        mScreenNumber = 2;
                    }

                    // The right arrow's cooldown is 250 ms, the same as the animation, so a new
                    // click is accepted as soon as the slide ends.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isTranslating = false;
                        }
                    }, 250);
                }
            }
        });

    }


    /**
     * Shows a yes/no confirmation for buying all classic themes at the given coin price. On yes,
     * it buys entry 3 of the power-up list through PowerupsListAdapter and closes the
     * confirmation; the purchase result comes back through the callback and updates this dialog's
     * views.
     */
    private void showPurchaseConfirmationAlertDialog(int price) {
        Drawable drawable;
        String title;
        // A separate dialog built with the wrapper class. It is shown on top of the themes dialog,
        // which stays open underneath.
        final CustomAlertDialog customDialog = new CustomAlertDialog(mContext);

        // The pro flag picks between the paid and free title strings and icons; the rest of the
        // dialog is the same for both.
        if (Utils.getisPro()) {
            title = mContext.getResources().getString(R.string.common_slotmachine_paid_title);
            drawable = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            title = mContext.getResources().getString(R.string.common_slotmachine_title);
            drawable = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
        }

        // The message is the resource string followed by fixed English text and the price. A price
        // of 500 gives the resource text followed by " all classic themes worth 500 coins?".
        String message = mContext.getResources().getString(R.string.common_confirm_inapp_purchase_message_2) + " all classic themes worth " + price + " coins?";
        customDialog.setTitle(title);
        customDialog.setMessageText(message);

        customDialog.setIcon(drawable);
        // Created before the buttons are set, because both button handlers keep a reference to
        // this AlertDialog so they can dismiss it.
        final AlertDialog mDialog = customDialog.createAlertDialog();

        // The positive button starts the purchase and closes the confirmation right after the
        // buyPowerUp call returns.
        customDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The callback runs against this ThemesUI instance, so it updates whichever
                // dialog's views the fields currently point to.
                PowerUpsPurchaseCallBackInterface powerUpsPurchaseCallBackInterface = new PowerUpsPurchaseCallBackInterface() {
                    @Override
                    public void purchaseSuccessful() {
                        // Reruns the full setup: it finds the views again, rebuilds the banner
                        // text, refreshes every theme now that the purchase may have unlocked
                        // them, and reattaches the listeners, which also resets the page state to
                        // screen 1.
                        initializeViews();
                        updateViews();
                        setOnCLickListeners();

                        // Puts the buy button into the same purchased state that getThemesDialog
                        // uses when the classic themes are already unlocked: "Purchased" text, the
                        // orange image, no click action, and a hidden banner.
                        mBuyNowButtonCustomTextView.setText("Purchased");
                        mBuyNowButtonImageView.setImageResource(R.drawable.orange_big_button);
                        mBuyNowButtonRelativeLayout.setOnClickListener(null);
                        mAllClassicThemesLinearLayout.setVisibility(View.INVISIBLE);
                    }

                    // On failure only the theme states are refreshed. The buy button keeps its
                    // listener, so the player can try again.
                    @Override
                    public void purchaseFailed() {
                        updateViews();
                    }
                };

                // A new adapter instance is used only for its buyPowerUp method. It is given the
                // same list entry whose price was shown in the message.
                PowerupsListAdapter model = new PowerupsListAdapter();
                model.buyPowerUp(ConfigSingleton.getmPowerUpsArrayList().get(3), mContext, powerUpsPurchaseCallBackInterface);
                mDialog.dismiss();
            }
        });


        // No just plays the click sound and closes the confirmation, with no purchase and no
        // change to the themes dialog.
        customDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mDialog.dismiss();
            }
        });

        // The AlertDialog was created by createAlertDialog above, so showing it displays the
        // confirmation with both buttons already configured.
        mDialog.show();
    }

}
