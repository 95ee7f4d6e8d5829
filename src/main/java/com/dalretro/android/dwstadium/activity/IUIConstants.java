/*
 * Holds shared constants: nine option ids numbered 1 to 9, and display texts for venue rooms
 * giving location and facilities, dimensions, and capacity per layout. As interface fields every
 * one is implicitly public, static and final, so an implementing class reads them by bare name and
 * none can be reassigned. The texts break lines with \n, usually followed by a space, so each
 * following line shows indented by one space.
 */
package com.dalretro.android.dwstadium.activity;

public interface IUIConstants {
	
	
	 /**
	  * The ids are distinct consecutive values from 1 to 9, so each can serve as a unique key when
	  * matching a chosen option.
	  */
	 int ID_TWITTER_OPTION = 1;
	 int ID_FACEBOOK_OPTION = 2;
	 int ID_WHATS_ON_OPTION = 3;
	 int ID_NEWS_OPTION = 4;
	 int ID_CELEBRATION_OPTION = 5;
	 int ID_SUITES_OPTION = 6;
	 int ID_PARTY_NIGHTS_OPTION = 7;
	 int ID_WEBSITE_OPTION = 8;
	 int ID_CONTACT_US_OPTION = 9;
	 
	 /**
	  * Same facility list as REGISTRATION_CHECKBOX_TEXT2 but with one extra blank line after
	  * Air-conditioning and wider indents, so the two render differently.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT02 = " West Stand, Level 3 \n "+
             " Air-conditioning \n " +
             " \n "+
             "Natural daylight \n  "+
                " ISDN and telephone line \n "+ 
                " Integral PA system \n  "  +
                " Wi-fi \n "+
                "Private bar facility  Window blinds \n  "+
                "  Stair and lift access \n "+
                "Portable dance floor \n"
                ;
	 
	 static String REGISTRATION_CHECKBOX_TEXT03 = " Length 37.97m \n"+
	                                  " Width (min) 18.82 \n"+
	                                  " Width (max) 20.08m \n"+
	                                  " Height (max) 3.1m \n"+
	                                  " Total Area: 72 m\u00B2 ";
	 
	 /**
	  * Capacity lines give a layout name and then a number; the last line has no trailing break.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT04 = " Cabaret 32 \n "+
	   "Lunch/Dinner 40 \n "+
	   "Reception 80 ";
	 
	 /**
	  * Room titles here end with \n followed by further spaces, leaving a blank-looking final line
	  * under the name.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT111 = "Club Lounge Executive Suites \n "+
	    		            " ";
	 
	 /**
	  * Unlike the other titles this one carries <b> tags, which only show as bold if the text is
	  * parsed as HTML; set as plain text they appear literally.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT1 = "<b>Club Lounge</b>  \n "+
	            " ";
	 
	 static String REGISTRATION_CHECKBOX_TEXT11 = " Director Guest \n "+
	 " "; 
	 
	 static String REGISTRATION_CHECKBOX_TEXT12 = " Coors lounge\n "+
	 " "; 
	 
	 static String REGISTRATION_CHECKBOX_TEXT13 = " Summit Lounge  \n "+
	 " "; 
	 
	 static String REGISTRATION_CHECKBOX_TEXT14 = " Player Lounge\n "+
	 " ";
	 
	 static String REGISTRATION_CHECKBOX_TEXT15 = "The Marquee  \n "+
	 " ";
	 
	 static String REGISTRATION_CHECKBOX_TEXT1111 = "Springfield Lounge  \n "+
	 " ";
	 
	 static String REGISTRATION_CHECKBOX_TEXT2 = " West Stand, Level 3 \n "+
  "Air-conditioning \n " +
  "Natural daylight \n "+
     "ISDN and telephone line \n "+ 
     "Integral PA system \n "  +
     "Wi-fi \n "+
     "Private bar facility  Window blinds \n "+
     "Stair and lift access \n "+
     "Portable dance floor \n"
     ;
     

	 
	 /**
	  * TEXT3, TEXT32 and TEXT3333 hold identical text, so editing one leaves the other two
	  * unchanged.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT3 = " Length (min)  10.23m \n"+
             " Length (max)    23.55m \n"+
                      " Width (min)   4.55m \n"+ 
                      " Width (max)     9.28m \n"  +
                      " Height (min)    2.29m \n"+
                      " Height (max)    2.6m \n"+
                      " Total Area:     466 m\u00B2 ";
                                      
	                     
	 static String REGISTRATION_CHECKBOX_TEXT32 = " Length (min)  10.23m \n"+
     " Length (max)    23.55m \n"+
              " Width (min)   4.55m \n"+ 
              " Width (max)     9.28m \n"  +
              " Height (min)    2.29m \n"+
              " Height (max)    2.6m \n"+
              " Total Area:     466 m\u00B2 ";
	 /**
	  * Total is rounded: 6.3 × 3.2 = 20.16, shown as 20 m².
	  */
	 static String REGISTRATION_CHECKBOX_TEXT333 = " Length 6.3m \n"+
                                  " Width (max) 3.2m \n"+
                                  " Height (min) 2.3m \n"+  
                                  " Height (max) 2.5m \n"+
                                  " Total Area: 20 m\u00B2 ";
                                                  
