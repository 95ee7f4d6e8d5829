package com.dalretro.android.dwstadium.bl;

import com.dalretro.android.dwstadium.dto.RssFeed;
import com.dalretro.android.dwstadium.exceptions.NetworkException;
import com.dalretro.android.dwstadium.exceptions.ParsingException;
import com.dalretro.android.dwstadium.exceptions.TimeOutException;
import com.dalretro.android.dwstadium.utils.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Static entry points that fetch remote content through HttpClient and return parsed feeds or raw
 * text.
 */
public class AppService {

	/**
	 * Fetches the feed at the given url and parses it into RssFeed items.
	 * Returns null if the url is null, the response could not be read or
	 * the feed has no items. Any failure is reported as a TimeOutException.
	 * 
	 * @throws TimeOutException
	 * @throws ParsingException
	 * @throws NetworkException
	 */
	public static synchronized ArrayList<RssFeed> getRssFeeds (String url) throws NetworkException, ParsingException, TimeOutException {

		// Synchronized on the class, so two feed fetches never overlap. A null url or a non-200
		// response leaves webStream null, and the method then returns null.
		InputStream webStream = null;
		ArrayList<RssFeed> rssFeeds = null;

		try	{

			// if url is not null, get the webstream.
			if(url!=null) {
				System.out.println("Url=" + url);
				try{
					webStream = HttpClient.sendHttpGetRequest(url) ;
				}catch(Exception e){
					e.printStackTrace();
					throw new NetworkException();
				}
			}

			// parse rss feed
			if(webStream!=null) {
				try{
					rssFeeds = RssFeedXmlParser.parseRssFeed(webStream);
				}catch(ParsingException e){
					throw e;
				}
			}

		}catch(Exception e){
			e.printStackTrace();
			throw new TimeOutException();
		}

		return rssFeeds;
	}

	/**
	 * Sends a GET to url and returns the whole body as a string. Returns null when url is null or
	 * the status is not 200. As in getRssFeeds, every failure surfaces as TimeOutException,
	 * including the NetworkException from the inner catch.
	 */
	public static String signUpEnewsletter (String url) throws NetworkException, ParsingException, TimeOutException {

		InputStream webStream = null;
		String returnValue = null;

		try	{

			// if url is not null, get the webstream.
			if(url!=null) {
				System.out.println("Url="+url);
				try{
					webStream = HttpClient.sendHttpGetRequest(url);
				}catch(Exception e){
					e.printStackTrace();
					throw new NetworkException();
				}
			}

			if(webStream!=null){
				returnValue = StringUtil.convertStreamToString(webStream);
			}

		}catch(Exception e){
			e.printStackTrace();
			throw new TimeOutException();
		}

		return returnValue;
	}

	// select the proper URL from the list of available IAppWebConstants
	private static String getUrlBasedOnUrlConstants(int urlConstant){
		// Stays null for any constant outside NEWS through SHOPS (1 to 11).
		String url = null;
		switch (urlConstant) {

		case IAppWebConstants.NEWS :
			url = IAppWebConstants.NEWS_URL;
			break;
		case IAppWebConstants.EVENTS :
			url = IAppWebConstants.EVENTS_URL;
			break;
		case IAppWebConstants.TWITTER :
			url = IAppWebConstants.TWITTER_URL;
			break;
		case IAppWebConstants.FACEBOOK :
			url = IAppWebConstants.FACEBOOK_URL;
			break;
		case IAppWebConstants.WHAT_S_ON :
			url = IAppWebConstants.WHAT_S_ON_URL;
			break;
		case IAppWebConstants.BLOG :
			url = IAppWebConstants.BLOG_URL;
			break;
		case IAppWebConstants.OFFERS :
			url = IAppWebConstants.URL_OFFERS;
			break;
		case IAppWebConstants.OPENING_TIMES :
			url = IAppWebConstants.OPENING_TIMES_URL;
			break;
		case IAppWebConstants.SHOPMOBILITY :
			url = IAppWebConstants.SHOPMOBILITY_URL;
			break;
		case IAppWebConstants.CARP_PARKING :
			url = IAppWebConstants.URL_CAR_PARKING;
			break;
		case IAppWebConstants.SHOPS :
			url = IAppWebConstants.SHOPS_URL;
			break;
		}

		return url;	

	}

}
