/*
 * Loads the URL from the "url" extra into a WebView and shows the "headerText" extra in the
 * header. The previous and next buttons follow the WebView's history by swapping their background
 * drawables. The WebViewClient keeps link clicks inside the WebView, and when the
 * "showProgressDialog" extra is true it shows a progress dialog during each page load. Back
 * presses walk back through the history before the activity closes, and analytics tracking starts
 * and stops with onStart and onStop.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;

/**
 * 
 * The activity, acts as WebView, loads an url passed by it caller, in its WebView.
 * 
 */
public class WebViewActivity extends DwStatdiumBaseActivity {

	private WebView webview;
	private Button previousButton;
	private Button nextButton;
	private ProgressDialog progressDialog;
	private boolean showProgressDialog;
	private String headerText;
	 private GoogleAnalytics mInstance;
   	private Tracker mTracker;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_watches_webview);
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		headerText = getIntent().getStringExtra("headerText");
		String url = getIntent().getStringExtra("url");
		// Defaults to false, so a caller that omits the extra gets no loading dialog.
		showProgressDialog =  getIntent().getBooleanExtra("showProgressDialog", false);
		initViewControls();
		// With a null URL nothing loads and the header text is never set, because
		// loadWebViewWithUrl is where the header gets filled.
		if(url!=null){
			loadWebViewWithUrl(url);
		}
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

	protected void initView() {
	}

	private void initViewControls(){
		headerTextView = (TextView) findViewById(R.id.screen_watches_webview_headertext);
		webview = (WebView) findViewById(R.id.screen_watches_webview);
		previousButton = (Button) findViewById(R.id.screen_watches_webview_header_previous_button);
		nextButton = (Button) findViewById(R.id.screen_watches_webview_header_next_button);
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		//Enables javascript support in WebView.
		webview.getSettings().setJavaScriptEnabled(true);

		//Custom WebViewClient subclass to handle the events raised by WebView.
		webview.setWebViewClient(new WebViewClient(){

			@Override
			public boolean shouldOverrideUrlLoading( WebView view, String url) {
				// Loading the URL here and returning true keeps every followed link inside this
				// WebView instead of handing it to another app.
				view.loadUrl(url);
				//When a new url is loaded which is not from the history, refresh the navigation buttons.

				previousButton.setBackgroundColor(Color.LTGRAY);
				checkHederButtonVisiblity();
				return true;
			}
			//overrides the WebViewClient's method. Called every time some resource is being loaded into the webView.
			@Override
			public void onLoadResource(WebView view, String url) {
				try{
					if(showProgressDialog == true){
						// onLoadResource fires for every resource of a page, so the null check
						// keeps it to one dialog per load. The isFinishing check skips showing a
						// dialog on an activity that is closing.
						if(progressDialog==null && !(isFinishing())){
							progressDialog = new ProgressDialog(WebViewActivity.this);
							progressDialog.setMessage("Loading...");
							progressDialog.show();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			//Callback function, would be invoked when a page is completely loaded in its webView.
			@Override
			public void onPageFinished(WebView view, String url) {
				try{
					if(showProgressDialog == true){
						// The buttons are refreshed here only when a dialog was shown, so with
						// showProgressDialog false a finished page does not update them.
						if(progressDialog != null){
							progressDialog.dismiss();
							progressDialog = null;
							checkHederButtonVisiblity();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		webview.getSettings().setSupportZoom(true);
		webview.setInitialScale(100);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		webview.getSettings().setSupportMultipleWindows(false);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);
		// According to the history of WebView enable forward and backward Navigation buttons.
		if(webview.canGoBack()){
			previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
		}
		if(webview.canGoForward()){
			nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
		}
	}

	@Override
	public void onClick(View view) {
		// Each branch moves one step if it can and then re-reads both directions. For example,
		// going back from the second of two pages leaves previous disabled and next enabled.
		switch(view.getId()){
		case R.id.screen_watches_webview_header_previous_button:
			if(webview.canGoBack()){
				webview.goBack();
				if(webview.canGoBack()){
					previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
				}
				else{
					previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
				}
			}
			else{
				previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
			}
			if(webview.canGoForward()){
				nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
			}
			else{
				nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
			}
			break;
		case R.id.screen_watches_webview_header_next_button:
			if(webview.canGoForward()){
				webview.goForward();
				if(webview.canGoForward()){
					nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
				}
				else{
					nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
				}
			}
			else{
				nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
			}
			if(webview.canGoBack()){
				previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
			}
			else{
				previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
			}
			break;
		}
	}
	/**
	 * Sets each button to its active selector or its disabled icon, depending on canGoForward and
	 * canGoBack.
	 */
	private void checkHederButtonVisiblity(){
		if(webview.canGoForward()){
			nextButton.setBackgroundResource(R.drawable.header_forward_button_selector);
		}
		else{
			nextButton.setBackgroundResource(R.drawable.ic_menu_forward_disabled);
		}
		if(webview.canGoBack()){
			previousButton.setBackgroundResource(R.drawable.header_back_button_selector);
		}
		else{
			previousButton.setBackgroundResource(R.drawable.ic_menu_back_disabled);
		}
	}
	private void loadWebViewWithUrl(String url){
		Log.d("Loading url", "");
		// The header is only overwritten when the extra was supplied; otherwise the layout's text
		// stays.
		if(headerText != null)
			headerTextView.setText(headerText);
		if(url!=null){
			webview.loadUrl(url);
		}
	}
	@Override
	public void onBackPressed() {
		// Back first steps through the WebView's history. Only when there is no history left does
		// it dismiss any open dialog, stop loading and finish.
		if(webview.canGoBack()){
			webview.goBack();
			checkHederButtonVisiblity();
		}
		else{
			if(progressDialog  != null){
				progressDialog.dismiss();
			}
			webview.stopLoading();
			finish();
		}
	}
}
