// Stand-in for the Google Maps API v1 add-on (no registry serves it; the map renderer is not
// rebuilt): the activity base that a MapView lives in.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
