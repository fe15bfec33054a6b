/*
 * Returns a raw HashMap, so callers must cast the nested values they read from it.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

import java.util.HashMap;

/**
 * Gives the mini game settings read from the config, keyed by game name and field.
 */
public interface GetMiniGameInfoHashMapInterface {

    HashMap getMiniGameInfoHashMap();
}
