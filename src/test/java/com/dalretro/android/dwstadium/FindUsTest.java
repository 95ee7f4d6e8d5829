/*
 * Checks the Find us screen with the device's last known GPS fix set on the shadow LocationManager
 * before the screen is opened. findUs reaches the screen through More's options menu, as a user
 * does. The tests check the distance text, the map's centre, zoom and overlay, the pin's colour
 * where it is drawn, the options dialog's buttons, going back to Home, and the screen's own menu,
 * including reopening Find us after the device moves.
 */
package com.dalretro.android.dwstadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.widget.TextView;

import com.dalretro.android.dwstadium.activity.EnquiryActivity;
import com.dalretro.android.dwstadium.activity.HomeActivity;
import com.dalretro.android.dwstadium.activity.LocationActivity;
import com.dalretro.android.dwstadium.activity.MoreActivity;
import com.dalretro.android.dwstadium.activity.RigalettosActivity;
import com.dalretro.android.dwstadium.activity.WeddingActivity;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Find us: the distance from the device to the venue, the map with the venue's pin, directions. */
@RunWith(RobolectricTestRunner.class)
public class FindUsTest {

	/**
	 * GeoPoint holds micro-degrees: 53547601 is 53.547601 degrees, the same point as daddr in the
	 * directions URL.
	 */
	private static final GeoPoint VENUE = new GeoPoint(53547601, -2654073);

	/**
	 * Sets the fix the screen reads, so call it before the screen or menu action that reads the
	 * location.
	 */
	private static void deviceIsAt(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	/** Opens Find us from the options menu of More, as a user does. */
	private static LocationActivity findUs() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		Menu menu = new RoboMenu(more);
		// onCreateOptionsMenu fills the RoboMenu, so findItem can find the Find us item's id.
		more.onCreateOptionsMenu(menu);
		more.onOptionsItemSelected(menu.findItem(R.id.findusMenuItem));
		return Screens.open(more, LocationActivity.class);
	}

	private static void assertCentre(MapView map, int latitudeE6, int longitudeE6) {
		assertEquals(latitudeE6, map.getMapCenter().getLatitudeE6());
		assertEquals(longitudeE6, map.getMapCenter().getLongitudeE6());
	}

	@Test
	public void showsTheMilesToTheVenueItsPinAndTheWayThere() {
		deviceIsAt(53.4808, -2.2426);
		LocationActivity findUs = findUs();
		TextView distance = findUs.findViewById(R.id.screen_map_distance_header_layout_distance_text);
		assertEquals("You are 17.58 miles from Ridings Shopping Center", distance.getText().toString());
		MapView map = findUs.findViewById(R.id.screen_map_mapview);
		// The map opens centred on the venue at zoom 15 with a single overlay, which draws the
		// pin.
		assertCentre(map, VENUE.getLatitudeE6(), VENUE.getLongitudeE6());
		assertEquals(15, map.getZoomLevel());
		assertEquals(1, map.getOverlays().size());
		Bitmap screen = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(screen));
		// the pin's top left corner stands 50 px above the venue, which is the map's centre
		assertEquals(0xFFD32F2F, screen.getPixel(map.getWidth() / 2 + 12, map.getHeight() / 2 - 50 + 12));

		// Tapping the distance text opens the options dialog; each button is looked up on the
		// latest dialog, so a new one is opened before each choice.
		distance.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_for_map_options_goto_my_location_button).performClick();
		// The device's fix in micro-degrees: 53.4808 becomes 53480800 and -2.2426 becomes
		// -2242600.
		assertCentre(map, 53480800, -2242600);
		distance.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_for_map_options_goto_shop_location_button).performClick();
		assertCentre(map, VENUE.getLatitudeE6(), VENUE.getLongitudeE6());
		distance.performClick();
		Dialog options = ShadowDialog.getLatestDialog();
		options.findViewById(R.id.custom_dialog_for_map_options_get_direction_button).performClick();
		Intent directions = shadowOf(findUs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// saddr is the device's fix and daddr the venue, both in degrees.
		assertEquals("http://maps.google.com/maps?saddr=53.4808,-2.2426&daddr=53.547601,-2.654073", directions.getDataString());

		findUs.onBackPressed();
		// assertEquals compares all the flags, so the back intent carries FLAG_ACTIVITY_CLEAR_TOP
		// and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, Screens.started(findUs, HomeActivity.class).getFlags());
	}

	@Test
	public void distanceIsInMilesToTwoPlacesAndFromZeroZeroWithNoLocation() {
		deviceIsAt(53.547601, -2.654073);
		// At the venue itself the text reads 0.0, not 0.00, so trailing zeros are dropped and two
		// places is the most that shows.
		assertEquals("You are 0.0 miles from Ridings Shopping Center",
				((TextView) findUs().findViewById(R.id.screen_map_distance_header_layout_distance_text)).getText().toString());

		// Only the longitude moves, by 0.054073 degrees, and the screen reports 2.23 miles.
		deviceIsAt(53.547601, -2.60);
		assertEquals("You are 2.23 miles from Ridings Shopping Center",
				((TextView) findUs().findViewById(R.id.screen_map_distance_header_layout_distance_text)).getText().toString());

		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With no fix the screen shows a toast and measures from latitude 0, longitude 0, which
		// gives 3691.35 miles.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		LocationActivity findUs = findUs();
		assertEquals("Could not determine your location", ShadowToast.getTextOfLatestToast());
		String text = ((TextView) findUs.findViewById(R.id.screen_map_distance_header_layout_distance_text)).getText().toString();
		assertEquals("You are 3691.35 miles from Ridings Shopping Center", text);
	}

	@Test
	public void itsOwnOptionsMenuOpensEachScreenAndFindUsAgainFromTheNewLocation() {
		deviceIsAt(53.4808, -2.2426);
		LocationActivity findUs = findUs();
		Menu menu = new RoboMenu(findUs);
		findUs.onCreateOptionsMenu(menu);
		// The two arrays pair by index: each menu item is expected to start the screen at the same
		// index in screens.
		int[] items = { R.id.homeMenuItem, R.id.shopsMenuItem, R.id.informationMenuItem, R.id.moreMenuItem };
		Class<?>[] screens = { EnquiryActivity.class, WeddingActivity.class, RigalettosActivity.class, MoreActivity.class };
		for (int i = 0; i < items.length; i++) {
			// true means the activity handled the item itself.
			assertTrue(findUs.onOptionsItemSelected(menu.findItem(items[i])));
			Screens.started(findUs, screens[i]);
		}
		deviceIsAt(53.5, -2.6);
		// The device has moved, so Find us restarts the screen with the new fix in its extras.
		findUs.onOptionsItemSelected(menu.findItem(R.id.findusMenuItem));
		Intent again = Screens.started(findUs, LocationActivity.class);
		// A delta of 0 asks for the exact value; the default 0 would fail, since the fix is not 0.
		assertEquals(53.5, again.getDoubleExtra("currentLatitude", 0), 0);
		assertEquals(-2.6, again.getDoubleExtra("currentLongitude", 0), 0);
	}
}
