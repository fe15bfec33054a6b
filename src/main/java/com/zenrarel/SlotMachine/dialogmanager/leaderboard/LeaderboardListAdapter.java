/*
 * Turns a list of Leader objects into leaderboard rows, taking each rank from the list position.
 * Rows that match the current or an earlier user name are highlighted and shown as "YOU". The top
 * three ranks get medal images, while lower ranks show their number. The device icon, a truncated
 * name, the country flag from the shared network singleton's flag map and the formatted score fill
 * the rest of each row.
 */
package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.username.UsernameDialogManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.common.NumberFormatter;

import java.util.ArrayList;

/**
 * Adapter for leaderboard
 */

public class LeaderboardListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null. getCount and getItem treat null as an empty list.
     */
    private ArrayList<Leader> mLeadersArrayList;

    public LeaderboardListAdapter(Context mContext, ArrayList<Leader> mLeadersArrayList) {
        this.mContext = mContext;
        this.mLeadersArrayList = mLeadersArrayList;
    }

    @Override
    public int getCount() {
        if (mLeadersArrayList == null) {
            return 0;
        } else {
            return mLeadersArrayList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (mLeadersArrayList == null) {
            return null;
        } else {
            return mLeadersArrayList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the leader's id. It returns 0 only when the list entry itself is null.
        Leader leader = mLeadersArrayList.get(position);
        if (leader != null) {
            return leader.getId();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row and ignores convertView, so every lookup below targets
        // this new row.
        View listViewItem = inflater.inflate(R.layout.leaderboard_custom_list_item, null, false);

        LinearLayout mLinearLayout = (LinearLayout) listViewItem.findViewById(R.id.leaderboard_user_details_linear_layout);

        ImageView mRankImageView = (ImageView) listViewItem.findViewById(R.id.rank_image_view);
        CustomTextView mRankTextView = (CustomTextView) listViewItem.findViewById(R.id.rank_text_view);

        ImageView mDeviceTypeImageView = (ImageView) listViewItem.findViewById(R.id.device_type_image_view);

        CustomTextView mPlayerNameTextView = (CustomTextView) listViewItem.findViewById(R.id.player_name_text_view);
        ImageView mCountryFlagImageView = (ImageView) listViewItem.findViewById(R.id.country_flag_image_view);

        CustomTextView mValueTextView = (CustomTextView) listViewItem.findViewById(R.id.value_text_view);

        Leader currentLeader = mLeadersArrayList.get(position);
        // Ranks are one-based positions, so position 0 is rank 1 and gets the first medal.
        int rank = position + 1;
        String deviceType = currentLeader.getmDeviceType();
        String userName = currentLeader.getmUserName();
        // Rows are highlighted for the current name, or where this name is one of the previous
        // names. A null user name throws here.
        if (userName.equals(UserProfile.getUserName()) || UsernameDialogManager.mLastUserName.contains(userName)) {
            mLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.leaderboard_user_highlight_color));
            userName = "YOU";
        }
        String value = currentLeader.getmScore();
        String countryCode = currentLeader.getmCountryCode();

        // Ranks 1 to 3 hide the text and show a medal image. From rank 4 onward the number appears
        // as text, so position 5 shows "6".
        if (rank == 1) {
            mRankTextView.setVisibility(View.INVISIBLE);
            mRankImageView.setVisibility(View.VISIBLE);
            mRankImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leaderboard_rank1));
        } else if (rank == 2) {
            mRankTextView.setVisibility(View.INVISIBLE);
            mRankImageView.setVisibility(View.VISIBLE);
            mRankImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leaderboard_rank2));
        } else if (rank == 3) {
            mRankTextView.setVisibility(View.INVISIBLE);
            mRankImageView.setVisibility(View.VISIBLE);
            mRankImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leaderboard_rank3));
        } else {
            mRankImageView.setVisibility(View.INVISIBLE);
            mRankTextView.setVisibility(View.VISIBLE);
            mRankTextView.setText(rank + "");
        }

        // Only the exact string "A" selects the Android icon. Any other value, including an empty
        // string, shows the Apple icon.
        if (deviceType.equals("A")) {
            mDeviceTypeImageView.setImageResource(R.drawable.android_icon);
        } else {
            mDeviceTypeImageView.setImageResource(R.drawable.apple_icon);
        }

        // This runs after the "YOU" substitution, so highlighted rows are never cut. A
        // 20-character name becomes its first 13 characters plus "...", 16 characters in all.
        if (userName.length() > 15) {
            StringBuilder mStringBuilder = new StringBuilder();
            mStringBuilder.append(userName.substring(0, 13));
            mStringBuilder.append("...");
            userName = mStringBuilder.toString();
        }
        mPlayerNameTextView.setText(userName);

        // A flag is set only when the map exists and contains the country code. Otherwise the
        // image view keeps whatever the layout gives it.
        if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getmCountryFlagHashMap() != null) {
            if (NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getmCountryFlagHashMap().containsKey(countryCode)) {
                mCountryFlagImageView.setImageDrawable((Drawable) NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().getmCountryFlagHashMap().get(countryCode));
            }
        }

        // The score stays a string until this point and is formatted here by
        // NumberFormatter.toAmericanStandard.
        mValueTextView.setText(NumberFormatter.toAmericanStandard(value));

        return listViewItem;
    }
}
