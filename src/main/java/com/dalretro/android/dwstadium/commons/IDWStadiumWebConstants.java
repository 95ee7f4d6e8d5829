/*
 * Compile-time constants for the app's contact details and server addresses: social page links, a
 * site link, a phone number, an email address, an HTML link template and the news and event feed
 * endpoints.
 */
package com.dalretro.android.dwstadium.commons;

public interface IDWStadiumWebConstants {
        public static final String URL_REACTIVE_APP_FACEBOOK_LINK = "http://www.facebook.com/pages/Sample-Studio/000000000000000";
        public static final String URL_REACTIVE_APP_LINKEDIN_LINK = "http://www.linkedin.com/company/sample-studio";
    public static final String URL_CALL_REACTIVE_APP_LINK = "http://www.studio.example";
      public static final String URL_REACTIVE_APP_TWITTER_LINK = "http://twitter.com/#!/samplestudio";
      
      public static final String PHONE_NUMBER_REACTIV_APPS = "01000000000";
      public static final String EMAIL_ADDRESS_REACTIV_APPS = "info@studio.example";
      /**
       * The [link] placeholder appears twice, as the href and as the bold text, so any
       * substitution has to replace both.
       */
      public static final String SCREEN_FACEBOOK_DESCRIPTION_BOTTOM_TEXTVIEW = "<a href=\"[link]\"><b>[link]</b></a>";
      
      public static final String NEWS_RSSFEED_LINK = "http://client.studio.example/VENUE/APPDATA/NEWS/news.php";
        public static final String WHAT_ON_RSSFEED_LINK = "http://client.studio.example/VENUE/APPDATA/WHATSON/whatson.php";        
      
      
}
