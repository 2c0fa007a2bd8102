// Stand-in for Audience Network, which has no ad network here: it accepts the call.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
