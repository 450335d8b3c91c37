/*
 * Stores and reads diary entries in a SQLite table whose name is chosen per instance. Each row is
 * keyed by a day timestamp in milliseconds and also holds the JSON edit data, the first image
 * path, a point mark and an update time. Methods that touch the database open their own
 * DiaryDBHelper, run one query or write, turn cursor rows into DiaryEntity objects and close the
 * helper before returning. Methods that work on "the current day" read the calendar given to
 * setCalendar, so that call must come first. saveDiary and save write through a content provider
 * URI, while the other writes go straight to the table with replace, update or delete.
 */
package jp.ixbenor.mydiary.service.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.calendar.domain.Event;
import jp.ixbenor.mydiary.extension.DiaryViewListener;
import jp.ixbenor.mydiary.theme.ThemeManager;
import jp.ixbenor.mydiary.util.CalendarCustom;
import jp.ixbenor.mydiary.util.LOG;
import jp.ixbenor.mydiary.util.SharedPreferenceUtil;
import jp.ixbenor.mydiary.util.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryModel implements DiaryDataSource {

    /**
     * Several lookups (loadDiaryOneDay, loadDiary, findDiaryByDate, deleteEntity) find a row only
     * when the stored value equals the computed key exactly, so writers and readers must derive
     * the key the same way.
     */
    public static final String COLUMN_DATE          = "date"; //long [ms]
    public static final String COLUMN_UPDATED_AT    = "updated_at"; //long [ms]
    public static final String COLUMN_THUMBNAIL_PATH= "thumbnail"; //最初の画像のパス
    public static final String COLUMN_EDIT_DATA     = "editData";  //ビュー種別ごとのJSON配列
    /**
     * Values written here are 1 for the day picked in savePointThumbnail, -1 for a cleared day,
     * and 0 from saveSyncDiary. loadPointThumbnail looks only for 1.
     */
    public static final String COLUMN_POINT_THUMBNAIL = "point";
    /**
     * Public and mutable. Every query joins this name into its SQL. Instances built with the
     * Application constructor leave it unset.
     */
    public String TABLE_NAME;
    /**
     * The day this instance reads or writes by default. It is null until setCalendar is called.
     */
    private CalendarCustom mCalendar;
    /**
     * dateString and dateLong are fields rather than locals, so each call overwrites the value
     * left by the previous call on the same instance.
     */
    private String dateString = "";
    private long dateLong = 0;


    // コンストラクタ
    public DiaryModel(Application application) {
    }

    /**
     * The context builds each DiaryDBHelper and reads the "timeZone" preferences. It also resolves
     * the provider name and color resources. Passing the table name lets one class serve more than
     * one table.
     */
    public DiaryModel(Context context, String TABLE_NAME) {
        mContext = context;
        this.TABLE_NAME = TABLE_NAME;
    }
    /**
     * This field is set only by the (Context, String) constructor.
     */
    private Context mContext;

    /**
     * Only the reference is stored, so later changes to the same CalendarCustom object are seen by
     * every method that reads mCalendar.
     */
    public void setCalendar(CalendarCustom calendar) {
        mCalendar = calendar;
    }

    /**
     * Delegates with mCalendar, so setCalendar must have been called.
     */
    public DiaryEntity loadDiaryOneDay() {
        return loadDiaryOneDay(mCalendar);
    }

    /**
     * A null argument falls back to mCalendar. The key is the calendar's millis, shifted by the
     * time-zone offset computed below when the stored default zone is not the matching one. Only
     * the first matching row is read.
     */
    public DiaryEntity loadDiaryOneDay(CalendarCustom calendar) {
        if (calendar == null) {
            calendar = mCalendar;
        }

        DiaryEntity diaryEntity = null;
        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        //取得したカレンダー情報からDBに保存してるデータとのみ取得
        SQLiteDatabase db = helper.getReadableDatabase();

        // Preferences file "timeZone", key "default_time_zone". The same lookup appears in both
        // save methods and in loadDiary, so all of them agree on which zone applies.
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext, "timeZone");
        //default timeZoneか
        if (TimeUtil.checkMatchDefaultTimeZone(sharedPreferenceUtil.getString("default_time_zone", ""))){
            dateString = String.valueOf(calendar.getTimeInMillis());
        }else{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date defaultZoneNow = format.parse(TimeUtil.getDefaultDateTime(sharedPreferenceUtil.getString("default_time_zone", "")));
                Date now = format.parse(TimeUtil.getCurrentDateTime());
                // Both clock strings are parsed by the same formatter, so the offset is the gap
                // between the two readings. Example: if the default-zone string reads 10:00:00 and
                // the current one 09:00:00, the offset is 3,600,000. A calendar at
                // 1,000,000,000,000 then gives the key 999,996,400,000.
                long timeZoneOffset = defaultZoneNow.getTime() - now.getTime();
                dateString = String.valueOf(calendar.getTimeInMillis() - timeZoneOffset);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The pattern has no wildcards, so LIKE here matches only a date whose text is exactly the
        // key string.
        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                COLUMN_DATE + " like ?",
                new String[]{dateString}, null, null, null);

        if(cursor.moveToFirst()) {
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
        }
        cursor.close();
        helper.close();

        // Callers get null both when no row matched and when DiaryEntityUtil.isEmpty rejects the
        // row that was read.
        if(DiaryEntityUtil.isEmpty(diaryEntity)) return null;

        return diaryEntity;
    }



    /**
     * sortOrder is passed as the ORDER BY clause as it stands, so null leaves the order to the
     * database. Rows that DiaryEntityUtil.isEmpty rejects are left out of the list.
     */
    public ArrayList<DiaryEntity> getAllDiaries(String sortOrder) {
        DiaryEntity diaryEntity;
        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                sortOrder);
        ArrayList<DiaryEntity> diaryEntities = new ArrayList<>();
        while (cursor.moveToNext()) {
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
            if(!DiaryEntityUtil.isEmpty(diaryEntity))
                diaryEntities.add(diaryEntity);
        }
        db.close();
        cursor.close();
        helper.close();

        return diaryEntities;
    }



    /**
     * Searches the raw JSON text of the edit data, not just what the user typed. View-type keys
     * and image paths can therefore match too: since images are saved under the key "img",
     * searching "img" returns every entry that has an image.
     */
    public ArrayList<DiaryEntity> getAllSearchedDiaries(String sortOrder, String text) {
        DiaryEntity diaryEntity;
        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        SQLiteDatabase db = helper.getReadableDatabase();

        // The text sits between % signs for a substring match. Any % or _ inside text also acts as
        // a LIKE wildcard.
        String[] selectionArgs = {"%" + text + "%"};

        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                COLUMN_EDIT_DATA + " like ? ",
                selectionArgs,
                null,
                null,
                sortOrder);
        ArrayList<DiaryEntity> diaryEntities = new ArrayList<>();
        while (cursor.moveToNext()) {
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
            if(!DiaryEntityUtil.isEmpty(diaryEntity))
                diaryEntities.add(diaryEntity);
        }
        db.close();
        cursor.close();
        helper.close();

        return diaryEntities;
    }

    public List<DiaryEntity> getMonthOfYearDiaries(int year, int month) {
        List<DiaryEntity> diaryEntities = new ArrayList<>();
        return diaryEntities;
    }

    /**
     * Builds one Event per row, in sortOrder. The color comes from the theme's month colors,
     * picked by the row's month in the device's default zone. The month index runs 0 to 11, so the
     * theme array needs twelve entries.
     */
    public List<Event> getAllEvent(String sortOrder) {
        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                sortOrder);

        int color;
        ThemeManager themeManager = new ThemeManager(mContext);
        int[] monthColors = themeManager.getMonthColors();
        List<Event> events = new ArrayList<>();
        while (cursor.moveToNext()) {
            //ミリ秒単位の日付
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            Date eventDate = new Date(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(eventDate);

            // Example: a row dated in March has Calendar.MONTH 2, so its color is the string
            // resource at monthColors[2]. Color.parseColor throws IllegalArgumentException if that
            // text is not a color.
            String colorStr=mContext.getResources().getString(monthColors[calendar.get(Calendar.MONTH)]);
            color= Color.parseColor(colorStr);
            Event event = new Event(color, date);
            events.add(event);
            LOG.d("###", "### TABLE_NAME:["+TABLE_NAME+"] event:[" + event + "] ###");
        }

        db.close();
        cursor.close();
        helper.close();

        return events;
    }

    /**
     * Matches updated_at exactly. It returns a list because several rows can share one update
     * time, and an empty list when none do.
     */
    public ArrayList<DiaryEntity> getEntity(long updateAt) {
        DiaryEntity diaryEntity;
        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        SQLiteDatabase db = helper.getReadableDatabase();
        String query =
                "SELECT * from " +
                        TABLE_NAME +
                        " WHERE " + COLUMN_UPDATED_AT + " = " + updateAt;
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<DiaryEntity> diaryEntities = new ArrayList<>();
        while (cursor.moveToNext()) {
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
            if(!DiaryEntityUtil.isEmpty(diaryEntity))
                diaryEntities.add(diaryEntity);
        }
        db.close();
        cursor.close();
        helper.close();
        return diaryEntities;
    }

    /**
     * Returns rows changed strictly after lastUpdatedAt, so a row stamped exactly at that value is
     * not returned again. sortOrder is placed after the column name, so it is expected to be "asc"
     * or "desc". Example: passing 0 returns every row whose updated_at is positive.
     */
    public ArrayList<DiaryEntity> getLastUpdatedAt(long lastUpdatedAt, String sortOrder) {
        DiaryEntity diaryEntity;
        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        String query =
                "SELECT * from " +
                        TABLE_NAME +
                        " WHERE " + COLUMN_UPDATED_AT + " > " + lastUpdatedAt +
                        " order by "+COLUMN_UPDATED_AT+" " + sortOrder;

        Cursor cursor = db.rawQuery(query, null);
        ArrayList<DiaryEntity> diaryEntities = new ArrayList<>();
        while (cursor.moveToNext()) {
            //ミリ秒単位の日付
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editData = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editData, thumbnailPath, point, updatedAt);
            if(!DiaryEntityUtil.isEmpty(diaryEntity))
                diaryEntities.add(diaryEntity);
        }
        db.close();
        cursor.close();
        helper.close();

        return diaryEntities;
    }

    /**
     * Maps each day key to its thumbnail path, for rows whose path is not NULL. The TreeMap
     * iterates in ascending date order, and a repeated date keeps the last path read.
     */
    public Map<Long, String> loadThumbnailPath() {
        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        SQLiteDatabase db = helper.getReadableDatabase();
        String query =
                "SELECT " + COLUMN_DATE + "," + COLUMN_THUMBNAIL_PATH+ " from " +
                        TABLE_NAME +
                        " WHERE " + COLUMN_THUMBNAIL_PATH + " is not NULL";

        Cursor cursor = db.rawQuery(query, null);
        // moveFirst doubles as the loop flag. It is advanced before the put, which is safe because
        // both values were already copied out of the cursor.
        boolean moveFirst = cursor.moveToFirst();

        TreeMap<Long, String> thumbnailMap = new TreeMap<Long, String>();
        while (moveFirst) {
            //ミリ秒単位の日付
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String pPath = cursor.getString(cursor
                    .getColumnIndex(COLUMN_THUMBNAIL_PATH));
            moveFirst = cursor.moveToNext();
            thumbnailMap.put(date, pPath);
        }
        cursor.close();
        helper.close();
        return thumbnailMap;
    }

    /**
     * Serializes the items, in order, into a JSON array of one-key objects {viewType: text}. The
     * first item of type "img" supplies the thumbnail path. Example: items typed t, img, img with
     * texts "hi", "/a.jpg" and "/b.jpg" give [{"t":"hi"},{"img":"/a.jpg"},{"img":"/b.jpg"}] and
     * the thumbnail "/a.jpg". An item whose put throws JSONException is left out of the array.
     */
    public void saveDiary(List<DiaryViewListener> items, long updatedAt) {
        JSONArray ja = new JSONArray();

        String thumbnailPath = null;
        for (DiaryViewListener item : items) {
            JSONObject data = new JSONObject();
            try {
                String type = item.getViewType();
                String dataValue = item.getDiaryText();
                data.put(type, dataValue);
                ja.put(data);

                if (thumbnailPath == null) {
                    if (type.equals("img")) {
                        thumbnailPath = dataValue;
                    }
                }
            } catch (JSONException e) {
            }
        }

        //default timeZoneか
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext, "timeZone");
        // Uses the same offset rule as loadDiaryOneDay, so a day saved here is found by that
        // method for the same calendar and preferences.
        if (TimeUtil.checkMatchDefaultTimeZone(sharedPreferenceUtil.getString("default_time_zone", ""))){
            dateLong = mCalendar.getTimeInMillis();
        }else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date defaultZoneNow = format.parse(TimeUtil.getDefaultDateTime(sharedPreferenceUtil.getString("default_time_zone", "")));
                Date now = format.parse(TimeUtil.getCurrentDateTime());
                long timeZoneOffset = defaultZoneNow.getTime() - now.getTime();
                dateLong = mCalendar.getTimeInMillis() - timeZoneOffset;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, dateLong);
        cv.put(COLUMN_EDIT_DATA, ja.toString());
        cv.put(COLUMN_THUMBNAIL_PATH, thumbnailPath);
        cv.put(COLUMN_UPDATED_AT, updatedAt);
        // The replace would reset point, so a saved day keeps its month-cover mark.
        DiaryEntity savedEntity = findDiaryByDate(dateLong);
        if (savedEntity != null) cv.put(COLUMN_POINT_THUMBNAIL, savedEntity.getPoint());
        // The authority comes from the provider_name string resource. What happens when a row for
        // the day already exists is decided by that content provider.
        Uri uri = Uri.parse("content://" + mContext.getString(R.string.provider_name));
        mContext.getContentResolver().insert(uri, cv);
    }

    /**
     * Builds the same JSON, thumbnail and day key as saveDiary. It then writes straight to the
     * table and sets point to 0, so a synced day does not keep its mark. replaceOrThrow throws
     * SQLException on failure instead of returning -1.
     */
    public void saveSyncDiary(List<DiaryViewListener> items, long updatedAt) {
        JSONArray ja = new JSONArray();

        String thumbnailPath = null;
        for (DiaryViewListener item : items) {
            JSONObject data = new JSONObject();
            try {
                String type = item.getViewType();
                String dataValue = item.getDiaryText();
                data.put(type, dataValue);
                ja.put(data);

                if (thumbnailPath == null) {
                    if (type.equals("img")) {
                        thumbnailPath = dataValue;
                    }
                }
            } catch (JSONException e) {
            }
        }

        //default timeZoneか
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext, "timeZone");
        if (TimeUtil.checkMatchDefaultTimeZone(sharedPreferenceUtil.getString("default_time_zone", ""))){
            dateLong = mCalendar.getTimeInMillis();
        }else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date defaultZoneNow = format.parse(TimeUtil.getDefaultDateTime(sharedPreferenceUtil.getString("default_time_zone", "")));
                Date now = format.parse(TimeUtil.getCurrentDateTime());
                long timeZoneOffset = defaultZoneNow.getTime() - now.getTime();
                dateLong = mCalendar.getTimeInMillis() - timeZoneOffset;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, dateLong);
        cv.put(COLUMN_EDIT_DATA, ja.toString());
        cv.put(COLUMN_THUMBNAIL_PATH, thumbnailPath);
        cv.put(COLUMN_POINT_THUMBNAIL, 0);
        cv.put(COLUMN_UPDATED_AT, updatedAt);

        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        db.replaceOrThrow(TABLE_NAME, null, cv);
        diaryDBHelper.close();
    }

    /**
     * Delegates with isUpdateStyle set to false.
     */
    public void saveNewDiaryNotResolver(String data, String path, long updatedAt){
        saveNewDiaryNotResolver(data, path, updatedAt, false);
    }
    /**
     * Stores data and path as given, under mCalendar's millis with no time-zone shift. The point
     * column is not set. Whether an existing row for the day is replaced depends on the table's
     * unique constraint, which INSERT OR REPLACE relies on.
     */
    public void saveNewDiaryNotResolver(String data, String path, long updatedAt, boolean isUpdateStyle){
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, mCalendar.getTimeInMillis());
        cv.put(COLUMN_EDIT_DATA, data);
        cv.put(COLUMN_UPDATED_AT, updatedAt);
        cv.put(COLUMN_THUMBNAIL_PATH, path);

        db.replaceOrThrow(TABLE_NAME, null, cv);
        diaryDBHelper.close();
    }

    /**
     * Marks date with 1, then sets oldDate to -1. The order matters: if oldDate equals date, the
     * second update wins and that day ends at -1. A date with no row is not affected, because
     * update changes zero rows.
     */
    public void savePointThumbnail(long oldDate, long date) {
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_POINT_THUMBNAIL, 1);
        db.update(TABLE_NAME, cv, COLUMN_DATE + " = ?",
                new String[]{"" + date});
        //既にPointされていたthumbnailがあるなら削除
        cv.put(COLUMN_POINT_THUMBNAIL, -1);
        db.update(TABLE_NAME, cv, COLUMN_DATE + " = ?",
                new String[]{"" + oldDate});
        diaryDBHelper.close();
    }

    /**
     * Clears the mark by setting -1, not 0. Either value drops out of loadPointThumbnail's search
     * for 1.
     */
    public void deletePointThumbnail(long date) {
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_POINT_THUMBNAIL, -1);
        db.update(TABLE_NAME, cv, COLUMN_DATE + " = ?",
                new String[]{"" + date});
        diaryDBHelper.close();
    }

    /**
     * Looks for a marked day between the bounds that mCalendar returns for its month. It returns
     * the first matching date, or -1 when no row in that range has point 1.
     */
    public long loadPointThumbnail() {
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getReadableDatabase();
        long min = mCalendar.getMonthMinimum(mContext);
        long max = mCalendar.getMonthMaximum(mContext);
        String query =
                "SELECT " + COLUMN_DATE + " from " +
                        TABLE_NAME +
                        " WHERE " + COLUMN_DATE + " >= " + min +
                        " AND " + COLUMN_DATE + " <= " + max +
                        " AND " + COLUMN_POINT_THUMBNAIL + " == 1";
        Cursor cursor = db.rawQuery(query, null);
        boolean isExist = cursor.moveToFirst();
        long pointDate = -1;
        if (isExist)
            pointDate = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
        cursor.close();
        diaryDBHelper.close();
        return pointDate;
    }

    /**
     * Writes all five columns from the entity. Because this is INSERT OR REPLACE, it can also
     * create a row for a date that had none.
     */
    public void update(DiaryEntity diaryEntity){
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, diaryEntity.getDate());
        cv.put(COLUMN_EDIT_DATA, diaryEntity.getEditText());
        cv.put(COLUMN_UPDATED_AT, diaryEntity.getUpdatedAt());
        cv.put(COLUMN_POINT_THUMBNAIL, diaryEntity.getPoint());
        cv.put(COLUMN_THUMBNAIL_PATH, diaryEntity.getThumbnail());
        db.replaceOrThrow(TABLE_NAME, null, cv);
        diaryDBHelper.close();
    }

    /**
     * Removes every row whose date equals the entity's date. The date value is written into the
     * SQL as quoted text.
     */
    public void deleteEntity(DiaryEntity diaryEntity){
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_NAME+" WHERE "+COLUMN_DATE+"="+"'"+diaryEntity.getDate()+"'");
        diaryDBHelper.close();
    }

    /**
     * Returns null when no row has exactly this date. Otherwise it builds the entity from the
     * first row only.
     */
    public DiaryEntity getSingleEntity(long date){
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        Cursor cursor =db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+COLUMN_DATE+"="+"'"+date+"'", null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            diaryDBHelper.close();
            return null;
        }
        diaryDBHelper.close();
        date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
        String editData = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
        String thumbnail = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
        int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
        long updated_at = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
        cursor.close();
        return new DiaryEntity(date, editData, thumbnail, point, updated_at);
    }

    /**
     * Empties the table but keeps its structure, then logs the table name.
     */
    public void deleteAllEntity(){
        DiaryDBHelper diaryDBHelper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = diaryDBHelper.getWritableDatabase();
        db.execSQL("DELETE FROM "+TABLE_NAME);
        diaryDBHelper.close();
        LOG.d("###", "### deleteAllEntity TABLE_NAME:["+TABLE_NAME+"] ###");
    }

    /**
     * The key is local midnight for year, month and day on the device's default-zone Calendar.
     * Month is 0-based here, so 0 is January, unlike loadMonthOfYearDiaries, which takes a 1-based
     * month.
     */
    @Override
    public DiaryEntity loadDiary(int year, int month, int day) {
        DiaryEntity diaryEntity = null;

        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext, "timeZone");
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(sharedPreferenceUtil.getString("default_time_zone", "")));
        calendar.setTimeZone(TimeZone.getTimeZone(sharedPreferenceUtil.getString("default_time_zone","")));
        calendar.set(year, month, day, 0 ,0 ,0);
        calendar.set(Calendar.MILLISECOND, 0);

        java.util.Calendar deviceCalendar = java.util.Calendar.getInstance();
        deviceCalendar.set(year, month, day, 0, 0, 0);
        deviceCalendar.set(java.util.Calendar.MILLISECOND, 0);

        long dateMillis = deviceCalendar.getTime().getTime();

        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();

        // 日付を指定して取得
        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                COLUMN_DATE + " like ?",
                new String[]{String.valueOf(dateMillis)}, null, null, null);

        if(cursor.moveToFirst()) {
            long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
            String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
            String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
            int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
            long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
            diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
        }
        cursor.close();
        helper.close();

        if(DiaryEntityUtil.isEmpty(diaryEntity)) return null;

        return diaryEntity;
    }

    /**
     * Sorts by date only, descending when the flag is true. The getCount check keeps the do-while
     * from reading an empty cursor. Rows that DiaryEntityUtil.isEmpty rejects are dropped.
     */
    @Override
    public Collection<DiaryEntity> loadAllDiary(boolean orderByDateWithDESC) {
        List<DiaryEntity> diaryEntities = new ArrayList<>();
        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor ;
        if(orderByDateWithDESC) {
            cursor = db.query(
                    TABLE_NAME,
                    null,
                    null,
                    null,
                    null,
                    null,
                    COLUMN_DATE + " desc");
        }else{
            cursor = db.query(
                    TABLE_NAME,
                    null,
                    null,
                    null,
                    null,
                    null,
                    COLUMN_DATE + " asc");
        }
        cursor.moveToFirst();

        if(cursor.getCount() > 0) {
            do{
                long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
                String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
                String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
                int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
                long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
                DiaryEntity diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
                if(!DiaryEntityUtil.isEmpty(diaryEntity))
                    diaryEntities.add(diaryEntity);
            }while(cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return diaryEntities;
    }

    /**
     * Builds the JSON and thumbnail exactly as saveDiary does. The key is mCalendar's millis with
     * no time-zone shift, updated_at is the current time, and point is not set.
     */
    @Override
    public void save(Collection<? extends DiaryViewListener> items) {
        JSONArray ja = new JSONArray();

        String thumbnailPath = null;
        for (DiaryViewListener item : items) {
            JSONObject data = new JSONObject();
            try {
                String type = item.getViewType();
                String dataValue = item.getDiaryText();
                data.put(type, dataValue);
                ja.put(data);

                if (thumbnailPath == null) {
                    if (type.equals("img")) {
                        thumbnailPath = dataValue;
                    }
                }
            } catch (JSONException e) {
            }
        }


        ContentValues cv = new ContentValues();
        cv.put(COLUMN_DATE, mCalendar.getTimeInMillis());
        cv.put(COLUMN_EDIT_DATA, ja.toString());
        cv.put(COLUMN_THUMBNAIL_PATH, thumbnailPath);
        cv.put(COLUMN_UPDATED_AT, new Date().getTime());

        Uri uri = Uri.parse("content://" + mContext.getString(R.string.provider_name));
        mContext.getContentResolver().insert(uri, cv);

    }

    /**
     * Month is 1-based here (month - 1 is applied). Both bounds are midnight in the stored default
     * zone, and only the day of month changes for the end. Example: month 2 in a non-leap year
     * gives the 1st at 00:00:00.000 through the 28th at 00:00:00.000. That range includes a row
     * keyed at midnight on the last day, but not one keyed later that day.
     */
    @Override
    public Collection<DiaryEntity> loadMonthOfYearDiaries(int year, int month) {
        List<DiaryEntity> diaryEntities = new ArrayList<>();

        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil(mContext, "timeZone");
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(sharedPreferenceUtil.getString("default_time_zone", "")));
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startDate = calendar.getTimeInMillis();

        // 最終日(取得した月の日数を設定する)
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        long endDate = calendar.getTimeInMillis();

        DiaryDBHelper helper = new DiaryDBHelper(mContext);

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.query(
                TABLE_NAME,
                null,
                COLUMN_DATE + " >= ? AND " + COLUMN_DATE + " <= ?",
                new String[]{String.valueOf(startDate), String.valueOf(endDate)}, null, null, null);
        cursor.moveToFirst();

        if(cursor.getCount() > 0) {
            do{
                long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
                String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
                String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
                int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
                long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
                DiaryEntity diaryEntity = new DiaryEntity(date, editText, thumbnailPath, point, updatedAt);
                if(!DiaryEntityUtil.isEmpty(diaryEntity))
                    diaryEntities.add(diaryEntity);
            }while(cursor.moveToNext());
        }
        cursor.close();
        helper.close();

        return diaryEntities;
    }

    /**
     * Reads only the date column, sorted by the flag. Any RuntimeException is printed, and the
     * dates collected before it are still returned. The finally block closes the cursor and helper
     * on both paths.
     */
    @Override
    public List<Long> getAllDiaryDate(boolean orderByDateWithDESC) {
        List<Long> diaryDates = new ArrayList<>();
        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = null;
        try {
            if(orderByDateWithDESC) {
                cursor = db.query(
                        TABLE_NAME,
                        new String[] {COLUMN_DATE},
                        null,
                        null,
                        null,
                        null,
                        COLUMN_DATE + " desc");
            }else{
                cursor = db.query(
                        TABLE_NAME,
                        new String[] {COLUMN_DATE},
                        null,
                        null,
                        null,
                        null,
                        COLUMN_DATE + " asc");
            }
            cursor.moveToFirst();

            if(cursor.getCount() > 0) {
                do{
                    long date = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
                    diaryDates.add(date);
                }while(cursor.moveToNext());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return diaryDates;
    }

    /**
     * Exact match on the day key, returning the first matching row. The result is null when no row
     * matches or a RuntimeException occurs. saveDiary calls this with its computed key to keep an
     * existing point value.
     */
    @Override
    public DiaryEntity findDiaryByDate(long date) {
        // TODO : 日付だけで特定できるかどうか
        DiaryDBHelper helper = new DiaryDBHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        DiaryEntity entity = null;

        Cursor cursor = null;
        try {
            cursor = db.query(
                    TABLE_NAME,
                    null,
                    COLUMN_DATE + "= ?",
                    new String[] {String.valueOf(date)}, null, null, null);

            if(cursor.moveToFirst()) {

                long diaryDate = cursor.getLong(cursor.getColumnIndex(COLUMN_DATE));
                String editText = cursor.getString(cursor.getColumnIndex(COLUMN_EDIT_DATA));
                String thumbnailPath = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_PATH));
                int point = cursor.getInt(cursor.getColumnIndex(COLUMN_POINT_THUMBNAIL));
                long updatedAt = cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATED_AT));
                entity = new DiaryEntity(diaryDate, editText, thumbnailPath, point, updatedAt);
                LOG.d("###", "### date:["+date+"] TABLE_NAME:["+TABLE_NAME+"] thumbnail:["+thumbnailPath+"] ###");

            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return entity;
    }
}
