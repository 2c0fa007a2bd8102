/*
 * Loads and shows one full-screen interstitial ad at a time, kept in a companion-object field so
 * every AdManager instance reads and replaces the same ad. Constructing an instance starts a load.
 * showAd displays the stored ad, clears the field once the ad appears, and requests the next one
 * after the user dismisses it.
 */
package com.melvetra.mehndidesigns.Ultilties

import android.app.Activity
import android.content.Context
import android.util.Log
import com.melvetra.offlinehdwallpapers.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdManager(private val ctx: Context) {

    init {
        createAd()
    }

    fun createAd() {
        if (ad == null) {

            val adRequest = AdRequest.Builder().build()
            // The load is asynchronous: ad stays null until onAdLoaded runs, so a showAd call made
            // before then only logs.
            InterstitialAd.load(ctx, ctx.resources.getString(R.string.interstatial_ad_id), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("AdMob","onAdFailedToLoad: ${adError.message}")
                    ad = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    ad = interstitialAd
                    Log.i("AdMob","onAdLoaded: $interstitialAd")
                }
            })
        } else {
            Log.i("AdMob","One ad is already loaded")
        }
    }

    fun showAd() {
        if (ad != null) {
            // ctx must be an Activity here, otherwise the cast throws ClassCastException.
            ad?.show(ctx as Activity)
            ad?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    createAd()
                    Log.i("AdMob","AdDisplayed and Dismissed")

                }

                override fun onAdShowedFullScreenContent() {
                    ad = null
                    Log.i("AdMob","Ad Displayed")

                }

                // A failed show clears the ad without starting a new load, so the next createAd
                // call has to request one.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    ad = null
                }
            })
        } else {
            Log.i("AdMob","No ad is loaded yet")

        }
    }

    fun getAds(): InterstitialAd? {
        return ad
    }

    companion object {
        /**
         * Static through the companion object, so all instances share it and it outlives any
         * single Activity.
         */
        var ad: InterstitialAd? = null
    }
}
