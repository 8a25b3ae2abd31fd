/*
 * A timed screen: onCreate fills the ad container, then posts one delayed finish on the main
 * thread, so the screen stays up for EXIT_DELAY whatever the user taps.
 */
package com.quadatec.mydrum.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;

/**
 * Goodbye screen opened when the user confirms exit. It shows a native ad and closes itself.
 */
public class ExitScreenActivity extends AppCompatActivity {

    /**
     * Milliseconds the screen stays open before finish runs; 2000 is two seconds.
     */
    private static final long EXIT_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        // With remove-ads set, AdsHelper hides this container instead of filling it.
        AdsHelper.showNativeAd((LinearLayout) findViewById(R.id.lnNative), this, true);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, EXIT_DELAY);
    }

}
