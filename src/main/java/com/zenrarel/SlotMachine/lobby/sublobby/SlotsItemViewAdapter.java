/*
 * Binds two parallel lists, SlotsDataItem for lock data and the ListOfSlots enum for key and name,
 * into recycled grid cells. Each cell gets a label (coming soon, unlock level, or play) by
 * comparing the item's unlock level with UserProfile's current level. A tap either shows a toast
 * with the same text or passes the context and enum value to
 * GetSlotsDataInterface.slotsItemClickedHandler. The optional map turns a slot key into a drawable
 * name that is looked up on every bind.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid adapter of the classic and video slots sub-lobbies: one cell per machine, showing its logo
 * and name, and the unlocking level while it is locked. A click on an open machine goes to the
 * slots click handler.
 */
public class SlotsItemViewAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Maps a slot key to a drawable name; it may be null, and then every cell's logo is cleared.
     */
    private final HashMap<String, String> mBackgroundImageResourceIdHashMap;
    /**
     * Must have the same length and order as the enum list below: getCount uses only this list, so
     * a shorter enum list makes getView throw IndexOutOfBoundsException.
     */
    private final ArrayList<SlotsDataItem> mSlotsDataItemArrayList;
    private final ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> mSlotsEnumArrayList;
    private final GetSlotsDataInterface mGetSlotsDataInterface;

    /**
     * Keeps the lists and map by reference without copying them, so a caller that changes a list
     * must call notifyDataSetChanged before the grid reads it again.
     */
    public SlotsItemViewAdapter(Context context, HashMap<String, String> backgroundImageResourceIdHashMap, ArrayList<SlotsDataItem> slotsDataItemArrayList,
                                ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> slotsEnumArrayList, GetSlotsDataInterface getSlotsDataInterface) {
        this.mContext = context;
        this.mBackgroundImageResourceIdHashMap = backgroundImageResourceIdHashMap;
        this.mSlotsDataItemArrayList = slotsDataItemArrayList;
        this.mSlotsEnumArrayList = slotsEnumArrayList;
        this.mGetSlotsDataInterface = getSlotsDataInterface;
    }

    @Override
    public int getCount() {
        return mSlotsDataItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSlotsDataItemArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still carries the previous machine's image, texts and listener, which is
        // why every one of them is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sub_lobby_grid_item, parent, false);
        }
        final SlotsDataItem slotsDataItem = mSlotsDataItemArrayList.get(position);
        final SlotsInfoDataManagerSingleton.ListOfSlots slotsItem = mSlotsEnumArrayList.get(position);

        ImageView logoImageView = (ImageView) convertView.findViewById(R.id.sub_lobby_item_image_view);
        TextView nameTextView = (TextView) convertView.findViewById(R.id.sub_lobby_item_name_text_view);
        TextView infoTextView = (TextView) convertView.findViewById(R.id.sub_lobby_item_info_text_view);

        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) clears
        // the image, so a recycled cell never keeps another machine's logo.
        int resourceId = 0;
        if (mBackgroundImageResourceIdHashMap != null && mBackgroundImageResourceIdHashMap.get(slotsItem.getKey()) != null) {
            resourceId = mContext.getResources().getIdentifier(mBackgroundImageResourceIdHashMap.get(slotsItem.getKey()), "drawable", mContext.getPackageName());
        }
        logoImageView.setImageResource(resourceId);
        nameTextView.setText(slotsItem.getName());

        // Worked out once per bind and captured by the listener: with unlock level 10 and user
        // level 7 the cell reads as locked until the grid redraws, even if the user levels up
        // meanwhile.
        final boolean isLocked = slotsDataItem.getUnlockLevel() > UserProfile.getUserCurrentLevel();
        // Coming soon takes precedence over locked, and the click handler checks in the same
        // order, so label and toast always agree.
        if (slotsDataItem.isComingSoon()) {
            infoTextView.setText(R.string.sub_lobby_coming_soon);
        } else if (isLocked) {
            infoTextView.setText(mContext.getString(R.string.sub_lobby_unlocks_at_level, slotsDataItem.getUnlockLevel()));
        } else {
            infoTextView.setText(R.string.sub_lobby_play);
        }

        // A new listener per bind replaces the one a recycled view carried over.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (slotsDataItem.isComingSoon()) {
                    Toast.makeText(mContext, R.string.sub_lobby_coming_soon, Toast.LENGTH_SHORT).show();
                } else if (isLocked) {
                    Toast.makeText(mContext, mContext.getString(R.string.sub_lobby_unlocks_at_level, slotsDataItem.getUnlockLevel()), Toast.LENGTH_SHORT).show();
                } else {
                    mGetSlotsDataInterface.slotsItemClickedHandler(mContext, slotsItem);
                }
            }
        });
        return convertView;
    }
}
