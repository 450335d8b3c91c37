/*
 * Runs a signed-out user's first start under Robolectric. After TestHost.start prepares the host
 * and signs out, the splash screen must launch StartActivity. That activity is built from the
 * launch intent and must show both sign-in buttons. The texts visible on screen are printed, so a
 * run shows where the app landed.
 */
package jp.ixbenor.mydiary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's start as a new user sees it; also the README's start command, which prints where it lands. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun signedOutUserLandsOnStartWithSignInButtons() {
        TestHost.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)

        val start = Robolectric.buildActivity(StartActivity::class.java, next).setup().get()
        // Runs the work posted to the main looper before the screen is read.
        ShadowLooper.idleMainLooper()
        val texts = texts(start.window.decorView)
        println("Landed on ${start.javaClass.simpleName}, showing: $texts")
        assertTrue(start.findViewById<View>(R.id.googleSignIn).isShown)
        assertTrue(start.findViewById<View>(R.id.mailSignIn).isShown)
    }

    /**
     * Collects, depth first in layout order, the text of every shown TextView with non-empty text.
     * Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
