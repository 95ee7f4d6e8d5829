/*
 * Shows a contact detail screen whose handlers open a call confirmation, an email composer or a
 * browser at fixed addresses through DWUtil. onCreate inflates the layout and gets a Google
 * Analytics tracker, while onStart and onStop report the screen's visible span to EasyTracker.
 * initView looks up six buttons and makes the activity their click listener.
 */
package com.dalretro.android.dwstadium.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.DWUtil;

public class InfoDetailActivity extends DwStatdiumBaseActivity {

	private Button callButton, emailButton, linkButton, twitterButton,facebookButton,linkedInButton;
	
	private GoogleAnalytics mInstance;
	private Tracker mTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_detail);
		// Get an Analytics tracker
        mInstance = GoogleAnalytics.getInstance(this);
        mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		setLayout();
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		 // Paired with activityStop in onStop, so the tracker records one visible session per
		 // start and stop.
		 EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		 EasyTracker.getInstance().activityStop(this);
	}
	
	private void setLayout() {
	}

	protected boolean isHeaderButtonsVisible() {
		return false;
	}

	protected String getHeaderText() {
		return null;
	}
	
	protected void initView() {
		// Each lookup must come after setContentView, since findViewById searches the inflated
		// layout and returns null before it exists.
		callButton = (Button) findViewById(R.id.activity_info_detail_call_button);
		emailButton = (Button) findViewById(R.id.activity_info_detail_email_button);
		linkButton = (Button) findViewById(R.id.activity_info_detail_link_button);
		twitterButton = (Button) findViewById(R.id.activity_info_detail_twitter_button);
		facebookButton = (Button) findViewById(R.id.activity_info_detail_facebook_button);
		linkedInButton = (Button) findViewById(R.id.activity_info_detail_linkedin_button);
		callButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		linkButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		linkedInButton.setOnClickListener(this);
}
	
	/**
	 * These handlers take a single View, the signature Android needs for click handlers named in
	 * layout XML.
	 */
	public void oncall(View v) {
		DWUtil.showCallConfirmationDialog(this, "00000000000");
	}
	
	public void onemail(View v) {
		// Only the recipient is given; the three null arguments leave the other email fields to
		// DWUtil.
		DWUtil.startEmailActivity(this, "info@company.example", null, null, null);
	}
	
	public void onweb(View v) {
		DWUtil.redirectToBrowser(this, "http://www.company.example");
	}
	
	public void ontwitter(View v) {
		DWUtil.redirectToBrowser(this, "http://twitter.com/#!/examplecompany");
	}
	
	public void onfacebook(View v) {
		DWUtil.redirectToBrowser(this, "http://www.facebook.com/pages/Example-Company/000000000000000");
	}
	
	public void onlinkedin(View v) {
		DWUtil.redirectToBrowser(this, "http://www.linkedin.com/company/example-company");
	}
}
