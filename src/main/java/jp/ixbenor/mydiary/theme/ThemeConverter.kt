/*
 * Reads a theme's setting.json from the app's private "theme" directory and turns it into a
 * ThemeEntity. Each file name in the JSON is rewritten into a path that starts with the theme name
 * and the keys that lead to it. Values starting with "#" inside nested objects are kept as they
 * are. The rewritten JSON is then bound to ThemeSetting and wrapped, together with the Context,
 * into a ThemeEntity.
 */
package jp.ixbenor.mydiary.theme

import android.content.Context

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import jp.ixbenor.mydiary.util.StringUtil

import kotlin.io.forEachLine
import kotlin.io.use

/**
 * themeフォルダに保存されたテーマを読み、画像のロードを抽象化するためのクラス
 */
class ThemeConverter(private val context: Context) {
    private val SETTING_JSON = "setting.json"
    /**
     * The naming policy maps camelCase fields of ThemeSetting to snake_case keys, so the keys in
     * setting.json must be written in snake_case.
     */
    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /**
     * ThemeEntityというテーマに必要なデータを持つクラスを返す
     *
     * 1レベルlistのJsonに対応できるように再構成する
     * ex)
     * 現状では、
     *  {"a" : {"bb": [filename1, "#000000"]}}
     *   とか、
     *   {"b" : filename1 }
     *   のようなjsonを、ThemeSettingに適応されるように整形する
     *
     *
     * 再構成後のjson
     * {"a": {"bb": ["theme_name/a/bb/filename1", "#000000"]},
     * "b": "theme_name/b/filename1"}
     */
    @Throws(IOException::class)
    fun convert(themeName: String) : ThemeEntity {

        // A missing theme folder or setting.json throws FileNotFoundException here, before any
        // reading starts.
        val streamFile = FileInputStream(File(getThemeDir(themeName), SETTING_JSON))
        var setting: String = ""

        streamFile.use { streamFile ->
            val builder = java.lang.StringBuilder()
            // Blank lines are dropped and the other lines are joined with no separator before the
            // text is parsed as one JSON object.
            streamFile.bufferedReader().forEachLine { if (it.isNotEmpty()){ builder.append(it)} }
            setting = builder.toString()
            val jsonObject = gson.fromJson(setting, JsonObject::class.java)
            //１レベルのmapの抽出
            val newSetting = JsonObject()
            jsonObject.entrySet().forEach { keyToValue ->
                val key = keyToValue.key
                val value = keyToValue.value
                // A nested object's values are either arrays or single strings, and each is
                // rewritten separately.
                if(value.isJsonObject){
                    val modifyValue = JsonObject()
                    value.asJsonObject.entrySet().forEach { keyToValue ->
                        val innerKey = keyToValue.key
                        val innerValue = keyToValue.value
                        if(innerValue.isJsonArray){
                            val listPath = JsonArray()
                            innerValue.asJsonArray.forEach {
                                // With theme "blue", key "menu", inner key "top" and element
                                // "a.png", the element becomes "blue/menu/top/a.png"; "#000000"
                                // stays unchanged.
                                if(it.asString.startsWith("#")){
                                    //#で始まるときはそのままの値をいれる
                                    listPath.add(it)
                                }else {
                                    val path = JsonPrimitive(StringUtil.join("/",themeName,key,innerKey,it.asString))
                                    listPath.add(path)
                                }
                            }
                            modifyValue.add(innerKey, listPath)
                        }else{
                            // Single strings are joined without the inner key, so "a.png" under
                            // "menu" becomes "blue/menu/a.png". Empty strings are left out, so the
                            // matching ThemeSetting field is not filled.
                            val innerString = innerValue.asString
                            if(innerString.isNotEmpty()) {
                                if(innerString.startsWith("#")){
                                    modifyValue.add(innerKey, JsonPrimitive(innerString))
                                }else {
                                    modifyValue.add(innerKey, JsonPrimitive(StringUtil.join("/", themeName, key, innerString)))
                                }
                            }
                        }
                    }
                    newSetting.add(key, modifyValue)
                }else{
                    // Top-level primitives are always prefixed, with no "#" check, so "b":
                    // "bg.png" becomes "blue/b/bg.png".
                    newSetting.add(key, JsonPrimitive(StringUtil.join("/",themeName,key,value.asString)))
                }
            }

            // The rebuilt JsonObject goes through its string form so that the same Gson naming
            // policy binds it to ThemeSetting.
            val entity = gson.fromJson(newSetting.toString(), ThemeSetting::class.java)

            // Returning from inside use still closes the stream.
            return (ThemeEntity(context, entity))
        }

    }

    @Throws(FileNotFoundException::class)
    private fun getThemeDir(themeName: String): File {
        val themeDir = context.getDir("theme", Context.MODE_PRIVATE)
        // When the "theme" folder is missing, it is created but still reported as not found, so no
        // theme loads on that call.
        if (!themeDir.exists()) {
            themeDir.mkdir()
            throw FileNotFoundException("theme dir not found.")
        }
        val dir = File(themeDir, themeName)
        if (!dir.exists()) {
            throw FileNotFoundException(String.format("%s theme not found.", themeName))
        }
        return dir
    }

}
