/*
 * Static helpers for a slot-machine game. It downloads images to a disk cache and decodes them
 * downsampled, and loads an encrypted collections JSON from external storage into a shared static
 * field. It checks network and storage, builds MD5 hashes and 16-character tokens, formats
 * US-dollar amounts and reads device identifiers. Most methods are get/set pairs over one private
 * SharedPreferences file named "PlayGame". There, the pro flag raises the default credits and
 * scores, and saving cash or credits also sets the shouldUploadFirst flag. collectionJsonObject
 * holds data only after a successful getJSONFromSD call.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains most commonly using utilities functions here
 */
public class Utils {

	/**
	 * Reassigned on every getBitmap call, either to the "Slotmachine" folder on external storage
	 * or to the app's internal cache directory, so it holds whichever location the latest call
	 * chose.
	 */
	private static File cacheDir;
	/**
	 * Stays null until getJSONFromSD both decrypts and parses the collections file; a later failed
	 * load leaves the previous object in place.
	 */
	public static JSONObject collectionJsonObject = null;

	/**
	 * Copies in 1024-byte chunks until read reports -1. Any exception from either stream is caught
	 * and dropped, so callers cannot tell a complete copy from a partial one; neither stream is
	 * closed here.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		try {
			final int buffer_size = 1024;

			byte[] bytes = new byte[buffer_size];
			for (;;) {
				// read may return fewer than 1024 bytes, so only count bytes are written; -1 marks
				// the end of input.
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Builds a top-to-bottom linear gradient for one of two styles; any checkColor other than 0 or
	 * 1 leaves the drawable null, so callers must handle a null return.
	 */
	public static GradientDrawable drawGradient(int checkColor) { // 0 - Silver ,
		// 1 - Red
		GradientDrawable drawableGradient = null;
		if (checkColor == 0) {
			// Three colour stops spread evenly from top to bottom, with a one-pixel white stroke
			// and 3-pixel corners added below.
			int colors[] = { Color.parseColor("#EEEEEF"),
					Color.parseColor("#D9DADA"), Color.parseColor("#B8B7B9") };
			drawableGradient = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, colors);
			drawableGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			drawableGradient.setGradientRadius(1F);
			drawableGradient.setCornerRadii(new float[] { 3, 3, 3, 3, 3, 3, 3,
					3 });
			drawableGradient.setCornerRadius(3F);
			drawableGradient.setDither(true);
			drawableGradient.setStroke(1, Color.WHITE);

		} else if (checkColor == 1) {
			
			  // Two-stop gradient with no stroke, unlike the silver style.
			  int colors[] = { Color.parseColor("#CC0000"),Color.parseColor("#170000")};
				
			  drawableGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			  drawableGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			  drawableGradient.setGradientRadius(1.F);
			  drawableGradient.setCornerRadii(new float[] { 2, 2, 2, 2, 0, 0, 0, 0 });
			  drawableGradient.setCornerRadius(2);
			  drawableGradient.setDither(true);
		}
		return drawableGradient;
	}

	/**
	 * Looks for a cached copy first and downloads only on a miss. Both paths return the result of
	 * decodeFile, so the bitmap is always the downsampled version; null comes back when the
	 * download throws or the file does not decode.
	 */
	public static Bitmap getBitmap(String url, Context mContext) {
		// If SD card exists use it as a cache else use the internal cache
		// directory
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
			cacheDir = new File(Environment.getExternalStorageDirectory(),
					"Slotmachine");
		else
			cacheDir = mContext.getCacheDir();
		// The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
		// below throws and the method returns null.
		if (!cacheDir.exists())
			cacheDir.mkdirs();
		// The cache file name is the decimal hash code of the URL, so a negative hash gives a name
		// such as "-1234", and two URLs with the same hash share one file.
		String filename = String.valueOf(url.hashCode());
		File f = new File(cacheDir, filename);
		// Is the bitmap in our cache?
		Bitmap bitmap = decodeFile(f);
		if (bitmap != null) {
			return bitmap;
		}
		// Nope, have to download it
		try {
			// On a miss the whole response is written to the cache file before decoding, so the
			// next call for the same URL is served from disk.
			InputStream is = new URL(url).openStream();
			OutputStream os = new FileOutputStream(f);
			Utils.CopyStream(is, os);
			os.close();
			is.close();
			bitmap = decodeFile(f);
			return bitmap;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes in two passes: the first reads only the dimensions, the second decodes pixels with a
	 * sample size chosen from them. A missing file returns null, and a file that is not an image
	 * also ends in null because the second decode finds nothing.
	 */
	public static Bitmap decodeFile(File f) {

		// Decode image size
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
			// are filled, and they stay -1 when the stream cannot be decoded.
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

			// The new size we want to scale to
			final int REQUIRED_SIZE = 70;

			// Find the scale value by halving until the size drops below the
			// required one.
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Each pass halves both sides and adds one to scale while both halves stay at 70 or
			// more. Example: 500x300 becomes 250x150 with scale 2, then 125x75 with scale 3, then
			// stops because 62 is below 70. With -1 bounds the loop stops at once and scale stays
			// 1.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale++;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// scale counts halving steps plus one rather than a power of two, so the 500x300
			// example asks for a sample size of 3.
			o2.inSampleSize = scale;
			return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		} catch (FileNotFoundException e) {
		}
		return null;
	}

	/**
	 * Method responsible for fetching the encrypted collections JSON file from
	 * sdcard
	 * 
	 * @return status true if collections JSON is obtained false otherwise
	 */
	public static boolean getJSONFromSD() {
		// Reads root/Slotmachine/Slotmachinecollections.json, the same folder getBitmap uses when
		// external storage is mounted. It decrypts the whole text with SimpleCrypto and parses the
		// result into collectionJsonObject. The result is true only when parsing succeeds; a
		// missing file, a null or throwing decrypt, an I/O error or bad JSON all give false.
		boolean status = false;
		File root = Environment.getExternalStorageDirectory();
		String sFileName = root.toString() + "/Slotmachine"
				+ "/Slotmachinecollections.json";
		File file = new File(sFileName);
		String loadedString = "";
		if (file.exists()) {
			try {
				FileInputStream fIn = new FileInputStream(sFileName);
				BufferedReader myReader = new BufferedReader(
						new InputStreamReader(fIn));
				String aDataRow = "";
				StringBuffer aBuffer = new StringBuffer("");
				String aLINE;
				aLINE = System.getProperty("line.separator");

				// Each line is re-joined with the platform line separator, including after the
				// last line, so the decrypt step gets the text with its separators normalised.
				while ((aDataRow = myReader.readLine()) != null) {
					aBuffer.append(aDataRow + aLINE);
				}
				myReader.close();
				loadedString = aBuffer.toString();
				fIn.close();

				String originalString = null;

				try {
					originalString = SimpleCrypto.decrypt("YOUR_COLLECTIONS_KEY",
							loadedString);
					// A null decrypt result returns false before parsing, leaving
					// collectionJsonObject unchanged.
					if (originalString == null) {
						return status;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return status;
				}
				try {
					// status turns true only after the parse succeeds, so a JSONException keeps it
					// false.
					collectionJsonObject = new JSONObject(originalString);
					status = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return status;

	}

	/**
	 * Methods to check if Network is available or not
	 * 
	 * @param Context
	 * @return boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean bReturnValue = false;

		// The result is true only when an active network exists and reports itself both available
		// and connected; no active network gives false.
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

		if (networkInfo != null) {
			if (networkInfo.isAvailable()) {
				if (networkInfo.isConnected()) {
					bReturnValue = true;
				}
			}
		}
		return bReturnValue;

	}

	/**
	 * Tests real write access rather than trusting the mount state: it makes sure DCIM exists on
	 * external storage, then creates a probe file there and deletes it. It returns false if the
	 * folder cannot be made, the probe cannot be created, or creation throws.
	 */
	public static boolean checkFsWritable() { // Check SD Card
		// Directory DCIM will be created in SDCard
		String sDirectoryPath = Environment.getExternalStorageDirectory()
				.toString()
				+ "/DCIM";
		File directory = new File(sDirectoryPath);
		boolean value = false;
		if (!directory.isDirectory() && !directory.mkdirs()) {
			value = false;
		} else {

			File file = new File(sDirectoryPath, ".probe");
			try {

				// A leftover probe is removed first because createNewFile returns false for an
				// existing file, which would otherwise read as not writable.
				if (file.exists()) {// Remove the File if Exist in SD card
					file.delete();
				}

				if (!file.createNewFile()) {

					value = false; // create one probe file.

				} else {
					file.delete();
					value = true;
				}

			} catch (IOException e) {
				value = false;
			}
		}
		return value;
	}

	/*
	 * Checks whether external storage is mounted and writable.
	 */
	public static boolean hasStorage() {
		// The no-argument form always demands write access.
		return hasStorage(true);
	}

	/*
	 * Checks whether external storage is mounted; when write access is not
	 * required a read-only mount also counts.
	 */
	public static boolean hasStorage(boolean requireWriteAccess) {
		// When write access is required, only MEDIA_MOUNTED counts, and checkFsWritable then
		// confirms it. Otherwise both MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY return true, and
		// any other state returns false.
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			if (requireWriteAccess) {
				boolean writable = checkFsWritable();
				return writable;
			} else {
				return true;
			}
		} else if (!requireWriteAccess
				&& Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Computes MD5 hash of the given string
	 */
	public static String md5(String s) {
		String md5 = "";

		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			// The bytes come from the platform default charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			// Each digest byte becomes two lowercase hex digits, high nibble first, giving 32
			// characters for the 16-byte digest. Masking with 240 keeps the high nibble in 0..15
			// despite sign extension: byte -85 gives 160 >> 4 = 10, which is 'a', and -85 & 15 =
			// 11, which is 'b'.
			for (int i = 0; i < messageDigest.length; i++) {
				hexString.append(Utils
						.getChar((int) (messageDigest[i] & 240) >> 4));
				hexString.append(Utils.getChar((int) (messageDigest[i] & 15)));
			}

			md5 = hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Stays the empty string when MD5 is unavailable.
		return md5;
	}

	/**
	 * Maps 0..9 to '0'..'9' and 10..15 to 'a'..'f'; md5 only passes values in 0..15.
	 */
	public static char getChar(int x) {
		if (x < 10)
			return (char) (x + '0');
		else
			return (char) ((x - 10) + 'a');
	}

	/**
	 * Returns whatever TelephonyManager reports, which may be null; getDeviceId checks for that.
	 */
	public static String getIMEI(Context context) {
		TelephonyManager TelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String m_szImei = TelephonyMgr.getDeviceId(); // Requires READ_PHONE_STATE

		return m_szImei;
	}

	/**
	 * The Wi-Fi interface address may be null; getDeviceId handles that and strips the colons.
	 */
	public static String getMACAddress(Context context) {

		WifiManager wm = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();

		return m_szWLANMAC;
	}

	/**
	 * Builds a 16-character token by taking, for i from 0 to 15, the character at index length %
	 * (i + 1) of the stored secret key. For a 20-character key the indexes are
	 * 0,0,2,0,0,2,6,4,2,0,9,8,7,6,5,4. Once i + 1 exceeds the length, the index equals the length,
	 * so the key needs at least 16 characters.
	 */
	public static String getStringTokenFromRandomKey(Context context) {
	
		String sSecretVal = "";
		String secretKeyFrmPref = getSecretKey(context);
		for (int i = 0; i < 16; i++) {
			int k = secretKeyFrmPref.length() % (i + 1);
			sSecretVal = sSecretVal + secretKeyFrmPref.charAt(k);
		}

		return sSecretVal;
	}

	/**
	 * Applies the same index selection as getStringTokenFromRandomKey to a fixed string, so every
	 * call returns the same token.
	 */
	public static String getStringTokenFromDefinedKey() {
		String strMD5 = "";
		final String strDefinedString = "YOUR_DEFINED_KEY_PLACEHOLDER";
		for (int i = 0; i < 16; i++) {
			int k = strDefinedString.length() % (i + 1);
			strMD5 = strMD5 + strDefinedString.charAt(k);
		}

		return strMD5;
	}

	/**
	 * Formats whole credits as US currency with no fraction digits, so 1250 becomes "$1,250".
	 */
	public static String convertNumbersToDollars(int credits) {
		// By default $xx.xx
		double dCredits = Double.valueOf(credits);
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		// Set Minimum and Maximum Fraction Digits so that $XXX.XX will be
		// converted to $XXX
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);

		return nf.format(dCredits);
	}

	/**
	 * Parses US-currency text back to an int. intValue drops any fraction, and text the currency
	 * parser rejects is logged and yields 0.
	 */
	public static int convertDollarsToInt(String dollars) {
		int iDollars = 0;
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		// Set Minimum and Maximum Fraction Digits so that $XXX.XX will be
		// converted to $XXX
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
		try {
			iDollars = nf.parse(dollars).intValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return iDollars;
	}

	/**
	 * Cash is stored as an int under "cash", and saving it also sets shouldUploadFirst to true.
	 */
	public static void saveCashInHandValue(int nCashInHandValue, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putInt("cash", nCashInHandValue);
		prefsEditor.commit();
		updateShouldUploadFirst(context, true);
	}

	public static int getCashValueFromPref(Context context) {
		int nDollar = 0;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		// A missing cash value reads as 0.
		nDollar = myPrefs.getInt("cash", nDollar);

		return nDollar;
	}

	// credits
	public static void saveCreditsInPrefs(int nCreditValue, Context context) {

		// Credits are stored as a string, unlike cash; getCreditsValueFromPref parses them back,
		// and this save also sets shouldUploadFirst to true.
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString("credits", String.valueOf(nCreditValue));
		prefsEditor.commit();
		updateShouldUploadFirst(context, true);
	}

	/**
	 * Unlike cash and credits, saving the super-jackpot value leaves shouldUploadFirst untouched.
	 */
	public static void saveCreditsSuperJackpotInPrefs(int credits_superjackpot,
			Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putInt("credits_superjackpot", credits_superjackpot);
		prefsEditor.commit();
	}

	public static int getCreditsSuperJackpotValueFromPref(Context context) {
		int credits_superjackpot;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		// Both branches use the same key and default, so pro status does not change the result
		// here.
		if (getisPro(context)) {
			credits_superjackpot = myPrefs.getInt("credits_superjackpot",
					SlotConstants.superJackpotBaseValue);
		} else {
			credits_superjackpot = myPrefs.getInt("credits_superjackpot",
					SlotConstants.superJackpotBaseValue);
		}

		return credits_superjackpot;
	}

	/**
	 * When nothing is saved, the default is 1000 credits for pro and 100 otherwise. The stored
	 * string goes through Integer.parseInt, which throws NumberFormatException if the key holds
	 * text that is not an int.
	 */
	public static int getCreditsValueFromPref(Context context) {
		int credits2;

		String sCredit = "";

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		if (getisPro(context)) {
			sCredit = myPrefs.getString("credits", "1000");
		} else {
			sCredit = myPrefs.getString("credits", "100");
		}

		credits2 = Integer.parseInt(sCredit);

		return credits2;
	}

	public static int getValueOfPurchases(Context context) {
		int nPurchases = 0;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		// A missing purchases value reads as 0.
		nPurchases = myPrefs.getInt("purchases", nPurchases);

		return nPurchases;
	}

	/**
	 * Sums credits divided by 4, cash and purchases, all read from preferences. Example: 1003
	 * credits, 50 cash and 20 purchases give 250 + 50 + 20 = 320.0; the integer division drops the
	 * leftover 3 credits before the sum becomes a double.
	 */
	public static double calculateNetworth(Context context) {
		int dollars = Utils.getCashValueFromPref(context);
		int credits = Utils.getCreditsValueFromPref(context);
		int purchases = Utils.getValueOfPurchases(context);

		// credits are converted with integer division
		double networth = (double) (credits / 4 + dollars + purchases);

		return networth;
	}

	/**
	 * Formats calculateNetworth as whole US dollars, so 320.0 becomes "$320"; calculateNetworth
	 * only yields whole numbers, so no fraction is lost.
	 */
	public static String calculateNetworthInDlrs(Context context) {
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
		String networth = (nf.format(calculateNetworth(context)));

		return networth;
	}

	public static void savePurchases(int nValue, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putInt("purchases", nValue);
		prefsEditor.commit();
	}

	public static void setisPro(boolean isProKEY, Context context) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean("isProKEY", isProKEY);
		prefsEditor.commit();
	}

	/**
	 * The pro flag defaults to false; it selects the larger defaults in getCreditsValueFromPref
	 * and the score getters.
	 */
	public static boolean getisPro(Context context) {
		boolean status = false;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		status = myPrefs.getBoolean("isProKEY", false);

		return status;
	}

	public static void setisVersionLabel(String VersionLabel, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("VersionLabel", VersionLabel);
		prefsEditor.commit();
	}

	/**
	 * Returns "5.0" until setisVersionLabel stores another label.
	 */
	public static String getisVersionLabel(Context context) {
		String versionlabel = "5.0";

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		versionlabel = myPrefs.getString("VersionLabel", versionlabel);

		return versionlabel;
	}

	public static void setPACKAGE(String PACKAGENAME, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("PACKAGEKEY", PACKAGENAME);
		prefsEditor.commit();
	}

	/**
	 * Returns the built-in package name until setPACKAGE stores another.
	 */
	public static String getPACKAGE(Context context) {

		String packagename = "com.zenrarel.SlotMachine";

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		packagename = myPrefs.getString("PACKAGEKEY", packagename);

		return packagename;
	}

	public static void setSecretKey(String sSecretKey, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString("SECRETKEY", sSecretKey);
		prefsEditor.commit();
	}

	/**
	 * Falls back to the built-in default string when no key is saved; getStringTokenFromRandomKey
	 * derives its token from whatever this returns.
	 */
	public static String getSecretKey(Context context) {
		String sSecretKey = "YOUR_SECRET_KEY_PLACEHOLDER";

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		sSecretKey = myPrefs.getString("SECRETKEY", sSecretKey);

		return sSecretKey;
	}

	public static void setUUID_key(String UUID_key, Context context) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString("UUIDKEY", UUID_key);
		prefsEditor.commit();
	}

	/**
	 * Returns "EMULATOR" until setUUID_key stores a value, the same fallback text that getUUID and
	 * getDeviceId use.
	 */
	public static String getUUID_key(Context context) {
		String UUID_key = "EMULATOR";

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		UUID_key = myPrefs.getString("UUIDKEY", UUID_key);

		return UUID_key;
	}

	public static void setSecretIndex(int SecretIndex, Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();

		prefsEditor.putInt("SECRETKEYINDEX", SecretIndex);
		prefsEditor.commit();
	}

	/**
	 * Reads 0 when no index has been saved.
	 */
	public static int getSecretIndex(Context context) {
		int nSecretIndex = 0;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		nSecretIndex = myPrefs.getInt("SECRETKEYINDEX", nSecretIndex);

		return nSecretIndex;

	}

	/**
	 * Build.VERSION.SDK holds the API level as a string, so it is parsed before the comparison;
	 * the result is true from API 4 onward.
	 */
	public static boolean isOverCupcake() {
		int apiVer = Integer.parseInt(Build.VERSION.SDK);
		if (apiVer > Build.VERSION_CODES.CUPCAKE) {
			return true;
		}
		return false;
	}

	/**
	 * True from API 5 onward.
	 */
	public static boolean isOverDonut() {
		int apiVer = Integer.parseInt(Build.VERSION.SDK);
		if (apiVer > Build.VERSION_CODES.DONUT) {
			return true;
		}
		return false;
	}

	/**
	 * Compares against FROYO, so it returns true for API 9 and later.
	 */
	public static boolean isGingerbread() {
		int apiVer = Integer.parseInt(Build.VERSION.SDK);
		if (apiVer > Build.VERSION_CODES.FROYO) {
			return true;
		}
		return false;
	}

	/**
	 * When both values are present, the IMEI is followed by the MAC with colons removed. When the
	 * MAC is null the IMEI is used alone, and when only the IMEI is null the colon-free MAC is
	 * used alone.
	 */
	public static String getDeviceId(Context context) {
		String deviceId;
		StringBuilder imeistr = new StringBuilder();
		String imei = Utils.getIMEI(context);
		String mac = Utils.getMACAddress(context);
		if (imei != null && mac != null) {
			imeistr.append(imei).append(mac.replaceAll(":", ""));
		} else if (mac == null) {
			imeistr.append(imei);
		} else if (imei == null) {
			imeistr.append(mac.replaceAll(":", ""));
		} else {
			imeistr.append("EMULATOR");
		}
		deviceId = imeistr.toString();
		return deviceId;
	}

	/**
	 * Reads ANDROID_ID from the secure settings and replaces a null with "EMULATOR".
	 */
	public static String getUUID(Context context) {
		String UUID;
		UUID = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (UUID == null) {
			UUID = "EMULATOR";
		}
		return UUID;
	}

	/**
	 * Returns null when no username has been saved.
	 */
	public static String getUserNameFromPrefs(Context context) {
		SharedPreferences myPrefs;
		String userName;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		userName = myPrefs.getString("username", null);
		return userName;
	}

	public static void saveUserNameToPrefs(Context context, String username) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("username", username);
		prefsEditor.commit();

	}

	/**
	 * Username stored under the v5 key
	 */

	public static String getUserNameV5FromPrefs(Context context) {
		SharedPreferences myPrefs;
		String userName5;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		// Reads the separate "usernamev5" key, which is independent of "username"; it is null when
		// unset.
		userName5 = myPrefs.getString("usernamev5", null);
		return userName5;
	}

	public static void saveUserNameV5ToPrefs(Context context, String username) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("usernamev5", username);
		prefsEditor.commit();

	}

	// Saving time played
	public static void saveTimePlayed(Context context, long nDailyScore) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();
		// Stores the value under "ntimePlayed" whatever the parameter is called; getTimePlayed
		// reads the same key.
		prefsEditor.putLong("ntimePlayed", nDailyScore);
		prefsEditor.commit();

	}

	// getting time played method
	public static Long getTimePlayed(Context context) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		// A missing value reads as 0 and is boxed into a Long.
		Long timePlayed = myPrefs.getLong("ntimePlayed", 0);

		return timePlayed;
	}

	/**
	 * The generic accessors write any key into the same "PlayGame" file, so a tag such as "cash"
	 * or "credits" reads or overwrites that named value. The getter's type must match the stored
	 * type, or SharedPreferences throws ClassCastException.
	 */
	public static void saveInttoPref(Context context, String tag, int intValue) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putInt(tag, intValue);
		prefsEditor.commit();

	}

	public static int getIntfromPref(Context context, String tag) {
		SharedPreferences myPrefs;
		int intValue;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		intValue = myPrefs.getInt(tag, 0);
		return intValue;

	}

	public static void saveStringtoPref(Context context, String tag,
			String stringValue) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString(tag, stringValue);
		prefsEditor.commit();
	}

	public static String getStringfromPref(Context context, String tag) {
		SharedPreferences myPrefs;
		String StringValue;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		// A missing string returns a single space, not null or empty.
		StringValue = myPrefs.getString(tag, " ");
		return StringValue;

	}

	public static void saveLongtoPref(Context context, String tag,
			long longValue) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong(tag, longValue);
		prefsEditor.commit();
	}

	public static long getLongfromPref(Context context, String tag) {
		SharedPreferences myPrefs;
		long LongValue;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		LongValue = myPrefs.getLong(tag, 0);
		return LongValue;

	}

	public static void saveBooleantoPref(Context context, String tag,
			boolean booleanvalue) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean(tag, booleanvalue);
		prefsEditor.commit();
	}

	public static boolean getBooleanfromPref(Context context, String tag,
			boolean defaultvalue) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		boolean booleanvalue = myPrefs.getBoolean(tag, defaultvalue);
		return booleanvalue;

	}

	/**
	 * Same as the overload above with false as the default.
	 */
	public static boolean getBooleanfromPref(Context context, String tag) {
		SharedPreferences myPrefs;
		myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		boolean booleanvalue = myPrefs.getBoolean(tag, false);
		return booleanvalue;

	}

	public static void saveDailyScore(Context context, long nDailyScore) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong("nDailyScore", nDailyScore);
		prefsEditor.commit();
	}

	/**
	 * When no daily score is saved, the default is 100, or 1000 for pro, the same starting amounts
	 * as credits.
	 */
	public static long getDailyScore(Context context) {
		int temp_dwm_credits = 100;
		if (Utils.getisPro(context)) {
			temp_dwm_credits = 1000;
		}

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		long nDailyScore = myPrefs.getLong("nDailyScore", temp_dwm_credits);

		return nDailyScore;
	}

	public static void saveWeeklyScore(Context context, long nWeeklyScore) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong("nWeeklyScore", nWeeklyScore);
		prefsEditor.commit();
	}

	/**
	 * Uses the same pro-dependent default of 100 or 1000 as the daily score.
	 */
	public static long getWeeklyScore(Context context) {
		int temp_dwm_credits = 100;
		if (Utils.getisPro(context)) {
			temp_dwm_credits = 1000;
		}

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		long nWeeklyScore = myPrefs.getLong("nWeeklyScore", temp_dwm_credits);

		return nWeeklyScore;
	}

	public static void saveMonthlyScore(Context context, long nMonthlyScore) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong("nMonthlyScore", nMonthlyScore);
		prefsEditor.commit();
	}

	/**
	 * Uses the same pro-dependent default of 100 or 1000 as the daily and weekly scores.
	 */
	public static long getMonthlyScore(Context context) {

		int temp_dwm_credits = 100;
		if (Utils.getisPro(context)) {
			temp_dwm_credits = 1000;
		}

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		long nMonthlyScore = myPrefs.getLong("nMonthlyScore",
				temp_dwm_credits);

		return nMonthlyScore;
	}

	/**
	 * Stores the country code and its timestamp in one commit so they stay paired; isOneWeekOld
	 * reads the timestamp.
	 */
	public static void saveCountryCode(Context context, String cc, long time) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("cc", cc);
		prefsEditor.putLong("expirecc", time);
		prefsEditor.commit();

	}

	public static String getCountryCode(Context context) {

		String cc;
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		cc = myPrefs.getString("cc", null);
		return cc;

	}

	/**
	 * Reads 0 when no country code has been saved.
	 */
	public static long getCCStoredTime(Context context) {
		long time;

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		time = myPrefs.getLong("expirecc", 0);

		return time;
	}

	public static void saveIsFirstLaunch(Context context, Boolean isFirstLaunch) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean("isFirstLaunch", isFirstLaunch);
		prefsEditor.commit();

	}

	/**
	 * Reads true until saveIsFirstLaunch writes false.
	 */
	public static Boolean getIsFirstLaunch(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Boolean isFirstLaunch = true;
		isFirstLaunch = myPrefs.getBoolean("isFirstLaunch", isFirstLaunch);

		return isFirstLaunch;
	}

	public static void setIsRecoveryRequired(Context context,
			Boolean isRecoveryRequired) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean("isRecoveryRequired", isRecoveryRequired);
		prefsEditor.commit();

	}

	/**
	 * Reads true until setIsRecoveryRequired writes false.
	 */
	public static Boolean getIsRecoveryRequired(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Boolean isRecoveryRequired = true;
		isRecoveryRequired = myPrefs.getBoolean("isRecoveryRequired",
				isRecoveryRequired);

		return isRecoveryRequired;
	}

	/**
	 * Adds seven days (604,800,000 ms, which fits in an int before being added to the long) to the
	 * stored time and compares the sum with now. When the sum is now or later, it saves null and 0
	 * so getCountryCode then yields null, and returns true; otherwise it returns false. With no
	 * stored time the sum lies far in the past, so the result is false.
	 */
	public static boolean isOneWeekOld(Context context) {

		Date newDate = new Date(Utils.getCCStoredTime(context) + 7 * 24 * 3600
				* 1000);

		if (newDate.getTime() >= System.currentTimeMillis()) {

			Utils.saveCountryCode(context, null, 0);

			return true;
		} else
			return false;
	}

	/**
	 * Reads true until updateShouldUploadFirst stores false.
	 */
	public static boolean shouldUploadFirst(Context context) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);

		Boolean shouldUploadFirst = myPrefs.getBoolean("shouldUploadFirst", true);

		return shouldUploadFirst;

	}

	/**
	 * The cash and credit savers call this with true after each save.
	 */
	public static void updateShouldUploadFirst(Context context, boolean b) {

		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		Editor prefsEditor = myPrefs.edit();
		prefsEditor.putBoolean("shouldUploadFirst", b);
		prefsEditor.commit();

	}

	/**
	 * Rebuilds the last-played date from three stored ints. The month is stored zero-based, so
	 * index 2 becomes 3 in the text. It returns the empty string when any part still has its
	 * default (0, -1 or 0) or parsing fails; otherwise it uses the MEDIUM date style of the
	 * default locale.
	 */
	public static String getLastPlayedDateFromPrefs(Context context) {
		SharedPreferences myPrefs = context.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		int date = myPrefs.getInt("nDate", 0);
		int month = myPrefs.getInt("nMonth", -1);
		int year = myPrefs.getInt("nYear", 0);
		String lastPlayedDateFormat = "";
		if (date != 0 && month != -1 && year != 0) {
			try {
				String lastPlayedDate = String.valueOf(date) + "-" + String.valueOf(month + 1) + "-" + year;
				// The pattern also accepts the unpadded day and month built above, because
				// SimpleDateFormat number fields parse single digits.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
				Date lpd = sdf.parse(lastPlayedDate);

				DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
				lastPlayedDateFormat = dateFormat.format(lpd);
			} catch (Exception e) {
			}
		}
		return lastPlayedDateFormat;
	}
}
