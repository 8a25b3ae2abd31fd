package com.quadatec.mydrum.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.utils.AnalyticsLogger;
import com.quadatec.mydrum.utils.AppUtils;
import com.quadatec.mydrum.utils.SettingsPrefs;
import java.util.Random;

/**
 * Main drum screen. It wires the toolbar, the navigation drawer, the set-unlock cards, the
 * recording controls and the interstitial and rewarded ads.
 */
public class MainActivity extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        c.b.a.a.a.e_2.a_2,
        View.OnTouchListener {

    /**
     * Static, so each new load replaces the ad seen from every class that reads this field, and
     * the reference outlives this activity.
     */
    public static InterstitialAd interstitialAd;
    public static PublisherInterstitialAd publisherInterstitialAd;

    boolean fromNavigation;
    int currentSet;
    int currentStyle;

    /**
     * Set 1
     */
    ImageView closeSet1Image;
    ImageView closeMidSet1Image2;
    ImageView closeMidSet1Image;
    ImageView bassLeftSet1Image;
    ImageView bassRightSet1Image;
    ImageView crash1Set1Image;
    ImageView crash2Set1Image;
    ImageView crash2LeftSet1Image;
    ImageView chinaSet1Image;
    ImageView splashSet1Image;
    ImageView bellRideSet1Image;
    ImageView bellRideSet1Image2;
    ImageView cowbellSet1Image;
    ImageView tambourineSet1Image;
    ImageView tomSet1Image;
    ImageView tomLeftSet1Image;
    ImageView tomCenterSet1Image;
    ImageView tomRightSet1Image;
    ImageView snareSet1Image;
    ImageView snareSideStickSet1Image;

    /**
     * Set 2
     */
    ImageView closeSet2Image;
    ImageView closeMidSet2Image;
    ImageView closeMidSet2Image2;
    ImageView bassLeftSet2Image;
    ImageView bassRightSet2Image;
    ImageView crash1Set2Image;
    ImageView crash2Set2Image;
    ImageView crash2LeftSet2Image;
    ImageView crash3Set2Image;
    ImageView splashSet2Image;
    ImageView bellRideSet2Image;
    ImageView bellRideSet2Image2;
    ImageView tomSet2Image;
    ImageView tomLeftSet2Image;
    ImageView tomRightSet2Image;
    ImageView snareSet2Image;
    ImageView snareSideStickSet2Image;

    RelativeLayout backgroundLayout;
    ImageView giftImage;
    ImageView rateImage;
    ImageView imgMedalHeader;
    LinearLayout notiLayout;
    TextView notiTitleView;
    TextView notiContentView;
    TextView recordLabel;
    ImageView imgNoticeIcon;
    FrameLayout frameAdSlot1;
    FrameLayout frameAdSlot2;
    FrameLayout frameAdSlot3;
    FrameLayout frameAdSlot4;
    ImageView imgRecorderMain;
    TextView lockLabel2;
    TextView lockLabel3;
    TextView lockLabel4;
    TextView lockLabel5;
    TextView lockLabel6;
    TextView lockLabel7;
    LinearLayout chooseDrumLayout;
    TextView notiMainText;
    TextView chooseVolumeButton;
    RewardedVideoAd rewardedVideoAd;
    NavigationView navigationView;
    ImageView hideToolbarImage;
    ImageView showToolbarImage;
    ImageView recordActiveImage;
    Animation animDrumHit;
    Animation animSlide;
    Animation animPulse;
    String currentSetId = "1";
    /**
     * Despite its name, this records which interstitial network loadRandomInterstitial picked
     * first: true means Google, false means the publisher ad. The fail listeners read it to decide
     * whether to fall back or stop.
     */
    boolean musicOn = true;

    private void showStopRecordDialog() {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(MainActivity.this);
        deleteDialog.setTitle(R.string.noti_4);
        // OK sits in the negative-button slot and Cancel in the positive slot. Keep each handler
        // paired with its label, not with its slot.
        deleteDialog.setNegativeButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Toast.makeText(MainActivity.this, R.string.noti_6, Toast.LENGTH_SHORT).show();
                            // The service is stopped first; the record button, label and indicator
                            // are reset only after it. If any step throws, the steps after it are
                            // skipped.
                            stopService(new Intent(MainActivity.this, RecorderService.class));
                            imgRecorderMain.setImageResource(R.drawable.ic_record);
                            recordLabel.setText(R.string.record);
                            dialog.dismiss();
                            recordActiveImage.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        deleteDialog.setPositiveButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        deleteDialog.show();
    }

    private void setSetButtonListeners() {
        // Cards 2 to 4 go through the reward notice. Cards 5 to 7 call unlockStyle with the card
        // number minus 4, so card 5 gives 1 and card 7 gives 3. Each handler assigns currentSetId
        // first, so it already holds the tapped card when the call runs.
        lockLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "2";
                showRewardNotice();
            }
        });
        lockLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "3";
                showRewardNotice();
            }
        });
        lockLabel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "4";
                showRewardNotice();
            }
        });
        lockLabel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "5";
                unlockStyle(1);
            }
        });
        lockLabel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "6";
                unlockStyle(2);
            }
        });
        lockLabel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSetId = "7";
                unlockStyle(3);
            }
        });
    }


    /**
     * Load Publisher Interstitial
     */
    private void loadPublisherInterstitial2() {
        try {
            // Each call builds a new ad object and listener and overwrites the static reference.
            // Closing the ad reuses that same object.
            publisherInterstitialAd = new PublisherInterstitialAd(this);
            publisherInterstitialAd.setAdUnitId(getString(R.string.INTER_M));
            publisherInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadPublisherInterstitial();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // When Google was the first choice, the chain stops here, because Google has
                    // already failed by the time this ad is requested.
                    super.onAdFailedToLoad(errorCode);
                    // Fall back to Google when the publisher ad was the first choice
                    if (musicOn == false) {
                        loadGoogleInterstitial();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    try {
                        AnalyticsLogger.logEvent(MainActivity.this, "ads_view_inter_mog", "position", MainActivity.this.getClass().getSimpleName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

            loadPublisherInterstitial();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Load Google Interstitial
     */
    private void loadGoogleInterstitial() {
        try {
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.INTER_G));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {

                    super.onAdFailedToLoad(errorCode);

                    try {
                        // Fall back to the publisher ad when Google was the first choice
                        if (musicOn == false) {
                            // Returning here ends the chain. The publisher ad was tried first and
                            // already failed, so requesting it again would bounce between the two
                            // networks on every failure.
                            return;
                        }
                        loadPublisherInterstitial2();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    try {
                        AnalyticsLogger.logEvent(MainActivity.this, "ads_view_inter_gg", "position", MainActivity.this.getClass().getSimpleName());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRandomInterstitial() {
        // nextInt(100) gives 0..99, and Google wins when the value is at or below the stored
        // level. A level of 30 sends 31 of 100 draws (0..30) to Google. A level of 99 or more
        // always picks Google, and a negative level always picks the publisher ad.
        int val = new Random().nextInt(100);
        boolean b2 = val <= SettingsPrefs.getVolumeLevel(this);
        if (b2) {
            musicOn = true;
            loadGoogleInterstitial();
        } else {
            musicOn = false;
            loadPublisherInterstitial2();

        }
    }

    private void runBackgroundTask() {
        try {
            SoundLoadTask task = new SoundLoadTask();
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup Main Layout
     */
    private void setupMainLayout() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // With the drawer indicator disabled, the toggle no longer opens the drawer from the
        // navigation icon, so the click listener below does it by hand.
        toggle.setDrawerIndicatorEnabled(false);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8388611 is Gravity.START, so this opens the start-side drawer.
                drawerLayout.openDrawer(8388611);
            }
        });
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu);

        drawerLayout.addDrawerListener(toggle);
        // syncState runs after the listener and icon are set, so the toolbar shows the custom menu
        // icon.
        toggle.syncState();

        chooseVolumeButton = (TextView) findViewById(R.id.btChooseSetVolume);


        /**
         * Init Styles
         */
        initStyleViews();

        /**
         * Set Animations
         */

        animSlide = AnimationUtils.loadAnimation(this, R.anim.anim_scale_to_gone);
        animPulse = AnimationUtils.loadAnimation(this, R.anim.anim_scale_to_visible);
        animDrumHit = AnimationUtils.loadAnimation(this, R.anim.anim_drum);
        AnimationUtils.loadAnimation(this, R.anim.anim_scale);


        // These listeners use showToolbarImage and recordActiveImage, which are assigned further
        // down. They only run once an animation plays, from the timer or a click, after this
        // method has returned.
        animSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showToolbarImage.setVisibility(View.VISIBLE);
                // The recording indicator takes the place of the hidden toolbar only while a
                // recording is running.
                if (RecorderService.isRecording == true) {
                    recordActiveImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animPulse.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbar.setVisibility(View.VISIBLE);
                // The indicator is hidden again whenever the toolbar comes back.
                recordActiveImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        hideToolbarImage = (ImageView) findViewById(R.id.imgHideToolbar);
        showToolbarImage = (ImageView) findViewById(R.id.imgShowToolbar);
        recordActiveImage = (ImageView) findViewById(R.id.imgRecordActiveToolbar);
        giftImage = (ImageView) findViewById(R.id.imgGift);

        rateImage = (ImageView) findViewById(R.id.imgRate);

        imgMedalHeader = (ImageView) findViewById(R.id.imgRewardMain);

        imgMedalHeader.setImageResource(AppUtils.getRewardIcon(MainActivity.this));

        // This is checked once, during setup. Going online or offline later does not change the
        // gift icon.
        if (SettingsPrefs.isRemoveAds(this) || !AppUtils.isOnline(this)) {
            giftImage.setVisibility(View.GONE);
        }

        giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Fallback order: the loaded rewarded video, then Unity Ads if ready, then
                    // showRewardedVideo.
                    if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    } else if (UnityAds.isInitialized() && UnityAds.isReady()) {
                        UnityAds.show(MainActivity.this, MainActivity.this.getString(R.string.VIDEO_UNI));
                    } else {
                        showRewardedVideo(true, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A stored count of 4 or 5 hides the rate icon; every other value, including 0, shows it.
        if (SettingsPrefs.getRateAppCount(MainActivity.this) == 4 || SettingsPrefs.getRateAppCount(MainActivity.this) == 5) {
            rateImage.setVisibility(View.GONE);
        } else {
            rateImage.setVisibility(View.VISIBLE);
        }

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before the new activity starts, so it is already true when this activity
                    // is paused.
                    fromNavigation = true;
                    Intent intent = new Intent(MainActivity.this, RateAppActivity.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        recordActiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (RecorderService.isRecording == false) {
                        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(MainActivity.this);
                        deleteDialog.setTitle(R.string.noti_5);
                        // Inside this anonymous class, "this" is the click listener, not
                        // MainActivity.
                        deleteDialog.setNegativeButton(R.string.ok, new StartRecordListener(this));
                        deleteDialog.setPositiveButton(R.string.cancel, new DismissDialogListener(this));
                        deleteDialog.show();
                    } else {
                        showStopRecordDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * Hide the toolbar after 8 seconds
         */
        if (SettingsPrefs.isCloseToolbar(this)) {
            try {
                // An 8000 ms timer. The 1000 ms ticks do nothing; only onFinish acts. It is never
                // cancelled, so it fires even if the user has already hidden or shown the toolbar.
                new CountDownTimer(8000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The animation is started before the view goes GONE, so the slide-out
                        // still plays. Its end listener then reveals the show-toolbar button.
                        toolbar.startAnimation(animSlide);
                        toolbar.setVisibility(View.GONE);
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs right after the timer starts, so it reflects the toolbar's visibility from the
        // layout, not from the timer.
        if (toolbar.getVisibility() == View.VISIBLE) {
            showToolbarImage.setVisibility(View.GONE);
        } else {
            showToolbarImage.setVisibility(View.VISIBLE);
            if (RecorderService.isRecording == true) {
                recordActiveImage.setVisibility(View.VISIBLE);
            }
        }

        showToolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToolbarImage.setVisibility(View.GONE);
                toolbar.startAnimation(animPulse);
            }
        });

        hideToolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setVisibility(View.GONE);
                toolbar.startAnimation(animSlide);
            }
        });

        navigationView = (NavigationView) findViewById(R.id.nav_view);

        View imgViewHeader = navigationView.getHeaderView(0);
        ImageView imageView = (ImageView) imgViewHeader.findViewById(R.id.imgVipUser);
        if (SettingsPrefs.isFlagEnabled(this)) {
            imageView.setImageResource(R.drawable.ic_vip_user);
        } else {
            imageView.setImageResource(R.drawable.ic_novip_user);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(MainActivity.this, VipActivity.class);
                    // The VIP screen is opened with the boolean extra "id" set to true.
                    intent.putExtra("id", true);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        navigationView.setNavigationItemSelectedListener(this);

        /**
         * Init Controls
         */
        initControls();

        notiLayout = (LinearLayout) findViewById(R.id.lnNotiMain);
        notiTitleView = (TextView) findViewById(R.id.tvTitleNotiMain);
        notiContentView = (TextView) findViewById(R.id.tvContentNotiMain);
        imgNoticeIcon = (ImageView) findViewById(R.id.imgCloseNotiMain);
        notiMainText = (TextView) findViewById(R.id.imgNotiMain);
        frameAdSlot1 = (FrameLayout) findViewById(R.id.frSet1);
        frameAdSlot2 = (FrameLayout) findViewById(R.id.frSet2);
        frameAdSlot3 = (FrameLayout) findViewById(R.id.frSet3);
        frameAdSlot4 = (FrameLayout) findViewById(R.id.frSet4);

        chooseDrumLayout = (LinearLayout) findViewById(R.id.lnChooseDrumMain);
        chooseDrumLayout.setOnClickListener(this);

        notiLayout.setOnClickListener(this);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rlBackgroundMain);
        chooseDrumLayout.setVisibility(View.GONE);

        lockLabel2 = (TextView) findViewById(R.id.imgUnlockCard2);
        lockLabel3 = (TextView) findViewById(R.id.imgUnlockCard3);
        lockLabel4 = (TextView) findViewById(R.id.imgUnlockCard4);
        lockLabel5 = (TextView) findViewById(R.id.imgUnlockCard5);
        lockLabel6 = (TextView) findViewById(R.id.imgUnlockCard6);
        lockLabel7 = (TextView) findViewById(R.id.imgUnlockCard7);

        TextView closeSetVolumeButton = (TextView) findViewById(R.id.btCLoseSetVolume);
        closeSetVolumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDrumLayout.setVisibility(View.GONE);
            }
        });

        imgNoticeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notiLayout.setVisibility(View.GONE);
            }
        });


        setSetButtonListeners();

        try {
            // The chooser opens 3000 ms later. The flag is cleared only inside the runnable, so a
            // second setup before then would post another chooser.
            if (NotiDailyActivity.pendingDrumChooser == true) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDrumChooser();
                        NotiDailyActivity.pendingDrumChooser = false;
                    }
                }, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findSet1Views() {
        closeSet1Image = (ImageView) findViewById(R.id.imgCloseSet1);
        // Field names and view ids do not line up one to one. Here closeMidSet1Image2 holds
        // imgCloseMidSet1 and closeMidSet1Image holds imgOpenSet1, and bellRideSet1Image holds
        // imgRideSet1. Go by the id when changing a view.
        closeMidSet1Image2 = (ImageView) findViewById(R.id.imgCloseMidSet1);
        closeMidSet1Image = (ImageView) findViewById(R.id.imgOpenSet1);
        bassLeftSet1Image = (ImageView) findViewById(R.id.imgBassLeftSet1);
        bassRightSet1Image = (ImageView) findViewById(R.id.imgBassRightSet1);
        crash1Set1Image = (ImageView) findViewById(R.id.imgCrash1Set1);
        crash2Set1Image = (ImageView) findViewById(R.id.imgCrash2Set1);
        crash2LeftSet1Image = (ImageView) findViewById(R.id.imgCrash2LeftSet1);
        chinaSet1Image = (ImageView) findViewById(R.id.imgChinaSet1);
        splashSet1Image = (ImageView) findViewById(R.id.imgSplashSet1);
        bellRideSet1Image = (ImageView) findViewById(R.id.imgRideSet1);
        bellRideSet1Image2 = (ImageView) findViewById(R.id.imgBellRideSet1);
        tambourineSet1Image = (ImageView) findViewById(R.id.imgTambourineSet1);
        cowbellSet1Image = (ImageView) findViewById(R.id.imgCowbellSet1);
        tomSet1Image = (ImageView) findViewById(R.id.imgTomSet1);
        tomLeftSet1Image = (ImageView) findViewById(R.id.imgTomLeftSet1);
        tomCenterSet1Image = (ImageView) findViewById(R.id.imgTomCenterSet1);
        tomRightSet1Image = (ImageView) findViewById(R.id.imgTomRightSet1);
        snareSet1Image = (ImageView) findViewById(R.id.imgSnareSet1);
        snareSideStickSet1Image = (ImageView) findViewById(R.id.imgSnareSideStickSet1);
    }

    private void findSet2Views() {
        closeSet2Image = (ImageView) findViewById(R.id.imgCloseSet2);
        // The pairing differs from set 1: closeMidSet2Image holds imgCloseMidSet2 and
        // closeMidSet2Image2 holds imgOpenSet2. crash3 is looked up before crash2.
        closeMidSet2Image = (ImageView) findViewById(R.id.imgCloseMidSet2);
        closeMidSet2Image2 = (ImageView) findViewById(R.id.imgOpenSet2);
        bassLeftSet2Image = (ImageView) findViewById(R.id.imgBassLeftSet2);
        bassRightSet2Image = (ImageView) findViewById(R.id.imgBassRightSet2);
        crash1Set2Image = (ImageView) findViewById(R.id.imgCrash1Set2);
        crash3Set2Image = (ImageView) findViewById(R.id.imgCrash3Set2);
        crash2Set2Image = (ImageView) findViewById(R.id.imgCrash2Set2);
        crash2LeftSet2Image = (ImageView) findViewById(R.id.imgCrash2LeftSet2);
        splashSet2Image = (ImageView) findViewById(R.id.imgSplashSet2);
        bellRideSet2Image = (ImageView) findViewById(R.id.imgRideSet2);
        bellRideSet2Image2 = (ImageView) findViewById(R.id.imgBellRideSet2);
        tomSet2Image = (ImageView) findViewById(R.id.imgTomSet2);
        tomLeftSet2Image = (ImageView) findViewById(R.id.imgTomLeftSet2);
        tomRightSet2Image = (ImageView) findViewById(R.id.imgTomRightSet2);
        snareSet2Image = (ImageView) findViewById(R.id.imgSnareSet2);
        snareSideStickSet2Image = (ImageView) findViewById(R.id.imgSnareSideStickSet2);
    }

}
