/*
 * Builds each grid cell from two lists read at the same position: the data items give the cost and
 * coming-soon state, and the enum list gives the key and the name. Image names come from a map of
 * game key to drawable name and are turned into resource ids while binding. A tap on a coming-soon
 * cell shows a short toast; any other tap goes, with the start image map, to the data interface's
 * click handler.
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid adapter of the mini game and video poker sub-lobbies: one cell per game, showing its title
 * image, name and cost. A click on a playable game goes to the mini game click handler.
 */
public class MiniGameAndVideoPokerItemViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final HashMap<String, String> mBackgroundImageResourceIdHashMap;
    private final HashMap<String, String> mStartMiniGameImageResourceIdHashMap;
    /**
     * Must stay parallel to mMiniGameEnumArrayList: getView reads both at the same position, and
     * getCount uses only this list, so the enum list must be at least as long.
     */
    private final ArrayList<MiniGameAndVideoPokerDataItem> mMiniGameAndVideoPokerDataItemArrayList;
    private final ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> mMiniGameEnumArrayList;
    private final GetMiniGameAndVideoPokerDataInterface mGetMiniGameAndVideoPokerDataInterface;

    public MiniGameAndVideoPokerItemViewAdapter(Context context, HashMap<String, String> backgroundImageResourceIdHashMap, HashMap<String, String> startMiniGameImageResourceIdHashMap,
                                                ArrayList<MiniGameAndVideoPokerDataItem> miniGameAndVideoPokerDataItemArrayList,
                                                ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> miniGameEnumArrayList,
                                                GetMiniGameAndVideoPokerDataInterface getMiniGameAndVideoPokerDataInterface) {
        this.mContext = context;
        this.mBackgroundImageResourceIdHashMap = backgroundImageResourceIdHashMap;
        this.mStartMiniGameImageResourceIdHashMap = startMiniGameImageResourceIdHashMap;
        this.mMiniGameAndVideoPokerDataItemArrayList = miniGameAndVideoPokerDataItemArrayList;
        this.mMiniGameEnumArrayList = miniGameEnumArrayList;
        this.mGetMiniGameAndVideoPokerDataInterface = getMiniGameAndVideoPokerDataInterface;
    }

    @Override
    public int getCount() {
        return mMiniGameAndVideoPokerDataItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMiniGameAndVideoPokerDataItemArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; every view below is rebound on each call so that
        // nothing from the cell's previous game remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sub_lobby_grid_item, parent, false);
        }
        final MiniGameAndVideoPokerDataItem dataItem = mMiniGameAndVideoPokerDataItemArrayList.get(position);
        final MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem = mMiniGameEnumArrayList.get(position);

        ImageView logoImageView = (ImageView) convertView.findViewById(R.id.sub_lobby_item_image_view);
        TextView nameTextView = (TextView) convertView.findViewById(R.id.sub_lobby_item_name_text_view);
        TextView infoTextView = (TextView) convertView.findViewById(R.id.sub_lobby_item_info_text_view);

        int resourceId = 0;
        // A missing map or key leaves 0, and getIdentifier also returns 0 when no drawable has
        // that name, so in all these cases the image is set with id 0.
        if (mBackgroundImageResourceIdHashMap != null && mBackgroundImageResourceIdHashMap.get(miniGameItem.getKey()) != null) {
            resourceId = mContext.getResources().getIdentifier(mBackgroundImageResourceIdHashMap.get(miniGameItem.getKey()), "drawable", mContext.getPackageName());
        }
        logoImageView.setImageResource(resourceId);
        nameTextView.setText(miniGameItem.getName());

        if (dataItem.isComingSoon()) {
            infoTextView.setText(R.string.sub_lobby_coming_soon);
        } else {
            // The cost is formatted into sub_lobby_cost, so a game whose cost could not be read
            // from the config shows 0.
            infoTextView.setText(mContext.getString(R.string.sub_lobby_cost, dataItem.getCost()));
        }

        // A new listener is set on every bind because the recycled view still holds the previous
        // cell's listener; the final locals capture this position's item and game.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (dataItem.isComingSoon()) {
                    Toast.makeText(mContext, R.string.sub_lobby_coming_soon, Toast.LENGTH_SHORT).show();
                } else {
                    // Every playable cell, mini game or video poker, passes no slot and false for
                    // isMiniGame, with the start image map as the data map.
                    mGetMiniGameAndVideoPokerDataInterface.MiniGameOrVideoPokerClicked(mContext, miniGameItem, null, false, mStartMiniGameImageResourceIdHashMap);
                }
            }
        });
        return convertView;
    }
}
