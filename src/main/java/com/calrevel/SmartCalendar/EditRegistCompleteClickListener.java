/*
 * Overrides only the save step of RegistCompleteClickListener. The same dialog inputs then update
 * the row whose ID is MainActivity.selectedScheduleId instead of inserting a new row.
 */
package com.calrevel.SmartCalendar;

import android.content.ContentValues;

/**
 * 編集ダイアログの登録ボタンのリスナー。<br>
 * 選択中のスケジュールを入力内容で更新します。<br>
 */
public class EditRegistCompleteClickListener extends RegistCompleteClickListener {

	public EditRegistCompleteClickListener(MainActivity activity) {
		super(activity);
	}

	/**
	 * 選択中のスケジュールを更新します。<br>
	 * 
	 * @param values
	 */
	@Override
	void save(ContentValues values) {
		activity.scheduleDb.update(activity.selectedScheduleId, values);
	}
}
