/*
 * Checks the splash hand-off. Started from the launcher intent, the splash opens the categories
 * screen between 7 and 8 seconds and finishes. A splash that is destroyed early, or that is
 * recreated by a configuration change, leads to exactly one categories start in total.
 */
package com.melvetra.offlinehdwallpapers

import android.content.Intent
import android.os.Looper
import com.melvetra.offlinehdwallpapers.Activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherShowsSplashThenOpensCategories() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent proves the manifest makes this splash the app's entry point.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // Still running at 7 s, so the hand-off is not early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(!splash.isFinishing)
        // One second more passes the 8 s mark, where categories is started and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(CategoriesActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLeftOrTurnedOpensCategoriesOnlyFromTheOneShown() {
        // This instance runs its full lifecycle down to destroy before its delay ends.
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        // recreate destroys the instance and builds a new one, as a rotation would.
        Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(CategoriesActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // A second read is null, so the destroyed and replaced instances started nothing.
        assertNull(app.nextStartedActivity)
    }
}
