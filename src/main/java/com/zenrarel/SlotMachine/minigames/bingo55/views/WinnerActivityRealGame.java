/*
 * Builds the result screen from the intent extras: winners' names one per line, and a won or lost
 * title decided by whether any winner's id equals the player's id. Both the close button and the
 * back key finish with RESULT_OK, so the caller cannot tell them apart.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.minigames.bingo55.helpers.ParticipantDetails;

import java.util.ArrayList;

/**
 * Result screen of a Bingo 55 game. Extras: "winners" (the ParticipantDetails list, winners
 * marked) and "myId" (the player's own id). Closing it returns to Bingo55Activity, which ends the
 * mini-game.
 */
public class WinnerActivityRealGame extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_real_game);
        // A missing extra gives null, which leaves the names empty and shows the lost title.
        ArrayList<ParticipantDetails> participants = (ArrayList<ParticipantDetails>) getIntent().getSerializableExtra("winners");
        String myId = getIntent().getStringExtra("myId");
        StringBuilder result = new StringBuilder();
        boolean iWon = false;
        if (participants != null) {
            for (ParticipantDetails participant : participants) {
                if (participant.isWinner()) {
                    // Two winners named A and B give "A <winner text>\nB <winner text>\n".
                    result.append(participant.getName()).append(" ").append(getString(R.string.bingo_winner_text)).append("\n");
                    // iWon becomes true if any winner matches myId; later non-matching winners
                    // never reset it.
                    if (participant.getId().equals(myId)) {
                        iWon = true;
                    }
                }
            }
        }
        ((TextView) findViewById(R.id.winner_title_text_view)).setText(iWon ? R.string.bingo_you_won_text : R.string.bingo_you_lost_text);
        ((TextView) findViewById(R.id.winner_names_text_view)).setText(result.toString());
        findViewById(R.id.winner_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same result as the close button, so leaving by the back key is handled exactly like
        // closing.
        setResult(RESULT_OK);
        finish();
    }
}
