/*
 * Shows the info screen, whose one tappable area opens the detail screen; initView must run after
 * setContentView, or findViewById finds nothing.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalretro.android.dwstadium.R;

public class InfoActivity extends DwStatdiumBaseActivity implements View.OnClickListener{
	private RelativeLayout reactiveAppLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		initView();
	}

	/**
	 * This screen turns off the base activity's header buttons and supplies no header text.
	 */
	protected boolean isHeaderButtonsVisible() {
		return false;
	}

	protected String getHeaderText() {
		return null;
	}
	
	protected void initView() {
		reactiveAppLayout = (RelativeLayout) findViewById(R.id.activity_info_reactive_app_info_relative_layout);
		reactiveAppLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.activity_info_reactive_app_info_relative_layout:
			startInfoDetailActivity();
			break;

		default:
			break;
		}
	}
	
	private void startInfoDetailActivity() {
		// A plain explicit intent with no flags or extras, so the detail screen stacks on top and
		// Back returns here.
		final Intent infoDetailIntent = new Intent(this, InfoDetailActivity.class);
		startActivity(infoDetailIntent);
	}

	/**
	 * Back only finishes this screen and starts nothing else.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
