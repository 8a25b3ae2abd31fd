package com.quadatec.mydrum.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import c.b.a.a.a.e_2;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.UpdateChecker;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * Main drum screen. It handles ad-gated back navigation, the drawer menu, the drum and style
 * chooser, and cleanup of audio, the recorder service and the ad manager.
 */
public class MainActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, e_2.a_2, View.OnTouchListener {

    MediaPlayer musicPlayer;
    BroadcastReceiver playMusicReceiver;

    boolean animationsEnabled = true;
    /**
     * Besides its name, this is cleared by the back handler after the Unity video ad, so that
     * branch runs at most once per activity instance.
     */
    boolean soundOn = true;

    ImageView padImage1, padImage2, padImage3, padImage4, padImage5, padImage6;

    ImageView closeSet3Image, closeMidSet3Image, openSet3Image, bassLeftSet3Image, bassRightSet3Image, crash1Set3Image,
            crash2Set3Image, crash3Set3Image, crash4Set3Image, crash2LeftSet3Image, chinaSet3Image, splashSet3Image,
            rideSet3Image, bellRideSet3Image, tomSet3Image, tomLeftSet3Image, tomCenterSet3Image, tomRightSet3Image,
            snareSet3Image, snareSideStickSet3Image;
    ImageView closeSet4Image, closeMidSet4Image, openSet4Image, bassLeftSet4Image, bassRightSet4Image, crash1Set4Image,
            crash2Set4Image, crash2LeftSet4Image, chinaSet4Image, rideSet4Image, bellRideSet4Image, cowbellSet4Image,
            tambourineSet4Image, tomSet4Image, tomLeftSet4Image, tomCenterSet4Image, tomRightSet4Image, snareSet4Image,
            snareSideStickSet4Image;

    int soundId;
    NavigationView navigationView;

    LinearLayout layoutSlot1, layoutSlot2, layoutSlot3, layoutSlot4, layoutSlot5, layoutSlot6, layoutSlot7;
    RadioButton drum1Radio, drum2Radio, drum3Radio, drum4Radio;
    /**
     * Expected to be 1 to 4, matching the four drum radios. Any other value leaves no radio
     * checked in initStyleViews.
     */
    int currentDrumIndex;
    /**
     * Style slot 1 to 7 picked in the chooser. It is saved only when the choose button is pressed.
     */
    int selectedStyle;
    LinearLayout notiLayout, chooseDrumLayout;
    // exit dialog
    LinearLayout exitDialogLayout;
    TextView exitYesText, exitCancelText;
    TextView chooseVolumeButton;

    /**
     * Static, so it is shared by every instance and keeps its value across activity recreation
     * while the process lives. When false, back presses that get past the drawer and overlays do
     * nothing.
     */
    public static boolean adsAllowed = true;
    RewardedVideoAd rewardedVideoAd;
    private e_2 adManager;

