package jp.ixbenor.mydiary.util;

import android.text.TextUtils;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * Joins the parts with the separator between them: join("/", "a", "b") gives "a/b".
     */
    public static String join(String separator, String... parts) {
        return TextUtils.join(separator, parts);
    }
}
