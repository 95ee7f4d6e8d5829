// Stand-in for Google's GCM client library (no registry serves it; Google's GCM service is not
// rebuilt). The registration id and the push server flag are kept in the app's preferences, as the
// library keeps them; register() gets its answer from no GCM service: it hands the app a new id
// at once, in the REGISTRATION broadcast that GCM would send.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String PREFERENCES = "com.google.android.gcm";

	public static void register(Context context, String... senderIds) {
		Intent registration = new Intent(ACTION_REGISTRATION);
		registration.setPackage(context.getPackageName());
		registration.putExtra("registration_id", "stub-" + UUID.randomUUID());
		context.sendBroadcast(registration);
	}

	public static String getRegistrationId(Context context) {
		return preferences(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString("regId", regId).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean("onServer", flag).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
