/*
 * Feeds pay table rows to an Android list view. Each row is inflated fresh from a layout and
 * filled from the matching VideoPokerPayTableItem: its name, its result image, a payout computed
 * as multiplier times the current bet, and a selected marker. The bet is held in the adapter and
 * can be changed through its setter.
 */
package com.zenrarel.SlotMachine.videopoker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class VideoPokerPayTableListViewAdapter extends BaseAdapter{
    Context mContext;
    /**
     * Kept by reference to the caller's list, so changes to it or its items show up the next time
     * rows are built; getCount reads its size on each call.
     */
    ArrayList<VideoPokerPayTableItem>  mVideoPokerPayTableItemArrayList;
    int mCurrentBetValue ;

    public VideoPokerPayTableListViewAdapter(Context context, ArrayList<VideoPokerPayTableItem> mVideoPokerPayTableItemArrayList,int currentBetValue) {
        this.mContext = context;
        this.mVideoPokerPayTableItemArrayList = mVideoPokerPayTableItemArrayList;
        this.mCurrentBetValue = currentBetValue;
    }

    @Override
    public int getCount() {
        return mVideoPokerPayTableItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so row data is read straight from the list in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View parentView, ViewGroup parentViewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attachToRoot leaves adding the row to the list view itself; the parent
        // is passed only so the layout parameters resolve.
        View videoPokerPayTableRowView = inflater.inflate(R.layout.video_poker_paytable_item_layout,parentViewGroup, false);

        CustomTextView videoPokerPayTableResultName = (CustomTextView) videoPokerPayTableRowView.findViewById(R.id.video_poker_result_name_text_view);
        ImageView videoPokerPayTableResultImage = (ImageView) videoPokerPayTableRowView.findViewById(R.id.video_poker_result_image_view);
        CustomTextView videoPokerPayTableResultPayout = (CustomTextView) videoPokerPayTableRowView.findViewById(R.id.video_poker_result_payout_text_view);
        ImageView videoPokerResultSelectedImageView = (ImageView) videoPokerPayTableRowView.findViewById(R.id.video_poker_result_selected_image_view);

        videoPokerPayTableResultName.setText(mVideoPokerPayTableItemArrayList.get(position).getmVideoPokerResultName());
        videoPokerPayTableResultImage.setImageResource(mVideoPokerPayTableItemArrayList.get(position).getmVideoPokerResultImageResourceId());
        // Multiplication binds tighter than string concatenation, so the int product is computed
        // before being turned into text, e.g. multiplier 25 and bet 40 give "1000". The product is
        // int arithmetic and wraps if it exceeds Integer.MAX_VALUE.
        videoPokerPayTableResultPayout.setText(NumberToStringConvertor.convert(""+ mVideoPokerPayTableItemArrayList.get(position).getmVideoPokerResultMultiplier() * mCurrentBetValue , 4,2));

        // Only the selected case is set; unselected rows keep the marker visibility the layout
        // gives them, and since each row is freshly inflated, no earlier row's setting carries
        // over.
        if(mVideoPokerPayTableItemArrayList.get(position).ismVideoPokerItemIsSelected()){
            videoPokerResultSelectedImageView.setVisibility(View.VISIBLE);
        }
        return videoPokerPayTableRowView;
    }


    public int getmCurrentBetValue() {
        return mCurrentBetValue;
    }

    /**
     * The new bet only affects rows built after this call; rows already on screen keep their old
     * payout until the list view asks for them again.
     */
    public void setmCurrentBetValue(int mCurrentBetValue) {
        this.mCurrentBetValue = mCurrentBetValue;
    }
}
