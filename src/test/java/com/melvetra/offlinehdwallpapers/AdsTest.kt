/*
 * Checks the two interstitial paths under Robolectric. The shared AdManager slot is filled by the
 * splash, left alone by a second AdManager while it is full, emptied when shown and refilled after
 * dismissal. The pager's MAX interstitial shows once loaded, loads again when hidden or failing to
 * display, and retries failed loads after growing delays. Loads and shows are counted from the log
 * lines the ad classes write.
 */
package com.melvetra.offlinehdwallpapers

import android.content.Intent
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.melvetra.mehndidesigns.Ultilties.AdManager
import com.melvetra.offlinehdwallpapers.Activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * AdManager.ad is static, so without this an ad from an earlier test would fill the slot and
     * skip the load being counted.
     */
    @Before
    fun emptyAdSlot() {
        AdManager.ad = null
    }

    /**
     * Runs the main looper's tasks that are due within the given time, 0 meaning only those due
     * now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Counts the logged messages under a tag that start with a prefix, such as "load" or "showAd".
     */
    private fun count(tag: String, prefix: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(prefix) }

    @Test
    fun sharedSlotLoadsWhenEmptyShowsOnceAndReloadsAfterDismissal() {
        start(SplashActivity::class.java)
        val loaded = AdManager.ad
        assertNotNull(loaded)
        val loads = count("InterstitialAd", "load")
        // This AdManager is built while the slot is already full, so the unchanged count shows it
        // does not load a second ad.
        AdManager(Robolectric.buildActivity(CategoriesActivity::class.java).get())
        assertEquals(loads, count("InterstitialAd", "load"))

        // By 8 s the shared ad has been shown once, which empties the slot and logs a single
        // display.
        idle(8000)
        assertNull(AdManager.ad)
        assertEquals(1, count("AdMob", "Ad Displayed"))
        // InterstitialAd.show only reports the ad as shown, and nothing in it dismisses the ad. So
        // the test reads the private callback field and calls the dismissal itself.
        val callback = InterstitialAd::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(loaded) as FullScreenContentCallback
        callback.onAdDismissedFullScreenContent()
        idle()
        // The dismissal starts a load whose result is posted, so it reaches the slot only after
        // idling.
        assertNotNull(AdManager.ad)
    }

    private fun openPager(): ViewPagerActivity {
        val intent = Intent().putExtra("type", "autumn").putExtra("id2", "Image#0")
        return start(ViewPagerActivity::class.java, intent)
    }

    /**
     * Both interfaces have no members, so empty objects are enough as callback arguments.
     */
    private val ad = object : MaxAd {}
    private val error = object : MaxError {}

    @Test
    fun pagerInterstitialShowsOnceLoadedAndLoadsAgainWhenHidden() {
        val pager = openPager()
        // start idles the looper, so the posted load has completed and the show has followed it:
        // one of each.
        assertEquals(1, count("MaxInterstitialAd", "loadAd"))
        assertEquals(1, count("MaxInterstitialAd", "showAd"))
        pager.onAdHidden(ad)
        idle()
        // Hiding the ad starts a new load, and once that load completes it is shown again, which
        // gives two of each.
        assertEquals(2, count("MaxInterstitialAd", "loadAd"))
        assertEquals(2, count("MaxInterstitialAd", "showAd"))
        pager.onAdDisplayFailed(ad, error)
        // A display failure logs a load at once, with no idling, so the count is 3.
        assertEquals(3, count("MaxInterstitialAd", "loadAd"))
    }

    @Test
    fun failedLoadsRetryWithGrowingBackoff() {
        val pager = openPager()
        // Two failures in a row, both at time 0, before any retry has run.
        pager.onAdLoadFailed("YOUR_AD_UNIT_ID", error)
        pager.onAdLoadFailed("YOUR_AD_UNIT_ID", error)
        // The counts put one retry at 2 s and the next at 4 s, with none before either mark, so
        // the second failure waits twice as long.
        idle(1900)
        assertEquals(1, count("MaxInterstitialAd", "loadAd"))
        idle(100)
        assertEquals(2, count("MaxInterstitialAd", "loadAd"))
        idle(1900)
        assertEquals(2, count("MaxInterstitialAd", "loadAd"))
        idle(100)
        assertEquals(3, count("MaxInterstitialAd", "loadAd"))
    }
}
