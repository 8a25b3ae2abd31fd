/*
 * Static helper that records analytics events; each call is independent and keeps nothing between
 * calls.
 */
package com.quadatec.mydrum.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends an analytics event with one parameter. Failures are logged and swallowed so analytics
 * never interrupts the caller.
 */
public abstract class AnalyticsLogger {

    private static final String TAG = "AnalyticsLogger";

    /**
     * Builds a one-entry Bundle, so every event carries exactly paramName mapped to paramValue;
     * any exception, including one thrown by getInstance, ends in a warning log and a normal
     * return.
     */
    public static void logEvent(Context con, String event, String paramName, String paramValue) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(paramName, paramValue);
            FirebaseAnalytics.getInstance(con).logEvent(event, bundle);
        } catch (Exception e) {
            Log.w(TAG, "Unable to log event " + event, e);
        }
    }
}
