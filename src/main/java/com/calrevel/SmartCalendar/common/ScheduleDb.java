/*
 * SQLiteOpenHelper for one schedule table in schedule.db at version 1, with column names read from
 * string resources each time they are used. Rows are built by toValues and written by insert or
 * update. Reads go through select, which returns a single column as a String array ordered by ID,
 * so arrays fetched for different columns with the same condition line up row by row while the
 * table is unchanged. Dates are stored as yyyy/MM/dd text, and selectByDate compares them as
 * strings.
 */
package com.calrevel.SmartCalendar.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calrevel.SmartCalendar.R;

/**
 * スケジュールを保存するSQLiteデータベース。<br>
 * 列名は文字列リソース db_* で定義されています。日付は yyyy/MM/dd の文字列です。<br>
 */
public class ScheduleDb extends SQLiteOpenHelper {

	/** テーブル名 */
	private static final String TABLE = "schedule";

	private final Context context;

	public ScheduleDb(Context context) {
		super(context, "schedule.db", null, 1);
		this.context = context;
	}

	/**
	 * スケジュールテーブルを作成します。<br>
	 * 
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls this only when the database file does not exist yet; the
		// AUTOINCREMENT key keeps new IDs increasing.
		db.execSQL("CREATE TABLE " + TABLE + " ("
				+ column(R.string.db_id) + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ column(R.string.db_title) + " TEXT, "
				+ column(R.string.db_summary) + " TEXT, "
				+ column(R.string.db_start_date) + " TEXT, "
				+ column(R.string.db_start_time_hour) + " INTEGER, "
				+ column(R.string.db_start_time_minute) + " INTEGER, "
				+ column(R.string.db_end_date) + " TEXT, "
				+ column(R.string.db_end_time_hour) + " INTEGER, "
				+ column(R.string.db_end_time_minute) + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 指定日を期間に含むスケジュールの、指定列の値を ID 順に返します。<br>
	 * 
	 * @param column 列名
	 * @param date yyyy/MM/dd
	 * @return 列の値
	 */
	public String[] selectByDate(String column, String date) {
		// Zero-padded yyyy/MM/dd strings sort like dates, so a schedule from the 10th to the 12th
		// of a month satisfies start <= 11th <= end. The same date fills both placeholders.
		return select(column, column(R.string.db_start_date) + " <= ? AND "
				+ column(R.string.db_end_date) + " >= ?", date, date);
	}

	/**
	 * 指定IDのスケジュールの、指定列の値を返します。<br>
	 * 
	 * @param column 列名
	 * @param id スケジュールID
	 * @return 列の値
	 */
	public String[] selectById(String column, String id) {
		return select(column, column(R.string.db_id) + " = ?", id);
	}

	/**
	 * 登録・更新する値をまとめます。<br>
	 * 
	 * @return 列名と値
	 */
	public ContentValues toValues(String title, String summary, String startDate,
			int startHour, int startMinute, String endDate, int endHour, int endMinute) {
		ContentValues values = new ContentValues();
		values.put(column(R.string.db_title), title);
		values.put(column(R.string.db_summary), summary);
		values.put(column(R.string.db_start_date), startDate);
		values.put(column(R.string.db_start_time_hour), startHour);
		values.put(column(R.string.db_start_time_minute), startMinute);
		values.put(column(R.string.db_end_date), endDate);
		values.put(column(R.string.db_end_time_hour), endHour);
		values.put(column(R.string.db_end_time_minute), endMinute);
		return values;
	}

	/**
	 * スケジュールを新規登録します。<br>
	 * 
	 * @param values
	 */
	public void insert(ContentValues values) {
		getWritableDatabase().insert(TABLE, null, values);
	}

	/**
	 * 指定IDのスケジュールを更新します。<br>
	 * 
	 * @param id
	 * @param values
	 */
	public void update(int id, ContentValues values) {
		// The ID is bound as text; when no row matches, the update changes nothing.
		getWritableDatabase().update(TABLE, values, column(R.string.db_id) + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * 条件に合う行の指定列を ID 順に取得します。<br>
	 */
	private String[] select(String column, String where, String... args) {
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { column },
				where, args, null, null, column(R.string.db_id));
		try {
			// The array is sized from the row count first, then filled as the cursor advances; no
			// matching rows give an empty array, not null.
			String[] result = new String[cursor.getCount()];
			for (int i = 0; cursor.moveToNext(); i++) {
				result[i] = cursor.getString(0);
			}
			return result;
		} finally {
			// Closing in finally releases the cursor even when reading a value throws.
			cursor.close();
		}
	}

	/**
	 * 列名をリソースから取得します。<br>
	 */
	private String column(int resId) {
		return context.getString(resId);
	}
}
