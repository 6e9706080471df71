/*
 * Keeps each stage's best score, lock state and pass score in one SQLite table, reached through
 * SQLiteHelper. Each method opens the writable database, runs one query or update and closes it
 * again, so no connection stays open between calls. initDB seeds five stage rows the first time it
 * finds the table empty. GameView reads the pass score when it is built, compares and saves the
 * best score when a game ends, and unlocks the next stage.
 */
package com.melvinix.herohunter.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * @description database class
 *
 */
public class SQLiteFunc {
	/**
	 * The helper is made once in the constructor; db is reassigned at the start of every method
	 * and closed before it returns, so it is only usable inside a single call.
	 */
	SQLiteHelper myHelper;
	SQLiteDatabase db;
	Context context;

	public SQLiteFunc(Context myContext) {
		this.context = myContext;

		// Opens the database by name with no cursor factory and schema version 1.
		myHelper = new SQLiteHelper(this.context, "ninjadart_db", null, 1);

	}

	public void initDB() {
		// get database instance
		db = myHelper.getWritableDatabase();
		// Every row is read only so that its count can be checked; zero rows means this is the
		// first run and the defaults must be written.
		Cursor cursor = db.query("ninjadart_table", null, null, null, null, null, null);
		if (cursor.getCount() == 0) {
			// Seeds stages 1 to 5 with score 0. Stage 1 has lock 0 and the others lock 1, which
			// updateLock later clears to 0. Pass scores rise 300, 350, 400, 500, 600.
			ContentValues cv_01 = new ContentValues();
			cv_01.put("stage", 1);
			cv_01.put("score", 0);
			cv_01.put("lock", 0);
			cv_01.put("pass_score", 300);
			db.insert("ninjadart_table", "id", cv_01);

			ContentValues cv_02 = new ContentValues();
			cv_02.put("stage", 2);
			cv_02.put("score", 0);
			cv_02.put("lock", 1);
			cv_02.put("pass_score", 350);
			db.insert("ninjadart_table", "id", cv_02);

			ContentValues cv_03 = new ContentValues();
			cv_03.put("stage", 3);
			cv_03.put("score", 0);
			cv_03.put("lock", 1);
			cv_03.put("pass_score", 400);
			db.insert("ninjadart_table", "id", cv_03);

			ContentValues cv_04 = new ContentValues();
			cv_04.put("stage", 4);
			cv_04.put("score", 0);
			cv_04.put("lock", 1);
			cv_04.put("pass_score", 500);
			db.insert("ninjadart_table", "id", cv_04);

			ContentValues cv_05 = new ContentValues();
			cv_05.put("stage", 5);
			cv_05.put("score", 0);
			cv_05.put("lock", 1);
			cv_05.put("pass_score", 600);
			db.insert("ninjadart_table", "id", cv_05);
		}
		cursor.close();
		db.close();
	}

	//select score
	public int selectScore(int stage) {
		db = myHelper.getWritableDatabase();
		// Reads the score from the first row whose stage matches, so a row for that stage must
		// already exist.
		Cursor cursor = db.query("ninjadart_table", null, "stage = " + stage, null, null, null, null);
		cursor.moveToFirst();
		int score = cursor.getInt(cursor.getColumnIndex("score"));
		cursor.close();
		db.close();
		return score;
	}

	//select all levels' lock state
	public int[] selectLock() {
		// Each of the five slots starts at 1, so a stage with no row reads as locked. Slots are
		// filled in the order the query returns rows; there is no ordering clause.
		int[] selectResult = new int[] { 1, 1, 1, 1, 1 };
		db = myHelper.getWritableDatabase();
		Cursor cursor = db.query("ninjadart_table", null, null, null, null, null, null);
		int i = 0;
		while (cursor.moveToNext()) {
			selectResult[i] = cursor.getInt(cursor.getColumnIndex("lock"));
			i++;
		}

		cursor.close();
		db.close();
		return selectResult;
	}

	//select level
	public int selectStage(int stage) {
		db = myHelper.getWritableDatabase();
		Cursor cursor = db.query("ninjadart_table", null, "stage = '" + stage + "'", null, null, null, null);
		cursor.moveToFirst();
		// Reads the stage column of the matching row, which equals the argument whenever that row
		// exists.
		int selectedStage = cursor.getInt(cursor.getColumnIndex("stage"));
		cursor.close();
		db.close();
		return selectedStage;
	}

	//select pass score
	public int selectPassScore(int stage) {
		db = myHelper.getWritableDatabase();
		Cursor cursor = db.query("ninjadart_table", null, "stage = '" + stage + "'", null, null, null, null);
		cursor.moveToFirst();
		int passScore = cursor.getInt(cursor.getColumnIndex("pass_score"));
		cursor.close();
		db.close();
		return passScore;
	}

	//update score
	public void updateScore(int score, int stage) {
		db = myHelper.getWritableDatabase();
		// Writes the score without comparing it to the stored one; GameView only calls this after
		// checking that the new score is higher.
		String updateSql = "update ninjadart_table set score = '" + score + "' where stage = '" + stage + "'";
		try {
			db.execSQL(updateSql);
		} catch (SQLException e) {
			// A failed update is only logged, and the database is still closed on the next line.
			Log.i("err", "update score failed");
		}
		db.close();
	}

	//unlock level
	public void updateLock(int stage) {
		db = myHelper.getWritableDatabase();
		String updateSql = "update ninjadart_table set lock = '0' where stage = '" + stage + "'";
		try {
			db.execSQL(updateSql);
		} catch (SQLException e) {
			Log.i("err", "update lock failed");
		}
		db.close();
	}

}
