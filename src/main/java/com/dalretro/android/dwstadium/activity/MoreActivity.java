/*
 * Shows a menu of ten buttons, each of which opens a further screen or action. initView binds them
 * all to the activity as click listener. onClick maps the button id to an option constant, and
 * callButtonFunction starts the matching activity, passing that constant as the variable extra so
 * shared screens know which content to load. Messages skip that path and open PushActivity
 * directly. onCreate also gets an analytics tracker, and onStart and onStop report visibility to
 * EasyTracker.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.PushActivity;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.AppUtils;

import java.net.URLEncoder;

public class MoreActivity extends DwStatdiumBaseActivity {
	
	private Button twitterButton,facebookButton,newsButton,whatOnButton,partyNightsButton,suitesButton,celebrationButton,
	websitesButton,contactUsButton,messagesButton;

	private GoogleAnalytics mInstance;
	private Tracker mTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		// Get an Analytics tracker
        mInstance = GoogleAnalytics.getInstance(this);
        mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		initView();
	}
	/**
	 * Paired with activityStop, so each visible span is reported once.
	 */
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



	/**
	 * Overrides the header text hook with a fixed string.
	 */
	protected String getHeaderText() {
		return "location";
	}

	/**
	 * used to convert pdf url into web url
	 */

	protected String convertPdfUrlToWebUrl(String Url) {

		String pdfUrl = URLEncoder.encode(Url);
		// The Google Docs viewer with embedded=true renders the PDF as a web page, which lets
		// WebViewActivity show it.
		String webUrl = "http://docs.google.com/gview?embedded=true&url="
				+ pdfUrl;
		return webUrl;
	}
	
	public void initView() {
		
		// Each lookup must follow setContentView in onCreate. One missing id would give null and
		// fail at its setOnClickListener call.
		twitterButton=(Button)findViewById(R.id.Twitter);
		facebookButton=(Button)findViewById(R.id.facebook);
		whatOnButton=(Button)findViewById(R.id.what_on);
		newsButton=(Button)findViewById(R.id.news);
		partyNightsButton=(Button)findViewById(R.id.Party_Nights);
		celebrationButton=(Button)findViewById(R.id.celebration);
		suitesButton=(Button)findViewById(R.id.Suites);
		websitesButton=(Button)findViewById(R.id.Websites);
		contactUsButton=(Button)findViewById(R.id.contact_us);
		messagesButton=(Button)findViewById(R.id.messages);
		twitterButton.setOnClickListener(this);
		facebookButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		partyNightsButton.setOnClickListener(this);
		celebrationButton.setOnClickListener(this);
		suitesButton.setOnClickListener(this);
		websitesButton.setOnClickListener(this);
		contactUsButton.setOnClickListener(this);
		whatOnButton.setOnClickListener(this);
		messagesButton.setOnClickListener(this); 
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Each listed button maps to one option constant. The default branch covers contact_us and
		// any other id, and it opens the call and email dialog.
		case R.id.Twitter:
			callButtonFunction(IUIConstants.ID_TWITTER_OPTION);
			break;
		case R.id.facebook:
			callButtonFunction(IUIConstants.ID_FACEBOOK_OPTION);
			break;
		case R.id.what_on:
			callButtonFunction(IUIConstants.ID_WHATS_ON_OPTION);
			break;
		case R.id.news:
			callButtonFunction(IUIConstants.ID_NEWS_OPTION);
			break;
		case R.id.celebration:
			callButtonFunction(IUIConstants.ID_CELEBRATION_OPTION);
			break;
		case R.id.Suites:
			callButtonFunction(IUIConstants.ID_SUITES_OPTION);
			break;
		case R.id.Party_Nights:
			callButtonFunction(IUIConstants.ID_PARTY_NIGHTS_OPTION);
			break;
		case R.id.Websites:
			callButtonFunction(IUIConstants.ID_WEBSITE_OPTION);
			break;
		case R.id.messages:
			startMessages(PushActivity.class);
			break;	
		default:
			callButtonFunction(IUIConstants.ID_CONTACT_US_OPTION);
			break;
		}
	}
	
	protected void startMessages(Class<?> classObject) {
		// Uses the application context rather than this activity and adds no extras.
		Intent intent = new Intent(getApplicationContext(),
				classObject);
		startActivity(intent);
	}
	
	
	private void callButtonFunction(int variable) {
		// The checks are separate ifs, not else-if, so every block whose constant equals the
		// argument runs. The variable extra lets one target, such as MoreWhatNews, serve both news
		// and what's on.
		if(variable==IUIConstants.ID_TWITTER_OPTION){
			Intent intent = new Intent(this, MoreFacebookAndTwitterActivity.class);
			intent.putExtra("variable", IUIConstants.ID_TWITTER_OPTION);
			startActivity(intent);					
		}
		if(variable==IUIConstants.ID_FACEBOOK_OPTION){
			Intent intent = new Intent(this, MoreFacebookAndTwitterActivity.class);
			intent.putExtra("variable", IUIConstants.ID_FACEBOOK_OPTION);
			startActivity(intent);					
		}
		if(variable==IUIConstants.ID_WHATS_ON_OPTION){
			Intent intent = new Intent(this, MoreWhatNews.class);
			intent.putExtra("variable", IUIConstants.ID_WHATS_ON_OPTION);
			startActivity(intent);					
		}
		if(variable==IUIConstants.ID_NEWS_OPTION){
			Intent intent = new Intent(this, MoreWhatNews.class);
			intent.putExtra("variable", IUIConstants.ID_NEWS_OPTION);
			startActivity(intent);					
		}
		if(variable==IUIConstants.ID_PARTY_NIGHTS_OPTION){
			// The PDF address is wrapped by convertPdfUrlToWebUrl and shown in WebViewActivity
			// with a header and the progress-dialog flag set.
			String url = "http://client.company.example/CLIENT/APPDATA/PDF/Brochure20201203.pdf";
			url = convertPdfUrlToWebUrl(url);
			final Intent webviewIntent = new Intent(this,
					WebViewActivity.class);
			webviewIntent.putExtra("url", url);
			webviewIntent.putExtra("headerText", "Party Nights");
			webviewIntent.putExtra("showProgressDialog", true);
			startActivity(webviewIntent);
		}
		if(variable==IUIConstants.ID_SUITES_OPTION){
			Intent intent = new Intent(this, SuitesActivity.class);
			intent.putExtra("variable", IUIConstants.ID_SUITES_OPTION);
			startActivity(intent);					
			}
		if(variable==IUIConstants.ID_CELEBRATION_OPTION){
			Intent intent = new Intent(this, MorecelebrationActivity.class);
			intent.putExtra("variable", IUIConstants.ID_CELEBRATION_OPTION);
			startActivity(intent);					
			}
		if(variable==IUIConstants.ID_WEBSITE_OPTION){
			// The website option passes its URL directly, since it is already a web page.
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("variable", IUIConstants.ID_WEBSITE_OPTION);
			intent.putExtra("headerText", "WebSite");
			intent.putExtra("showProgressDialog", true);
			intent.putExtra("url","http://www.venue.example");
			startActivity(intent);					
		}
		if(variable==IUIConstants.ID_CONTACT_US_OPTION) {
			// Contact us opens a dialog through AppUtils instead of a new activity.
			AppUtils.showCallEmailDialog(this);
		}
		
	}
}
