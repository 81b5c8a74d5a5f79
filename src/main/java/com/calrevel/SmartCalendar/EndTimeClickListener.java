/*
 * Opens a 24-hour time picker at MainActivity.endHour and endMinute. When a time is set, it stores
 * the time there and shows it on the end time button as HH:mm. Saving reads these int fields
 * rather than the button text.
 */
package com.calrevel.SmartCalendar;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TimePicker;

/**
 * 終了時間ボタンのリスナー。<br>
 * 24時間表記の時間選択ダイアログを開き、選んだ時間を終了時間にセットします。<br>
 */
public class EndTimeClickListener implements OnClickListener, OnTimeSetListener {

	private final MainActivity activity;

	public EndTimeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 現在の終了時間で時間選択ダイアログを表示します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		new TimePickerDialog(activity, this, activity.endHour,
				activity.endMinute, true).show();
	}

	/**
	 * 選ばれた時間を保持し、ボタンに HH:mm で表示します。<br>
	 */
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
		activity.endHour = hour;
		activity.endMinute = minute;
		// Hour 15 and minute 45 show as 15:45; hour 9 and minute 5 show as 09:05.
		activity.endTimeButton.setText(activity.calendarUtil.zeroPad(hour) + ":"
				+ activity.calendarUtil.zeroPad(minute));
	}
}
