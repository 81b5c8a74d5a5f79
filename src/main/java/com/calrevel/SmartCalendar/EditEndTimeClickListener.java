/*
 * Edit-dialog end time button: it inherits EndTimeClickListener's picker and field updates
 * unchanged.
 */
package com.calrevel.SmartCalendar;

/**
 * 編集ダイアログの終了時間ボタンのリスナー。<br>
 * 新規登録ダイアログと同じ動作をします。<br>
 */
public class EditEndTimeClickListener extends EndTimeClickListener {

	public EditEndTimeClickListener(MainActivity activity) {
		super(activity);
	}
}
