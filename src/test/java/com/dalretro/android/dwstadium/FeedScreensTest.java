/*
 * Drives the feed lists and their detail screens under Robolectric against the stub server, which
 * is started before each test. Most tests open a screen as a user would, from a More or Home
 * button, wait with Screens.waitUntil for the background feed load, tap an item and check the
 * detail screen that Screens.open returns. loadedList, text and webViewData read what a list, a
 * TextView and a WebView show. One test holds the AsyncTask work back until both detail screens
 * are shown, and another tracks the Home title while the window has no focus.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.EnquiryActivity;
import com.dalretro.android.dwstadium.activity.FacebookRssFeedDescription;
import com.dalretro.android.dwstadium.activity.HomeActivity;
import com.dalretro.android.dwstadium.activity.MoreActivity;
import com.dalretro.android.dwstadium.activity.MoreFacebookAndTwitterActivity;
import com.dalretro.android.dwstadium.activity.MoreWhatNews;
import com.dalretro.android.dwstadium.activity.MorecelebrationActivity;
import com.dalretro.android.dwstadium.activity.RigalettosActivity;
import com.dalretro.android.dwstadium.activity.RigalettosActivityRssFeed;
import com.dalretro.android.dwstadium.activity.TwitterDescritpion;
import com.dalretro.android.dwstadium.activity.WebViewActivity;
import com.dalretro.android.dwstadium.activity.WeddingActivity;
import com.dalretro.android.dwstadium.activity.WhatsOnDescription;
import com.dalretro.android.dwstadium.activity.testimonial_description;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The feed lists opened from More, and the detail screen each opens for a tapped item. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

	@Before
	public void server() {
		Screens.startServer();
	}

	/**
	 * Builds a fresh More screen on each call, clicks the given button and returns the activity
	 * that click started.
	 */
	private static <T extends Activity> T openFromMore(int button, Class<T> list) {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(button).performClick();
		return Screens.open(more, list);
	}

	static ListView loadedList(Activity activity, int id) {
		ListView list = activity.findViewById(id);
		// More than one row, not just an adapter: a list with a header view counts the header in
		// its adapter, so one row alone means no item has arrived yet.
		Screens.waitUntil("the feed list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		return list;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String webViewData(Activity activity, int id) {
		// The HTML string of the WebView's last loadDataWithBaseURL call, so checks on images and
		// text look for them inside that markup.
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void whatsOnListOpensTheTappedEvent() {
		MoreWhatNews whatsOn = openFromMore(R.id.what_on, MoreWhatNews.class);
		assertEquals("Whats on?", text(whatsOn, R.id.More_header_news_whats));
		ListView list = loadedList(whatsOn, R.id.listView1_news_whats);
		assertEquals(4, list.getAdapter().getCount());
		// The view argument is null; only the position goes to the item click listener, so no rows
		// need to be drawn.
		list.performItemClick(null, 2, 0);

		WhatsOnDescription event = Screens.open(whatsOn, WhatsOnDescription.class);
		// The detail screen fills its title after its own background work, so the test waits
		// before reading any view.
		Screens.waitUntil("the event", () -> text(event, R.id.whats_on_title_description).length() > 0);
		assertEquals("Boxing Day Match", text(event, R.id.whats_on_title_description));
		assertEquals("26 December 2026", text(event, R.id.whats_on_date_description));
		assertEquals("Northfield take on the league leaders. Kick-off 3pm.", text(event, R.id.whats_on_description_descri));
		// The image is shown as HTML in a WebView, so the check is that its URL appears in the
		// loaded markup.
		assertTrue(webViewData(event, R.id.Whats_on_rssFeed_description_image)
				.contains("http://client.example/VENUE/APPDATA/IMAGES/match.png"));
	}

	/** Their background work may end after the screen is shown: the views are still set, on the UI thread. */
	@Test
	public void detailScreensFillTheirViewsOnceShown() {
		PausedExecutorService background = new PausedExecutorService();
		// From here AsyncTask work waits in this executor until runAll, so both screens finish
		// setup() before any background step runs, which is the case where the work ends after the
		// screen is shown.
		ShadowPausedAsyncTask.overrideExecutor(background);
		WhatsOnDescription event = Robolectric.buildActivity(WhatsOnDescription.class, new Intent()
				.putExtra("title", "Boxing Day Match").putExtra("url", "http://client.example/match.png")).setup().get();
		testimonial_description story = Robolectric.buildActivity(testimonial_description.class, new Intent()
				.putExtra("title", "Stadium tours resume").putExtra("description", "Tours run again.")).setup().get();
		// Runs the held background steps; their results are posted to the main looper, not applied
		// yet.
		background.runAll();
		// Idling the main looper runs the posted results, which set the views on the UI thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Boxing Day Match", text(event, R.id.whats_on_title_description));
		assertTrue(webViewData(event, R.id.Whats_on_rssFeed_description_image).contains("http://client.example/match.png"));
		assertEquals("Tours run again.", text(story, R.id.testimonial_description_descri));
	}

	@Test
	public void newsListOpensTheTappedStory() {
		// News opens the same list class as What's on; the header text shows which feed the button
		// chose.
		MoreWhatNews news = openFromMore(R.id.news, MoreWhatNews.class);
		assertEquals("News", text(news, R.id.More_header_news_whats));
		loadedList(news, R.id.listView1_news_whats).performItemClick(null, 1, 0);

		testimonial_description story = Screens.open(news, testimonial_description.class);
		Screens.waitUntil("the story", () -> text(story, R.id.testimonial_title).length() > 0);
		assertEquals("News", text(story, R.id.Testimonial_rssFeed_description_header));
		assertEquals("Stadium tours resume", text(story, R.id.testimonial_title));
		assertEquals("Guided tours of the stadium run again every Saturday.", text(story, R.id.testimonial_description_descri));
	}

	@Test
	public void twitterListRefreshesWhenPulledAndOpensTheTappedTweet() {
		MoreFacebookAndTwitterActivity twitter = openFromMore(R.id.Twitter, MoreFacebookAndTwitterActivity.class);
		assertEquals("Twitter", text(twitter, R.id.More_header));
		ListView list = loadedList(twitter, R.id.listView1);
		// Kept to compare by identity: a refresh ends by setting a new adapter on the list.
		ListAdapter first = list.getAdapter();

		long now = SystemClock.uptimeMillis();
		// Down at y 5 while the first row shows, so PullToRefreshListView records 5 as the pull
		// start.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
		// A move to y 400 is a 395 px pull; with a header shorter than that, releaseToRefresh
		// becomes true.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
		// On ACTION_UP with releaseToRefresh set, the header shows the refreshing text and the
		// refresh listener is called.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 400, 0));
		// Identity, not content: the refreshed feed may hold the same items.
		Screens.waitUntil("the refreshed list", () -> list.getAdapter() != first);
		assertNotSame(first, list.getAdapter());

		list.performItemClick(null, 1, 0);
		TwitterDescritpion tweet = Screens.open(twitter, TwitterDescritpion.class);
		assertEquals("Wed, 16 Dec 2026 18:00:00", text(tweet, R.id.twitter_Description_Date));
		// The tweet text reaches the screen as the body of an HTML page in a WebView.
		assertTrue(webViewData(tweet, R.id.twitter_Description_Text).contains("<body>Doors open at 6pm for tonight's match</body>"));
	}

	@Test
	public void facebookListOverHttpsOpensThePostWithItsLink() {
		MoreFacebookAndTwitterActivity facebook = openFromMore(R.id.facebook, MoreFacebookAndTwitterActivity.class);
		assertEquals("Facebook", text(facebook, R.id.More_header));
		loadedList(facebook, R.id.listView1).performItemClick(null, 1, 0);

		FacebookRssFeedDescription post = Screens.open(facebook, FacebookRssFeedDescription.class);
		assertEquals("Wed, 16 Dec 2026 11:00:00 +0000", text(post, R.id.facebook_description_date));
		assertTrue(webViewData(post, R.id.facebook_description_descrit).contains("New menu at Rigalettos: winter specials from today."));
		assertTrue(webViewData(post, R.id.facebook_description_logo).contains("https://www.facebook.com/images/menu.png"));
		// The post's link is shown as plain text at the bottom of the screen.
		assertEquals("https://www.facebook.com/northfieldarena/posts/1", text(post, R.id.activity_facebook_description_bottom_link));
	}

	@Test
	public void homeButtonsOpenTheirScreensAndThePdfsThroughTheViewer() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.activity_wedding).performClick();
		Screens.started(home, WeddingActivity.class);
		home.findViewById(R.id.activity_Rigalettos).performClick();
		Screens.started(home, RigalettosActivity.class);
		home.findViewById(R.id.Christmas_pdf).performClick();
		// PDFs open through a web viewer URL, with the PDF's own address percent-encoded, ':' as
		// %3A and '/' as %2F, in its url parameter.
		assertEquals("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fclient.example%2FVENUE%2FAPPDATA%2FPDF%2Fxmas.pdf",
				Screens.started(home, WebViewActivity.class).getStringExtra("url"));
		home.findViewById(R.id.party_nights_pdf).performClick();
		// Only the file name at the end of the URL is checked here.
		assertTrue(Screens.started(home, WebViewActivity.class).getStringExtra("url").endsWith("Brochure20201203.pdf"));
		home.findViewById(R.id.screen_home_whats_on_layout).performClick();
		// Both the what's-on area and the news text lead to More.
		Screens.started(home, MoreActivity.class);
		home.findViewById(R.id.acitivity_home_textview_news).performClick();
		Screens.started(home, MoreActivity.class);
	}

	@Test
	public void whatsOnTitlesWaitWhileADialogHasFocusAndRotateAfter() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		// Losing focus is what a dialog over the screen does; while unfocused, the title is not
		// filled.
		controller.windowFocusChanged(false);
		TextView title = controller.get().findViewById(R.id.screen_home_title_textview);
		TextView news = controller.get().findViewById(R.id.acitivity_home_textview_news);
		// The news text is the sign the load has finished; the title is then checked still empty.
		Screens.waitUntil("both feeds", () -> news.getText().length() > 0);
		assertEquals("", title.getText().toString());

		controller.windowFocusChanged(true);
		// Advances the paused main looper's clock by three seconds and runs the tasks due in that
		// time, which include the title update once focus is back.
		shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(title.getText().length() > 0);
	}

	@Test
	public void weddingsShowTheFirstItemTheBrochureAndTheTestimonials() {
		WeddingActivity weddings = Robolectric.buildActivity(WeddingActivity.class).setup().get();
		Screens.waitUntil("the weddings feed", () -> text(weddings, R.id.WeddingDescription).length() > 0);
		assertEquals("Celebrate your big day with pitch-side views and a team that takes care of every detail.",
				text(weddings, R.id.WeddingDescription));
		weddings.findViewById(R.id.ViewWeddingBrochure).performClick();
		Intent brochure = Screens.started(weddings, WebViewActivity.class);
		// The brochure opens in the same web view screen as the Home PDFs, with its own header
		// text.
		assertTrue(brochure.getStringExtra("url").endsWith("Wedding_Brochure.pdf"));
		assertEquals("Brochure", brochure.getStringExtra("headerText"));

		weddings.findViewById(R.id.WhatOurCustomerSay).performClick();
		RigalettosActivityRssFeed testimonials = Screens.open(weddings, RigalettosActivityRssFeed.class);
		ListView list = testimonials.findViewById(R.id.listViewTestimonial);
		Screens.waitUntil("the testimonials", () -> list.getAdapter() != null);
		// The count is of the testimonials list's adapter, read as soon as one is set.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 0);
		testimonial_description testimonial = Screens.open(testimonials, testimonial_description.class);
		Screens.waitUntil("the testimonial", () -> text(testimonial, R.id.testimonial_title).length() > 0);
		// The header text is matched exactly as the screen sets it.
		assertEquals("Testimonails", text(testimonial, R.id.Testimonial_rssFeed_description_header));
		assertEquals("Priya and Tom", text(testimonial, R.id.testimonial_title));
		assertEquals("3 October 2026", text(testimonial, R.id.testimonial_date_description));
	}

	@Test
	public void celebrationsShowTheFirstItemCallAfterConfirmingAndOpenTheEnquiry() {
		MorecelebrationActivity celebrations = openFromMore(R.id.celebration, MorecelebrationActivity.class);
		Screens.waitUntil("the celebrations feed", () -> text(celebrations, R.id.celebration_header).equals("Celebrate with us"));
		assertTrue(text(celebrations, R.id.text_celebration).startsWith("Birthdays, anniversaries"));

		celebrations.findViewById(R.id.celebration_button2).performClick();
		// The first tap only asks for confirmation: no activity starts until Screens.confirmCall
		// accepts the dialog for the number, which then yields the tel: intent.
		assertEquals(null, shadowOf(celebrations).peekNextStartedActivity());
		assertEquals("tel:01632960001", Screens.confirmCall(celebrations, "01632960001").getDataString());

		celebrations.findViewById(R.id.celebration_button1).performClick();
		// The enquiry button opens the form directly, with no dialog first.
		Screens.started(celebrations, EnquiryActivity.class);
	}
}
