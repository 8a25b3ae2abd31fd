// Stand-in for the Google Mobile Ads SDK's InterstitialAd: serves a blank placeholder ad. A load
// reports loaded, a show reports opened then closed and uses the ad up; every callback is posted
// to the main looper, never run inside the call.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** The ad unit is not used by the placeholder. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK throws IllegalStateException when no ad unit id was set before loadAd; this loads
     * regardless.
     */
    public void loadAd(AdRequest request) {
        load();
    }

    /** Loads the placeholder, whatever the request asked for. */
    protected void load() {
        mainHandler.post(() -> loaded = true);
        notifyListener(AdListener::onAdLoaded);
    }

    /** Posts the callback to the main looper, for the listener set when it runs. */
    private void notifyListener(Consumer<AdListener> callback) {
        mainHandler.post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        notifyListener(AdListener::onAdOpened);
        notifyListener(AdListener::onAdClosed);
    }

    /** The launch screen's form: shows the ad over the activity; the placement only names it. */
    public void show(Activity activity, String placement) {
        show();
    }
}
