package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved callers, keyed by their save time, and a second table that holds the id of the
 * caller saved last.
 */
public class DataBase_helper extends SQLiteOpenHelper {
    private static final String CALLERS = "callers";
    private static final String LAST_CALLER = "last_caller";

    /** Only keeps the context: the screens create this before they have a base context. */
    public DataBase_helper(Context context) {
        // Version 1 with an empty onUpgrade: raising the version runs onUpgrade, which changes no
        // table, so any new column needs code there.
        super(context, "callers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint. Adding an id that is already present makes a
        // second row, and the per-id lookups then return whichever matching row comes first.
        db.execSQL("CREATE TABLE " + CALLERS + " (id TEXT, name TEXT, number TEXT, image TEXT, video TEXT)");
        // Nothing limits this table to one row: insert_last_caller always appends, and only
        // delete_last_caller empties it.
        db.execSQL("CREATE TABLE " + LAST_CALLER + " (id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add_caller(String id, String name, String number, String image, String video) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("number", number);
        values.put("image", image);
        values.put("video", video);
        // The returned row id is not kept. Insertion order, as rowid, is what caller_column sorts
        // by.
        getWritableDatabase().insert(CALLERS, null, values);
    }

    /** One column of the caller with that id, or "" when there is none. */
    private String caller_field(String column, String id) {
        Cursor cursor = getReadableDatabase().query(CALLERS, new String[]{column}, "id = ?", new String[]{id}, null, null, null);
        try {
            // A null column value comes back as null, so "" only means that no row had this id.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public String get_name_display(String id) {
        return caller_field("name", id);
    }

    public String get_number_display(String id) {
        return caller_field("number", id);
    }

    public String get_image_display(String id) {
        return caller_field("image", id);
    }

    public String get_video_display(String id) {
        return caller_field("video", id);
    }

    public void delete_caller(String id) {
        // Removes every row with this id, duplicates included. An unknown id removes nothing.
        getWritableDatabase().delete(CALLERS, "id = ?", new String[]{id});
    }

    /** One column of every saved caller, in the order they were saved, so row i is one caller. */
    private ArrayList<String> caller_column(String column) {
        ArrayList<String> list = new ArrayList<String>();
        // Ordering by rowid keeps the five lists aligned row for row. Each list is its own query,
        // so a write between two calls can misalign them.
        Cursor cursor = getReadableDatabase().query(CALLERS, new String[]{column}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public ArrayList<String> get_id_list() {
        return caller_column("id");
    }

    public ArrayList<String> get_name_list() {
        return caller_column("name");
    }

    public ArrayList<String> get_number_list() {
        return caller_column("number");
    }

    public ArrayList<String> get_image_list() {
        return caller_column("image");
    }

    public ArrayList<String> get_video_list() {
        return caller_column("video");
    }

    public void delete_last_caller() {
        getWritableDatabase().delete(LAST_CALLER, null, null);
    }

    public void insert_last_caller(String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        getWritableDatabase().insert(LAST_CALLER, null, values);
    }

    /** How many rows the last-caller table holds. */
    public int get_last_caller_count() {
        // queryNumEntries returns a long. The cast is exact below 2^31 rows.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), LAST_CALLER);
    }
}
