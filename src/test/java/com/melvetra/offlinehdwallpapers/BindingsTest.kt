/*
 * Inflates each generated view binding from a themed activity's inflater and checks that it
 * reaches the views of its own layout. It also checks that bind fails with a named error when a
 * required view is gone. The splash activity is only created, to give the inflater its theme.
 */
package com.melvetra.offlinehdwallpapers

import android.view.LayoutInflater
import com.melvetra.offlinehdwallpapers.Activity.SplashActivity
import com.melvetra.offlinehdwallpapers.databinding.ActivityCategoriesBinding
import com.melvetra.offlinehdwallpapers.databinding.ActivityGridBinding
import com.melvetra.offlinehdwallpapers.databinding.ActivitySplashBinding
import com.melvetra.offlinehdwallpapers.databinding.ActivityViewPagerBinding
import com.melvetra.offlinehdwallpapers.databinding.AppBarCategoriesBinding
import com.melvetra.offlinehdwallpapers.databinding.AppBarGridBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun eachBindingInflatesItsOwnLayout() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val inflater = LayoutInflater.from(activity)
        assertEquals(R.id.appicon, ActivitySplashBinding.inflate(inflater).appicon.id)
        ActivityCategoriesBinding.inflate(inflater).let {
            // In both drawer screens the root view is the DrawerLayout itself.
            assertSame(it.root, it.drawerLayout)
            assertTrue(it.root.findViewById<android.view.View>(R.id.cWaterCrafts) != null)
        }
        ActivityGridBinding.inflate(inflater).let {
            assertSame(it.root, it.drawerLayout)
            assertTrue(it.root.findViewById<android.view.View>(R.id.gridView) != null)
        }
        ActivityViewPagerBinding.inflate(inflater).let {
            // The five pager controls must map to these IDs in this order, so a renamed or swapped
            // ID fails here.
            assertEquals(listOf(R.id.fab, R.id.fab1, R.id.fab2, R.id.textview_save, R.id.textview_share),
                listOf(it.fab.id, it.fab1.id, it.fab2.id, it.textviewSave.id, it.textviewShare.id))
        }
        // The categories app bar contains the banner.
        assertTrue(AppBarCategoriesBinding.inflate(inflater).root.findViewById<android.view.View>(R.id.adView) != null)
        assertEquals(R.id.toolbar, AppBarGridBinding.inflate(inflater).toolbar.id)

        val partial = ActivityViewPagerBinding.inflate(inflater).root
        // Removing fab2 leaves a tree that bind cannot complete.
        partial.removeView(partial.findViewById(R.id.fab2))
        val missing = assertThrows(NullPointerException::class.java) { ActivityViewPagerBinding.bind(partial) }
        // The message names the missing view by its full resource name, package included.
        assertEquals("Missing required view with ID: com.melvetra.offlinehdwallpapers:id/fab2", missing.message)
    }
}
