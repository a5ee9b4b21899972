/*
 * Stand-in for Google's Mobile Ads SDK, which is not served here: only the members that the
 * app calls. No ad server can be reached, so nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
