/*
 * Builds a flat JSON of the player's name, scores and counters, writes backup text to a fixed file
 * on external storage, and on restore splits a backup JSON into key and value pairs that are
 * written back to preferences. The same key names tie the steps together: buildJSONData writes
 * them, parseRecoveredData reads them and writeAllRecoveredDataToPrefs maps each one to its save
 * call. RecoveryThread reads the file this class writes.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Backs the player's scores and counters up to external storage, and restores them from a
 * recovered backup.
 */
public class RecoveryManager {

	public static final String RECOVERY_FILE = "Slotmachinerecovery.json";

	/**
	 * Order matters: the counters passed to buildJSONData are stored under these names by
	 * position, and restore accepts only these names as int counters.
	 */
	private static final String[] COUNTER_KEYS = { "nJackpotCounter", "nFreeSpinCounter",
			"nSuperSpinnerCounter", "nSuperJackpotCounter", "nSundayBonusCounter", "nthree_in_row",
			"nFivehundredSpinCounter", "nhorseGameCounter", "npokerGameCounter", "nbonusGameCounter",
			"forSavingSuperJackpotValue" };

	public static JSONObject buildJSONData(String username, String countrycode, String dailyscore,
			String weeklyscore, String monthlyscore, String alltime, String networth,
			String cashinhand, String purchasevalue, String... counters) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("username", username);
			jsonObject.put("countrycode", countrycode);
			jsonObject.put("dailyscore", dailyscore);
			jsonObject.put("weeklyscore", weeklyscore);
			jsonObject.put("monthlyscore", monthlyscore);
			jsonObject.put("alltime", alltime);
			jsonObject.put("networth", networth);
			jsonObject.put("cashinhand", cashinhand);
			jsonObject.put("purchasevalue", purchasevalue);
			// Extra counters beyond the name list are dropped, and fewer counters leave the later
			// names out; for example 3 counters store only nJackpotCounter, nFreeSpinCounter and
			// nSuperSpinnerCounter.
			for (int i = 0; i < counters.length && i < COUNTER_KEYS.length; i++) {
				jsonObject.put(COUNTER_KEYS[i], counters[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/** Writes the (encrypted) backup to Slotmachine/ on external storage. */
	public static void writeJsonToSD(String data, Context context) {
		// A null text writes nothing and keeps any earlier backup.
		if (data == null)
			return;
		try {
			File dir = new File(Environment.getExternalStorageDirectory(), "Slotmachine");
			if (!dir.exists())
				dir.mkdirs();
			// FileWriter replaces the whole file, so only the latest backup is kept, written in
			// the platform's default encoding.
			FileWriter writer = new FileWriter(new File(dir, RECOVERY_FILE));
			writer.write(data);
			writer.close();
		} catch (Exception e) {
			Log.e("RecoveryManager", "Could not write backup " + e.getMessage());
		}
	}

	public static ArrayList<RecoverHelper> parseRecoveredData(String response) {
		ArrayList<RecoverHelper> list = new ArrayList<RecoverHelper>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				RecoverHelper helper = new RecoverHelper();
				helper.mKey = keys.next();
				// Every value is read as text, so numbers come back as strings and are parsed
				// again on restore.
				helper.mValue = jsonObject.getString(helper.mKey);
				list.add(helper);
			}
		} catch (Exception e) {
			// Text that is not a JSON object gives an empty list.
			e.printStackTrace();
		}
		return list;
	}

	public static void writeAllRecoveredDataToPrefs(Context context, ArrayList<RecoverHelper> list) {
		// Each entry is handled on its own, so a bad value skips only that entry.
		for (RecoverHelper helper : list) {
			try {
				String key = helper.mKey;
				String value = helper.mValue;
				if (key.equals("username"))
					Utils.saveUserNameV5ToPrefs(context, value);
				else if (key.equals("countrycode"))
					Utils.saveCountryCode(context, value, 0);
				else if (key.equals("dailyscore"))
					Utils.saveDailyScore(context, Long.parseLong(value));
				else if (key.equals("weeklyscore"))
					Utils.saveWeeklyScore(context, Long.parseLong(value));
				else if (key.equals("monthlyscore"))
					Utils.saveMonthlyScore(context, Long.parseLong(value));
				else if (key.equals("alltime"))
					Utils.saveCreditsInPrefs(Integer.parseInt(value), context);
				else if (key.equals("cashinhand"))
					Utils.saveCashInHandValue(Integer.parseInt(value), context);
				else if (key.equals("purchasevalue"))
					Utils.savePurchases(Integer.parseInt(value), context);
				else {
					// Keys outside COUNTER_KEYS, such as "networth", match nothing and are
					// ignored.
					for (String counter : COUNTER_KEYS) {
						if (counter.equals(key))
							Utils.saveInttoPref(context, key, Integer.parseInt(value));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
