package com.velratro.tmc.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's city lists' local cache (tmc_cities.db): a table per city list holding the last answer as JSON
 * ("json"), and a history table per list (a name with HISTORY in it) holding the cities chosen (CODE, NAME, and
 * IDS, the hotel city's location, or FULLP, the international city's full name). A table is made the first time
 * it is used.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "tmc_cities.db";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private SQLiteDatabase table(String table) {
        SQLiteDatabase db = getWritableDatabase();
        String columns = table.toUpperCase().contains("HISTORY") ? "CODE TEXT, NAME TEXT, IDS TEXT, FULLP TEXT" : "json TEXT";
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
        return db;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        return table(table).query(table, columns, selection, selectionArgs, null, null, null);
    }

    public long add(String table, ContentValues values) {
        return table(table).insert(table, null, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return table(table).delete(table, whereClause, whereArgs);
    }
}
