// Stand-in for the Google Mobile Ads SDK's AdRequest: the request the app builds for an
// interstitial. No ad network is reached, so the network extras it adds go nowhere.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
