/*
 * Drives the categories screen and the drawer screens under Robolectric. On start it checks the
 * banner load and the storage-permission request. It checks that each card opens GridActivity with
 * its type and hands off the shared interstitial, and it checks the "more apps" store and web
 * links. It also covers each drawer item and back handling. frames advances the drawer's slide by
 * hand, and openDrawer and pick build on it.
 */
package com.melvetra.offlinehdwallpapers

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.melvetra.mehndidesigns.Ultilties.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    @Before
    fun emptyAdSlot() {
        // The slot is static, so it is cleared to give each test a fresh load.
        AdManager.ad = null
    }

    @Test
    fun cardsOpenTheirGridThenShowTheInterstitial() {
        val activity = start(CategoriesActivity::class.java)
        // The banner's load is logged in a posted task, and start has already idled the looper
        // that runs it.
        assertTrue(ShadowLog.getLogsForTag("AdView").any { it.msg == "onAdLoaded" })
        // The permission is not granted by default, so the first start asks for it, and for
        // nothing else.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // Each card maps to the "type" extra it must send. The keys do not always match the ID
        // names, for example cArchitechture opens "architecture" and cFlowers opens "flower".
        val cards = mapOf(R.id.cAircraft to "aircraft", R.id.cArchitechture to "architecture",
            R.id.cAutumn to "autumn", R.id.cCandles to "candle", R.id.cFire to "fire",
            R.id.cFlowers to "flower", R.id.cFoods to "food", R.id.cNature to "nature",
            R.id.cQuotes to "quote", R.id.cRainDrops to "rain", R.id.cVehicles to "vehicle",
            R.id.cWaterCrafts to "water")
        // Starting the screen has filled the shared slot, so the first click has an ad to show.
        assertTrue(AdManager.ad != null)
        for ((id, key) in cards) {
            val card = activity.findViewById<CardView>(id)
            assertTrue((card.getChildAt(0) as TextView).text.isNotEmpty())
            // The slot is read before each click, because only a click made while an ad was loaded
            // empties it.
            val loaded = AdManager.ad
            card.performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(GridActivity::class.java.name, next.component!!.className)
            assertEquals(key, next.getStringExtra("type"))
            // Runs the show posted by the click.
            shadowOf(Looper.getMainLooper()).idle()
            // A shown ad leaves the slot, and the next loads only once it is dismissed.
            if (loaded != null) assertEquals(null, AdManager.ad)
        }
        assertTrue(ShadowLog.getLogsForTag("AdMob").any { it.msg == "Ad Displayed" })
    }

    @Test
    fun grantedPermissionIsNotAskedAgain() {
        // When the permission is granted before the start, no request is recorded, so the null
        // shows none was made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(null, shadowOf(start(CategoriesActivity::class.java)).lastRequestedPermission)
    }

    @Test
    fun moreAppsOpensTheStoreSearch() {
        val activity = start(CategoriesActivity::class.java)
        // The "more apps" item is run straight from the toolbar's menu, with no click on an
        // overflow view.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings, 0)
        // With no package check, the store URI is started as it is.
        assertEquals(Uri.parse("market://search?q=pub:Sample+Studio"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun moreAppsFallsBackToTheWebWithoutAStoreApp() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"))
        // With activity checks on, starting an intent that nothing resolves fails. So the store
        // URI fails, and only the web URL registered below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(web,
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            })
        // The grid screen is used to show that it shares this menu behavior with categories.
        val activity = start(GridActivity::class.java, Intent().putExtra("type", "food"))
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings, 0)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    // The host draws no frames, so the test runs the drawer's slide frame by frame.
    private fun frames(drawer: DrawerLayout) = repeat(60) {
        // 60 frames of 16 ms cover close to a second, long enough for the slide to settle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        // computeScroll moves the drawer one step on each frame; without it the drawer would never
        // reach open or closed.
        drawer.computeScroll()
    }

    private fun openDrawer(activity: android.app.Activity): DrawerLayout {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START)
        frames(drawer)
        // The drawer must be fully open here, or picking an item would act on a closed drawer.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        return drawer
    }

    private fun pick(activity: android.app.Activity, title: String): DrawerLayout {
        val drawer = openDrawer(activity)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu as MenuBuilder
        // single needs exactly one item with the title, so a missing or duplicated title fails the
        // test here.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.single { it.title == title }, 0)
        frames(drawer)
        return drawer
    }

    @Test
    fun drawerItemsDoWhatTheirTitlesSay() {
        val activity = start(CategoriesActivity::class.java)
        // Home closes the drawer and starts the categories screen again.
        assertFalse(pick(activity, "Home").isDrawerOpen(GravityCompat.START))
        assertEquals(CategoriesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        pick(activity, "Share")
        // The share intent comes wrapped in a chooser, so it is read from EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.melvetra.offlinehdwallpapers",
            share.getStringExtra(Intent.EXTRA_TEXT))

        pick(activity, "Privacy Policy")
        assertEquals("https", shadowOf(activity).nextStartedActivity.data!!.scheme)

        pick(activity, "Exit")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerBeforeLeaving() {
        // The grid screen shares this drawer, and "rain" is a valid type to open it with.
        val activity = start(GridActivity::class.java, Intent().putExtra("type", "rain"))
        val drawer = openDrawer(activity)
        // The first back only closes the drawer, after the frames below.
        activity.onBackPressed()
        frames(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        // With the drawer closed, back leaves the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
