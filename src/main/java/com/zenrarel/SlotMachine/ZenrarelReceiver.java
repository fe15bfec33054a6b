/*
 * Reads the "referrer" extra from the triggering intent and the package name of this class, then
 * reports both in two HTTP GET requests on a background thread. The second request also carries
 * the device's ANDROID_ID. goAsync keeps the broadcast alive until the thread calls finish.
 */
package com.zenrarel.SlotMachine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings.Secure;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ZenrarelReceiver extends BroadcastReceiver {
	public void onReceive(final Context context, Intent intent) {

		String referrer;

		try {
			referrer = intent.getStringExtra("referrer");

			// A placeholder replaces a missing or unreadable referrer, so the request always
			// carries a value.
			if (referrer == null) {
				referrer = "null_referrer_found";
			}
		} catch (Exception e) {
			referrer = "exception_found_retrieving_referrer";
		}

		// getPackage can return null, so a placeholder stands in.
		Package packageObj = getClass().getPackage();

		String packageName;

		if (packageObj == null) {
			packageName = "null_package";
		} else {
			packageName = packageObj.getName();
		}

		// The requests run off the main thread, where network calls are refused. Each has its own
		// try, so a failure of the first still lets the second run. Errors are dropped.
		final String referrerToSend = referrer;
		final String packageNameToSend = packageName;
		final PendingResult pendingResult = goAsync();
		new Thread(new Runnable() {
			public void run() {
				try {
					String apiCallUrl = "http://ads.mdotm.com/ads/receiver.php?referrer="
							+ URLEncoder.encode(referrerToSend)
							+ "&package="
							+ URLEncoder.encode(packageNameToSend);

					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(apiCallUrl);
					httpClient.execute(httpGet);
				} catch (Exception e) {
				}

				try {
					String uuid = Secure.getString(context.getContentResolver(),
							Secure.ANDROID_ID);

					// A null ANDROID_ID is sent as "EMULATOR".
					if (uuid == null) {
						uuid = "EMULATOR";
					}

					String apiCallUrl = "http://tracking.example/ads/receiver?referrer="
							+ URLEncoder.encode(referrerToSend)
							+ "&package="
							+ URLEncoder.encode(packageNameToSend)
							+ "&uuid="
							+ URLEncoder.encode(uuid);

					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(apiCallUrl);
					httpClient.execute(httpGet);
				} catch (Exception e) {
				}
				// Reached after both requests whatever their outcome, since each catch swallows
				// its error. This releases the broadcast held by goAsync.
				pendingResult.finish();
			}
		}).start();
	}
}
