/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zenrarel.SlotMachine.licenseverification;

public class LicenseVarificationDialog
{
}
