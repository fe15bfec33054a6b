/*
 * Declares an empty class with no fields or methods.
 */
package com.zenrarel.SlotMachine;

public class AppRepository {

}
