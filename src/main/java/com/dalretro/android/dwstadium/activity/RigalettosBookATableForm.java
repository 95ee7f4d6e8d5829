/*
 * Shows a table-booking form for lunch or dinner, checks its fields and, when they pass, hands a
 * plain-text summary to whichever email app the user picks. Tapping the date-time field opens a
 * time picker and a date picker. The date listener only stores year, month and day, and the time
 * listener then writes all five values into calendar and refreshes the field text. On submit,
 * isValidate rebuilds errorMessage and emailBody from the current fields, and the click handler
 * either shows errorMessage in an alert or passes emailBody to startEmailActivity. Analytics
 * tracking starts and stops with the activity's visible lifetime.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.AlertUtil;
import com.dalretro.android.dwstadium.utils.ValidationUtils;

import java.util.Calendar;

public class RigalettosBookATableForm extends DwStatdiumBaseActivity {

	/**
	 * Static, so one message is shared by every instance of this form; isValidate clears it before
	 * each check and the submit handler reads it right after.
	 */
	private static String					errorMessage		= "";
	/**
	 * typeOfFoodInteger first holds the checked radio button id, then 0 for lunch, 1 for dinner or
	 * -1 once isValidate has run; mHour and mMinute are 24-hour values.
	 */
	private int								typeOfFoodInteger, mHour, mMinute;
	private Button							rigalettosSubmitButton;
	private EditText						rigelettosNameEditText, rigelettosTelephoneNumberEditText, rigelettosEmailAddressEditText,
			rigalettosNumberOfGuestsEditText, rigalettosTimeAndDateEditText;
	private RadioGroup						typeOfFoodRadioGroup;
	/**
	 * Booking moment compared against now in isValidate; it only takes the picked values when a
	 * time is set, so until then it keeps the moment the form was created.
	 */
	private Calendar						calendar			= Calendar.getInstance();
	/**
	 * Month is zero-based as in Calendar, so January is 0.
	 */
	private int								mYear, mMonth, mDay;
	private static final int				DATE_DIALOG_ID		= 0;
	private Tracker							mTracker;
	private GoogleAnalytics					mInstance;
	private String							emailBody;

	/**
	 * Stores the picked date only; nothing is shown or written to calendar until the time listener
	 * runs, so the date has to be stored before the time is set for both to take effect.
	 */
	private DatePickerDialog.OnDateSetListener	mDateSetListener	= new DatePickerDialog.OnDateSetListener() {

																		@Override
																		public void onDateSet(DatePicker view, int year, int monthOfYear,
																				int dayOfMonth) {
																			mYear = year;
																			mMonth = monthOfYear;
																			mDay = dayOfMonth;
																		}
																	};

	private TimePickerDialog.OnTimeSetListener	mTimeSetListener	= new TimePickerDialog.OnTimeSetListener() {
																		@Override
																		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
																			mHour = hourOfDay;
																			mMinute = minute;
																			// Uses the date stored by the date listener, or the
																			// current date from initView if none was picked;
																			// seconds and milliseconds stay as they were when
																			// calendar was created.
																			calendar.set(mYear, mMonth, mDay, mHour, mMinute);
																			setDateInEditText();
																		}
																	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rigelettos_book_a_table_form);
		// Obtain the shared Tracker instance.
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		initView();
		setListenerOnComponents();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	private void initView() {
		rigelettosNameEditText = (EditText) findViewById(R.id.Rigelettos_Name);
		rigelettosTelephoneNumberEditText = (EditText) findViewById(R.id.Rigelettos_Telephone_Number);
		rigelettosEmailAddressEditText = (EditText) findViewById(R.id.Rigelettos_Email_Address);
		rigalettosNumberOfGuestsEditText = (EditText) findViewById(R.id.Rigalettos_Number_Of_Guests);
		rigalettosSubmitButton = (Button) findViewById(R.id.Rigelettos_submit);
		rigalettosTimeAndDateEditText = (EditText) findViewById(R.id.Rigalettos_Date_Time);
		typeOfFoodRadioGroup = (RadioGroup) findViewById(R.id.Rigelettos_food_time);
		// Seeds both pickers with the current date and time so each dialog opens on now.
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		mHour = calendar.get(Calendar.HOUR_OF_DAY);
		mMinute = calendar.get(Calendar.MINUTE);
		typeOfFoodInteger = typeOfFoodRadioGroup.getCheckedRadioButtonId();

	}

	/**
	 * Maps the checked radio button to 0 for lunch or 1 for dinner; with nothing checked, or any
	 * other button checked, it returns -1.
	 */
	private int getSelectedTypeOfFood() {
		int typeOfFood = -1;
		switch (typeOfFoodRadioGroup.getCheckedRadioButtonId()) {
		case R.id.Lunch_Radio_Button:
			typeOfFood = 0;
			break;
		case R.id.Dinner_Radio_Button:
			typeOfFood = 1;
			break;
		}
		return typeOfFood;
	}

	/**
	 * Returns true only when no check appended an error; every check runs, so the alert lists all
	 * failed fields at once, and emailBody collects one line for each field that passed.
	 */
	private boolean isValidate() {
		errorMessage = "";
		emailBody = "";
		typeOfFoodInteger = getSelectedTypeOfFood();
		if (ValidationUtils.isValidName(rigelettosNameEditText.getText().toString().trim())
				&& (rigelettosNameEditText.getText().toString().length() > 0)
				&& rigelettosNameEditText.getText().toString().trim().equalsIgnoreCase("") == false) {
			emailBody += "Name: " + rigelettosNameEditText.getText().toString().trim() + "\n";
		}else{
			errorMessage+= "Please enter a valid name.\n";
		}
		if (ValidationUtils.isValidPhoneNumber(rigelettosTelephoneNumberEditText.getText().toString().trim())
				&& rigelettosTelephoneNumberEditText.getText().toString().trim().equalsIgnoreCase("") == false) {
			emailBody += "Phone number: " + rigelettosTelephoneNumberEditText.getText().toString().trim() + "\n";
		}else{
			errorMessage+= "Please enter a valid telephone number.\n";
		}
		if (ValidationUtils.isEmailAddressValid(rigelettosEmailAddressEditText.getText().toString().trim())
				&& rigelettosEmailAddressEditText.getText().toString().trim().equalsIgnoreCase("") == false) {
			emailBody += "Email address: " + rigelettosEmailAddressEditText.getText().toString().trim() + "\n";
		}else{
			errorMessage+= "Please enter a valid email address.\n";
		}
		if (rigalettosNumberOfGuestsEditText.getText().toString().trim().equalsIgnoreCase("") == false) {
			emailBody += "Number of Guests: " + rigalettosNumberOfGuestsEditText.getText().toString().trim() + "\n";
		}else{
			errorMessage+= "Please enter valid number of guest.\n";
		}
		// Any value other than 0, including -1 when no meal is chosen, is checked against the
		// dinner window.
		if (typeOfFoodInteger == 0) {
			// Hours 12 and 13 pass at any minute, so 13:59 is accepted and 14:00 is not.
			if (mHour >= 12 && mHour <= 13) {

			} else {
				errorMessage += "Choose a time between 12pm and 2pm ";
			}
		} else {
			// Dinner accepts 18:00 through 20:59 and 21:00 through 21:45; for example 21:50 fails
			// because mMinute is above 45.
			if ((mHour >= 18 && mHour <= 20) || (mHour == 21 && mMinute <= 45)) {
			} else {
				errorMessage += "Choose a time between 6pm and 9:45pm\n ";
			}
		}
		if (rigalettosTimeAndDateEditText.getText().toString().length() == 0) {
			errorMessage += "Please enter date and time.\n";
		} else {
			final Calendar calendar1 = Calendar.getInstance();
			// Must be strictly later than the current moment, so a booking for exactly now is
			// rejected.
			if (calendar.compareTo(calendar1) > 0) {
				emailBody += "Date and Time of booking: " + rigalettosTimeAndDateEditText.getText().toString().trim() + "\n";
			} else {
				errorMessage += "Please enter a date in future.\n";
			}
		}
		return errorMessage.equalsIgnoreCase("");
	}

	/**
	 * Builds a plain-text send intent and wraps it in a chooser so the user picks the mail app; a
	 * null address, subject or body is simply left out of the intent.
	 */
	public void startEmailActivity(Context context, String emailId, String emailSubject, String emailBody) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		if (emailId != null) {
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailId });
		}
		if (emailSubject != null) {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		}
		if (emailBody != null) {
			emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
		}
		context.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			break;
		case 1:
			dialog = new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
		}
		return dialog;
	}

	/**
	 * Zero-pads single-digit values to two characters, so 7 becomes "07" and 45 stays "45".
	 */
	private static String pad(int c) {
		return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
	}

	private void setDateInEditText() {
		if (typeOfFoodInteger == 0) {
			if (mHour >= 12 || mHour <= 13) {

			} else {
				errorMessage += "Choose a time between 12pm and 2pm ";
			}
		}
		// Formats as day-month-year hour:minute after a leading space; the month is shifted by one
		// for display, so mMonth 0 shows as 1, and 9 hours 5 minutes shows as 09:05.
		StringBuilder editTextDate = new StringBuilder(" ").append(mDay).append("-").append(mMonth + 1).append("-").append(mYear).append(" ")
				.append(pad(mHour)).append(":").append(pad(mMinute));
		rigalettosTimeAndDateEditText.setText("");
		rigalettosTimeAndDateEditText.setText(editTextDate);
	}

	private void setListenerOnComponents() {
		rigalettosSubmitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Validation must run first because it fills both errorMessage and emailBody,
				// which the two branches read.
				if (!isValidate()) {
					AlertUtil.showAlertDialog(RigalettosBookATableForm.this, errorMessage, false);
				} else {
					startEmailActivity(RigalettosBookATableForm.this, "bookings@venue.example", "Rigalettos Book a Table", emailBody);
				}

			}
		});
		rigalettosTimeAndDateEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The date dialog is shown on top of the time dialog, so the date is picked first.
				showDialog(1);
				showDialog(DATE_DIALOG_ID);
			}

		});
	}

}
