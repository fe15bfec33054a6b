/*
 * Eager, stateless singleton that scopes the ListOfInGameMessages enum, whose getKey maps each
 * message type to a fixed string key, such as ALL_IN_ONE to AllInOne.
 */
package com.zenrarel.SlotMachine.dialogmanager.ingamemessaging;

public class InGameMessagingDataItemTypeSingleton {

    private static InGameMessagingDataItemTypeSingleton ourInstance = new InGameMessagingDataItemTypeSingleton();

    public static InGameMessagingDataItemTypeSingleton getInstance() {
        return ourInstance;
    }

    private InGameMessagingDataItemTypeSingleton() {
    }

    public enum ListOfInGameMessages {
        TIPS,
        MACHINE_STATE_CHANGE,
        ADD,
        HACKER_TRANSACTION,
        ALL_IN_ONE,
        NAVIGATION;

        /**
         * Every constant has its own case, so the empty-string default is not reached for these
         * six values.
         */
        public String getKey() {
            switch (this) {
                case TIPS: return "Tips";
                case MACHINE_STATE_CHANGE: return "MachineStateChange";
                case ADD: return "Add";
                case HACKER_TRANSACTION: return "HackerTransaction";
                case ALL_IN_ONE: return "AllInOne";
                case NAVIGATION: return "Navigation";
                default: return "";
            }
        }
    }
}
