/*
 * Creates the one table that holds each stage's number, score, lock flag and pass score. Android's
 * SQLiteOpenHelper calls onCreate only when the named database file is first made, so the table is
 * built once per install.
 */
package com.melvinix.herohunter.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @description opens the game's database and creates the stage table
 *
 */
public class SQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Name and version go straight to SQLiteOpenHelper, and no database is opened until one is
	 * first requested.
	 */
	public SQLiteHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	// One row per stage. Integer columns let SQLiteFunc's quoted and unquoted values match.
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table ninjadart_table (id integer primary key autoincrement, stage integer, score integer, lock integer, pass_score integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
