/*
 * Holds one theme's configuration as four plain, mutable sections: common images, icons and font,
 * plus calendar, timeline and diary-writing entries. The common entries are single file names. The
 * other sections keep lists of file names or color strings that ThemeEntity rotates through by
 * month. Nothing is checked or given a default here, so every field stays null until its setter
 * runs. ThemeEntity calls a section getter and then an entry getter with no null check, so a
 * missing section ends there as a NullPointerException.
 */
package jp.ixbenor.mydiary.theme;

import java.util.List;

public class ThemeSetting {
    /**
     * Holds the single-file entries used by ThemeEntity's toolbar, logo, drawer, button, menu-icon
     * and font getters.
     */
    private ThemeCommon common;
    private ThemeCalendar calendar;
    private ThemeTimeline timeline;
    private ThemeWrite write;

    public ThemeCommon getCommon() {
        return common;
    }

    /**
     * Setters replace the section object by reference. ThemeEntity reads the current section on
     * every call, so a change made here shows up in its next lookup.
     */
    public void setCommon(ThemeCommon common) {
        this.common = common;
    }

    public ThemeCalendar getCalendar() {
        return calendar;
    }

    public void setCalendar(ThemeCalendar calendar) {
        this.calendar = calendar;
    }

    public ThemeTimeline getTimeline() {
        return timeline;
    }

    public void setTimeline(ThemeTimeline timeline) {
        this.timeline = timeline;
    }

    public ThemeWrite getWrite() {
        return write;
    }

    public void setWrite(ThemeWrite write) {
        this.write = write;
    }

    /**
     * Delegates to each section's own toString, and null sections print as "null".
     */
    @Override
    public String toString() {
        return "ThemeSetting{" +
                "common=" + common +
                ", calendar=" + calendar +
                ", timeline=" + timeline +
                ", write=" + write +
                '}';
    }

    /**
     * Each string is a file name resolved inside the theme directory. A null entry fails when
     * ThemeEntity builds its File.
     */
    public static class ThemeCommon {
        private String logo;
        private String toolBar;
        private String drawer;
        private String floatingButton;
        /**
         * The six ic entries map one-to-one onto the MENU constants in getMenuDrawable.
         */
        private String icTimeline;
        private String icCalendar;
        private String icDone;
        private String icWrite;
        private String icCamera;
        private String icLeft;

        /**
         * Font file that ThemeEntity.getFont hands to Typeface.createFromFile.
         */
        private String font;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDrawer() {
            return drawer;
        }

        public void setDrawer(String drawer) {
            this.drawer = drawer;
        }

        public String getFloatingButton() {
            return floatingButton;
        }

        public void setFloatingButton(String floatingButton) {
            this.floatingButton = floatingButton;
        }

        public String getToolBar() {
            return toolBar;
        }

        public void setToolBar(String toolBar) {
            this.toolBar = toolBar;
        }

        public String getIcCalendar() {
            return icCalendar;
        }

        public void setIcCalendar(String icCalendar) {
            this.icCalendar = icCalendar;
        }

        public String getIcDone() {
            return icDone;
        }

        public void setIcDone(String icDone) {
            this.icDone = icDone;
        }

        public String getIcWrite() {
            return icWrite;
        }

        public void setIcWrite(String icWrite) {
            this.icWrite = icWrite;
        }

        public String getIcCamera() {
            return icCamera;
        }

        public void setIcCamera(String icCamera) {
            this.icCamera = icCamera;
        }

        public String getIcLeft() {
            return icLeft;
        }

        public void setIcLeft(String icLeft) {
            this.icLeft = icLeft;
        }

        public String getIcTimeline() {
            return icTimeline;
        }

        public void setIcTimeline(String icTimeline) {
            this.icTimeline = icTimeline;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        @Override
        public String toString() {
            return "ThemeCommon{" +
                    "logo='" + logo + '\'' +
                    ", toolBar='" + toolBar + '\'' +
                    ", drawer='" + drawer + '\'' +
                    ", floatingButton='" + floatingButton + '\'' +
                    ", icCalendar='" + icCalendar + '\'' +
                    ", icDone='" + icDone + '\'' +
                    ", icWrite='" + icWrite + '\'' +
                    ", icCamera='" + icCamera + '\'' +
                    ", icLeft='" + icLeft + '\'' +
                    ", icTimeline='" + icTimeline + '\'' +
                    ", font=" + font +
                    '\'' +
                    '}';
        }
    }

