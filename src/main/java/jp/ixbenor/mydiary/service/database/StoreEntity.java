/*
 * Describes one theme row of the storeDB table: its CREATE TABLE statement, its column names, and
 * an immutable holder for a row's values. themeName is the primary key, so there is one row per
 * theme name. The fields mirror every column except title, which has no constant or field here.
 */
package jp.ixbenor.mydiary.service.database;

public class StoreEntity {

    /**
     * TABLE_NAME is referenced through the class name, which is what lets it be declared later in
     * the file.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + StoreEntity.TABLE_NAME + " ( themeName TEXT PRIMARY KEY, themeCode TEXT , title TEXT , mainThumbnail TEXT , about TEXT , thumbnailCalendar TEXT ," +
            "thumbnailTimeline TEXT ," +
            "thumbnailDiary TEXT," +
            "themeVersion INTEGER)";
    public static final String TABLE_NAME = "storeDB";
    /**
     * These names are used in queries and must match the column names in CREATE_TABLE_SQL exactly.
     */
    public static final String COLUMN_THEME_NAME = "themeName";
    public static final String COLUMN_THEME_CODE = "themeCode";
    public static final String COLUMN_THEME_THUMBNAIL = "mainThumbnail";
    public static final String COLUMN_THEME_ABOUT = "about";
    public static final String COLUMN_THEME_THUMBNAIL_CALENDAR = "thumbnailCalendar";
    public static final String COLUMN_THEME_THUMBNAIL_TIMELINE = "thumbnailTimeline";
    public static final String COLUMN_THEME_THUMBNAIL_DIARY = "thumbnailDiary";
    public static final String COLUMN_THEME_VERSION = "themeVersion";

    private String themeName;
    private String themeCode;
    /**
     * Holds the mainThumbnail column; its getter is getMainThumbnail.
     */
    private String mainThumbnail;
    private String about;

    private String thumbnailCalendar;
    private String thumbnailTimeline;
    private String thumbnailDiary;
    /**
     * Stored in the themeVersion INTEGER column.
     */
    private int themeVersion;

    /**
     * Arguments follow the table's column order with title left out; no value is checked, so nulls
     * are stored as given.
     */
    public StoreEntity(String themeName, String themeCode, String mainThumbnail, String about, String thumbnailCalendar, String thumbnailTimeline, String thumbnailDiary, int themeVersion) {

        this.themeName = themeName;
        this.themeCode = themeCode;
        this.mainThumbnail = mainThumbnail;
        this.about = about;
        this.thumbnailCalendar = thumbnailCalendar;
        this.thumbnailTimeline = thumbnailTimeline;
        this.thumbnailDiary = thumbnailDiary;
        this.themeVersion = themeVersion;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public String getAbout() {
        return about;
    }

    public String getThumbnailCalendar() {
        return thumbnailCalendar;
    }

    public String getThumbnailTimeline() {
        return thumbnailTimeline;
    }

    public String getThumbnailDiary() {
        return thumbnailDiary;
    }

    public int getThemeVersion() {
        return themeVersion;
    }
}
