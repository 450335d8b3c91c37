/*
 * Holds one cursor row as a Serializable value, with defaults for every field. Each secondary
 * constructor starts from those defaults and fills fields by matching the cursor's column names,
 * so only the columns present in the query are set. The first constructor also takes the count
 * from any column whose name starts with "count". The second ignores such columns and uses the
 * count it is given instead.
 */
package jp.ixbenor.mydiary.model.album

import android.database.Cursor
import java.io.Serializable

data class AlbumModel(
    /**
     * Google Photoフォルダの場合true
     */
    var isGooglePhoto: Boolean = false,
    /**
     * レポジトリ所属のファイルID
     */
    var id: Long = -1,
    /**
     * フォルダバケットID
     */
    var bucketId: String? = null,
    /**
     * 親フォルダの名前
     */
    var bucketDisplayName: String = "",
    /**
     * ファイルのパス
     */
    var data: String = "",
    /**
     * 件数
     */
    var count: Int = 0

) : Serializable {

    /**
     * カーソルからデータを読み込む
     *
     * @param cursor カーソル
     */
    constructor(cursor: Cursor) : this() {
        // Reads the cursor's current row, so the cursor must already be positioned on a row.
        // Columns the cursor does not have are skipped.
        cursor.columnNames.forEach { columnName: String ->
            val columnIndex: Int = cursor.getColumnIndex(columnName)
            // Column names come from the cursor itself, so this skip only leaves the field at its
            // default if a lookup fails.
            if (columnIndex < 0) {
                return@forEach
            }
            // Null strings become empty; bucketId, which defaults to null, becomes "" whenever a
            // bucket_id column is present.
            when (columnName) {
                "bucket_display_name" -> bucketDisplayName = cursor.getString(columnIndex) ?: ""
                "_id" -> id = cursor.getLong(columnIndex)
                "_data" -> data = cursor.getString(columnIndex) ?: ""
                "bucket_id" -> bucketId = cursor.getString(columnIndex) ?: ""
                else -> {
                    // This matches aliases such as "count(_id)"; when there are several count
                    // columns, the last one read wins.
                    if (columnName.startsWith("count")) {
                        count = cursor.getInt(columnIndex)
                    }
                }
            }
        }
    }

    /**
     * カーソルからデータを読み込み、件数を設定する
     *
     * @param count 画像フォルダカウント
     * @param cursor カーソル
     */
    constructor(count: Int, cursor: Cursor) : this() {
        cursor.columnNames.forEach { columnName: String? ->
            val columnIndex: Int = cursor.getColumnIndex(columnName)
            if (columnIndex < 0 || columnName == null) {
                return@forEach
            }
            when (columnName) {
                "bucket_display_name" -> bucketDisplayName = cursor.getString(columnIndex) ?: ""
                "_id" -> id = cursor.getLong(columnIndex)
                "_data" -> data = cursor.getString(columnIndex) ?: ""
                "bucket_id" -> bucketId = cursor.getString(columnIndex) ?: ""
            }
        }
        // Set after the loop so that the passed count is the final value.
        this.count = count
    }

}
