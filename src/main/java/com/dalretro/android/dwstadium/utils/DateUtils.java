package com.dalretro.android.dwstadium.utils;

import java.util.Calendar;

/**
 * This class contains common or general Utility methods for the date
 * by all other classes in this package
 *
 */

public class DateUtils {
	


	/** The Constant SECONDS_AGO. */
	public static final String SECONDS_AGO = " Few seconds ago ";

	/** The Constant MINUTES_AGO. */
	public static final String MINUTES_AGO = " minutes ago";

	/** The Constant HOURS_AGO. */
	public static final String HOURS_AGO = " hours ago";

	/** The Constant DAYS_AGO. */
	public static final String DAYS_AGO = " days ago";

	/** The Constant LAST_WEEK_AGO. */
	public static final String LAST_WEEK_AGO = "Last week";

	/** The Constant WEEKS_AGO. */
	public static final String WEEKS_AGO = " weeks ago";

	/** The Constant Yesterday. */
	public static final String YESTERDAY = "Yesterday, ";

	/** The months. */
	final static String[] months = { "January", "February", "March", "April",
			"May", "June", "July", "August", "September", "October",
			"November", "December" };

	
	/**
	 * This Method returns the day of the week for the given integer value
	 * i.e. if you pass 1 then it will return Sunday
	 *
	 * @param dayOfWeek the day of the week
	 * @return the day
	 */

	public static String getDay(int dayOfWeek) {
		// Values follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; anything
		// outside 1 to 7 returns an empty string.
		String day = "";
		switch (dayOfWeek) {
		case 1:
			day = "Sunday";
			break;
		case 2:
			day = "Monday";
			break;
		case 3:
			day = "Tuesday";
			break;
		case 4:
			day = "Wednesday";
			break;
		case 5:
			day = "Thursday";
			break;
		case 6:
			day = "Friday";
			break;
		case 7:
			day = "Saturday";
			break;

		}
		return day;

	}

	/**
	 * This method returns the month of the year for the given zero-based integer i.e. if
	 * you pass 1 then it will return February.
	 *
	 * @param monthIndex the zero-based month index
	 * @return the month
	 */
	public static String getMonth(int monthIndex) {
		// Zero-based to match Calendar.MONTH; values outside 0 to 11 return an empty string.
		String month = "";
		switch (monthIndex) {

		case 0:
			month = "January";
			break;

		case 1:
			month = "February";
			break;
		case 2:
			month = "March";
			break;
		case 3:
			month = "April";
			break;
		case 4:
			month = "May";
			break;
		case 5:
			month = "June";
			break;
		case 6:
			month = "July";
			break;
		case 7:
			month = "August";
			break;
		case 8:
			month = "September";
			break;
		case 9:
			month = "October";
			break;
		case 10:
			month = "November";
			break;
		case 11:
			month = "December";
			break;

		}
		return month;

	}
	
	/**
	 * This method will take month name as an argument
	 * and return its month number
	 *
	 * @param month the month
	 * @return the month
	 */
	public static int getMonth(String month) {
	    // Unlike getMonth(int), the result is one-based. Matching is by substring and the first
	    // hit wins, so "Mar" gives 3 and "Ju" gives 6; with no match the result is -1.
	    for(int i=0;i<months.length;i++) {
	        if (months[i].contains(month)) return i+1;
	    }
	    return -1; //No Match
	}

	/**
	 * This method returns the current day of the week in a string format.
	 *
	 * @return the current day
	 */
	public static String getCurrentDay() {
		Calendar calendar = Calendar.getInstance();
		int today = calendar.get(Calendar.DAY_OF_WEEK);
		return getDay(today);
	}

	/**
	 * This method returns the current month of the year in a string format.
	 *
	 * @return the current month
	 */
	public static String getCurrentMonth() {
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		return getMonth(month);
	}

