/*
 * Shows the VIP subscription screen. onCreate reads the sale window from JSON values, builds a
 * pager of sale, intro, optional native-ad and feature pages, labels the purchase button, and
 * reveals the close button after 1.5 s. The static onSale, saleNotStarted and saleStartTime fields
 * are shared with VipSaleFragment, which reads them when its page is built. The purchase button
 * passes a subscription id to billingProcessor.b once d() has set billingReady, and a(String, o)
 * stores the purchase flags and moves on to MainActivity. Closing either just finishes or starts
 * MainActivity, and then tries to show an interstitial ad.
 */
package com.quadatec.mydrum.activity.vip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.a.a.e_2;
import c.b.a.a.a.o;

import com.google.android.material.tabs.TabLayout;
import com.jetradarmobile.snowfall.SnowfallView;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.SplashActivity;
import com.quadatec.mydrum.adapter.ViewPagerAdapter;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * a(String, o), a(int, Throwable), d() and b() below are the overrides required by e_2.a_2.
 */
public class VipActivity extends AppCompatActivity implements e_2.a_2 {

    ImageView closeButton;
    Button vipButton;
    TextView regularPriceText;
    private TabLayout tabLayout;
    ViewPagerAdapter pagerAdapter;
    ProgressDialog loadingDialog;
    SnowfallView snowfallView;

    SimpleDateFormat dateFormat;
    /**
     * These are static, so they keep their values between launches of this activity, and
     * VipSaleFragment reads them directly. onSale is true only when the enable value is "true" and
     * the current time lies between datefrom and dateto.
     */
    public static boolean onSale;
    /**
     * Assigned only when enable is "true"; otherwise it keeps whatever value an earlier launch
     * left.
     */
    public static boolean saleNotStarted;
    /**
     * Epoch milliseconds of midnight at the start of the datefrom day, in the default time zone;
     * VipSaleFragment counts down to this value.
     */
    public static long saleStartTime;
    /**
     * The clock reading that saleNotStarted was compared against.
     */
    public static long currentTimeMillis;
    private e_2 billingProcessor;
    /**
     * Set only in d(); until then, tapping the purchase button shows a toast instead of calling
     * billingProcessor.b.
     */
    private boolean billingReady = false;

