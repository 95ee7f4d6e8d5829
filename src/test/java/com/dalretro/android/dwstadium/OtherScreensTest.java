/*
 * Checks how the remaining screens are wired by clicking views and inspecting the Intent each one
 * starts, which Robolectric's activity shadow hands over one at a time. Several screens ask before
 * dialling: the click starts nothing, and Screens.confirmCall then presses yes in the latest
 * dialog and expects an ACTION_CALL with a tel: URI. Screens.open builds the started activity from
 * its intent, so a test can walk from the map to info to the detail screen as a launch would. The
 * web view test calls the WebViewClient callbacks and fills a fake history by hand, because
 * Robolectric loads no pages. The last test drives the options menu through a RoboMenu.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.EnquiryActivity;
import com.dalretro.android.dwstadium.activity.InfoActivity;
import com.dalretro.android.dwstadium.activity.InfoDetailActivity;
import com.dalretro.android.dwstadium.activity.LocationActivity;
import com.dalretro.android.dwstadium.activity.MoreActivity;
import com.dalretro.android.dwstadium.activity.MoreFacebookAndTwitterActivity;
import com.dalretro.android.dwstadium.activity.MoreWhatNews;
import com.dalretro.android.dwstadium.activity.MorecelebrationActivity;
import com.dalretro.android.dwstadium.activity.RigalettosActivity;
import com.dalretro.android.dwstadium.activity.RigalettosBookATableForm;
import com.dalretro.android.dwstadium.activity.SuitesActivity;
import com.dalretro.android.dwstadium.activity.SuitesDetailsActivity;
import com.dalretro.android.dwstadium.activity.WebViewActivity;
import com.dalretro.android.dwstadium.activity.WeddingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** The restaurant, More and its contact dialog, suites, the web view, info and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	/**
	 * Clicks the view and returns the next started intent, or null if the click started none. Each
	 * call takes one entry from the shadow's queue, so an intent left over from an earlier click
	 * would be returned instead.
	 */
	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rigalettosOpensItsMenusCallsOnceConfirmedAndBooksATable() {
		RigalettosActivity rigalettos = Robolectric.buildActivity(RigalettosActivity.class).setup().get();
		int[] buttons = { R.id.Expresso_Lunch_Menu, R.id.Early_Bird_Menu, R.id.A_Ia_Carte_Menu, R.id.Specials_Menu, R.id.Christmas_Menu };
		String[] pdfs = { "espresso_menu.pdf", "early_bird_menu.pdf", "main_menu.pdf", "specials_menu.pdf", "xmas.pdf" };
		for (int i = 0; i < buttons.length; i++) {
			Intent menu = click(rigalettos, buttons[i]);
			assertEquals(WebViewActivity.class.getName(), menu.getComponent().getClassName());
			assertTrue(menu.getStringExtra("url").startsWith("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2F"));
			assertTrue(menu.getStringExtra("url").endsWith(pdfs[i]));
		}
		// Calling starts nothing until confirmed; the confirmation dialog must read "Call "
		// followed by the number.
		assertNull(click(rigalettos, R.id.Call_Rigalettos_Menu));
		assertEquals("tel:01632960002", Screens.confirmCall(rigalettos, "01632960002").getDataString());
		rigalettos.findViewById(R.id.Book_A_Table_At_Rigelettos).performClick();
		// Screens.started fails unless the next queued intent targets that class, and consumes it.
		Screens.started(rigalettos, RigalettosBookATableForm.class);
	}

	@Test
	public void moreButtonsOpenTheirScreens() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// The buttons are told apart by the variable extra, 1 to 4. getIntExtra's default of 0
		// makes a missing extra fail the check.
		assertEquals(1, click(more, R.id.Twitter).getIntExtra("variable", 0));
		assertEquals(2, click(more, R.id.facebook).getIntExtra("variable", 0));
		// What's on goes to MoreWhatNews, while the other numbered buttons go to the class checked
		// on the last line.
		Intent whatsOn = click(more, R.id.what_on);
		assertEquals(MoreWhatNews.class.getName(), whatsOn.getComponent().getClassName());
		assertEquals(3, whatsOn.getIntExtra("variable", 0));
		assertEquals(4, click(more, R.id.news).getIntExtra("variable", 0));
		more.findViewById(R.id.celebration).performClick();
		Screens.started(more, MorecelebrationActivity.class);
		more.findViewById(R.id.Suites).performClick();
		Screens.started(more, SuitesActivity.class);
		more.findViewById(R.id.Party_Nights).performClick();
		assertEquals("Party Nights", Screens.started(more, WebViewActivity.class).getStringExtra("headerText"));
		more.findViewById(R.id.Websites).performClick();
		assertEquals("http://www.venue.example", Screens.started(more, WebViewActivity.class).getStringExtra("url"));
		more.findViewById(R.id.messages).performClick();
		Screens.started(more, PushActivity.class);
		// Twitter is clicked again because its first intent was consumed at the start; the queue
		// is empty after the checks above, so this reads the new one.
		assertEquals(MoreFacebookAndTwitterActivity.class.getName(), click(more, R.id.Twitter).getComponent().getClassName());
	}

	@Test
	public void contactUsCallsOnceConfirmedOrMails() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.contact_us).performClick();
		// Pressing call in the contact dialog raises a further confirmation dialog, which is now
		// the latest one, and confirmCall reads it.
		ShadowDialog.getLatestDialog().findViewById(R.id.call_button).performClick();
		assertEquals("tel:01000 000000", Screens.confirmCall(more, "01000 000000").getData().toString());

		// The contact dialog is opened again, so the e-mail branch is pressed in a fresh latest
		// dialog.
		more.findViewById(R.id.contact_us).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.email_button).performClick();
		Intent email = Screens.email(more);
		assertEquals("info@venue.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Android App Contact", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void eachSuiteButtonOpensThatSuitesDetails() {
		SuitesActivity suites = Robolectric.buildActivity(SuitesActivity.class).setup().get();
		// Parallel arrays again: the i-th button opens SuitesDetailsActivity, whose l1 text,
		// trimmed, must equal titles[i] and whose l5 text must mention Total Area.
		int[] buttons = { R.id.down, R.id.normal, R.id.dow1, R.id.logo1, R.id.nor1, R.id.dow2, R.id.nor2, R.id.logo2 };
		String[] titles = { "Club Lounge", "Director Guest", "Club Lounge Executive Suites", "Springfield Lounge", "Coors lounge",
				"DW Sports Fitness Lounge", "Player Lounge", "The Marquee" };
		for (int i = 0; i < buttons.length; i++) {
			suites.findViewById(buttons[i]).performClick();
			// Builds the details screen from the started intent, so it receives the same extras a
			// real launch would.
			SuitesDetailsActivity details = Screens.open(suites, SuitesDetailsActivity.class);
			assertEquals(titles[i], ((TextView) details.findViewById(R.id.l1)).getText().toString().trim());
			assertTrue(((TextView) details.findViewById(R.id.l5)).getText().toString().contains("Total Area"));
		}
	}

	@Test
	public void webViewLoadsTheUrlShowsProgressAndNavigatesItsHistory() {
		Intent intent = new Intent().putExtra("url", "http://www.venue.example").putExtra("headerText", "WebSite")
				.putExtra("showProgressDialog", true);
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = screen.findViewById(R.id.screen_watches_webview);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("http://www.venue.example", shadow.getLastLoadedUrl());
		assertEquals("WebSite", ((TextView) screen.findViewById(R.id.screen_watches_webview_headertext)).getText().toString());

		// The client callbacks are called directly: a resource load shows the progress dialog, and
		// the page finishing hides it.
		shadow.getWebViewClient().onLoadResource(webView, "http://www.venue.example");
		assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
		shadow.getWebViewClient().onPageFinished(webView, "http://www.venue.example");
		assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

		// the pages the web view has been through
		shadow.pushEntryToHistory("http://www.venue.example");
		// Two entries give a current page with one page behind it, so the web view can go back.
		shadow.pushEntryToHistory("http://www.venue.example/whats-on");
		// The header buttons call goBack and goForward on the web view; the shadow counts each
		// call.
		screen.findViewById(R.id.screen_watches_webview_header_previous_button).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		screen.findViewById(R.id.screen_watches_webview_header_next_button).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		// While the web view can go back, a back press goes back inside it (the second goBack) and
		// the activity stays open. Once no page is left behind, the next press finishes the
		// activity.
		screen.onBackPressed();
		assertEquals(2, shadow.getGoBackInvocations());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void infoFromTheMapHeaderLeadsToTheMakersButtons() {
		// The map screen reads the current position from two double extras.
		Intent map = new Intent().putExtra("currentLatitude", 53.5).putExtra("currentLongitude", -2.6);
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class, map).setup().get();
		ArrayList<View> infoButtons = new ArrayList<View>();
		// The Info button is found by its visible text across the whole decor view, not by id, and
		// the first match is clicked.
		location.getWindow().getDecorView().findViewsWithText(infoButtons, "Info", View.FIND_VIEWS_WITH_TEXT);
		infoButtons.get(0).performClick();
		InfoActivity info = Screens.open(location, InfoActivity.class);
		info.findViewById(R.id.activity_info_reactive_app_info_relative_layout).performClick();
		InfoDetailActivity detail = Screens.open(info, InfoDetailActivity.class);

		// As on the restaurant screen, the call waits for confirmation. The remaining buttons
		// start intents whose data is the target address.
		assertNull(click(detail, R.id.activity_info_detail_call_button));
		assertEquals("tel:00000000000", Screens.confirmCall(detail, "00000000000").getDataString());
		detail.findViewById(R.id.activity_info_detail_email_button).performClick();
		Intent email = Screens.email(detail);
		assertEquals("info@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The web, Twitter, Facebook and LinkedIn buttons each start an intent whose data string
		// is that service's address.
		assertEquals("http://www.company.example", click(detail, R.id.activity_info_detail_link_button).getDataString());
		assertEquals("http://twitter.com/#!/examplecompany", click(detail, R.id.activity_info_detail_twitter_button).getDataString());
		assertEquals("http://www.facebook.com/pages/Example-Company/000000000000000",
				click(detail, R.id.activity_info_detail_facebook_button).getDataString());
		assertEquals("http://www.linkedin.com/company/example-company", click(detail, R.id.activity_info_detail_linkedin_button).getDataString());
	}

	@Test
	public void optionsMenuOpensEnquiryWeddingsFindUsRigalettosAndMore() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// The activity fills a RoboMenu itself, so the test sees the same items it would add on a
		// device.
		Menu menu = new RoboMenu(more);
		more.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		int[] items = { R.id.homeMenuItem, R.id.shopsMenuItem, R.id.findusMenuItem, R.id.informationMenuItem, R.id.moreMenuItem };
		Class<?>[] screens = { EnquiryActivity.class, WeddingActivity.class, LocationActivity.class, RigalettosActivity.class, MoreActivity.class };
		String[] titles = { "Enquiry", "Weddings", "Find us", "Rigalettos", "More" };
		// items, screens and titles are parallel arrays. Each item must carry its title, report
		// the selection as handled and start its screen, with the More item starting MoreActivity
		// again.
		for (int i = 0; i < items.length; i++) {
			assertEquals(titles[i], menu.findItem(items[i]).getTitle().toString());
			assertTrue(more.onOptionsItemSelected(menu.findItem(items[i])));
			Screens.started(more, screens[i]);
		}
	}
}
