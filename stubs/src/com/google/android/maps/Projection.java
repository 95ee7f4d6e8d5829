// Stand-in for the Google Maps API v1 add-on (no registry serves it): maps a point to the view's
// pixels in the Web Mercator projection, around the MapView's centre at its zoom.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		double worldSize = 256.0 * (1 << mapView.zoom);
		out.x = (int) Math.round(worldX(in, worldSize) - worldX(mapView.center, worldSize) + mapView.getWidth() / 2.0);
		out.y = (int) Math.round(worldY(in, worldSize) - worldY(mapView.center, worldSize) + mapView.getHeight() / 2.0);
		return out;
	}

	private static double worldX(GeoPoint point, double worldSize) {
		return (point.getLongitudeE6() / 1E6 + 180) / 360 * worldSize;
	}

	private static double worldY(GeoPoint point, double worldSize) {
		double latitude = Math.toRadians(point.getLatitudeE6() / 1E6);
		return (1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2 * worldSize;
	}
}
