/*
 * Creates store.db at version 2, holding the single storeDB table defined by StoreEntity.
 */
package jp.ixbenor.mydiary.service.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StoreDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "store.db";
    public static final int VERSION = 2;

    public StoreDBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(StoreEntity.CREATE_TABLE_SQL);
    }

    /**
     * Upgrades do nothing, so existing tables keep their current schema when VERSION rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
