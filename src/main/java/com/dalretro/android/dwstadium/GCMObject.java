package com.dalretro.android.dwstadium;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

/**
 * Registers the device for push messages: with GCM when it has no registration id yet (the id
 * GCM hands back reaches GCMIntentService, which passes it to the venue's push server), else with
 * the push server when the server does not have it. A user who answered No to push messaging
 * (PREFERENCE isReg false) is not registered again.
 */
public class GCMObject {

	/** The venue's sender id at GCM. */
	static final String SENDER_ID = "000000000000";

	public GCMObject(final Context context) {
		if (!context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isReg", true)) {
			return;
		}
		final String regId = GCMRegistrar.getRegistrationId(context);
		if (regId.equals("")) {
			GCMRegistrar.register(context, SENDER_ID);
		} else if (!GCMRegistrar.isRegisteredOnServer(context)) {
			new Thread(new Runnable() {
				public void run() {
					ServerUtilities.register(context, regId);
				}
			}).start();
		}
	}
}