	 static String REGISTRATION_CHECKBOX_TEXT3333 = " Length (min)  10.23m \n"+
	                                  " Length (max)    23.55m \n"+
	                                           " Width (min)   4.55m \n"+ 
	                                           " Width (max)     9.28m \n"  +
	                                           " Height (min)    2.29m \n"+
	                                           " Height (max)    2.6m \n"+
	                                           " Total Area:     466 m\u00B2 ";
                                               
	                                               
                                               
    /**
     * Total equals length times maximum width: 6.3 × 7.2 = 45.36 m².
     */
    static String REGISTRATION_CHECKBOX_TEXT33 = " Length 6.3m \n"+
                                    " Width (max) 7.2m \n"+
                                    " Height (min) 2.3m \n"+  
                                    " Height (max) 2.5m \n"+
                                    " Total Area: 45.36 m\u00B2 ";
                                                    
	            
	 
	 /**
	  * Total equals 12.7 × 10.5 = 133.35; the maximum height line shows a dash instead of a
	  * figure.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT34 = " Length 12.7m \n"+
	               " Width (max) 10.5m \n"+
	               " Height (min) 2.4m \n"+  
	               " Height (max) -m \n"+
	               " Total Area: 133.35 m\u00B2 ";
	 
	 
	 
	 
	 
	 /**
	  * TEXT4 and TEXT42 are identical, eight layouts each; changing capacities in one does not
	  * change the other.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT4 = "'U' Shape 32 \n "+
	                     "Boardroom 45 \n "+  	 
	                     "Cabaret 72 \n "+
	                     "Classroom 50 \n "
	                     
	                     +"Dinner Dance 100 \n "+
	                     "Lunch/Dinner 120 \n "+
	                   "Reception 200 \n "+
	                     "Theatre 100";
	                
	 
	 
	 
	 static String REGISTRATION_CHECKBOX_TEXT42 = "'U' Shape 32 \n "+
       "Boardroom 45 \n "+  	 
       "Cabaret 72 \n "+
       "Classroom 50 \n "
       
       +"Dinner Dance 100 \n "+
       "Lunch/Dinner 120 \n "+
     "Reception 200 \n "+
       "Theatre 100";
  

 
	 
	 /**
	  * Same eight layouts as TEXT4 with larger figures, for example Reception 350 against 200.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT4444 = "'U' Shape 40 \n "+
	   "Boardroom 80 \n "+  	 
	   "Cabaret 104 \n "+
	   "Classroom 120 \n "
	   
	   +"Dinner Dance 250 \n "+
	   "Lunch/Dinner 270 \n "+
	 "Reception 350 \n "+
	   "Theatre 300";
	 
	 /**
	  * Four layouts only, with capacities from 10 to 24.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT444 = " Boardroom 10 \n "+
	   "Lunch/Dinner 10 \n "+
	   "Reception 24 \n "+
	   "Theatre 24";
	 /**
	  * Five layouts with no Reception line; the list goes from Lunch/Dinner 400 straight to
	  * Theatre 100.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT43 = " Cabaret 168 \n "+
         "Classroom 200 \n "+  	 
         "Dinner Dance 350 \n "+
         "Lunch/Dinner 400 \n "
         
         
         +"Theatre 100";    
	 /**
	  * Layout labels carry the table arrangement; Cabaret's 12 equals the two tables of six in its
	  * label.
	  */
	 static String REGISTRATION_CHECKBOX_TEXT44 = "Cabaret(2 tables of 6) 12 \n "+
	   "Meeting(2 tables of 6) 16\n "+
	   "Private Dining (2 tables of 6) 20";
	 static String REGISTRATION_CHECKBOX_TEXT45 = " Cabaret 256 \n "+
	   "Classroom 200 \n "+
	   "Dinner Dance 300 \n "+
	   "Lunch/Dinner 340 \n "+
	   "Reception 600 \n "+
	   "Theatre 30";
     /**
      * Total is length times maximum width: 36 × 17 = 612 m²; no space separates the number from
      * the unit here, unlike the other totals.
      */
     static String REGISTRATION_CHECKBOX_TEXT35 = " Length 36m \n"+
                                       " Width (min) 9.7m \n"+
                                        " Width (max) 17m \n"+
                                        " Height (min) 3.4m \n"
                                        +" Total Area: 612m\u00B2 ";
     
     
     /**
      * Facility list ending with a bare \n, so no indent space follows the last line.
      */
     static String REGISTRATION_CHECKBOX_TEXT22 = " West Stand, Level 3 \n "+
      "Superb pitch views \n "+
      "Air-conditioning \n "+
      "Natural daylight \n "+
      "Wi-fi \n "+
      "Star and lift access \n";
      
     
     
