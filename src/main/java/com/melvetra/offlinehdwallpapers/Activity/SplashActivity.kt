/*
 * Shows the splash layout, prepares an ad, then posts an 8000 ms callback on the main looper that
 * opens the categories screen, finishes the splash and shows the ad. The handler is kept in a
 * field so that onDestroy can cancel that callback. createAd must run before InitView.
 */
package com.melvetra.offlinehdwallpapers.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.melvetra.mehndidesigns.Ultilties.AdManager
import com.melvetra.offlinehdwallpapers.CategoriesActivity
import com.melvetra.offlinehdwallpapers.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    var adManager: AdManager? = null
    private lateinit var binding: ActivitySplashBinding
    private var handler: Handler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivitySplashBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        adManager = AdManager(this)
        // createAd is called here, 8000 ms before showAd is called in InitView's callback.
        adManager!!.createAd()
        InitView()
    }

    // Opens the categories screen after the splash delay, then shows the ad.
    private fun InitView() {
        handler = Handler(Looper.myLooper()!!)
        handler!!.postDelayed({
            startActivity(
                Intent(
                    this@SplashActivity,
                    CategoriesActivity::class.java
                )
            )
            finish()
            // adManager is non-null here because onCreate assigns it before InitView posts this
            // callback.
            adManager!!.showAd()
        }, 8000)
    }

    // A splash left or turned before the delay opens nothing; only the one still shown does.
    override fun onDestroy() {
        // Passing null clears every pending callback and message on this handler, which here is
        // only the delayed launch.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
