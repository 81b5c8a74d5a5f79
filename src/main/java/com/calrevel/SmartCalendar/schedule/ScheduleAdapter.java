/*
 * ArrayAdapter over Object elements that draws each list row from the schedule_row layout and
 * fills the title, start and end text from a ScheduleItem. An element of any other type makes
 * getView fail with a ClassCastException.
 */
package com.calrevel.SmartCalendar.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrevel.SmartCalendar.R;

import java.util.List;

/**
 * スケジュール一覧のアダプタ。<br>
 * 各行にタイトル、開始日時、終了日時を表示します。<br>
 */
public class ScheduleAdapter extends ArrayAdapter<Object> {

	public ScheduleAdapter(Context context, int textViewResourceId, List<Object> objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * 1行分のビューを作成します。<br>
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; inflating with attach set to false leaves
		// adding the row to parent to the list itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_row,
					parent, false);
		}
		ScheduleItem item = (ScheduleItem) getItem(position);
		((TextView) convertView.findViewById(R.id.scheduleTitle)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.scheduleStart)).setText(item.getStartText());
		((TextView) convertView.findViewById(R.id.scheduleEnd)).setText(item.getEndText());
		return convertView;
	}
}
