/*
 * Holds one tournament participant's id, profile image Uri, display name and score, with plain
 * getters and setters. Its natural ordering sorts by score from highest to lowest, so a
 * PriorityQueue of these hands out the highest score first.
 */
package com.zenrarel.SlotMachine.machine;

import android.net.Uri;

public class MultiPlayerModal implements Comparable<MultiPlayerModal> {
    String participantId;
    Uri userprofileUri;
    String userName;
    long userScore;

    public MultiPlayerModal(String pId, Uri userprofileUri, String userName, long userScore) {
        this.participantId = pId;
        this.userprofileUri = userprofileUri;
        this.userName = userName;
        this.userScore = userScore;
    }

    @Override
    public int compareTo(MultiPlayerModal s) {
        // The arguments are swapped to reverse the order. For this score 900 and other score 400,
        // compare(400, 900) returns -1, so the 900 entry sorts first.
        return Double.compare(s.userScore,this.userScore);
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public Uri getUserprofileUri() {
        return userprofileUri;
    }

    public void setUserprofileUri(Uri userprofileUri) {
        this.userprofileUri = userprofileUri;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserScore() {
        return userScore;
    }

    public void setUserScore(long userScore) {
        this.userScore = userScore;
    }

}
