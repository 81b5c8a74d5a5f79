/*
 * Runs the main month-view calendar screen. A 6×7 grid of day buttons is filled for the month held
 * in currentCalendar, and each day is tinted by whether the schedule database has entries for that
 * date. A list below shows the schedules of the selected date. The previous/next buttons and a
 * horizontal swipe both move currentCalendar and rerun refreshCalendarGrid, which ends by
 * rebuilding the list; selectDateCalendar restyles the grid for a tapped button and also rebuilds
 * the list. The add and edit dialogs store their widgets and start/end values in activity fields,
 * and every listener is built with this activity; lifecycle callbacks drive a banner ad and
 * install an interstitial on each resume.
 */
package com.calrevel.SmartCalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevel.SmartCalendar.common.CalendarUtil;
import com.calrevel.SmartCalendar.common.ScheduleDb;
import com.calrevel.SmartCalendar.schedule.ScheduleAdapter;
import com.calrevel.SmartCalendar.schedule.ScheduleItem;
import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.AdMobInterstitial;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Only the previous/next month buttons are handled by onClick here; every other listener is a
 * separate class constructed with this activity.
 */
public class MainActivity extends Activity implements OnClickListener {

	/** スケジュールDB */
	ScheduleDb scheduleDb = null;

	/** カレンダーを扱うクラス */
	CalendarUtil calendarUtil = null;

	/**
	 * Start of the schedule in the dialog. startMonth is one-based when onCreate sets it for the
	 * header, but zero-based (Calendar.MONTH) once a dialog fills it, and the date buttons add one
	 * back for display.
	 */
	int startYear;
	int startMonth;
	int startDay;
	int startHour;
	int startMinute;

	/**
	 * End of the schedule in the dialog, using the same zero-based month as the start fields once
	 * a dialog fills them.
	 */
	int endYear;
	int endMonth;
	int endDay;
	int endHour;
	int endMinute;

	/**
	 * Date whose schedules the list shows, with a one-based month. All three are set to zero by a
	 * month button until selectDateCalendar sets them again.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;

	/** DBから取得したスケジュールID */
	String[] scheduleIds;
	/** DBから取得したタイトル */
	String[] titles;
	/** DBから取得したサマリ */
	String[] summaries;
	/** DBから取得した開始時間系 */
	String[] startDates, startHours, startMinutes;
	/** DBから取得した終了時間系 */
	String[] endDates, endHours, endMinutes;

	/** スケジュール 登録／編集ダイアログ */
	Dialog scheduleDialog;

	/** 確認ダイアログ */
	Dialog confirmDialog;

	/** アラートダイアログ */
	Dialog alertDialog;

	/** タイトル */
	EditText titleInput;
	/** サマリ */
	EditText summaryInput;

	/** 開始日付選択ボタン */
	Button startDateButton;
	/** 終了日付選択ボタン */
	Button endDateButton;
	/** 開始時間選択ボタン */
	Button startTimeButton;
	/** 終了時間選択ボタン */
	Button endTimeButton;

	TextView headerLabel1;
	TextView headerLabel2;
	TextView headerLabel3;
	TextView headerLabel4;
	TextView headerLabel5;
	TextView headerLabel6;

	/** アクティブな Day */
	int currentDay;
	/** カレンダーの最初の曜日 */
	int firstWeekday;
	/** 1ヶ月の日数 */
	int daysInMonth;

	/** スワイプ開始X座標 */
	private float touchDownX;
	/** スワイプ終了X座標 */
	private float touchUpX;

	/** 前月ボタン */
	private Button prevMonthButton = null;
	/** 翌月ボタン */
	private Button nextMonthButton = null;

	/** Dayボタン配列（※レイアウトファイルのIDに割り振られているので順番に注意） */
	Button[] dayButtons = new Button[42];

	/** カレンダーオブジェクト */
	GregorianCalendar currentCalendar = null;

	/**
	 * Snapshot taken in onCreate and not moved afterwards; it marks today's cell and gives the
	 * default start hour in addNewSchedule.
	 */
	private Calendar today = null;

	/** 表示したい年月 */
	private TextView yearMonthText = null;

	/** 新規登録でリクエストされた */
	boolean isNewSchedule = false;

	/** 日付が選択されたどうか判定 */
	boolean isDateSelected = false;

	/** テーブルの行位置 */
	private int rowIndex = 0;

	/** 選択されたスケジュールID */
	int selectedScheduleId = 0;

	/** メニューID（ポータルへ連携） */
	private final int portalMenuId = Menu.FIRST;

	/** メニューID（フィード） */
	private final int feedMenuId = Menu.FIRST + 1;

	/**
	 * Page opened by the portal menu item through an ACTION_VIEW intent.
	 */
	private final String portalUrl =
			"https://portal.example/";

	final String feedEmail =
			"apps@mail.example";
	
	/**
	 * Banner ad helper, created in onCreate and then paused, resumed and destroyed by the
	 * lifecycle callbacks.
	 */
	private AdMob adMob;

	/**
	 * Application object, fetched on each resume to receive the interstitial built there.
	 */
	AdcApplication adcApplication;

