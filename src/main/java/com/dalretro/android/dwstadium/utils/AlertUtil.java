package com.dalretro.android.dwstadium.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialogs of the forms.
 */
public class AlertUtil {

	/**
	 * Shows the message with an Ok button, as AppUtils.showAlertDialog does; with isGoBack true,
	 * Ok also goes back from the activity that context must then be.
	 */
	public static void showAlertDialog(final Context context, String message, final boolean isGoBack) {
		new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if (isGoBack) {
							((Activity) context).onBackPressed();
						}
					}
				}).create().show();
	}
}
