// Stand-in for AppLovin MAX, which has no ad network here.
package com.applovin.mediation;

public interface MaxError {}
