// Stand-in for Google Analytics for Android (no registry serves it): a tracker, which the app
// only holds.
package com.google.analytics.tracking.android;

public class Tracker {
}
