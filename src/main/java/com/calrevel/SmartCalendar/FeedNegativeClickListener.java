/*
 * Dialog button listener that only dismisses the dialog it is attached to. The constructor takes
 * the activity but keeps no reference to it.
 */
package com.calrevel.SmartCalendar;

import android.content.DialogInterface;

/**
 * フィードダイアログの否定ボタンのリスナー。<br>
 * ダイアログを閉じます。<br>
 */
public class FeedNegativeClickListener implements DialogInterface.OnClickListener {

	public FeedNegativeClickListener(MainActivity activity) {
	}

	/**
	 * ダイアログを閉じます。<br>
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
