/*
 * Shows one wallpaper category as a three-column grid. It takes the category from the "type"
 * string extra set by CategoriesActivity and hands it to RecyclerAdapter. It has the same toolbar,
 * navigation drawer, back handling and store-link menu as the categories screen, and drawer item
 * taps are routed by title through NavigationController.
 */
package com.melvetra.offlinehdwallpapers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.AudienceNetworkAds
import com.google.android.material.navigation.NavigationView
import android.content.ActivityNotFoundException

class GridActivity : AppCompatActivity() , NavigationView.OnNavigationItemSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this)
        setContentView(R.layout.activity_grid)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)


        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)


        // Any exception while building the grid is caught and its message shown in a long toast,
        // so the activity stays open with an unfilled grid.
        try {

            // Null when the activity was started without the extra, as CategoriesActivity's click
            // mapping does for an unlisted view id. The adapter receives that null as is.
            val type = intent.getStringExtra("type")

            val recyclerView =findViewById<RecyclerView>(R.id.gridView)
            recyclerView.adapter = RecyclerAdapter(type, this)
            // Span count 3 puts three items in each row, filled left to right.
            recyclerView.layoutManager = GridLayoutManager(this, 3)

        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()

        }

    }




    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // As in CategoriesActivity, an open drawer absorbs the first back press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.grid, menu)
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

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Routes the item by its title through the shared handler.
        NavigationController.NavigationItemSelected(this,item.title.toString(),this)
        // close the drawer
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

        // True tells the NavigationView the selection was handled, so it shows the item as
        // selected.
        return true
    }
}
