/*
 * Opens a date picker seeded from MainActivity's endYear, endMonth and endDay, and writes the
 * chosen date back to those fields and to the end date button. RegistCompleteClickListener saves
 * the button's text, not the fields, so the text must keep the yyyy/MM/dd form that ScheduleDb's
 * date queries compare.
 */
package com.calrevel.SmartCalendar;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;

/**
 * 終了日付ボタンのリスナー。<br>
 * 日付選択ダイアログを開き、選んだ日付を終了日付にセットします。<br>
 */
public class EndDateClickListener implements OnClickListener, OnDateSetListener {

	private final MainActivity activity;

	public EndDateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 現在の終了日付で日付選択ダイアログを表示します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, this, activity.endYear,
				activity.endMonth, activity.endDay).show();
	}

	/**
	 * 選ばれた日付を保持し、ボタンに yyyy/MM/dd で表示します。<br>
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.endYear = year;
		activity.endMonth = month;
		activity.endDay = day;
		// DatePicker months are 0-based, so year 2026, month 11, day 25 reads 2026/12/25.
		activity.endDateButton.setText("" + year + "/"
				+ activity.calendarUtil.zeroPad(month + 1) + "/"
				+ activity.calendarUtil.zeroPad(day));
	}
}
