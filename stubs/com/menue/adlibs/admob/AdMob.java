/*
 * Stand-in for the ad library's banner (not the real ad service, which can't be had here).
 * It shows a plain placeholder in the banner area and requests no ads.
 */
package com.menue.adlibs.admob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * バナー広告のスタンドイン。<br>
 * 広告の代わりにプレースホルダを表示します。<br>
 */
public class AdMob {

	private final Activity activity;

	/** 広告ユニットID */
	private String unitId;

	/** バナー（プレースホルダ） */
	private TextView banner;

	public AdMob(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 広告ユニットIDをセットします。<br>
	 * 
	 * @param unitId
	 */
	public void set(String unitId) {
		this.unitId = unitId;
	}

	/**
	 * プレースホルダのバナーを作成します。<br>
	 */
	public void buildAd() {
		banner = new TextView(activity);
		banner.setText("AD");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setGravity(Gravity.CENTER);
		banner.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
	}

	/**
	 * バナーを広告領域に表示します。<br>
	 * 
	 * @param layout 広告領域
	 */
	public void start(LinearLayout layout) {
		layout.addView(banner, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** 一時停止（スタンドインでは何もしません）。 */
	public void pause() {
	}

	/** 再開（スタンドインでは何もしません）。 */
	public void resume() {
	}

	/**
	 * バナーを広告領域から外します。<br>
	 */
	public void destroy() {
		if (banner.getParent() instanceof LinearLayout) {
			((LinearLayout) banner.getParent()).removeView(banner);
		}
	}
}
