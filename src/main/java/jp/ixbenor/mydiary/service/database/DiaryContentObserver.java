/*
 * Builds the content URI for the diary provider, and observes changes to it without reacting to
 * them.
 */
package jp.ixbenor.mydiary.service.database;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class DiaryContentObserver extends ContentObserver {

    public static final String SCHEME = "content://";
    public static final String AUTHORITY = "jp.ixbenor.mydiary.service.database.DiaryContentProvider";

    public DiaryContentObserver(Handler handler) {
        super(handler);
    }

    public static Uri createUri() {

        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(AUTHORITY)
                .path(DiaryDBHelper.DB_NAME)
                .build();
    }

    /**
     * 変更時には何もしない
     *
     * @param isSelfChange boolean
     */
    @Override
    public void onChange(boolean isSelfChange) {
    }

}
