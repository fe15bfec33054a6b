/*
 * The lobby activity reaches it through MainActivityInterfaceAdapter and ignores the returned
 * dialog.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

import android.app.Dialog;
import android.content.Context;

/**
 * Opens the in-game messages inbox and returns its dialog.
 */
public interface OpenInboxInterface {

    Dialog openInboxInterface(Context context);
}
