package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.FacebookRssFeedDescription;
import com.dalretro.android.dwstadium.activity.MoreActivity;
import com.dalretro.android.dwstadium.activity.MoreFacebookAndTwitterActivity;
import com.dalretro.android.dwstadium.activity.MoreWhatNews;
import com.dalretro.android.dwstadium.activity.TwitterDescritpion;
import com.dalretro.android.dwstadium.activity.WhatsOnDescription;
import com.dalretro.android.dwstadium.activity.testimonial_description;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feed lists opened from More, and the detail screen each opens for a tapped item. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

	@Before
	public void server() {
		Screens.startServer();
	}

	private static <T extends Activity> T openFromMore(int button, Class<T> list) {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(button).performClick();
		return Screens.open(more, list);
	}

	static ListView loadedList(Activity activity, int id) {
		ListView list = activity.findViewById(id);
		Screens.waitUntil("the feed list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		return list;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String webViewData(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void whatsOnListOpensTheTappedEvent() {
		MoreWhatNews whatsOn = openFromMore(R.id.what_on, MoreWhatNews.class);
		assertEquals("Whats on?", text(whatsOn, R.id.More_header_news_whats));
		ListView list = loadedList(whatsOn, R.id.listView1_news_whats);
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(null, 2, 0);

		WhatsOnDescription event = Screens.open(whatsOn, WhatsOnDescription.class);
		Screens.waitUntil("the event", () -> text(event, R.id.whats_on_title_description).length() > 0);
		assertEquals("Boxing Day Match", text(event, R.id.whats_on_title_description));
		assertEquals("26 December 2026", text(event, R.id.whats_on_date_description));
		assertEquals("Northfield take on the league leaders. Kick-off 3pm.", text(event, R.id.whats_on_description_descri));
		assertTrue(webViewData(event, R.id.Whats_on_rssFeed_description_image)
				.contains("http://client.example/VENUE/APPDATA/IMAGES/match.png"));
	}

	@Test
	public void newsListOpensTheTappedStory() {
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
		ListAdapter first = list.getAdapter();

		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 400, 0));
		Screens.waitUntil("the refreshed list", () -> list.getAdapter() != first);
		assertNotSame(first, list.getAdapter());

		list.performItemClick(null, 1, 0);
		TwitterDescritpion tweet = Screens.open(twitter, TwitterDescritpion.class);
		assertEquals("Wed, 16 Dec 2026 18:00:00", text(tweet, R.id.twitter_Description_Date));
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
		assertEquals("https://www.facebook.com/northfieldarena/posts/1", text(post, R.id.activity_facebook_description_bottom_link));
	}
}
