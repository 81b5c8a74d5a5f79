/*
 * Stand-in for the ad library's interstitial (not the real ad service, which can't be had here).
 * It is built and kept, and never shows or requests an ad.
 */
package com.menue.adlibs.admob;

import android.app.Activity;

/**
 * インタースティシャル広告のスタンドイン。<br>
 */
public class AdMobInterstitial {

	/** 広告ユニットID */
	private final String unitId;

	public AdMobInterstitial(Activity activity, String unitId) {
		this.unitId = unitId;
	}

	/**
	 * 広告を準備します（スタンドインでは自身を返すだけです）。<br>
	 * 
	 * @return このインタースティシャル
	 */
	public AdMobInterstitial build() {
		return this;
	}
}
