/*
 * Turns a ThemeSetting into resources ready to draw. Each getter reads a file name or color string
 * from one section of the setting, resolves file names inside the app's private theme directory,
 * and decodes them into a Drawable, color int or Typeface. Per-month getters pass their list and
 * month to getRotationCurrent, which picks one entry by taking the month modulo the list size, so
 * a short list repeats. A missing list or an absent file is reported as FileNotFoundException, and
 * the entity keeps only the context and setting it was built with.
 */
package jp.ixbenor.mydiary.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ThemeEntity {

    /**
     * Name of the private directory, obtained through Context.getDir, that holds every theme file
     * this class opens.
     */
    public static final String THEME = "theme";

    private Context context;
    /**
     * Read on every call and nothing is cached, so each getter decodes its file again.
     */
    private ThemeSetting themeSetting;

    public ThemeEntity(Context context, ThemeSetting themeSetting) {
        this.context = context;
        this.themeSetting = themeSetting;
    };

    /**
     * ツールバー用Drawable
     */
    public Drawable getToolbarDrawable() throws FileNotFoundException {
        String fileName = themeSetting.getCommon().getToolBar();
        File file = getFile(fileName);
        // A missing file makes FileInputStream throw FileNotFoundException here, before any
        // decoding. After that, createAndClose owns the stream and closes it.
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    /**
     * ロゴ用Drawable
     */
    public Drawable getLogoDrawable() throws FileNotFoundException {
        String fileName = themeSetting.getCommon().getLogo();
        File file = getFile(fileName);
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    /**
     * ドロワー用Drawable
     */
    public Drawable getDrawerDrawable() throws FileNotFoundException {
        String fileName = themeSetting.getCommon().getDrawer();
        File file = getFile(fileName);
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    /**
     * フローティングボタン用Drawable
     */
    public Drawable getFloatingButtonDrawable() throws FileNotFoundException {
        String fileName = themeSetting.getCommon().getFloatingButton();
        File file = getFile(fileName);
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    /**
     * メニュー用Drawable
     */
    public Drawable getMenuDrawable(MENU menu) throws FileNotFoundException {
        String fileName = null;
        ThemeSetting.ThemeCommon common = themeSetting.getCommon();
        switch (menu) {
            case TIMELINE:
                fileName = common.getIcTimeline();
                break;
            case CALENDAR:
                fileName = common.getIcCalendar();
                break;
            case WRITE:
                fileName = common.getIcWrite();
                break;
            case DONE:
                fileName = common.getIcDone();
                break;
            case CAMERA:
                fileName = common.getIcCamera();
                break;
            case LEFT:
                fileName = common.getIcLeft();
                break;
            default:
                // Every MENU constant has its own case, so this branch returns null only for a
                // value added to MENU without a case. A null menu throws NullPointerException at
                // the switch instead.
                return null;
        }
        File file = getFile(fileName);
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    /**
     * カレンダー背景用Drawable
     */
    public Drawable getCalendarBackgroundDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getCalendarBg();
        // Example: with a three-entry list and month 5, getRotationCurrent picks index 5 % 3 = 2.
        return getCurrentListDrawable(list, month);
    }
    /**
     * カレンダーフッター用Drawable
     */
    public Drawable getCalendarFooterDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getFooter();
        return getCurrentListDrawable(list, month);
    }
    /**
     * カレンダー画面月用背景
     */
    public Drawable getCalendarMonthBackgroundDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getMonthBg();
        return getCurrentListDrawable(list, month);
    }
    /**
     * カレンダー画面月用テキスト色
     */
    public int getCalendarMonthTextColor(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getMonthTextColor();
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse, and that exception is not caught
        // here.
        return getCurrentListColor(list, month);
    }
    /**
     * カレンダー画面写真背景
     */
    public Drawable getCalendarPictureBackgroundDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getPictureBg();
        return getCurrentListDrawable(list, month);
    }

    /**
     * タイムライン背景色
     */
    public int getTimelineBgColor(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getTimeline().getBgColor();
        return getCurrentListColor(list, month);
    }

    /**
     * タイムラインヘッダー用Drawable
     */
    public Drawable getTimelineHeaderDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getTimeline().getHeader();
        return getCurrentListDrawable(list, month);
    }
    /**
     * タイムラインフッター用Drawable
     */
    public Drawable getTimelineFooterDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getTimeline().getFooter();
        return getCurrentListDrawable(list, month);
    }

    /**
     * タイムライン写真用Drawable
     */
    public Drawable getTimelinePictureDrawable(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getTimeline().getPicture();
        return getCurrentListDrawable(list, month);
    }
    /**
     * タイムラインフッター有無
     */
    public boolean existTimelineFooter() throws FileNotFoundException {
        List<String> list = themeSetting.getTimeline().getFooter();
        // True exactly when getRotationCurrent would find an entry, so checking this first avoids
        // the list-not-found FileNotFoundException from getTimelineFooterDrawable.
        return (list != null && list.size() > 0);
    }

    /**
     * 日記画面背景用Drawable
     */
    public Drawable getDiaryBackground(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getWrite().getWriteBg();
        return getCurrentListDrawable(list, month);
    }

    /**
     * 日記画面日付背景用Drawable
     */
    public Drawable getDiaryPagerTitle(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getWrite().getDayBg();
        return getCurrentListDrawable(list, month);
    }

    /**
     * 日記画面写真用Drawable
     */
    public Drawable getDiaryPictureFrame(int month) throws FileNotFoundException {
        List<String> list = themeSetting.getWrite().getPictureFrame();
        return getCurrentListDrawable(list, month);
    }

    /**
     * Same test as existTimelineFooter, applied to the calendar footer list that
     * getCalendarFooterDrawable uses.
     */
    public boolean existCalendarFooter() throws FileNotFoundException {
        List<String> list = themeSetting.getCalendar().getFooter();
        return (list != null && list.size() > 0);
    }

    public Typeface getFont() throws FileNotFoundException {
        String fileName = themeSetting.getCommon().getFont();
        File file = getFile(fileName);
        // No stream is opened here and the file goes straight to Typeface, so a missing font file
        // is not reported through FileInputStream the way it is for drawables.
        return Typeface.createFromFile(file);

    }


    private int getCurrentListColor(List<String> list, int month) throws FileNotFoundException {
        String colorStr = getRotationCurrent(list, month);
        return Color.parseColor(colorStr);
    }

    private Drawable getCurrentListDrawable(List<String> list, int month) throws FileNotFoundException {
        String fileName = getRotationCurrent(list, month);
        File file = getFile(fileName);
        InputStream is = new FileInputStream(file);
        return createAndClose(is, fileName);
    }

    // Decodes the stream and closes it, so no file descriptor stays open after a load.
    private Drawable createAndClose(InputStream is, String fileName) {
        try {
            // Drawable.createFromStream gives null rather than an exception when the data cannot
            // be decoded, so a file that exists can still produce a null Drawable.
            return BitmapDrawable.createFromStream(is, fileName);
        } finally {
            try {
                // A failure to close is ignored so that a drawable that was already decoded is
                // still returned.
                is.close();
            } catch (IOException e) {
            }
        }
    }

    // Cycles through the list, picking an entry by month
    private String getRotationCurrent(List<String> list, int month) throws FileNotFoundException {
        if (list != null && list.size() != 0) {
            // Java's % keeps the sign of the month, so month must be non-negative. For a
            // twelve-entry list, month 13 gives index 1 and month 0 gives index 0.
            int num = month % list.size();
            return list.get(num);
        } else {
            // Reached for a null or empty list, and using the same exception type as a missing
            // file lets callers treat both cases alike.
            throw new FileNotFoundException("theme list data not found.");
        }
    }

    private File getFile(String fileName) throws FileNotFoundException {
        File themeDir = context.getDir(THEME, Context.MODE_PRIVATE);
        // Only builds the path, and existence is checked later when FileInputStream opens it. A
        // null fileName, such as an unset entry in ThemeCommon, makes the File constructor throw
        // NullPointerException.
        return new File(themeDir, fileName);
    }

    /**
     * Each constant selects one icon file field of ThemeCommon in getMenuDrawable.
     */
    public static enum MENU {
        TIMELINE,
        CALENDAR,
        WRITE,
        DONE,
        CAMERA,
        LEFT
    }
}
