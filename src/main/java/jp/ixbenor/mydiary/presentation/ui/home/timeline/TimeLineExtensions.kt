/*
 * Data binding adapters for timeline rows. They format epoch milliseconds as a day number, a
 * bracketed weekday or a "year month" header, join "et" fields from a JSON array, and load an
 * image from the app files directory with Glide. A null input leaves the existing text untouched;
 * only the image adapter reacts to null, by hiding the view.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.ixbenor.mydiary.R
import org.json.JSONArray

@BindingAdapter("app:timelineDateText")
fun TextView.setTimelineDate(longDate: Long?) {
    if (longDate != null) {
        // Pattern "d" has no leading zero, so the fifth prints as "5".
        val sdf = SimpleDateFormat("d", Locale.getDefault())
        text = sdf.format(longDate)
    }
}

@BindingAdapter("app:timelineWeekText")
fun TextView.setTimelineWeek(longDate: Long?) {
    if (longDate != null) {
        val sdf = SimpleDateFormat("(E)", Locale.getDefault())
        text = sdf.format(longDate)
    }
}

@BindingAdapter("app:timelineHeaderText")
fun TextView.setTimelineHeader(longDate: Long?) {

    if (longDate != null) {
        // Indexed by the zero-based Calendar.MONTH, so the resource array needs at least twelve
        // entries.
        val monthName = resources.getStringArray(R.array.month_name)
        val calendar = Calendar.getInstance()
        calendar.time = Date(longDate)
        text =
            "${calendar.get(Calendar.YEAR)} ${monthName[calendar.get(Calendar.MONTH)]}"
    }
}

@BindingAdapter("app:etFromJSONText")
fun TextView.setETTextFromJSON(jsonString: String?) {

    // This local shadows the TextView text property, which is why setText is called explicitly
    // below.
    var text = ""

    if (jsonString != null) {
        // Malformed JSON, or an element that is not an object, throws JSONException. Values are
        // joined with no separator: [{"et":"a"},{"x":1},{"et":"b"}] shows "ab".
        val array = JSONArray(jsonString)
        val arrayLen = array.length()
        for (i in 0 until arrayLen) {
            val jsonObject = array.getJSONObject(i)
            if (jsonObject.has("et")) {
                text += jsonObject.getString("et")
            }
        }
        setText(text)
    }
}

@BindingAdapter("app:timelineImgFile")
fun ImageView.loadTimelineImgFromFile(filePath: String?) {
    if (filePath != null) {
        visibility = View.VISIBLE
        // filePath is relative to the app's private files directory.
        val imgPath = "${context.filesDir}${File.separator}$filePath"
        val imageFile = File(imgPath)
        // A quarter-size thumbnail shows first, and override(300) caps the decoded size at 300 by
        // 300 pixels.
        Glide.with(context)
            .load(imageFile)
            .thumbnail(0.25f)
            .override(300)
            .into(this)
    } else {
        visibility = View.GONE
    }
}
