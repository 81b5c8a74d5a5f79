/*
 * Opens a date picker seeded from MainActivity's startYear, startMonth and startDay, and stores
 * the chosen date in those fields and on the start date button. RegistCompleteClickListener saves
 * the button's text, not the fields, so the text must stay in yyyy/MM/dd form for ScheduleDb's
 * date queries.
 */
package com.calrevel.SmartCalendar;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;

/**
 * 開始日付ボタンのリスナー。<br>
 * 日付選択ダイアログを開き、選んだ日付を開始日付にセットします。<br>
 */
public class StartDateClickListener implements OnClickListener, OnDateSetListener {

	private final MainActivity activity;

	public StartDateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 現在の開始日付で日付選択ダイアログを表示します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, this, activity.startYear,
				activity.startMonth, activity.startDay).show();
	}

	/**
	 * 選ばれた日付を保持し、ボタンに yyyy/MM/dd で表示します。<br>
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.startYear = year;
		activity.startMonth = month;
		activity.startDay = day;
		// DatePicker months are 0-based, so year 2026, month 11, day 24 reads 2026/12/24.
		activity.startDateButton.setText("" + year + "/"
				+ activity.calendarUtil.zeroPad(month + 1) + "/"
				+ activity.calendarUtil.zeroPad(day));
	}
}
