/*
 * Shows a grid of eight image buttons, one per hospitality suite, and opens SuitesDetailsActivity
 * for the tapped one. The activity is the click listener for all of them; onClick picks a fixed
 * label by view id and passes it in the "Button" extra. The details screen compares that label
 * case-insensitively against its own labels to choose which texts to show. Analytics tracking
 * starts and stops with the activity's visible lifetime.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;

public class SuitesActivity extends DwStatdiumBaseActivity implements View.OnClickListener {

	private ImageButton			clubLoungeButton, directorGuestButton, executiveSuitesButton, coorsLoungeButton, sportsLoungeButton,
			playerLoungeButton, springfieldLoungeButton, marqueeButton;
	private Tracker				mTracker;
	private GoogleAnalytics		mInstance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suites_activity);
		// Obtain the shared Tracker instance.
		mInstance = GoogleAnalytics.getInstance(this);
		mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
		initView();
	}

	private void initView() {
		// The layout ids are generic, so this block and the switch in onClick are the only places
		// that tie each id to a suite; both must change together.
		clubLoungeButton = (ImageButton) findViewById(R.id.down);
		directorGuestButton = (ImageButton) findViewById(R.id.normal);
		executiveSuitesButton = (ImageButton) findViewById(R.id.dow1);
		coorsLoungeButton = (ImageButton) findViewById(R.id.nor1);
		sportsLoungeButton = (ImageButton) findViewById(R.id.dow2);
		playerLoungeButton = (ImageButton) findViewById(R.id.nor2);
		springfieldLoungeButton = (ImageButton) findViewById(R.id.logo1);
		marqueeButton = (ImageButton) findViewById(R.id.logo2);
		clubLoungeButton.setOnClickListener(this);
		directorGuestButton.setOnClickListener(this);
		executiveSuitesButton.setOnClickListener(this);
		coorsLoungeButton.setOnClickListener(this);
		sportsLoungeButton.setOnClickListener(this);
		playerLoungeButton.setOnClickListener(this);
		springfieldLoungeButton.setOnClickListener(this);
		marqueeButton.setOnClickListener(this);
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

	/**
	 * Each label must match a label in SuitesDetailsActivity apart from letter case, including
	 * spelling and spacing such as the double space in "DW sport  lounge"; a label that matches
	 * none leaves the details views with their layout text. A view id not listed here starts
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.down:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "club lounge");
			startActivity(intent);
			break;

		case R.id.normal:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "Director guest");
			startActivity(intent);
			break;
		case R.id.dow1:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "executive sites");
			startActivity(intent);
			break;
		case R.id.logo1:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "springfield lounge");
			startActivity(intent);
			break;
		case R.id.nor1:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "coors lounge");
			startActivity(intent);
			break;
		case R.id.dow2:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "DW sport  lounge");
			startActivity(intent);
			break;
		case R.id.nor2:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "Player lounge");
			startActivity(intent);
			break;
		case R.id.logo2:
			intent = new Intent(SuitesActivity.this, SuitesDetailsActivity.class);
			intent.putExtra("Button", "the marquee");
			startActivity(intent);
			break;
		}
	}
}
