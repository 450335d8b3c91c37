package jp.ixbenor.mydiary.service.database;

/**
 * One diary row. The field names are also the Firestore and backup-JSON field names.
 */
public class DiaryEntity {

    /**
     * Primary key: the day in ms.
     */
    private long date;
    /**
     * JSON array of the diary's items, e.g. [{"et":"text"},{"img":"file"}].
     */
    private String editText;
    private String thumbnail;
    /**
     * 1 when this day's thumbnail is its month's cover, else 0.
     */
    private int point;
    private long updatedAt;

    /**
     * For Firestore and Gson, which fill the fields afterwards.
     */
    public DiaryEntity() {
    }

    public DiaryEntity(long date, String editText, String thumbnail, int point, long updatedAt) {
        this.date = date;
        this.editText = editText;
        this.thumbnail = thumbnail;
        this.point = point;
        this.updatedAt = updatedAt;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
