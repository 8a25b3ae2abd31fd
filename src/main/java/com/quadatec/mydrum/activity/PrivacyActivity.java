/*
 * Shows a privacy page bundled in the app assets inside a WebView, with a native ad above it, and
 * may show a Unity Ads interstitial when the user leaves.
 */
package com.quadatec.mydrum.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;

public class PrivacyActivity extends AppCompatActivity {

    /**
     * If loading throws, the stack trace is printed and the page stays empty.
     */
    private void loadPrivacyPage() {
        try {
            WebView webView = (WebView) findViewById(R.id.webView);
            webView.loadUrl("file:///android_asset/index.html");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the screen is already finishing. The Unity interstitial is shown
        // only when MainActivity.showInterstitialAd() returns false, Unity Ads is initialized, and
        // the placement is ready.
        if (!MainActivity.showInterstitialAd() && UnityAds.isInitialized()) {
            if (UnityAds.isReady(getString(R.string.INTER_UNI))) {
                UnityAds.show(this, getString(R.string.INTER_UNI));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        AdsHelper.showNativeAd((LinearLayout) findViewById(R.id.lnNative), this, true);
        loadPrivacyPage();
    }

}
