package com.calrevel.SmartCalendar.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final CalendarUtil util = new CalendarUtil(context);

	/** isHoliday with the grid index of the day's weekday column, as refreshCalendarGrid passes it. */
	private boolean holiday(int year, int month, int day) {
		int weekday = new GregorianCalendar(year, month - 1, day).get(GregorianCalendar.DAY_OF_WEEK);
		return util.isHoliday(context, year, month, day, 7 + weekday - 1);
	}

	@Test
	public void isHolidayFollowsTheJapaneseHolidayRules() {
		// fixed days
		assertTrue(holiday(2026, 1, 1));
		assertTrue(holiday(2026, 11, 23));
		assertFalse(holiday(2026, 12, 23));
		// Monday holidays: 2nd Monday of January and October, 3rd of July and September
		assertTrue(holiday(2026, 1, 12));
		assertFalse(holiday(2026, 1, 5));
		assertTrue(holiday(2026, 10, 12));
		assertTrue(holiday(2026, 7, 20));
		assertFalse(holiday(2026, 7, 13));
		// equinox days computed for the year
		assertTrue(holiday(2026, 3, 20));
		assertFalse(holiday(2026, 3, 21));
		assertTrue(holiday(2026, 9, 23));
		// substitute holiday: first non-holiday after a Sunday holiday, also after a run of holidays
		assertTrue(holiday(2026, 5, 6));
		assertFalse(holiday(2026, 5, 7));
		assertTrue(holiday(2027, 3, 22));
		assertFalse(holiday(2026, 5, 11));
		// a day between two holidays
		assertTrue(holiday(2026, 9, 22));
		assertFalse(holiday(2026, 9, 24));
	}
}