	/**
	 * 起動時に実行されます。 カレンダー画面のレイアウトを読み込み、初期設定を行います。<br>
	 * カレンダーの表示に必要な設定、スケジュール一覧の表示、広告の表示など。<br>
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 親クラスのonCreateメソッドを実行
		super.onCreate(savedInstanceState);
		// タイトルバー非表示にする
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// レイアウトファイルの読み込み
		setContentView(R.layout.main);

		// スケジュールDBのインスタンス
		scheduleDb = new ScheduleDb(this);
		// カレンダー用ユーティリティクラスのインスタンス
		calendarUtil = new CalendarUtil(this);

		// 日付ボタンをセット
		dayButtons[0] = (Button) findViewById(R.id.btn1);
		// Index k holds R.id.btn(k+1). The grid code treats index modulo 7 as the weekday column,
		// 0 for Sunday through 6 for Saturday, so this order must follow the layout row by row.
		dayButtons[1] = (Button) findViewById(R.id.btn2);
		dayButtons[2] = (Button) findViewById(R.id.btn3);
		dayButtons[3] = (Button) findViewById(R.id.btn4);
		dayButtons[4] = (Button) findViewById(R.id.btn5);
		dayButtons[5] = (Button) findViewById(R.id.btn6);
		dayButtons[6] = (Button) findViewById(R.id.btn7);
		dayButtons[7] = (Button) findViewById(R.id.btn8);
		dayButtons[8] = (Button) findViewById(R.id.btn9);
		dayButtons[9] = (Button) findViewById(R.id.btn10);

		dayButtons[10] = (Button) findViewById(R.id.btn11);
		dayButtons[11] = (Button) findViewById(R.id.btn12);
		dayButtons[12] = (Button) findViewById(R.id.btn13);
		dayButtons[13] = (Button) findViewById(R.id.btn14);
		dayButtons[14] = (Button) findViewById(R.id.btn15);
		dayButtons[15] = (Button) findViewById(R.id.btn16);
		dayButtons[16] = (Button) findViewById(R.id.btn17);
		dayButtons[17] = (Button) findViewById(R.id.btn18);
		dayButtons[18] = (Button) findViewById(R.id.btn19);
		dayButtons[19] = (Button) findViewById(R.id.btn20);

		dayButtons[20] = (Button) findViewById(R.id.btn21);
		dayButtons[21] = (Button) findViewById(R.id.btn22);
		dayButtons[22] = (Button) findViewById(R.id.btn23);
		dayButtons[23] = (Button) findViewById(R.id.btn24);
		dayButtons[24] = (Button) findViewById(R.id.btn25);
		dayButtons[25] = (Button) findViewById(R.id.btn26);
		dayButtons[26] = (Button) findViewById(R.id.btn27);
		dayButtons[27] = (Button) findViewById(R.id.btn28);
		dayButtons[28] = (Button) findViewById(R.id.btn29);
		dayButtons[29] = (Button) findViewById(R.id.btn30);

		dayButtons[30] = (Button) findViewById(R.id.btn31);
		dayButtons[31] = (Button) findViewById(R.id.btn32);
		dayButtons[32] = (Button) findViewById(R.id.btn33);
		dayButtons[33] = (Button) findViewById(R.id.btn34);
		dayButtons[34] = (Button) findViewById(R.id.btn35);
		dayButtons[35] = (Button) findViewById(R.id.btn36);
		dayButtons[36] = (Button) findViewById(R.id.btn37);
		dayButtons[37] = (Button) findViewById(R.id.btn38);
		dayButtons[38] = (Button) findViewById(R.id.btn39);
		dayButtons[39] = (Button) findViewById(R.id.btn40);

		dayButtons[40] = (Button) findViewById(R.id.btn41);
		dayButtons[41] = (Button) findViewById(R.id.btn42);

		// Dayボタンのリスナーをセットする
		for (int i = 0; i < dayButtons.length; i++) {
			// Each of the 42 buttons gets its own click and long-click listener bound to this
			// activity. Every id must resolve, or this loop throws a NullPointerException.
			dayButtons[i].setOnClickListener(new DayClickListener(this));
			dayButtons[i].setOnLongClickListener(new DayLongClickListener(this));
		}

		// 現在の日時を表示
		yearMonthText = (TextView) findViewById(R.id.yearMonth);
		// Only the year and month of currentCalendar matter to the grid, since every method clones
		// it and sets the day to 1.
		currentCalendar = new GregorianCalendar();
		// today is a clone, so later month moves on currentCalendar leave it unchanged.
		today = (Calendar) currentCalendar.clone();
		// These values only build the initial header; the month is one-based here.
		startYear = currentCalendar.get(Calendar.YEAR);
		startMonth = currentCalendar.get(Calendar.MONTH) + 1;

		yearMonthText.setText("" + startYear + getString(R.string.mainYear)
				+ calendarUtil.zeroPad(startMonth) + getString(R.string.mainMonth));

		// 前月ボタン
		prevMonthButton = (Button) findViewById(R.id.prevMonth);
		prevMonthButton.setOnClickListener(this);
		// 翌月ボタン
		nextMonthButton = (Button) findViewById(R.id.nextMonth);
		nextMonthButton.setOnClickListener(this);

		// Today starts as the selected date, so the first list shows today's schedules.
		selectedYear = currentCalendar.get(Calendar.YEAR);
		selectedMonth = currentCalendar.get(Calendar.MONTH) + 1;
		selectedDay = currentCalendar.get(Calendar.DATE);

		// Builds the grid for the current month and then, through refreshScheduleList, the list
		// for the selected date.
		refreshCalendarGrid();

		// スワイプリスナー
		RelativeLayout lay = (RelativeLayout) findViewById(R.id.linearLayout);
		// Swipes are detected on the root layout; see SwipeListener.
		lay.setOnTouchListener(new SwipeListener());

		// 広告
		adMob = new AdMob(this);
		// The banner is configured with its unit id, built, and then attached to the ad container
		// in the layout, in that order.
		adMob.set("ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA");
		adMob.buildAd();
		adMob.start((LinearLayout) findViewById(R.id.openxad));
	}

	/**
	 * カレンダー画面のボタンを制御します。<br>
	 * 
	 * 第一引数には、クリックされたビューのインスタンスが渡ってくる。<br>
	 * 第一引数とボタンのインスタンスを比較し、どのボタンが押されたかを判定する。<br>
	 * 
	 */
	@Override
	public void onClick(View v) {
		// 前月ボタンがクリックされた場合
		if (v == prevMonthButton) {
			// Calendar.add rolls the year, so going back from January shows December of the
			// previous year. The header shows the month one-based.
			currentCalendar.add(Calendar.MONTH, -1);
			yearMonthText.setText(""
					+ currentCalendar.get(Calendar.YEAR)
					+ getString(R.string.mainYear)
					+ calendarUtil.zeroPad(currentCalendar.get(Calendar.MONTH) + 1)
					+ getString(R.string.mainMonth));
			// Clearing the selection makes the list rebuilt by refreshCalendarGrid query with a
			// zero date, instead of keeping a day from the month left behind.
			selectedYear = 0;
			selectedMonth = 0;
			selectedDay = 0;
			refreshCalendarGrid();
		} else if (v == nextMonthButton) {
			// 翌月ボタンがクリックされた場合
			currentCalendar.add(Calendar.MONTH, 1);
			yearMonthText.setText(""
					+ currentCalendar.get(Calendar.YEAR)
					+ getString(R.string.mainYear)
					+ calendarUtil.zeroPad(currentCalendar.get(Calendar.MONTH) + 1)
					+ getString(R.string.mainMonth));
			selectedYear = 0;
			selectedMonth = 0;
			selectedDay = 0;
			refreshCalendarGrid();
		}
	}

