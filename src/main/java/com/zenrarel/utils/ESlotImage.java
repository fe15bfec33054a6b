/*
 * Numbers the slot symbols 0 to 10 and offers one equality test per symbol, each comparing a code
 * against its matching field.
 */
package com.zenrarel.utils;

public class ESlotImage {
	
	
	/**
	 * The fields are static but not final, so assigning one changes which code its test method
	 * matches.
	 */
	public static int  SINGLE_BAR = 0;  
	public static int  CHERRY = 1;  
	public static int  DIAMONDS = 2;  
	public static int  DOUBLE_BAR = 3; 
	public static int  SEVEN = 4;  
	public static int  BELL = 5;  		
	public static int  TRIPLE_BAR =6; 
	public static int  SUPERSPINNERS =7; 
	public static int  CASH =8; 
	public static int  SUPERJACKPOT =9; 
	public static int  MINiGAME = 10;
	
	/**
	 * Each test is a plain equality, so an out-of-range code such as 11 makes every test false.
	 */
	public static boolean isSingleBar ( int code){
		return ( SINGLE_BAR == code );
	}
public static boolean isDiamonds ( int code){
	return ( DIAMONDS == code );
}
public static boolean isCash ( int index){
	return ( CASH == index );
}
public static boolean isSeven ( int index){
	return ( SEVEN == index );
}
public static boolean isCherry ( int index){
	return ( CHERRY == index );
}
public static boolean isBell ( int index){
	return ( BELL == index );
}
public static boolean isSuperJackpot ( int index){
	return ( SUPERJACKPOT == index );
}
public static boolean issuperspinners ( int index){
	return ( SUPERSPINNERS == index );
}
public static boolean isDoubleBar ( int index){
	return ( DOUBLE_BAR == index );
}
public static boolean isTripleBar ( int index){
	return ( TRIPLE_BAR == index );
}
public static boolean isMiniGame ( int index){
	return ( MINiGAME == index );
}

}
