/*
 * Shows a fixed shop location on a map, with the straight-line distance to it from coordinates
 * passed in the launching intent. onCreate reads the coordinates, converts the distance to miles,
 * fills placeholders in the header text and centres the map on the shop. The inner overlay redraws
 * a pin and label at the shared field point, which showMap sets, and showStore picks the label
 * text. Tapping the header opens a dialog that recentres the map or hands directions to the
 * external maps app, and the options menu launches the other screens.
 */
package com.dalretro.android.dwstadium.activity;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.dalretro.android.dwstadium.R;
import com.dalretro.android.dwstadium.utils.GeoLocationUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * ShowGoogleMap, used to view desired location on a map
 */
public class LocationActivity extends MapActivity implements View.OnClickListener {

	private MapView mapView;
	private GeoPoint point;
	private MapController mapController;
	/**
	 * Current position from the intent extras; it is 0.0 when an extra is absent, because
	 * Bundle.getDouble returns that default.
	 */
	private double currentLatitude;
	private double currentLongitude;
	private final String STORE_NAME = "Ridings Shopping Center";
	private final double STORE_LATITUDE=53.547601;
	private final double STORE_LONGITUDE=-2.654073;
	private double distance;
	private TextView distanceAndShopNameTextView;
	private String distanceAndShopName;
	private Button contactButton;
	/**
	 * Chooses the overlay label: true shows the shop name and false shows You are here. The dialog
	 * buttons set it before they redraw.
	 */
	private boolean showStore=true;
	private Dialog dialogForOptions;
	
	private GoogleAnalytics mInstance;
	private Tracker mTracker;
	
