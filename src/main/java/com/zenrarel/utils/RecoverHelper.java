/*
 * Plain key and value pair, as produced by RecoveryManager.parseRecoveredData.
 */
package com.zenrarel.utils;

/**
 * One recovered value: the name it was saved under and its value.
 */
public class RecoverHelper
{
	public String mKey = "";
	public String mValue = "";
}
