/*
 * Turns a list of SeasonalLeader objects into leaderboard rows for a list view. The list is kept
 * by reference, not copied. Each getView call inflates a new row and fills it with the rank as
 * text, a platform icon, a shortened name, a country flag and the spin count. It also gives the
 * current user's row a special background and white text.
 */
package com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class SeasonalLBListAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<SeasonalLeader> mSeasonalLeadersList;



    public SeasonalLBListAdapter(Context context, ArrayList<SeasonalLeader> seasonalLeadersList) {
        mContext = context;
        mSeasonalLeadersList = seasonalLeadersList;
    }

    @Override
    public int getCount() {
        if (mSeasonalLeadersList.size() != 0 && mSeasonalLeadersList != null) {
            return mSeasonalLeadersList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise position must be in range or get
        // throws.
        if (mSeasonalLeadersList == null || mSeasonalLeadersList.size() == 0) {
            return null;
        }
        return mSeasonalLeadersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call, with no parent attached.
        View rowView = inflater.inflate(R.layout.seasonal_lb_custom_list_item, null, false);

        LinearLayout leaderbard_user_details_linear_layout = (LinearLayout) rowView.findViewById(R.id.leaderboard_user_details_linear_layout);

        ImageView rank_image_view = (ImageView) rowView.findViewById(R.id.rank_image_view);
        CustomTextView rank_text_view = (CustomTextView) rowView.findViewById(R.id.rank_text_view);

        ImageView device_type_image_view = (ImageView) rowView.findViewById(R.id.device_type_image_view);

        CustomTextView player_name_text_view = (CustomTextView) rowView.findViewById(R.id.player_name_text_view);

        ImageView country_flag_image_view = (ImageView) rowView.findViewById(R.id.country_flag_image_view);

        CustomTextView value_text_view = (CustomTextView) rowView.findViewById(R.id.value_text_view);

        SeasonalLeader mSeasonalLeader = mSeasonalLeadersList.get(position);

        int mRank = mSeasonalLeader.getmRank();

        String mUserName = mSeasonalLeader.getmUserName();

        String mDeviceType = mSeasonalLeader.getmPlatform();

        boolean isCurrentUser = mSeasonalLeader.isCurrentUser();

        String mCountryCode = mSeasonalLeader.getmCountryCode();

        int mNumberOfSpins = mSeasonalLeader.getmNumberOfSpins();

        // Only current-user rows are restyled; other rows keep the layout's default background and
        // colours.
        if (isCurrentUser) {
            leaderbard_user_details_linear_layout.setBackgroundResource(R.drawable.christmas_leaderboard_current_user_background);
            rank_text_view.setTextColor(mContext.getResources().getColor(R.color.white));
            player_name_text_view.setTextColor(mContext.getResources().getColor(R.color.white));
            value_text_view.setTextColor(mContext.getResources().getColor(R.color.white));
        }

            // Rank is always shown as text; the rank image is hidden but still takes its space,
            // since INVISIBLE differs from GONE.
            rank_image_view.setVisibility(View.INVISIBLE);
            rank_text_view.setVisibility(View.VISIBLE);
            rank_text_view.setText(mRank + "");

        // Platform "A" gets the Android icon; any other value gets the Apple icon.
        if (mDeviceType.equals("A")) {
            device_type_image_view.setImageResource(R.drawable.android_icon);
        } else {
            device_type_image_view.setImageResource(R.drawable.apple_icon);
        }

        // Names longer than 15 characters keep their first 13 plus "...", so a 20-character name
        // shows as 16 characters.
        if (mUserName.length() > 15) {
            mUserName = mUserName.substring(0, 13) + "...";
        }
        player_name_text_view.setText(mUserName);

        // Flags come from the map exposed by the splash-screen provider; a country code missing
        // from the map leaves the layout's default image.
        if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getmCountryFlagHashMap().containsKey(mCountryCode)) {
            country_flag_image_view.setImageDrawable((Drawable) NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getmCountryFlagHashMap().get(mCountryCode));
        }


        // The value column shows the number of spins.
        value_text_view.setText(mNumberOfSpins + "");
        return rowView;
    }
}
