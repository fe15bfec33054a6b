/*
 * Builds small byte messages, each tagged by an ASCII letter in byte 0: 's' for sync, 'p' for
 * ready, 'f' for finish with one value byte, 'r' for a turn with three header bytes before the
 * position values, and 'n' for a skip carrying the next opponent id.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import java.util.ArrayList;

public class TurnDataHelper {

    public static byte[] prepareSyncMessage() {
        // Three bytes with only the tag set; bytes 1 and 2 stay 0.
        byte message[] = new byte[3];
        message[0] = 's';
        return message;
    }

    public static byte[] prepareReadyForGameMessage() {
        byte[] message = new byte[1];
        message[0] = 'p';
        return message;
    }

    public static byte[] prepareFinishMessage(byte value) {
        byte[] message = new byte[2];
        message[0] = 'f';
        message[1] = value;
        return message;
    }

    // Layout: 'r', linesToScratch, whoCompletedThisMove, winnerCount, then the position values
    public static byte[] prepareTurnMessage(byte linesToScratch, byte whoCompletedThisMove, ArrayList<Byte> positionValues, byte winnerCount) {
        // Four header bytes plus one per value, so three values give a 7-byte message; each Byte
        // is unboxed, so a null entry throws NullPointerException.
        byte[] message = new byte[positionValues.size() + 4];
        message[0] = 'r';
        message[1] = linesToScratch;
        message[2] = whoCompletedThisMove;
        message[3] = winnerCount;
        for (int i = 0; i < positionValues.size(); i++)
            message[i + 4] = positionValues.get(i);
        return message;
    }


    /**
     * Same layout with winnerCount fixed at 0.
     */
    public static byte[] prepareTurnMessage(byte linesToScratch, byte whoCompletedThisMove, ArrayList<Byte> positionValues) {
        byte[] message = new byte[positionValues.size() + 4];
        message[0] = 'r';
        message[1] = linesToScratch;
        message[2] = whoCompletedThisMove;
        message[3] = 0;
        for (int i = 0; i < positionValues.size(); i++)
            message[i + 4] = positionValues.get(i);
        return message;
    }

    public static byte[] prepareSkipTurnMessage(byte nextOpponentId) {
        byte[] message = new byte[2];
        message[0] = 'n';
        message[1] = nextOpponentId;
        return message;
    }
}
