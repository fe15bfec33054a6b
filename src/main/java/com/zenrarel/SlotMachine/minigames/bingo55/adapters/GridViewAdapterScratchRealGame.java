/*
 * Supplies the 25 cells of a bingo card taken from a Bingo55 object, one new styled text view per
 * cell showing that position's number. The position map is read from the Bingo55 once, in the
 * constructor. Each tap hands the tapped view itself to OnClickInterface.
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
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.Bingo55;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.CustomFontTextView;

import java.util.HashMap;

public class GridViewAdapterScratchRealGame extends BaseAdapter {
    private Context context;
    private HashMap<Integer, Integer> numbers;
    private OnClickInterface onClickInterface;
    private Bingo55 bingo;
    /**
     * Grid side in pixels; the three-argument constructor leaves it 0, so cells are sized 0.
     */
    private int maxPossibleSquareWidthHeight;

    public GridViewAdapterScratchRealGame(Context context, Bingo55 bingo, OnClickInterface onClickInterface
    ) {
        this.context = context;
        this.bingo = bingo;
        numbers = bingo.getPositionHashMap();
        this.onClickInterface = onClickInterface;
    }

    public GridViewAdapterScratchRealGame(Context context, Bingo55 bingo, OnClickInterface onClickInterface, int maxPossibleSquareWidthHeight) {
        this.context = context;
        this.bingo = bingo;
        numbers = bingo.getPositionHashMap();
        this.onClickInterface = onClickInterface;
        this.maxPossibleSquareWidthHeight = maxPossibleSquareWidthHeight;
    }

    @Override
    public int getCount() {
        return 25;
    }

    @Override
    public Object getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomFontTextView textView = getCustomTextView();
        // Every position from 0 to 24 needs an entry, because a missing one makes toString throw.
        textView.setText(numbers.get(position).toString());
        // The callback gets the tapped view, not its position, so the view carries the number only
        // in its text.
        textView.setOnClickListener((view) -> onClickInterface.onTextViewClicked((CustomFontTextView) view));
        return textView;
    }

    private CustomFontTextView getCustomTextView() {
        // A 700-pixel grid gives 50-pixel text in 140-pixel cells.
        int textViewSize = maxPossibleSquareWidthHeight / 14;
        CustomFontTextView textView = new CustomFontTextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(maxPossibleSquareWidthHeight / 5, maxPossibleSquareWidthHeight / 5));
        textView.setBackgroundResource(R.drawable.bingo_game_screen_grid_item);
        textView.setTextColor(Color.parseColor("#FFD700"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public interface OnClickInterface {
        void onTextViewClicked(CustomFontTextView customFontTextView);
    }
}
