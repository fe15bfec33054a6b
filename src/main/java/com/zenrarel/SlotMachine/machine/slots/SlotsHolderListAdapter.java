package com.zenrarel.SlotMachine.machine.slots;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Type Adapter to display the contents in List View
 */
public class SlotsHolderListAdapter extends BaseAdapter {
    //reference for context
    private Context mContext;
    //array List of contents to be displayed
    private ArrayList<ReelElementView> mReelElementViewsArrayList;

    /**
     * @param context Context of the activity
     * @param views   Array of Views to be displayed
     */
    public SlotsHolderListAdapter(Context context, ArrayList<ReelElementView> views) {
        mContext = context;
        mReelElementViewsArrayList = views;
    }

    @Override
    public int getCount() {
        // One fewer than the backing list, so the last element is never shown; the spin offsets in
        // ReelHolderView are computed from this reduced count.
        return mReelElementViewsArrayList.size() - 1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the stored view itself and ignores convertView, so every row is a distinct view
        // that is never recycled.
        return mReelElementViewsArrayList.get(position);
    }
}
