package jp.ixbenor.mydiary.start

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/** What the start-area tests share: the screens a user walks through and a look into the stand-ins. */
object StartScreens {
    fun idle() = ShadowLooper.idleMainLooper()

    fun newMail() = "start-${UUID.randomUUID().toString().take(8)}@example.com"

    /** The start screen as the launcher opens it, with the first-run notice closed if it showed. */
    fun openStart(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java).setup().get().also { idle() }

    /** Start -> mail -> sign up (R.id.signupText) or sign in (R.id.signinText). */
    fun openMail(start: StartActivity, link: Int): StartActivity {
        start.findViewById<View>(R.id.mailSignIn).performClick(); idle()
        start.findViewById<View>(link).performClick(); idle()
        return start
    }

    fun type(a: FragmentActivity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun dialog(a: FragmentActivity, tag: String) =
        (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }

    /** The message of the SimpleDialog an activity shows, or null. */
    fun error(a: FragmentActivity): String? =
        (dialog(a, "SimpleDialog") as? AlertDialog)?.let { shadowOf(it).message?.toString() }

    /** Clicks a button and waits for the SimpleDialog it brings; returns its message and closes it with OK. */
    fun errorAfter(a: FragmentActivity, button: Int): String {
        a.findViewById<View>(button).performClick()
        TestHost.waitUntil { error(a) != null }
        val message = error(a)!!
        (dialog(a, "SimpleDialog") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return message
    }

    fun userDoc(uid: String): Map<String, Any>? =
        FirebaseFirestore.getInstance().collection("Users").document(uid).get().result.data

    @Suppress("UNCHECKED_CAST")
    fun sentMails(): List<String> = FirebaseAuth::class.java.getDeclaredField("sentMails")
        .apply { isAccessible = true }.get(null) as List<String>

    /** Drops the accounts and Users documents a test made from the stand-ins' static state. */
    @Suppress("UNCHECKED_CAST")
    fun forget(vararg mails: String) {
        val users = FirebaseAuth::class.java.getDeclaredField("users").apply { isAccessible = true }
            .get(null) as MutableMap<String, Any>
        val docs = FirebaseFirestore::class.java.getDeclaredField("documents").apply { isAccessible = true }
            .get(FirebaseFirestore.getInstance()) as MutableMap<String, Any>
        for (mail in mails) {
            val user = users.remove(mail.lowercase()) ?: continue
            docs.remove("Users/" + (user as com.google.firebase.auth.FirebaseUser).uid)
        }
        (sentMails() as MutableList<String>).removeAll { s -> mails.any { s.endsWith(":$it") } }
        FirebaseAuth.getInstance().signOut()
    }
}
