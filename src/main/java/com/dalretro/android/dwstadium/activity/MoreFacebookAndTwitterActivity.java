/*
 * Shows one RSS feed in a pull-to-refresh list and opens a detail screen when an item is tapped.
 * onCreate stores the launching Intent's "variable" extra in the static whichButtonSelectedId.
 * service(), the adapter and the click listener all read that value to pick the feed URL, the row
 * layout and the target screen. Each load runs through getRssFeedData and
 * DownloadRssFeedAsynchTask: a dialog is shown, service() fetches the feed and RssFeedXmlParser
 * parses it off the main thread, then onPostExecute dismisses the dialog and binds a new
 * AdapterFacebookAndTwitter or shows a toast. The fields arrayList, progressDialog and rssFeed are
 * shared by the task, the adapter and the lifecycle methods.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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

/*
 * This is activity class is used to display listview taking data from the rss feed 
 */
public class MoreFacebookAndTwitterActivity extends DwStatdiumBaseActivity {
	private PullToRefreshListView listView;
	private RssFeed rssFeed;
	private ProgressDialog progressDialog;
	private ArrayList<RssFeed> arrayList = null;
	private GoogleAnalytics mInstance;
	private Tracker mTracker;

	//variables declaration
	
	private String htmlText;
	private String url;
	private String description;
	private String date;
	private String title;
	private String link;
	
	/**
	 * Static, so it is shared by every instance of this activity. Each onCreate overwrites it with
	 * the newest Intent's value, and existing instances then read that value too.
	 */
	static int whichButtonSelectedId = 0;

	/**
	 * Reads the extra before super.onCreate. The launching Intent must carry extras, since
	 * getExtras() returns null otherwise and the chained getInt call would throw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//setting layout
		whichButtonSelectedId = this.getIntent().getExtras()
				.getInt("variable");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more2);
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance
				.getTracker("UA-XXXXXXXX-X");
		TextView headerTitleTextView = (TextView) findViewById(R.id.More_header);
		listView = (PullToRefreshListView) findViewById(R.id.listView1);
		//condition which which button is selected
		if (whichButtonSelectedId == IUIConstants.ID_TWITTER_OPTION) {
			headerTitleTextView.setText("Twitter");
		} else if (whichButtonSelectedId == IUIConstants.ID_FACEBOOK_OPTION) {

			headerTitleTextView.setText("Facebook");
		} else if (whichButtonSelectedId == IUIConstants.ID_WHATS_ON_OPTION) {

			headerTitleTextView.setText("Whats on?");
		} else if (whichButtonSelectedId == IUIConstants.ID_NEWS_OPTION) {

			headerTitleTextView.setText("News");
		}
		//calling function to download the rssfeed
		getRssFeedData();

		// Each pull starts a new download task, and a new adapter replaces the old one when it
		// finishes.
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				getRssFeedData();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View arg1, int position,
					long arg3) {
				RssFeed obj = (RssFeed) adapter.getItemAtPosition(position);
				
				if (whichButtonSelectedId == IUIConstants.ID_TWITTER_OPTION) {

					date = obj.getPublisgDate();
					description = obj.getDescription();
					// The description must have at least 10 characters, or substring throws
					// StringIndexOutOfBoundsException. For example, a 15-character text keeps only
					// its last 5 characters.
					String tweetDescription = description.substring(10);
					// When "#039;" occurs, tweetDescription is rebuilt from the full description
					// with each occurrence replaced by an apostrophe. The first-ten-character cut
					// is therefore not applied in that case.
					if (obj.getDescription().contains("#039;")) {

						tweetDescription = obj.getDescription().replace("#039;", "'");
					}
					Intent intent = new Intent(
							MoreFacebookAndTwitterActivity.this,
							TwitterDescritpion.class);
					intent.putExtra("description", tweetDescription);
					intent.putExtra("date", date);
					startActivity(intent);
				}else if (whichButtonSelectedId == IUIConstants.ID_FACEBOOK_OPTION){
					
					// Any exception thrown by the getters or by contains, such as one from a null
					// description, lands in the catch below. It substitutes placeholder text for
					// description and url, while date and link keep the values left by an earlier
					// tap.
					try {
						description = obj.getDescription();
						
						if (obj.getDescription().contains("#039;")) {
							description = obj.getDescription().replace("#039;",
									"'");
						}
						url = obj.getUrl();
						if(url == null){
							url = "\"file:///android_asset/logo.png\"/";}
						date = obj.getPublisgDate();
						link = obj.getLink();
						url = obj.getUrl();
					} catch (Exception e) {
						description = "errror";
						url =  "asmasaja";
					}

					
					Intent intent = new Intent(
							MoreFacebookAndTwitterActivity.this,
							FacebookRssFeedDescription.class);
					intent.putExtra("description", description);
					intent.putExtra("url", url);
					intent.putExtra("date", date);
					intent.putExtra("link", link);
					startActivity(intent);
				
				} else if (whichButtonSelectedId == IUIConstants.ID_NEWS_OPTION) {

					// News items pass getDate() rather than the publish date and are tagged "News"
					// for the shared description screen.
					description = obj.getDescription();
					link = obj.getLink();
					date = obj.getDate();
					title = obj.getTitle().toString();

					Intent intent = new Intent(
							MoreFacebookAndTwitterActivity.this,
							testimonial_description.class);
					intent.putExtra("description", description);
					intent.putExtra("title", title);
					intent.putExtra("date", date);
					intent.putExtra("WhichButon", "News");
					startActivity(intent);
				
				}

			}

		});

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

	// Opens the feed that belongs to the selected button.
	public InputStream service() {
		String url = null;

		// Any id other than these three leaves url null, and the null is handed to
		// sendHttpGetRequest as is.
		switch (whichButtonSelectedId) {
		case IUIConstants.ID_TWITTER_OPTION:
			url = "http://api.twitter.com/1/statuses/user_timeline.rss?screen_name=examplevenue";
			break;

		case IUIConstants.ID_FACEBOOK_OPTION:
			url = "https://www.facebook.com/feeds/page.php?id=100000000000001&format=rss20";
			break;

		case IUIConstants.ID_CELEBRATION_OPTION:
			url = "http://feeds.example/APPDATA/CELEBRATION/celebration.php";
			break;
		}
		InputStream inputstream = helperclass.sendHttpGetRequest(url);
		return inputstream;
	}
	/**
	 * A new task is created on every call because an AsyncTask instance can execute only once. A
	 * refresh during a running load starts a second task and a second dialog, and progressDialog
	 * then points at the newer one.
	 */
	private void getRssFeedData() {
		DownloadRssFeedAsynchTask obj = new DownloadRssFeedAsynchTask();
		obj.execute();
	}
	/**
	 * Inflates a new row on every getView call instead of reusing convertView, choosing the layout
	 * from whichButtonSelectedId. The current item is written into the activity field rssFeed.
	 */
	public class AdapterFacebookAndTwitter extends ArrayAdapter<RssFeed> {

