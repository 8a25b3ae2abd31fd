// Stand-in for the Unity Ads SDK's UnityAds: initializes, but never has a placement ready, so
// nothing is ever shown.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    /** How a shown ad ended; the stand-in never shows one. */
    public enum FinishState {
    }

    /** Why a show failed; the stand-in never shows one. */
    public enum UnityAdsError {
    }

    private static boolean initialized;

    private UnityAds() {
    }

    /** The game id, listener and test mode are not used by this stand-in. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener,
                                  boolean testMode) {
        // The SDK reports readiness through the listener's onUnityAdsReady; this stub never calls
        // it.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Whether the default placement is ready: never. */
    public static boolean isReady() {
        return false;
    }

    /** Whether the placement is ready: never. */
    public static boolean isReady(String placementId) {
        return false;
    }

    /** No placement is ever ready: nothing to show. */
    public static void show(Activity activity, String placementId) {
    }
}
