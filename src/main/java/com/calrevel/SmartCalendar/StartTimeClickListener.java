/*
 * Opens a 24-hour time picker at MainActivity.startHour and startMinute. When a time is set, it
 * stores the time there and shows it on the start time button as HH:mm. Saving reads these int
 * fields rather than the button text.
 */
package com.calrevel.SmartCalendar;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TimePicker;

/**
 * 開始時間ボタンのリスナー。<br>
 * 24時間表記の時間選択ダイアログを開き、選んだ時間を開始時間にセットします。<br>
 */
public class StartTimeClickListener implements OnClickListener, OnTimeSetListener {

	private final MainActivity activity;

	public StartTimeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 現在の開始時間で時間選択ダイアログを表示します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		new TimePickerDialog(activity, this, activity.startHour,
				activity.startMinute, true).show();
	}

	/**
	 * 選ばれた時間を保持し、ボタンに HH:mm で表示します。<br>
	 */
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		activity.startHour = hour;
		activity.startMinute = minute;
		// Hour 9 and minute 5 show as 09:05.
		activity.startTimeButton.setText(activity.calendarUtil.zeroPad(hour) + ":"
				+ activity.calendarUtil.zeroPad(minute));
	}
}
