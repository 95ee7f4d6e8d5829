/*
 * Checks DateUtils.getTimeDifference on pubDate-style strings dated a set number of days before
 * now: 10 days gives Last week and 22 days gives 3 weeks ago.
 */
package com.dalretro.android.dwstadium.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** How long ago a feed item's pubDate was. */
public class DateUtilsTest {

	private static String daysAgo(int days) {
		Calendar then = Calendar.getInstance();
		then.add(Calendar.DAY_OF_MONTH, -days);
		// Locale.US keeps the day and month names in English whatever the machine's locale.
		return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US).format(then.getTime());
	}

	@Test
	public void olderItemsCountTheirWeeks() {
		assertEquals("Last week", DateUtils.getTimeDifference(daysAgo(10)));
		assertEquals("3 weeks ago", DateUtils.getTimeDifference(daysAgo(22)));
	}
}
