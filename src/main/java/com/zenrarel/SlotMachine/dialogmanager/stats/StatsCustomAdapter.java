/*
 * Turns the header and data lists built by StatsDataModel into ListView rows, placing section
 * headers at fixed positions chosen by the mode flag. getItemViewType and getView test the same
 * hard-coded header positions, so the lists must have exactly the shape StatsDataModel gives them:
 * 2 headers and 6 items in scores mode, 3 headers and 15 items otherwise. getView maps a list
 * position either to a header index or, after skipping the headers above it, to a data item index.
 */
package com.zenrarel.SlotMachine.dialogmanager.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;
import java.util.TreeSet;

public class StatsCustomAdapter extends BaseAdapter{

    /**
     * The constructor replaces both lists with the caller's own instances, so later changes to
     * those lists show up in this adapter.
     */
    private ArrayList<StatsDataItem> mStatsDataItemArrayList = new ArrayList<>();
    private ArrayList<StatsSectionHeaderItem> mStatsSectionHeaderArrayList = new ArrayList<>();

    private TreeSet<Integer> sectionHeader = new TreeSet<>();

    private LayoutInflater mInflater;

    private View statsItemView;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    /**
     * Unboxed in every layout test, so it must not be null; true selects the layout with headers
     * at positions 0 and 5, false the one with headers at 0, 4 and 8.
     */
    private Boolean mScores;

    public StatsCustomAdapter(Context context, ArrayList<StatsDataItem> statsDataItemArrayList, ArrayList<StatsSectionHeaderItem> xStatsSectionHeaderArrayList, Boolean scores) {

        this.mStatsDataItemArrayList = statsDataItemArrayList;
        this.mStatsSectionHeaderArrayList = xStatsSectionHeaderArrayList;

        this.mScores = scores;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        if(((position == 0 || position == 5) && mScores) || ((position == 0 || position == 4 || position == 8) && !mScores)) {
            return TYPE_SEPARATOR;
        }else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType can return.
        return 2;
    }

    @Override
    public int getCount() {
        // Scores mode gives 2 + 6 = 8 rows; specials mode gives 3 + 15 = 18.
        return mStatsDataItemArrayList.size() + mStatsSectionHeaderArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows expose no backing object; getView reads the two lists directly by index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int mItemCount = 0;

        if(((position == 0 || position == 5) && mScores) || ((position == 0 || position == 4 || position == 8) && !mScores)) {
            statsItemView = mInflater.inflate(R.layout.stats_section_header, viewGroup, false);

            TextView winsOrExtras = (TextView) statsItemView.findViewById(R.id.wins_or_extras_text_view);
            TextView hash = (TextView) statsItemView.findViewById(R.id.hash_text_view);
            TextView winnings = (TextView) statsItemView.findViewById(R.id.winning_text_view);

            // Position 0 uses header 0, the middle header (4 or 5) uses header 1, and position 8
            // uses header 2; position 4 never reaches this branch in scores mode.
            if(position == 5 || position == 4) {
                mItemCount = 1;
            } else if(position == 8) {
                mItemCount = 2;
            }

            winsOrExtras.setText(mStatsSectionHeaderArrayList.get(mItemCount).getmWinOrExtrasString());
            hash.setText(mStatsSectionHeaderArrayList.get(mItemCount).getmHashString());
            winnings.setText(mStatsSectionHeaderArrayList.get(mItemCount).getmWinningsString());
        } else {
            // Removes the header at position 0 from the count.
            int itemPosition = position - 1;

            statsItemView = mInflater.inflate(R.layout.stats_item, viewGroup, false);

            ImageView statsItemImageView = (ImageView) statsItemView.findViewById(R.id.stats_item_image_view);
            TextView scoresItemTextView = (TextView) statsItemView.findViewById(R.id.scores_item_text_view);
            TextView numberOfTimesPlayedTextView = (TextView) statsItemView.findViewById(R.id.number_of_times_played_text_view);
            TextView winningTextView = (TextView) statsItemView.findViewById(R.id.winning_text_view);

            // Skip the section headers that precede this row
            if(((itemPosition >= 5) && mScores) || ((itemPosition >= 4) && !mScores)){
                // Example, scores mode: position 6 gives 5, then item 4; specials mode: position 5
                // gives 4, then item 3.
                itemPosition--;
            }

            // Skips the header at position 8; the test runs on the already reduced index, so
            // position 9 gives 8, then 7, then item 6, the first item of the third section.
            if(itemPosition >= 7 && !mScores) {
                itemPosition--;
            }

            statsItemImageView.setImageResource(mStatsDataItemArrayList.get(itemPosition).getmItemImageResourceId());
            scoresItemTextView.setText(mStatsDataItemArrayList.get(itemPosition).getmScoresItemString());
            numberOfTimesPlayedTextView.setText(mStatsDataItemArrayList.get(itemPosition).getmNumberOfTimesPlayedString());
            winningTextView.setText(mStatsDataItemArrayList.get(itemPosition).getMwinningString());
        }

        return statsItemView;
    }
}
