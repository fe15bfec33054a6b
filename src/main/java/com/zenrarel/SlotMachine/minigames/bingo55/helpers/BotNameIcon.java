/*
 * An immutable pair set once in the constructor; both getters return the stored icon id and name
 * unchanged.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

/**
 * Name and avatar drawable of one bingo bot opponent.
 */
public class BotNameIcon {
    private int botIcon;
    private String botName;

    public BotNameIcon(int botIcon, String botName) {
        this.botIcon = botIcon;
        this.botName = botName;
    }

    public int getBotIcon() {
        return botIcon;
    }

    public String getBotName() {
        return botName;
    }
}
