/*
 * Robolectric checks of MainActivity start-up with the Choreographer paused, so that time only
 * moves through the explicit 50 ms main-looper steps.
 */
package com.teltatix.seven

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsLoadingScreenThenReplacesItWithWebScreen() {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(50, MILLISECONDS)
        // Verbose logging is on, so the SDK logs the app id it was given.
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg.startsWith("setAppId called") })
        val nav = activity.navHostController
        assertEquals("loading_screen", nav.currentDestination?.route)

        // Together with the first step this puts the clock 50 + 45 × 50 = 2300 ms after setup,
        // which must be past the loading delay.
        repeat(45) { ShadowLooper.idleMainLooper(50, MILLISECONDS) }
        assertEquals("web_screen", nav.currentDestination?.route)
        // The loading route must be popped, not just covered, so Back cannot return to it.
        assertFalse(nav.currentBackStack.value.any { it.destination.route == "loading_screen" })
    }

    @Test
    fun obfuscateReturnsTrue() {
        assertTrue(Obf().obfuscate())
    }
}
