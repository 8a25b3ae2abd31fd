// Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter. The app uses only its class,
// as the key of the network extras it adds to an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
