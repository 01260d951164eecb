package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Test helper: what the gallery and contacts providers answer for a picked item. A picked uri
 * carries its row as query parameters, e.g. content://picked/1?_data=/sdcard/a.png, and a query
 * returns that one row with the columns asked for.
 */
public class PickedFiles extends ContentProvider {
    static void register() {
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
    }

    static Uri item(String... columnsAndValues) {
        Uri.Builder uri = Uri.parse("content://picked/1").buildUpon();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            uri.appendQueryParameter(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return uri.build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            row[i] = uri.getQueryParameter(projection[i]);
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
