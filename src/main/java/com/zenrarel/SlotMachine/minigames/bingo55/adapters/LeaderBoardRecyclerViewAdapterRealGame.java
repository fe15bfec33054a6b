/*
 * Shows one leaderboard row per participant: name, avatar, BINGO letters lit for lines completed,
 * a marker for whose turn it is and a trophy for winners. Bot avatars come from a drawable. Other
 * avatars are loaded by Glide from a URL and cropped to a circle. The setters for the current turn
 * id and the participant list only store the new values, so rows change when the adapter rebinds
 * them.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.ParticipantDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class LeaderBoardRecyclerViewAdapterRealGame extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ParticipantDetails> participantDetails;
    /**
     * Compared with each participant's id in onBindViewHolder; it must be non-null there, since
     * equals is called on it.
     */
    private String currentTurnPersonId;
    private Context context;
    /**
     * Letter images by index 0 to 4, lit in order as lines are completed.
     */
    private int[] bingoImageIdsForLineSelected = new int[]{R.drawable.b_yellow, R.drawable.i, R.drawable.n, R.drawable.g, R.drawable.o};

    public void setCurrentTurn(String currentTurnPersonId) {
        this.currentTurnPersonId = currentTurnPersonId;
    }

    /**
     * The list is stored by reference; getItemCount and binding read it directly.
     */
    public void setParticipantsArrayList(ArrayList<ParticipantDetails> participantDetails) {
        this.participantDetails = participantDetails;
    }

    public LeaderBoardRecyclerViewAdapterRealGame(Context context, ArrayList<ParticipantDetails> participantDetails, String currentTurnPersonId) {
        this.participantDetails = participantDetails;
        this.context = context;
        this.currentTurnPersonId = currentTurnPersonId;
    }


    // Create new views (invoked by the layout manager)
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        // create a new view
        RecyclerView.ViewHolder vh;

        View  v =
                LayoutInflater.from(context)
                        .inflate(R.layout.b_leaderboard_item_constraint, parent, false);

        // Every row uses the same layout, so viewType is not consulted.
        vh = new MyViewHolder(v);


        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        ParticipantDetails participantDetails = this.participantDetails.get(position);

        MyViewHolder horizontalHolder = (MyViewHolder) holder;
        horizontalHolder.userNameTextview.setText(participantDetails.getName());

        // The first linesCompleted letters are lit and the rest cleared, as holders are recycled.
        changeBingoImages(horizontalHolder.bingoImageViews,participantDetails.getLinesCompleted());

        if (participantDetails.isIsBot()) {

            // Bots use a local drawable id, with no network load.
            horizontalHolder.userImageView.setImageResource(participantDetails.getImageDrawable());

        } else {


            // Glide loads the URL as a bitmap and hands it to this target asynchronously.
            Glide.with(context).load(participantDetails.getUserImageUrl()).asBitmap().into(new BitmapImageViewTarget(horizontalHolder.userImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The plain bitmap is set first, then replaced by a circular drawable made
                    // from it.
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ((MyViewHolder) holder).userImageView.setImageDrawable(circularBitmapDrawable);
                }
            });

        }

       // Reset to hidden before the check, because holders are recycled and may carry an earlier
       // row's state.
       horizontalHolder.currentPlayer.setVisibility(View.INVISIBLE);

        // The row is marked when its id matches the stored current-turn id.
        if(currentTurnPersonId.equals(participantDetails.getId())){
            horizontalHolder.currentPlayer.setVisibility(View.VISIBLE);
        }

        horizontalHolder.trophyImageView.setVisibility(View.INVISIBLE);

        if(participantDetails.isWinner()){
            // Hidden first because holders are recycled; only winners show the trophy.
            showTrophy(horizontalHolder);
        }




    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Throws if the list is null; the constructor and setter store whatever is passed.
        return participantDetails.size();
    }

    private void showTrophy(MyViewHolder horizontalHolder) {
        horizontalHolder.trophyImageView.setVisibility(View.VISIBLE);
    }

    private void changeBingoImages(ImageView[] bingoImages, int linesSelected) {
        for(int i = 0 ;i<linesSelected && i < 5;i++){
            bingoImages[i].setImageResource(bingoImageIdsForLineSelected[i]);
        }
        // Starts where the first loop stopped, so with 5 or more lines it runs zero times.
        for(int i = linesSelected ;i < 5;i++){
            bingoImages[i].setImageDrawable(null);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public ImageView[] bingoImageViews ;
        public ImageView userImageView;
        public TextView userNameTextview;
        public ImageView currentPlayer;
        public ImageView trophyImageView;

        public MyViewHolder(@NonNull View v) {
            super(v);
            layout = v;
            userImageView = v.findViewById(R.id.user_image_view_leaderboard);
            userNameTextview = v.findViewById(R.id.username_textview_leaderboard);
            currentPlayer = v.findViewById(R.id.current_player);
            trophyImageView = v.findViewById(R.id.trophy_imageview_bingo_result_screen);
            // The order B, I, N, G, O matches bingoImageIdsForLineSelected, so index i shows
            // letter i.
            bingoImageViews = new ImageView[5];
            bingoImageViews[0] = v.findViewById(R.id.b_bingo_imageview);
            bingoImageViews[1] = v.findViewById(R.id.i_bingo_imageview);
            bingoImageViews[2] = v.findViewById(R.id.n_bingo_imageview);
            bingoImageViews[3] = v.findViewById(R.id.g_bingo_imageview);
            bingoImageViews[4] = v.findViewById(R.id.o_bingo_imageview);
        }
    }
}
