package com.dalretro.android.dwstadium.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gcm.GCMRegistrar;
import com.dalretro.android.dwstadium.GCMObject;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.ServerUtilities;
import com.dalretro.android.dwstadium.activity.httphelper.helperclass;
import com.dalretro.android.dwstadium.bl.RssFeedXmlParser;
import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.ParsingException;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Home screen. It fetches the what's-on feed and then the news feed, rotates what's-on titles, and
 * asks once about push messaging.
 */
public class HomeActivity extends Activity {
	private ProgressDialog progressDialog;
	/** The download under way, what's on then news; cancelled when the screen is destroyed. */
	private DownloadRssFeedAsynchTask downloadTask;
	
	private Button weddingActivityHomeButton;
	private TextView bottomNewTextView;
	private Button rigolettosButton;
	private Button christmasPdfButton;
	private Button partyPdfButton;
	
	private int whatsOnInteger = 1;
	private int newsInteger = 2;
	private TextView homeWhatsOnTitleTextView;
	private TextView homeWhatsOnDateTextView;
	private LinearLayout whatsOnLinearLayout;
	
	private int optionGetRss;
	private String url;
	private String urlWhatsOn;
	private String urlNews;
	private String bottomNewString;
	private GCMObject go;
private AlertDialog ad;
private GoogleAnalytics mInstance;
private Tracker mTracker;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_home);
		
		mInstance = GoogleAnalytics.getInstance(this);
	    mTracker = mInstance.getTracker("UA-00000000-0");
	    mInstance.setDefaultTracker(mTracker);
		
		initView();
		setListenerOnComponents();
		
		urlWhatsOn = "http://client.example/VENUE/APPDATA/WHATSON/whatson.php";
		urlNews = "http://client.example/VENUE/APPDATA/NEWS/news.php";
		// Only the what's-on download starts here. Its isValidNews flag is true, so its
		// onPostExecute starts the news download, and the two never run at the same time.
		downloadTask = new DownloadRssFeedAsynchTask(urlWhatsOn, whatsOnInteger,true);
		downloadTask.execute();
		
	}

	@Override
	protected void onDestroy() {
		// A screen destroyed mid-download, by rotation or leaving, closes its dialogs and drops
		// the download, so no dialog outlives the screen and none opens on it later.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (ad != null) {
			ad.dismiss();
		}
		downloadTask.cancel(true);
		super.onDestroy();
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
	
	private void initView() {
		christmasPdfButton = (Button) findViewById(R.id.Christmas_pdf);
		weddingActivityHomeButton= (Button)findViewById(R.id.activity_wedding);
		rigolettosButton= (Button)findViewById(R.id.activity_Rigalettos);
		partyPdfButton= (Button)findViewById(R.id.party_nights_pdf);
		bottomNewTextView = (TextView) findViewById(R.id.acitivity_home_textview_news);
		homeWhatsOnTitleTextView = (TextView) findViewById(R.id.screen_home_title_textview);
		homeWhatsOnDateTextView = (TextView) findViewById(R.id.screen_home_date_textview);
		whatsOnLinearLayout = (LinearLayout)findViewById(R.id.screen_home_whats_on_layout);	
		go = new GCMObject(getApplicationContext());
		
		// Both dialog buttons set toReg to true, so the prompt appears on every launch until the
		// user picks Yes or No. Closing it any other way keeps it coming back.
		boolean toReg = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("toReg", false);
		getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isReg", true);
		
		if(toReg == false){
			 
			ad = new AlertDialog.Builder(this)
             .setTitle("Push Messaging")
             .setMessage("Do you want to register for Push Messaging from Northfield Arena?")
             .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                	 
                	 getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("toReg", true).commit(); 
                	 PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("pushNotify", true).commit();
                	 ad.cancel(); 
                 }

             })
             .setNegativeButton("No", new DialogInterface.OnClickListener() {

                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                	 
                	 getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("toReg", true).commit();
                	 getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isReg", false).commit();
                	 
                	 // The unregister call runs on its own thread, so the click handler and UI
                	 // thread do not wait for it.
                	 Runnable r=new Runnable(){
             			public void run() {
             				ServerUtilities.unregister(getApplicationContext(), GCMRegistrar.getRegistrationId(getApplicationContext()));
             			}
             		};
             		
             		Thread t=new Thread(r);
             		t.start();
           
                	 PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("pushNotify", false).commit();
                	 ad.cancel(); 
                 }

             })
             .create();
			ad.show();
			
		}
		
	}
	

	/** 
	 * start HomeWebView Activity with webUrl and pageTitle which would be displayed in header
	 * @param webUrl, url to be loaded on webView
	 * @param headerText, to be set as page title
	 */
	protected void startHomeWebViewActivity(String webUrl, String headerText,boolean isProgressLoaderOnLoading){
		// An empty or null url starts nothing, and any exception is only printed, so a bad link
		// fails silently.
		try{
			if(isValidString(webUrl)){
				Intent webviewIntent = new Intent(this, WebViewActivity.class);
				webviewIntent.putExtra("url", webUrl);
				webviewIntent.putExtra("headerText", headerText);
				webviewIntent.putExtra("showProgressDialog", isProgressLoaderOnLoading);
				startActivity(webviewIntent);
			}
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
	/**
	 * Takes pdf link and converts it into http link for web view
	 * @param Url pdf link
	 */
	protected String convertPdfUrlToWebUrl(String Url){
		String pdfUrl = URLEncoder.encode(Url);
		String webUrl = "http://docs.google.com/gview?embedded=true&url="+pdfUrl;
		return webUrl;
	}
	
	/**
	 * One download of either feed. Only the url field matching option is set, and the other stays
	 * null.
	 */
	public class DownloadRssFeedAsynchTask extends AsyncTask<Void, Void, ArrayList<RssFeed>>{
		/** url which is to be hit for getting list of RssFeed Whats on */
		String urlWhatOn;
		/** url which is to be hit for getting list of RssFeed News */
		String urlNews;
		/** Holds the integer value 1 which corresponds to whats on 
		 * or 2 which corresponds to news */
		int option;
		/** Holds true or false value to show the fact that next task is to be set or not */
		boolean isValidNews;
		/** ArrayList<RssFeed> list of RssFeed object news */
		ArrayList<RssFeed> rssFeedArrayListNews;
		/** ArrayList<RssFeed> list of RssFeed object whats on */
		ArrayList<RssFeed> rssFeedArrayListWhatsOn;
		/** A parameterised constructor to initialise url, option and isValidNews variable 
		 * @param url corresponds to url which is to be hit for getting list of RssFeed whats on or news
		 * @param option holds the integer value 1 which corresponds to whats on 
		 * or 2 which corresponds to news
		 * @param isValidNews Holds true or false value to show the fact that next task is to be set or not */
		public DownloadRssFeedAsynchTask(String url, int option,boolean isValidNews) {
			this.isValidNews = isValidNews;
			this.option = option;
			// Any option other than whatsOnInteger is treated as news.
			if(option == whatsOnInteger){
				urlWhatOn = url;
			}
			else{
			urlNews = url;	
			}
			
		}
		
		@Override
		protected void onPreExecute() {
			// The dialog is kept in the activity field. The chained news task replaces it only
			// after this task has dismissed its own, so at most one is open.
			progressDialog = ProgressDialog.show(HomeActivity.this, "", "Loading...", false);
		}
		@Override
		protected ArrayList<RssFeed> doInBackground(Void... arg0) {
			if(option == whatsOnInteger){
				rssFeedArrayListWhatsOn = getRssFeed(urlWhatOn);
				return rssFeedArrayListWhatsOn;
			}
			else{
				rssFeedArrayListNews = getRssFeed(urlNews);
				return rssFeedArrayListNews;
			}
		}
		
		@Override
		protected void onPostExecute(ArrayList<RssFeed> result) {
			
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			//Setting whats on text to view
			if (result != null) {
				if(option == whatsOnInteger){
					// The timer runs 5 minutes with a tick every 3 seconds: 300000 / 3000 gives
					// about 100 random title changes.
					ImageBlinkCounter imageBlinkCounter = new ImageBlinkCounter(5*60*1000, 3*1000, result);
					imageBlinkCounter.start();
				}
				else{
					//setting news text to view
					onOffersDownloadCompleted(result);
				}
			} else {
				Toast.makeText(HomeActivity.this, "Unable to fetch RssFeed from Url", Toast.LENGTH_SHORT).show();
			}
			// The chained task gets isValidNews false, so the chain stops after news. It starts
			// even when the what's-on fetch returned null.
			if(isValidNews){
				urlNews = "http://client.example/VENUE/APPDATA/NEWS/news.php";
				downloadTask = new DownloadRssFeedAsynchTask(urlNews, newsInteger,false);
				downloadTask.execute();
			}
		}
		
		
	}
	
	
	
	/**
	 * Returns null when parsing throws ParsingException, and onPostExecute treats null as a failed
	 * fetch.
	 */
	private ArrayList<RssFeed> getRssFeed(String url) {
			
			ArrayList<RssFeed> rssFeeds = null;
			InputStream inputStream = helperclass.sendHttpGetRequest(url);
			try {
				rssFeeds = RssFeedXmlParser.parseRssFeed(inputStream);
			} catch (ParsingException parsingException) {
				parsingException.printStackTrace();
			}
			return rssFeeds;
		}
	
	/** Setting all rssFeeds into scrolling text */
	protected void onOffersDownloadCompleted(ArrayList<RssFeed> rssFeeds) {

		// A null or empty list leaves the news text unchanged.
		if (isValidCollection(rssFeeds)) {

			// index counts appended titles, so a separator goes before each title except the first,
			// and none trails the last even when entries without a title follow it.
			int index = -1;
			StringBuilder offersTitles = new StringBuilder("");
			for (RssFeed rssFeed : rssFeeds) {
				// Null entries and entries without a title are skipped.
				if (rssFeed != null) {
					String title = rssFeed.getTitle();
					if (title != null) {
						index++;
						if (index > 0) {
							offersTitles.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
						}
						offersTitles.append("<u>").append(title).append("</u>");
					}
				}
			}
			 bottomNewString = offersTitles.toString();
			 bottomNewTextView.setText(Html.fromHtml(offersTitles.toString()));
		}

	}

	/**
	 * True only for a non-null collection with at least one element.
	 */
	protected boolean isValidCollection(Collection<?> list) {
		if (list != null && list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Shows a random what's-on title and date on each tick, but only while the home window has
	 * focus.
	 */
	public class ImageBlinkCounter extends CountDownTimer {
		ArrayList<RssFeed> rssFeedWhatsOn;
		RssFeed currentRssFeed;

		public ImageBlinkCounter(long millisInFuture, long countDownInterval , ArrayList<RssFeed> rssFeedWhatsOn) {
			super(millisInFuture, countDownInterval);
			this.rssFeedWhatsOn = rssFeedWhatsOn;
		}

		@Override
		public void onFinish() {

			// onFinish runs once, after the full 5 minutes, and nothing in this class starts the
			// timer again, so rotation stops then.
			if (homeWhatsOnTitleTextView.hasWindowFocus()) {
				System.out.println("ON FINISH");
			} else {
				cancel();
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Any dialog on top, such as the push prompt or progress dialog, also takes window
			// focus. Such a tick is skipped, and the titles change again once home has focus.
			if (homeWhatsOnTitleTextView.hasWindowFocus()) {
				System.out.println("ON TICK");
				// nothing to show for an empty feed
				if (rssFeedWhatsOn.isEmpty()) {
					return;
				}
				// Math.random is in [0, 1), so the index is 0 to size - 1. With size 4, 0.99 gives
				// 3. The same item can come up twice in a row.
				int randomIndex =(int)(Math.random()*rssFeedWhatsOn.size());
				currentRssFeed = rssFeedWhatsOn.get(randomIndex);
				homeWhatsOnTitleTextView.setText(currentRssFeed.getTitle());
				homeWhatsOnDateTextView.setText(currentRssFeed.getDate());

			}

		}

	}
	
	

	private void setListenerOnComponents() {
		
		whatsOnLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this, MoreActivity.class);
				startActivity(intent);
				
			}
			
		});
		
		
		weddingActivityHomeButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {

				Intent intent = new Intent(HomeActivity.this , WeddingActivity.class);
				
				startActivity(intent);

				
			}
		});
		
		//Calling link to the rigalettos
		rigolettosButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {

				callRigalettos();

				
			}
		});
		
		//Calling link PDF Christmas
		christmasPdfButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				String headerText = " ";
				String pdfUrl = "http://client.example/VENUE/APPDATA/PDF/xmas.pdf";	
				String webUrl = convertPdfUrlToWebUrl(pdfUrl);
				startHomeWebViewActivity(webUrl, headerText,true);

			}
		});
		
		
		//Calling link PDF party nights
		partyPdfButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				String headerText = " ";
				String pdfUrl = "http://client.example/VENUE/APPDATA/PDF/Brochure20201203.pdf";	
				String webUrl = convertPdfUrlToWebUrl(pdfUrl);
				startHomeWebViewActivity(webUrl, headerText,true);

			}
		});
		
		bottomNewTextView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this, MoreActivity.class);
				startActivity(intent);
				
			}
		});

	}

	public void callRigalettos(){
	    Intent rigalettosIntent = new Intent(HomeActivity.this,RigalettosActivity.class);
	      
	   
		startActivity(rigalettosIntent);
	}
	
	/**
	 * True for any non-null, non-empty string. Whitespace such as " " also passes.
	 */
	protected boolean isValidString(String string) {
		if (string != null && string.length() > 0) {
			return true;
		} else {
			return false;
		}
	}
}
