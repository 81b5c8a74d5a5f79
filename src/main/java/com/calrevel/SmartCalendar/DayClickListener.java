/*
 * Click listener for the calendar's day buttons. It passes the tapped view to
 * MainActivity.selectDateCalendar, which does the selecting and listing, and keeps no state
 * besides the activity reference.
 */
package com.calrevel.SmartCalendar;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 日付ボタンをタップしたときのリスナー。<br>
 * タップした日付を選択状態にし、その日のスケジュールを一覧に表示します。<br>
 */
public class DayClickListener implements OnClickListener {

	private final MainActivity activity;

	public DayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * タップされた日付を選択します。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		activity.selectDateCalendar(v);
	}
}
