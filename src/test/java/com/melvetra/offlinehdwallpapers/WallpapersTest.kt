/*
 * Follows a user's path from a category card to its grid and on to the pager, checking each step.
 * The grid uses three columns and shows labeled, loaded images, and a grid without a type reports
 * its error. An item opens the pager on its own wallpaper, and the main button shows or hides save
 * and share. Save and share only ask for the storage permission until it is granted. Once it is
 * granted, save writes the wallpaper in view to MediaStore, and share offers the inserted image's
 * URI. openGrid and openPager replay the clicks and then start the next screen from the intent
 * each click recorded.
 */
package com.melvetra.offlinehdwallpapers

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    /** A user's way in: the categories screen, then a card. */
    private fun openGrid(card: Int): GridActivity {
        val categories = start(CategoriesActivity::class.java)
        categories.findViewById<View>(card).performClick()
        // The grid is started with the exact intent the card's click recorded, so its type extra
        // is real.
        return start(GridActivity::class.java, shadowOf(categories).nextStartedActivity)
    }

    /** Then the grid item at [position]. */
    private fun openPager(card: Int, position: Int): ViewPagerActivity {
        val grid = openGrid(card)
        // The holder exists only for a position that has been laid out. The helpers use low
        // positions, and !! fails at once if one is missing.
        grid.findViewById<RecyclerView>(R.id.gridView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return start(ViewPagerActivity::class.java, shadowOf(grid).nextStartedActivity)
    }

    @Test
    fun gridShowsTheCategoryInThreeColumns() {
        val grid = openGrid(R.id.cFlowers).findViewById<RecyclerView>(R.id.gridView)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // The flower category holds three wallpapers, so position 2 is the last.
        assertEquals(3, grid.adapter!!.itemCount)
        val item = grid.findViewHolderForAdapterPosition(2) as RecyclerHolder
        // Labels are 0-based, so position 2 reads "Image#2".
        assertEquals("Image#2", item.text.text.toString())
        assertEquals("flower", item.type.text.toString())
        // Glide decodes off the main thread and posts the image back.
        for (i in 0 until 500) {
            if (item.image2.drawable != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(item.image2.drawable)
    }

    @Test
    fun gridWithoutTypeShowsTheErrorAsAToast() {
        // With no intent extras there is no "type", which is the error case.
        val grid = start(GridActivity::class.java)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // The error is only shown as a toast; the screen stays open.
        assertFalse(grid.isFinishing)
    }

    @Test
    fun itemOpensThePagerOnItsWallpaper() {
        val grid = openGrid(R.id.cVehicles)
        grid.findViewById<RecyclerView>(R.id.gridView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(grid).nextStartedActivity
        assertEquals(ViewPagerActivity::class.java.name, intent.component!!.className)
        assertEquals("Image#1", intent.getStringExtra("id2"))
        assertEquals("vehicle", intent.getStringExtra("type"))

        val pager = start(ViewPagerActivity::class.java, intent).findViewById<ViewPager>(R.id.view_pager)
        // "id2" of "Image#1" selects page 1.
        assertEquals(1, pager.currentItem)
        // Pages are 0-based and drawables 1-based, so page 1 is vehicle_2 and page 2 is vehicle_3.
        assertEquals(R.drawable.vehicle_2, (pager.adapter as MyPager).getCurrentImageResource(pager.currentItem))
        pager.currentItem = 2
        assertEquals(R.drawable.vehicle_3, (pager.adapter as MyPager).getCurrentImageResource(pager.currentItem))
    }

    @Test
    fun mainButtonTogglesSaveAndShare() {
        val pager = openPager(R.id.cNature, 0)
        val save = pager.findViewById<View>(R.id.fab1)
        val label = pager.findViewById<TextView>(R.id.textview_share)
        // The first click opens the save and share controls, and the second click closes them
        // again.
        pager.findViewById<View>(R.id.fab).performClick()
        assertEquals(View.VISIBLE, label.visibility)
        assertTrue(save.isClickable)
        // The controls open with an animation set on the view.
        assertNotNull(save.animation)
        pager.findViewById<View>(R.id.fab).performClick()
        assertEquals(View.INVISIBLE, label.visibility)
        assertFalse(save.isClickable)
    }

    @Test
    fun saveAndShareOnlyAskWithoutPermission() {
        val pager = openPager(R.id.cFoods, 0)
        // Both clicks are made without the permission, and each one only requests it.
        pager.findViewById<View>(R.id.fab1).performClick()
        pager.findViewById<View>(R.id.fab2).performClick()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            shadowOf(pager).lastRequestedPermission.requestedPermissions.single())
        // No toast and no MediaStore insert show that neither click saved or shared anything.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(pager.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun saveInsertsTheWallpaperInView() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pager = openPager(R.id.cFire, 0)
        // Selects the third wallpaper, so the test can check that save takes the page in view and
        // not the first one.
        pager.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val saved = ByteArrayOutputStream()
        // The resolver's first insert is expected at this URI. The bytes written there are
        // captured to check which image was saved.
        shadowOf(pager.contentResolver).registerOutputStream(
            Uri.parse("content://media/external/images/media/1"), saved)
        pager.findViewById<View>(R.id.fab1).performClick()
        assertEquals("Image is saved successfully.", ShadowToast.getTextOfLatestToast())
        val bytes = saved.toByteArray()
        // Only the top-left pixel is compared.
        val pixel = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).getPixel(0, 0)
        val nearest = listOf(R.drawable.fire_1, R.drawable.fire_2, R.drawable.fire_3).minBy {
            val wallpaper = BitmapFactory.decodeResource(pager.resources, it).getPixel(0, 0)
            (0..2).sumOf { c -> abs((wallpaper shr 8 * c and 255) - (pixel shr 8 * c and 255)) }
        }
        // Among the fire drawables, the saved image must be closest to fire_3, the page in view.
        assertEquals(R.drawable.fire_3, nearest)
    }

    @Test
    fun shareOffersTheInsertedWallpaper() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val pager = openPager(R.id.cQuotes, 1)
        pager.findViewById<View>(R.id.fab2).performClick()
        // Share opens a chooser around the send intent.
        val chooser = shadowOf(pager).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The stream is the same URI that the resolver's first insert returns.
        assertEquals(Uri.parse("content://media/external/images/media/1"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Share makes exactly one insert.
        assertEquals(1, shadowOf(pager.contentResolver).insertStatements.size)
    }
}
