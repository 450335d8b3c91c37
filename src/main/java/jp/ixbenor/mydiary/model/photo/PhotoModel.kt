/*
 * Holds a photo's row id; the Cursor constructor scans the current row's columns and copies only
 * BaseColumns._ID, so id stays -1 if that column is absent.
 */
package jp.ixbenor.mydiary.model.photo

import android.database.Cursor
import android.provider.BaseColumns

import java.io.Serializable

data class PhotoModel(
    var id: Long = -1
) : Serializable {
    constructor(cursor: Cursor) : this() {
        cursor.columnNames.forEach { name: String ->
            val index = cursor.getColumnIndex(name)
            when (name) {
                BaseColumns._ID -> {
                    this.id = cursor.getLong(index)
                }
            }
        }
    }
}
