/*
 * Each start command issues one offers query; the callback saves the answer and then stops the
 * service.
 */
package com.zenrarel.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valdedex.Publisher;

/**
 * Background check, started by the game when the offer wall is on: asks the offer server once
 * whether offers are available, keeps the answer in the "valdedex_offers" preference and stops.
 */
public class PollingService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Publisher.offersAvailableAsync(getApplicationContext(), new Publisher.PublisherListener() {
			public void isOffersAvailable(boolean isOffersAvailable) {
				Utils.saveBooleantoPref(getApplicationContext(), "valdedex_offers", isOffersAvailable);
				// The service keeps running until the answer arrives; if the callback never runs,
				// nothing here stops it.
				stopSelf();
			}
		});
		// If the process is killed before the answer, the system does not restart the service.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it works only through startService.
		return null;
	}
}
