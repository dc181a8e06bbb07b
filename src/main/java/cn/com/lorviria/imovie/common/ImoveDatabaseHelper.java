/*
 * SQLiteOpenHelper for the local imove.db at schema version 2, holding one ImoveTable of integer
 * counter columns plus a loginid. Callers query, insert and delete through helpers that fetch the
 * writable database themselves. The database field is set only by onCreate and deleteRecords, and
 * close closes only that handle.
 */
package cn.com.lorviria.imovie.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * ImoveTable数据库操作类
 * 
 */
public final class ImoveDatabaseHelper extends SQLiteOpenHelper {

	private SQLiteDatabase database;	/* 数据库 */

	public ImoveDatabaseHelper(Context context) {
		// Version 2 with an empty onUpgrade means a file created at an earlier version keeps its
		// existing schema.
		super(context, "imove.db", null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		this.database = db;
		db.execSQL(" create table "
				+ " ImoveTable(_id integer primary key autoincrement,"
				+ "zan integer," + "guanzhu integer," + "pinglun integer,"
				+ "zhuiping integer," + "shoucang integer,"
				+ "loginid integer) ");
	}

	public final Cursor queryRecords(String selection, String[] selectionArgs) {
		SQLiteDatabase database = this.getWritableDatabase();
		// Null columns select every column; the database is left open for the returned cursor,
		// which the caller must close.
		Cursor cursor = database.query("ImoveTable", null, selection,
				selectionArgs, null, null, null);
		return cursor;
	}

	/** 插入数据 */
	public final void insertRecord(ContentValues values) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.insert("ImoveTable", null, values);
		// Insert closes the writable database, so the next getWritableDatabase call opens it
		// again.
		database.close();
	}

	/** 删除数据 */
	public final void deleteRecords(String selection, String[] selectionArgs) {
		// Reuses the cached handle while it is open and fetches a new one after it was closed, for
		// example by insertRecord.
		if (database == null || !database.isOpen()) {
			database = this.getWritableDatabase();
		}
		database.delete("ImoveTable", selection, selectionArgs);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 关闭数据库 */
	@Override
	public final void close() {
		if (database != null) {
			database.close();
		}
	}

}
