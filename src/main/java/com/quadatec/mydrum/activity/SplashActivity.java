/*
 * onCreate starts the interstitial load and sets the reminder alarm at once, then posts a delayed
 * step that picks the next screen and finishes. The two public statics hand the ad to VipActivity:
 * they are written here before the next screen starts and read there later. Both setup steps catch
 * every exception, so a failure with ads or alarms does not stop the move on from this screen.
 */
package com.quadatec.mydrum.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.DailyReminderReceiver;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

import java.util.Calendar;

/**
 * Short launch screen shown after PermissionActivity. It loads the interstitial that VipActivity
 * shows when the launch-time offer closes, schedules the daily reminder, then opens the VIP offer
 * (non-VIP users) or the drum screen (VIP users).
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Loaded here and shown by VipActivity when its offer closes. Stays null when ads are removed,
     * so VipActivity falls back to Unity.
     */
    public static InterstitialAd interstitialAd;
    /**
     * The placement VipActivity passes along when it shows the interstitial.
     */
    public static String interstitialPlacement;

    /**
     * Milliseconds before the next screen opens; the interstitial keeps loading during this time
     * and after it.
     */
    private static final long SPLASH_DELAY = 1500;
    /**
     * Hour of the day at which the daily reminder alarm fires.
     */
    private static final int REMINDER_HOUR = 19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        // Started before the delay so the ad has the splash time and the offer's time to load.
        loadInterstitial();
        scheduleDailyReminder();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // VIP users go straight to the drum screen; the others see the offer first, whose
                // close leads on to MainActivity because the "id" extra is not set.
                if (SettingsPrefs.isFlagEnabled(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, VipActivity.class));
                }
                // Keeps this screen off the back stack.
                finish();
            }
        }, SPLASH_DELAY);
    }

    private void loadInterstitial() {
        try {
            if (SettingsPrefs.isRemoveAds(this)) {
                // Cleared so an ad left in the static by an earlier launch in the same process is
                // not reused.
                interstitialAd = null;
                return;
            }
            // Set only on the path that loads an ad; getSimpleName gives "SplashActivity" here.
            interstitialPlacement = getClass().getSimpleName();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.INTER_G));

            // Same consent rule as MainActivity: non-personalized unless consent is PERSONALIZED.
            AdRequest adRequest;
            // Consent is compared by its string form. Non-personalized extras are added only when
            // consent is not PERSONALIZED and the device is in the EEA or its location is unknown;
            // otherwise a plain request is sent.
            if (!ConsentInformation.getInstance(this).getConsentStatus().toString().equals(ConsentStatus.PERSONALIZED.toString()) && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, AdsHelper.getNonPersonalizedExtras())
                        .build();
            } else {
                adRequest = new AdRequest.Builder()
                        .build();
            }
            // loadAd returns at once and loads in the background, so the ad may still be loading
            // when VipActivity looks for it.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a daily inexact alarm for DailyReminderReceiver. The same request code replaces the
     * alarm set on an earlier launch.
     */
    private void scheduleDailyReminder() {
        try {
            Intent intent = new Intent(this, DailyReminderReceiver.class);
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent rather than making a second one;
            // FLAG_IMMUTABLE keeps its intent from being changed when it is sent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Calendar calendar = Calendar.getInstance();
            // Together with the next three lines this gives today at 19:00:00.000 local time.
            calendar.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // If 19:00 today has already passed, the first alarm moves to tomorrow: launched at
            // 20:15 it first fires at 19:00 the next day, launched at 18:00 it fires an hour
            // later.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DATE, 1);
            }

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Inexact, so the system may shift each daily delivery; RTC_WAKEUP wakes the device
            // when it comes.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
