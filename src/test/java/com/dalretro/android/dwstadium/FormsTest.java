/*
 * Drives the enquiry and table-booking activities under Robolectric by typing into their
 * EditTexts, choosing Spinner positions and clicking buttons. Each test then reads back either the
 * message of the latest alert dialog or the e-mail intent that Screens.email takes from the
 * started chooser. The booking tests work the form's date and time picker dialogs through
 * pickDateAndTime. They build the target moment with tomorrowAt, so it lies in the future whatever
 * day the tests run. bookingErrors turns one submit into null when an activity was started, or
 * into the alert text otherwise, so the window test can check each boundary minute in one line.
 * The last test calls the ValidationUtils field checks directly.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalretro.android.dwstadium.activity.EnquiryActivity;
import com.dalretro.android.dwstadium.activity.RigalettosBookATableForm;
import com.dalretro.android.dwstadium.utils.ValidationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The enquiry and table booking forms: their rules, the alert that lists what is wrong, the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	/**
	 * Sets the text directly rather than simulating key presses; the id must name an EditText in
	 * that activity, or the cast fails.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void choose(Activity activity, int id, int position) {
		((Spinner) activity.findViewById(id)).setSelection(position);
		// A Spinner can report a new selection to its listener through a message posted to the
		// main looper, so the looper is idled to let the activity see the choice before the next
		// step.
		shadowOf(activity.getMainLooper()).idle();
	}

	private static String alertMessage() {
		// Reads whichever AlertDialog Robolectric recorded last, so callers use it only after a
		// submit that is expected to raise an alert.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void enquiryListsEveryMissingFieldInOneAlert() {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and respond to clicks.
		EnquiryActivity enquiry = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
		// Only the e-mail field gets text, and it is malformed, so every rule fails; the expected
		// text shows the alert gathers one newline-ended line per failed rule, in this fixed
		// order.
		type(enquiry, R.id.EmailAddressText, "not an address");
		enquiry.findViewById(R.id.SubmitButton).performClick();
		assertEquals("Please choose a valid salutation\nPlease enter a valid name.\nPlease enter a vaild company name.\n"
				+ "Please enter a vaild job title\nPlease enter a valid town/city\nPlease enter a valid telephone number.\n"
				+ "Please enter a valid mobile number.\nPlease enter a valid email address.\nPlease enter a valid postcode.\n"
				+ "Please choose where you heard about us\nPlease choose type of enquiry\n", alertMessage());
		// A failed validation starts nothing, so no e-mail chooser is queued.
		assertNull(shadowOf(enquiry).getNextStartedActivity());
	}

	@Test
	public void aCompleteEnquiryIsMailedToTheEnquiriesAddress() {
		EnquiryActivity enquiry = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
		// Position 1 shows in the body as Mr; the untouched position 0 is what produced the
		// salutation error in the test above.
		choose(enquiry, R.id.SalutionSpinner, 1);
		type(enquiry, R.id.NameEditText, "John Smith");
		type(enquiry, R.id.CompanyTextItem, "Acme Ltd");
		type(enquiry, R.id.JobTitleText, "Manager");
		type(enquiry, R.id.TownSelectionText, "Northfield");
		type(enquiry, R.id.PostCodeText, "NF1 2AB");
		type(enquiry, R.id.TelephoneText, "01632 960000");
		type(enquiry, R.id.MobileText, "07700 900123");
		type(enquiry, R.id.EmailAddressText, "john@acme.example");
		// Position 2 of this spinner shows in the body as Search engine, and position 1 of the
		// enquiry type as Wedding.
		choose(enquiry, R.id.SpinnerWhereHeardAboutUs, 2);
		choose(enquiry, R.id.TypeOfEnquiry, 1);
		enquiry.findViewById(R.id.SubmitButton).performClick();

		// Screens.email expects the next started activity to be an ACTION_CHOOSER and returns the
		// intent wrapped in its EXTRA_INTENT.
		Intent email = Screens.email(enquiry);
		assertEquals("info@enquiries.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Enquiry", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The expected body pins the label and order of each field: postcode comes after the
		// e-mail address although it was typed earlier, and the last line has no trailing newline.
		assertEquals("NAME: MrJohn Smith\nCOMPANY NAME: Acme Ltd\nJOB TITLE: Manager\nTOWN/CITY: Northfield\n"
				+ "TELEPHONE NUMBER: 01632 960000\nMOBILE NUMBER: 07700 900123\nEmail address: john@acme.example\n"
				+ "Postcode: NF1 2AB\nWhere you heard about us:Search engine\nType OF Enquiry:Wedding",
				email.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Picks the date and time in the form's two picker dialogs, as a user does. */
	private static void pickDateAndTime(RigalettosBookATableForm form, Calendar when) {
		// One click on the date/time field must leave both a date and a time picker among the
		// shown dialogs, or the calls below fail on null; the loop keeps the last of each type it
		// finds.
		form.findViewById(R.id.Rigalettos_Date_Time).performClick();
		DatePickerDialog date = null;
		TimePickerDialog time = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof DatePickerDialog) {
				date = (DatePickerDialog) dialog;
			} else if (dialog instanceof TimePickerDialog) {
				time = (TimePickerDialog) dialog;
			}
		}
		// Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the month is
		// passed unchanged.
		date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after each positive click runs anything the dialog posted, so the date is set
		// before the time picker is used.
		shadowOf(form.getMainLooper()).idle();
		time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(form.getMainLooper()).idle();
	}

	/**
	 * Fills the four text fields with valid values and selects the meal; the date and time stay
	 * empty for the caller to pick.
	 */
	private static RigalettosBookATableForm filledBookingForm(int mealButton) {
		RigalettosBookATableForm form = Robolectric.buildActivity(RigalettosBookATableForm.class).setup().get();
		type(form, R.id.Rigelettos_Name, "Ann Lee");
		type(form, R.id.Rigelettos_Telephone_Number, "01632 960123");
		type(form, R.id.Rigelettos_Email_Address, "ann@mail.example");
		type(form, R.id.Rigalettos_Number_Of_Guests, "4");
		form.findViewById(mealButton).performClick();
		return form;
	}

	/**
	 * Calendar.add rolls month and year over, so on the last day of a year this gives the first
	 * day of the next. Seconds keep their current value, which the pickers ignore.
	 */
	private static Calendar tomorrowAt(int hour, int minute) {
		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_MONTH, 1);
		when.set(Calendar.HOUR_OF_DAY, hour);
		when.set(Calendar.MINUTE, minute);
		return when;
	}

	@Test
	public void aDinnerBookingFromThePickersIsMailedToBookings() {
		RigalettosBookATableForm form = filledBookingForm(R.id.Dinner_Radio_Button);
		Calendar when = tomorrowAt(19, 5);
		pickDateAndTime(form, when);
		// The field text starts with a space, gives day-month-year with MONTH plus one, then the
		// time with minute 5 padded to 05; for example, day 5 of month index 2 gives " 5-3-<year>
		// 19:05".
		String picked = " " + when.get(Calendar.DAY_OF_MONTH) + "-" + (when.get(Calendar.MONTH) + 1) + "-" + when.get(Calendar.YEAR) + " 19:05";
		assertEquals(picked, ((EditText) form.findViewById(R.id.Rigalettos_Date_Time)).getText().toString());

		form.findViewById(R.id.Rigelettos_submit).performClick();
		Intent email = Screens.email(form);
		assertEquals("bookings@venue.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The booking body repeats the picked text without its leading space, and each line, the
		// last included, ends in a newline.
		assertEquals("Name: Ann Lee\nPhone number: 01632 960123\nEmail address: ann@mail.example\nNumber of Guests: 4\n"
				+ "Date and Time of booking: " + picked.trim() + "\n", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Submits the form for the meal at that time and returns the alert, or null when it mails. */
	private static String bookingErrors(int mealButton, Calendar when) {
		// Each call builds a new activity, so no entry or dialog carries over between the checks
		// below.
		RigalettosBookATableForm form = filledBookingForm(mealButton);
		pickDateAndTime(form, when);
		form.findViewById(R.id.Rigelettos_submit).performClick();
		Intent started = shadowOf(form).getNextStartedActivity();
		// A started activity means the form went on to mail; otherwise it raised an alert, whose
		// text is returned.
		return started == null ? alertMessage() : null;
	}

	@Test
	public void bookingsKeepToTheLunchAndDinnerWindowsAndTheFuture() {
		// Lunch accepts 12:00 and 13:59 and rejects 14:00 and 11:59; dinner accepts 18:00 and
		// 21:45 and rejects 21:46 and 17:59. The two error texts end differently, one with a space
		// and one with a newline and space.
		assertNull(bookingErrors(R.id.Lunch_Radio_Button, tomorrowAt(12, 0)));
		assertNull(bookingErrors(R.id.Lunch_Radio_Button, tomorrowAt(13, 59)));
		assertEquals("Choose a time between 12pm and 2pm ", bookingErrors(R.id.Lunch_Radio_Button, tomorrowAt(14, 0)));
		assertEquals("Choose a time between 12pm and 2pm ", bookingErrors(R.id.Lunch_Radio_Button, tomorrowAt(11, 59)));
		assertNull(bookingErrors(R.id.Dinner_Radio_Button, tomorrowAt(18, 0)));
		assertNull(bookingErrors(R.id.Dinner_Radio_Button, tomorrowAt(21, 45)));
		assertEquals("Choose a time between 6pm and 9:45pm\n ", bookingErrors(R.id.Dinner_Radio_Button, tomorrowAt(21, 46)));
		assertEquals("Choose a time between 6pm and 9:45pm\n ", bookingErrors(R.id.Dinner_Radio_Button, tomorrowAt(17, 59)));
		// Tomorrow at 19:00 minus two days is yesterday inside the dinner window, so only the
		// future-date rule fails.
		Calendar yesterday = tomorrowAt(19, 0);
		yesterday.add(Calendar.DAY_OF_MONTH, -2);
		assertEquals("Please enter a date in future.\n", bookingErrors(R.id.Dinner_Radio_Button, yesterday));
	}

	@Test
	public void aBookingWithNoFieldsListsEachProblem() {
		RigalettosBookATableForm form = Robolectric.buildActivity(RigalettosBookATableForm.class).setup().get();
		// With nothing filled in, the alert must open with the four text-field messages and close
		// with the date-and-time one; the lines in between are left unchecked.
		form.findViewById(R.id.Rigelettos_submit).performClick();
		String errors = alertMessage();
		assertTrue(errors.startsWith("Please enter a valid name.\nPlease enter a valid telephone number.\n"
				+ "Please enter a valid email address.\nPlease enter valid number of guest.\n"));
		assertTrue(errors.endsWith("Please enter date and time.\n"));
	}

	@Test
	public void fieldRules() {
		// Names take letters, spaces, apostrophes and hyphens, but not digits or an empty string.
		assertTrue(ValidationUtils.isValidName("Mary O'Neil-Smith"));
		assertFalse(ValidationUtils.isValidName("R2D2"));
		assertFalse(ValidationUtils.isValidName(""));
		// Phone numbers take spaces and a leading +, but not a hyphen or a five-digit number.
		assertTrue(ValidationUtils.isValidPhoneNumber("+44 7700 900123"));
		assertTrue(ValidationUtils.isValidPhoneNumber("01632960001"));
		assertFalse(ValidationUtils.isValidPhoneNumber("12345"));
		assertFalse(ValidationUtils.isValidPhoneNumber("01632-960001"));
		// Dots in the local part and hyphens in the domain pass; first@last, with no dot after the
		// @, fails.
		assertTrue(ValidationUtils.isEmailAddressValid("first.last@mail.example.co"));
		assertTrue(ValidationUtils.isEmailAddressValid("ann@my-venue.example"));
		assertFalse(ValidationUtils.isEmailAddressValid("first@last"));
		// Postcodes pass in lower case and without the space; an all-digit string fails.
		assertTrue(ValidationUtils.isValidPostcode("SW1A 1AA"));
		assertTrue(ValidationUtils.isValidPostcode("m11ae"));
		assertFalse(ValidationUtils.isValidPostcode("12345"));
	}
}
