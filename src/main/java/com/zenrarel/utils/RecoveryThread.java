/*
 * Background reader for the backup that RecoveryManager writes: it loads the file, decrypts it
 * with SimpleCrypto and publishes the plain text through a static field before notifying the
 * handler. Callers read recoveryResponse after the message arrives and can hand it to
 * RecoveryManager.parseRecoveredData.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Looks for a backup of the player's scores on external storage. When one is found its text is
 * kept in recoveryResponse and message 36 is sent, so the game can offer to recover it.
 */
public class RecoveryThread extends Thread {

	public static final int RECOVERY_FOUND = 36;
	private static final String CRYPTO_KEY = "CRYPTO_KEY_PLACEHOLDER";

	/**
	 * Static so the handler side can read it; it is not cleared when no file exists.
	 */
	public static String recoveryResponse = null;

	private Context mContext;
	private Handler mHandler;

	public RecoveryThread(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void run() {
		try {
			File file = new File(new File(Environment.getExternalStorageDirectory(), "Slotmachine"),
					RecoveryManager.RECOVERY_FILE);
			// Without a file no message is sent and recoveryResponse keeps its earlier value.
			if (!file.exists())
				return;
			BufferedReader reader = new BufferedReader(new FileReader(file));
			StringBuilder data = new StringBuilder();
			String line;
			// Lines are joined without separators, so hex text that was wrapped over several lines
			// still reads as one string.
			while ((line = reader.readLine()) != null)
				data.append(line);
			reader.close();
			// A wrong key or a damaged file throws here; the catch then clears recoveryResponse
			// and no message is sent.
			recoveryResponse = SimpleCrypto.decrypt(CRYPTO_KEY, data.toString());
			if (recoveryResponse != null && mHandler != null)
				mHandler.sendMessage(mHandler.obtainMessage(RECOVERY_FOUND));
		} catch (Exception e) {
			recoveryResponse = null;
		}
	}
}
