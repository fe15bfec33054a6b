/*
 * Registry created on first use and shared by the whole process: screens store their callback
 * implementations through the setters, and other screens fetch them through the getters, so
 * neither needs a direct reference to the other. Nothing here clears a field, so a registered
 * object stays reachable until it is replaced or a caller sets null. Callers must check for null,
 * since every getter returns null until its setter has run. The SlotsActivityInterface type is
 * held in two separate fields, one for the slots screen and one for the lobby, and they share a
 * value only if a caller sets both.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetSlotsDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.SubLobbyDisplayedInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.UpdateSubLobbyInterface;
import com.zenrarel.SlotMachine.machine.SlotsActivityInterface;
import com.zenrarel.SlotMachine.machine.SlotsThemeChangeInterface;
import com.zenrarel.SlotMachine.machine.slots.GetSlotsItemInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.EndMiniGamepopupInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MainActivityAndMiniGamesInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.UpdateFreeMiniGameFragmentTextInterface;

/**
 * One shared holder of the callback interfaces that the splash screen, the lobby, the slots
 * screens and the mini games register and look up. Each setter replaces the previous
 * registration; a getter returns null until its setter has run.
 */
public class MainActivityInterfaceAdapter {

    /**
     * Never reset once created, so registrations last as long as the process.
     */
    private static MainActivityInterfaceAdapter mInstance;

    private EndMiniGamepopupInterface endMiniGamepopupInterface;
    private GetMiniGameAndVideoPokerDataInterface getMiniGameAndVideoPokerDataInterface;
    private GetMiniGameInfoHashMapInterface getMiniGameInfoHashMapInterface;
    private GetServerTimeInterface getServerTimeInterface;
    private GetSlotsDataInterface getSlotsDataInterface;
    private GetSlotsItemInterface getSlotsItemInterface;
    private MainActivityAndMiniGamesInterface mainActivityAndMiniGamesInterface;
    /**
     * Same type as slotsActivityInterface but a separate field, so the lobby and the slots screen
     * can each register without replacing the other.
     */
    private SlotsActivityInterface mainLobbyActivityInterface;
    private OpenInboxInterface openInboxInterface;
    private SlotsActivityInterface slotsActivityInterface;
    private SlotsThemeChangeInterface slotsThemeChangeInterface;
    private SubLobbyDisplayedInterface subLobbyDisplayedInterface;
    private UpdateFreeMiniGameFragmentTextInterface updateFreeMiniGameFragmentTextInterface;
    private UpdateSubLobbyInterface updateSubLobbyInterface;

    /**
     * Private, so getInstance is the only way to obtain the registry.
     */
    private MainActivityInterfaceAdapter() {
    }

    /**
     * Only the creation is synchronized; the getters and setters are not.
     */
    public static synchronized MainActivityInterfaceAdapter getInstance() {
        if (mInstance == null) {
            mInstance = new MainActivityInterfaceAdapter();
        }
        return mInstance;
    }

    public EndMiniGamepopupInterface getEndMiniGamepopupInterface() {
        return endMiniGamepopupInterface;
    }

    /**
     * Every setter overwrites without checking, so the last screen to register wins and passing
     * null unregisters.
     */
    public void setEndMiniGamepopupInterface(EndMiniGamepopupInterface endMiniGamepopupInterface) {
        this.endMiniGamepopupInterface = endMiniGamepopupInterface;
    }

    public GetMiniGameAndVideoPokerDataInterface getGetMiniGameAndVideoPokerDataInterface() {
        return getMiniGameAndVideoPokerDataInterface;
    }

    /**
     * Interfaces from the sublobby package are registered here the same way as the lobby's own.
     */
    public void setGetMiniGameAndVideoPokerDataInterface(GetMiniGameAndVideoPokerDataInterface getMiniGameAndVideoPokerDataInterface) {
        this.getMiniGameAndVideoPokerDataInterface = getMiniGameAndVideoPokerDataInterface;
    }

    public GetMiniGameInfoHashMapInterface getGetMiniGameInfoHashMapInterface() {
        return getMiniGameInfoHashMapInterface;
    }

    public void setGetMiniGameInfoHashMapInterface(GetMiniGameInfoHashMapInterface getMiniGameInfoHashMapInterface) {
        this.getMiniGameInfoHashMapInterface = getMiniGameInfoHashMapInterface;
    }

