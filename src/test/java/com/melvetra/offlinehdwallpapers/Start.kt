package com.melvetra.offlinehdwallpapers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts [cls] as the system would, and runs what its start posted to the main looper. */
fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    // setup runs create through resume; work they posted, such as ad loads, waits for this idle.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
