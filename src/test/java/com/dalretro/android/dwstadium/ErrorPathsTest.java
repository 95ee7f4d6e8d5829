/*
 * Checks what each feed screen shows when its feed cannot be had. Before each test the stub server
 * is started and the "stub.feeds" property is pointed at a new empty directory; after it, the
 * earlier value is put back. Four tests open a screen and wait for its own toast text. The last
 * calls HttpClient directly: a request the server answers without a feed gives null, while one
 * that cannot connect throws NetworkException, which helperclass turns into null.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dalretro.android.dwstadium.activity.HomeActivity;
import com.dalretro.android.dwstadium.activity.MoreFacebookAndTwitterActivity;
import com.dalretro.android.dwstadium.activity.MoreWhatNews;
import com.dalretro.android.dwstadium.activity.MorecelebrationActivity;
import com.dalretro.android.dwstadium.activity.httphelper.helperclass;
import com.dalretro.android.dwstadium.bl.HttpClient;
import com.dalretro.android.dwstadium.exceptions.NetworkException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** Feeds that can't be had: each screen says so in its own toast. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

	/**
	 * The property's value before the test, restored by feedsBack.
	 */
	private String feeds;

	/** The stub server then has no feed to serve: every feed request gets 404. */
	@Before
	public void noFeeds() throws Exception {
		Screens.startServer();
		// Read after startServer, so the saved value is whatever the server setup left in place.
		feeds = System.getProperty("stub.feeds");
		// A fresh empty directory for each test, so no file from an earlier run can be served.
		Path empty = Files.createTempDirectory("no-feeds");
		System.setProperty("stub.feeds", empty.toString());
	}

	@After
	public void feedsBack() {
		System.setProperty("stub.feeds", feeds);
	}

	private static void waitForToast(String text) {
		// Only the latest toast counts, so a later toast with different text would make this wait
		// fail.
		Screens.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void homeSaysItCouldNotFetchTheFeed() {
		// setup() carries the activity through create, start and resume, which begins the feed
		// load whose failure brings the toast.
		Robolectric.buildActivity(HomeActivity.class).setup();
		waitForToast("Unable to fetch RssFeed from Url");
	}

	@Test
	public void whatsOnAndNewsListSaysTheFeedIsUnavailable() {
		Robolectric.buildActivity(MoreWhatNews.class, new Intent().putExtra("variable", 4)).setup();
		waitForToast("RssFeed Unavailable");
	}

	@Test
	public void twitterAndFacebookListSaysTheFeedIsUnavailable() {
		Robolectric.buildActivity(MoreFacebookAndTwitterActivity.class, new Intent().putExtra("variable", 1)).setup();
		waitForToast("RssFeed Unavailable");
	}

	@Test
	public void celebrationsSayTheFeedIsUnavailable() {
		Robolectric.buildActivity(MorecelebrationActivity.class).setup();
		waitForToast("RssFeed Unavailable");
	}

	@Test
	public void aServerErrorGivesNoStreamAndAnUnreachableServerANetworkError() throws Exception {
		// With the empty feed directory the server answers this URL without a feed, and the call
		// returns null instead of throwing.
		assertNull(HttpClient.sendHttpGetRequest("http://client.example/VENUE/APPDATA/NEWS/news.php"));
		try {
			HttpClient.sendHttpGetRequest("http://127.0.0.1:9/feed.php");
			// Reached only when no exception came; an AssertionError is not a NetworkException, so
			// it escapes the catch and fails the test.
			throw new AssertionError("expected a NetworkException");
		} catch (NetworkException expected) {
			// The same failing URL through helperclass: the exception is caught there and null
			// comes back.
			assertEquals(null, helperclass.sendHttpGetRequest("http://127.0.0.1:9/feed.php"));
		}
	}
}
