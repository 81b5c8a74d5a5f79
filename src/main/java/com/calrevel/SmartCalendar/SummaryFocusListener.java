/*
 * Turns the summary input's text black once it gains focus. Losing focus leaves the colour as it
 * is.
 */
package com.calrevel.SmartCalendar;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * サマリ入力にフォーカスが移ったときのリスナー。<br>
 * 入力文字色を灰色から黒に戻します。<br>
 */
public class SummaryFocusListener implements OnFocusChangeListener {

	private final MainActivity activity;

	public SummaryFocusListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * フォーカスを得たらサマリの文字色を黒にします。<br>
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.summaryInput.setTextColor(Color.BLACK);
		}
	}
}
