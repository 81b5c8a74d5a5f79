/*
 * Robolectric tests that drive MainActivity as a user would: launching through the manifest's
 * launcher intent, clicking month and day buttons, long-pressing, swiping, filling the schedule
 * dialog and using the options menu. Helpers find day buttons by date, read ScheduleItem rows from
 * the list adapter, seed the database directly through ScheduleDb, and answer the date and time
 * pickers the listeners open. Assertions check the header text, text colours, background drawable
 * resource IDs, list rows and started intents. They fix both the grid index arithmetic and the
 * stored date and time formats.
 */
package com.calrevel.SmartCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calrevel.SmartCalendar.common.ScheduleDb;
import com.calrevel.SmartCalendar.schedule.ScheduleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Grid text colours. Per the assertions, GREY marks days of neighbouring months, RED marks
	 * Sundays and holidays, and BLUE marks Saturdays.
	 */
	private static final int GREY = 0xFFBBBBBB, RED = 0xFFFF3300, BLUE = 0xFF4477FF;

	/** Starts the manifest's launcher activity, as the phone's launcher would. */
	private MainActivity start() {
		// Resolving the launch intent through the package manager checks that the manifest marks
		// MainActivity as the launcher. setup() then runs the activity through its startup
		// lifecycle.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.calrevel.SmartCalendar");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private String header(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.yearMonth)).getText().toString();
	}

	/** Moves to the month with the previous / next buttons. */
	private void showMonth(MainActivity activity, int year, int month) {
		Calendar shown = activity.currentCalendar;
		// Months between the shown month and the target, with Calendar.MONTH 0-based. Showing
		// January 2026 with target May 2026 gives 0 * 12 + 5 - 1 - 0 = 4 clicks on next; a
		// negative count clicks previous instead.
		int steps = (year - shown.get(Calendar.YEAR)) * 12 + month - 1 - shown.get(Calendar.MONTH);
		for (; steps > 0; steps--) {
			activity.findViewById(R.id.nextMonth).performClick();
		}
		for (; steps < 0; steps++) {
			activity.findViewById(R.id.prevMonth).performClick();
		}
		// The header reads the year, 年, the two-digit month, then 月.
		assertEquals(year + "年" + String.format("%02d", month) + "月", header(activity));
	}

	/** The button of a day of the shown month. */
	private Button day(MainActivity activity, int day) {
		// Grid index of a day of the shown month. In May 2026 the first five cells hold April
		// days, so day 1 sits at index 5, which this formula gives when firstWeekday is 6.
		return activity.dayButtons[activity.firstWeekday - 2 + day];
	}

	private int background(View view) {
		// Backgrounds are compared by the drawable resource they were created from, as Robolectric
		// records it.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private ScheduleItem listed(MainActivity activity, int row) {
		return (ScheduleItem) ((ListView) activity.findViewById(R.id.listview)).getAdapter().getItem(row);
	}

	private int listSize(MainActivity activity) {
		return ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount();
	}

	private void addSchedule(MainActivity activity, String title, String from, int fromHour,
			String to, int toHour) {
		// Writes straight to the database without the dialog. The start minute is fixed at 5 and
		// the end minute at 0, which is why listed start times end in :05 and end times in :00.
		activity.scheduleDb.insert(activity.scheduleDb.toValues(title, "", from, fromHour, 5, to,
				toHour, 0));
	}

	private void pickDate(Button button, int year, int month, int day) {
		button.performClick();
		// The picker the button just opened is the latest dialog. updateDate takes a 0-based
		// month, and calling onClick with BUTTON_POSITIVE delivers onDateSet to the listener.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(year, month, day);
		date.onClick(date, DatePickerDialog.BUTTON_POSITIVE);
	}

	private void pickTime(Button button, int hour, int minute) {
		button.performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(hour, minute);
		// Clicking the dialog's real positive button delivers onTimeSet to the listener.
		time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void startShowsThisMonthWithTodayTheBannerAndTheInterstitial() {
		Calendar now = Calendar.getInstance();
		String date = String.format("%d/%02d/%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
				now.get(Calendar.DATE));
		ScheduleDb db = new ScheduleDb(RuntimeEnvironment.getApplication());
		// Seeded before launch, so the list shown for today at startup already holds this one row.
		db.insert(db.toValues("today", "", date, 9, 0, date, 10, 0));
		MainActivity activity = start();
		assertEquals(1, listSize(activity));
		// Index 41 always falls after the month's last day: even a 31-day month starting on
		// Saturday ends at 7 - 2 + 31 = 36. Long-pressing it still leaves today's date in the
		// start date button.
		activity.dayButtons[41].performLongClick();
		assertEquals(date, activity.startDateButton.getText().toString());
		assertEquals(String.format("%d年%02d月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
				header(activity));
		Button today = day(activity, now.get(Calendar.DATE));
		assertEquals("" + now.get(Calendar.DATE), today.getText().toString());
		assertEquals(R.drawable.bg_today_on, background(today));
		assertEquals(GREY, activity.dayButtons[41].getCurrentTextColor());
		// After startup the ad container holds exactly one child view.
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.openxad)).getChildCount());
		// Confirms that the manifest names AdcApplication as the application class.
		assertTrue(activity.getApplication() instanceof AdcApplication);
	}

	@Test
	public void gridColoursNeighbourDaysWeekendsAndHolidays() {
		MainActivity activity = start();
		showMonth(activity, 2026, 5);
		// 2026/05/01 is a Friday: btn1..btn5 hold 04/26..04/30
		assertEquals("26", activity.dayButtons[0].getText().toString());
		assertEquals(GREY, activity.dayButtons[0].getCurrentTextColor());
		assertEquals("1", activity.dayButtons[5].getText().toString());
		assertEquals(Color.BLACK, day(activity, 1).getCurrentTextColor());
		// In May 2026 the 2nd is a Saturday and the 3rd a Sunday, the 4th to 6th are holidays, the
		// 7th is an ordinary Thursday and the 10th a Sunday.
		assertEquals(BLUE, day(activity, 2).getCurrentTextColor());
		for (int holiday = 3; holiday <= 6; holiday++) {
			assertEquals(RED, day(activity, holiday).getCurrentTextColor());
		}
		assertEquals(Color.BLACK, day(activity, 7).getCurrentTextColor());
		assertEquals(RED, day(activity, 10).getCurrentTextColor());
		// The 31st sits at 5 + 31 - 1 = 35, so index 36 shows the next month's 1st in grey.
		assertEquals("1", activity.dayButtons[36].getText().toString());
		assertEquals(GREY, activity.dayButtons[36].getCurrentTextColor());
	}

	@Test
	public void buttonsAndSwipeChangeTheMonth() {
		MainActivity activity = start();
		showMonth(activity, 2027, 1);
		showMonth(activity, 2026, 11);
		View area = activity.findViewById(R.id.linearLayout);
		View.OnTouchListener swipe = shadowOf(area).getOnTouchListener();
		// Pressing at x 300 and releasing at x 100, a leftward swipe, moves forward a month.
		// December 2026 starts on a Tuesday, so its 1st sits at index 2.
		swipe.onTouch(area, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		swipe.onTouch(area, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals("2026年12月", header(activity));
		assertEquals("1", activity.dayButtons[2].getText().toString());
		// The rightward swipe moves back a month.
		swipe.onTouch(area, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		swipe.onTouch(area, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
		assertEquals("2026年11月", header(activity));
	}

	@Test
	public void tappingADayListsTheSchedulesCoveringIt() {
		MainActivity activity = start();
		addSchedule(activity, "trip", "2026/05/10", 9, "2026/05/12", 18);
		addSchedule(activity, "later", "2026/05/12", 20, "2026/05/12", 21);
		showMonth(activity, 2026, 5);
		// The 11th lies inside trip's span from the 10th to the 12th but outside later's single
		// day, so only trip is listed.
		day(activity, 11).performClick();
		assertEquals(1, listSize(activity));
		assertEquals("trip", listed(activity, 0).getTitle());
		assertEquals("2026/05/10 09:05 ～", listed(activity, 0).getStartText());
		assertEquals("2026/05/12 18:00", listed(activity, 0).getEndText());
		// The selected day with schedules gets bg_select_on, other days with schedules get bg_on,
		// and days without schedules get bg_off.
		assertEquals(R.drawable.bg_select_on, background(day(activity, 11)));
		assertEquals(R.drawable.bg_on, background(day(activity, 10)));
		assertEquals(R.drawable.bg_off, background(day(activity, 13)));
		day(activity, 12).performClick();
		assertEquals(2, listSize(activity));
		// The 12th lists both schedules in ID order, so the later insert comes second.
		assertEquals("later", listed(activity, 1).getTitle());
		day(activity, 13).performClick();
		assertEquals(0, listSize(activity));
	}

	@Test
	public void longPressAddsAScheduleAndCancelSavesNothing() {
		MainActivity activity = start();
		showMonth(activity, 2026, 12);
		day(activity, 20).performLongClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The long-pressed day becomes the start date, and the start time defaults to the current
		// hour with minutes 00.
		assertEquals("2026/12/20", activity.startDateButton.getText().toString());
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		assertEquals(String.format("%02d:00", hour), activity.startTimeButton.getText().toString());
		((EditText) dialog.findViewById(R.id.titleEditText)).setText("party");
		((EditText) dialog.findViewById(R.id.summaryEditText)).setText("at home");

		// Months passed to the picker are 0-based, so 11 is December and the button shows 12.
		pickDate(activity.startDateButton, 2026, 11, 24);
		pickTime(activity.startTimeButton, 10, 0);
		pickDate(activity.endDateButton, 2026, 11, 25);
		pickTime(activity.endTimeButton, 11, 30);
		assertEquals("2026/12/25", activity.endDateButton.getText().toString());

		dialog.findViewById(R.id.registCompleteBtn).performClick();
		assertFalse(dialog.isShowing());
		// Saving redraws the grid, so the new schedule's start day shows the scheduled background
		// at once.
		assertEquals(R.drawable.bg_on, background(day(activity, 24)));
		day(activity, 25).performClick();
		assertEquals(1, listSize(activity));
		assertEquals("party", listed(activity, 0).getTitle());
		assertEquals("2026/12/24 10:00 ～", listed(activity, 0).getStartText());
		assertEquals("2026/12/25 11:30", listed(activity, 0).getEndText());
		// The summary is not shown in the list, so it is read back from the database with a
		// literal column name.
		assertEquals("at home", activity.scheduleDb.selectByDate("summary", "2026/12/24")[0]);

		// Long-pressing the 27th also selects it, so the list empties; after cancel the 28th still
		// has no schedule.
		day(activity, 27).performLongClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.titleEditText)).setText("nothing");
		dialog.findViewById(R.id.registCancelBtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, listSize(activity));
		assertEquals(R.drawable.bg_off, background(day(activity, 28)));
	}

	@Test
	public void tappingAScheduleEditsItAndCancelChangesNothing() {
		MainActivity activity = start();
		addSchedule(activity, "first", "2026/05/10", 9, "2026/05/10", 10);
		addSchedule(activity, "second", "2026/05/10", 13, "2026/05/10", 14);
		showMonth(activity, 2026, 5);
		day(activity, 10).performClick();
		ListView list = activity.findViewById(R.id.listview);
		// Row 1 is the second schedule in ID order; the edit dialog loads its stored title and its
		// 13:05 start time.
		list.performItemClick(null, 1, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText title = dialog.findViewById(R.id.titleEditText);
		assertEquals("second", title.getText().toString());
		assertEquals("13:05", activity.startTimeButton.getText().toString());
		assertEquals("2026/05/10", activity.endDateButton.getText().toString());
		title.setText("moved");
		pickTime(activity.endTimeButton, 15, 45);
		dialog.findViewById(R.id.registCompleteBtn).performClick();
		assertFalse(dialog.isShowing());
		// Saving an edit updates only the chosen row, so the first schedule keeps its title and
		// end time.
		assertEquals("first", listed(activity, 0).getTitle());
		assertEquals("2026/05/10 10:00", listed(activity, 0).getEndText());
		assertEquals("moved", listed(activity, 1).getTitle());
		assertEquals("2026/05/10 13:05 ～", listed(activity, 1).getStartText());
		assertEquals("2026/05/10 15:45", listed(activity, 1).getEndText());

		list.performItemClick(null, 0, 0);
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.titleEditText)).setText("changed");
		dialog.findViewById(R.id.registCancelBtn).performClick();
		assertFalse(dialog.isShowing());
		// Tapping the day again re-reads the list from the database, which shows that cancel kept
		// the stored title.
		day(activity, 10).performClick();
		assertEquals("first", listed(activity, 0).getTitle());
	}

	@Test
	public void menuOpensThePortalAndTheFeedbackMail() {
		MainActivity activity = start();
		activity.openOptionsMenu();
		// Idling the main looper lets pending menu work run before the menu is read.
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals(2, menu.size());
		assertEquals("ポータル", menu.getItem(0).getTitle().toString());

		// Menu.FIRST starts a VIEW intent for the portal; Menu.FIRST + 1 shows the feedback
		// dialog.
		shadowOf(activity).clickMenuItem(Menu.FIRST);
		Intent portal = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, portal.getAction());
		assertEquals("https://portal.example/", portal.getDataString());

		shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
		AlertDialog feed = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button starts a SENDTO mail intent, while the negative button on a fresh
		// dialog only dismisses it.
		feed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:apps@mail.example", mail.getDataString());

		shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
		feed = ShadowAlertDialog.getLatestAlertDialog();
		feed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(feed.isShowing());
	}
}