    /**
     * Every list is indexed by month modulo its size. calendarBg, footer, monthBg and pictureBg
     * hold file names, and monthTextColor holds color strings.
     */
    public static class ThemeCalendar {
        private List<String> calendarBg;
        /**
         * A null or empty footer list is what makes existCalendarFooter return false.
         */
        private List<String> footer;
        private List<String> monthBg;
        /**
         * Entries must be accepted by Color.parseColor, for example "#336699". A file name here
         * would make getCalendarMonthTextColor throw.
         */
        private List<String> monthTextColor;
        private List<String> pictureBg;

        public List<String> getMonthTextColor() {
            return monthTextColor;
        }

        public void setMonthTextColor(List<String> monthTextColor) {
            this.monthTextColor = monthTextColor;
        }

        public List<String> getCalendarBg() {
            return calendarBg;
        }

        public void setCalendarBg(List<String> calendarBg) {
            this.calendarBg = calendarBg;
        }

        public List<String> getFooter() {
            return footer;
        }

        public void setFooter(List<String> footer) {
            this.footer = footer;
        }

        public List<String> getMonthBg() {
            return monthBg;
        }

        public void setMonthBg(List<String> monthBg) {
            this.monthBg = monthBg;
        }

        public List<String> getPictureBg() {
            return pictureBg;
        }

        public void setPictureBg(List<String> pictureBg) {
            this.pictureBg = pictureBg;
        }

        @Override
        public String toString() {
            return "ThemeCalendar{" +
                    "calendarBg='" + calendarBg + '\'' +
                    ", footer=" + footer +
                    ", monthBg=" + monthBg +
                    ", pictureBg=" + pictureBg +
                    '}';
        }
    }

    /**
     * Backs the timeline getters. bgColor holds color strings and the other three lists hold file
     * names.
     */
    public static class ThemeTimeline {
        /**
         * With twelve entries, months 0 to 11 each get their own color, and month 12 wraps back to
         * the first.
         */
        private List<String> bgColor;
        private List<String> header;
        /**
         * Whether this list is empty is the only thing that decides existTimelineFooter, whether
         * or not the named files exist.
         */
        private List<String> footer;
        private List<String> picture;

        public List<String> getHeader() {
            return header;
        }

        public void setHeader(List<String> header) {
            this.header = header;
        }

        public List<String> getFooter() {
            return footer;
        }

        public void setFooter(List<String> footer) {
            this.footer = footer;
        }

        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }

        /**
         * The stored list itself is returned, so changes a caller makes to it are seen by
         * ThemeEntity on its next lookup.
         */
        public List<String> getBgColor() {
            return bgColor;
        }

        public void setBgColor(List<String> bgColor) {
            this.bgColor = bgColor;
        }

        @Override
        public String toString() {
            return "ThemeTimeline{" +
                    "bgColor=" + bgColor +
                    ", header=" + header +
                    ", footer=" + footer +
                    ", picture=" + picture +
                    '}';
        }
    }

    /**
     * Lists for the diary screen. writeBg feeds getDiaryBackground, dayBg feeds getDiaryPagerTitle
     * and pictureFrame feeds getDiaryPictureFrame, each rotated by month.
     */
    public static class ThemeWrite {
        /**
         * With a two-entry list, even months use the first entry and odd months use the second.
         */
        private List<String> dayBg;
        private List<String> writeBg;
        private List<String> pictureFrame;

        public List<String> getDayBg() {
            return dayBg;
        }

        public void setDayBg(List<String> dayBg) {
            this.dayBg = dayBg;
        }

        public List<String> getWriteBg() {
            return writeBg;
        }

        public void setWriteBg(List<String> writeBg) {
            this.writeBg = writeBg;
        }

        public List<String> getPictureFrame() {
            return pictureFrame;
        }

        public void setPictureFrame(List<String> pictureFrame) {
            this.pictureFrame = pictureFrame;
        }

        @Override
        public String toString() {
            return "ThemeWrite{" +
                    "dayBg=" + dayBg +
                    ", writeBg=" + writeBg +
                    ", pictureFrame=" + pictureFrame +
                    '}';
        }
    }
}