    SoundPool soundPool;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result reaches the default handler only when adManager.a returns false.
        if (!adManager.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each press closes one layer in order: drawer, notification overlay, drum chooser, then the
     * exit dialog. super is never called, so back alone never finishes this activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.e(GravityCompat.START)) {
            drawer.a(GravityCompat.START);
        } else if (notiLayout.getVisibility() == View.VISIBLE) {
            notiLayout.setVisibility(View.GONE);
        } else if (chooseDrumLayout.getVisibility() == View.VISIBLE) {
            chooseDrumLayout.setVisibility(View.GONE);
        } else if (adsAllowed) {
            // The first press tries one ad and then shows the exit dialog. A press while the
            // dialog is visible only hides it.
            if (exitDialogLayout.getVisibility() == View.GONE) {
                // Ad SDK failures are caught here so the exit dialog still appears.
                try {
                    if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    } else if (UnityAds.isInitialized() && UnityAds.isReady() && soundOn) {
                        // the Unity video ad is shown only once
                        soundOn = false;
                        UnityAds.show(MainActivity.this, getString(R.string.VIDEO_UNI));
                    } else if (!showInterstitialAd()) {
                        if (UnityAds.isInitialized() && UnityAds.isReady(getString(R.string.INTER_UNI))) {
                            UnityAds.show(MainActivity.this, getString(R.string.INTER_UNI));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The dialog appears 300 ms later whether or not an ad was shown. A second press
                // inside that window still sees the layout GONE and runs the ad branch again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        exitDialogLayout.setVisibility(View.VISIBLE);
                    }
                }, 300);

            } else {
                exitDialogLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppUtils.setStatusBarColor(MainActivity.this, R.color.status_bar);
        // A failed update check must not stop the rest of onCreate.
        try {
            if (SettingsPrefs.isCheckUpdate(this)) {
                new UpdateChecker(this, false).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Overwritten on every creation, not only on the first open of the day.
        SettingsPrefs.setLastOpenDate(this, AppUtils.getTodayDate(this));
        // If any lookup or listener setup here throws, the rest of the block is skipped, including
        // the native ad.
        try {
            exitDialogLayout = (LinearLayout) findViewById(R.id.lnDialogExitApp);
            exitYesText = (TextView) findViewById(R.id.tvYesExitApp);
            exitCancelText = (TextView) findViewById(R.id.tvCancelExitApp);
            exitDialogLayout.setVisibility(View.GONE);
            // Tapping the dialog's own background dismisses it, like Cancel.
            exitDialogLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    exitDialogLayout.setVisibility(View.GONE);
                }
            });
            exitCancelText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialogLayout.setVisibility(View.GONE);
                }
            });
            // Confirming exit opens the exit screen and finishes this activity. This is the only
            // exit path here while adsAllowed is true.
            exitYesText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialogLayout.setVisibility(View.GONE);
                    startActivity(new Intent(MainActivity.this, ExitScreenActivity.class));
                    finish();
                }
            });
            AdsHelper.showNativeAd((LinearLayout) findViewById(R.id.lnNative1), this, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // adManager stays null if this throws. onDestroy checks for null before using it.
        try {
            adManager = e_2.a(MainActivity.this, getString(R.string.BASE64), this);
            adManager.c();
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestConsent();

        setupMainLayout();

        // The kit shown at start is the one saved in preferences, not the in-memory
        // currentDrumIndex.
        showKitPanel(SettingsPrefs.getCardDrum(MainActivity.this));
        runBackgroundTask();

        showRewardedVideo(false, true);
    }

    /**
     * Binds the set 3 kit images. Set 3 has crash 3, crash 4 and splash, which set 4 lacks.
     */
    private void initSet3Views() {
        closeSet3Image = (ImageView) findViewById(R.id.imgCloseSet3);
        closeMidSet3Image = (ImageView) findViewById(R.id.imgCloseMidSet3);
        openSet3Image = (ImageView) findViewById(R.id.imgOpenSet3);
        bassLeftSet3Image = (ImageView) findViewById(R.id.imgBassLeftSet3);
        bassRightSet3Image = (ImageView) findViewById(R.id.imgBassRightSet3);
        crash1Set3Image = (ImageView) findViewById(R.id.imgCrash1Set3);
        crash2Set3Image = (ImageView) findViewById(R.id.imgCrash2Set3);
        crash3Set3Image = (ImageView) findViewById(R.id.imgCrash3Set3);
        crash4Set3Image = (ImageView) findViewById(R.id.imgCrash4Set3);
        crash2LeftSet3Image = (ImageView) findViewById(R.id.imgCrash2LeftSet3);
        chinaSet3Image = (ImageView) findViewById(R.id.imgChinaSet3);
        splashSet3Image = (ImageView) findViewById(R.id.imgSplashSet3);
        rideSet3Image = (ImageView) findViewById(R.id.imgRideSet3);
        bellRideSet3Image = (ImageView) findViewById(R.id.imgBellRideSet3);
        tomSet3Image = (ImageView) findViewById(R.id.imgTomSet3);
        tomLeftSet3Image = (ImageView) findViewById(R.id.imgTomLeftSet3);
        tomCenterSet3Image = (ImageView) findViewById(R.id.imgTomCenterSet3);
        tomRightSet3Image = (ImageView) findViewById(R.id.imgTomRightSet3);
        snareSet3Image = (ImageView) findViewById(R.id.imgSnareSet3);
        snareSideStickSet3Image = (ImageView) findViewById(R.id.imgSnareSideStickSet3);
    }

    /**
     * Binds the set 4 kit images. Set 4 has cowbell and tambourine instead of crash 3, crash 4 and
     * splash.
     */
    private void initSet4Views() {
        closeSet4Image = (ImageView) findViewById(R.id.imgCloseSet4);
        closeMidSet4Image = (ImageView) findViewById(R.id.imgCloseMidSet4);
        openSet4Image = (ImageView) findViewById(R.id.imgOpenSet4);
        bassLeftSet4Image = (ImageView) findViewById(R.id.imgBassLeftSet4);
        bassRightSet4Image = (ImageView) findViewById(R.id.imgBassRightSet4);
        crash1Set4Image = (ImageView) findViewById(R.id.imgCrash1Set4);
        crash2Set4Image = (ImageView) findViewById(R.id.imgCrash2Set4);
        crash2LeftSet4Image = (ImageView) findViewById(R.id.imgCrash2LeftSet4);
        chinaSet4Image = (ImageView) findViewById(R.id.imgChinaSet4);
        rideSet4Image = (ImageView) findViewById(R.id.imgRideSet4);
        bellRideSet4Image = (ImageView) findViewById(R.id.imgBellRideSet4);
        cowbellSet4Image = (ImageView) findViewById(R.id.imgCowbellSet4);
        tambourineSet4Image = (ImageView) findViewById(R.id.imgTambourineSet4);
        tomSet4Image = (ImageView) findViewById(R.id.imgTomSet4);
        tomLeftSet4Image = (ImageView) findViewById(R.id.imgTomLeftSet4);
        tomCenterSet4Image = (ImageView) findViewById(R.id.imgTomCenterSet4);
        tomRightSet4Image = (ImageView) findViewById(R.id.imgTomRightSet4);
        snareSet4Image = (ImageView) findViewById(R.id.imgSnareSet4);
        snareSideStickSet4Image = (ImageView) findViewById(R.id.imgSnareSideStickSet4);
    }

    /**
     * currentDrumIndex must already be set before this runs, because it decides which radio starts
     * checked and highlighted.
     */
    private void initStyleViews() {
        layoutSlot1 = (LinearLayout) findViewById(R.id.lnStyle1Main);
        layoutSlot2 = (LinearLayout) findViewById(R.id.lnStyle2Main);
        layoutSlot3 = (LinearLayout) findViewById(R.id.lnStyle3Main);
        layoutSlot4 = (LinearLayout) findViewById(R.id.lnStyle4Main);
        layoutSlot5 = (LinearLayout) findViewById(R.id.lnStyle5Main);
        layoutSlot6 = (LinearLayout) findViewById(R.id.lnStyle6Main);
        layoutSlot7 = (LinearLayout) findViewById(R.id.lnStyle7Main);

        drum1Radio = (RadioButton) findViewById(R.id.radDrum1Main);
        drum2Radio = (RadioButton) findViewById(R.id.radDrum2Main);
        drum3Radio = (RadioButton) findViewById(R.id.radDrum3Main);
        drum4Radio = (RadioButton) findViewById(R.id.radDrum4Main);

        if (currentDrumIndex == 1) {
            drum1Radio.setChecked(true);
            drum1Radio.setTextColor(ContextCompat.a(this, R.color.blue_3));
        } else if (currentDrumIndex == 2) {
            drum2Radio.setChecked(true);
            drum2Radio.setTextColor(ContextCompat.a(this, R.color.blue_3));
        } else if (currentDrumIndex == 3) {
            drum3Radio.setChecked(true);
            drum3Radio.setTextColor(ContextCompat.a(this, R.color.blue_3));
        } else if (currentDrumIndex == 4) {
            drum4Radio.setChecked(true);
            drum4Radio.setTextColor(ContextCompat.a(this, R.color.blue_3));
        }

        // ************************* RADIO BUTTONS
        // ******************************************
        drum1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    drum1Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.blue_3));
                    drum2Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    drum2Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum3Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    drum3Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum2Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum4Radio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    drum4Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum2Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.a(MainActivity.this, R.color.white));
                }
            }

        });

        // ************************* CHOOSE DRUM SOUND
        // BUTTON****************************************
        chooseVolumeButton.setOnClickListener(new View.OnClickListener() {

            // Saves the checked drum; if no radio is checked, the saved drum is left as it was.
            // The style is saved in every case.
            @Override
            public void onClick(View arg0) {
                if (drum1Radio.isChecked() == true) {
                    SettingsPrefs.setCardDrum(MainActivity.this, 1);
                } else if (drum2Radio.isChecked() == true) {
                    SettingsPrefs.setCardDrum(MainActivity.this, 2);
                } else if (drum3Radio.isChecked() == true) {
                    SettingsPrefs.setCardDrum(MainActivity.this, 3);
                } else if (drum4Radio.isChecked() == true) {
                    SettingsPrefs.setCardDrum(MainActivity.this, 4);
                }
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                // Redraws with currentDrumIndex, which this handler does not update from the radio
                // just saved.
                showKitPanel(currentDrumIndex);
                chooseDrumLayout.setVisibility(View.GONE);
            }
        });

        // ************************* QUICK CHOOSE DRUM SOUND
        // BUTTONS****************************************
        layoutSlot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStyle = 1;
                // dimLockedSlots runs before the alpha is raised, so the chosen slot ends at full
                // opacity.
                dimLockedSlots();
                layoutSlot1.setAlpha(1.0f);
            }
        });
        layoutSlot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("2")) {
                    selectedStyle = 2;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    // A locked slot only shows the toast. The previous selection and slot alphas
                    // stay unchanged.
                    return;
                }
                dimLockedSlots();
                layoutSlot2.setAlpha(1.0f);
            }
        });
        layoutSlot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("3")) {
                    selectedStyle = 3;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimLockedSlots();
                layoutSlot3.setAlpha(1.0f);
            }
        });
        layoutSlot4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("4")) {
                    selectedStyle = 4;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimLockedSlots();
                layoutSlot4.setAlpha(1.0f);
            }
        });
        layoutSlot5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("5")) {
                    selectedStyle = 5;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimLockedSlots();
                layoutSlot5.setAlpha(1.0f);
            }
        });
        layoutSlot6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("6")) {
                    selectedStyle = 6;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimLockedSlots();
                layoutSlot6.setAlpha(1.0f);
            }
        });
        layoutSlot7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("7")) {
                    selectedStyle = 7;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimLockedSlots();
                layoutSlot7.setAlpha(1.0f);
            }
        });
    }

    /**
     * Every cleanup step is in one try block. An exception in any step skips the releases that
     * follow it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (RecorderService.isRunning == true) {
                stopService(new Intent(MainActivity.this, RecorderService.class));
            }
            if (adManager != null) {
                adManager.f();
            }
            if (soundPool != null) {
                soundPool.release();
                // Nulled so a repeat of this cleanup does not release it twice.
                soundPool = null;
            }
            if (musicPlayer != null) {
                // stop() is called only while playing, before release.
                if (musicPlayer.isPlaying())
                    musicPlayer.stop();
                musicPlayer.release();
            }
            if (playMusicReceiver != null)
                unregisterReceiver(playMusicReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only when leaving for the record list or rate screen.
     */
    boolean fromNavigation;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_Listrecord) {
            fromNavigation = true;
            startActivity(new Intent(MainActivity.this, ListRecordActivity.class));
        } else if (id == R.id.nav_rate_us) {
            try {
                fromNavigation = true;
                startActivity(new Intent(MainActivity.this, RateAppActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nav_vip) {
            try {
                Intent intent = new Intent(this, VipActivity.class);
                // VipActivity receives the boolean extra "id" as true.
                intent.putExtra("id", true);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nav_feedback) {
            AppUtils.sendFeedback(MainActivity.this);
        } else if (id == R.id.nav_update) {
            try {
                new UpdateChecker(MainActivity.this, true).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nav_setting) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        } else if (id == R.id.nav_policy) {
            startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
        } else if (id == R.id.nav_share) {
            AppUtils.shareApp(MainActivity.this);
        } else if (id == R.id.nav_RemoveAds) {
            // Purchase errors are caught so the drawer still closes below.
            try {
                purchaseRemoveAds();
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        // The drawer closes after any item. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(GravityCompat.START);
        return true;
    }
}
