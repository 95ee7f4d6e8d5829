// Stand-in for the Google Maps API v1 add-on (no registry serves it; the map renderer is not
// rebuilt): keeps a centre, a zoom and overlays, and draws its overlays on a plain background.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/** No traffic layer in the stand-in. */
	public void setTraffic(boolean on) {
	}

	/** No street view layer in the stand-in. */
	public void setStreetView(boolean on) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xD8));
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, false);
		}
	}
}
