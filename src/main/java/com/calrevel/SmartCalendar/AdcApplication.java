/*
 * Application subclass with one field that holds an interstitial ad object, so the ad can outlive
 * any one screen; the setter only stores the reference.
 */
package com.calrevel.SmartCalendar;

import android.app.Application;

import com.menue.adlibs.admob.AdMobInterstitial;

/**
 * アプリケーションクラス。<br>
 * 画面をまたいで使うインタースティシャル広告を保持します。<br>
 */
public class AdcApplication extends Application {

	/** インタースティシャル広告 */
	private AdMobInterstitial interstitial;

	/**
	 * インタースティシャル広告をセットします。<br>
	 * 
	 * @param interstitial
	 */
	public void setInterstitial(AdMobInterstitial interstitial) {
		this.interstitial = interstitial;
	}
}
