/*
 * Signals that the server did not answer in time. The exception holds no state, and toString
 * returns a fixed message. The static showErrorDialog shows a "Server not responding" alert and
 * logs it to standard output.
 */
package com.dalretro.android.dwstadium.exceptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class TimeOutException extends Exception {

	private static final long serialVersionUID = 506123123535297394L;

	public TimeOutException() {
	}

	@Override
	public String toString() {

		return "Timeout Error: - Unable to fetch data";
	}

	/**
	 * With isGoBack true, the context must be an Activity: tapping OK casts it and calls
	 * onBackPressed. Otherwise OK only closes the dialog.
	 */
	public static void showErrorDialog(final Context context,
			final boolean isGoBack) {
		String alertMessage = "Server not responding. Please try again";
		System.out.println("showErrorDialog:" + alertMessage);

		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		System.out.println("Alert Dialog:" + alertDialog);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setTitle("Time Out Error");
		alertDialog.setMessage(alertMessage);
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
