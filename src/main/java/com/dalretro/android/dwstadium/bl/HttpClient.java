/*
 * Performs one HTTP GET and returns the body as a new stream, keeping a session cookie in static
 * state that every call shares. The first response with exactly one Set-Cookie header supplies the
 * cookie, and later requests send it back as a Cookie header. A 200 body is read fully into a
 * string, cleaned by StringUtil and rewrapped as a stream. Any other status returns null, and any
 * exception becomes a NetworkException.
 */
package com.dalretro.android.dwstadium.bl;

import com.dalretro.android.dwstadium.exceptions.NetworkException;
import com.dalretro.android.dwstadium.utils.StringUtil;

import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpClient {
	
	private static final String TAG = HttpClient.class.getSimpleName();
	/**
	 * Empty until a response sets it; a one-character value is neither sent nor replaced.
	 */
	public static String cookie = "";
	public static DefaultHttpClient httpclient;
	
	/**
	 * Return an inputStream from the
	 * HttpResponse after performing an
	 * HttpGet Request, or null if the
	 * status code is not 200
	 */
	public static InputStream sendHttpGetRequest(String url) throws NetworkException{

		try{
			
			httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(url);
			
			if(cookie.length()>1){
				httpget.setHeader("Cookie", cookie);
			}
	        
			HttpResponse response = httpclient.execute(httpget);	
	        if(cookie.length()<1){
                Header[] respHead = response.getHeaders("Set-Cookie");
                // With two or more Set-Cookie headers nothing is stored, so the next response is
                // checked again.
                if(respHead.length == 1) {
                	cookie = respHead[0].getValue();
                }
            }
	        
	        InputStream inputStream = null;
	        StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
	        if(statusCode==200){
	        	HttpEntity httpEntity = response.getEntity();
	        	String data = EntityUtils.toString(httpEntity);
	        	data = StringUtil.removeSpecialCharsFromString(data);
	        	inputStream = StringUtil.convertStringtoInputStream(data);
	
	        } else{
	        	inputStream = null;
	        }
	
	        return inputStream;
			
		}catch(Exception e){
			throw new NetworkException();
		}
		
		
	}
	

}