    /**
     * Back presses are ignored until the 1.5 s handler in onCreate sets this to true.
     */
    boolean closeEnabled = false;
    // Set from the "id" extra: only close this screen instead of starting MainActivity.
    boolean finishOnly = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vip);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        billingProcessor = e_2.a(this, getString(R.string.BASE64), this);
        billingProcessor.c();

        closeEnabled = false;

        snowfallView = (SnowfallView) findViewById(R.id.snowFallView);

        if (SettingsPrefs.isSnowFall(this)) {
            snowfallView.setVisibility(View.VISIBLE);
        } else {
            snowfallView.setVisibility(View.GONE);
        }

        try {
            if (getIntent().hasExtra("id")) {
                // getBooleanExtra falls back to false, so an extra of another type leaves
                // finishOnly false.
                finishOnly = getIntent().getBooleanExtra("id", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order matters. loadSaleDates sets onSale and saleNotStarted, which setupPager uses
        // to decide on the sale page. setupPager also looks up vipButton, closeButton and
        // regularPriceText, which setupPurchaseButtons then writes to.
        loadSaleDates();
        setupPager();
        setupPurchaseButtons();

        // After 1500 ms, both the close button (left INVISIBLE by setupPager) and closing by back
        // press become available.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeEnabled = true;

                closeButton.setVisibility(View.VISIBLE);

            }
        },1500);
    }

    /**
     * Shared by the close button and onBackPressed.
     */
    private void exitToMain() {

        try {

            // This path only finishes. When MainActivity.showInterstitialAd() returns false, it
            // falls back to a Unity interstitial, provided Unity Ads is initialized and the
            // INTER_UNI placement is ready.
            if (finishOnly) {
                finish();


                if (!MainActivity.showInterstitialAd()) {
                    if (UnityAds.isInitialized() && UnityAds.isReady(getString(R.string.INTER_UNI))) {
                        UnityAds.show(VipActivity.this, getString(R.string.INTER_UNI));
                    }
                }
            } else {

                // Otherwise a loading dialog is shown and MainActivity is started.
                // SplashActivity's interstitial is preferred over Unity, and then the activity
                // finishes; onDestroy dismisses the dialog.
                showLoadingDialog();

                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                if (SplashActivity.interstitialAd != null) {
                    SplashActivity.interstitialAd.show(VipActivity.this, SplashActivity.interstitialPlacement);
                } else {
                    if (UnityAds.isInitialized() && UnityAds.isReady(getString(R.string.INTER_UNI))) {
                        UnityAds.show(VipActivity.this, getString(R.string.INTER_UNI));
                    }
                }

                finish();
            }

        } catch (Exception e) {
            // Any exception here is only printed, so the activity can stay open.
            e.printStackTrace();
        }



    }

    private void setupPurchaseButtons() {

        try {
            if (getIntent().hasExtra("id")) {
                finishOnly = getIntent().getBooleanExtra("id", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These are provisional labels: the JSON price during a sale, or fixed $19.99 text
        // otherwise. d() replaces them once billing is ready.
        if(onSale) {
            vipButton.setText(getString(R.string.vip_2, AppUtils.getJsonValue(this, "price") + "/Month"));

            regularPriceText.setVisibility(View.VISIBLE);

            regularPriceText.setText(getString(R.string.vip_sale_regular_price, AppUtils.getJsonValue(this, "$19.99") + "/Month"));
        } else {
            vipButton.setText(getString(R.string.vip_2, "$19.99/Month"));
            regularPriceText.setVisibility(View.GONE);
        }

        // Connectivity is checked first, then billingReady. A sale uses ID_SUBSCRIPTION_2,
        // otherwise ID_SUBSCRIPTION, and the id is passed to billingProcessor.b along with this
        // activity.
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppUtils.isOnline(VipActivity.this)) {

                    if (billingReady) {
                        if(onSale) {
                            billingProcessor.b(VipActivity.this, getString(R.string.ID_SUBSCRIPTION_2));
                        } else {
                            billingProcessor.b(VipActivity.this, getString(R.string.ID_SUBSCRIPTION));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Unable to initiate purchase", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(VipActivity.this, getString(R.string.check_connect_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitToMain();
            }
        });

    }

    /**
     * Both dates parse as midnight at the start of their day. Because dateTo is the start of the
     * dateto day, the dateNow <= dateTo test closes the window as that day begins.
     */
    private void loadSaleDates() {
        try {

            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            long dateFrom = dateFormat.parse(AppUtils.getJsonValue(this, "datefrom")).getTime();
            long dateTo = dateFormat.parse(AppUtils.getJsonValue(this, "dateto")).getTime();

            long dateNow = System.currentTimeMillis();

            if (AppUtils.getJsonValue(this, "enable").equals("true") && (dateNow >= dateFrom && dateNow <= dateTo)) {
                onSale = true;
            } else {
                onSale = false;
            }

            if (AppUtils.getJsonValue(this, "enable").equals("true")) {
                try {

                    saleStartTime = dateFormat.parse(AppUtils.getJsonValue(this, "datefrom")).getTime();
                    currentTimeMillis = System.currentTimeMillis();

                    // A start time equal to or later than now counts as not started, and
                    // VipSaleFragment then shows a countdown to it.
                    if(saleStartTime >= currentTimeMillis) {
                        saleNotStarted = true;
                    } else {
                        saleNotStarted = false;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page order is the optional sale page, then intro, the optional native ad page, and the four
     * feature pages.
     */
    private void setupPager() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        vipButton = (Button) findViewById(R.id.btVip);
        closeButton = (ImageView) findViewById(R.id.btCloseVip);
        // INVISIBLE rather than GONE keeps the button's space in the layout until the delayed
        // reveal.
        closeButton.setVisibility(View.INVISIBLE);
        regularPriceText = (TextView) findViewById(R.id.tvRegularVip);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        if(saleNotStarted || onSale) {
            pagerAdapter.addFragment(new VipSaleFragment(), "");
        }


        pagerAdapter.addFragment(new VipIntroFragment(), "");

            // The native ad page is added only when the device is online and ads have not been
            // removed.
            if (AppUtils.isOnline(this)) {
                if (!SettingsPrefs.isRemoveAds(this)) {
                    pagerAdapter.addFragment(new VipNativeAdFragment(), "");
                }
            }


        pagerAdapter.addFragment(new VipFeatureOneFragment(), "");
        pagerAdapter.addFragment(new VipFeatureTwoFragment(), "");
        pagerAdapter.addFragment(new VipFeatureThreeFragment(), "");
        pagerAdapter.addFragment(new VipFeatureFourFragment(), "");

        final ScaleViewPager pager = (ScaleViewPager) findViewById(R.id.scaleViewPager);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // With at most 7 pages, a limit of 6 keeps every page created from page 0. This means
        // VipNativeAdFragment's onCreateView runs early enough to set nativeAdShown before the 3 s
        // check.
        pager.setOffscreenPageLimit(6);

        tabLayout.setupWithViewPager(pager);

        try {

            // Move to the native ad page once it has been created.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (VipNativeAdFragment.nativeAdShown) {
                            // The native ad page's index depends on whether a sale page precedes
                            // it. Without a sale page it is index 1 (after intro). With one it is
                            // index 2 (sale, then intro, then the ad).
                            if (!saleNotStarted && !onSale) {
                                pager.setCurrentItem(1);
                            } else {
                                pager.setCurrentItem(2);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog() {
        try {

            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIcon(R.drawable.icon);
            loadingDialog.setTitle("Loading data...");
            loadingDialog.setMessage("Please wait");
            loadingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(String productId, o details) {

        try {
            AppUtils.logAnalyticsEvent(this, "subscription");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }

        try {
            Toast.makeText(VipActivity.this, "Thanks for your Purchased!", Toast.LENGTH_SHORT).show();

            SettingsPrefs.setFlagEnabled(this, true);
            SettingsPrefs.setRemoveAds(this, true);

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int errorCode, Throwable error) {
            Toast.makeText(this, "Unable to process billing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d() {
        billingReady = true;

        if (onSale) {

            try {
                vipButton.setText(getString(R.string.vip_2, billingProcessor.c(getString(R.string.ID_SUBSCRIPTION_2)).p + "/Month"));
            } catch (Exception e) {
                e.printStackTrace();
                vipButton.setText(getString(R.string.vip_2, AppUtils.getJsonValue(this, "price") + "/Month"));
            }

            regularPriceText.setVisibility(View.VISIBLE);

            try {
                regularPriceText.setText(getString(R.string.vip_sale_regular_price, billingProcessor.c(getString(R.string.ID_SUBSCRIPTION)).p));
            } catch (Exception e) {
                e.printStackTrace();
                regularPriceText.setText(getString(R.string.vip_sale_regular_price, "$19.99"));

            }

        } else {

            try {
                vipButton.setText(getString(R.string.vip_2, billingProcessor.c(getString(R.string.ID_SUBSCRIPTION)).p + "/Month"));
            } catch (Exception e) {
                e.printStackTrace();
                vipButton.setText(getString(R.string.vip_2, "$19.99/Month"));
            }

            regularPriceText.setVisibility(View.GONE);
        }

    }

    @Override
    public void b() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {

        if (closeEnabled) {
            exitToMain();
        }

    }

    @Override
    public void onDestroy() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (billingProcessor != null) {
            billingProcessor.f();
        }
        super.onDestroy();
    }



}
