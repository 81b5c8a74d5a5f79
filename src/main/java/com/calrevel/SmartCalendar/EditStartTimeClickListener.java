/*
 * Edit-dialog start time button: it inherits StartTimeClickListener's picker and field updates
 * unchanged.
 */
package com.calrevel.SmartCalendar;

/**
 * 編集ダイアログの開始時間ボタンのリスナー。<br>
 * 新規登録ダイアログと同じ動作をします。<br>
 */
public class EditStartTimeClickListener extends StartTimeClickListener {

	public EditStartTimeClickListener(MainActivity activity) {
		super(activity);
	}
}
