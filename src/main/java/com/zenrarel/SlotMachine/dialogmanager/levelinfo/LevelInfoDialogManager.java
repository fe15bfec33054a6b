/*
 * Builds the level-info popup: the current level, the XP still needed for the next level, the next
 * level's reward icon and amount, the current classic-slot max bet, and a scrollable list of XP
 * sources. displayLevelInfoPopup reads the level rows through RoomAccessor and binds the views. It
 * then fills the XP-source list and returns the dialog without showing it, so the caller must call
 * show(). The two string lists are built in matching order and passed together to
 * LevelInfoListAdapter.
 */
package com.zenrarel.SlotMachine.dialogmanager.levelinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class LevelInfoDialogManager {
    Context mContext;
    Dialog mLevelInfoDialog;
    ImageView mCloseButtonImageView, mNextLevelBonusItemImageView;
    CustomTextView mCurrentLevelTextView, mRequiredXPTextView, mCurrentMaxBetTextView, mNextLevelBonusItemValueTextView;
    ListView mXPToBeRewardedListView;
    LevelInfo mCurrentLevelInfo, mNextLevelInfo;
    ConfigSingleton.LevelProgressionInfo mCurrentLevelInfoObject, mNextLevelInfoObject;
    RoomAccessor roomAccessor;
    /**
     * Index i in this list and index i in the title list describe the same row. Both belong to the
     * instance and are only ever appended to.
     */
    private ArrayList<String> mEventsMachinesEnumArrayList = new ArrayList<>();
    private ArrayList<String> mEventTitleArrayList = new ArrayList<>();

    /**
     * Needs a level row for the user's current level and for the next level (or the last level).
     * Both rows are read before any view is filled in.
     */
    public Dialog displayLevelInfoPopup(Context context) {

        this.mContext = context;
        roomAccessor = RoomAccessor.getInstance(mContext);

        mLevelInfoDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflater_layout = inflater.inflate(R.layout.level_info_popup, null, false);
        mLevelInfoDialog.setContentView(inflater_layout);

        mCloseButtonImageView = (ImageView) inflater_layout.findViewById(R.id.level_info_close_button_imageview);
        mCurrentLevelTextView = (CustomTextView) inflater_layout.findViewById(R.id.current_level_textview);
        mRequiredXPTextView = (CustomTextView) inflater_layout.findViewById(R.id.required_xp_textview);
        mNextLevelBonusItemImageView = (ImageView) inflater_layout.findViewById(R.id.reward_type_imageview);
        mNextLevelBonusItemValueTextView = (CustomTextView) inflater_layout.findViewById(R.id.reward_amount_textview);
        mCurrentMaxBetTextView = (CustomTextView) inflater_layout.findViewById(R.id.current_max_bet_textview);
        mXPToBeRewardedListView = (ListView) inflater_layout.findViewById(R.id.xp_info_listview);

        int userLevel = UserProfile.getUserCurrentLevel();
        mCurrentLevelInfo = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(userLevel);
        // The next level, or at the top level (the row count) the top level itself.
        mNextLevelInfo = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(Math.min(userLevel + 1, roomAccessor.getDb().getLevelInfoDao().getCount()));
        // This is the XP still needed to reach the next level. For example, a next-level minimum
        // of 1500 and a current 1200 XP give 300; at the top level none is.
        long xpTillNextLevel = Math.max(0, mNextLevelInfo.getMinXp() - UserProfile.getUsersXP());
        // The max bet comes from the current level's row, not the next one.
        long currentMaxBet = mCurrentLevelInfo.getMaxBetUnlockedForClassicSlotsMachine();
        ConfigSingleton.LevelProgressionInfo.RewardType rewardType = mNextLevelInfo.getRewardType();
        mCurrentLevelTextView.setText("" + userLevel);
        mRequiredXPTextView.setText(xpTillNextLevel + " XP");

        // The icon follows the same four-way split as the reward grant in LevelProgressionManager:
        // any type other than CHIPS, COINS or NUDGEANDHOLD shows the power-spin icon.
        if (rewardType == ConfigSingleton.LevelProgressionInfo.RewardType.CHIPS) {
            mNextLevelBonusItemImageView.setImageResource(R.drawable.chips);
        } else if (rewardType == ConfigSingleton.LevelProgressionInfo.RewardType.COINS) {
            mNextLevelBonusItemImageView.setImageResource(R.drawable.coins);
        } else if (rewardType == ConfigSingleton.LevelProgressionInfo.RewardType.NUDGEANDHOLD) {
            mNextLevelBonusItemImageView.setImageResource(R.drawable.store_powerup_icon_hold400);
        } else {
            mNextLevelBonusItemImageView.setImageResource(R.drawable.store_powerup_icon_powerspin);
        }
        mNextLevelBonusItemValueTextView.setText("" + mNextLevelInfo.getRewardValue());
        mCurrentMaxBetTextView.setText("" + currentMaxBet);

        // Dismisses only while the dialog is showing, so a repeated tap after closing does
        // nothing. Any exception from dismiss is printed rather than thrown.
        mCloseButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mLevelInfoDialog != null && mLevelInfoDialog.isShowing()) {
                        mLevelInfoDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        populateXPInfoListView();

        return mLevelInfoDialog;
    }

    private void populateXPInfoListView() {
        // "original" is paired with the "Hit Spin" title, so the first list row stands for spins
        // on the original classic machine.
        populateEventsMachinesEnumArrayList("original");
        if (mXPToBeRewardedListView != null) {
            mXPToBeRewardedListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Asks the parent not to take over the gesture, so the list scrolls inside its
                    // container. Returning false lets the ListView still handle the touch itself.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            LevelInfoListAdapter levelInfoListAdapter = new LevelInfoListAdapter(
                    mContext, mEventsMachinesEnumArrayList,mEventTitleArrayList);
            mXPToBeRewardedListView.setAdapter(levelInfoListAdapter);
        }
    }

    /**
     * Appends 13 keys and 13 titles in the same order. A new entry must go into both lists at the
     * same position, or the adapter will pair keys with the wrong titles.
     */
    private void populateEventsMachinesEnumArrayList(String machineType) {
        mEventsMachinesEnumArrayList.add(machineType);
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.superJackpot.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.jackpot.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.virtualShopPurchase.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.turkeySmash.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.superSpinner.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.christmasSuperSpinner.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.scratchCard.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.luckyPotOfGold.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.superDerby.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.jacksOrBetter.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.deucesWild.name());
        mEventsMachinesEnumArrayList.add(ConfigSingleton.EventsForXP.casinoWar.name());

        // These titles follow the key order above one for one; "Hit Spin" matches the machineType
        // key passed in.
        mEventTitleArrayList.add("Hit Spin");
        mEventTitleArrayList.add("Super Jackpot");
        mEventTitleArrayList.add("Jackpot");
        mEventTitleArrayList.add("emporium Purchase");
        mEventTitleArrayList.add("Turkey Smash");
        mEventTitleArrayList.add("Super Spinner");
        mEventTitleArrayList.add("Christmas Super Spinner");
        mEventTitleArrayList.add("Magic Card");
        mEventTitleArrayList.add("LPOG");
        mEventTitleArrayList.add("Super Derby");
        mEventTitleArrayList.add("Jacks Or Better");
        mEventTitleArrayList.add("Deuces Wild");
        mEventTitleArrayList.add("Casino War");
    }
}
