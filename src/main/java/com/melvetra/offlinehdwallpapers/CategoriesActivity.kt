/*
 * Shows the home screen of wallpaper categories as twelve cards. Each card opens GridActivity with
 * a lowercase type string and then tries to show an interstitial ad through AdManager. onCreate
 * wires the cards, a banner ad, the toolbar and the navigation drawer, and asks for permission to
 * write to external storage. Drawer item taps are handed by title to NavigationController, and the
 * overflow menu's settings item opens the developer's store page. Back closes an open drawer
 * before it leaves the activity.
 */
package com.melvetra.offlinehdwallpapers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.melvetra.mehndidesigns.Ultilties.AdManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView

class CategoriesActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate with this activity as its context, which showAd needs because it casts
     * the context to Activity.
     */
    var adManager: AdManager? = null
    private var mAdView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)
        setContentView(R.layout.activity_categories)
        // The constructor already starts a load. The createAd call below only issues a request
        // when the shared ad field is still null, and the field stays null until a load finishes.
        adManager =AdManager(this)
        adManager!!.createAd()

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        // The banner from the layout loads on its own request, separate from the interstitial held
        // by AdManager.
        mAdView!!.loadAd(adRequest)


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)


        // Each card starts the category screen before calling showAd. When no ad is loaded yet,
        // the click only opens the category.
        findViewById<CardView>(R.id.cAircraft).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cArchitechture).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cAutumn).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cCandles).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cFire).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cFlowers).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cFoods).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cNature).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cQuotes).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cRainDrops).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cVehicles).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }
        findViewById<CardView>(R.id.cWaterCrafts).setOnClickListener {
            C_Click(it)
            adManager!!.showAd()
        }



        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)


        try {
            // Runtime permission checks exist only from API 23 (M). On older versions the manifest
            // grant applies, so nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1 identifies this request. This activity does not override
                    // onRequestPermissionsResult, so the answer is not acted on here.
                    requestPermissions(
                        arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("a", e.message!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Maps the tapped card's view id to the type extra that GridActivity reads. For example, the
     * cFire card sends type = "fire". Some strings are singular forms of the card name (cFlowers
     * gives "flower"), and only the string, not the id name, reaches GridActivity. An id not
     * listed starts GridActivity with no type extra, and there getStringExtra returns null.
     */
    private fun C_Click(sender: View) {
        val intent = Intent(this, GridActivity::class.java)

        val s: String
        if (sender.id == R.id.cAircraft) {
            s = "aircraft"
        } else if (sender.id == R.id.cArchitechture) {
            s = "architecture"
        } else if (sender.id == R.id.cAutumn) {
            s = "autumn"
        } else if (sender.id == R.id.cCandles) {
            s = "candle"
        } else if (sender.id == R.id.cFire) {
            s = "fire"
        } else if (sender.id == R.id.cFlowers) {
            s = "flower"
        } else if (sender.id == R.id.cFoods) {
            s = "food"
        } else if (sender.id == R.id.cNature) {
            s = "nature"
        } else if (sender.id == R.id.cQuotes) {
            s = "quote"
        } else if (sender.id == R.id.cRainDrops) {
            s = "rain"
        } else if (sender.id == R.id.cVehicles) {
            s = "vehicle"
        } else if (sender.id == R.id.cWaterCrafts) {
            s = "water"
        } else {
            startActivity(intent)
            return
        }

        intent.putExtra("type", s)
        startActivity(intent)
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Back first closes an open drawer. Only with the drawer shut does it leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.categories, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")))

            }

            // Returning true marks the click as consumed, so the superclass does not handle it
            // again.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The item's visible title, not its id, selects the action, so renaming a drawer entry in
        // the menu resource changes its behaviour.
        NavigationController.NavigationItemSelected(this,item.title.toString(),this)
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }
}
