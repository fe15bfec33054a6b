/*
 * Reached by the lobby's content fragment through MainActivityInterfaceAdapter: the two list
 * getters feed the classic and video grids, the unlock level and coming-soon answers fill each
 * cell, and slotsItemClickedHandler receives the tap with a context.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import android.content.Context;

import java.util.ArrayList;

/**
 * Slot machine data that the lobby's sub-lobby grid reads, and the handler for a machine click.
 */
public interface GetSlotsDataInterface {

    int getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots slotsType, Context mContext);

    boolean getisSlotsComingSoon(SlotsInfoDataManagerSingleton.ListOfSlots slotClicked);

    ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> getClassicSlotsEnumArrayList();

    ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> getVideoSlotsEnumArrayList();

    void slotsItemClickedHandler(Context context, SlotsInfoDataManagerSingleton.ListOfSlots slotsClicked);
}
