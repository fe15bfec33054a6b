/*
 * Supplies list rows for the active free-coin offers held in ConfigSingleton, one row per network
 * name. For each row it looks up that network's offer info in the singleton's offer map and its
 * icon in the map passed to the constructor. It then shows the icon with the offer's info text,
 * followed by a fixed string resource.
 */
package com.zenrarel.SlotMachine.dialogmanager.freecoins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FreeCoinsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mActiveOffersList;
    private HashMap<String, Integer> mOfferIconsMap = new HashMap<String, Integer>();


    public FreeCoinsAdapter(Context context, HashMap<String, Integer> offerIconsMap) {
        // The row count and the per-row lookups both use the list obtained here.
        mActiveOffersList = ConfigSingleton.getInstance().getmFreeCoinsInfo().getmActiveOffers();
        mOfferIconsMap = offerIconsMap;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mActiveOffersList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the network name at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view argument is not reused.
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View freeCoinsItemLayout = inflater.inflate(R.layout.free_coins_list_view_item_layout, viewGroup, false);
        ImageView freeCoinsItemImage = (ImageView) freeCoinsItemLayout.findViewById(R.id.free_coins_item_image_view);
        TextView freeCoinsItemText = (TextView) freeCoinsItemLayout.findViewById(R.id.free_coins_item_text_view);

        String networkName = mActiveOffersList.get(i);
        ConfigSingleton.FreeCoinsInfo.OfferInfo offerInfo = ConfigSingleton.getInstance().getmFreeCoinsInfo().getmOfferInfoMap().get(networkName);

        // Every active network name needs an entry in both maps: a missing icon makes the Integer
        // unboxing throw, and a missing offer info makes the getmInfo call throw.
        freeCoinsItemImage.setImageResource(mOfferIconsMap.get(networkName));
        freeCoinsItemText.setText(offerInfo.getmInfo() + "\n" + mContext.getResources().getString(R.string.free_coins_list_item_text));

        return freeCoinsItemLayout;
    }
}
