/*
 * Loads the MM/dd fixed holidays from a string array resource once, then decides whether a date is
 * a Japanese public holiday. isHoliday tests the date itself, then walks back through consecutive
 * holidays looking for a Sunday, then tests whether both neighbouring days are holidays. Every
 * check goes through isNationalHoliday, which tests the fixed list, the Monday rules and the
 * equinox formula. Weekdays come from the caller's grid index, not from the date.
 */
package com.calrevel.SmartCalendar.common;

import android.content.Context;

import com.calrevel.SmartCalendar.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * カレンダー表示用のユーティリティクラス。<br>
 * 日付の0埋めと、日本の祝日の判定を行います。<br>
 */
public class CalendarUtil {

	/** 日付が固定の祝日（MM/dd） */
	private final List<String> fixedHolidays;

	public CalendarUtil(Context context) {
		fixedHolidays = Arrays.asList(context.getResources().getStringArray(R.array.holidays));
	}

	/**
	 * 数値を2桁以上の文字列にします（3 → "03"）。<br>
	 * 
	 * @param value
	 * @return 0埋めした文字列
	 */
	public String zeroPad(int value) {
		return String.format("%02d", value);
	}

	/**
	 * 日本の祝日（振替休日、国民の休日を含む）かどうか判定します。<br>
	 * 
	 * @param context
	 * @param year
	 * @param month 1～12
	 * @param day
	 * @param index カレンダー上の位置（index % 7 が曜日、0が日曜日）
	 * @return 祝日なら true
	 */
	public boolean isHoliday(Context context, int year, int month, int day, int index) {
		// Only index % 7 is used, so indexes 5 and 12 both mean Friday (5).
		int weekday = index % 7;
		Calendar date = new GregorianCalendar(year, month - 1, day);
		if (isNationalHoliday(date, weekday)) {
			return true;
		}
		// 振替休日: 前日から続く祝日のどれかが日曜日
		Calendar before = (Calendar) date.clone();
		for (int back = 1; back < 7; back++) {
			before.add(Calendar.DATE, -1);
			// Weekday of the day that is back days earlier. From a Wednesday (3), back 3 gives 0,
			// so holidays on Sunday, Monday and Tuesday make the Wednesday a substitute holiday.
			int beforeWeekday = (weekday + 7 - back) % 7;
			if (!isNationalHoliday(before, beforeWeekday)) {
				break;
			}
			if (beforeWeekday == 0) {
				return true;
			}
		}
		// 国民の休日: 前日と翌日が祝日
		Calendar after = (Calendar) date.clone();
		after.add(Calendar.DATE, 1);
		before = (Calendar) date.clone();
		before.add(Calendar.DATE, -1);
		return isNationalHoliday(before, (weekday + 6) % 7)
				&& isNationalHoliday(after, (weekday + 1) % 7);
	}

	/**
	 * 国民の祝日に関する法律で定められた祝日かどうか判定します。<br>
	 * 
	 * @param date
	 * @param weekday 0が日曜日
	 * @return 祝日なら true
	 */
	private boolean isNationalHoliday(Calendar date, int weekday) {
		int year = date.get(Calendar.YEAR);
		int month = date.get(Calendar.MONTH) + 1;
		int day = date.get(Calendar.DATE);
		if (fixedHolidays.contains(zeroPad(month) + "/" + zeroPad(day))) {
			return true;
		}
		// ハッピーマンデー: 1月・10月の第2月曜日、7月・9月の第3月曜日
		int week = (day - 1) / 7 + 1;
		if (weekday == 1 && ((month == 1 || month == 10) && week == 2
				|| (month == 7 || month == 9) && week == 3)) {
			return true;
		}
		// 春分の日・秋分の日（1980～2099年の近似式）
		int years = year - 1980;
		if (month == 3) {
			// For year 2026, years is 46: (int)(20.8431 + 11.140924) = 31, minus 46 / 4 = 11,
			// gives March 20.
			return day == (int) (20.8431 + 0.242194 * years) - years / 4;
		}
		return month == 9 && day == (int) (23.2488 + 0.242194 * years) - years / 4;
	}
}
