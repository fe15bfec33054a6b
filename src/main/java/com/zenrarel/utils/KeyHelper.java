/*
 * Plain holder for one key row; keyVal starts empty rather than null.
 */
package com.zenrarel.utils;

/**
 * One row of the key table: its id and the key value.
 */
public class KeyHelper
{
	public int keyId;
	public String keyVal = "";
}
