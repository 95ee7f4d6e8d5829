package com.dalretro.android.dwstadium.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

import java.util.ArrayList;

/**
 * This class contains common or general Utility methods to be used
 * by all other classes in this package
 *
 */
public class AppUtils {

	

	/** The call dialog. */
	private static Dialog callDialog;

	/** The is show call dialog visible. */
	public static boolean isShowCallDialogVisible = false;

	/** The call confirmation dialog. */
	private static Dialog callConfirmationDialog;

	/** The is show call assurance dialog visible. */
	public static boolean isShowCallAssuranceDialogVisible = false;	
	
	/**
	 * Method to initiate an email using the intent rather than coding it
	 * in the form of a dialog.
	 *
	 * @param context the context
	 * @param emailId the email id
	 * @param emailSubject the email subject
	 * @param emailBody the email body
	 */
	public static void startEmailActivity(Context context, String emailId,String emailSubject, String emailBody) {
		// Null arguments are simply left out of the intent; the chooser makes the user pick a mail
		// app every time.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		if (emailId != null)
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailId });
		if (emailSubject != null)
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		if (emailBody != null)
			emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
		context.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
	}
	
	/**
	 * Start call activity.
	 *
	 * @param context the context
	 * @param phoneNumber the phone number
	 */
	public static void startCallActivity(Context context,String phoneNumber){
		// ACTION_CALL dials straight away without the dialer's confirmation and needs the
		// CALL_PHONE permission. phoneNumber must not be null, and only outer spaces are trimmed,
		// so "01000 000000" becomes "tel:01000 000000".
		Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber.trim()));
        context.startActivity(callIntent);
	}
	
	/**
	 * Redirect to browser with url parameter.
	 * @param context the context
	 * @param url the url
	 */
	public static void redirectToBrowser(Context context,String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(browserIntent);
	}
	
	/**
	 * Method to show the email and call dialog
	 *
	 * @param context the context
	 */
	public static void showCallEmailDialog(final Context context) {
		// Only one call dialog is tracked; a second call replaces the static reference and leaves
		// the earlier dialog unreachable from checkDialogVisiblity. The static field also keeps
		// this context alive until it is replaced or cleared.
		callDialog = new Dialog(context);
		callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callDialog.getWindow().setGravity(Gravity.CENTER);
		callDialog.setContentView(R.layout.custom_call_email_dialog);
		callDialog.show();
		// This flag is what lets checkDialogVisiblity find and dismiss the dialog, so set it
		// whenever the dialog is shown.
		isShowCallDialogVisible = true;
		Button callButton = (Button) callDialog
				.findViewById(R.id.call_button);
		Button emailButton = (Button) callDialog.findViewById(R.id.email_button);

		callButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The confirmation dialog opens before this one closes, so both flags are briefly
				// true.
				showCallConfirmationDialog(context, "01000 000000");
				callDialog.dismiss();
				isShowCallDialogVisible = false;
			}
		});

		emailButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// The body is null, so no EXTRA_TEXT is added.
				AppUtils.startEmailActivity(context,
						"info@venue.example", "Android App Contact",
						null);
				isShowCallDialogVisible = false;
				callDialog.dismiss();
			}
		});
	}


	/**
	 * Shows a dialog asking to confirm a call to the given number
	 *
	 * @param context the context
	 * @param phoneNumber the phone number
	 */
	public static void showCallConfirmationDialog(final Context context,
			final String phoneNumber) {
		// Replaces any earlier confirmation dialog reference; only the latest one can be dismissed
		// by checkDialogVisiblity.
		callConfirmationDialog = new Dialog(context);
		callConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
		callConfirmationDialog
				.setContentView(R.layout.custom_call_cancel_button_dialog);
		TextView numberTextView = (TextView)callConfirmationDialog.findViewById(R.id.custom_call_cancel_dialog_number_textview);
		numberTextView.setText("Call "+phoneNumber);
		Button yesButton = (Button) callConfirmationDialog
				.findViewById(R.id.custom_call_cancel_dialog_yes_button);
		Button noButton = (Button) callConfirmationDialog
				.findViewById(R.id.custom_call_cancel_dialog_no_button);

		// The flag is raised before show() and cleared by both buttons, keeping it in step with
		// what the user can see.
		isShowCallAssuranceDialogVisible = true;
		callConfirmationDialog.show();

		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppUtils.startCallActivity(context,phoneNumber);
				isShowCallAssuranceDialogVisible = false;
				callConfirmationDialog.dismiss();
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				isShowCallAssuranceDialogVisible = false;
				callConfirmationDialog.dismiss();
			}
		});
	}
	
	/**
	 * Method to check for the visibility of the dialogs
	 * and dismiss any that are showing
	 */
	public static void checkDialogVisiblity() {
		// Each flag is cleared even if its dialog is already gone; the reference is nulled only
		// when it was still showing.
		if (isShowCallAssuranceDialogVisible) {
			isShowCallAssuranceDialogVisible = false;
			if (callConfirmationDialog != null
					&& callConfirmationDialog.isShowing()) {
				callConfirmationDialog.dismiss();
				callConfirmationDialog = null;
			}
		}

		if (isShowCallDialogVisible) {
			isShowCallDialogVisible = false;
			if (callDialog != null && callDialog.isShowing()) {
				callDialog.dismiss();
				callDialog = null;
			}
		}
	}
	
	
	/**
	 * Checks if is email address valid and returns true if email address is valid else false
	 *
	 * @param email the email
	 * @return true, if is email address valid
	 */
	public static boolean isEmailAddressValid(String email){
		 String regex ="^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
				   +"[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*"
				   +"(\\.[A-Za-z]{2,})$";		
		// matches() requires the whole string to fit; a null email throws NullPointerException.
		return email.matches(regex);
	}
	
	/**
	 * This method displays an alert dialog with the given message.
	 *
	 * @param context the context
	 * @param message the message
	 */
	public static void showAlertDialog(Context context,String message) {
		showAlertDialog(context, message, false);
	}

	/**
	 * Displays an alert dialog with the given message; with isGoBack true, Ok also goes back from
	 * the activity that context must then be.
	 */
	public static void showAlertDialog(final Context context,String message, final boolean isGoBack) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// Not cancelable, so only the Ok button closes it.
		builder.setMessage(message).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if (isGoBack) {
							((Activity) context).onBackPressed();
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}
	
	
	
	
	/**
	 * Returns the header, a blank line, then one error per line; an empty list gives the header
	 * alone, and a null list throws NullPointerException.
	 */
	public static String getErrorsStringFromErrorsList(ArrayList<String> errorList) {
		StringBuilder errorMessage = new StringBuilder();
		errorMessage.append("Sample Restaurant\n\n");
			for (String errors : errorList) {
				errorMessage.append(errors+"\n");
			}

			return errorMessage.toString();
	}

	


}
