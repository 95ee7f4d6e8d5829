/*
 * Enquiry form screen that checks user input and hands the collected details to a mail app.
 * onCreate binds the views, builds the three spinner adapters from string-array resources,
 * attaches them and registers listeners, in that order, because each step uses fields set by the
 * one before. The spinner listeners record the chosen position and text. The submit button runs
 * isValidate, which checks every field in one pass and fills both errorMessage and emailBody. If
 * any check fails, an alert lists all the problems; otherwise sendEmail opens a chooser for an
 * ACTION_SEND intent. Analytics are reported through EasyTracker in onStart and onStop.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.AlertUtil;
import com.dalretro.android.dwstadium.utils.ValidationUtils;

/**
 * This Activity is used to add the Data and send the information to emails.
 *
 */
public class EnquiryActivity extends DwStatdiumBaseActivity {

	private Spinner whereYouHeardSpinner;

	private Spinner typeOfEnquirySpinner;

	private Spinner salutionSpinner;

	private Button submit;

	private ArrayAdapter<CharSequence> salutionAdapter;

	private ArrayAdapter<CharSequence> whereYouHeardAdapter;

	private ArrayAdapter<CharSequence> typeOfEnquiryAdapter;

	private EditText telephoneEditText;

	private EditText mobileEditText;

	private EditText postCodeEditText;

	private EditText townEditText;

	private EditText nameEditText;

	private EditText companyEditText;

	private EditText jobTitleEditText;

	private EditText emailEditText;

	/**
	 * Holds the text of the last non-placeholder choice and is not cleared when the user returns
	 * to position 0, so the matching position field decides validity.
	 */
	private String spinnerWhereYouHeardString;

	private String spinnerTypeOfEnquiryString;

	/**
	 * Position 0 is the placeholder entry; validation treats 0 as "nothing chosen".
	 */
	private int salutionPosition;

	private int whereYOuHeardAboutPositon;

	private int typeOfEnquiryPosition;

	private String spinnerSalution;

	/**
	 * Rebuilt from scratch by each isValidate call and sent only after validation passes.
	 */
	private String emailBody = "";

	/**
	 * Newline-separated list of every failed check, shown as a single alert.
	 */
	private String errorMessage;
	
