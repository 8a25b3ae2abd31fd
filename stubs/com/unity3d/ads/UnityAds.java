// Stand-in for the Unity Ads SDK's UnityAds: initializes, but has no placement ready; a show
// reports a show error to the listener, posted to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    /** How a shown ad ended; the stand-in never finishes one. */
    public enum FinishState {
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    private static boolean initialized;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    /** The game id and test mode are not used by this stand-in. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener,
                                  boolean testMode) {
        listener = adsListener;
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

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
        });
    }
}
