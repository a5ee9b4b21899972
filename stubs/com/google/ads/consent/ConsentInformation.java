/*
 * Stand-in for Google's Consent SDK, which is not served here: only the members that the app
 * calls. No consent server can be reached, so every consent update fails.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    /**
     * Answers with the failure at once: there is no consent server to ask.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("No consent server can be reached.");
    }

    /**
     * The location is never known without the server, so it counts as unknown.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
