/*
 * Holds the app's shared constants: integer keys that select a remote address, the addresses
 * themselves, the XML element and attribute names the feed parser matches, and contact details.
 * Every member is an implicitly public static final field, so nothing here holds state or is
 * computed.
 */
package com.dalretro.android.dwstadium.bl;

public interface IAppWebConstants {

	/**
	 * Keys that AppService.getUrlBasedOnUrlConstants switches on. For example, OFFERS (7) maps to
	 * URL_OFFERS and CARP_PARKING (10) maps to URL_CAR_PARKING, and any int without a case yields
	 * null. The values must stay distinct because switch case labels cannot repeat.
	 */
	public static final int NEWS = 1;	
	public static final int EVENTS = 2;
	public static final int TWITTER = 3;
	public static final int FACEBOOK = 4;
	public static final int WHAT_S_ON = 5;
	public static final int BLOG = 6;
	public static final int OFFERS = 7;
	public static final int OPENING_TIMES = 8;
	public static final int SHOPMOBILITY = 9;
	public static final int CARP_PARKING = 10;
	public static final int SHOPS = 11;

	
	/**
	 * Only some of these addresses are reached through that switch. NEWS_FEED,
	 * E_NEWSLETTER_SIGNUP_URL, GOOGLE_VIEWER_URL and the gallery, vacancy and website addresses
	 * are not among its cases.
	 */
	public static final String BLOG_URL = "http://www.centreone.example/blog/feed/";
	public static final String NEWS_FEED = "http://www.omroepvenlo.nl/rss/nieuws";
	public static final String NEWS_URL = "http://client.appstudio.example/CENTREONE/APPDATA/NEWS/news.php";
	public static final String EVENTS_URL = "http://client.appstudio.example/CENTREONE/APPDATA/EVENTS/events.php";
	public static final String TWITTER_URL = "http://api.twitter.com/1/statuses/user_timeline.rss?screen_name=CentreThree";
	public static final String FACEBOOK_URL ="http://www.facebook.com/feeds/page.php?id=100000000000&format=rss20";
	public static final String E_NEWSLETTER_SIGNUP_URL = "http://www.centreone.example/process.php?newsletter=";
	public static final String RIDINGS_WEBSITE_URL = "http://www.centreone.example";
	public static final String WHAT_S_ON_URL = "http://client.appstudio.example/VENUETWO/APPDATA/EVENTS/events.php";
	public static final String URL_CAR_PARKING = "http://client.appstudio.example/CENTREONE/APPDATA/TIMES/carpark.php";
	
	public static final String URL_RETAILER_LOGIN = "http://forum.centrethree.example/";
	public static final String URL_WEBSITE = " http://www.centrethree.example";
	public static final String URL_RSSFEED_NEWSANDEVENTS = "http://www.centrethree.example/feed/";
	public static final String URL_RSSFEED_JOVACANCIES = "http://client.appstudio.example/CENTRETHREE/APPDATA/VACANCY/vacancy.php";
	public static final String SHOPS_URL = "http://client.appstudio.example/CENTRETHREE/APPDATA/SHOPS/shops.php";
	public static final String URL_GALLERY = "http://api.flickr.com/services/feeds/photos_public.gne?id=00000000@N00&lang=en-us&format=rss_200&limit=200";
	public static final String GOOGLE_VIEWER_URL = "http://docs.google.com/gview?embedded=true&url=";
	public static final String URL_OFFERS = "http://client.appstudio.example/CENTRETHREE/APPDATA/OFFERS/offers.php";
	public static final String SHOPMOBILITY_URL = "http://client.appstudio.example/CENTREONE/APPDATA/TIMES/times.php?type=shopmobility";
	public static final String OPENING_TIMES_URL = "http://client.appstudio.example/CENTREONE/APPDATA/TIMES/times.php?type=shop";		
	
	
	
	// xml node name constants
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String ITEM = "item";
	public static final String PUBLISH_DATE = "pubDate";
	public static final String DESCRIPTION = "description";
	
	/**
	 * Child element names of custom feeds, compared case-insensitively by the parser. URL is also
	 * the attribute name it reads from guid and media elements.
	 */
	public static final String URL = "url";
	public static final String TEL = "tel";
	public static final String PIC = "pic";
	public static final String UNIT = "unit";
	public static final String CAT = "cat";
	
	public static final String DATE = "date";
	public static final String PLOT = "plot";
	public static final String TYPE = "type";
	
	/**
	 * These are matched with their prefix as written, because the parser's factory is not
	 * namespace aware and getNodeName returns the qualified name.
	 */
	public static final String MEDIA_CONTENT = "media:content";
	public static final String MEDIA_THUMB = "media:thumbnail";
	public static final String MEDIA_TITLE = "media:title";
	/**
	 * ENCLOSURE and GUID hold the same name, so the parser takes both the text and the url
	 * attribute from a single guid element.
	 */
	public static final String ENCLOSURE = "guid";
	public static final String GUID = "guid";
	
	
	// contact details
	public static final String DW_email = "info@venue.example";
	public static final String DW_tel = "01234 567890";
	public static final String DW_subject = "Android App Contact";

	
}
