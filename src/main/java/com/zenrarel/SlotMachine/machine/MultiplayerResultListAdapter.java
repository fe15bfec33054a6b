/*
 * Supplies the rows of a RecyclerView of tournament results. The constructor drains a
 * PriorityQueue of MultiPlayerModal into a list of SingleRow entries ranked from 1, so row order
 * and rank follow the queue's score ordering. Binding fills in the name, formatted score and rank.
 * It takes profile pictures from a drawable cache held by SlotsMultiPlayerManager, or loads them
 * through ImageManager and caches them. The first row is marked with a cup.
 */
package com.zenrarel.SlotMachine.machine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.PriorityQueue;

public class MultiplayerResultListAdapter extends RecyclerView.Adapter<MultiplayerResultListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    Context context;
    public static int count = 0;
    ArrayList<SingleRow> list;

    /**
     * The queue passed in is used up: it is empty once construction finishes, so callers cannot
     * reuse it.
     */
    public MultiplayerResultListAdapter(Context context, PriorityQueue<MultiPlayerModal> participantList, ArrayList<Participant> participants) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        Uri mUpro = Uri.parse("http://logok.org/wp-content/uploads/2014/12/Chrome-logo-2015.png");
        // The size is captured before the loop because each poll shrinks the queue; looping on
        // participantList.size() would stop halfway. With four entries, the rows get ranks 1
        // through 4 in score order.
        int length = participantList.size();
        // Polling the queue yields the rows ordered by score, highest first
        for (int i = 0; i < length; i++) {
            MultiPlayerModal mpm = participantList.poll();
            Uri userprofilepic = mpm.userprofileUri;
            String name = mpm.userName;
            long score = mpm.userScore;
            list.add(new SingleRow(mpm.getParticipantId(), userprofilepic, name, score, i + 1));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.multiplayer_single_row_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ImageView userProfilePic = holder.mUserProfile;
        final TextView userNameView = holder.mUserName;
        TextView userScoreView = holder.mUserScore;
        TextView userRankView = holder.mUserRank;
        final ImageView mCupImage = holder.mCupImage;
        final SingleRow now = list.get(position);
        System.out.println(MultiplayerResultListAdapter.count);
        // A cached drawable keyed by participant id skips the load. A loaded image is cached only
        // when it is non-null, so a failed load is tried again on the next bind.
        if (SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.containsKey(now.pid)) {
            userProfilePic.setImageDrawable(SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.get(now.pid));
        } else {
            ImageManager.create(context).loadImage(
                    new ImageManager.OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
                            if (null != drawable) {
                                userProfilePic.setImageDrawable(drawable);
                                SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.put(now.pid, drawable);
                            }
                        }
                    }, now.userprofileUri);
        }
        userNameView.setText(" " + now.userName);
        String userScore = "" + now.userScore;
        int adcustedTill = userScore.length();
        // The score goes to NumberToStringConvertor as a string, as an int cast and as its digit
        // count. A score of 12500 passes "12500", 12500 and 5.
        String converted = NumberToStringConvertor.convert("" + now.userScore, (int) now.userScore, adcustedTill);
        userScoreView.setText("" + converted);

        userRankView.setText("" + now.userRank);
        // Only the top row shows the cup. Other rows use INVISIBLE rather than GONE, so the row
        // layouts keep their space. In the top row, if the task set is "set12" and the name is
        // "you" in any letter case, WIN_MULTIPLAYER_TOURNAMENT is broadcast. This happens on every
        // bind of row 0, so rebinding that row sends it again.
        if (position == 0) {
            mCupImage.setVisibility(View.VISIBLE);
            //TASK
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set12") && now.userName.toLowerCase().equals("you")) {
                TaskManager.getInstance().sendBroadcast("WIN_MULTIPLAYER_TOURNAMENT");
            }
        } else {
            mCupImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches one row's child views so that binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mUserName, mUserScore, mUserRank;
        private ImageView mUserProfile;
        private View mContainer;
        ImageView mCupImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            mUserProfile = (ImageView) itemView.findViewById(R.id.result_item_user_profile);
            mUserName = (TextView) itemView.findViewById(R.id.result_item_userName);
            mUserScore = (TextView) itemView.findViewById(R.id.result_item_userScore);
            mUserRank = (TextView) itemView.findViewById(R.id.result_item_user_rank);
            mCupImage = (ImageView) itemView.findViewById(R.id.multiplayer_result_first_rank_cup_img);
            mContainer = itemView.findViewById(R.id.multiplayer_result_root_LinearLayout);
        }
    }
}
