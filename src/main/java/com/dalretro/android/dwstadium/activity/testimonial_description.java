/*
 * Displays one testimonial's title, date and description from intent extras, with a header taken
 * from the "WhichButon" extra. An AsyncTask shows a progress dialog, copies the extras into fields
 * in doInBackground, and then in onPostExecute dismisses the dialog, finds the views and sets
 * their text. onDestroy also dismisses the dialog in case the screen goes away before the task
 * ends.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.dto.RssFeed;

import java.util.ArrayList;

public class testimonial_description extends DwStatdiumBaseActivity {

	private TextView Textheader;
	private TextView textdate;
	private TextView textdescription;
	private TextView texttitle;
	private String HeaderName;
	private String date;
	private String description;
	private String title;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testimonials_description);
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

	public class DownloadRssFeedAsynchTask extends AsyncTask<Void, Void, ArrayList<RssFeed>> {

		@Override
		protected void onPreExecute() {
			// Kept in the field so that both onPostExecute and onDestroy can dismiss it.
			progressDialog = ProgressDialog.show(testimonial_description.this,"", "Loading...", false);
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {

			date = getIntent().getExtras().getString("date");
			description = getIntent().getExtras().getString("description");
			title = getIntent().getExtras().getString("title");
			HeaderName = getIntent().getExtras().getString("WhichButon");

			// A default header is used when the caller passes no "WhichButon" extra.
			if (HeaderName == null) {
				HeaderName = "Testimonails";
			}
			// The result is always null, and onPostExecute reads the fields instead.
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// The views are touched here, on the UI thread, never in doInBackground.
			Textheader = (TextView) findViewById(R.id.Testimonial_rssFeed_description_header);

			textdate = (TextView) findViewById(R.id.testimonial_date_description);
			textdescription = (TextView) findViewById(R.id.testimonial_description_descri);
			// Lets a long description scroll inside its own TextView instead of being cut off.
			textdescription.setMovementMethod(new ScrollingMovementMethod());

			texttitle = (TextView) findViewById(R.id.testimonial_title);

			Textheader.setText(HeaderName);
			textdate.setText(date);
			textdescription.setText(description);
			texttitle.setText(title);
		}
	}
}
