/*
 * Collects the dialog's inputs from MainActivity and has ScheduleDb turn them into ContentValues.
 * It passes those to the overridable save step, then closes the dialog and redraws the grid.
 * Subclasses change only save, as EditRegistCompleteClickListener does for updates.
 */
package com.calrevel.SmartCalendar;

import android.content.ContentValues;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 登録ボタンのリスナー。<br>
 * 入力されたスケジュールをDBに新規登録し、ダイアログを閉じてカレンダーを更新します。<br>
 */
public class RegistCompleteClickListener implements OnClickListener {

	/**
	 * Package-private rather than private because EditRegistCompleteClickListener reads it in its
	 * save override.
	 */
	final MainActivity activity;

	public RegistCompleteClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * ダイアログの入力内容を保存し、カレンダーとスケジュール一覧を更新します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Dates come from the date buttons' text; hours and minutes come from the activity's int
		// fields.
		save(activity.scheduleDb.toValues(activity.titleInput.getText().toString(),
				activity.summaryInput.getText().toString(),
				activity.startDateButton.getText().toString(), activity.startHour,
				activity.startMinute, activity.endDateButton.getText().toString(),
				activity.endHour, activity.endMinute));
		activity.scheduleDialog.dismiss();
		activity.refreshCalendarGrid();
	}

	/**
	 * スケジュールを新規登録します。<br>
	 * 
	 * @param values
	 */
	void save(ContentValues values) {
		activity.scheduleDb.insert(values);
	}
}
