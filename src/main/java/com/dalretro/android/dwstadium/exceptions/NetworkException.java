/*
 * A checked exception that marks a failed server request, plus a static helper that shows a
 * network error alert; the alert's OK button closes it and, when asked to, also goes back from the
 * screen that showed it.
 */
package com.dalretro.android.dwstadium.exceptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Thrown when a request cannot reach the server or its answer cannot be read.
 */
public class NetworkException extends Exception {

	private static final long serialVersionUID = 4271620419262458392L;

	public NetworkException() {
	}

	@Override
	public String toString() {

		return "Network Error: - Unable to connect to server";
	}

	/**
	 * With isGoBack true, context must be an Activity, since the OK click casts it to call
	 * onBackPressed.
	 */
	public static void showErrorDialog(final Context context,
			final boolean isGoBack) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setTitle("Network Error");
		alertDialog.setMessage("Unable to connect to server. Please check your network connection and try again");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (isGoBack) {
					((Activity) context).onBackPressed();
				}
			}
		});
		alertDialog.show();

	}

}
