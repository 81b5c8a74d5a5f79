/*
 * Dialog button listener that starts an ACTION_SENDTO intent with a mailto: URI built from
 * MainActivity.feedEmail, so a mail app composes a message to that address. The dialog itself is
 * not dismissed here.
 */
package com.calrevel.SmartCalendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * フィードダイアログの肯定ボタンのリスナー。<br>
 * フィード先アドレス宛てのメール作成画面を開きます。<br>
 */
public class FeedPositiveClickListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public FeedPositiveClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * メール作成画面を開きます。<br>
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri
				.parse("mailto:" + activity.feedEmail)));
	}
}
