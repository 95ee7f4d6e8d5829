/*
 * Signals that server data could not be parsed. The exception holds no state, and toString returns
 * a fixed message. The static showErrorDialog tells the user with an alert and needs no thrown
 * instance.
 */
package com.dalretro.android.dwstadium.exceptions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class ParsingException extends Exception {

	
private static final long serialVersionUID = 6432063108838290272L;
	
	public ParsingException(){		
	}
	@Override
	public String toString() {
		
		return "Parsing Error: - Unable to parse data";
	}
	/**
	 * With isGoBack true, the context must be an Activity, because the OK handler casts it to call
	 * onBackPressed.
	 */
	public static void showErrorDialog(final Context context,final boolean isGoBack) {
		String alertMessage="Improper message from server.Please try again";
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setTitle("Data Error");
		alertDialog.setMessage(alertMessage);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {				
					if(isGoBack){
                       ((Activity)context).onBackPressed();
                       }
				}
			});
		alertDialog.show();

	
	}
	
	

}
