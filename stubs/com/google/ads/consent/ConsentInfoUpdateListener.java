// Stand-in for the Google consent SDK's ConsentInfoUpdateListener: the answer to a consent
// status update.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
