/*
 * Derives the device's lowercase country code from its last known position, or returns an empty
 * string.
 */
package com.zenrarel.library.adlibrary_dev;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

	/**
	 * Prefers the GPS fix over the network one. With neither fix, or with a coordinate of exactly
	 * 0, no geocoding happens and "" is returned. The Geocoder asks for one address, so a country
	 * of "US" gives "us". Any exception, such as a missing location permission, a geocoder I/O
	 * error or get(0) on an empty list, also yields "".
	 */
	public static String getLocation(Context context) {

		String emp = "";
		try {

			LocationManager lmnger = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location locGps = lmnger
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Location locNet = lmnger
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			double latitude = 0;
			double longitude = 0;

			if (locGps != null) {
				latitude = locGps.getLatitude();
				longitude = locGps.getLongitude();
			} else if (locNet != null) {
				latitude = locNet.getLatitude();
				longitude = locNet.getLongitude();
			}

			if (latitude != 0 && longitude != 0) {

				Geocoder gc = new Geocoder(context, Locale.getDefault());
				List<Address> addrlst = gc.getFromLocation(latitude, longitude,
						1);
				if (addrlst != null) {
					Address address = addrlst.get(0);
					if (address != null) {
						emp = address.getCountryCode() == null ? "" : address
								.getCountryCode().toLowerCase();
					}
				}
			}

		} catch (Exception e) {

		}
		return emp;

	}

}
