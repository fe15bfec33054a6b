/*
 * Wraps a nested enum of three auto-spin states inside an otherwise empty class.
 */
package com.zenrarel.engine.enums;

public class AutoSpinStateEnum
{
    public enum ListOfAutoSpinStates
    {
        AutoSpinActive, AutoSpinDisabled, AutoSpinPaused
    }
}
