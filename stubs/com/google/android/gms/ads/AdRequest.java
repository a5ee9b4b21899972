/*
 * Stand-in for Google's Mobile Ads SDK, which is not served here: only the members that the
 * app calls. No ad server can be reached, so nothing is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