	/**
	 * カレンダー画面の表示を年月によって制御します。<br>
	 * プロパティとして保持してある年月の値をもとに、カレンダーの日付を表示します。<br>
	 * また、月の日数に応じて、ボタンの活性化も行います。<br>
	 * 
	 */
	public void refreshCalendarGrid() {
		// 欠損日用
		int lackDay = 1;
		// カレンダーインスタンスをクローンして、1日にセットする
		Calendar cloneCalendar = (Calendar) currentCalendar.clone();
		// Working on a clone set to the 1st gives the weekday the month starts on, without moving
		// currentCalendar.
		cloneCalendar.set(Calendar.DATE, 1);
		// 1日の曜日を取得
		currentDay = cloneCalendar.get(Calendar.DATE);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstWeekday is also the
		// one-based grid position of the 1st.
		firstWeekday = cloneCalendar.get(Calendar.DAY_OF_WEEK);
		// 月ごとの日数を取得
		daysInMonth = cloneCalendar.getActualMaximum(Calendar.DATE);
		// 表示する年月
		int targetY = cloneCalendar.get(Calendar.YEAR);
		// 表示する月(-1ずれるので1を足す)
		int targetM = cloneCalendar.get(Calendar.MONTH) + 1;

		// 表示年月前の欠損日
		for (int i = 1; i <= firstWeekday; i++) {
			// The first pass adds 1 - firstWeekday, moving back to the Sunday of that week; each
			// later pass adds one day. For March 2023 (firstWeekday 4), buttons 0 to 2 show 26, 27
			// and 28, and the last pass lands back on the 1st. The today check below relies on the
			// clone's year and month being the shown month again.
			cloneCalendar.add(Calendar.DATE,
					i - 1 - cloneCalendar.get(Calendar.DAY_OF_WEEK) + 1);
			// Days from the previous month are greyed and use the off background. The cell for the
			// 1st is labelled here too, but the main loop overwrites it.
			dayButtons[i - 1].setText("" + cloneCalendar.get(Calendar.DATE));
			dayButtons[i - 1].setTextColor(0xFFBBBBBB);
			dayButtons[i - 1].setBackgroundResource(R.drawable.bg_off);
		}

		// 表示年月日
		for (int i = firstWeekday; i <= firstWeekday + daysInMonth - 1; i++) {

			// The main loop maps grid position i to button i-1 and to day currentDay. For March
			// 2023 it fills buttons 3 to 33 with days 1 to 31.
			String targetMonth = calendarUtil.zeroPad(targetM);
			String targetDay = calendarUtil.zeroPad(currentDay);

			// The key is year/month/day with padded parts, the same form refreshScheduleList
			// builds. The database is queried once per day, and only whether the result is empty
			// is used.
			String targetDate = "" + targetY + "/" + targetMonth + "/"
					+ targetDay;

			// 日付を元に、DBよりデータを抽出
			String[] checkedIds = scheduleDb.selectByDate(
					getString(R.string.db_id), targetDate);

			// currentDay is advanced right after labelling, so the checks below compare currentDay
			// - 1 with the day being drawn.
			dayButtons[i - 1].setText("" + currentDay);
			currentDay++;

			// Column 0 is Sunday and column 6 is Saturday, each with its own text colour; other
			// columns are black.
			if ((i - 1) % 7 == 0) {
				dayButtons[i - 1].setTextColor(0xFFFF3300);
			} else if ((i - 1) % 7 == 6) {
				dayButtons[i - 1].setTextColor(0xFF4477FF);
			} else {
				dayButtons[i - 1].setTextColor(Color.BLACK);
			}

			// 今日の場合
			if (cloneCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& cloneCalendar.get(Calendar.MONTH) == today
							.get(Calendar.MONTH)
					&& currentDay - 1 == today.get(Calendar.DATE)) {

				// スケジュールが存在する場合
				if (checkedIds.length != 0) {
					// Today's cell gets its own background, in a variant that shows whether it has
					// schedules.
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_today_on);
				} else {
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_today_off);
				}
			} else {

				// スケジュールが存在する場合
				if (checkedIds.length != 0) {
					dayButtons[i - 1].setBackgroundResource(R.drawable.bg_on);
				} else {
					dayButtons[i - 1].setBackgroundResource(R.drawable.bg_off);
				}
			}

