package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

import java.util.ArrayList;

/**
 * Returns the current list of in game messages so that the list view can be refreshed
 */
public interface InGameMessagingListVIewInvalidateInterface
{
    /**
     * Called after each click; the adapter replaces its list with the returned one.
     */
    ArrayList<Message> invalidateInGameMessagingInterface();
}
