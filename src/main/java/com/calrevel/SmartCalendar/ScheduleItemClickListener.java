/*
 * Maps a tapped row's position to MainActivity.scheduleIds[position] and opens the edit dialog for
 * that ID. scheduleIds must therefore follow the list's row order; a position past its end would
 * throw an ArrayIndexOutOfBoundsException.
 */
package com.calrevel.SmartCalendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * スケジュール一覧の行をタップしたときのリスナー。<br>
 * その行のスケジュールを編集ダイアログで開きます。<br>
 */
public class ScheduleItemClickListener implements OnItemClickListener {

	private final MainActivity activity;

	public ScheduleItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * タップされた行のスケジュールIDで編集ダイアログを表示します。<br>
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showEditScheduleDialog(activity.scheduleIds[position]);
	}
}
