/*
 * Creates and upgrades the diary.db SQLite schema. diaryDB holds entries keyed by date, and syncDB
 * has the same columns. onCreate builds both tables at VERSION 5, while onUpgrade adds only what
 * an older version lacks.
 */
package jp.ixbenor.mydiary.service.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DiaryDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "diary.db";

    /**
     * Raising this runs onUpgrade on existing databases, so each new step belongs in its switch.
     */
    public static final int VERSION = 5;
    public static final String CREATE_DIARY_TABLE = "CREATE TABLE " + DiaryContentProvider.TABLE_NAME + " ( date INTEGER PRIMARY KEY, editData TEXT , thumbnail TEXT , point INTEGER, updated_at INTEGER)";
    /**
     * Same columns as the diary table, stored under the name syncDB.
     */
    public static final String CREATE_SYNC_TABLE = "CREATE TABLE syncDB ( date INTEGER PRIMARY KEY, editData TEXT , thumbnail TEXT , point INTEGER, updated_at INTEGER)";

    public DiaryDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(CREATE_DIARY_TABLE);
        sqLiteDatabase.execSQL(CREATE_SYNC_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Keyed on the version being upgraded from. Version 1 lacks updated_at and falls through to
        // also create syncDB; versions 2 to 4 lack only syncDB.
        switch (oldVersion) {
            case 1:
                sqLiteDatabase.execSQL("ALTER TABLE " + DiaryContentProvider.TABLE_NAME + " ADD 'updated_at' INTEGER");
            case 2:
            case 3:
            case 4:
                sqLiteDatabase.execSQL(CREATE_SYNC_TABLE);
                return;
            // Version 5 and above, or any other value, needs no change.
            default:
                return;
        }
    }
}
