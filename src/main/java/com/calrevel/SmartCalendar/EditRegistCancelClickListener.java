/*
 * Edit-dialog cancel button: it inherits RegistCancelClickListener, so it only dismisses the
 * shared schedule dialog.
 */
package com.calrevel.SmartCalendar;

/**
 * 編集ダイアログのキャンセルボタンのリスナー。<br>
 * 新規登録ダイアログと同じ動作をします。<br>
 */
public class EditRegistCancelClickListener extends RegistCancelClickListener {

	public EditRegistCancelClickListener(MainActivity activity) {
		super(activity);
	}
}
