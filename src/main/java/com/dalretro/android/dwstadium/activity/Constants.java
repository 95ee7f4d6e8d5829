package com.dalretro.android.dwstadium.activity;

/**
 * All the Constants used in the application will be stored here
 */
public class Constants {
	
	/**
	 * Passed to GoogleAnalytics.getTracker when EnquiryActivity is created.
	 */
	public static final String TRACKING_ID="UA-00000000-0";
}
