// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest: the request the app builds for an
// interstitial. No ad network is reached, so the network extras it adds go nowhere.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public class PublisherAdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
