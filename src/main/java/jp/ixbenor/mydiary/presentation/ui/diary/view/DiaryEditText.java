/*
 * An editable text view for diary entries that takes its look from saved settings. It uses grey
 * sans-serif text, the cleanness background and no padding. Its text size comes from the font_size
 * integer in the diary SharedPreferences file. It answers DiaryViewListener with its current text
 * and the tag et.
 */
package jp.ixbenor.mydiary.presentation.ui.diary.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.extension.DiaryViewListener;
import jp.ixbenor.mydiary.util.SharedPrefDiary;

public class DiaryEditText extends AppCompatEditText implements DiaryViewListener {
    private int fontSize = 2;

    public DiaryEditText(Context context) {
        super(context);
        // The field has to be set before setup and setFontSize run, because both read preferences
        // through it.
        this.context = context;
        setup();
        setFontSize();
    }
    /**
     * Public so it can be applied again after the setting changes. For example, a stored 1 gives
     * the small size with a 1.1 spacing multiplier, 2 gives medium with 1.2, and any other value,
     * such as 0 or 3, gives large with 1.3.
     */
    public void setFontSize() {
        SharedPreferences pref = context.getSharedPreferences(SharedPrefDiary.diary.name(), Context.MODE_PRIVATE);
        fontSize = pref.getInt(SharedPrefDiary.font_size.name(), 2);
        switch (fontSize) {
            case 1:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_s));
                // Each case adds 20 extra pixels of line spacing on top of its multiplier.
                setLineSpacing(20, 1.1f);
                break;
            case 2:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_m));
                setLineSpacing(20, 1.2f);
                break;
            default:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_l));
                setLineSpacing(20, 1.3f);
        }
    }
    private Context context;
    private void setup() {
        setTextColor(Color.rgb(102, 102, 102));
        setBackgroundDrawable(getResources().getDrawable(R.drawable.cleanness));
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        SharedPreferences pref = context.getSharedPreferences(SharedPrefDiary.diary.name(), Context.MODE_PRIVATE);
        fontSize = pref.getInt(SharedPrefDiary.font_size.name(), 2);
        setPadding(0, 0, 0, 0);
    }
    @Override
    public String getDiaryText() {
        return getText().toString();
    }

    @Override
    public String getViewType() {
        return "et";
    }
}
