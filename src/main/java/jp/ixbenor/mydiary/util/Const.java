/*
 * Holds app-wide constant values: two save-type codes and string names for tables, work tags,
 * preference keys, date patterns and backup locations. It has no behavior and cannot be created.
 */
package jp.ixbenor.mydiary.util;

/**
 * アプリ固有の定数.
 */
public final class Const {

    // 保存データの区別
    public static final int UPLOAD = 1;
    /**
     * Must differ from UPLOAD so that a stored code tells the two directions apart.
     */
    public static final int DOWNLOAD = 2;

    // テーブル
    public static final String DIARY_TABLE_NAME = "diaryDB";
    public static final String SYNC_TABLE_NAME = "syncDB";

    // uploadタグ判別用
    public static final String SYNC_TAG = "sync_tag";

    // データ同時作成判別用
    public static final String SYNC_DATE_KEY = "sync_date_key";

    public static final String SYNC_PREFERENCE_NAME = "sync_preference_name";
    public static final String PROGRESS_VALUE = "progress";
    public static final String PROGRESS_MAX = "progress_max";

    public static final String UPLOAD_WORKER = "uploadWorker";
    public static final String DOWNLOAD_WORKER = "downloadWorker";
    public static final String IMAGE_WORKER_TAG = "image_worker";
    public static final String DIARY_WORKER_TAG = "diary_worker";

    public static final String INPUT_KEY = "diary";

    public static final String SYNC_UPDATE_AT_KEY = "sync_update_at"; // 同期したときの時間
    public static final String LAST_ACTION = "last_action"; // 同期の最終実行時間
    public static final String LAST_UPDATED = "last_updated_key";
    public static final String SYNC_IS_RUN = "is_run"; // 自動実行かどうかのチェック

    /**
     * 24-hour form with fixed-width, zero-padded fields, so text in this pattern sorts in time
     * order.
     */
    public static final String TIME_FORMAT_PATTERN =
            "yyyy-MM-dd HH:mm:ss";

    /**
     * Day first, with a 12-hour clock and an AM/PM marker from aaa, so 21:05 prints as 09:05
     * followed by the PM marker.
     */
    public static final String NEW_TIME_FORMAT_PATTERN =
            "dd/MM/yyyy hh:mm aaa";

    /**
     * Relative locations ending in a slash; the image folder sits inside the backup folder.
     */
    public static final String BACKUP_FILE_LOCATION = "Download/MyDiary/";
    public static final String BACKUP_IMAGE_LOCATION = "Download/MyDiary/mydiaryimg/";
    public static final String BACKUP_FILE_NAME = "/mydiary.json";
    public static final String MANUALPASSWORD = "1234";

    public static final String BACKUP_ALL_IMAGE = "packup_all_image";

    /**
     * Same names as CalendarCustom's private time-zone preference constants.
     */
    public static final String TIME_PREFERENCE_NAME = "timeZone";
    public static final String TIME_PREFERENCE_KEY = "default_time_zone";

    /**
     * コンストラクタ.
     */
    private Const() {
        // Throwing here also blocks creation through reflection.
        throw new AssertionError();
    }
}
