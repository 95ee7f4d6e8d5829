/*
 * Shows a wedding description fetched from a fixed feed URL, with two buttons. One opens a PDF
 * brochure in WebViewActivity through a Google Docs viewer URL; the other starts
 * RigalettosActivityRssFeed. onCreate starts DownloadRssFeedAsynchTask. Its background step calls
 * getRssFeed, which fills the shared fields arraylist and rssFeed, and then onPostExecute closes
 * the progress dialog and calls updateUi on the UI thread to read rssFeed.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.activity.httphelper.helperclass;
import com.dalretro.android.dwstadium.bl.RssFeedXmlParser;
import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

public class WeddingActivity extends DwStatdiumBaseActivity {

	private TextView descrptionTextView;
	Button viewWeddingBrochureButton;
	Button whatOurCustomerSayButton;
	ProgressDialog progressDialog;
	ArrayList<RssFeed> arraylist = null;
	RssFeed rssFeed;
	String header;
	String url = null;
	private GoogleAnalytics mInstance;
	private Tracker mTracker;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wedding);
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		initViewControls();
		DownloadRssFeedAsynchTask obj = new DownloadRssFeedAsynchTask();
		obj.execute();
		eventsOnButton();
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

	@Override
	protected void onDestroy() {
		// Destroyed mid-download, as on rotation: the dialog closes with the screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	private void getRssFeed() {
		url = "http://client.appstudio.example/DWSTADIUM/APPDATA/WEDDINGS/weddings.php";
		InputStream inputstream = helperclass.sendHttpGetRequest(url);
		try {
			arraylist = RssFeedXmlParser.parseRssFeed(inputstream);
			// Only the first parsed item is used. An empty or null list leaves rssFeed null, and
			// then updateUi changes nothing.
			if (arraylist != null && arraylist.size() > 0){
				rssFeed = arraylist.get(0);
			}
		} catch (ParsingException e) 
		{
			// A parse failure is only printed, so rssFeed stays null and the description keeps its
			// layout text.
			e.printStackTrace();
		}
	}

	private void updateUi() {
		// Text is set only for a non-null, non-empty description; otherwise the layout default
		// stays visible.
		if (rssFeed != null) {
			System.out.println(rssFeed.getDescription());
			if (rssFeed.getDescription() != null && !(rssFeed.getDescription().toString().equalsIgnoreCase("")))
			descrptionTextView.setText(rssFeed.getDescription());
		}
	}
	private void initViewControls() {
		descrptionTextView = (TextView) findViewById(R.id.WeddingDescription);
		viewWeddingBrochureButton = (Button) findViewById(R.id.ViewWeddingBrochure);
		whatOurCustomerSayButton = (Button) findViewById(R.id.WhatOurCustomerSay);
	}

	public class DownloadRssFeedAsynchTask extends AsyncTask<Void, Void, ArrayList<RssFeed>> {

		@Override
		protected void onPreExecute() {
			// Kept in the field so that both onPostExecute and onDestroy can dismiss it.
			progressDialog = ProgressDialog.show(WeddingActivity.this, "","Loading...", false);
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			getRssFeed();
			// Returns the shared field. onPostExecute ignores this result and reads rssFeed
			// directly.
			return arraylist;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			if (progressDialog != null)
				progressDialog.dismiss();
			updateUi();
		}
	}
	private void eventsOnButton() {

		viewWeddingBrochureButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String headerText="Brochure";
				String pdfUrl="http://client.appstudio.example/DWSTADIUM/APPDATA/PDF/Wedding_Brochure.pdf";
				String webUrl =convertPdfUrlToWebUrl(pdfUrl);
				startWeddingWebViewActivity(webUrl,headerText,true);
			}
		});
		whatOurCustomerSayButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(WeddingActivity.this,RigalettosActivityRssFeed.class);
				startActivity(intent);
			}

		});
	}
	protected String convertPdfUrlToWebUrl(String Url) {
		String pdfUrl = URLEncoder.encode(Url);
		String webUrl = "http://docs.google.com/gview?embedded=true&url=" + pdfUrl;
		return webUrl;
	}
	/**
	 * Starts the WebViewActivity, opens the url provided to the WebView.
	 * 
	 * @param webUrl
	 *            , the url to loaded in WebView
	 * @param headerText
	 *            , the text to display in Header row
	 * @param showProgressDialog
	 *            , shows or hides the ProgressDialog on loading url in
	 *            WebViewActivity.
	 */
	protected void startWeddingWebViewActivity(String webUrl,			String headerText, boolean showProgressDialog) {
		try {
			// A null or empty URL skips the launch silently, with no message to the user.
			if (isValidString(webUrl)) {
				Intent webviewIntent = new Intent(this,					WebViewActivity.class);
				webviewIntent.putExtra("url", webUrl);
				webviewIntent.putExtra("headerText", headerText);
				webviewIntent.putExtra("showProgressDialog",showProgressDialog);
				startActivity(webviewIntent);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Only null and zero length count as invalid; a string of spaces passes.
	 */
	protected boolean isValidString(String string) {
		return (string != null && string.length() > 0);
	}
}
