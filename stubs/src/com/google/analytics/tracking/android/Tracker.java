// Stand-in for Google Analytics for Android (no registry serves it): a tracker for one tracking id.
package com.google.analytics.tracking.android;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}
}
