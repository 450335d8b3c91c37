/*
 * Acts as a theme that has no files at all. It extends ThemeEntity with a null context and null
 * settings, and overrides every public getter of the base class so that each one throws
 * FileNotFoundException at once. Because no base getter body ever runs, the null fields are never
 * read. A caller that handles FileNotFoundException from a themed lookup takes that same path for
 * every request made here.
 */
package jp.ixbenor.mydiary.theme;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.io.FileNotFoundException;

public class DefaultThemeEntity extends ThemeEntity {

    /**
     * The nulls are never dereferenced because every base getter is overridden. A getter added to
     * ThemeEntity without an override here would throw NullPointerException on the null
     * ThemeSetting.
     */
    public DefaultThemeEntity() {
        super(null, null);
    }

    @Override
    public Drawable getToolbarDrawable() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getLogoDrawable() throws FileNotFoundException  {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getDrawerDrawable() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getFloatingButtonDrawable() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getMenuDrawable(MENU menu) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getCalendarBackgroundDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getCalendarFooterDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getCalendarMonthBackgroundDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    /**
     * No int is ever returned because the exception is the only outcome, so the caller has to
     * provide any color.
     */
    @Override
    public int getCalendarMonthTextColor(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getCalendarPictureBackgroundDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public int getTimelineBgColor(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getTimelineHeaderDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getTimelineFooterDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getTimelinePictureDrawable(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    /**
     * The base version answers false for an absent or empty footer list, but this one throws, so
     * even the yes/no queries need the exception handled.
     */
    @Override
    public boolean existTimelineFooter() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getDiaryBackground(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getDiaryPagerTitle(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public Drawable getDiaryPictureFrame(int month) throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    @Override
    public boolean existCalendarFooter() throws FileNotFoundException {
        throw new FileNotFoundException();
    }

    /**
     * The exception is the only result, so any typeface must come from the caller.
     */
    @Override
    public Typeface getFont() throws FileNotFoundException {
        throw new FileNotFoundException();
    }
}