	/**
	 * This method returns the current year as a yyyy string format i.e.
	 * 2011,2012,2013.
	 *
	 * @return the current year
	 */
	public static String getCurrentYear() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		return year + "";
	}

	/**
	 * Method to return the current date
	 * @return the date as string
	 */
	public static String getDateAsString(){
		// Produces "<day name> <ordinal day> <month name> <year>", each part read from its own
		// Calendar instance.
		return getCurrentDay()+" "+getDayOfMonth()+" "+getCurrentMonth()+" "+getCurrentYear();
	}
	
	/**
	 * This method returns the next day of the week/after today/tomorrow and so on depending on
	 * the integer value you give to it as a variable in a string format. If
	 * Today is wednesday and you pass 1 it returns you thursday by adding the
	 * 1 day to the today. If you pass 2 then it returns you friday by adding the 2 days to the
	 * today date.
	 *
	 * @param days the days
	 * @return the next day by adding days
	 */
	public static String getNextDayByAddingDays(int days) {
		Calendar calendar = Calendar.getInstance();
		int today = calendar.get(Calendar.DAY_OF_WEEK);
		// Only one wrap is applied: Saturday (7) plus 1 gives 8, then 1, Sunday. The result is a
		// day name for every starting day only when days is 0 to 7; otherwise getDay returns an
		// empty string.
		int requestedDay = (today + days);
		if (requestedDay > 7)
			requestedDay = requestedDay - 7;
		return getDay(requestedDay);
	}

	/**
	 * This method returns the current day of the month in ordinal 
	 * i.e. today date is 21 then it will return 21st.
	 *
	 * @return the day of month
	 */
	private static String getDayOfMonth() {
		String s = "th";
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the exact values are listed, so 11, 12 and 13 fall through to "th", giving "11th",
		// "12th" and "13th".
		if (day == 1 || day == 21 || day == 31)
			s = "st";
		else if (day == 2 || day == 22)
			s = "nd";
		else if (day == 3 || day == 23)
			s = "rd";
		else
			s = "th";

		return day + s;
	}

	/**
	 * This method will take pubDate in string format, we
	 * calculate the time difference between the current time and return 
	 * the difference in minutes/hours/days/weeks if any.
	 * @param dateString
	 * @return the difference in the time the news item was published and the current system time
	 */
	public static String getTimeDifference(String dateString) {
		try{
		// Expects space-separated tokens: day name, day of month, month name, year, then HH:mm:ss.
		// Any missing or non-numeric token throws, is caught below, and the method returns an
		// empty string.
		String[] dateArray = dateString.split(" ");
		if (dateArray != null && dateArray.length>0) {
			String dayInString = dateArray[1];
			if (dayInString.startsWith("0"))
				dayInString = dayInString.substring(1, dayInString.length());
			int pubDate = Integer.parseInt(dayInString);
			int pubMonth = getMonth(dateArray[2]);
			int pubYear = Integer.parseInt(dateArray[3]);
			String[] timeArray = dateArray[4].split(":");

			int pubHour = timeArray != null && timeArray.length>0 ? Integer
					.parseInt(timeArray[0]) : 0;
			int pubMinute = timeArray != null && timeArray.length>0 ? Integer
					.parseInt(timeArray[1]) : 0;
			int pubSecond = timeArray != null && timeArray.length>0 ? Integer
					.parseInt(timeArray[2]) : 0;
			Calendar currentCalendar = Calendar.getInstance();
			Calendar publishedCalendar = Calendar.getInstance();
			// Month is one-based from getMonth(String), hence the -1 for Calendar's zero-based
			// month; seconds are not set, so the current second is kept.
			publishedCalendar.set(pubYear, pubMonth-1, pubDate, pubHour,
					pubMinute);

			long currTimeinMMSeconds = currentCalendar.getTimeInMillis();
			long pubTimeinMMSeconds = publishedCalendar.getTimeInMillis();
			long timeDifferenceInSeconds = currTimeinMMSeconds
					- pubTimeinMMSeconds;

			// Each unit is a truncated division of the same millisecond difference: 5,400,000 ms
			// gives mins 90, hrs 1, days 0, returning "1 hours ago".
			long secs = (timeDifferenceInSeconds / 1000);
			long mins = (timeDifferenceInSeconds / (1000 * 60));
			long hrs = (timeDifferenceInSeconds / (1000 * 60 * 60));
			long days = (timeDifferenceInSeconds / (1000 * 60 * 60 * 24));

			if (mins < 1) {
				return SECONDS_AGO;
			} else if (hrs < 1) {
				return mins + MINUTES_AGO;
			} else if (days < 1) {
				return hrs + HOURS_AGO;
			} else if (days < 2) {
				String yestTimeInString="";
			String timITpm="AM";
			// Converts to 12-hour form: 0 becomes 12 AM, 12 stays as 12 PM, 13 to 23 drop by 12
			// and become PM. The minute is not padded, so 14:05 prints "Yesterday, 2:5 PM".
			if (pubHour==0)
				pubHour=12;
	        else if (pubHour==12)
	        	timITpm="PM";
	        else if (pubHour>12){
	            pubHour-=12;
	            timITpm="PM";
	        }
				yestTimeInString=YESTERDAY+pubHour+":"+pubMinute+" "+timITpm;
				return yestTimeInString;
			} else if (days < 7) {
				return days + DAYS_AGO;
			} else if (days < 15) {
				// Differences of 7 to 14 whole days read as last week.
				return LAST_WEEK_AGO;
			} else if (days >= 15) {
				return (days / 7) + WEEKS_AGO;
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached on any parse failure.
		return "";

	}
	
}
