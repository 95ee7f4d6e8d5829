/*
 * Fetches a celebration feed over HTTP on a background task, keeps only its first item, and shows
 * that item's title and description in two text views. onCreate binds the views, starts the
 * download and then attaches the call and enquiry listeners. The task shows a progress dialog,
 * runs getRssFeed off the UI thread, then dismisses the dialog and calls updateUi on the UI
 * thread. Data reaches updateUi through the rssFeed and arraylist fields, not through the task's
 * result. Analytics tracking starts in onStart and stops in onStop.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dalretro.android.dwstadium.utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * <p>
 * Displays the celebrations text taken from the first item of the celebration xml feed.
 *
 */
public class MorecelebrationActivity extends DwStatdiumBaseActivity {
	/**
	 * First parsed item; it stays null when the fetch or parse gives nothing, and updateUi then
	 * shows a toast instead of filling the views.
	 */
	private RssFeed rssFeed;
	private ArrayList<RssFeed> arraylist = null;
	private ProgressDialog progressdialog;
	private TextView descrptionTextView;
	private TextView titleTextView;
	private TextView headerTitleTextview;
	private String header;
	private Button callUsButton;
	private Button enquiryButton;

	/**
	 * Assigned by getRssFeed just before the request is sent.
	 */
	private String url = null;
	   // Analytics stuff.
    private GoogleAnalytics mInstance;
    private Tracker mTracker;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dalretro.android.dwstadium.activity.DwStatdiumBaseActivity#onCreate
	 * (android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_celebrations);

		// Analytics stuff
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance.getTracker("UA-XXXXXXXX-X");

		// Must run before setListenerOnComponents, which calls methods on the button fields
		// assigned here.
		this.initViewControls();
		// A new task runs on every creation, so a recreated activity downloads the feed again.
		DownloadRssFeedAsynchTask downloadTask = new DownloadRssFeedAsynchTask();
		downloadTask.execute();
		setListenerOnComponents();

	}

		  /** Start analytics stuff */
	    @Override
	    protected void onStart() {
	      super.onStart();
	      EasyTracker.getInstance().activityStart(this);  
	    }
	 
	    /** Stop analytics stuff */
	    @Override
	    protected void onStop() {
	      super.onStop();
	      EasyTracker.getInstance().activityStop(this);  
	    }

	@Override
	protected void onDestroy() {
		// Destroyed mid-download, as on rotation: the dialog closes with the screen.
		if (progressdialog != null) {
			progressdialog.dismiss();
		}
		super.onDestroy();
	}
	    
	    /**
		 * Binds the view controls from the layout.
		 * */

	private void initViewControls() {
		titleTextView = (TextView) this.findViewById(R.id.celebration_header);
		descrptionTextView = (TextView) this
				.findViewById(R.id.text_celebration);
		// celebration_button2 is bound to the call button and celebration_button1 to the enquiry
		// button.
		callUsButton = (Button) this.findViewById(R.id.celebration_button2);
		enquiryButton = (Button) this.findViewById(R.id.celebration_button1);

	}
	/**
	 * Sets up the click listeners.
	 * */
	private void setListenerOnComponents() {
		callUsButton.setOnClickListener(new View.OnClickListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * android.view.View.OnClickListener#onClick(android.view.View)
			 */
			@Override
			public void onClick(View v) {
				callUs();

			}
		});

		enquiryButton.setOnClickListener(new View.OnClickListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * android.view.View.OnClickListener#onClick(android.view.View)
			 */
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MorecelebrationActivity.this,
						EnquiryActivity.class);
				startActivity(intent);
			}
		});

	}
	/**
	 * gets RssFeed of type list from the server using the given url.
	 * */

	private void getRssFeed() {
		url = "http://client.appmaker.example/VENUE/APPDATA/CELEBRATION/celebration.php";
		InputStream inputstream = helperclass
				.sendHttpGetRequest(url);
		// A ParsingException is only logged, so rssFeed keeps its earlier value (null on a first
		// load) and updateUi falls back to the toast.
		try {
			arraylist = RssFeedXmlParser.parseRssFeed(inputstream);
			// Only index 0 is kept; a null or empty list leaves rssFeed untouched.
			if (arraylist != null && arraylist.size() > 0) {
				rssFeed = arraylist.get(0);
			}

		} catch (ParsingException e) {
			e.printStackTrace();

		}

	}
	/**
	 * sets up the main view according to the fetched RSSfeed.
	 * */
	private void updateUi() {
		if (rssFeed != null) {
			System.out.println(rssFeed.getDescription());
			// Each view keeps its layout text unless the feed value is non-null and non-empty; for
			// example a description of "" leaves text_celebration as it was.
			if (rssFeed.getDescription() != null
					&& !rssFeed.getDescription().toString().equalsIgnoreCase("")) {
				descrptionTextView.setText(rssFeed.getDescription());
			}
			if (rssFeed.getTitle() != null
					&& !rssFeed.getTitle().toString().equalsIgnoreCase("")) {
				titleTextView.setText(rssFeed.getTitle());
			}

		} else {
			Toast.makeText(this, "RssFeed Unavailable", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Asks for confirmation before calling the contact number.
	 * */
    protected void callUs() {
  	  
 		 	// The number is passed to a shared helper that asks the user to confirm before
 		 	// calling.
 		 	AppUtils.showCallConfirmationDialog(MorecelebrationActivity.this, "01632960001");
	}

    
    /**
	 * Asynchronous processing.
	 * */
    
	public class DownloadRssFeedAsynchTask extends
			AsyncTask<Void, Void, ArrayList<RssFeed>> {

		@Override
		protected void onPreExecute() {
			// Kept in a field so both onPostExecute and onDestroy can dismiss it.
			progressdialog = ProgressDialog
					.show(MorecelebrationActivity.this, "", "Loading...",
							false);

		}
		

		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			// Runs on the worker thread; the value returned is the field getRssFeed just set.
			getRssFeed();
			return MorecelebrationActivity.this.arraylist;
		}

		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			// Null check guards the dismiss; updateUi runs whether or not the download succeeded.
			if(progressdialog !=null){
			progressdialog.dismiss();
			}
			MorecelebrationActivity.this.updateUi();
		}

	}
	


}
