/*
 * Shows a swipeable gallery of wallpapers from one resource array chosen by the "type" extra,
 * opening at the position carried in the "id2" extra, and lets the user save or share the visible
 * image from an expandable floating button menu. onCreate picks the array and hands it to MyPager.
 * It also wires the main button to toggle two sub-buttons, which read the pager's current item,
 * resolve its drawable through MyPager and either insert it into the media store or insert it and
 * then share it. The activity owns the TypedArray and recycles it in onDestroy. It is also its own
 * interstitial ad listener, showing each ad as soon as it loads and reloading after a hide or a
 * failure.
 */
package com.melvetra.offlinehdwallpapers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

class ViewPagerActivity : AppCompatActivity(), MaxAdListener {
    private var myPager: MyPager? = null
    private var viewPager: ViewPager? = null
    lateinit var imgs: TypedArray

    private lateinit  var fab_main: FloatingActionButton
    private lateinit  var fab1_save: FloatingActionButton
    private lateinit  var fab2_share: FloatingActionButton

    lateinit var textview_save : TextView
    lateinit var textview_share: TextView

    private lateinit var fab_open: Animation
    private lateinit var fab_close: Animation

    private lateinit var fab_clock: Animation
    private lateinit var fab_anticlock: Animation
    var isOpen = false

