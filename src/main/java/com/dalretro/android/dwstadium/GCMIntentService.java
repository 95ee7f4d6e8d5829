package com.dalretro.android.dwstadium;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Where the GCM client library hands the registrations and the messages: the id goes on to the
 * push server, and each message is kept for the Messages screen and, for a user who said Yes to
 * push messaging, notified.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	public GCMIntentService() {
		super(GCMObject.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		ServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		PushActivity.keepMessage(context, intent.getStringExtra("from"), message);
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pushNotify", false)) {
			PendingIntent messages = PendingIntent.getActivity(context, 0, new Intent(context, PushActivity.class), 0);
			Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle(context.getString(R.string.app_name)).setContentText(message)
					.setContentIntent(messages).setAutoCancel(true).getNotification();
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
		}
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(TAG, "GCM error: " + errorId);
	}
}
