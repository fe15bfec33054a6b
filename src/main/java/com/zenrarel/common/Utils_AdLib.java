package com.zenrarel.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils_AdLib {
	
	/**
	 * Carrier build variants
	 */
	public static final int CARRIERS_OPENFEINT = 3;
	public static final int CARRIERS_NON_OPENFEINT = 4;
	
	// Build target constants
	public static final int BUILD_FOR_ANDROIDMARKET = 0;
	public static final int BUILD_FOR_AMAZONAPPSTORE = 1;
	public static final int BUILD_FOR_CARRIERS = 2;
	public static final int BUILD_FOR_THIRDPARTYSTORES = 4;
	public static final int BUILD_FOR_FUNCOOLGAMES = 5;

	/******************************** MD5 & Related code **************************************/
	
	public static String returnMD5HashString(String textToConvert) {
		try {
			// Returns null if MD5 is unavailable, so callers must handle a null result.
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input can hash
			// differently across devices.
			messageDigest.update(textToConvert.getBytes());
			byte[] byteData = messageDigest.digest();
			
			StringBuilder MapedHexString = new StringBuilder();
			// Each byte becomes two lowercase hex characters, high nibble first, giving 32
			// characters for the 16-byte digest.
			for (int i = 0; i < byteData.length; i++) {
				MapedHexString.append(getChar((byteData[i] & 0XF0) >> 4));
				MapedHexString.append(getChar((byteData[i] & 0X0F)));
			}
			textToConvert = MapedHexString.toString();
		} catch (NoSuchAlgorithmException e) {
			textToConvert = null;
			e.printStackTrace();
		}
		return textToConvert;
	}

	/**
	 * Maps 0 to 9 onto '0' to '9' and 10 to 15 onto 'a' to 'f'; values outside 0 to 15 give
	 * characters outside hex.
	 */
	public static char getChar(int hex) {
		if (hex < 10)
			return (char) (48 + hex);
		else
			return (char) (97 + hex - 10);
	}
	
	
	/********************** For creating Device ID **************************************/
	
	
	/**
	 * Returns IMEI using the readPhoneState permission
	 * @param context
	 * @return IMEI of current device
	 */
	public static String getIMEI(Context context){
		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * Returns MAC address of the current device
	 * @param context
	 * @return MAC address of the current wifi connection
	 */
	public static String getMACAddress(Context context){
		WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
	    WifiInfo wifiInf = wifiMan.getConnectionInfo();  
	    String macAddress = wifiInf.getMacAddress(); 
	    return macAddress;
	}
	
	/**
	 * deviceid = getIMEI + getMACAddress
	 * 
	 * @param context
	 * @return basic device id
	 */
	public static String getDeviceId(Context context){
		String stringIMEI = Utils_AdLib.getIMEI(context);
		String stringMAC = Utils_AdLib.getMACAddress(context);
		
		StringBuilder builder = new StringBuilder();
		// With both values present the id is IMEI followed by the MAC without colons; with one
		// present, that one alone; with neither, "EMULATOR".
		if(stringIMEI==null || stringMAC==null){
			if(stringMAC==null){
				if(stringIMEI!=null){
					builder.append(stringIMEI);
				}else{
					builder.append("EMULATOR");
				}
			}else{
				// Colons are stripped so "aa:bb:cc" contributes "aabbcc".
				builder.append(stringMAC.replaceAll(":", ""));
			}
		} else {
			builder.append(stringIMEI)
				   .append(stringMAC.replaceAll(":", ""));
		}
		return builder.toString();
	}
	
	
	/****************************** Various helper functions ****************************/
	
	/**
	 * Returns the maximum heap size in bytes
	 * 
	 * @return long value of the maximum heap size in bytes
	 */
	public static long getMaxHeapSize(){
		return Runtime.getRuntime().maxMemory();
	}
	
	/**
       Returns the value of boolean isNetworkAvailable
       @param context reference
       @return true if there exists an active network connection, false otherwise
    */
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first.
        NetworkInfo activeNet = conMgr.getActiveNetworkInfo();
        if (activeNet != null && activeNet.isConnected()) {
            //Active Network
            return true;
        } else {
            return false;
        }
	}
	
	/**
	 * Returns android id of currrent device
	 * @param context of current application
	 * @return android Id of current device
	 */
	public static String getAndroidId(Context context) {
		String androidId="";
		// A NullPointerException is caught and leaves the empty string; only a null lookup result
		// becomes "EMULATOR".
		try{
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);  
		}catch(NullPointerException e){
			e.printStackTrace();
		}
		
		if(androidId != null){
			return androidId;
		}else{
			return "EMULATOR";
		}
	}
	
	public static boolean isAboveEclair(){
		// True only when SDK_INT is 8 or higher.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
			return true;
		}else{
			return false;
		}
	}
}
