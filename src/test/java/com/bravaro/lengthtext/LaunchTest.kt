/*
 * Robolectric test that starts the app from its manifest launch intent and follows the splash
 * screen through to the main screen.
 */
package com.bravaro.lengthtext

import android.os.Looper
import com.bravaro.lengthtext.ui.SplashActivity
import com.bravaro.lengthtext.ui.TextLengthActivity
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1, and the README's start command: starts the app as the host does, from its manifest. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashShowsInterstitialThenOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // setup() drives the activity through resume, so the ticker's text is already set when it
        // is checked.
        assertEquals("100", splash.requireViewById<TickerView>(R.id.ticker).text)

        // The interstitial loads on the next turn of the looper, is shown and closes.
        shadowOf(Looper.getMainLooper()).idle()
        // This is the latest intent the splash started; if the interstitial flow never started one
        // it is null, and the next line throws.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(TextLengthActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Building the main activity from that same intent checks that it can be created; the
        // println only writes to the test log.
        val main = Robolectric.buildActivity(TextLengthActivity::class.java, next).setup().get()
        println("Opened from the splash: ${main.javaClass.simpleName}")
    }
}
