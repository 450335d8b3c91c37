/*
 * Reads and writes the selected theme name in a private SharedPreferences file through
 * AndroidAnnotations helpers. Reads go through themeName() and writes go through edit().
 */
package jp.ixbenor.mydiary.theme;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class ThemePref_ extends SharedPreferencesHelper {
    
    public ThemePref_(Context context) {
        super(context.getSharedPreferences("ThemePref", Context.MODE_PRIVATE));
    }
    
    public ThemePrefEditor_ edit() {
        return new ThemePrefEditor_(getSharedPreferences());
    }
    
    public StringPrefField themeName() {
        // Yields "default" whenever no theme name has been stored yet.
        return stringField("themeName", "default");
    }
    
    public static final class ThemePrefEditor_ extends EditorHelper<ThemePrefEditor_> {
        
        ThemePrefEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }
        
        /**
         * Values set through this field are stored only once the editor's apply() runs.
         */
        public StringPrefEditorField<ThemePrefEditor_> themeName() {
            return stringField("themeName");
        }
        
    }
    
}
