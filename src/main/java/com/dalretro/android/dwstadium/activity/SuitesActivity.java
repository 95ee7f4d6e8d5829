package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.dalretro.android.dwstadium.R;

/**
 * Each image button opens SuitesDetailsActivity with a "Button" extra naming one suite.
 */
public class SuitesActivity extends DwStatdiumBaseActivity implements View.OnClickListener {

	private ImageButton			butt1, butt2, butt3, butt4, butt5, butt6, butt7, butt8, butt9;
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
		butt1 = (ImageButton) findViewById(R.id.down);
		butt2 = (ImageButton) findViewById(R.id.normal);
		butt3 = (ImageButton) findViewById(R.id.dow1);
		butt4 = (ImageButton) findViewById(R.id.nor1);
		butt5 = (ImageButton) findViewById(R.id.dow2);
		butt6 = (ImageButton) findViewById(R.id.nor2);
		butt8 = (ImageButton) findViewById(R.id.logo1);
		butt9 = (ImageButton) findViewById(R.id.logo2);
		butt1.setOnClickListener(this);
		butt2.setOnClickListener(this);
		butt3.setOnClickListener(this);
		butt4.setOnClickListener(this);
		butt5.setOnClickListener(this);
		butt6.setOnClickListener(this);
		butt8.setOnClickListener(this);
		butt9.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop calls are paired in onStart and onStop so the tracker sees each visible
		// period of the screen.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The "Button" values must match the names SuitesDetailsActivity compares against. That
		// comparison ignores case, which is why "club lounge" selects "Club Lounge". Spacing must
		// match exactly: "DW sport  lounge" contains two spaces. The mapping from view id to suite
		// does not follow the id names; for example, logo1 opens the springfield lounge.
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
