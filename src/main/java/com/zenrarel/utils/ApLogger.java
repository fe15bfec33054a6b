/*
 * Both logging overloads have empty bodies, so calls log nothing.
 */
package com.zenrarel.utils;

public class ApLogger
{
	public static void LogAp(String className_, String msg_)
	{
	}
	
	public static void LogAp(int callFrom, String className_, String msg_)
	{
	}
	

}
