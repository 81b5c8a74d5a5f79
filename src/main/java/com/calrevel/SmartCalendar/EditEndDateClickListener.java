/*
 * Edit-dialog end date button: it inherits EndDateClickListener's picker and field updates
 * unchanged.
 */
package com.calrevel.SmartCalendar;

/**
 * 編集ダイアログの終了日付ボタンのリスナー。<br>
 * 新規登録ダイアログと同じ動作をします。<br>
 */
public class EditEndDateClickListener extends EndDateClickListener {

	public EditEndDateClickListener(MainActivity activity) {
		super(activity);
	}
}
