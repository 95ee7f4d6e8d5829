/*
 * Shows one item handed over in intent extras: the first 25 characters of its date go into a
 * TextView, and its description is wrapped in a bare HTML page inside a WebView. onCreate calls
 * getDataFromBundle, then initView, then updateUI, and that order matters because updateUI reads
 * the fields that the first two fill.
 */
package com.dalretro.android.dwstadium.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

public class TwitterDescritpion extends DwStatdiumBaseActivity{
	
	private TextView textDateTextView;
	private WebView descriptionWebview;
	private String  htmlTextDescrition;
	private String date;
	private String description ;
	private WebSettings webSettings;
	private String dateTemporary;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.twitterdescription);
        getDataFromBundle();
        initView();
        updateUI();
	}

	public void getDataFromBundle()
	{
		date  = getIntent().getExtras().getString("date");
		description=  getIntent().getExtras().getString("description");
		
	}
	public void initView() {
		textDateTextView = (TextView) findViewById(R.id.twitter_Description_Date);
		descriptionWebview = (WebView) findViewById(R.id.twitter_Description_Text);
		webSettings = descriptionWebview.getSettings();
	}
	
	public void  updateUI() {
		// The date must have at least 25 characters. A shorter or null date makes this line throw
		// and stops the screen from being set up.
		dateTemporary =date.substring(0,25);
		textDateTextView.setText(dateTemporary);
		 webSettings.setDefaultFontSize(20);
		 htmlTextDescrition = "<html><body>" + description + "</body></html>";
		 // The description goes into the body unescaped, so any markup in it is rendered. Passing
		 // null as the MIME type and base URL lets the WebView fall back to its defaults.
		 descriptionWebview.loadDataWithBaseURL(null, htmlTextDescrition, null, 	"utf-8", null);
		 descriptionWebview.setVerticalScrollBarEnabled(true);
		 descriptionWebview.setBackgroundColor(Color.TRANSPARENT);
		 descriptionWebview.setVisibility(View.VISIBLE);
		 DisplayMetrics metrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    int deviceDensity = metrics.densityDpi;
		    // The initial scale is chosen by screen density: 120 percent for high, 80 for medium
		    // and 60 for low. Any other density, such as extra-high, falls through to 160.
		    if (deviceDensity == DisplayMetrics.DENSITY_HIGH) {
		    	descriptionWebview.setInitialScale(120);
		    }
		    else if (deviceDensity == DisplayMetrics.DENSITY_MEDIUM)
		    {
		    	descriptionWebview.setInitialScale(80);
		    }
		    else if (deviceDensity == DisplayMetrics.DENSITY_LOW)
		    {
		    	descriptionWebview.setInitialScale(60);
		    }
		    else
		    {
		    	descriptionWebview.setInitialScale(160);
		    }
	}
}
