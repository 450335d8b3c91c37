/*
 * Exposes the single diaryDB table through a ContentProvider, using the DiaryDBHelper created in
 * onCreate to open the database on each call. The Uri argument selects nothing, so every operation
 * targets that one table. Only insert notifies observers of the change.
 */
package jp.ixbenor.mydiary.service.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * 日記データベースのプロバイダ
 */
public class DiaryContentProvider extends ContentProvider {

    public static final String TABLE_NAME = "diaryDB";

    private static final String BASE_PATH = "diary";

    private DiaryDBHelper databaseHelper;

    @Override
    public boolean onCreate() {

        databaseHelper = new DiaryDBHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE_NAME);

        // groupBy, having and sortOrder are all passed as null, so the caller's sortOrder is not
        // applied and rows come back in the database's own order.
        return builder.query(database, projection, selection, selectionArgs, null, null, null);
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // replaceOrThrow replaces any existing row with the same date primary key, so inserting
        // the same day twice overwrites the first row; SQL errors throw SQLException.
        long rowId = database.replaceOrThrow(TABLE_NAME, null, contentValues);
        Objects.requireNonNull(getContext()).getContentResolver().notifyChange(uri, null, true);
        // Returns a relative path built from the new row id, such as diary/12, with no scheme or
        // authority.
        return Uri.parse(BASE_PATH + "/" + rowId);
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {

        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // Returns the number of rows removed; a null s removes every row in the table.
        return database.delete(TABLE_NAME, s, null);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Returns the number of rows changed; a null selection updates every row.
        return database.update(TABLE_NAME, contentValues, s, strings);
    }
}
