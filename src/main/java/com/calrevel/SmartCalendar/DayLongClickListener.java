/*
 * Long-click listener for day buttons: it selects the pressed day first, then opens the
 * new-schedule dialog for it.
 */
package com.calrevel.SmartCalendar;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * 日付ボタンを長押ししたときのリスナー。<br>
 * その日付を選択し、新規スケジュール登録ダイアログを表示します。<br>
 */
public class DayLongClickListener implements OnLongClickListener {

	private final MainActivity activity;

	public DayLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 長押しされた日付を選択してから、登録ダイアログを開きます。<br>
	 * 
	 * @param v
	 */
	@Override
	public boolean onLongClick(View v) {
		activity.selectDateCalendar(v);
		activity.addNewSchedule(v);
		// Returning true marks the long press as handled, so Android does not also deliver a
		// click.
		return true;
	}
}
