/*
 * Keeps received push messages as one JSON array string in the "PUSH" preferences and lists them
 * on screen. keepMessage builds a new array with the new message first, copies the stored ones
 * after it and writes the whole string back. onResume rebuilds the rows from that string each time
 * the screen comes to the front, so messages kept while it was hidden show on return. keepMessage
 * is synchronized on the class, so two arrivals at once cannot both read the old array and drop
 * one.
 */
package com.dalretro.android.dwstadium;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Messages screen: the push messages that have arrived, newest first.
 */
public class PushActivity extends Activity {

	private static final String PREFERENCES = "PUSH";
	private static final String MESSAGES = "messages";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout holder = (LinearLayout) findViewById(R.id.push_holder);
		// onResume runs on every return to the screen, so without clearing, each visit would add a
		// second copy of every row.
		holder.removeAllViews();
		JSONArray messages = readMessages(this);
		// Index 0 is the newest message, because keepMessage always puts the new one in front.
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.optJSONObject(i);
			// Passing holder with attachToRoot false gives the row the holder's layout params; the
			// row is added by hand below.
			View row = getLayoutInflater().inflate(R.layout.push_item, holder, false);
			((TextView) row.findViewById(R.id.from)).setText(message.optString("from"));
			((TextView) row.findViewById(R.id.push_message)).setText(message.optString("message"));
			holder.addView(row);
		}
	}

	/** Keeps a message that has arrived, in front of the earlier ones. */
	static synchronized void keepMessage(Context context, String from, String message) {
		// The new message goes in first and the stored ones are appended after it: stored [A, B]
		// plus C becomes [C, A, B].
		JSONArray messages = new JSONArray();
		try {
			messages.put(new JSONObject().put("from", from).put("message", message));
			JSONArray earlier = readMessages(context);
			for (int i = 0; i < earlier.length(); i++) {
				messages.put(earlier.get(i));
			}
		} catch (JSONException e) {
			// Rethrown unchecked, so callers such as the GCM service need no handler of their own.
			throw new IllegalStateException(e);
		}
		// commit writes synchronously, so a read that follows sees the new list.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(MESSAGES, messages.toString()).commit();
	}

	private static JSONArray readMessages(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		try {
			// The "[]" default gives an empty list before any message is kept, and unparsable
			// stored text also falls back to an empty array.
			return new JSONArray(preferences.getString(MESSAGES, "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}
