/*
 * Runs the app's launch under Robolectric, with a server started before each test. The first test
 * lets the splash start home and checks home's what's-on title, date and news ticker once they
 * fill. The second destroys home before its background work runs and checks that no dialog is left
 * showing.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.HomeActivity;
import com.dalretro.android.dwstadium.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's start, as the launcher starts it: the splash, then the home screen with its feeds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void server() {
		Screens.startServer();
	}

	@Test
	public void splashOpensHomeWhichShowsWhatsOnAndNews() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash starts home only after a delay, so the test polls until a started activity is
		// queued before it reads it.
		Screens.waitUntil("the splash to open home", () -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent home = Screens.started(splash, HomeActivity.class);
		assertTrue(splash.isFinishing());

		// Home is built from the very intent the splash started, so whatever the splash put in it
		// reaches home.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
		// setup() gives the window no focus, so focus is handed over by hand for any code that
		// waits for it.
		controller.windowFocusChanged(true);
		HomeActivity activity = controller.get();
		TextView title = activity.findViewById(R.id.screen_home_title_textview);
		TextView date = activity.findViewById(R.id.screen_home_date_textview);
		TextView news = activity.findViewById(R.id.acitivity_home_textview_news);
		// Both feeds load in the background, so the views are polled until they hold text instead
		// of being read at once.
		Screens.waitUntil("the what's-on title", () -> title.getText().length() > 0);
		Screens.waitUntil("the news ticker", () -> news.getText().length() > 0);
		System.out.println("Home screen: what's on: " + title.getText() + ", " + date.getText());
		System.out.println("Home screen: news: " + news.getText());
		// Any one of the three titles passes, so the test does not fix which event comes first.
		assertTrue(title.getText().toString().matches("Christmas Party Night|Boxing Day Match|New Year Gala Dinner"));
		assertTrue(date.getText().toString().endsWith("2026"));
		// The ticker joins the news titles with 20 no-break spaces: two items, A and B, give A,
		// then the 20 spaces, then B.
		assertEquals("Stadium tours resume" + "\u00a0".repeat(20) + "Rigalettos wins award", news.getText().toString());
	}

	@Test
	public void homeLeftWhileItsFeedsLoadLeavesNoDialogOpen() {
		PausedExecutorService background = new PausedExecutorService();
		// Background tasks wait in this executor until runAll, so home can be destroyed while its
		// feed loads are still pending.
		ShadowPausedAsyncTask.overrideExecutor(background);
		Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
		// The tasks run only after the destroy, and idling the main looper then delivers their
		// results to the dead activity.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Every dialog ever shown must be closed by now; if none was shown, the loop checks
		// nothing and the test passes.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}
}
