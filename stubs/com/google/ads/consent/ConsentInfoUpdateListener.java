/*
 * Stand-in for Google's Consent SDK, which is not served here: only the members that the app
 * calls. No consent server can be reached, so every consent update fails.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
