/*
 * Value holder for one player's row: participant id, avatar uri, display name, score and rank, all
 * set by the constructor.
 */
package com.zenrarel.SlotMachine.machine;

import android.net.Uri;

class SingleRow{

    Uri userprofileUri;
    String userName;
    int userRank;
    String pid;

    long userScore;

    SingleRow(String pid,Uri uri,String name,long score, int rank){
        this.pid=pid;
        this.userprofileUri=uri;
        this.userName=name;
        this.userScore=score;
        this.userRank=rank;

    }
}
