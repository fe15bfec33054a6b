/*
 * Feeds a grid of Lucky Pot of Gold shells. The cell count is rows times columns from the
 * LPOGDataModelInterface, and each cell gets the payout text for its position with every element
 * starting invisible.
 */
package com.zenrarel.SlotMachine.minigames.luckypotofgold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class ShellViewAdapter extends BaseAdapter {
    private LPOGDataModelInterface mLPOGDataModelInterface;
    private Context mContext;

    public ShellViewAdapter(Context c, LPOGDataModelInterface lpogDataModelInterface) {
        mContext = c;
        mLPOGDataModelInterface = lpogDataModelInterface;
    }

    public int getCount() {
        // For example, 4 rows by 3 columns gives 12 cells.
        return mLPOGDataModelInterface.getNumberOfRows() * mLPOGDataModelInterface.getNumberOfColumns();
    }

    public Object getItem(int position) {
        // No item object is returned for any position; cell content comes only from getPayoutText.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    // inflate a new shell cell for each item, with payout, chip/coin and pot hidden
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call returns a fresh cell, and any visibility a
        // caller changed on an earlier view for this position is not carried over.
        View gridView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.lucky_pot_of_gold_custom_shell_layout,
                        parent, false);
        CustomTextView mPayoutText = (CustomTextView) gridView
                .findViewById(R.id.TxtPayoutvalue);
        ImageView mChipOrCoin = (ImageView) gridView
                .findViewById(R.id.ImgChipOrCoin);
        ImageView mPotImage = (ImageView) gridView
                .findViewById(R.id.ImgPot);

        // The text is set now while hidden, so a later reveal can show it by changing visibility
        // alone.
        mPayoutText.setText(mLPOGDataModelInterface.getPayoutText(position));
        mPayoutText.setVisibility(View.INVISIBLE);
        mChipOrCoin.setVisibility(View.INVISIBLE);
        mPotImage.setVisibility(View.INVISIBLE);
        return gridView;
    }

}
