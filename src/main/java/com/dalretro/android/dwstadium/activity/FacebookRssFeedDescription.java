/*
 * Shows one feed entry handed in by the launching intent: the date as text, the description as
 * escaped text in one WebView, an image from the url extra in a second WebView, and the link as a
 * tappable anchor. onCreate sets the layout, reads the extras into fields, finds the views, then
 * fills them, so updateUI runs only after both the fields and the views are set.
 */
package com.dalretro.android.dwstadium.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.R;

public class FacebookRssFeedDescription extends DwStatdiumBaseActivity{
private TextView bottomLink;
private String date;
private String link;
private String  description;
private String url;
private TextView textDate;
private WebView descriptionWebView;
private WebView logoDescription;
private String htmlTextLogo;
private WebSettings webSettings;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.facebook_description);
	
	extractValuesFromBundle();
	initView();
	updateUI();
}

protected String getHeaderText() {
	return null;
}

private void initView() {
	textDate = (TextView) findViewById(R.id.facebook_description_date);
	descriptionWebView = (WebView) findViewById(R.id.facebook_description_descrit);
	logoDescription = (WebView) findViewById(R.id.facebook_description_logo);
	bottomLink = (TextView) findViewById(R.id.activity_facebook_description_bottom_link);
	bottomLink.setMovementMethod(LinkMovementMethod.getInstance());
}

private void extractValuesFromBundle() {
	// getExtras() returns null for an intent without extras, and the getString call then throws; a
	// missing key only yields null.
	date = getIntent().getExtras().getString("date");
	description = getIntent().getExtras().getString("description");
	url= getIntent().getExtras().getString("url");
	link = getIntent().getExtras().getString("link");
}

private void updateUI() {
	
    webSettings = descriptionWebView.getSettings();
	webSettings.setDefaultFontSize(20);
	textDate.setText(date);
	System.out.println("description:  " +description);
	// fromHtml strips the feed markup to plain text and htmlEncode escapes it again, so the
	// WebView shows text, not tags: "<p>Tom & Jerry</p>" becomes "Tom &amp; Jerry" and displays as
	// Tom & Jerry.
	String htmlText = "<html><body>"+TextUtils.htmlEncode(Html.fromHtml(description).toString()) +"</body></html>";
	logoDescription.setVisibility(View.VISIBLE);
	//html-code for the Logo
	htmlTextLogo =
	"<html><body style=\"padding:0; margin:0; border-style:solid; border-width:0px;\"><img src=\""+
    TextUtils.htmlEncode(String.valueOf(url)) + "\" width=\"100%\"/ height=\"100%\"></body></html>";
	logoDescription.loadDataWithBaseURL(null, htmlTextLogo, null, "utf-8", null);
	descriptionWebView.loadDataWithBaseURL(null, htmlText, null, "utf-8", null);
	descriptionWebView.setVerticalScrollBarEnabled(true);
	
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	int density = metrics.densityDpi;
	// Initial zoom in percent: 120 for high density, 80 for medium, 60 for low, and 120 for any
	// other density.
	if(density==DisplayMetrics.DENSITY_HIGH){
    	descriptionWebView.setInitialScale(120);
    }
	else if(density==DisplayMetrics.DENSITY_MEDIUM){
		descriptionWebView.setInitialScale(80);
	}
	else if(density==DisplayMetrics.DENSITY_LOW){
		descriptionWebView.setInitialScale(60);
	}
	else{
		descriptionWebView.setInitialScale(120);
	}
	descriptionWebView.setBackgroundColor(Color.TRANSPARENT);
	descriptionWebView.setVisibility(View.VISIBLE);
	logoDescription.setInitialScale(80);
	logoDescription.setBackgroundColor(Color.TRANSPARENT);
	logoDescription.setVisibility(View.VISIBLE);
	String linkTemporary = "<a href=\"[link]\"><b>[link]</b></a>";
	// Both [link] placeholders are replaced, so the anchor target and its bold label are the same
	// escaped link; the movement method set in initView makes it tappable.
	linkTemporary = linkTemporary.replace("[link]", TextUtils.htmlEncode(link));
	bottomLink.setText(Html.fromHtml(linkTemporary));
}
}
