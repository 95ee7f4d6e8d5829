/*
 * Shows a splash layout for a fixed delay, then opens the home screen and removes itself from the
 * back stack. A background thread sleeps for _splashTime milliseconds and then sends a message to
 * a handler created on the main thread, which starts HomeActivity unless the splash is already
 * finishing.
 */
package com.dalretro.android.dwstadium.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalretro.android.dwstadium.R;

public class SplashActivity extends DwStatdiumBaseActivity {
	private Handler	handler;

	/**
	 * Delay in milliseconds before the home screen opens.
	 */
	protected int	_splashTime	= 1500;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_splash);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(_splashTime);
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Sent from finally so the home screen still opens if the sleep is
					// interrupted.
					handler.sendEmptyMessage(1);
				}
			}
		};

		splashThread.start();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msglocal) {
				super.handleMessage(msglocal);
				// Once the user has left with Back, the splash is finishing and home stays closed.
				if (!isFinishing()) {
					initHomeActivity();
				}
			}
		};
	}

	private void initHomeActivity() {
		Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
		SplashActivity.this.startActivity(mainIntent);
		// Finishing here keeps the splash off the back stack, so Back from the home screen does
		// not return to it.
		SplashActivity.this.finish();
	}

}