		private ArrayList<RssFeed> news;
		private final LayoutInflater mInflater;

		public AdapterFacebookAndTwitter(Context context, int resource,
				ArrayList<RssFeed> objects) {
			super(context, resource, objects);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			news = objects;
		}

		@Override
		public View getView(int posititon, View convertView, ViewGroup parent) {
			ViewHolderCelebration viewHolderCelebration = new ViewHolderCelebration();
			ViewHolderTwitter viewholder = new ViewHolderTwitter();
			ViewHolderFacebook viewHolderFacewbook = new ViewHolderFacebook();
			rssFeed = news.get(posititon);

			/*
			 * On condition of the button selected.
			 */
			if ((whichButtonSelectedId == IUIConstants.ID_TWITTER_OPTION)) {

				convertView = mInflater
						.inflate(R.layout.morelistitem1, parent, false);
				/*
				 * Text view to display title from rss feed.
				 */
				viewholder.textview = (TextView) convertView
						.findViewById(R.id.twitter_text_view);
				// Titles must be at least 10 characters long. The first ten are dropped, so
				// "abcdefghijHello" displays as "Hello".
				String tweetTitle = rssFeed.getTitle().substring(10);
				viewholder.textview.setText(tweetTitle);

				convertView.setTag(viewholder);

			} else if (whichButtonSelectedId == IUIConstants.ID_FACEBOOK_OPTION) {

				convertView = mInflater.inflate(R.layout.facebook, parent,
						false);
				viewHolderFacewbook.Descriptionfacebook = (TextView) convertView
						.findViewById(R.id.facebook_textDescription);
				viewHolderFacewbook.textviewdatefacebook = (TextView) convertView
						.findViewById(R.id.facebook_textDate);
				viewHolderFacewbook.imageviewfacebook = (WebView) convertView
						.findViewById(R.id.Facebook_webview);
				String description = rssFeed.getDescription();

				if (rssFeed.getDescription().contains("#039;")) {
					description = rssFeed.getDescription().replace("#039;", "'");
				}
				viewHolderFacewbook.Descriptionfacebook.setText(Html
						.fromHtml(description));

				String Url = rssFeed.getUrl();
				// A missing image URL falls back to the logo bundled in the app's assets.
				if(Url == null){Url = "file:///android_asset/logo.png";}
				String publishdate = rssFeed.getPublisgDate();

				viewHolderFacewbook.textviewdatefacebook.setText(Url);
				viewHolderFacewbook.imageviewfacebook.setInitialScale(80);
				viewHolderFacewbook.imageviewfacebook.setBackgroundColor(Color.TRANSPARENT);

				viewHolderFacewbook.textviewdatefacebook.setText(publishdate);
				viewHolderFacewbook.imageviewfacebook
						.setVisibility(WebView.VISIBLE);
				// Url is HTML-encoded so a quote or ampersand in it cannot end the src attribute
				// early. For example, a"b&c becomes a&quot;b&amp;c.
				htmlText = "<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=\""
						+ TextUtils.htmlEncode(Url)
						+ "\" width=\"100%\"/ height=\"100%\"></body></html>";

				// The HTML string is loaded directly with no base URL, and a null MIME type is
				// treated as text/html.
				viewHolderFacewbook.imageviewfacebook.loadDataWithBaseURL(null,
						htmlText, null, "utf-8", null);
				viewHolderFacewbook.imageviewfacebook
						.setVerticalScrollBarEnabled(false);
				// Making the WebView non-clickable and non-focusable keeps it from taking taps and
				// focus away from the row, so the list's item-click listener can still fire.
				viewHolderFacewbook.imageviewfacebook.setClickable(false);
				viewHolderFacewbook.imageviewfacebook.setFocusable(false);

				convertView.setTag(viewHolderFacewbook);
				convertView.setTag(viewHolderCelebration);

			} else if (whichButtonSelectedId == IUIConstants.ID_CELEBRATION_OPTION) {

				// If the id matches none of the three branches, convertView is returned unchanged,
				// as passed in, possibly null.
				convertView = mInflater.inflate(R.layout.view_celebrations,
						parent, false);
				viewHolderCelebration.textview = (TextView) convertView
						.findViewById(R.id.text_celebration);
				viewHolderCelebration.textview.setText(rssFeed.getTitle()
						.toString());

				convertView.setTag(viewHolderCelebration);
			}
			return convertView;
		}
	}

