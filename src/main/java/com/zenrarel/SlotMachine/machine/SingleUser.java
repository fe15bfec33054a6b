/*
 * Value holder for one ranked player: participant id, avatar uri, display name, score and rank,
 * all set by the constructor.
 */
package com.zenrarel.SlotMachine.machine;

import android.net.Uri;

class SingleUser{

    Uri userprofileUri;
    String userName;
    int userRank;
    String pid;

    long userScore;

    SingleUser(String pid,Uri uri,String name,long score, int rank){
        this.pid=pid;
        this.userprofileUri=uri;
        this.userName=name;
        this.userScore=score;
        this.userRank=rank;

    }
}
