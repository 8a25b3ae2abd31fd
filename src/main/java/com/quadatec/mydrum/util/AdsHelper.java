/*
 * Both two-argument-style public methods forward to the five-argument showNativeAd with the
 * standard native-ad layout, so every native ad takes one code path. That method checks remove-ads
 * first, then replaces whatever the container held with a freshly inflated copy of the layout.
 */
package com.quadatec.mydrum.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quadatec.mydrum.R;

/**
 * Ad helpers shared by the screens. A native ad is shown by inflating its layout into the given
 * container; with remove-ads set the container is hidden instead. The boolean arguments are
 * accepted as the callers pass them and do not change what is shown.
 */
public abstract class AdsHelper {

    /**
     * The network extras that ask for non-personalized ads.
     */
    public static Bundle getNonPersonalizedExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    public static void loadNativeAd(LinearLayout container, Activity activity, boolean flag) {
        showNativeAd(R.layout.layout_native_ad, container, activity, flag, false);
    }

    public static void showNativeAd(LinearLayout container, Activity activity, boolean flag) {
        showNativeAd(R.layout.layout_native_ad, container, activity, flag, false);
    }

    /**
     * Changes views, so it must be called on the UI thread.
     */
    public static void showNativeAd(int layout, LinearLayout container, Activity activity,
                                    boolean flag, boolean flag2) {
        if (SettingsPrefs.isRemoveAds(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        // Inflated against the container for its layout params but not attached; attaching follows
        // the clear.
        View adView = LayoutInflater.from(activity).inflate(layout, container, false);
        // Clearing first means repeated calls replace the ad instead of stacking copies.
        container.removeAllViews();
        container.addView(adView);
        // Made visible again even when an earlier call with remove-ads set had hidden it.
        container.setVisibility(View.VISIBLE);
    }
}