   /**
    * Called when the activity is first created.
    */
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.screen_map);
      // Get an Analytics tracker
      mInstance = GoogleAnalytics.getInstance(this);
      mTracker = mInstance.getTracker("UA-XXXXXXXX-X");
      // Order matters here: the views must be found before the header text is edited, and the
      // coordinates must be read before the distance is computed from them.
      initViewControls();
      getLocationDataFromBundle();
      distance = getDistanceBetweenCurrentLocationAndShopLocation();
      setDistanceAndShopNameToUI();
		showMap(STORE_LATITUDE,STORE_LONGITUDE);
   }
   @Override
	protected void onStart() {
		super.onStart();
		 EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		 EasyTracker.getInstance().activityStop(this);
	}

   public void onInfoDetail(View v) {
		startActivityWithClearTop(InfoDetailActivity.class);
	}
	 public void onInfo(View v) {
			startActivityWithClearTop(InfoActivity.class);
		}
	/**
	 * setDistanceAndShopNameToUI, used to set Shop name and Distance to UI
	 */
	private void setDistanceAndShopNameToUI() {
		try {
			// Takes the template from the layout text and replaces [DISTANCE] and [SHOP_NAME]; for
			// 1.23 miles the distance token becomes 1.23. Any exception is logged and the text is
			// left as it was.
			distanceAndShopName = distanceAndShopNameTextView.getText()
					.toString();
			distanceAndShopName = distanceAndShopName.replace("[DISTANCE]",
					distance + "");
			distanceAndShopName = distanceAndShopName.replace("[SHOP_NAME]",
					STORE_NAME);
			distanceAndShopNameTextView.setText(distanceAndShopName);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
   
	/**
	 * getDistanceBetweenCurrentLocationAndShopLocation, used to get Distance
	 * From Current LocationTo Shop Location
	 */
	private double getDistanceBetweenCurrentLocationAndShopLocation() {
		// distanceBetween writes metres into results[0]; the other slots receive bearings.
		float results[] = new float[3];
		Location.distanceBetween(currentLatitude, currentLongitude,
				STORE_LATITUDE, STORE_LONGITUDE, results);
		double distance = 0.0;
		// A zero distance skips conversion and returns 0.0. Otherwise metres become miles:
		// 1609.344 m times 0.000621371192 is about 1.0, kept to two decimals.
		if (results[0] != 0) {
			distance = 0.000621371192 * results[0];// convert meter to mile
			distance = roundTwoDecimals(distance);
		}
		return distance;
	}

	/**
	 * roundTwoDecimals, used to round double or cut out more than given
	 * With Locale.US, that will always give us correct value of double format
	 */
	private double roundTwoDecimals(double pDouble) {
		// Pattern #.## keeps at most two decimals, so 3.14159 formats to 3.14 and 2.5 stays 2.5.
		// Locale.US forces a dot separator, because Double.valueOf cannot parse a comma form such
		// as 3,14 and would throw NumberFormatException.
		DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(twoDForm.format(pDouble));
	}

	private void getLocationDataFromBundle() {
		Bundle bundle = getIntent().getExtras();
		currentLatitude = bundle.getDouble("currentLatitude");
		currentLongitude = bundle.getDouble("currentLongitude");
	}

	public void initViewControls() {
		mapView = (MapView) findViewById(R.id.screen_map_mapview);

		distanceAndShopNameTextView = (TextView) findViewById(R.id.screen_map_distance_header_layout_distance_text);
		distanceAndShopNameTextView.setOnClickListener(this);
	}

	/**
	 * show Map, used to show map at given latitude and longitude
	 */
	private void showMap(final double latitude, final double longitude) {
		// mapView of layout.xml
		mapView.setTraffic(true); // shows traffic on map
		mapController = mapView.getController();
		// GeoPoint takes integer microdegrees, so latitude 1.5 becomes 1500000; the int cast
		// truncates anything past that precision.
		point = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		mapController.animateTo(point);
		mapController.setZoom(15);
		mapController.setCenter(point);
		// add marker on map
		MapOverlay mapOverlay = new MapOverlay();
		List<Overlay> listOfOverlays = mapView.getOverlays();
		// Clearing first keeps exactly one marker overlay, so repeated calls from the dialog do
		// not stack pins.
		listOfOverlays.clear();
		listOfOverlays.add(mapOverlay);
		mapView.setStreetView(true);
		mapView.setContentDescription("hello");
		// invalidate forces a redraw, so the overlay paints at the new point.
		mapView.invalidate();
	}

	/**
	 * Draws the pin and a label box at the outer point field. The point is reprojected on every
	 * draw, so both follow panning and zooming.
	 */
	class MapOverlay extends Overlay {

		private Paint innerPaint, borderPaint, textPaint;

		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow) {
			super.draw(canvas, mapView, shadow);
			Point screenPts = new Point();
			// Converts the geographic point to screen pixels for the current map position and
			// zoom.
			mapView.getProjection().toPixels(point, screenPts); // save the x,y values of the geopoint to the point
			// add marker
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.map_pin);
			// The bitmap's top-left corner is placed 50 px above the projected point, so the image
			// sits over the location.
			canvas.drawBitmap(bmp, screenPts.x, screenPts.y - 50, null);
			drawInfoWindow(canvas, mapView, shadow);
		}
		Point arrowPointCoordinates = new Point();
		boolean showText = false;
		boolean tapClicked = true;

		public void drawInfoWindow(Canvas canvas, MapView mapView,
				boolean shadow) {
			// Overlay.draw runs once for the shadow pass and once without it; drawing the label
			// only on the non-shadow pass paints it once per frame.
			if (!shadow) {
				Point screenPts = new Point();
				mapView.getProjection().toPixels(point, screenPts);
				String message = "";
				if (showStore) {
					message = STORE_NAME;
				} else {
					message = "You are here";
				}

				int INFO_WINDOW_WIDTH = 90;
				int INFO_WINDOW_HEIGHT = 25;
				RectF infoWindowRect = new RectF(0, 0, INFO_WINDOW_WIDTH,
						INFO_WINDOW_HEIGHT);

				// The 90 px box is centred by shifting it 45 px left, and its bottom sits 54 px
				// above the point. For a point at (200, 300) the box spans x 155 to 245 and y 221
				// to 246, with the text at (165, 236).
				int infoWindowOffsetX = screenPts.x - 45;
				int infoWindowOffsetY = screenPts.y - INFO_WINDOW_HEIGHT - 54;
				infoWindowRect.offset(infoWindowOffsetX, infoWindowOffsetY);

				// The fill is drawn before the stroke, so the white border stays visible over the
				// gray.
				canvas.drawRoundRect(infoWindowRect, 5, 5, getInnerPaint());
				canvas.drawRoundRect(infoWindowRect, 5, 5, getBorderPaint());

				int TEXT_OFFSET_X = 10;
				int TEXT_OFFSET_Y = 15;
				canvas.drawText(message, infoWindowOffsetX + TEXT_OFFSET_X,
						infoWindowOffsetY + TEXT_OFFSET_Y, getTextPaint());
				arrowPointCoordinates.x = infoWindowOffsetX + 160;
				arrowPointCoordinates.y = infoWindowOffsetY + 10;
			}
		}

		/**
		 * Each paint is created on first use and reused by every later draw.
		 */
		public Paint getInnerPaint() {
			if (innerPaint == null) {
				innerPaint = new Paint();
				// An alpha of 100 out of 255 makes the fill partly transparent.
				innerPaint.setARGB(100, 75, 75, 75); // gray
				innerPaint.setAntiAlias(true);
			}
			return innerPaint;
		}

		public Paint getBorderPaint() {
			if (borderPaint == null) {
				borderPaint = new Paint();
				borderPaint.setARGB(255, 255, 255, 255);
				borderPaint.setAntiAlias(true);
				borderPaint.setStyle(Paint.Style.STROKE);
				borderPaint.setStrokeWidth(2);
			}
			return borderPaint;
		}

		public Paint getTextPaint() {
			if (textPaint == null) {
				textPaint = new Paint();
				textPaint.setARGB(255, 255, 255, 255);
				textPaint.setAntiAlias(true);
			}
			return textPaint;
		}

	}
	@Override
	public void onClick(View view) {
		// Only the header text view registers this listener, so its id is the one case handled.
		switch (view.getId()) {

		case R.id.screen_map_distance_header_layout_distance_text:
			showDialogForOptions();
			break;

		default:
			break;
		}
		
	}
	/**
	 * showDialogForOptions
	 */
	private void showDialogForOptions() {

		// A new dialog replaces the field on each tap; the inner listeners cancel whichever
		// instance the field holds at click time.
		dialogForOptions = new Dialog(this);
		//to get rid of title area
		dialogForOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature has to be requested before setContentView, which is why the content
		// is set only after it.
		dialogForOptions.getWindow().setGravity(Gravity.CENTER);
		dialogForOptions.setContentView(R.layout.custom_dialog_for_map_options);
	
		//show dialog
		dialogForOptions.show();

		// Get the components from the layout inflated to allow us to modify
		Button goToMyLocation = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_goto_my_location_button);

		Button goToShopLocation = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_goto_shop_location_button);
		
		Button getDirectionButton = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_get_direction_button);
		goToMyLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showStore is set before showMap so that the redraw labels the point You are
				// here.
				showStore=false;
				showMap(currentLatitude, currentLongitude);
				dialogForOptions.cancel();
			}
		});
		goToShopLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStore=true;
				showMap(STORE_LATITUDE, STORE_LONGITUDE);
				dialogForOptions.cancel();
			}
		});
		getDirectionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Directions always run from the intent's current coordinates to the shop,
				// whichever point the map shows.
				showRouteOnMap(currentLatitude, currentLongitude, STORE_LATITUDE, STORE_LONGITUDE);
				dialogForOptions.cancel();
			}
		});
	}
	private void showRouteOnMap(double srcLat,double srcLong, double destLat,double destLong) {
		
		// The URL carries the source and destination as comma-joined latitude,longitude pairs in
		// saddr and daddr.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://maps.google.com/maps?saddr=" + srcLat + ","
						+ srcLong + "&daddr=" + destLat + "," + destLong));
		// Naming the maps app's class sends the intent to that app only. If it is not installed,
		// startActivity throws ActivityNotFoundException, and this method does not catch it.
		intent
				.setClassName("com.google.android.apps.maps",
						"com.google.android.maps.MapsActivity");
		startActivity(intent);
		
	}   
	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handled items return true; any other id goes to the superclass, and its result is
		// returned.
		boolean isOnOptionsItemSelected = true;
		final int selectedItemId = item.getItemId();
		switch (selectedItemId) {
		case R.id.homeMenuItem:
			startActivityWithClearTop(EnquiryActivity.class);
			break;
		case R.id.shopsMenuItem:
			startActivityWithClearTop(WeddingActivity.class);
			break;
		case R.id.findusMenuItem:
			// Find us relaunches this screen through startLocationActivity, so fresh coordinates
			// arrive as extras.
			startLocationActivity();
			break;
		case R.id.informationMenuItem:
			startActivityWithClearTop(RigalettosActivity.class);
			break;
		case R.id.moreMenuItem:
			startActivityWithClearTop(MoreActivity.class);
			break;
		default:
			isOnOptionsItemSelected = super.onOptionsItemSelected(item);
			break;
		}

		return isOnOptionsItemSelected;
	}
	
	@Override
	public void onBackPressed() {
		// Back goes to the home screen with clear-top instead of just finishing this one.
		startHomeActivity();
	}
	/**
	 * Private clear-top launch by class that logs and swallows any exception.
	 */
	private void startActivity(Class<?> classObj) {
		try {
			Intent intent = new Intent(this, classObj);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing instance of the target in
	 * the task. A failed launch is only logged, which leaves the user on this screen.
	 */
	protected void startActivityWithClearTop(Class<?> activityObj) {
		try {
			Intent intent = new Intent(this, activityObj);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}	
	/**
	 * Used to show List of Any Type Click on button
	 */
	private void startListActivity(String headerTitle,int listType){
		// Passes the listType and headerText extras to the list screen.
		Intent newsIntent = new Intent(this,ListActivity.class);
		newsIntent.putExtra("listType", listType);
		newsIntent.putExtra("headerText", headerTitle);
		startActivity(newsIntent);
	}
	/**
	 * startHomeActivity, used to show Home Activity
	 */
	protected void startHomeActivity() {
		final Intent homeIntent = new Intent(this, HomeActivity.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homeIntent);
	}
	/**
	 * Falls back to 0.0, 0.0 when GeoLocationUtil returns no location. The extra keys match those
	 * read in getLocationDataFromBundle.
	 */
	private void startLocationActivity(){
		try{
			Location location = GeoLocationUtil.getGeoLocation(this);
			double currentLatitude = 0.0;
			double currentLongitude = 0.0;
			if (location != null) {
				currentLatitude = location.getLatitude();
				currentLongitude = location.getLongitude();
			}
			Intent locationIntent =new Intent(this,  LocationActivity.class);
			locationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			locationIntent.putExtra("currentLatitude", currentLatitude);
			locationIntent.putExtra("currentLongitude", currentLongitude);
			startActivity(locationIntent);
			
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
}
