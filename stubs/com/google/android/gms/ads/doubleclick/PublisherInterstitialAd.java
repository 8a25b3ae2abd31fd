// Stand-in for the Google Mobile Ads SDK's PublisherInterstitialAd: serves the same blank
// placeholder ad as the InterstitialAd stand-in, loaded from a publisher request.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class PublisherInterstitialAd extends InterstitialAd {

    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest request) {
        load();
    }
}
