/*
 * Edit-dialog start date button: it inherits StartDateClickListener's picker and field updates
 * unchanged.
 */
package com.calrevel.SmartCalendar;

/**
 * 編集ダイアログの開始日付ボタンのリスナー。<br>
 * 新規登録ダイアログと同じ動作をします。<br>
 */
public class EditStartDateClickListener extends StartDateClickListener {

	public EditStartDateClickListener(MainActivity activity) {
		super(activity);
	}
}
