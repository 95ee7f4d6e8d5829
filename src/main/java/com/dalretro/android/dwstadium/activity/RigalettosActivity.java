/*
 * Shows restaurant buttons: five open PDF menus, one opens a table-booking form, and one asks to
 * confirm a phone call. Each menu listener picks a header text and a PDF address and wraps the
 * address with convertPdfUrlToWebUrl into a viewer page address. It passes both to
 * startRegalettosWebViewActivity, which launches WebViewActivity with a progress dialog requested.
 * onCreate binds the buttons in intiView before setListenerOnComponents attaches listeners to
 * them. Analytics tracking starts in onStart and stops in onStop.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.AppUtils;

import java.net.URLEncoder;

// restaurant menus shown as pdf

public class RigalettosActivity extends DwStatdiumBaseActivity {
	private Button callRigalettosMenuButton;
	private Button bookATableAtRigelettosButton;
	private Button christmasMenuButton; 
	private Button specialsMenuButton; 
	private Button aIaCarteMenuButton;
	private Button earlyBirdMenuButton;
	private Button expressoLunchMenuButton;
	   // Analytics stuff.
    private GoogleAnalytics mInstance;
    private Tracker mTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rigalettos);

		 // Analytics stuff
        mInstance = GoogleAnalytics.getInstance(this);
        mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		// intiView must run first, since setListenerOnComponents calls setOnClickListener on the
		// button fields it assigns.
		this.intiView();
		this.setListenerOnComponents();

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
	
	/**
	 * Opens the given url in WebViewActivity with the given header text.
	 */
	private void startRegalettosWebViewActivity(String url, String headerText, boolean showDialog) {
		// Any exception while building or starting the intent is logged and swallowed, so a failed
		// launch leaves the user on this screen.
		try {
			// isValidString is inherited from the base activity; a url it rejects opens nothing.
			if (this.isValidString(url)) {
				Intent webviewIntent = new Intent(this,
						WebViewActivity.class);
				webviewIntent.putExtra("url", url);
				webviewIntent.putExtra("headerText", headerText); // set up headertext value for webview header
				// Every caller in this class passes true here.
				webviewIntent.putExtra("showProgressDialog", showDialog); // if progress dialog need to be shown
				startActivity(webviewIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
    /**
     * convert into resolver url to view all type of document in webview
     * @param Url pdf file url string
     * @return url of the embedded Google Docs viewer for the pdf
     */
    private String convertPdfUrlToWebUrl(String Url) {
        String pdfUrl = URLEncoder.encode(Url);
        String webUrl = "http://docs.google.com/gview?embedded=true&url=" + pdfUrl;
       return webUrl;
    }
    

	 private void callRigalettos(){
	  	  
 		 	// The shared helper shows a confirmation dialog before placing the call to this
 		 	// number.
 		 	AppUtils.showCallConfirmationDialog(RigalettosActivity.this, "01632960002");
		  }

	/**
	 * Binds the buttons by layout id; all seven fields must be assigned before listeners are set.
	 */
	public void intiView() {
		expressoLunchMenuButton = (Button) findViewById(R.id.Expresso_Lunch_Menu);
		aIaCarteMenuButton = (Button)findViewById(R.id.A_Ia_Carte_Menu);
		christmasMenuButton = (Button)findViewById(R.id.Christmas_Menu);
		earlyBirdMenuButton = (Button) findViewById(R.id.Early_Bird_Menu);
		specialsMenuButton= (Button)findViewById(R.id.Specials_Menu);
		callRigalettosMenuButton = (Button) findViewById(R.id.Call_Rigalettos_Menu);
		bookATableAtRigelettosButton = (Button) findViewById(R.id.Book_A_Table_At_Rigelettos);
	}

	public void setListenerOnComponents() {

		bookATableAtRigelettosButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RigalettosActivity.this,
						RigalettosBookATableForm.class);
				// Sends integer extra "variable" set to 1 to the booking form.
				intent.putExtra("variable", 1);
				startActivity(intent);

			}
		});
		
		expressoLunchMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each menu listener repeats the same three steps, differing only in the header
				// text and pdf address.
				String headerText = "Expresso Lunch";
            	String pdfUrl = "http://www.venue.example/pdf/espresso_menu.pdf";
            	String webUrl = convertPdfUrlToWebUrl(pdfUrl);
            	startRegalettosWebViewActivity(webUrl,headerText,true);

			}
		});
		
		
		       earlyBirdMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String headerText = "Early Bird ";
            	String pdfUrl = "http://www.venue.example/pdf/early_bird_menu.pdf";
            	String webUrl = convertPdfUrlToWebUrl(pdfUrl);
            	startRegalettosWebViewActivity(webUrl,headerText,true);
				}
			});


					aIaCarteMenuButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							String headerText = "A Ia Carte";
			            	// This menu and the Christmas one are fetched from the appmaker host,
			            	// the other three from the venue host.
			            	String pdfUrl = "http://client.appmaker.example/VENUE/APPDATA/MENU/main_menu.pdf";
			            	String webUrl = convertPdfUrlToWebUrl(pdfUrl);
			            	startRegalettosWebViewActivity(webUrl,headerText,true);
							}
						});
					
					specialsMenuButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
								String headerText = "Specials";
				            	String pdfUrl = "http://www.venue.example/pdf/specials_menu.pdf";
				            	String webUrl = convertPdfUrlToWebUrl(pdfUrl);
				            	startRegalettosWebViewActivity(webUrl,headerText,true);
								}
							});
					   
					
					christmasMenuButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							String headerText = "Christmas";
							String pdfUrl = "http://client.appmaker.example/VENUE/APPDATA/PDF/xmas.pdf";
							String webUrl = convertPdfUrlToWebUrl(pdfUrl);
							startRegalettosWebViewActivity(webUrl,headerText,true);
							}
						});
					// Unlike the menu buttons, this one opens no screen and only starts the call
					// confirmation.
					callRigalettosMenuButton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							callRigalettos();
							
							}
						});
		
	}
}
