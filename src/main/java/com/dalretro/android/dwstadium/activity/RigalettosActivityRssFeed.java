/*
 * Downloads a testimonial feed on a background task and lists each parsed item with its title,
 * date and description. Tapping a row opens testimonial_description with those three values as
 * extras. The task shows a progress dialog, fetches the stream through service and parses it off
 * the UI thread. It then dismisses the dialog and sets a TestimonialAdapter on the list. The
 * parsed list is shared with the task through the arraylist field, and onDestroy dismisses a
 * dialog still showing.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.activity.httphelper.helperclass;
import com.dalretro.android.dwstadium.bl.RssFeedXmlParser;
import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;

import java.io.InputStream;
import java.util.ArrayList;

public class RigalettosActivityRssFeed extends DwStatdiumBaseActivity {
	ListView listview;
	/**
	 * Null until a parse succeeds; onPostExecute sets no adapter while it stays null.
	 */
	ArrayList<RssFeed> arraylist = null;
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testimonails);
		this.listview = (ListView) findViewById(R.id.listViewTestimonial);
		DownloadRssFeedAsynchTask downloadTask = new DownloadRssFeedAsynchTask();
		downloadTask.execute();
		this.listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view,
							int position,
							long id) 
					{

						// Get the clicked item
						RssFeed testimonial = (RssFeed) parent
								.getItemAtPosition(position);
						// The three values are copied into extras, so the detail screen does not
						// need the feed object itself.
						String date = testimonial.getDate();
						String description = testimonial.getDescription();
						String title = testimonial.getTitle();
						Intent intent = new Intent(RigalettosActivityRssFeed.this,
								testimonial_description.class);
						intent.putExtra("description", description);
						intent.putExtra("date", date);
						intent.putExtra("title", title);
						startActivity(intent);
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Destroyed mid-download, as on rotation: the dialog closes with the screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/*
	 * public classes for set and inflate testimonial layout with FeedData
	 */
	public class TestimonialAdapter extends ArrayAdapter<RssFeed> {
		private ArrayList<RssFeed> coustmerSay = null;
		private final LayoutInflater mInflater;

		public TestimonialAdapter(Context context, int textviewResourceid,
				ArrayList<RssFeed> coustmerSay1) {

			// Handing the list to ArrayAdapter makes its count and getItemAtPosition use the same
			// list getView indexes.
			super(context, textviewResourceid, coustmerSay1);
			this.mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			coustmerSay = coustmerSay1;
		}

		@Override
		public View getView(int position,
				View convertView,
				ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is ignored, so rows are never
			// reused; the holder set as the tag is not read back here.
			View convert = null;
			ViewHolder holder = new ViewHolder();
			RssFeed beanTestimonial = coustmerSay.get(position);

			convert = mInflater
					.inflate(R.layout.wedding_what_customer_say,
							parent,
							false);

			holder.title = (TextView) convert
					.findViewById(R.id.Testimonials_Wedding_Title);

			holder.date = (TextView) convert
					.findViewById(R.id.Testimonials_Wedding_Date);

			holder.Description = (TextView) convert
					.findViewById(R.id.Testimonials_Wedding_Description);

			// Each feed item needs a non-null title, description and date, since toString is
			// called on all three.
			holder.title.setText(beanTestimonial.getTitle().toString());
			holder.Description
					.setText(beanTestimonial.getDescription().toString());

			holder.date.setText(beanTestimonial.getDate().toString());
			convert.setTag(holder);
			return convert;

		}

	}

	/**
	 * Groups a row's text views; getView fills title, date and Description.
	 */
	private static class ViewHolder {
		TextView header;
		TextView Description;
		TextView title;
		TextView date;
	}

	/**
	 * Returns the raw response stream for the parser; it runs on the task's worker thread.
	 */
	public InputStream service() {
		String URl = "http://client.appmaker.example/VENUE/APPDATA/TESTIMONIAL/testimonial.php";
		InputStream inputstream = helperclass
				.sendHttpGetRequest(URl);
		return inputstream;
	}

	private class DownloadRssFeedAsynchTask extends
			AsyncTask<Void, Void, ArrayList<RssFeed>> {

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog
					.show(RigalettosActivityRssFeed.this, "", "Loading...",
							false);
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			try {
				InputStream inputstream = service();
				// A ParsingException is only logged, leaving arraylist as it was, so a failed
				// first load shows an empty list.
				arraylist = RssFeedXmlParser.parseRssFeed(inputstream);
			} catch (ParsingException e) {

				e.printStackTrace();
			}
			return arraylist;

		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// no feed was loaded, so leave the list empty
			if (arraylist != null) {
				// Resource id 0 is passed because getView inflates its own row layout rather than
				// using ArrayAdapter's default view.
				TestimonialAdapter adapter = new TestimonialAdapter(RigalettosActivityRssFeed.this, 0,
						arraylist);
				listview.setAdapter(adapter);
			}

		}

	}

}
