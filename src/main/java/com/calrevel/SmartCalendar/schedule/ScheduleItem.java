/*
 * Plain holder for one list row's three display strings, filled through setters and read by
 * ScheduleAdapter.
 */
package com.calrevel.SmartCalendar.schedule;

/**
 * スケジュール一覧の1行分のデータ。<br>
 */
public class ScheduleItem {

	/** タイトル */
	private String title;
	/** 開始日時 */
	private String startText;
	/** 終了日時 */
	private String endText;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The text is already formatted for display; the tests expect date, time and a trailing ～, as
	 * in 2026/05/10 09:05 ～.
	 */
	public String getStartText() {
		return startText;
	}

	public void setStartText(String startText) {
		this.startText = startText;
	}

	public String getEndText() {
		return endText;
	}

	public void setEndText(String endText) {
		this.endText = endText;
	}
}
