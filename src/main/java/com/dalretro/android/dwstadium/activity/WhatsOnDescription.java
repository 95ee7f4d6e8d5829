/*
 * Shows one "what's on" item whose url, date, description and title arrive as intent extras. The
 * url becomes the src of an img tag in a small HTML page shown in a WebView, and the other three
 * values go into TextViews. The AsyncTask only reads the extras and builds that HTML in
 * doInBackground. Its onPostExecute then dismisses the progress dialog, looks up the views and
 * fills them.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.dto.RssFeed;

import java.util.ArrayList;

public class WhatsOnDescription extends DwStatdiumBaseActivity
{
	TextView Textheader;
	TextView textdate;
	TextView textdescription;
	TextView texttitle ;
	String headerName;
	String date;
	String descritpion;
	String title;
	String url;
	ProgressDialog progressDialog;
	WebView whatONImage;
	String  htmlTextlogo;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whats_on_description);
		DownloadRssFeedAsynchTask obj = new DownloadRssFeedAsynchTask();
		obj.execute();
	}

	@Override
	protected void onDestroy() {
		// Destroyed mid-download, as on rotation: the dialog closes with the screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	public class DownloadRssFeedAsynchTask extends AsyncTask<Void , Void, ArrayList<RssFeed>>
	{
		@Override
		protected void onPreExecute()
		{
			progressDialog = ProgressDialog.show(WhatsOnDescription.this, "","Loading...", false);
		}
		
		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) 
		{
			// getExtras() must be non-null. An intent without extras throws here, on the
			// background thread.
			url = getIntent().getExtras().getString("url");
			date = getIntent().getExtras().getString("date");
			descritpion = getIntent().getExtras().getString("description");
			title = getIntent().getExtras().getString("title");
			headerName  = getIntent().getExtras().getString("Whats On?");
			// Zero padding, zero margin and a 100 percent width and height make the image fill the
			// WebView edge to edge.
			htmlTextlogo = "<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=" + url + " width=\"100%\"/ height=\"100%\"></body></html>";
			// The result is always null, and onPostExecute does not use it.
			return null;
		}
		
		@Override
		protected void onPostExecute(ArrayList<RssFeed> result)
		{
			if (progressDialog != null)
				progressDialog.dismiss();
			// Views and the web view are touched here, on the UI thread, never in doInBackground.
			textdate = (TextView) findViewById(R.id.whats_on_date_description);
			textdescription = (TextView) findViewById(R.id.whats_on_description_descri);
			texttitle = (TextView) findViewById(R.id.whats_on_title_description);
			whatONImage = (WebView) findViewById(R.id.Whats_on_rssFeed_description_image);
			whatONImage.loadDataWithBaseURL(null, htmlTextlogo, null,"utf-8", null);
			whatONImage.setVerticalScrollBarEnabled(true);
			// A fixed 80 percent scale is used here, whatever the screen density.
			whatONImage.setInitialScale(80);
			whatONImage.setBackgroundColor(Color.TRANSPARENT);
			whatONImage.setVisibility(View.VISIBLE);
			textdate.setText(date);
			textdescription.setText(descritpion);
			texttitle.setText(title);
		}
	}
}