	/**
	 * Asyn task for downloading the rss feed through url.
	 */
	public class DownloadRssFeedAsynchTask extends
			AsyncTask<Void, Void, ArrayList<RssFeed>> {

		/**
		 * Runs on the UI thread before doInBackground and shows a dialog with an empty title. The
		 * activity's onDestroy and onPostExecute both dismiss it.
		 */
		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(
					MoreFacebookAndTwitterActivity.this, "", "Loading...",
					false);
		}

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			// Runs on a background thread. On ParsingException, only the stack trace is printed
			// and arrayList keeps its previous value: null on the first load, or the earlier list
			// on a refresh.
			try {
				InputStream inputstream = service();
				arrayList = RssFeedXmlParser.parseRssFeed(inputstream);

				// Replaces "#039;" in each description with an apostrophe once, here, so the rows
				// show it already converted. Every parsed description must be non-null for
				// contains to succeed.
				for (RssFeed obj : arrayList) {
					if (obj.getDescription().contains("#039;")) {

						obj.setDescription(obj.getDescription().replace("#039;", "'"));
					}

				}
			}

			catch (ParsingException e) {
				e.printStackTrace();
			}

			return arrayList;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			/*
			 * Once the data has been downloaded call the rss feed adapter to
			 * set the data.
			 */
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Tests the field rather than result, but both hold the same list because
			// doInBackground returns the field. A failed refresh after a good load rebinds the old
			// list.
			if (arrayList != null) {

				listView = (PullToRefreshListView) findViewById(R.id.listView1);

				AdapterFacebookAndTwitter adapter = new AdapterFacebookAndTwitter(
						MoreFacebookAndTwitterActivity.this, 0, arrayList);

				listView.setAdapter(adapter);

			} else {
				Toast.makeText(MoreFacebookAndTwitterActivity.this,
						"RssFeed Unavailable", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Holders for the three row layouts; getView stores them as view tags but builds new ones on
	 * each call.
	 */
	private static class ViewHolderFacebook {
		WebView imageviewfacebook;
		TextView textviewdatefacebook;
		TextView Descriptionfacebook;
	}

	// Twitter class

	private static class ViewHolderTwitter {
		TextView textview;
	}

	// Celebration class
	private static class ViewHolderCelebration {
		TextView textview;
	}
}
