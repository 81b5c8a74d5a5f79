/*
 * Dismisses MainActivity.scheduleDialog without reading the inputs or touching the database.
 * EditRegistCancelClickListener reuses it, so cancelling an edit also leaves the stored row as it
 * was.
 */
package com.calrevel.SmartCalendar;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * キャンセルボタンのリスナー。<br>
 * 何も保存せずにダイアログを閉じます。<br>
 */
public class RegistCancelClickListener implements OnClickListener {

	private final MainActivity activity;

	public RegistCancelClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * ダイアログを閉じます。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		activity.scheduleDialog.dismiss();
	}
}
