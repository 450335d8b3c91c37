/*
 * Decides whether a diary entry has no content by parsing its edit text as a JSON array of block
 * objects.
 */
package jp.ixbenor.mydiary.service.database;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日記エンティティのUtilityクラス
 */
public class DiaryEntityUtil {

    private DiaryEntityUtil() {
    }

    /**
     * An entry counts as non-empty only when some block has an img key or a non-empty et string; a
     * null entry, empty text, or an array of only blank blocks returns true.
     */
    public static boolean isEmpty(DiaryEntity entity) {
        if (entity == null) return true;

        String editText = entity.getEditText();
        if (TextUtils.isEmpty(editText))
            return true;

        try {
            JSONArray jsonArray = new JSONArray(editText);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("img")) {
                    return false;
                } else if (jsonObject.has("et") && !jsonObject.getString("et").isEmpty()) {
                    return false;
                }
            }
        } catch (JSONException e) {
            // A parse error or a non-object element falls through to return true, so malformed
            // text counts as empty unless an earlier block already returned false.
            e.printStackTrace();
        }
        return true;
    }
}
