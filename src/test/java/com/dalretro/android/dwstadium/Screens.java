package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the stub server, and running the app's main thread as Android does. */
public final class Screens {

	/** Starts the stub server (once a JVM) that the hosts setting points the app's hosts at. */
	public static void startServer() {
		try {
			StubServer.start();
		} catch (Exception e) {
			throw new IllegalStateException("stub server did not start", e);
		}
	}

	/**
	 * Runs the main looper, as the app's background work posts to it, until condition holds; its
	 * clock goes on as the real one does.
	 */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The activity that from last started, asserting its class. */
	public static Intent started(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			fail("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		return intent;
	}

	/** Opens the activity that from last started, as Android would, and returns it. */
	public static <T extends Activity> T open(Activity from, Class<T> expected) {
		return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
	}

	/** Confirms the call in the dialog on top, which must name the number, and returns the dial. */
	public static Intent confirmCall(Activity activity, String number) {
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("Call " + number, ((TextView) confirm.findViewById(R.id.custom_call_cancel_dialog_number_textview)).getText().toString());
		confirm.findViewById(R.id.custom_call_cancel_dialog_yes_button).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call;
	}

	/** The e-mail that the chooser the activity started offers. */
	public static Intent email(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}
}
