/*
 * Helpers for Robolectric tests of the settings screen: a fresh signed-in mail account,
 * SettingActivity launched from its createIntent intent, and the SettingFragment tagged "setting".
 * Row helpers find a preference's adapter position, lay the list out at a fixed size so that row
 * is bound, and return its view. Dialog helpers find a DialogFragment by tag. Clicks idle the main
 * looper so work they post runs before the caller asserts.
 */
package jp.ixbenor.mydiary.setting

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceGroupAdapter
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/** Steps the settings tests share: a signed-in user, the settings screen as the drawer opens it, its rows and dialogs. */
object SettingSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Without arguments the text comes back as stored rather than going through formatting, so a
     * literal % in it is kept.
     */
    fun str(id: Int, vararg args: Any): String = if (args.isEmpty()) app.getString(id) else app.getString(id, *args)

    /** A fresh mail account, signed in, as after mail sign-up. */
    fun signUpMail(password: String = "secret123"): String {
        // A random UUID keeps each address distinct from accounts made by earlier calls.
        val mail = "setting-${UUID.randomUUID()}@example.com"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, password)
        return mail
    }

    /** The settings screen, opened with the intent the drawer sends. */
    fun launch(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.createIntent(app)).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    /**
     * Throws if no fragment has the tag "setting", since the cast does not accept null.
     */
    fun fragment(a: SettingActivity) = a.supportFragmentManager.findFragmentByTag("setting") as SettingFragment

    fun pref(a: SettingActivity, key: String): Preference? = fragment(a).findPreference(key)

    /** The row of a preference as the list shows it (scrolled into view). */
    fun row(a: SettingActivity, key: String): View {
        ShadowLooper.idleMainLooper()
        val list = fragment(a).listView
        // The position is -1 when the key has no row, and check turns that into an error naming
        // the key.
        val pos = (list.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(key)
        check(pos >= 0) { "no row $key" }
        list.scrollToPosition(pos)
        // Scrolling alone does not bind a row; measuring and laying out at a fixed 480 by 800
        // makes the list create the holder for pos.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun clickRow(a: SettingActivity, key: String) {
        row(a, key).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Title and summary the row shows. */
    fun rowTexts(a: SettingActivity, key: String): Pair<String, String> {
        val v = row(a, key)
        return v.findViewById<TextView>(android.R.id.title).text.toString() to
            v.findViewById<TextView>(android.R.id.summary).text.toString()
    }

    /**
     * Null when no fragment has the tag; a fragment there that is not a DialogFragment throws
     * instead.
     */
    fun dialogFragment(a: SettingActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    fun dialog(a: SettingActivity, tag: String): Dialog = dialogFragment(a, tag)!!.requireDialog()

    fun type(d: Dialog, id: Int, text: String) = d.findViewById<EditText>(id).setText(text)

    fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Walks depth-first in child order, and buttons and edit fields count too because they are
     * TextViews. For example, a layout holding a TextView and a group of two TextViews gives three
     * strings.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun start() = TestHost.start()
}
