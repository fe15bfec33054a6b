/*
 * Supplies the 25 cells of a 5 by 5 bingo grid, each a new text view styled for either the large
 * or the small grid. Cell numbers come from a position-to-number map set through
 * setDefaultNumberHashmap. The cell side and text size are derived from
 * maxPossibleSquareWidthHeight. Tapping a cell plays a tap sound and reports the view and its
 * position to the BuildBingoOnClickInterface, if one was given.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.CustomFontTextView;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.Util;

import java.util.HashMap;

public class AdapterToGenerateUserBingoRealGame extends BaseAdapter {

    private Context context;
    /**
     * Maps grid positions 0 to 24 to the number shown; while it is null, cells are left blank.
     */
    private HashMap<Integer, Integer> numbers;
    private BuildBingoOnClickInterface buildBingoOnClickInterface;
    /**
     * Side of the whole grid in pixels; the three-argument constructor leaves it 0, which makes
     * each cell 0 by 0.
     */
    private int maxPossibleSquareWidthHeight;
    private final boolean isBigGridView;


    public AdapterToGenerateUserBingoRealGame(Context context, BuildBingoOnClickInterface buildBingoOnClickInterface, boolean isBigGridView) {
        this.isBigGridView = isBigGridView;
        this.context = context;
        this.buildBingoOnClickInterface = buildBingoOnClickInterface;
    }

    public AdapterToGenerateUserBingoRealGame(Context context, BuildBingoOnClickInterface buildBingoOnClickInterface,boolean isBigGridView, int maxPossibleSquareWidthHeight) {
        this.isBigGridView = isBigGridView;
        this.context = context;
        this.buildBingoOnClickInterface = buildBingoOnClickInterface;
        this.maxPossibleSquareWidthHeight = maxPossibleSquareWidthHeight;
    }

    /**
     * No notifyDataSetChanged is called here, so visible cells change only when the grid asks for
     * views again.
     */
    public void setDefaultNumberHashmap(HashMap<Integer, Integer> hashMap) {
        numbers = hashMap;
    }

    @Override
    public int getCount() {
        // Fixed at 25 cells for the 5 by 5 card, whatever the map's size.
        return 25;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position missing from the map, and throws if no map has been set.
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomFontTextView textView;
        View customView ;
        // convertView is not reused; each call builds a new view.
        if (isBigGridView) {
            customView = getCustomTextView();
            textView = (CustomFontTextView) customView;
        } else {
            customView = getCustomTextViewForSmallGridView();
            textView = (CustomFontTextView) customView;
        }
        if (numbers != null) {
            // A position missing from the map shows the text "null", since String.valueOf prints a
            // null Integer that way.
            textView.setText(String.valueOf(numbers.get(position)));
        }
        if (buildBingoOnClickInterface != null) {
            // The listener captures position, so the callback gets the cell index 0 to 24 rather
            // than the number shown.
            customView.setOnClickListener((view) -> {
                Util.createTapSoundUsingSoundPool(context);
                buildBingoOnClickInterface.onTextViewClicked(textView, position);
            });
        }
        return customView;
    }


    private View getCustomTextView() {
        // The text height is 1/14 and the cell side 1/5 of the grid size, so a 700-pixel grid
        // gives 50-pixel text in 140-pixel cells.
        int textViewSize = maxPossibleSquareWidthHeight / 14;
        CustomFontTextView textView = new CustomFontTextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(maxPossibleSquareWidthHeight / 5, maxPossibleSquareWidthHeight / 5));
        textView.setBackgroundResource(R.drawable.round_corner_black_border);
        textView.setTextColor(Color.parseColor("#ffd700"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View getCustomTextViewForSmallGridView() {
        int textViewSize = maxPossibleSquareWidthHeight / 14;
        CustomFontTextView textView = new CustomFontTextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxPossibleSquareWidthHeight / 5, maxPossibleSquareWidthHeight / 5);
        // The small grid adds a 1-pixel margin on each side, so each cell takes 2 pixels more than
        // one fifth of the grid in each direction.
        layoutParams.setMargins(1, 1, 1, 1);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.bingo_small_grid_item);
        textView.setTextColor(Color.parseColor("#FFD700"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int getSPFromPixal(int size) {
        // Divides by scaledDensity to turn pixels into sp, truncated; at a density of 3, 50 px
        // gives 16.
        return (int) (size / context.getResources().getDisplayMetrics().scaledDensity);
    }


    public interface BuildBingoOnClickInterface {
        /**
         * The second argument is the cell position from getView.
         */
        void onTextViewClicked(CustomFontTextView textView, int text);
    }
}
