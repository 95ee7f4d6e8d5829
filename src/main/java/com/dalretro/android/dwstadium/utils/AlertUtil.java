package com.dalretro.android.dwstadium.utils;

import android.content.Context;

/**
 * Alert dialogs of the forms.
 */
public class AlertUtil {

	/** AppUtils' alert: the message with an Ok button that, with isGoBack true, also goes back. */
	public static void showAlertDialog(Context context, String message, boolean isGoBack) {
		AppUtils.showAlertDialog(context, message, isGoBack);
	}
}
