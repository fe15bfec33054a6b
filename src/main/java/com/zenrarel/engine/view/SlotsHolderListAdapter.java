/*
 * Serves a list of reel element views that are already built to an adapter-backed list. Each
 * position returns its stored view itself.
 */
package com.zenrarel.engine.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrarel.engine.customviews.ReelElementView;

import java.util.ArrayList;

public class SlotsHolderListAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Stored by reference, so later changes by the caller show through.
     */
    private ArrayList<ReelElementView> mReelElementViewsArrayList;

    public SlotsHolderListAdapter(Context context, ArrayList<ReelElementView> reelElementViewsArrayList) {
        mContext = context;
        mReelElementViewsArrayList = reelElementViewsArrayList;
    }

    @Override
    public int getCount() {
        // Reports every item the list holds, so each reel element is requested.
        return mReelElementViewsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReelElementViewsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view argument is ignored and the prebuilt view is returned, so each element
        // is displayed as the same single instance.
        view = mReelElementViewsArrayList.get(position);
        return view;
    }

}
