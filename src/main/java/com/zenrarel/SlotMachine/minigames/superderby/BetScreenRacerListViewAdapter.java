package com.zenrarel.SlotMachine.minigames.superderby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/**
 * Row adapter for the racer list on the bet screen; the row count and names come from the data
 * model interface.
 */
public class BetScreenRacerListViewAdapter extends BaseAdapter {
    private Context mContext;
    private SuperDerbyDataModelInterface mSDDataModelInterface;

    public BetScreenRacerListViewAdapter(Context c, SuperDerbyDataModelInterface dataModelInterfaceLocal) {
        mContext = c;
        mSDDataModelInterface = dataModelInterfaceLocal;
    }

    /**
     * One row per racer, as reported by the model interface.
     */
    public int getCount() {
        return mSDDataModelInterface.getNumberOfRacers();
    }

    /**
     * No item objects are exposed; rows are built only from the position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // build the row view for each racer referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {

        // Builds the resource name from a 1-based index, so position 0 maps to
        // "minigame_super_derby_horse01". A matching drawable must exist for every racer position.
        String uri = "drawable/minigame_super_derby_horse0" + (position + 1);
        int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
        // getIdentifier returns 0 when no resource has that name, and getDrawable then throws.
        Drawable res = mContext.getResources().getDrawable(imageResource);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If we weren't given a view, inflate one
        if (convertView == null) {
            // Inflate a new view hierarchy from the specified xml resource without attaching it to the parent
            convertView = inflater.inflate(R.layout.super_derby_bet_screen_customlistitem, parent,
                    false);
        }

        // Get the icon imageView and set the drawable
        ImageView imageView = (ImageView) convertView.findViewById(R.id.ImageViewRacerIcon);
        imageView.setImageDrawable(res);

        // The nameplate is only changed for position 0, so a recycled row keeps whatever image it
        // was last given.
        ImageView nameplateImageView = (ImageView) convertView.findViewById(R.id.ImageViewRacerNameplate);
        CustomTextView textRacerName = (CustomTextView) convertView.findViewById(R.id.TextViewRacerName);
        textRacerName.setText(mSDDataModelInterface.getRacerName(position));

        // initial selected racer is index 0
        if (position == 0) {
            // Highlights the first racer as the initial selection.
            nameplateImageView.setImageResource(R.drawable.minigame_super_derby_horse_nameplate_sel);
        }

        return convertView;
    }
}
