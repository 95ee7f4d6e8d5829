// Stand-in for the Google Maps API v1 add-on (no registry serves it): what a MapView draws on top
// of its map.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