    private lateinit var interstitialAd: MaxInterstitialAd
    private var retryAttempt = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pager)

        AppLovinSdk.getInstance(this).setMediationProvider("max")
        createInterstitialAd()

        // Any value not listed, including a missing "type" extra, falls through to the watercrafts
        // array, so imgs is always assigned before MyPager is built.
        when (intent.getStringExtra("type")) {
            "autumn" -> imgs = resources.obtainTypedArray(R.array.autumn)
            "candle" -> imgs = resources.obtainTypedArray(R.array.candles)
            "flower" -> imgs = resources.obtainTypedArray(R.array.flowers)
            "nature" -> imgs = resources.obtainTypedArray(R.array.nature)
            "aircraft" -> imgs = resources.obtainTypedArray(R.array.aircrafts)
            "fire" -> imgs = resources.obtainTypedArray(R.array.fireandworks)
            "food" -> imgs = resources.obtainTypedArray(R.array.foods)
            "rain" -> imgs = resources.obtainTypedArray(R.array.raindrops)
            "quote" -> imgs = resources.obtainTypedArray(R.array.quotesandwords)
            "vehicle" -> imgs = resources.obtainTypedArray(R.array.vehicles)
            "architecture" -> imgs = resources.obtainTypedArray(R.array.architectures)
            else -> imgs = resources.obtainTypedArray(R.array.watercrafts)
        }


        // The selected image arrives as "Image#<position>"
        val keyword = intent.getStringExtra("id2")
        // A missing "id2" extra throws at the !!, and a remainder that is not an integer makes
        // toInt throw. For example, "Image#7" becomes "7" and then position 7.
        val positionString = keyword!!.replace("Image#", "")
        val position = positionString.toInt()

        myPager = MyPager(this, imgs)
        viewPager = findViewById(R.id.view_pager)
        viewPager!!.adapter = myPager
        // This is set after the adapter is attached so the pager has items to land on.
        viewPager!!.currentItem = position

        fab_main = findViewById(R.id.fab)

        fab1_save = findViewById(R.id.fab1)
        fab2_share = findViewById(R.id.fab2)

        fab_close = AnimationUtils.loadAnimation(applicationContext,R.anim.fab_close)
        fab_open = AnimationUtils.loadAnimation(applicationContext,R.anim.fab_open)
        fab_clock = AnimationUtils.loadAnimation(applicationContext,R.anim.fab_rotate_clock)
        fab_anticlock = AnimationUtils.loadAnimation(applicationContext,R.anim.fab_rotate_anticlock)

        textview_save = findViewById(R.id.textview_save)
        textview_share = findViewById(R.id.textview_share)

        // isOpen holds the menu state and each click flips it. When closing, the labels are hidden
        // and both sub-buttons are made non-clickable, so they cannot be tapped while collapsed.
        fab_main.setOnClickListener{

            if (isOpen){

                textview_save.visibility = View.INVISIBLE
                textview_share.visibility = View.INVISIBLE

                fab2_share.startAnimation(fab_close)
                fab1_save.startAnimation(fab_close)
                fab_main.startAnimation(fab_anticlock)
                fab2_share.isClickable = false
                fab1_save.isClickable = false
                isOpen = false
            }else{
                textview_save.visibility = View.VISIBLE
                textview_share.visibility = View.VISIBLE
                fab2_share.startAnimation(fab_open)
                fab1_save.startAnimation(fab_open)
                fab_main.startAnimation(fab_clock)
                fab2_share.isClickable = true
                fab1_save.isClickable = true
                isOpen = true
            }

        }

        // On API 23 and above without the storage permission, this click only requests it with
        // request code 1 and shares nothing; a later click after the grant shares. Below API 23 it
        // shares directly.
        fab2_share.setOnClickListener {
            val currentImageSelected = myPager!!.getCurrentImageResource(viewPager!!.currentItem)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this@ViewPagerActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    this@ViewPagerActivity.requestPermissions(
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    ShareDesign(currentImageSelected)
                }
            } else {
                ShareDesign(currentImageSelected)
            }
        }
        // This uses the same permission gate as sharing: without the permission, the click only
        // raises the request and nothing is saved until a later click.
        fab1_save.setOnClickListener {
            val currentImageSelected = myPager!!.getCurrentImageResource(viewPager!!.currentItem)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this@ViewPagerActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    this@ViewPagerActivity.requestPermissions(
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    SaveDesign(currentImageSelected)
                }
            } else {
                SaveDesign(currentImageSelected)
            }
        }
    }

    /**
     * recycle releases the TypedArray backing MyPager, so imgs must not be read after this point.
     */
    override fun onDestroy() {
        imgs.recycle()
        super.onDestroy()
    }

    fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd("YOUR_AD_UNIT_ID", this)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    /**
     * The ad is shown the moment it loads, and retryAttempt is reset so the next failure's backoff
     * starts again at 2 seconds.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        interstitialAd.showAd()
        retryAttempt = 0
    }

    override fun onAdDisplayed(maxAd: MaxAd) {}

    /**
     * Because onAdLoaded shows immediately, loading again here means the next ad appears as soon
     * as it arrives.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        interstitialAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {}

    /**
     * The delay is 2^min(6, retryAttempt) seconds. The first failure waits 2 s, the second 4 s,
     * and the sixth and every later failure wait 64 s.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis =
            TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt).toDouble()).toLong())

        // The reload is posted to the Looper of the thread that created this Handler and runs
        // after delayMillis.
        Handler().postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        interstitialAd.loadAd()
    }

    private fun SaveDesign(imageResource: Int) {
        val bitmapImage = BitmapFactory.decodeResource(resources, imageResource)
        // insertImage returns the new image's URI string, or null when the insert fails, and that
        // null decides the toast text. The current date string is used as the title, so saving the
        // same image twice makes two entries.
        val saved = MediaStore.Images.Media.insertImage(
            contentResolver,
            bitmapImage,
            Date().toString(),
            null
        )
        Toast.makeText(this, if (saved != null) "Image is saved successfully." else "Image could not be saved.", Toast.LENGTH_LONG).show()
    }

    private fun ShareDesign(imageResource: Int) {
        val bitmapImage = BitmapFactory.decodeResource(resources, imageResource)
        // If the insert yields null, the elvis branch shows a toast and returns from ShareDesign.
        // This works because Toast.show returns Unit, matching this function's return type.
        // Otherwise the media store URI is parsed and attached as EXTRA_STREAM.
        val uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmapImage,
                Date().toString(),
                null
            ) ?: return Toast.makeText(this, "Image could not be shared.", Toast.LENGTH_LONG).show()
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, "Share Image using"))
    }
}
