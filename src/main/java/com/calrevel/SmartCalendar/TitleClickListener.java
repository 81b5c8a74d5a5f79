/*
 * Sets the title input's text colour to black on each tap. It reacts to clicks, not focus, so
 * focusing the field by other means is not handled here.
 */
package com.calrevel.SmartCalendar;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * タイトル入力をタップしたときのリスナー。<br>
 * 入力文字色を灰色から黒に戻します。<br>
 */
public class TitleClickListener implements OnClickListener {

	private final MainActivity activity;

	public TitleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * タイトルの文字色を黒にします。<br>
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		activity.titleInput.setTextColor(Color.BLACK);
	}
}
