package com.zenrarel.SlotMachine.machine;
import android.annotation.TargetApi;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.slots.SlotMultiplayerActivityInterface;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import java.util.concurrent.TimeUnit;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
    View multiplayerIntermediateScoreReporterView;
    Toast showCustomToastForIntermediateScorePeriodically;
    boolean isLeavingRoomBeforeExpirationOfGameDuratuion;
    int mSecondsLeft;
    Long randomIndependentScoreForBotPlayer;
    SlotMultiplayerActivityInterface slotMultiplayerActivityInterface;
    CountDownTimer mTournamentCountDownTimer;
    private int mNumberOfSpinsDone = 0;
    private String mRoomId;
    private int mPreviousNumberOfSpinsInBot;

    //this method starts the multiplayer tournament count down and the on-screen timer//

    public void startTournamentCountDownTimer(final long mDuration) {
        mTournamentCountDownTimer = new CountDownTimer(mDuration, 1000) {
            public void onTick(long millisUntilFinished) {

                Log.d("MultiplayerScore", "MPTimer:" + millisUntilFinished);
                // The cast binds before the division: millisUntilFinished is cast to int and then
                // divided by 1000, so the remaining seconds come out whole (for example 119400 ms
                // gives 119).
                SlotsMultiPlayerManager.getInstance().mTournamentTimeRemaining = (int) millisUntilFinished / 1000;
                // Every periodic check below is keyed off whole remaining seconds. A tick can land
                // just under a boundary, so a multiple of 3, 7 or 8 can be skipped or seen on two
                // ticks in a row.
                long mod00 = millisUntilFinished / 1000;
                // broadcast every 3 seconds
                if (mod00 % 3 == 0) {

                    if(SlotsMultiPlayerManager.getInstance().isBotGameRunning())
                    {
                        slotMultiplayerActivityInterface.multiplayerIntermediateScoreDisplayForBot(SlotsMultiPlayerManager.getInstance().mMultiPlayerArrayList);
                    }else {

                        // mScore and this player's entry in mParticipantScore are set from
                        // currentScoreForThisSession before broadcastScore(false), so the
                        // broadcast carries the latest session total.
                        SlotsMultiPlayerManager.getInstance().mScore = SlotsMultiPlayerManager.getInstance().currentScoreForThisSession;
                        SlotsMultiPlayerManager.getInstance().mParticipantScore.put(SlotsMultiPlayerManager.getInstance().mMyParticipantId, SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                        SlotsMultiPlayerManager.getInstance().broadcastScore(false);

                        //while broadCasting the total score,also update the Hashmap score.
                        if (SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0) != null) {
                            if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)) != null) {

                                SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                            }
                        }
                        //your score is mParticipantId=0,so u have update you Hasmap same with total score
                    }
                }

                // show score every 8 seconds
                if (mod00 % 8 == 0) {
                    if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning())
                    {
                        if(!isLeavingRoomBeforeExpirationOfGameDuratuion)
                        {
                            showCustomToastForIntermediateScorePeriodically();
                        }

                    }
                }

                //Every 7 seconds raise the bot players' scores (participants 1 and up) unless the real player has spun since the last check;
                if (SlotsMultiPlayerManager.getInstance().isBotGameRunning() ) {

                    if (mod00 % 7 == 0) {

                        // A bot's score only rises on a 7-second check when the real player has
                        // not spun since the previous check. A check that sees new spins only
                        // records the count and skips the raise.
                        if (mPreviousNumberOfSpinsInBot < mNumberOfSpinsDone)//if Real player spin Count is greater then bot player spin count.
                            mPreviousNumberOfSpinsInBot = mNumberOfSpinsDone;//Set to Real player spin Count

                        else {
                            // The loop starts at 1 so that participant 0, the real player, is
                            // never given a random bot increment.
                            for (Integer z = 1; z < SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.size(); z++) {

                                randomIndependentScoreForBotPlayer = SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).getUserScore() + SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayer();
                                // chooseRandomScoreForBotPlayer() may push the total below zero,
                                // so a bot's score is floored at 0.
                                if (randomIndependentScoreForBotPlayer < 0)
                                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).setUserScore(0L);
                                else
                                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(z)).setUserScore(randomIndependentScoreForBotPlayer);
                            }
                        }
                    }
                }
            }

            public void onFinish() {
                if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    Log.d("Multiplayer ", "tournament Duration: " + mDuration + " tournament Time Remaining: " + mSecondsLeft);

                    if (TaskManager.getInstance().getCurrentTaskSet().equals("set3")) {
                        // Integer division truncates, so a 150000 ms tournament counts as 2
                        // minutes here, as does any duration from 120000 to 179999 ms.
                        if (mDuration / 1000 / 60 == 2) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_2MIN");
                        }
                    } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set6")) {
                        if (mDuration / 1000 / 60 == 5) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_5MIN");
                        }
                    } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set9")) {
                        if (mDuration / 1000 / 60 == 10) {
                            TaskManager.getInstance().sendBroadcast("PLAY_MULTIPLAYER_10MIN");
                        }
                    }
                }
            }
        };
        mTournamentCountDownTimer.start();


        TimerTextView multiplayerCountDownTimer=(TimerTextView)multiplayerIntermediateScoreReporterView.findViewById(R.id.multiplayer_timer_left);
        // The on-screen timer is started separately from the CountDownTimer with the same duration
        // in seconds. The two are kept in step only by starting together.
        multiplayerCountDownTimer.startTimer(TimerTextView.NumberOfFields.MINUTES, mDuration/1000);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showCustomToastForIntermediateScorePeriodically()
    {
        // The shared report view is also the toast's content, so it is set up again on each call
        // before a fresh Toast takes it.
        multiplayerIntermediateScoreReporterView.findViewById(R.id.multiplayer_timer_left).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        showCustomToastForIntermediateScorePeriodically =new Toast(getApplicationContext());
        showCustomToastForIntermediateScorePeriodically.setDuration(Toast.LENGTH_LONG);
        showCustomToastForIntermediateScorePeriodically.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
        showCustomToastForIntermediateScorePeriodically.setView(multiplayerIntermediateScoreReporterView);
        // show the toast after a one second delay

        new Handler().postDelayed(new Runnable() {
            public void run() {

                showCustomToastForIntermediateScorePeriodically.show();
            }
        }, 1000);



    }

    private void startMultiPlayerTournament() {

        isLeavingRoomBeforeExpirationOfGameDuratuion=false;
        mSecondsLeft = getIntent().getIntExtra("mSecondsLeft", 0);
        // A missing or non-positive "mSecondsLeft" extra falls back to a 120-second (2-minute)
        // tournament.
        if (mSecondsLeft <= 0) mSecondsLeft = 120;
        startTournamentCountDownTimer(TimeUnit.SECONDS.toMillis(mSecondsLeft));
        mRoomId = getIntent().getStringExtra("roomId");
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Leaving the room early only removes pending callbacks here. The run still
                // carries on into the checks below.
                if(isLeavingRoomBeforeExpirationOfGameDuratuion){
                h.removeCallbacks(this);
                }

                // At 1 second left the final gameTick() is run without being posted again, since
                // that tick brings mSecondsLeft to 0 and ends the round.
                if (mSecondsLeft == 1) {
                    h.removeCallbacks(this);
                    gameTick();
                } else if (mSecondsLeft <= 0) {
                    h.removeCallbacks(this);
                } else {
                    gameTick();
                    h.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    void gameTick() {
        // The decrement is guarded so mSecondsLeft does not drop further below zero, and the -10
        // marker set on an early exit is kept.
        if (mSecondsLeft > 0)
            --mSecondsLeft;

        if (mSecondsLeft <= 0&&!isLeavingRoomBeforeExpirationOfGameDuratuion) {
            goBackToSlotMultiplayerUI();
        }
    }

    private void goBackToSlotMultiplayerUI() {
        Intent i = new Intent(getApplicationContext(), WelcomeToMultiPlayerUI.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("Slot Score", SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
        i.putExtra("roomId", mRoomId);
        // When mSecondsLeft is still positive the exit is early. It is set to -10 so the
        // per-second handler stops, and code 103 is sent instead of 102, which marks a finished
        // round.
        if (mSecondsLeft > 0) {
            mSecondsLeft = -10;
            i.putExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 103);
        } else
            i.putExtra("GOING_BACK_TO_WELCOMETOMULTIPLAYER", 102);
        // The final score is broadcast with true before this activity starts the welcome screen
        // and finishes.
        SlotsMultiPlayerManager.getInstance().broadcastScore(true);
        startActivity(i);
        finish();

    }

}
