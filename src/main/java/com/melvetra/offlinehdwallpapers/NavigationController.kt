/*
 * Turns a drawer item's title into an action shared by both screens: exiting, reopening the
 * categories screen, opening the privacy policy in a browser or sharing the store link. Any other
 * title does nothing.
 */
package com.melvetra.offlinehdwallpapers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object NavigationController {

    fun NavigationItemSelected(context:Context, title:String,activity: Activity){


        when(title){
            "Exit"-> activity.finishAffinity()
            "Home"-> context.startActivity(Intent(context,CategoriesActivity::class.java))
            "Privacy Policy" -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/p/privacy-policy-offline-hd-wallpapers.html")))

            "Share" -> {
                val i = Intent()
                i.action = Intent.ACTION_SEND
                val url = "https://play.google.com/store/apps/details?id=com.melvetra.offlinehdwallpapers"

                i.putExtra(Intent.EXTRA_TEXT, url)
                i.type = "text/plain"

                // The chooser lets the user pick the receiving app each time instead of using a
                // default.
                context.startActivity(Intent.createChooser(i, "Share app using"))

            }

        }
    }
}