     /**
      * The second line starts with two spaces because the \n is followed by a space and the next
      * literal also opens with one.
      */
     static String REGISTRATION_CHECKBOX_TEXT23 = " South Stand, ground level\n "+
     " Private entrance, reception and cloakroom \n "+
     "Vehicle Access \n "+
     "Wi-fi \n "+
     "Built-in-stage and PA system \n";
     
   
     /**
      * The only facility list here that ends without a line break.
      */
     static String REGISTRATION_CHECKBOX_TEXT24 = " West Stand, ground level \n "+
     " Private entrance, reception and cloakroom \n " +
     "Air-conditioning \n  "+
     "ISDN and telephone line \n "+
     "Private bar facility ";
                                                     
   
     static String REGISTRATION_CHECKBOX_TEXT25 = " North Stand, ground level \n "+
     "Private reception and cloakroom \n " +
     "Air-conditioning \n "+
     "ISDN and telephone line \n "+ 
     "Integral PA system \n "  +
     "Wi-fi  \n";
                                                    
     
     /**
      * Like TEXT02, an empty line separates the first two entries from the rest.
      */
     static String REGISTRATION_CHECKBOX_TEXT222 = " West Stand, Level 3 \n "+
     " Superb pitch views \n  " +
     "\n "+
     "Air-conditioning \n "+
     "Natural daylight \n "+
     "Wi-fi \n " +
     "ISDN and telephone line\n";
                                                         
                                                     
  
                                                           
     /**
      * Keeps TEXT222's layout, a blank line after the second entry, but has no pitch views line
      * and ends with the bar facility line.
      */
     static String REGISTRATION_CHECKBOX_TEXT2222 = " West Stand, Level 3 \n "+
     " Air-conditioning \n  " +
     "\n "+
     "Natural daylight \n "+
     "  ISDN line \n "+
     "Wi-fi \n "+
     "Three Private bar facility \n";
                                                         
	 
}
