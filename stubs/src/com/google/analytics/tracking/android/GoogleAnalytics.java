// Stand-in for Google Analytics for Android (no registry serves it): the app only hands its
// trackers over; nothing is sent anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}

	public void setDefaultTracker(Tracker tracker) {
	}
}
