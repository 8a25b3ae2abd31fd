// Stand-in for the Google Mobile Ads SDK's MobileAds: hands out the rewarded video ad, which
// serves a blank placeholder video. A load reports loaded; a show reports opened, started,
// rewarded, completed and closed and uses the ad up; every callback is posted to the main
// looper, never run inside the call.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Makes a new placeholder on every call, where the SDK hands back one shared instance, so
        // a listener set on an earlier instance hears nothing from a later one.
        return new PlaceholderRewardedVideoAd();
    }

    private static class PlaceholderRewardedVideoAd implements RewardedVideoAd {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            mainHandler.post(() -> loaded = true);
            notifyListener(RewardedVideoAdListener::onRewardedVideoAdLoaded);
        }

        /** Posts the callback to the main looper, for the listener set when it runs. */
        private void notifyListener(Consumer<RewardedVideoAdListener> callback) {
            mainHandler.post(() -> {
                if (listener != null) {
                    callback.accept(listener);
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            notifyListener(RewardedVideoAdListener::onRewardedVideoAdOpened);
            notifyListener(RewardedVideoAdListener::onRewardedVideoStarted);
            notifyListener(l -> l.onRewarded(new RewardItem() {
            }));
            notifyListener(RewardedVideoAdListener::onRewardedVideoCompleted);
            notifyListener(RewardedVideoAdListener::onRewardedVideoAdClosed);
        }

        @Override
        public void destroy(Context context) {
            loaded = false;
            listener = null;
        }
    }
}