    public GetServerTimeInterface getGetServerTimeInterface() {
        return getServerTimeInterface;
    }

    /**
     * Callers of getServerTimeFromMainActivity go through whichever object was set here last.
     */
    public void setGetServerTimeInterface(GetServerTimeInterface getServerTimeInterface) {
        this.getServerTimeInterface = getServerTimeInterface;
    }

    public GetSlotsDataInterface getGetSlotsDataInterface() {
        return getSlotsDataInterface;
    }

    public void setGetSlotsDataInterface(GetSlotsDataInterface getSlotsDataInterface) {
        this.getSlotsDataInterface = getSlotsDataInterface;
    }

    /**
     * Stored like the rest; the same overwrite rule applies.
     */
    public void setGetSlotsItemInterface(GetSlotsItemInterface getSlotsItemInterface) {
        this.getSlotsItemInterface = getSlotsItemInterface;
    }

    public MainActivityAndMiniGamesInterface getMainActivityAndMiniGamesInterface() {
        return mainActivityAndMiniGamesInterface;
    }

    /**
     * The link between the main screen and the mini games; a mini game must check for null before
     * calling it.
     */
    public void setMainActivityAndMiniGamesInterface(MainActivityAndMiniGamesInterface mainActivityAndMiniGamesInterface) {
        this.mainActivityAndMiniGamesInterface = mainActivityAndMiniGamesInterface;
    }

    /**
     * The lobby's counterpart of getSlotsActivityInterface: told when the lobby's dialogs open
     * and close. MainLobbyActivity registers it.
     */
    public SlotsActivityInterface getMainLobbyActivityInterface() {
        return mainLobbyActivityInterface;
    }

    /**
     * Setting this leaves slotsActivityInterface unchanged, and the reverse holds too.
     */
    public void setMainLobbyActivityInterface(SlotsActivityInterface mainLobbyActivityInterface) {
        this.mainLobbyActivityInterface = mainLobbyActivityInterface;
    }

    public OpenInboxInterface getOpenInboxInterface() {
        return openInboxInterface;
    }

    /**
     * Replaced like every other field; a null here unregisters the inbox opener.
     */
    public void setOpenInboxInterface(OpenInboxInterface openInboxInterface) {
        this.openInboxInterface = openInboxInterface;
    }

    public SlotsActivityInterface getSlotsActivityInterface() {
        return slotsActivityInterface;
    }

    /**
     * Distinct from setMainLobbyActivityInterface, even though both take a SlotsActivityInterface.
     */
    public void setSlotsActivityInterface(SlotsActivityInterface slotsActivityInterface) {
        this.slotsActivityInterface = slotsActivityInterface;
    }

    public SlotsThemeChangeInterface getSlotsThemeChangeInterface() {
        return slotsThemeChangeInterface;
    }

    /**
     * A theme change reaches only the single object set here last.
     */
    public void setSlotsThemeChangeInterface(SlotsThemeChangeInterface slotsThemeChangeInterface) {
        this.slotsThemeChangeInterface = slotsThemeChangeInterface;
    }

    public SubLobbyDisplayedInterface getSubLobbyDisplayedInterface() {
        return subLobbyDisplayedInterface;
    }

    /**
     * Holds at most one listener; a second screen that registers replaces the first.
     */
    public void setSubLobbyDisplayedInterface(SubLobbyDisplayedInterface subLobbyDisplayedInterface) {
        this.subLobbyDisplayedInterface = subLobbyDisplayedInterface;
    }

    public UpdateFreeMiniGameFragmentTextInterface getUpdateFreeMiniGameFragmentTextInterface() {
        return updateFreeMiniGameFragmentTextInterface;
    }

    /**
     * Any caller fetching it must check for null, because nothing sets it in advance.
     */
    public void setUpdateFreeMiniGameFragmentTextInterface(UpdateFreeMiniGameFragmentTextInterface updateFreeMiniGameFragmentTextInterface) {
        this.updateFreeMiniGameFragmentTextInterface = updateFreeMiniGameFragmentTextInterface;
    }

    public UpdateSubLobbyInterface getUpdateSubLobbyInterface() {
        return updateSubLobbyInterface;
    }

    /**
     * The last setter in the registry; like every other field it starts null and holds only the
     * most recent value.
     */
    public void setUpdateSubLobbyInterface(UpdateSubLobbyInterface updateSubLobbyInterface) {
        this.updateSubLobbyInterface = updateSubLobbyInterface;
    }
}