			// The holiday test receives the one-based month, the day and the grid index. A match
			// overrides the column colour with the Sunday colour.
			if (calendarUtil.isHoliday(this, cloneCalendar.get(Calendar.YEAR),
					cloneCalendar.get(Calendar.MONTH) + 1, currentDay - 1, i - 1)) {
				dayButtons[i - 1].setTextColor(0xFFFF3300);
			}
		}

		// 表示年月後の欠損日
		for (int j = firstWeekday + daysInMonth; j <= dayButtons.length; j++) {
			// Trailing cells run from just after the last day to button 41 and count up from 1.
			// March 2023 leaves buttons 34 to 41 showing 1 to 8. The highest in-month index is 7 +
			// 31 - 2 = 36, so 42 cells hold any month.
			dayButtons[j - 1].setBackgroundResource(R.drawable.bg_off);
			dayButtons[j - 1].setText("" + lackDay);
			dayButtons[j - 1].setTextColor(0xFFBBBBBB);
			lackDay++;
		}

		// スケジュールリストを更新
		refreshScheduleList();
	}

	/**
	 * タップした日付を選択状態にします。<br>
	 * 前回選択した日付は、元の状態に戻します。<br>
	 * 
	 * @param v
	 */
	public void selectDateCalendar(final View v) {
		// カレンダーインスタンスをクローンして、1日にセットする
		Calendar cloneCalendar = (Calendar) currentCalendar.clone();
		// The same month setup as refreshCalendarGrid, but no labels or colours change here. Only
		// the in-month backgrounds are redrawn.
		cloneCalendar.set(Calendar.DATE, 1);
		// 1日の曜日を取得
		currentDay = cloneCalendar.get(Calendar.DATE);
		firstWeekday = cloneCalendar.get(Calendar.DAY_OF_WEEK);
		// 月ごとの日数を取得
		daysInMonth = cloneCalendar.getActualMaximum(Calendar.DATE);
		// 表示する年月
		int targetY = cloneCalendar.get(Calendar.YEAR);
		// 表示する月(-1ずれるので1を足す)
		int targetM = cloneCalendar.get(Calendar.MONTH) + 1;

		// 表示年月日
		for (int i = firstWeekday; i <= firstWeekday + daysInMonth - 1; i++) {

			String targetMonth = calendarUtil.zeroPad(targetM);
			String targetDay = calendarUtil.zeroPad(currentDay);

			String targetDate = "" + targetY + "/" + targetMonth + "/"
					+ targetDay;

			// 日付を元に、DBよりデータを抽出
			String[] checkedIds = scheduleDb.selectByDate(
					getString(R.string.db_id), targetDate);

			// This counter also drives the padded date key above, so it must advance once per
			// cell.
			currentDay++;

			// スケジュールが存在する場合
			if (checkedIds.length != 0) {
				// Each in-month cell is first reset to plain on/off, which clears the previous
				// selection. Today's style and then the selection style override it, in that
				// order.
				dayButtons[i - 1].setBackgroundResource(R.drawable.bg_on);
			} else {
				dayButtons[i - 1].setBackgroundResource(R.drawable.bg_off);
			}

			// 今日の場合
			if (cloneCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& cloneCalendar.get(Calendar.MONTH) == today
							.get(Calendar.MONTH)
					&& currentDay - 1 == today.get(Calendar.DATE)) {

				// スケジュールが存在する場合
				if (checkedIds.length != 0) {
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_today_on);
				} else {
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_today_off);
				}
			}

			// タップされたボタンの場合
			if (dayButtons[i - 1] == v) {

				// Only in-month cells reach this test. Tapping a leading or trailing cell leaves
				// the selected date as it was, though the backgrounds are still redrawn.
				selectedYear = cloneCalendar.get(Calendar.YEAR);
				selectedMonth = cloneCalendar.get(Calendar.MONTH) + 1;
				selectedDay = currentDay - 1;

				if (checkedIds.length != 0) {
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_select_on);
				} else {
					dayButtons[i - 1]
							.setBackgroundResource(R.drawable.bg_select_off);
				}
			}
		}

		// リストを更新
		refreshScheduleList();
	}

	/**
	 * スケジュール表示具合を選択された年月日によって変化させます。<br>
	 * 選択された日付が含むスケジュールを表示します。<br>
	 * 
	 */
	public void refreshScheduleList() {
		// Collects one ScheduleItem per schedule on the selected date, for the adapter built
		// below.
		List<Object> objSchedule = new ArrayList<Object>();

		ListView listView = (ListView) findViewById(R.id.listview);

		// 選択日のスケジュールを取得
		String targetDate = selectedYear + "/" + calendarUtil.zeroPad(selectedMonth)
				+ "/" + calendarUtil.zeroPad(selectedDay);

		// DBに登録されているスケジュールの数だけループ
		scheduleIds = scheduleDb.selectByDate(
				getString(R.string.db_id), targetDate);
		// Each column comes from its own query for the same date. The loop pairs row k across all
		// these arrays, so the queries must return rows in the same order and count.
		titles = scheduleDb.selectByDate(getString(R.string.db_title),
				targetDate);

		startDates = scheduleDb.selectByDate(
				getString(R.string.db_start_date), targetDate);
		startHours = scheduleDb.selectByDate(
				getString(R.string.db_start_time_hour), targetDate);
		startMinutes = scheduleDb.selectByDate(
				getString(R.string.db_start_time_minute), targetDate);

		endDates = scheduleDb
				.selectByDate(getString(R.string.db_end_date), targetDate);
		endHours = scheduleDb.selectByDate(
				getString(R.string.db_end_time_hour), targetDate);
		endMinutes = scheduleDb.selectByDate(
				getString(R.string.db_end_time_minute), targetDate);

		// テーブル行を作成
		for (rowIndex = 0; rowIndex < titles.length; rowIndex++) {
			// rowIndex is a field, so after the loop it equals the number of rows shown.
			ScheduleItem item = new ScheduleItem();
			item.setTitle(titles[rowIndex]);

			// 時間が1桁の場合
			if (startHours[rowIndex].length() == 1) {
				// Single-digit parts are padded in place, so the field arrays keep the padded
				// values; hour "9" and minute "5" become "09:05".
				startHours[rowIndex] = "0" + startHours[rowIndex];
			}
			// 時間が1桁の場合
			if (endHours[rowIndex].length() == 1) {
				endHours[rowIndex] = "0" + endHours[rowIndex];
			}
			// 分が1桁の場合
			if (startMinutes[rowIndex].length() == 1) {
				startMinutes[rowIndex] = "0" + startMinutes[rowIndex];
			}
			// 分が1桁の場合
			if (endMinutes[rowIndex].length() == 1) {
				endMinutes[rowIndex] = "0" + endMinutes[rowIndex];
			}
			// The start text is the date, a space, HH:MM, and then the app_to string; the end text
			// has no suffix.
			item.setStartText(startDates[rowIndex] + " " + startHours[rowIndex]
					+ ":" + startMinutes[rowIndex]
					+ getString(R.string.app_to));
			item.setEndText(endDates[rowIndex] + " " + endHours[rowIndex] + ":"
					+ endMinutes[rowIndex]);

			objSchedule.add(item);
		}

		// listviewに書き込む
		final ScheduleAdapter adapter = new ScheduleAdapter(this, 0,
				objSchedule);

		// A new adapter and item listener are attached on every refresh. A date with no rows gives
		// an empty list.
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ScheduleItemClickListener(this));

	}

	/**
	 * 新規スケジュール登録ダイアログを表示します。<br>
	 * 各ボタンにイベントリスナーを設定し、画面の動きを制御します。<br>
	 * 
	 * @param v
	 */
	public void addNewSchedule(final View v) {

		// Both flags are cleared for each new dialog, before any listener below can read them.
		isNewSchedule = false;
		isDateSelected = false;

		// カレンダーインスタンスをクローンして、1日にセットする
		Calendar cloneCalendar = (Calendar) currentCalendar.clone();
		// Recomputes the shared month fields from the shown month, as the grid methods do.
		cloneCalendar.set(Calendar.DATE, 1);
		// 1日の曜日を取得
		currentDay = cloneCalendar.get(Calendar.DATE);
		firstWeekday = cloneCalendar.get(Calendar.DAY_OF_WEEK);
		// 月ごとの日数を取得
		daysInMonth = cloneCalendar.getActualMaximum(Calendar.DATE);

		// ダイアログの作成
		scheduleDialog = new Dialog(this, R.style.Theme_EditAddDialog);
		// ユーザ設定ダイアログのレイアウトファイル指定
		LinearLayout scheduleDialogLayout = (LinearLayout) LayoutInflater
				.from(this).inflate(R.layout.edit_add, null);
		// A new dialog and new widget fields replace the previous ones each time, so the widget
		// fields point at this dialog's views while it is open.
		scheduleDialog.setContentView(scheduleDialogLayout);

		// ボタン 登録
		Button registCompleteButton = (Button) scheduleDialog
				.findViewById(R.id.registCompleteBtn);
		// ボタン キャンセル
		Button registCancelButton = (Button) scheduleDialog
				.findViewById(R.id.registCancelBtn);

		// タイトル入力
		titleInput = (EditText) scheduleDialog
				.findViewById(R.id.titleEditText);
		// タイトル入力文字色
		titleInput.setTextColor(0xFF808080);
		// サマリ入力
		summaryInput = (EditText) scheduleDialog
				.findViewById(R.id.summaryEditText);
		// サマリ入力文字色
		summaryInput.setTextColor(0xFF808080);

		// 開始日付選択ボタン
		startDateButton = (Button) scheduleDialog
				.findViewById(R.id.startDate);
		// 終了日付選択ボタン
		endDateButton = (Button) scheduleDialog
				.findViewById(R.id.endDate);
		// 開始時間選択ボタン
		startTimeButton = (Button) scheduleDialog
				.findViewById(R.id.startTime);
		// 終了時間選択ボタン
		endTimeButton = (Button) scheduleDialog
				.findViewById(R.id.endTime);

		// The month is stored zero-based, and both days take the selected day of the shown month.
		startYear = cloneCalendar.get(Calendar.YEAR);
		endYear = cloneCalendar.get(Calendar.YEAR);
		startMonth = cloneCalendar.get(Calendar.MONTH);
		endMonth = cloneCalendar.get(Calendar.MONTH);
		startDay = selectedDay;
		endDay = selectedDay;
		// The default span runs from the hour held in today to one hour later, with zero minutes;
		// at 14:37 this gives 14:00 to 15:00.
		startHour = today.get(Calendar.HOUR_OF_DAY);
		startMinute = 0;
		endHour = today.get(Calendar.HOUR_OF_DAY) + 1;
		endMinute = 0;

		// Buttons show the month as startMonth + 1, which undoes the zero-based storage.
		startDateButton.setText("" + startYear + "/"
				+ calendarUtil.zeroPad(startMonth + 1) + "/"
				+ calendarUtil.zeroPad(startDay));
		endDateButton.setText("" + endYear + "/"
				+ calendarUtil.zeroPad(endMonth + 1) + "/" + calendarUtil.zeroPad(endDay));
		startTimeButton.setText(calendarUtil.zeroPad(startHour) + ":"
				+ calendarUtil.zeroPad(startMinute));
		endTimeButton.setText(calendarUtil.zeroPad(endHour) + ":"
				+ calendarUtil.zeroPad(endMinute));

		// タイトル選択リスナー設定
		titleInput.setOnClickListener(new TitleClickListener(this));
		// サマリ選択リスナー設定
		summaryInput.setOnFocusChangeListener(new SummaryFocusListener(this));
		// 開始日付選択リスナー設定
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		// 開始時間選択リスナー設定
		startTimeButton.setOnClickListener(new StartTimeClickListener(this));
		// 終了日付選択リスナー設定
		endDateButton.setOnClickListener(new EndDateClickListener(this));
		// 終了時間選択リスナー設定
		endTimeButton.setOnClickListener(new EndTimeClickListener(this));
		// 登録ボタンにリスナー設定
		registCompleteButton
				.setOnClickListener(new RegistCompleteClickListener(this));
		// キャンセルボタンにリスナー設定
		registCancelButton
				.setOnClickListener(new RegistCancelClickListener(this));

		// ダイアログ描画する
		scheduleDialog.show();
	}

	/**
	 * スケジュールをタップしたときに、スケジュール設定ダイアログを表示させます。<br>
	 * 
	 * @param id
	 */
	public void showEditScheduleDialog(final String id) {

		// The id must be numeric, because Integer.valueOf throws NumberFormatException otherwise.
		selectedScheduleId = Integer.valueOf(id);

		// These overwrite the arrays that refreshScheduleList filled. Only index 0 is read, so an
		// id with no row makes the [0] reads below throw.
		titles = scheduleDb.selectById(getString(R.string.db_title), id);
		summaries = scheduleDb.selectById(getString(R.string.db_summary), id);

		startDates = scheduleDb.selectById(
				getString(R.string.db_start_date), id);
		startHours = scheduleDb.selectById(
				getString(R.string.db_start_time_hour), id);
		startMinutes = scheduleDb.selectById(
				getString(R.string.db_start_time_minute), id);

		endDates = scheduleDb.selectById(getString(R.string.db_end_date),
				id);
		endHours = scheduleDb.selectById(getString(R.string.db_end_time_hour),
				id);
		endMinutes = scheduleDb.selectById(
				getString(R.string.db_end_time_minute), id);

		// カレンダーインスタンスをクローンして、1日にセットする
		Calendar cloneCalendar = (Calendar) currentCalendar.clone();
		cloneCalendar.set(Calendar.DATE, 1);
		// 1日の曜日を取得
		currentDay = cloneCalendar.get(Calendar.DATE);
		firstWeekday = cloneCalendar.get(Calendar.DAY_OF_WEEK);
		// 月ごとの日数を取得
		daysInMonth = cloneCalendar.getActualMaximum(Calendar.DATE);

		// ダイアログの作成
		scheduleDialog = new Dialog(this, R.style.Theme_EditAddDialog);

		// ユーザ設定ダイアログのレイアウトファイル指定
		LinearLayout scheduleDialogLayout = (LinearLayout) LayoutInflater
				.from(this).inflate(R.layout.edit_add, null);
		// As in addNewSchedule, a new dialog and new widget fields replace the previous ones.
		scheduleDialog.setContentView(scheduleDialogLayout);

		// ボタン 登録
		Button registCompleteButton = (Button) scheduleDialog
				.findViewById(R.id.registCompleteBtn);
		// ボタン キャンセル
		Button registCancelButton = (Button) scheduleDialog
				.findViewById(R.id.registCancelBtn);

		// タイトル入力
		titleInput = (EditText) scheduleDialog
				.findViewById(R.id.titleEditText);
		// タイトル入力文字色
		titleInput.setTextColor(0xFF808080);
		// サマリ入力
		summaryInput = (EditText) scheduleDialog
				.findViewById(R.id.summaryEditText);
		// サマリ入力文字色
		summaryInput.setTextColor(0xFF808080);

		// 開始日付選択ボタン
		startDateButton = (Button) scheduleDialog
				.findViewById(R.id.startDate);
		// 終了日付選択ボタン
		endDateButton = (Button) scheduleDialog
				.findViewById(R.id.endDate);
		// 開始時間選択ボタン
		startTimeButton = (Button) scheduleDialog
				.findViewById(R.id.startTime);
		// 終了時間選択ボタン
		endTimeButton = (Button) scheduleDialog
				.findViewById(R.id.endTime);

		// Stored dates are year/month/day. For example, "2023/03/05" gives year 2023, month 2
		// (zero-based, as in addNewSchedule) and day 5.
		String[] dateSplitFrom = startDates[0].split("/");
		String[] dateSplitTo = endDates[0].split("/");

		startYear = Integer.valueOf(dateSplitFrom[0]);
		endYear = Integer.valueOf(dateSplitTo[0]);
		startMonth = Integer.valueOf(dateSplitFrom[1]) - 1;
		endMonth = Integer.valueOf(dateSplitTo[1]) - 1;
		startDay = Integer.valueOf(dateSplitFrom[2]);
		endDay = Integer.valueOf(dateSplitTo[2]);
		titleInput.setText(titles[0]);
		// Black text marks loaded content, while add mode starts with grey text.
		titleInput.setTextColor(Color.BLACK);
		summaryInput.setText(summaries[0]);
		summaryInput.setTextColor(Color.BLACK);
		startDateButton.setText(startDates[0]);
		endDateButton.setText(endDates[0]);
		// 時間が1桁の場合
		if (startHours[0].length() == 1) {
			// Padding makes the time button show two digits, as the list does.
			startHours[0] = "0" + startHours[0];
		}
		// 時間が1桁の場合
		if (endHours[0].length() == 1) {
			endHours[0] = "0" + endHours[0];
		}
		// 分が1桁の場合
		if (startMinutes[0].length() == 1) {
			startMinutes[0] = "0" + startMinutes[0];
		}
		// 分が1桁の場合
		if (endMinutes[0].length() == 1) {
			endMinutes[0] = "0" + endMinutes[0];
		}

		startTimeButton.setText(startHours[0] + ":" + startMinutes[0]);
		endTimeButton.setText(endHours[0] + ":" + endMinutes[0]);
		// The ints are parsed from the padded strings; Integer.valueOf("09") is 9.
		startHour = Integer.valueOf(startHours[0]);
		startMinute = Integer.valueOf(startMinutes[0]);
		endHour = Integer.valueOf(endHours[0]);
		// Unlike addNewSchedule, no title click or summary focus listener is attached here, and
		// the Edit variants of the date, time and button listeners are used.
		endMinute = Integer.valueOf(endMinutes[0]);

		// 開始日付選択リスナー設定
		startDateButton.setOnClickListener(new EditStartDateClickListener(this));
		// 開始時間選択リスナー設定
		startTimeButton.setOnClickListener(new EditStartTimeClickListener(this));
		// 終了日付選択リスナー設定
		endDateButton.setOnClickListener(new EditEndDateClickListener(this));
		// 終了時間選択リスナー設定
		endTimeButton.setOnClickListener(new EditEndTimeClickListener(this));
		// 登録ボタンにリスナー設定
		registCompleteButton
				.setOnClickListener(new EditRegistCompleteClickListener(this));
		// キャンセルボタンにリスナー設定
		registCancelButton
				.setOnClickListener(new EditRegistCancelClickListener(this));

		// ダイアログ描画する
		scheduleDialog.show();
	}

	/**
	 * オプションメニューの制御を行います。<br>
	 * Activity起動時のみ1回実行します。<br>
	 * 
	 * @param menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Both items use the id fields that onOptionsItemSelected switches on.
		menu.add(Menu.NONE, portalMenuId, Menu.NONE, R.string.menu_portal).setIcon(
				R.drawable.ic_tab_more_apps);
		menu.add(Menu.NONE, feedMenuId, Menu.NONE, R.string.menu_feed).setIcon(
				R.drawable.ic_tab_feed);
		// Returning true makes the menu show.
		return true;

	}

	/**
	 * オプションメニューの制御を行います。<br>
	 * オプションメニューを表示するたびに実行します。<br>
	 * 
	 * @param menu
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning true keeps the menu showable each time it opens.
		super.onPrepareOptionsMenu(menu);

		return true;
	}

	/**
	 * スワイプを実行するためのリスナー<br>
	 * 画面をタッチした時のX位置を取得し、指を離した時のX位置と比較して、<br>
	 * 月のアップダウンを判定させる<br>
	 * 
	 * 
	 */
	private class SwipeListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Direction depends only on the X of ACTION_DOWN against ACTION_UP, and any difference
			// counts. A press down at 300 and up at 120 moves one month forward; equal values
			// change nothing.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The press position is kept in an activity field until the matching ACTION_UP.
				touchDownX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				touchUpX = event.getX();
				if (touchDownX < touchUpX) {
					currentCalendar.add(Calendar.MONTH, -1);
					// The grid is refreshed before the header is set. Unlike the month buttons,
					// the selected date is kept, and the header month is not passed through
					// zeroPad.
					refreshCalendarGrid();
					yearMonthText.setText(""
							+ currentCalendar.get(Calendar.YEAR)
							+ getString(R.string.mainYear)
							+ (currentCalendar.get(Calendar.MONTH) + 1)
							+ getString(R.string.mainMonth));
				}
				if (touchDownX > touchUpX) {
					currentCalendar.add(Calendar.MONTH, 1);
					refreshCalendarGrid();
					yearMonthText.setText(""
							+ currentCalendar.get(Calendar.YEAR)
							+ getString(R.string.mainYear)
							+ (currentCalendar.get(Calendar.MONTH) + 1)
							+ getString(R.string.mainMonth));
				}
				break;
			}
			// Returning true consumes ACTION_DOWN, which Android requires before it sends this
			// view the later ACTION_UP.
			return true;
		}
	}

	/**
	 * オプションメニューを選択した際に呼ばれるメソッドです。<br>
	 * 
	 * @param item
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		AlertDialog.Builder build = null;
		switch (item.getItemId()) {
		// The ids are final int fields set from constants, so they are compile-time constants that
		// can serve as case labels.
		case portalMenuId:
			// Opens the portal page in whichever app handles the URI.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(portalUrl)));
			break;
		case feedMenuId:

			// The feedback prompt's two buttons go to listeners built with this activity, and back
			// or an outside tap cancels it.
			build = new AlertDialog.Builder(this);
			build.setTitle(R.string.feed_title);
			build.setMessage(R.string.feed_message);
			build.setPositiveButton(R.string.feed_positive,
					new FeedPositiveClickListener(this));
			build.setNegativeButton(R.string.feed_negative,
					new FeedNegativeClickListener(this));

			build.setCancelable(true);

			build.create().show();

			break;
		default:
			// Any other item is left to the superclass, whose result is returned.
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * Activity起動時、再起動などを橋渡しするメソッド<br>
	 * 
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Activityオフ時に橋渡しするメソッド<br>
	 * 
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Activityポーズ時に各インスタンスの破棄等を行うメソッド<br>
	 * 
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The banner is paused whenever the activity leaves the foreground.
		adMob.pause();
	}

	/**
	 * Activity再起動時に橋渡しするメソッド<br>
	 * 
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Activity再開時に各インスタンスの生成等を行うメソッド<br>
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// AdcApplicationを取得してセットする
		adcApplication = (AdcApplication) getApplication();

		// 広告インタースティシャル
		String admobId = "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB";

		// A new interstitial is built on every resume and handed to the application object through
		// setInterstitial.
		adcApplication.setInterstitial(new AdMobInterstitial(this, admobId).build());
		// Resumes the banner paused in onPause.
		adMob.resume();
	}

	/**
	 * Activity破棄時に各インスタンスの破棄等を行うメソッド<br>
	 * 
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adMob was created in onCreate, which runs before onDestroy, so it is set here.
		adMob.destroy();
	}

}
