/*
 * Serializable callback asking the receiver to refresh its message notification text.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import java.io.Serializable;

public interface InGameMessageNotificationInterface extends Serializable{

    public void updateMessageNotificationTextView();
}