	private GoogleAnalytics mInstance;
	private Tracker mTracker;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.enquiry_form);
		// Fetches the Analytics tracker for the id held in Constants.
		mInstance=GoogleAnalytics.getInstance(EnquiryActivity.this);
		mTracker = mInstance.getTracker(Constants.TRACKING_ID);
		// Must run first: the adapter, spinner and listener steps that follow all use the view
		// fields it assigns.
		initView();
		// initialize the adapter on spinner
		initilizeAdapter();

		// set the adapter on spinner;
		setAdapterOnSpinner();

		// set all listneres
		setAllListeners();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // Report the activity start to Analytics
	    EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * This method is used to set all listeners on Ui elements.
	 */
	private void setAllListeners() {

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// isValidate also rebuilds emailBody, so it must run before sendEmail or an old
				// body would be sent.
				if (!isValidate()) {

					AlertUtil.showAlertDialog(EnquiryActivity.this,
							errorMessage, false);

				}

				else {

					sendEmail();

				}

			}
		});

		typeOfEnquirySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// Going back to position 0, the placeholder, clears the saved position, so validation
				// asks for a choice again.
				if (typeOfEnquirySpinner.getSelectedItemPosition() > 0) {

					spinnerTypeOfEnquiryString = (String) typeOfEnquirySpinner
							.getSelectedItem();

					typeOfEnquiryPosition = typeOfEnquirySpinner
							.getSelectedItemPosition();
				} else {
					typeOfEnquiryPosition = 0;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		whereYouHeardSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int position, long id) {
						if (whereYouHeardSpinner.getSelectedItemPosition() > 0) {
							spinnerWhereYouHeardString = (String) whereYouHeardSpinner
									.getSelectedItem();

							whereYOuHeardAboutPositon = whereYouHeardSpinner
									.getSelectedItemPosition();

						} else {
							whereYOuHeardAboutPositon = 0;
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		salutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				// Same placeholder rule as the other spinners: only positions above 0 store a
				// salutation.
				if (salutionSpinner.getSelectedItemPosition() > 0) {

					spinnerSalution = (String) salutionSpinner
							.getSelectedItem();

					salutionPosition = salutionSpinner.getSelectedItemPosition();

				} else {
					salutionPosition = 0;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * This method is used to initialize the ui elememts.
	 */
	private void initView() {

		whereYouHeardSpinner = (Spinner) findViewById(R.id.SpinnerWhereHeardAboutUs);

		salutionSpinner = (Spinner) findViewById(R.id.SalutionSpinner);

		typeOfEnquirySpinner = (Spinner) findViewById(R.id.TypeOfEnquiry);

		submit = (Button) findViewById(R.id.SubmitButton);

		nameEditText = (EditText) findViewById(R.id.NameEditText);

		companyEditText = (EditText) findViewById(R.id.CompanyTextItem);

		jobTitleEditText = (EditText) findViewById(R.id.JobTitleText);

		townEditText = (EditText) findViewById(R.id.TownSelectionText);

		postCodeEditText = (EditText) findViewById(R.id.PostCodeText);

		telephoneEditText = (EditText) findViewById(R.id.TelephoneText);

		mobileEditText = (EditText) findViewById(R.id.MobileText);

		emailEditText = (EditText) findViewById(R.id.EmailAddressText);

	}

	protected String getHeaderText() {
		return "location";
	}

	/**
	 * This method is used to initialize the adapter.
	 */
	private void initilizeAdapter() {

		// Position 0 of each array acts as the placeholder, since every listener treats 0 as no
		// selection.
		salutionAdapter = ArrayAdapter.createFromResource(this,
				R.array.salution, android.R.layout.simple_spinner_item);

		whereYouHeardAdapter = ArrayAdapter
				.createFromResource(
						this,
						R.array.spinner_items_where_you_heard_about_us,
						android.R.layout.simple_spinner_item);

		typeOfEnquiryAdapter = ArrayAdapter.createFromResource(this,
				R.array.type_of_Enquiry, android.R.layout.simple_spinner_item);


		salutionAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		whereYouHeardAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		typeOfEnquiryAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/**
	 * This method is used to set adapter on spinners.
	 */
	private void setAdapterOnSpinner() {

		salutionSpinner.setAdapter(salutionAdapter);

		typeOfEnquirySpinner.setAdapter(typeOfEnquiryAdapter);

		whereYouHeardSpinner.setAdapter(whereYouHeardAdapter);

		

	}

	/**
	 * This method is used to send the email to provided email id.
	 */

	private void sendEmail() {

		
		// Passes a null image, so the intent stays text/plain with no attachment.
		startEmailActivity(EnquiryActivity.this,
				"info@enquiries.example", "Enquiry", emailBody,null);

	}

	/**
	 * Null recipient, subject or body values are omitted from the intent. The recipient goes in as
	 * a one-element array because EXTRA_EMAIL takes a String array. createChooser makes the user
	 * pick the mail app instead of relying on a default.
	 */
	public void startEmailActivity(Context context, String emailId,
			String emailSubject, String emailBody,Uri imagePath) {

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
		
		if(imagePath != null)
		{	
			// Replaces the earlier text/plain type, so the chooser offers apps that accept a JPEG
			// stream.
			emailIntent.setType("image/jpeg");
			emailIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
		}
		

		context.startActivity(Intent.createChooser(emailIntent, "Send Mail"));
	}

	/**
	 * This method is used to validate the data entered by user in data fields
	 * if entered data is valid it will return true other wise return false. This method also create the message body 
	 * which will be sent to provided email Id.
	 * 
	 * @return
	 */
	private boolean isValidate() {

		// Both are reset so repeated submits do not pile up messages or duplicate body lines.
		errorMessage = "";

		emailBody = "";

		// The salutation check only adds an error; the salutation text itself is written into the
		// NAME line.
		if (salutionPosition == 0) {

			errorMessage += "Please choose a valid salutation\n";
		}

		// The name must pass isValidName once trimmed, and it must be non-empty after trimming.
		// For example, "   " has length 3 but trims to "", so it is rejected.
		if ((ValidationUtils.isValidName(nameEditText.getText().toString()
				.trim()) && nameEditText.getText().toString().length() > 0)
				&& !(nameEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			// The salutation is joined directly to the name, so "Mr" and "Smith" give "NAME:
			// MrSmith".
			emailBody = emailBody + "NAME: " + spinnerSalution
					+ nameEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a valid name.\n";

		}

		// Company, job title and town only need to be non-blank; no format rule is applied.
		if (companyEditText.getText().toString().length() > 0
				&& !(companyEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "COMPANY NAME: "
					+ companyEditText.getText().toString().trim() + "\n";
		}

		else {

			errorMessage += "Please enter a vaild company name.\n";
		}

		if (jobTitleEditText.getText().toString().length() > 0
				&& !(jobTitleEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "JOB TITLE: "
					+ jobTitleEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a vaild job title\n";

		}

		if (townEditText.getText().toString().length() > 0
				&& !(townEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "TOWN/CITY: "
					+ townEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a valid town/city\n";

		}

		// Telephone and mobile are both required and are checked with the same isValidPhoneNumber
		// rule on the trimmed text.
		if ((ValidationUtils.isValidPhoneNumber(telephoneEditText.getText()
				.toString().trim()))
				&& !(telephoneEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "TELEPHONE NUMBER: "
					+ telephoneEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a valid telephone number.\n";

		}

		if ((ValidationUtils.isValidPhoneNumber(mobileEditText.getText()
				.toString().trim()))
				&& !(mobileEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "MOBILE NUMBER: "
					+ mobileEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a valid mobile number.\n";

		}

		if ((ValidationUtils.isEmailAddressValid(emailEditText.getText()
				.toString().trim()))
				&& !(emailEditText.getText().toString().trim()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "Email address: "
					+ emailEditText.getText().toString().trim() + "\n";
		}

		else {

			errorMessage += "Please enter a valid email address.\n";
		}

		// The format is checked on the trimmed text, while the emptiness test uses the raw text.
		if ((ValidationUtils.isValidPostcode(postCodeEditText.getText()
				.toString().trim()))
				&& !(postCodeEditText.getText().toString()
						.equalsIgnoreCase(""))) {

			emailBody = emailBody + "Postcode: "
					+ postCodeEditText.getText().toString().trim() + "\n";

		}

		else {

			errorMessage += "Please enter a valid postcode.\n";

		}

		// Spinner checks read the positions saved by the listeners rather than asking the spinners
		// directly.
		if (whereYOuHeardAboutPositon != 0) {

			emailBody = emailBody + "Where you heard about us:"
					+ spinnerWhereYouHeardString + "\n";

		}

		else {

			errorMessage += "Please choose where you heard about us\n";
		}

		if (typeOfEnquiryPosition != 0) {

			// Last body line, so no trailing newline is added.
			emailBody = emailBody + "Type OF Enquiry:"
					+ spinnerTypeOfEnquiryString;

		}

		else {

			errorMessage += "Please choose type of enquiry\n";
		}

		// Every check has already run, so a false return shows all failures together; true means
		// no check added a message.
		return errorMessage.equalsIgnoreCase("") || errorMessage == null;
	}
}
