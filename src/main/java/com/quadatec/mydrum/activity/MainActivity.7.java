package com.quadatec.mydrum.activity;

import android.app.ProgressDialog;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import c.b.a.a.a.e_2;
import c.b.a.a.a.m;
import c.b.a.a.a.o;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * Main drum screen. It owns the SoundPool for hits, a looping MediaPlayer for music, rewarded
 * video unlocks for sets 2 to 4, and purchased unlocks that map to styles 5 to 7.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        e_2.a_2,
        View.OnTouchListener {

    /**
     * Created and filled by SoundLoadTask off the UI thread, so it is null until that task's
     * doInBackground has run.
     */
    SoundPool soundPool;
    MediaPlayer musicPlayer;

    //gg ads
    RewardedVideoAd rewardedVideoAd;

    //android view
    LinearLayout chooseDrumLayout;
    ImageView kitImage;
    TextView lockLabel5, lockLabel6, lockLabel7;

    //sound id
    int splashSoundId, bassDrumSoundId, snareSoundId, cowbellSoundId,
            drumSoundId8, drumSoundId13, drumSoundId15, drumSoundId16,
            drumSoundId17, cymbalSoundId, drumSoundId18, bellRideSoundId,
            chinaSoundId, closeSoundId, closeMidSoundId, chokeSoundId,
            crash1SoundId, crash2SoundId, crash3SoundId, tambourineSoundId;

    int currentDrumIndex;
    /**
     * Id of the set the user is trying to unlock. Rewarded videos unlock this set, and its number
     * is also stored as the style, so "3" becomes style 3.
     */
    String currentSetId = "1";
    int selectedStyle;
    int loadProgress;
    ProgressDialog loadingDialog;
    /**
     * Static, so it outlives this activity instance. It is cleared when a reward is granted and
     * when the video closes, so one reward unlocks at most once.
     */
    public static boolean rewardPending;
    ImageView cowbellSet1Image,
            tomSet1Image,
            closeSet1Image,
            bellRideSet1Image,
            bassLeftSet1Image;

    // in-app billing
    private e_2 adManager;
    /**
     * Stays false until the billing callback d() runs. unlockStyle refuses to start a purchase
     * before then.
     */
    private boolean billingReady = false;

    /**
     * Restarts background music from a raw resource. reset() leaves the player idle, so
     * isPlaying() is then false and a new player is always created from soundId and replaces the
     * field. Looping is switched on after start.
     */
    private void playMusicLoop(int soundId){
        try {
            musicPlayer.reset();

            if(!musicPlayer.isPlaying()){
                musicPlayer = MediaPlayer.create(this, soundId);
                musicPlayer.start();
                musicPlayer.setLooping(true);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Asks for consent status under the publisher id. An update failure is ignored, so no consent
     * form is shown and no consent-specific handling runs.
     */
    private void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getString(R.string.ID_PUBLISHER)};

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.

                switch (consentStatus) {
                    case PERSONALIZED:
                        onPersonalizedConsent();

                        break;
                    case NON_PERSONALIZED:
                        onNonPersonalizedConsent();
                        break;

                    // When status is unknown, the form is shown only for requests from the EEA or
                    // an unknown location. Everywhere else the user is treated as having given
                    // personalized consent.
                    case UNKNOWN:
                        if (ConsentInformation.getInstance(MainActivity.this.getBaseContext())
                                .isRequestLocationInEeaOrUnknown()) {
                            loadConsentForm();
                        } else {
                            onPersonalizedConsent();
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * Loads all 20 drum samples into a new SoundPool behind a blocking progress dialog.
     */
    class SoundLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Counts load callbacks. It is reset here because each run builds a new pool.
            loadProgress = 0;

            try {
                loadingDialog = new ProgressDialog(MainActivity.this);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setTitle("Loading Sound");
                loadingDialog.setMessage("Please wait ...");
                loadingDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The dialog closes after 8 seconds no matter how many samples have finished.
            // loadingDialog is a shared field, so this closes whichever dialog it holds at that
            // moment, which may be a rewarded video dialog opened since.
            try {
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (loadingDialog != null && loadingDialog.isShowing()
                                    ) {
                                        loadingDialog.dismiss();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, 8000L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try
            {
                // The attribute-based Builder is used from API 22 upward. Older versions use the
                // legacy constructor on the music stream.
                if(Build.VERSION.SDK_INT > 21) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                    // Twenty streams, one per loaded sample, so every sample can sound at once
                    // before older streams get cut off.
                    soundPool = new SoundPool.Builder()
                            .setMaxStreams(20)
                            .setAudioAttributes(audioAttributes)
                            .build();
                } else {
                    soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
                }

                // The listener is set before any load() call so no completion is missed. It counts
                // every callback whatever the status, so a count of 20 means all loads finished,
                // not that all succeeded.
                soundPool.setOnLoadCompleteListener(
                        new SoundPool.OnLoadCompleteListener() {

                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        loadProgress = loadProgress + 1;
                    }
                });

                // Each id is valid for play() only after its load-complete callback. A priority of
                // 1 is used for every sample.
                bassDrumSoundId = soundPool.load(MainActivity.this, R.raw.bassdrum_1, 1);
                cowbellSoundId = soundPool.load(MainActivity.this, R.raw.cowbell_1, 1);
                cymbalSoundId = soundPool.load(MainActivity.this, R.raw.cymbal_2j, 1);
                bellRideSoundId = soundPool.load(MainActivity.this, R.raw.bell_1j, 1);
                chinaSoundId = soundPool.load(MainActivity.this, R.raw.chinese_1, 1);
                closeSoundId = soundPool.load(MainActivity.this, R.raw.hihat_1r, 1);
                closeMidSoundId = soundPool.load(MainActivity.this, R.raw.hiopen_1mid, 1);
                drumSoundId8 = soundPool.load(MainActivity.this, R.raw.hiopen_1r, 1);
                crash1SoundId = soundPool.load(MainActivity.this, R.raw.crash_2, 1);
                crash2SoundId = soundPool.load(MainActivity.this, R.raw.cymbal_1j, 1);
                chokeSoundId = soundPool.load(MainActivity.this, R.raw.choke_1j, 1);
                crash3SoundId = soundPool.load(MainActivity.this, R.raw.crash_3, 1);

                snareSoundId = soundPool.load(MainActivity.this, R.raw.snare_1m, 1);
                drumSoundId13 = soundPool.load(MainActivity.this, R.raw.sidestick_1, 1);
                splashSoundId = soundPool.load(MainActivity.this, R.raw.splash_1, 1);
                drumSoundId15 = soundPool.load(MainActivity.this, R.raw.tom_1m, 1);
                drumSoundId16 = soundPool.load(MainActivity.this, R.raw.tom_2m, 1);
                drumSoundId17 = soundPool.load(MainActivity.this, R.raw.tom_3m, 1);
                drumSoundId18 = soundPool.load(MainActivity.this, R.raw.tom_4m, 1);
                tambourineSoundId = soundPool.load(MainActivity.this, R.raw.tambourine_1, 1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            return null;
        }
    }

    /**
     * The guard stops a player that is already running from being restarted. musicPlayer must
     * already exist.
     */
    public void startMusic(){

        if(!musicPlayer.isPlaying()) {
            musicPlayer.start();
            musicPlayer.setLooping(true);
        }
    }

    /**
     * Starts a purchase for style choice 1, 2 or 3. Any other value does nothing. A successful
     * purchase comes back through a(String, o).
     */
    private void unlockStyle(int style) {
        try {
            if(!billingReady) {
                Toast.makeText(MainActivity.this, R.string.billing_not_initialized, Toast.LENGTH_SHORT).show();
            } else {
                if (style == 1) {
                    adManager.a(MainActivity.this, getString(R.string.UNLOCK_STYLE_1));
                } else if (style == 2) {
                    adManager.a(MainActivity.this, getString(R.string.UNLOCK_STYLE_2));
                } else if (style == 3) {
                    adManager.a(MainActivity.this, getString(R.string.UNLOCK_STYLE_3));
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads a rewarded video and shows it once loaded. gift turns the dialog into the gift
     * version. forceReload only preloads: no dialog, no automatic show, and no timeout.
     */
    private void showRewardedVideo(boolean gift, boolean forceReload) {
        try {
            if (AppUtils.isOnline(MainActivity.this)) {
            } else {
                Toast.makeText(MainActivity.this, R.string.check_connect_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            // nothing left to unlock and no gift or preload requested
            if (SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("2")
                    && SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("3")
                    && SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("4")
                    && !gift
                    && !forceReload) {
                return;
            } else {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // A preload keeps the ad for later and does not show it.
                        if (forceReload) {
                        } else {
                            if (rewardedVideoAd != null) {
                                if (rewardedVideoAd.isLoaded()) {
                                    rewardedVideoAd.show();
                                }
                            }

                            try {
                                if (!forceReload && loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoStarted() {

                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        MainActivity.rewardPending = false;
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        try {
                            // Gift and preload rewards show a medal. They unlock a set only if
                            // rewardPending is also set.
                            if (gift || forceReload) {
                                showRewardMedal();
                            }


                            // With rewardPending set, sets 2, 3 and 4 are unlocked and selected.
                            // Without it, only sets 3 and 4 are unlocked, and only for a plain
                            // unlock request.
                            if (MainActivity.rewardPending) {
                                MainActivity.rewardPending = false;

                                Toast.makeText(MainActivity.this, getString(R.string.reward_drum), Toast.LENGTH_LONG).show();

                                if (currentSetId.equals("2") || currentSetId.equals("3") || currentSetId.equals("4")) {
                                    SettingsPrefs.appendUnlockedDrum(MainActivity.this, currentSetId);
                                }

                                if (currentSetId.equals("2")) {
                                    selectedStyle = 2;
                                    SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                                    showKitPanel(currentDrumIndex);
                                } else if (currentSetId.equals("3")) {
                                    selectedStyle = 3;
                                    SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                                    showKitPanel(currentDrumIndex);
                                } else if (currentSetId.equals("4")) {
                                    selectedStyle = 4;
                                    SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                                    showKitPanel(currentDrumIndex);
                                }

                                // Closes the set picker after the reward is applied.
                                chooseDrumLayout.setVisibility(View.GONE);
                            } else {
                                if (gift || forceReload) {
                                } else {
                                    Toast.makeText(MainActivity.this, getString(R.string.reward_drum), Toast.LENGTH_LONG).show();

                                    if (currentSetId.equals("3") || currentSetId.equals("4")) {
                                        SettingsPrefs.appendUnlockedDrum(MainActivity.this, currentSetId);
                                    }

                                    if (currentSetId.equals("3")) {
                                        selectedStyle = 3;
                                        SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                                        showKitPanel(currentDrumIndex);
                                    } else if (currentSetId.equals("4")) {
                                        selectedStyle = 4;
                                        SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                                        showKitPanel(currentDrumIndex);
                                    }

                                    chooseDrumLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    // If the AdMob video fails, Unity Ads is initialized with test mode off, and
                    // the first placement reported ready is shown.
                    @Override
                    public void onRewardedVideoAdFailedToLoad(int arg0) {
                        try {
                            Log.d("myLog", "gg load fail");
                            UnityAds.initialize(MainActivity.this, getString(R.string.GAME_ID), new IUnityAdsListener() {
                                @Override
                                public void onUnityAdsReady(String placementId) {
                                    UnityAds.show(MainActivity.this, placementId);
                                }

                                @Override
                                public void onUnityAdsStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                                }

                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                                }
                            }, false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onRewardedVideoCompleted() {

                    }
                });

                AdRequest request = null;
                // Non-personalized extras are sent unless consent is PERSONALIZED and the request
                // is outside the EEA. The status is compared through toString() on both sides.
                if (!ConsentInformation.getInstance(this).getConsentStatus()
                        .toString()
                        .equals(ConsentStatus.PERSONALIZED.toString()) &&
                        (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown())) {
                    Bundle extras = AdsHelper.getNonPersonalizedExtras();

                    request = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    request = new AdRequest.Builder()
                            .build();
                }

                rewardedVideoAd.loadAd(getString(R.string.VIDEO_G), request);

                // The dialog and timeout exist only for visible requests. onRewardedVideoAdLoaded
                // closes the dialog early when the ad arrives in time.
                if(!forceReload){
                    //show loading dialog
                    try {
                        loadingDialog = new ProgressDialog(MainActivity.this);

                        if (!gift) {
                            loadingDialog.setIcon(R.drawable.icon);
                            loadingDialog.setTitle(R.string.unlock_drum);
                        } else {
                            loadingDialog.setIcon(R.drawable.ic_gift);
                            loadingDialog.setTitle(R.string.gift_for_you);
                        }

                        loadingDialog.setMessage(getString(R.string.wait_video));
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    //end show loading dialog

                    //timeout for loading
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (loadingDialog != null && loadingDialog.isShowing()
                                        ) {
                                            loadingDialog.dismiss();

                                            Toast.makeText(MainActivity.this, "Loading video failed, please try again later", Toast.LENGTH_SHORT).show();
                                        }

                                        //destroy ads if not loaded
                                        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
                                            rewardedVideoAd.destroy(MainActivity.this);
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }, 15000L);
                    //end timeout
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Billing setup callback. The flag is set first so purchases work even if reading product
     * details below throws.
     */
    @Override
    public void d() {
        billingReady = true;

        try {
            m iap1 = adManager.a(getString(R.string.UNLOCK_STYLE_1));
            Log.d("myLog", "price text: " + iap1.p + " - " + "price long: " + iap1.o + " - " +
                    "price value: " + iap1.g + " - " + "currrency: " + iap1.f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Lock labels 5, 6 and 7 show details of products 1, 2 and 3 in that order. One failure
        // skips any labels not yet set.
        try {
            lockLabel5.setText(adManager.a(getString(R.string.UNLOCK_STYLE_1)).p);
            lockLabel6.setText(adManager.a(getString(R.string.UNLOCK_STYLE_2)).p);
            lockLabel7.setText(adManager.a(getString(R.string.UNLOCK_STYLE_3)).p);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Product id 1, 2 or 3 becomes drum style 5, 6 or 7 and is applied to the current drum at
     * once. Remove-ads only sets its flag and leaves the style alone. Unknown ids change nothing.
     */
    private void grantPurchasedStyle(String productId) {
        try {
            if(productId.equals(getString(R.string.UNLOCK_STYLE_1))) {
                selectedStyle = 5;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                showKitPanel(currentDrumIndex);
                AppUtils.logAnalyticsEvent(MainActivity.this, "buy_style_5");
            } else if(productId.equals(getString(R.string.UNLOCK_STYLE_2))) {
                selectedStyle = 6;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                showKitPanel(currentDrumIndex);
                AppUtils.logAnalyticsEvent(MainActivity.this, "buy_style_6");
            } else if(productId.equals(getString(R.string.UNLOCK_STYLE_3))) {
                selectedStyle = 7;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                showKitPanel(currentDrumIndex);
                AppUtils.logAnalyticsEvent(MainActivity.this, "buy_style_7");
            } else if(productId.equals(getString(R.string.ID_REMOVE_ADS))) {
                SettingsPrefs.setRemoveAds(MainActivity.this, true);
                AppUtils.logAnalyticsEvent(MainActivity.this, "remove_ads");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(String productId, o details) {
        Toast.makeText(MainActivity.this, R.string.thank_you_purchased, Toast.LENGTH_SHORT).show();

        grantPurchasedStyle(productId);
    }

    /**
     * Every error code gets the same cancelled message.
     */
    @Override
    public void a(int errorCode, Throwable error) {
        Toast.makeText(MainActivity.this, R.string.purchase_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
