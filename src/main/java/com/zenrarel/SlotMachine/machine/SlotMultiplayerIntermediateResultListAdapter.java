/*
 * RecyclerView adapter that lists intermediate multiplayer results as ranked rows. The constructor
 * drains the given priority queue into SingleUser rows in poll order, so the caller's queue is
 * empty afterwards. Binding fills name, formatted score and rank, and takes avatars from a
 * per-participant drawable cache on SlotsMultiPlayerManager, loading and caching them when they
 * are absent.
 */
package com.zenrarel.SlotMachine.machine;

import android.content.ContentResolver;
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
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.PriorityQueue;

public class SlotMultiplayerIntermediateResultListAdapter extends RecyclerView.Adapter<SlotMultiplayerIntermediateResultListAdapter.MyViewHolder> {


    Context context;
    ContentResolver contentResolver;
    private LayoutInflater inflater;
    ArrayList<SingleUser> list;
    public static int count=0;


    public SlotMultiplayerIntermediateResultListAdapter(Context context, PriorityQueue<MultiPlayerModal> queue, ArrayList<Participant> onlyParticipants) {
        contentResolver = context.getContentResolver();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        Uri uri= Uri.parse("http://logok.org/wp-content/uploads/2014/12/Chrome-logo-2015.png");
        // The size is captured once because poll shrinks the queue. Testing queue.size() in the
        // loop instead would, for 4 entries, stop after 2 rows.
        int size = queue.size();
        for (int i = 0; i < size; i++) {
            MultiPlayerModal dd = queue.poll();
            Uri usersUri=dd.userprofileUri;
            String userName=dd.userName;
            long userScore=dd.userScore;
            // Ranks are 1-based in poll order, so the queue's head under its comparator becomes
            // rank 1.
            int userRank=i+1;
            list.add(new SingleUser(dd.getParticipantId(),usersUri,userName,userScore,userRank));
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        final ImageView userProfilePic=holder.mUserProfile;
        TextView userName=holder.mUserName;
        TextView userPoints=holder.mUserScore;
        TextView userRank=holder.mUserRank;

        final SingleUser temp=list.get(position);
        System.out.println(count);

        // A cached drawable is reused by participant id. Otherwise the image loads asynchronously,
        // and only non-null results are cached, so a failed load is tried again on the next bind.
        if (SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.containsKey(temp.pid)) {
            userProfilePic.setImageDrawable(SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.get(temp.pid));
            }
        else{
            ImageManager imageManager = ImageManager.create(context);
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                    if (drawable != null) {
                        userProfilePic.setImageDrawable(drawable);
                        SlotsMultiPlayerManager.getInstance().mHashMapForUserProfilePic.put(temp.pid, drawable);
                    }
                }
            }, temp.userprofileUri);
        }

        userName.setText("" + temp.userName);
        // The score's decimal length is passed to the converter along with the score; for example,
        // 12500 gives a length of 5.
        String scoreInString = "" + temp.userScore;
        int numberLength = scoreInString.length();
        userPoints.setText("" + NumberToStringConvertor.convert("" + temp.userScore, (int) temp.userScore, numberLength));

        userRank.setText("" + temp.userRank);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.multiplayer_intermediate_score_single_user, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated item, so binding only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mUserProfile;
        private TextView mUserName;
        private TextView mUserScore;
        private TextView mUserRank;
        ImageView mCupImage;
        private View mContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            mUserProfile = (ImageView) itemView.findViewById(R.id.result_item_user_profile);
            mUserName = (TextView) itemView.findViewById(R.id.result_item_userName);
            mUserScore = (TextView) itemView.findViewById(R.id.result_item_userScore);
            mUserRank = (TextView) itemView.findViewById(R.id.result_item_user_rank);
            mContainer = itemView.findViewById(R.id.multiplayer_intermediate_result_root_RelativeLayout);
        }
    }

}
