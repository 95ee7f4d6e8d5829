package com.dalretro.android.dwstadium.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

/**
 * This class is to fetch the current location of the device.
 *
 */
public class GeoLocationUtil {


	/** The Constant TIME_DIFFERENCE. */
	public static final int TIME_DIFFERENCE = 0;

	/** The location manager. */
	public static LocationManager locationManager = null;
	
	/** The location listener. */
	public static LocationListener locationListener=null;
    
    /**
     * Gets the geo location
     *
     * @param context the context from which it is invoked
     * @return the geo location
     */
    public static Location getGeoLocation(Context context){
    	Location geoLocation=null;
    	// Has to be assigned before getBestProvider runs, because that method works on this static
    	// field.
    	locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    	locationListener = new CustomLocationListener();	
    	String bestProvider=getBestProvider(locationListener);
    	if (bestProvider!=null){
    		    // TIME_DIFFERENCE is the minimum update interval in milliseconds, so 0 asks for
    		    // updates as often as possible.
    		    locationManager.requestLocationUpdates(bestProvider, TIME_DIFFERENCE, 0, locationListener);
    		    // The fix returned is the provider's cached last location; the listener is removed
    		    // straight afterwards, so no fresh update is awaited.
    		    geoLocation=locationManager.getLastKnownLocation(bestProvider);
    		    // removeUpdates drops the listener from every provider it was registered with,
    		    // including the ones getBestProvider tried.
    		    locationManager.removeUpdates(locationListener);
    		    // removeLocationListener needs this field non-null, so it cannot be called after
    		    // this path has cleared it.
    		    locationManager=null;
    		if(isValidLocation(geoLocation)){
    			return geoLocation;
    		}
    	} else {
    		// getBestProvider registered the listener with each provider it tried.
    		locationManager.removeUpdates(locationListener);
    	}
    	Toast.makeText(context,"Could not determine your location",Toast.LENGTH_SHORT).show();
    	return  null;	
    }
    
	/**
     * Checks if is valid location.
     *
     * @param location the location
     * @return true, if is valid location
     */
    private static boolean isValidLocation(Location location){
    	// A fix at exactly 0 latitude or 0 longitude is treated as no fix.
    	return location!=null && location.getLatitude()!=0 && location.getLongitude()!=0;
    }
    
    
    /**
     * Gets the best provider.
     *
     * @param locationListener the location listener
     * @return the best provider
     */
    public static String getBestProvider(LocationListener locationListener){
    	// Tries GPS, then network, then passive, each accepted only with a non-zero cached fix;
    	// otherwise it falls back to the best enabled provider, which may be null. Requires
    	// locationManager to be set first. Registering with a provider that does not exist throws
    	// IllegalArgumentException, which is not caught here.
    	String bestProvider=null;
    	Location location=null;
    	
    	locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, TIME_DIFFERENCE, 0, locationListener);
		location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if(location!=null&&location.getLatitude()!=0&&location.getLongitude()!=0){
			return LocationManager.GPS_PROVIDER;
		}else{
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,TIME_DIFFERENCE, 0, locationListener);
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if(location!=null&&location.getLatitude()!=0&&location.getLongitude()!=0){
				return LocationManager.NETWORK_PROVIDER;
			}else{
				locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,TIME_DIFFERENCE, 0, locationListener);
				location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
				if(location!=null&&location.getLatitude()!=0&&location.getLongitude()!=0){

					return LocationManager.PASSIVE_PROVIDER;
				}else{
					bestProvider=locationManager.getBestProvider(new Criteria(), true);
					return bestProvider;
				}
			}
		}
          
    }
    
    /**
     * Removes the location listener.
     */
    public static void removeLocationListener(){
    	// Throws NullPointerException if locationManager is null.
    	locationManager.removeUpdates(locationListener);
    }
    
    /**
     * This class creates a custom LocationListener class.
     */
    public static class CustomLocationListener implements LocationListener 
    {
    	
		/* (non-Javadoc)
		 * @see android.location.LocationListener#onLocationChanged(android.location.Location)
		 */
		public void onLocationChanged(Location location) 
		{}
	
	    /* (non-Javadoc)
    	 * @see android.location.LocationListener#onProviderDisabled(java.lang.String)
    	 */
	    public void onProviderDisabled(String provider) 
	    	{ }
	    
    	/* (non-Javadoc)
		 * @see android.location.LocationListener#onProviderEnabled(java.lang.String)
		 */
		public void onProviderEnabled(String provider) 
		{ }

		/* (non-Javadoc)
		 * @see android.location.LocationListener#onStatusChanged(java.lang.String, int, android.os.Bundle)
		 */
		public void onStatusChanged(String provider, int status, Bundle extras) 
		{ }
    }
}
