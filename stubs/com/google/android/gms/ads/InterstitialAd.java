/*
 * Stand-in for Google's Mobile Ads SDK, which is not served here: only the members that the
 * app calls. No ad server can be reached, so nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Loads nothing: no ad server can be reached.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
