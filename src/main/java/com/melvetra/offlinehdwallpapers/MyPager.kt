/*
 * Serves a ViewPager one ImageView per entry of a TypedArray of drawables. getCount is the array's
 * length. instantiateItem builds a center-cropped view for the position's resource and adds it to
 * the container, and destroyItem takes it out again. The view is also the page's key object, so
 * isViewFromObject compares by identity.
 */
package com.melvetra.offlinehdwallpapers

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * One full-screen wallpaper a page, taken from a category's resource array.
 */
class MyPager(private val context: Context, private val imgs: TypedArray) : PagerAdapter() {

    /**
     * An entry that holds no resource gives -1. Tests call this to read which drawable the current
     * page shows.
     */
    fun getCurrentImageResource(position: Int): Int = imgs.getResourceId(position, -1)

    override fun getCount(): Int = imgs.length()

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * The view returned here is what destroyItem later receives as `object` and removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(getCurrentImageResource(position))
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
