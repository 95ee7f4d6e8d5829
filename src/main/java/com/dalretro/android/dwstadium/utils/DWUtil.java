package com.dalretro.android.dwstadium.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

/**
 * This class is utility class for whole DWStadium application in which function are
 * reusable in all the activity so getting function from here is good and loose dependencies.
 *
 */
public class DWUtil {
	
	/** The call dialog. */
	private static Dialog callDialog;

	/** The is show call dialog visible. */
	public static boolean isShowCallDialogVisible = false;

	/** The call confirmation dialog. */
	private static Dialog callConfirmationDialog;

	/** The is show call assurance dialog visible. */
	public static boolean isShowCallAssuranceDialogVisible = false;
	/**
	 * Method to initiate an email using the intent rather than coding it in the
	 * form of a dialog.
	 *
	 * @param context the context
	 * @param emailId the email id
	 * @param emailSubject the email subject
	 * @param emailBody the email body
	 * @param emailAttachImageUri the email attach image uri
	 */
	public static void startEmailActivity(Context context, String emailId,
			String emailSubject, String emailBody,Uri emailAttachImageUri) {
		// Null text arguments are left out of the intent.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		if (emailId != null)
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailId });
		if (emailSubject != null)
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		if (emailBody != null)
			emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
		// An attachment switches the type to image/jpeg; the later setType call replaces the
		// earlier one, so only one type is ever sent.
		if(emailAttachImageUri != null){
			emailIntent.setType("image/jpeg");
			emailIntent.putExtra(Intent.EXTRA_STREAM,
					emailAttachImageUri);
		}
		context.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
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
	 * Start call activity.
	 *
	 * @param context the context
	 * @param phoneNumber the phone number
	 */
	public static void startCallActivity(Context context, String phoneNumber) {
		// ACTION_CALL starts the call without a dialer confirmation and needs CALL_PHONE;
		// phoneNumber must be non-null.
		Intent callIntent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + phoneNumber.trim()));
		context.startActivity(callIntent);
	}

	/**
	 * Shows a dialog asking to confirm a call to the given number
	 *
	 * @param context the context
	 * @param phoneNumber the phone number
	 */
	public static void showCallConfirmationDialog(final Context context,
			final String phoneNumber) {
		// Each call replaces the static reference, so only the most recent confirmation dialog can
		// be reached through it.
		callConfirmationDialog = new Dialog(context);
		callConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		callConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
		callConfirmationDialog
				.setContentView(R.layout.custom_call_cancel_button_dialog);
		TextView numberTextView = (TextView) callConfirmationDialog
				.findViewById(R.id.custom_call_cancel_dialog_number_textview);
		numberTextView.setText("Call " + phoneNumber);
		Button yesButton = (Button) callConfirmationDialog
				.findViewById(R.id.custom_call_cancel_dialog_yes_button);
		Button noButton = (Button) callConfirmationDialog
				.findViewById(R.id.custom_call_cancel_dialog_no_button);

		// Set before show() and cleared by both buttons so the flag tracks what is on screen.
		isShowCallAssuranceDialogVisible = true;
		callConfirmationDialog.show();

		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				DWUtil.startCallActivity(context, phoneNumber);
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
	
	

}
