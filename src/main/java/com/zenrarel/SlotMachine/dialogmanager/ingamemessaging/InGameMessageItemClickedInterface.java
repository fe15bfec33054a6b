/*
 * Callback telling a listener which message row was tapped, by position.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import android.content.Context;

public interface InGameMessageItemClickedInterface {

    public void inGameMessageItemClicked(Context context, int clickedLayoutPosition);
}
