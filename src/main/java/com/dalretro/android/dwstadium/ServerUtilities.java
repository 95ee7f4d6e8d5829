package com.dalretro.android.dwstadium;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers and unregisters the device's GCM id with the venue's push server, which sends the
 * push messages through GCM. Both block on the network: call them off the UI thread.
 */
public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	static final String SERVER_URL = "http://client.example/VENUE/APPDATA/PUSH/";

	public static boolean register(Context context, String regId) {
		boolean registered = post(SERVER_URL + "register.php", regId);
		GCMRegistrar.setRegisteredOnServer(context, registered);
		return registered;
	}

	public static void unregister(Context context, String regId) {
		if (post(SERVER_URL + "unregister.php", regId)) {
			GCMRegistrar.setRegisteredOnServer(context, false);
		}
	}

	/** POSTs regId as a form field; true when the server answers 200. */
	private static boolean post(String endpoint, String regId) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			connection.disconnect();
			return status == 200;
		} catch (IOException e) {
			Log.e(TAG, "Push server not reached: " + endpoint, e);
			return false;
		}
	}
}
