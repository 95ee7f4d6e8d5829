/*
 * Shows the whats-on or news RSS feed in a list and opens a detail screen for a tapped item.
 * onCreate stores the Intent's "variable" extra in the static whichButtonSelectedId and starts a
 * single DownloadRssFeedAsynchTask; no refresh listener is registered. The task calls service()
 * and RssFeedXmlParser in the background, then binds a MoreAdapter over the parsed list.
 * MoreAdapter renders each row as a title, a date and an image loaded into a WebView. Taps go to
 * testimonial_description for news or WhatsOnDescription for whats-on.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.activity.httphelper.helperclass;
import com.dalretro.android.dwstadium.bl.RssFeedXmlParser;
import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;
import com.dalretro.android.dwstadium.utils.PullToRefreshListView;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Displays the whats on and news rss feeds in a list.
 */
public class MoreWhatNews extends DwStatdiumBaseActivity {

	private PullToRefreshListView listView;
	RssFeed rssFeed;
	ProgressDialog progressDialog;
	String title;
	String htmlText;
	String url;
	String description;
	String date;

	String link;
	ArrayList<RssFeed> arraylist = null;
	private GoogleAnalytics mInstance;
	private Tracker mTracker;
	/**
	 * Static and overwritten by every onCreate, so all instances read the value from the most
	 * recent launch.
	 */
	static int whichButtonSelectedId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		whichButtonSelectedId = this.getIntent().getExtras()
				.getInt("variable");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_whats_news_listview);
		mInstance = GoogleAnalytics.getInstance(this);
		// Use the GoogleAnalytics singleton to get a Tracker.
		mTracker = mInstance
				.getTracker("UA-XXXXXXXX-X");

		TextView headerTitleTextView = (TextView) findViewById(R.id.More_header_news_whats);

		if (whichButtonSelectedId == IUIConstants.ID_WHATS_ON_OPTION) {
			headerTitleTextView.setText("Whats on?");
		} else if (whichButtonSelectedId == IUIConstants.ID_NEWS_OPTION) {
			headerTitleTextView.setText("News");
		}

		listView = (PullToRefreshListView) findViewById(R.id.listView1_news_whats);
		// Sets 8 pixels between rows.
		listView.setDividerHeight(8);

		DownloadRssFeedAsynchTask obj = new DownloadRssFeedAsynchTask();
		obj.execute();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View arg1, int position,
					long arg3) {

				RssFeed obj = (RssFeed) adapter.getItemAtPosition(position);
				// Writes the publish date to standard output with no trailing newline.
				System.out.print(obj.getPublisgDate());

				if (whichButtonSelectedId == IUIConstants.ID_NEWS_OPTION) {

					description = obj.getDescription();

					// Descriptions are not converted when downloaded in this activity, so "#039;"
					// is replaced with an apostrophe only here, when a news item is opened.
					if (obj.getDescription().contains("#039;")) {
						description = obj.getDescription().replace("#039;", "'");
					}

					link = obj.getLink();
					date = obj.getDate();
					title = obj.getTitle().toString();

					Intent intent = new Intent(MoreWhatNews.this,
							testimonial_description.class);
					intent.putExtra("description", description);
					intent.putExtra("title", title);
					intent.putExtra("date", date);
					intent.putExtra("WhichButon", "News");
					startActivity(intent);
				}

				else if (whichButtonSelectedId == IUIConstants.ID_WHATS_ON_OPTION) {

					description = obj.getDescription();
					link = obj.getLink();
					date = obj.getDate();
					title = obj.getTitle().toString();
					// Whats-on items need a non-null URL, since toString() is called on it
					// directly.
					url = obj.getUrl().toString();

					Intent intent = new Intent(MoreWhatNews.this,
							WhatsOnDescription.class);
					intent.putExtra("description", description);
					intent.putExtra("title", title);
					intent.putExtra("date", date);
					// The target screen gets the "News" tag for whats-on items too.
					intent.putExtra("WhichButon", "News");
					intent.putExtra("url", url);
					startActivity(intent);
				}
			}
		});
	}

	// Opens the feed that belongs to the selected button.
	public InputStream service() {
		String url = null;

		// Ids other than these three leave url null, which is passed on to sendHttpGetRequest
		// unchanged.
		switch (whichButtonSelectedId) {
		case IUIConstants.ID_WHATS_ON_OPTION:
			url = "http://feeds.example/APPDATA/WHATSON/whatson.php";
			break;

		case IUIConstants.ID_NEWS_OPTION:
			url = "http://feeds.example/APPDATA/NEWS/news.php";
			break;

		case IUIConstants.ID_CELEBRATION_OPTION:
			url = "http://feeds.example/APPDATA/CELEBRATION/celebration.php";
			break;
		}
		InputStream inputstream = helperclass.sendHttpGetRequest(url);
		return inputstream;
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

	protected String getHeaderText() {
		return "morgan";
	}

	/**
	 * Package-private inner task; it reads whichButtonSelectedId through service() and writes the
	 * activity fields progressDialog and arraylist.
	 */
	class DownloadRssFeedAsynchTask extends
			AsyncTask<Void, Void, ArrayList<RssFeed>> {

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(MoreWhatNews.this, "",
					"Loading...", false);
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			// On ParsingException, arraylist keeps its old value, which is null because the task
			// runs only once per activity.
			try {

				InputStream inputstream = service();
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

			// Checks result but binds the field arraylist, which holds the same list because
			// doInBackground returns it.
			if (result != null) {

				listView = (PullToRefreshListView) findViewById(R.id.listView1_news_whats);

				MoreAdapter adapter = new MoreAdapter(MoreWhatNews.this, 0,
						arraylist);
				listView.setAdapter(adapter);

			} else {
				Toast.makeText(MoreWhatNews.this, "RssFeed Unavailable",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	// Inflate xml with help of Layout Inflater

	protected class MoreAdapter extends ArrayAdapter<RssFeed> {

		private ArrayList<RssFeed> news;
		private final LayoutInflater mInflater;

		protected MoreAdapter(Context context, int resource,
				ArrayList<RssFeed> objects) {
			super(context, resource, objects);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			news = objects;
		}

		@Override
		public View getView(int posititon, View convertView, ViewGroup parent) {
			// Builds a new holder and inflates a new row on every call without reusing
			// convertView. The current item is stored in the activity field rssFeed.
			ViewHolder viewHolder = new ViewHolder();
			rssFeed = news.get(posititon);

			/*
			 * On condition of the button selected.
			 */

			if (whichButtonSelectedId == IUIConstants.ID_WHATS_ON_OPTION) {
				convertView = mInflater.inflate(R.layout.more_what_on, parent,
						false);
				/*
				 * Text view to display title from rss feed.
				 */
				viewHolder.textview = (TextView) convertView
						.findViewById(R.id.TextTile_what);
				viewHolder.textviewdate = (TextView) convertView
						.findViewById(R.id.TextTileDate_what);
				viewHolder.imageview = (WebView) convertView
						.findViewById(R.id.image_what);
				viewHolder.imageview.setInitialScale(80);
				viewHolder.imageview.setBackgroundColor(Color.TRANSPARENT);
				viewHolder.imageview.setVerticalScrollBarEnabled(false);
				viewHolder.imageview.setClickable(false);
				viewHolder.imageview.setFocusable(false);

				viewHolder.textview.setText(rssFeed.getTitle().toString());
				// Shows the publish date when present, otherwise falls back to getDate().
				if (rssFeed.getPublisgDate() == null) {
					viewHolder.textviewdate.setText(rssFeed.getDate());
				} else {
					viewHolder.textviewdate.setText(rssFeed.getPublisgDate());
				}

				viewHolder.imageview.setVisibility(WebView.VISIBLE);
				// String.valueOf turns a null URL into the text "null" instead of throwing, and
				// htmlEncode escapes it before it goes inside the src quotes. For example, x"y
				// becomes x&quot;y.
				String htmlText = "<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=\""
						+ TextUtils.htmlEncode(String.valueOf(rssFeed.getUrl()))
						+ "\" width=\"100%\"/ height=\"100%\"></body></html>";

				viewHolder.imageview.loadDataWithBaseURL(null, htmlText, null,
						"utf-8", null);

				convertView.setTag(viewHolder);
			} else if (whichButtonSelectedId == IUIConstants.ID_NEWS_OPTION) {
				convertView = mInflater.inflate(R.layout.more_news, parent,
						false);
				/*
				 * Text view to display title from rss feed.
				 */
				viewHolder.textview = (TextView) convertView
						.findViewById(R.id.TextTile_news);
				viewHolder.textviewdate = (TextView) convertView
						.findViewById(R.id.TextTileDate_news);
				viewHolder.imageview = (WebView) convertView
						.findViewById(R.id.image_news);
				viewHolder.Description = (TextView) convertView
						.findViewById(R.id.Description_News);
				viewHolder.imageview.setInitialScale(80);
				viewHolder.imageview.setBackgroundColor(Color.TRANSPARENT);

				viewHolder.textview.setText(rssFeed.getTitle().toString());
				if (rssFeed.getPublisgDate() == null) {
					viewHolder.textviewdate.setText(rssFeed.getDate());
				} else {
					viewHolder.textviewdate.setText(rssFeed.getPublisgDate());
				}
				/*
				 * Text view to display description from rss feed.
				 */
				viewHolder.Description.setText(rssFeed.getDescription()
						.toString());

				viewHolder.imageview.setVisibility(WebView.VISIBLE);
				String htmlText = "<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=\""
						+ TextUtils.htmlEncode(String.valueOf(rssFeed.getUrl()))
						+ "\" width=\"100%\"/ height=\"100%\"></body></html>";

				viewHolder.imageview.loadDataWithBaseURL(null, htmlText, null,
						"utf-8", null);

				viewHolder.imageview.setVerticalScrollBarEnabled(false);

				viewHolder.imageview.setClickable(false);
				viewHolder.imageview.setFocusable(false);
				convertView.setTag(viewHolder);
			}
			// For ids other than whats-on and news, convertView is returned as it came in, which
			// may be null.
			return convertView;
		}
	}

	/**
	 * A single holder type serves both row layouts; the Description field is filled only for news
	 * rows.
	 */
	private static class ViewHolder {
		WebView imageview;

		TextView Description;
		TextView textviewdate;
		TextView textview;
	}

}
