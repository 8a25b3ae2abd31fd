/*
 * Runs the drum screen. onCreate settles ad consent, builds the layout, shows the stored kit
 * layout and loads twenty samples into a SoundPool. After that, each pad view sends touch-downs to
 * onTouch, which plays the matching sample at its drumVolumes slot. A chooser panel picks one of
 * four layouts and one of seven skins. Skins 2 to 4 unlock through a rewarded video, tracked by
 * currentSetId and rewardPending, and 5 to 7 through adManager purchases that end in
 * grantPurchasedStyle. Both paths store the choice in SettingsPrefs and redraw through
 * showKitPanel, while fromNavigation decides whether onPause pauses the shared MediaPlayer.
 */
package com.quadatec.mydrum.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.navigation.NavigationView;
import c.b.a.a.a.e_2;
import c.b.a.a.a.m;
import c.b.a.a.a.o;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AnalyticsLogger;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;
import com.quadatec.mydrum.util.UpdateChecker;
import com.quadatec.mydrum.util.VolumePrefs;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * Main drum screen. It wires the toolbar, the navigation drawer, the set-unlock cards, the
 * recording controls and the interstitial and rewarded ads.
 *
 * It also handles ad-gated back navigation, the drawer menu, the drum and style
 * chooser, and cleanup of audio, the recorder service and the ad manager.
 *
 * Each pad image is a touch target handled in onTouch, which plays a SoundPool sample
 * and can animate the pad. Background music in musicPlayer pauses when the screen is left, unless
 * the exit was flagged as navigation.
 *
 * This activity is the one click and touch listener for every pad view of the four kits, so each
 * handler receives the tapped view and has to tell the pads apart by that view alone.
 *
 * It owns the SoundPool for hits, a looping MediaPlayer for music, rewarded
 * video unlocks for sets 2 to 4, and purchased unlocks that map to styles 5 to 7.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        c.b.a.a.a.e_2.a_2, View.OnTouchListener
{

    /**
     * Set to true when a rewarded video has been requested from the notice banner.
     * Static, so it outlives this activity instance. It is cleared when a reward is granted and
     * when the video closes, so one reward unlocks at most once.
     */
    public static boolean rewardPending;
    /**
     * Read in this class only by onBackPressed. While it is false, a back press with the drawer,
     * banner and chooser all closed does nothing at all: no ad is tried and the exit dialog
     * neither opens nor closes.
     */
    public static boolean adsAllowed = true;
    /**
     * Static so the static showInterstitialAd can reach it. Each loadGoogleInterstitial call
     * replaces it with a new instance and a new listener. That listener's onAdClosed requests
     * again on the same instance, so the next show has an ad ready.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Publisher-network counterpart of interstitialAd, replaced by each
     * loadNewPublisherInterstitial call. showInterstitialAd turns to it only when the Google ad is
     * missing or not loaded, whichever network loadRandomInterstitial preferred.
     */
    public static PublisherInterstitialAd publisherInterstitialAd;

    /**
     * Exactly one of frameSet1..4 is visible after showKitPanel runs with a value from 1 to 4;
     * any other value leaves all four hidden.
     */
    FrameLayout frameSet1, frameSet2, frameSet3, frameSet4;

    //gg ads
    RewardedVideoAd rewardedVideoAd;

    /**
     * Created on the AsyncTask worker thread in SoundLoadTask.doInBackground, so it is null from
     * the start of onCreate until that code has run. A pad touched before then throws inside
     * onTouch, and the catch there only prints the trace. onDestroy releases it and sets it back
     * to null.
     */
    SoundPool        soundPool;
    // in-app billing
    private c.b.a.a.a.e_2 adManager;

    /**
     * Banner views filled in by showRewardNotice. notiMainText acts as the banner's action button.
     * Its text, background and click listener are replaced on every call, so only the listener
     * from the latest call is active.
     */
    LinearLayout notiLayout;
    TextView notiMainText;
    TextView notiTitleView;
    TextView notiContentView;

    /**
     * Closes the banner and changes nothing else. Its listener is set in setupMainLayout.
     */
    ImageView
            closeNoticeImage;
    /**
     * Found in setupMainLayout, which onCreate runs after requestConsent. Both consent handlers
     * read its header view inside a try. If the field is still null there, they print a trace and
     * skip the drawer's native ad, but the interstitial request they made first is unaffected.
     */
    NavigationView navigationView;
    // exit dialog
    LinearLayout
            exitDialogLayout;
    /**
     * Hidden in setupMainLayout when ads are removed or the device is offline at that moment.
     * Nothing later in this class shows it again.
     */
    ImageView
            giftImage;
    /**
     * Buttons of the exit dialog. Yes starts ExitScreenActivity and finishes this activity, and
     * Cancel only hides the dialog. Both listeners are set in onCreate.
     */
    TextView
            exitYesText,
            exitCancelText;


    /*layout choose drum*/
    LinearLayout
            chooseDrumLayout;
    /**
     * Seven style tiles, where layoutSlotN stands for style N. An alpha of 0.3 marks a tile as
     * dimmed or locked, and 1.0 marks the selected one. dimDrumSlots, updateLockedItems and
     * showDrumChooser write these values, as do the tile listeners in initStyleViews.
     */
    LinearLayout
            layoutSlot1, layoutSlot2, layoutSlot3, layoutSlot4,
            layoutSlot5, layoutSlot6, layoutSlot7;
    /**
     * One radio button per kit layout 1 to 4, matching the numbers stored by
     * SettingsPrefs.setCardDrum. Each has a checked-change listener from initStyleViews that
     * recolours all four.
     */
    RadioButton
            drum1Radio,//set1
            drum2Radio,//set2
            drum3Radio,//set3
            drum4Radio;//set4

    /**
     * Its click listener, set in initStyleViews, stores the checked layout and selectedStyle and
     * then redraws the kit. It has to be looked up before initStyleViews runs.
     */
    TextView
            chooseVolumeButton;
    //lock label
    TextView recordLabel;
    /**
     * Id of the lock badge tapped last, from "2" to "7". onRewarded reads it to decide which set
     * to store and apply, and only "2", "3" and "4" lead to an unlock there. Badges "5" to "7"
     * start a purchase through unlockStyle at tap time. The starting "1" matches none of these
     * checks.
     */
    String currentSetId = "1";
    /**
     * Lock badges for styles 2 to 7. updateLockedItems shows or hides them, setSetButtonListeners
     * gives each a click action, and d overwrites the text of badges 5 to 7 with field p of the
     * matching product details.
     */
    TextView lockLabel2;
    TextView lockLabel3;
    TextView lockLabel4;
    TextView lockLabel5;
    TextView lockLabel6;
    TextView lockLabel7;
    /**
     * Cleared by the back handler after the Unity video ad, so that branch runs at most once per
     * activity instance.
     */
    boolean showUnityVideoOnBack = true;
    //Imageview Main Menu
    ImageView imgSetVolumeMain,
            imgRecorderMain,
            imgMusicMain,
            imgChooseDrumMain;
    /**
     * Shared by SoundLoadTask and showRewardedVideo, and whichever of them ran last owns the
     * field. Code that reads the field later, such as the rewarded video timeout and
     * onRewardedVideoAdLoaded, acts only on the newest dialog.
     */
    ProgressDialog loadingDialog;
    /**
     * Reset to 0 in SoundLoadTask.onPreExecute and raised by one in each onLoadComplete callback,
     * whatever the status passed in. Once all twenty samples have reported, it holds 20.
     */
    int loadProgress;
    /**
     * Per-pad volumes, passed to SoundPool.play as left and right volume. The playback rate comes
     * from VolumePrefs.getDrumPitch. The field is null until onResume loads it.
     */
    float drumVolumes[];

    /**
     * Loaded once in setupMainLayout. animDrumHit plays on a pad image after each hit. animSlide
     * hides the toolbar, and when it ends it shows the button that brings the toolbar back.
     * animPulse shows the toolbar, and when it ends it hides the recording badge.
     */
    Animation animDrumHit;
    Animation animPulse;
    Animation animSlide;
    /**
     * Refreshed from VolumePrefs.isAnimationOn in every onResume. onTouch reads it only after the
     * sound has played, so turning it off removes the pad animation and leaves the sound as it
     * was.
     */
    boolean animationsEnabled = true;


    /**
     * Records which interstitial network loadRandomInterstitial picked first: true means Google,
     * false means the publisher ad. The fail listeners read it to decide whether to fall back or
     * stop.
     */
    boolean googleInterstitialFirst = true;
    /**
     * Created and registered in initControls and unregistered in onDestroy. It replaces the track
     * held in musicPlayer.
     */
    BroadcastReceiver playMusicReceiver;
    /**
     * Replaced rather than reused when a new track arrives: the receiver and playMusicLoop both
     * release the old instance and assign a new one. Code that kept the old reference would then
     * hold a released player, so read this field afresh each time.
     */
    MediaPlayer musicPlayer;
    // Set when the activity is left through navigation, so the music keeps playing
    boolean fromNavigation;
    RelativeLayout backgroundLayout;
    ImageView
            hideToolbarImage;

/*Class rward_Medal*/
        AlertDialog rewardMedalDialog;
        ImageView imgMedalHeader;
        ImageView imgRewardMedal;
        Button btRewardOk;

        /**
         * Holds 0, the int default, until showDrumChooser or the chooser's confirm button sets it.
         * onRewarded and grantPurchasedStyle pass it to showKitPanel, where any value outside 1 to
         * 4 hides all four layouts.
         */
        private int currentDrumIndex;   // 1..4 tương ứng set1..set4
        /**
         * The style picked in the open chooser but not yet stored. The tile listeners change it
         * and the confirm button stores it. Rewarded and purchased unlocks set it and store it at
         * once.
         */
        private int selectedStyle;   // 1..7 set sound

    /**
     * Becomes true only in d. Until then purchaseRemoveAds and unlockStyle show the billing toast
     * and start nothing.
     */
    private boolean billingReady = false;   // trạng thái init Billing của bạn

    /**
     * Reached from the consent form's ad-free choice and from the drawer's remove-ads item. When
     * billing is not ready it only shows a toast and the user has to try again. Otherwise the
     * remove-ads product id goes to adManager.b. When a(String, o) later receives that id,
     * grantPurchasedStyle sets the remove-ads flag.
     */
    private void purchaseRemoveAds() {
        if (!billingReady) {
            Toast.makeText(this, R.string.billing_not_initialized, Toast.LENGTH_SHORT).show();
            return;
        }
        adManager.b(this, getString(R.string.ID_REMOVE_ADS)); // mở màn hình mua InApp
    }

    //Method : load consent form
    ConsentForm consentForm;
/**
 * Builds a consent form with personalised, non-personalised and ad-free options and loads it. The
 * form shows itself from onConsentFormLoaded. The only caller is requestConsent, when the status
 * is UNKNOWN and the location is in the EEA or unknown. The field is assigned when build()
 * returns, before load() runs, and the loaded callback still checks it for null.
 */
private void loadConsentForm() {
    // If LINK_POLICY is not a valid URL, the exception is printed, privacyUrl stays null and the
    // builder receives that null.
    URL privacyUrl = null;
    try {
        privacyUrl = new URL(getString(R.string.LINK_POLICY));
    } catch (MalformedURLException e) {
        e.printStackTrace();
    }
    consentForm = new ConsentForm.Builder(this, privacyUrl)
            .withListener(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {

                    if(consentForm!=null){
                        consentForm.show();
                    }
                }

                @Override
                public void onConsentFormOpened() {
                }

                @Override
                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    // The ad-free choice skips both consent handlers, so no interstitial and no
                    // drawer native ad is requested on this path. The purchase flow starts
                    // instead, inside its own try.
                    if (userPrefersAdFree) {
                        //Proceed to purchase a no-ads version
                        try
                        {
                            purchaseRemoveAds();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    } else {
                        // UNKNOWN is handled like NON_PERSONALIZED, so any choice other than
                        // ad-free leads to ad loading, with non-personalised settings at least.
                        // Each handler stores its status first, so the requests it then builds
                        // pick their extras from that stored value.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                onPersonalizedConsent();
                                break;
                            case NON_PERSONALIZED:
                                onNonPersonalizedConsent();
                                break;
                            case UNKNOWN:
                                onNonPersonalizedConsent();
                                break;
                        }
                    }
                }

                @Override
                public void onConsentFormError(String errorDescription) {
                }
            })

            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .withAdFreeOption()
            .build();
    consentForm.load();
}
    /**
     * Requests an ad into the current publisherInterstitialAd, and does nothing once ads are
     * removed. Non-personalised extras are added when the stored status is anything but
     * PERSONALIZED and the location is in the EEA or unknown. For example, NON_PERSONALIZED inside
     * the EEA gets the extras, while PERSONALIZED anywhere gets a plain request. Any exception,
     * including one from a null ad object, is caught and printed.
     */
    private void loadPublisherInterstitial() {
        try{
            if(!SettingsPrefs.isRemoveAds(this)){ // Kiểm tra đã remove ads chưa
                PublisherAdRequest publisherAdRequest;
                if (!ConsentInformation.getInstance(this).getConsentStatus().toString().equals(ConsentStatus.PERSONALIZED.toString()) && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
                    Bundle extras = AdsHelper.getNonPersonalizedExtras(); // Gọi NonPersonalizedAds
                    publisherAdRequest = new PublisherAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else { //Bình thường
                    publisherAdRequest = new
                            PublisherAdRequest.Builder()
                            .build();
                }
                publisherInterstitialAd.loadAd(publisherAdRequest);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same request rules as loadPublisherInterstitial, sent to interstitialAd instead. It runs
     * from loadGoogleInterstitial and again from onAdClosed, so every closed ad is followed by a
     * fresh request on the same object.
     */
    private void loadInterstitialAd() {
        try{
            if(!SettingsPrefs.isRemoveAds(this)){ // Kiểm tra đã remove ads chưa
                AdRequest adRequest;
                if (!ConsentInformation.getInstance(this).getConsentStatus().toString().equals(ConsentStatus.PERSONALIZED.toString()) && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) { Bundle extras = AdsHelper.getNonPersonalizedExtras(); // Gọi NonPersonalizedAds
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else { //Bình thường
                    adRequest = new AdRequest.Builder()
                            .build();
                }
                interstitialAd.loadAd(adRequest);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dims all seven style tiles. The tile listeners call it and then raise the chosen tile to
     * 1.0, so afterwards exactly one tile stands out.
     */
    private void dimDrumSlots() {
        layoutSlot1.setAlpha(0.3f);
        layoutSlot2.setAlpha(0.3f);
        layoutSlot3.setAlpha(0.3f);
        layoutSlot4.setAlpha(0.3f);
        layoutSlot5.setAlpha(0.3f);
        layoutSlot6.setAlpha(0.3f);
        layoutSlot7.setAlpha(0.3f);
    }

    /**
     * Opens the banner that leads to a rewarded video for the set in currentSetId, which the lock
     * badge set just before calling. The online check picks the banner kind. Online gives the
     * watch-video action, and offline gives a button to the system's data roaming settings.
     */
    private void showRewardNotice() {
        notiLayout.setVisibility(View.VISIBLE);          // lộ banner

        int kindLayout;
        // The connection is checked once, when the banner opens. If it changes while the banner is
        // shown, the banner keeps the kind it opened with.
        if (!AppUtils.isOnline(this)) {
            kindLayout = 2;                              // mất mạng
        } else {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.isLoaded();
            }
            kindLayout = 1;
        }

        if (kindLayout == 1) {                           // có quảng cáo
            notiTitleView.setText(R.string.noti1_title);
            notiContentView.setText(R.string.noti1_content);
            notiMainText.setText(R.string.watch_video);
            notiMainText.setBackgroundResource(R.drawable.bor_unlock);

            // Tries three sources in order: an AdMob video already loaded, then a ready Unity
            // video, then a fresh load through showRewardedVideo with a waiting dialog.
            // rewardPending is raised after the chosen call returns, so onRewarded then treats a
            // reward as an unlock of currentSetId. If a show call throws, the catch skips the flag
            // and no unlock follows.
            notiMainText.setOnClickListener(v -> {
                try{ notiLayout.setVisibility(View.GONE);

                    try{
                        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                            // If the loaded ad still carries the listener from the onCreate
                            // preload, preloadOnly is set in it. A reward then shows the medal
                            // dialog and, because rewardPending is set below, also runs the unlock
                            // branch.
                            rewardedVideoAd.show();
                        } else if (UnityAds.isInitialized() && UnityAds.isReady()) {
                            UnityAds.show(MainActivity.this, getString(R.string.VIDEO_UNI));
                        } else {
                            showRewardedVideo(false, false);
                        }
                        rewardPending = true;
                    }catch (Exception e){ e.printStackTrace();}
                }catch (Exception e){e.printStackTrace();}
            });

        } else if (kindLayout == 2) {                    // mất Wi-Fi
            // Offline banner: the action shows the Wi-Fi icon with no text.
            notiTitleView.setText(R.string.noti2_title);
            notiContentView.setText(R.string.noti2_content);
            notiMainText.setBackgroundResource(R.drawable.ic_noti_wifi);
            notiMainText.setText("");
            // Offline action: closes both panels and opens the system data roaming settings.
            // FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
            notiMainText.setOnClickListener(v -> {
                try{
                    chooseDrumLayout.setVisibility(View.GONE);
                    notiLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){ e.printStackTrace();}

            });

        } else if (kindLayout == 3) {
            notiTitleView.setText(R.string.noti3_title);
            notiContentView.setText(R.string.noti3_content);
            notiMainText.setText(R.string.ok);
            notiMainText.setBackgroundResource(R.drawable.bor_unlock);
            notiMainText.setOnClickListener(v -> {
                try{
                    notiLayout.setVisibility(View.GONE);
                    chooseDrumLayout.setVisibility(View.GONE);
                }catch (Exception e){e.printStackTrace();}
            });
        }
    }

    // NonPersonalizedConsent
private void onNonPersonalizedConsent() {
    ConsentInformation.getInstance(this).
            setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    loadRandomInterstitial();
    try{
        // Two nested tries. The outer one covers a null navigationView or header, and the inner
        // one a missing lnNative view or a failing native ad call. Either way the interstitial
        // request above has already been made.
        View headerView = navigationView.getHeaderView(0);
        try{
            LinearLayout lnNative = headerView.findViewById(R.id.lnNative);
            AdsHelper.loadNativeAd(lnNative, this, true);
        }catch (Exception e){e.printStackTrace();}

    }catch (Exception e){e.printStackTrace();}
}

    // respondToConsentChange
private void onPersonalizedConsent() {
    ConsentInformation.getInstance(this).
            setConsentStatus(ConsentStatus.PERSONALIZED);
    loadRandomInterstitial();
    try{
        View headerView = navigationView.getHeaderView(0);
        try{
            LinearLayout lnNative = headerView.findViewById(R.id.lnNative);
            AdsHelper.loadNativeAd(lnNative, this, true);
        }catch (Exception e){e.printStackTrace();}

    }catch (Exception e){e.printStackTrace();}
}
/**
 * Refreshes the lock badges before the chooser opens. A style counts as unlocked when
 * SettingsPrefs.isFlagEnabled is true or the stored unlocked string contains its digit.
 * String.contains matches the digit anywhere in that string. Locked tiles are dimmed here, but
 * unlocked ones are not raised; showDrumChooser resets every tile right after.
 */
private void updateLockedItems() {
    if (!SettingsPrefs.isFlagEnabled(this)) {
        // While the flag is off, tapping layout 4 moves the selection back to layout 1 and opens
        // VipActivity with the extra "id" set to true. Nothing in this method removes the listener
        // once it is set, and each call installs a new one in its place.
        drum4Radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Checking drum1Radio also fires its checked-change listener, which sets the
                    // same colours as the three calls below.
                    drum1Radio.setChecked(true);
                    drum1Radio
                            .setTextColor(ContextCompat.getColor(
                                    MainActivity.this, R.color.blue_3));
                    drum2Radio
                            .setTextColor(ContextCompat.getColor(
                                    MainActivity.this, R.color.white));
                    drum3Radio
                            .setTextColor(ContextCompat.getColor(
                                    MainActivity.this, R.color.white));
                    drum4Radio
                            .setTextColor(ContextCompat.getColor(
                                    MainActivity.this, R.color.yellow));

                    Intent intent = new Intent(MainActivity.this, VipActivity.class);
                    intent.putExtra("id",true);
                    startActivity(intent);
                }catch (Exception e){e.printStackTrace();}
            }
        });

    }

    // Card 2 is locked: show the badge and dim the tile. Cards 3 to 7 below repeat the same test,
    // each with its own digit.
    if (!SettingsPrefs.isFlagEnabled(this)
            && !SettingsPrefs.getUnlockedDrum(this).contains("2")) {
        lockLabel2.setVisibility(TextView.VISIBLE);
        layoutSlot2.setAlpha(0.3f);
    } else {
        lockLabel2.setVisibility(TextView.GONE);
    }

    if (!SettingsPrefs.isFlagEnabled(this)
            && !SettingsPrefs.getUnlockedDrum(this).contains("3")) {
        lockLabel3.setVisibility(TextView.VISIBLE);
        layoutSlot3.setAlpha(0.3f);
    } else {

        lockLabel3.setVisibility(TextView.GONE);
    }

    if (!SettingsPrefs.isFlagEnabled(this)
            && !SettingsPrefs.getUnlockedDrum(this).contains("4")) {
        lockLabel4.setVisibility(TextView.VISIBLE);
        layoutSlot4.setAlpha(0.3f);
    } else {

        lockLabel4.setVisibility(TextView.GONE);
    }
    if (!SettingsPrefs.isFlagEnabled(this) && !SettingsPrefs.getUnlockedDrum(this).contains("5")) {
        lockLabel5.setVisibility(TextView.VISIBLE);
        layoutSlot5.setAlpha(0.3f);
    } else {
        lockLabel5.setVisibility(TextView.GONE);
    }
    if (!SettingsPrefs.isFlagEnabled(this)
            && !SettingsPrefs.getUnlockedDrum(this).contains("6")) {
        lockLabel6.setVisibility(TextView.VISIBLE);
        layoutSlot6.setAlpha(0.3f);
    } else {
        lockLabel6.setVisibility(TextView.GONE);
    }
    if (!SettingsPrefs.isFlagEnabled(this)
        && !SettingsPrefs.getUnlockedDrum(this).contains("7")) {
    lockLabel7.setVisibility(TextView.VISIBLE);
    layoutSlot7.setAlpha(0.3f);
} else {
    lockLabel7.setVisibility(TextView.GONE);
}
}

    /**
     * Creates the first music player, wires the record, volume, chooser and music buttons, and
     * registers the receiver that changes tracks. setupMainLayout calls it after looking up
     * recordActiveImage, which the stop dialog opened from here needs.
     */
    private void initControls()
    {
        try{
            // This first player has no data source and no prepared or completion listener. Only
            // the players the receiver creates get those listeners.
            musicPlayer = new MediaPlayer();
            musicPlayer.reset();
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }catch (Exception e){e.printStackTrace();}
        imgSetVolumeMain = (ImageView) findViewById(R.id.imgSetVolumeMain);
        imgMusicMain = (ImageView) findViewById(R.id.imgMusicMain);
        imgRecorderMain = (ImageView) findViewById(R.id.imgRecorderMain);
        recordLabel = findViewById(R.id.tvStateRecordMain);
        imgChooseDrumMain = (ImageView) findViewById(R.id.imgChooseDrumMain);
        // The icon and label follow the static RecorderService.isRecording at setup time, so a
        // recording still running shows as running when the activity is created again.
        if(RecorderService.isRecording == true){
            imgRecorderMain.setImageResource(R.drawable.ic_stop_record);
            recordLabel.setText(R.string.recording);
        }else {
            imgRecorderMain.setImageResource(R.drawable.ic_record);
            recordLabel.setText(R.string.record);
        }

        imgRecorderMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(RecorderService.isRecording == true){
                        showStopRecordDialog();
                    }else {
                        // The OK label sits on the negative button and Cancel on the positive one,
                        // and each listener follows its label. The same pairing appears in the
                        // recording badge's dialog and in showStopRecordDialog, so keep label and
                        // listener together if the buttons are moved.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                        alertDialog.setTitle(R.string.noti_5);
                        alertDialog.setNegativeButton(R.string.ok, new RecordDialogOkListener(MainActivity.this));
                        alertDialog.setPositiveButton(R.string.cancel, new RecordDialogCancelListener(MainActivity.this));
                        alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        /* setting volume */

        imgSetVolumeMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving, so onPause keeps the music playing while the volume screen
                // is open; onPause then clears it. The extra "set" is always 1 here.
                fromNavigation = true;
                Intent intent = new Intent(MainActivity.this, SettingVolumeActivity.class);
                intent.putExtra("set", 1);
                startActivity(intent);
            }
        });
        /*show drum chooser dialog*/
        imgChooseDrumMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrumChooser();
            }
        });

        // select music
        imgMusicMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A playing track is stopped, not paused, and the icon returns to the select
                // state. After stop() the player needs a new prepare before it can play again. The
                // receiver below builds a new player when a track arrives.
                if ((musicPlayer != null) && (musicPlayer.isPlaying())) {
                    musicPlayer.stop();
                     imgMusicMain.setImageResource(R.drawable.ic_select_music);
                } else {
                    // Nothing is playing: open the track list, flagged so the way out does not
                    // pause the current player.
                    fromNavigation = true;
                    Intent listMusic = new Intent(MainActivity.this, SelectMusicActivity.class);
                    startActivity(listMusic);

                }// end if else
            }//end onclick
        });// end play music select
        // Handles intents with the "commmm.drummmm.play_mp3" action. A string extra under that
        // same key is taken as a file path for a new player. Otherwise, an int extra under
        // "com.drum.play_songdefault" names a raw resource for playMusicLoop. When both are
        // present, the string extra wins.
        playMusicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if(intent.hasExtra("commmm.drummmm.play_mp3")){
                    String musicPlaying
                            = intent.getStringExtra("commmm.drummmm.play_mp3");
                    // An empty or missing path leaves the current player as it is, but the icon
                    // below still turns to the pause state.
                    if(musicPlaying != null && !musicPlaying.equals("")){
                        try
                        {
                            // The old player is stopped if it is playing and always released. The
                            // field is then replaced by a fresh instance.
                            if (musicPlayer.isPlaying()) {
                                musicPlayer.stop();
                            }
                            musicPlayer.release();
                            // The new player gets this activity as its prepared and completion
                            // listener, so onPrepared starts it once prepareAsync finishes.
                            musicPlayer = new MediaPlayer();
                            musicPlayer.setOnCompletionListener(MainActivity.this);
                            musicPlayer.setOnPreparedListener(MainActivity.this);
                            // reset() on a new player leaves it idle, as it already was, and a new
                            // player never reports that it is playing. The block below therefore
                            // always runs.
                            musicPlayer.reset();
                            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            musicPlayer.reset();
                            if (!musicPlayer.isPlaying()) {
                                try
                                {
                                    musicPlayer.setDataSource(musicPlaying);
                                    // prepareAsync returns at once. Playback starts later from
                                    // onPrepared through startMusic, which also turns looping on.
                                    musicPlayer.prepareAsync();
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }else if(intent.hasExtra("com.drum.play_songdefault")){
                    try
                    {
                        // The R.raw.loop_1r fallback applies only when the extra is present but
                        // not an int, since hasExtra has already confirmed the key.
                        int songDefault = intent.getIntExtra("com.drum.play_songdefault", R.raw.loop_1r);
                        playMusicLoop(songDefault);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Runs for every intent that reaches the receiver, including one with neither
                // extra, so the pause icon can show while nothing is playing.
                imgMusicMain.setImageResource(R.drawable.ic_select_pause_music);
            }
        };
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps, so only this app and the
        // system reach the receiver. It stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter("commmm.drummmm.play_mp3");
        ContextCompat.registerReceiver(this, playMusicReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Shows whichever interstitial is ready, Google first, and returns true if one was shown. The
     * order does not follow googleInterstitialFirst, so a loaded Google ad always wins. A false
     * result lets onBackPressed try the Unity interstitial instead.
     */
    public static boolean showInterstitialAd()
    {
        if(interstitialAd!=null && interstitialAd.isLoaded()){
            interstitialAd.show();
            return true;
        }
        if(publisherInterstitialAd!=null && publisherInterstitialAd.isLoaded()){
            publisherInterstitialAd.show();
            return true;
        }
        return false;
    }

    /**
     * Opens the chooser with the stored layout and style shown as the current pick. It reloads
     * currentDrumIndex and selectedStyle from SettingsPrefs, so a pick left unconfirmed on the
     * last visit is dropped. updateLockedItems runs first in its own try, so a failure there still
     * lets the panel open.
     */
    private void showDrumChooser() {
        try{
            updateLockedItems();
        }catch (Exception e){e.printStackTrace();}

        currentDrumIndex = SettingsPrefs.getCardDrum(this); // 1..4
        selectedStyle  = SettingsPrefs.getDrumStyle(this); // 1..7

        chooseDrumLayout.setVisibility(View.VISIBLE);
        // Every tile is dimmed first, locked or not, and then only the stored style is raised. A
        // stored style outside 1 to 7 leaves all seven tiles dim.
        layoutSlot1.setAlpha(0.3f);  // Sét 1
        layoutSlot2.setAlpha(0.3f);  // Sét 2
        layoutSlot3.setAlpha(0.3f);  // Sét 3
        layoutSlot4.setAlpha(0.3f);  // Sét 4
        layoutSlot5.setAlpha(0.3f);  // Sét 5
        layoutSlot6.setAlpha(0.3f);  // Sét 6
        layoutSlot7.setAlpha(0.3f);  // Sét 7

        if (selectedStyle  == 1) {
            layoutSlot1.setAlpha(1.0f);
        } else if (selectedStyle  == 2) {
            layoutSlot2.setAlpha(1.0f);
        } else if (selectedStyle  == 3) {
            layoutSlot3.setAlpha(1.0f);
        }else if (selectedStyle  == 4){
            layoutSlot4.setAlpha(1.0f);
        }else if (selectedStyle  == 5){
            layoutSlot5.setAlpha(1.0f);
        }else if (selectedStyle  == 6){
            layoutSlot6.setAlpha(1.0f);
        }else if (selectedStyle  == 7){
            layoutSlot7.setAlpha(1.0f);
        }

        // setChecked fires the radio's checked-change listener, which recolours all four radios.
        // The colour call right after it sets the same blue again.
        if (currentDrumIndex == 1) {
            drum1Radio.setChecked(true);
            drum1Radio.setTextColor(ContextCompat.getColor(
                    MainActivity.this, R.color.blue_3));
        } else if (currentDrumIndex == 2) {
            drum2Radio.setChecked(true);
            drum2Radio.setTextColor(ContextCompat.getColor(
                    MainActivity.this, R.color.blue_3));
        } else if (currentDrumIndex == 3) {
            drum3Radio.setChecked(true);
            drum3Radio.setTextColor(ContextCompat.getColor(
                    MainActivity.this, R.color.blue_3));
        }else if (currentDrumIndex == 4) {
            drum4Radio.setChecked(true);
            drum4Radio.setTextColor(ContextCompat.getColor(
                    MainActivity.this, R.color.blue_3));
        }
    }

    /**
     * Draws a random number, stores it with SettingsPrefs.setReward and shows a medal dialog. Both
     * the dialog image and the header's imgMedalHeader take AppUtils.getRewardIcon, and the number
     * is stored before either lookup runs. imgMedalHeader is found in setupMainLayout, so this
     * must not run before that. If an exception occurs, the dialog is not shown, but the number
     * has already been stored.
     */
    final void showRewardMedal()
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflating with a null parent ignores the layout parameters on the layout's root; the
            // dialog supplies the window.
            LayoutInflater inflater
                    = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //                inflate the custom layout/view
            View customView
                    = inflater.inflate(R.layout.layout_reward_medal, null);

            //                setup the alert builder
            btRewardOk = customView.findViewById(R.id.btOk);
            imgRewardMedal = customView.findViewById(R.id.imgMedal);
            // nextInt(10) gives 0 to 9 with equal chance, so the stored value never reaches 10.
            SettingsPrefs.setReward(this, new Random().nextInt(10));
            imgRewardMedal.setImageResource(AppUtils.getRewardIcon(this));
            imgMedalHeader.setImageResource(AppUtils.getRewardIcon(this));
            btRewardOk.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        rewardMedalDialog.dismiss();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            builder.setView(customView);
            builder.setCancelable(false);
            //                displays the dialog box
            rewardMedalDialog = builder.create();
            rewardMedalDialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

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

    /**
     * Hidden in setupMainLayout when SettingsPrefs.getRateAppCount returns 4 or 5.
     */
    ImageView rateImage;
    /**
     * Visible only while the toolbar is hidden. Tapping it starts animPulse, and the end of that
     * animation brings the toolbar back.
     */
    ImageView showToolbarImage;
    /**
     * Recording badge, shown while the toolbar is hidden and RecorderService.isRecording is true.
     * Stopping from the stop dialog or the end of animPulse hides it again.
     */
    ImageView recordActiveImage;

    /**
     * Confirms that a recording should stop. OK stops RecorderService, restores the record icon
     * and label, and hides the badge, while Cancel only closes the dialog. The toast comes before
     * stopService, so it appears even when a later step in the same try throws.
     */
    private void showStopRecordDialog() {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(MainActivity.this);
        deleteDialog.setTitle(R.string.noti_4);
        deleteDialog.setNegativeButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Toast.makeText(MainActivity.this, R.string.noti_6, Toast.LENGTH_SHORT).show();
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

    /**
     * Gives each lock badge its action. Badges 2 to 4 store their id and open the rewarded video
     * banner. Badges 5 to 7 store their id and start a purchase: badge N asks unlockStyle for N
     * minus 4, so badge 6 becomes unlockStyle(2) and product UNLOCK_STYLE_2. The badge views must
     * already be found, which setupMainLayout does just before calling this.
     */
    private void setSetButtonListeners() {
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
    private void loadNewPublisherInterstitial() {
        try {
            publisherInterstitialAd = new PublisherInterstitialAd(this);
            publisherInterstitialAd.setAdUnitId(getString(R.string.INTER_M));
            publisherInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // After an ad is closed, the same object requests a new one, so the next back
                    // press has an ad ready.
                    loadPublisherInterstitial();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Fall back to Google when the publisher ad was the first choice
                    if (googleInterstitialFirst == false) {
                        // Trace: when the publisher ad went first and fails, Google is tried. If
                        // Google fails too, its listener sees the flag still false and stops. When
                        // Google went first, this listener runs only as the fallback and the flag
                        // is true, so nothing follows. Each chain makes at most two attempts.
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
                        // position is this class's simple name, MainActivity, so the event records
                        // which screen the ad opened on.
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
                        if (googleInterstitialFirst == false) {
                            // Google was the fallback here, so the chain ends without a third
                            // attempt.
                            return;
                        }
                        loadNewPublisherInterstitial();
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
        // share. A share of 30 sends 31 of 100 draws (0..30) to Google. A share of 99 or more
        // always picks Google, and a negative share always picks the publisher ad.
        int val = new Random().nextInt(100);
        // The flag is written before the load call, so even a failure reported while that call
        // runs sees the new value.
        if (val <= SettingsPrefs.getGoogleAdShare(this)) {
            googleInterstitialFirst = true;
            loadGoogleInterstitial();
        } else {
            googleInterstitialFirst = false;
            loadNewPublisherInterstitial();

        }
    }

    /**
     * Starts SoundLoadTask. execute() has to be called from the main thread, which onCreate is.
     * onPreExecute then runs there before the worker starts.
     */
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

        // With the drawer indicator off, the toggle shows the icon set by setHomeAsUpIndicator. A
        // tap on that icon goes to the toolbar navigation listener below, which opens the drawer;
        // without that listener the icon would do nothing.
        toggle.setDrawerIndicatorEnabled(false);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu);

        drawerLayout.addDrawerListener(toggle);
        // Applies the indicator settings made above to the toolbar.
        toggle.syncState();

        // Looked up before initStyleViews, which sets its click listener. Moving this line after
        // that call would make initStyleViews call a method on a null field.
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


        animSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the end of the hiding animation brings back the show button, and during a
                // recording the badge as well.
                showToolbarImage.setVisibility(View.VISIBLE);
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
                // The toolbar becomes visible only when the showing animation has ended.
                toolbar.setVisibility(View.VISIBLE);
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

        // showRewardMedal writes to this view too, so it has to be found here before any reward
        // can arrive.
        imgMedalHeader = (ImageView) findViewById(R.id.imgRewardMain);

        imgMedalHeader.setImageResource(AppUtils.getRewardIcon(MainActivity.this));

        // Checked once, during setup. Nothing later in this class shows the gift button again if
        // the device comes online.
        if (SettingsPrefs.isRemoveAds(this) || !AppUtils.isOnline(this)) {
            giftImage.setVisibility(View.GONE);
        }

        // Same three-step order as the banner button, but the fallback passes gift as true. Its
        // listener then turns a reward into the medal dialog and, with rewardPending unset,
        // unlocks nothing. A video that is already loaded is shown instead, and the gift and
        // preloadOnly values in the listener from the last showRewardedVideo call decide the
        // outcome.
        giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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

        // A rate count of 4 or 5 hides the rate button; any other value shows it.
        if (SettingsPrefs.getRateAppCount(MainActivity.this) == 4 || SettingsPrefs.getRateAppCount(MainActivity.this) == 5) {
            rateImage.setVisibility(View.GONE);
        } else {
            rateImage.setVisibility(View.VISIBLE);
        }

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fromNavigation = true;
                    Intent intent = new Intent(MainActivity.this, RateAppActivity.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Same dialogs as the record button in initControls. Not recording opens the start dialog,
        // and recording opens showStopRecordDialog.
        recordActiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (RecorderService.isRecording == false) {
                        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(MainActivity.this);
                        // Same OK-on-negative button layout as the record button's dialog.
                        deleteDialog.setTitle(R.string.noti_5);
                        // Inside this anonymous class, "this" is the click listener, so
                        // the activity is passed as MainActivity.this.
                        deleteDialog.setNegativeButton(R.string.ok, new RecordDialogOkListener(MainActivity.this));
                        deleteDialog.setPositiveButton(R.string.cancel, new RecordDialogCancelListener(MainActivity.this));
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
            // When the setting is on, the toolbar hides itself once, eight seconds after setup.
            // The timer ticks every 1000 ms but onTick is empty, so only onFinish acts. At 8000 ms
            // it starts animSlide and hides the toolbar, and animSlide's end listener then shows
            // the button that brings the toolbar back.
            try {
                new CountDownTimer(8000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        toolbar.startAnimation(animSlide);
                        toolbar.setVisibility(View.GONE);
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Decided right after setup, while the toolbar is normally still visible. Later changes
        // come from the animation listeners and the two toolbar buttons.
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
        // The header icon follows SettingsPrefs.isFlagEnabled at setup time. Tapping it always
        // opens VipActivity with "id" set to true.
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
                    intent.putExtra("id", true);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Drawer item taps are handled by onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        /**
         * Init Controls
         */
        initControls();

        notiLayout = (LinearLayout) findViewById(R.id.lnNotiMain);
        notiTitleView = (TextView) findViewById(R.id.tvTitleNotiMain);
        notiContentView = (TextView) findViewById(R.id.tvContentNotiMain);
        closeNoticeImage = (ImageView) findViewById(R.id.imgCloseNotiMain);
        notiMainText = (TextView) findViewById(R.id.imgNotiMain);
        frameSet1 = (FrameLayout) findViewById(R.id.frSet1);
        frameSet2 = (FrameLayout) findViewById(R.id.frSet2);
        frameSet3 = (FrameLayout) findViewById(R.id.frSet3);
        frameSet4 = (FrameLayout) findViewById(R.id.frSet4);

        chooseDrumLayout = (LinearLayout) findViewById(R.id.lnChooseDrumMain);
        // Setting a click listener makes the panel clickable, so a tap on its empty area stops at
        // the panel instead of reaching the pads underneath.
        chooseDrumLayout.setOnClickListener(this);

        // The banner is made clickable in the same way, so taps on it do not pass through to the
        // pads.
        notiLayout.setOnClickListener(this);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rlBackgroundMain);
        // The chooser starts hidden, and in this class only showDrumChooser opens it.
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

        closeNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notiLayout.setVisibility(View.GONE);
            }
        });


        // Relies on lockLabel2 to lockLabel7, which are found just above.
        setSetButtonListeners();

        try {
            // NotiDailyActivity.pendingDrumChooser asks for the chooser to open on arrival. It
            // opens after 3000 ms, and the flag is cleared right after that, so the next creation
            // does not open it again.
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

    /**
     * Looks up the set 1 pad views; it runs on every showKitPanel(1). For the hi-hat, field names
     * and view ids cross: closeMidSet1Image2 holds imgCloseMidSet1, and closeMidSet1Image holds
     * imgOpenSet1. So the hi-hat drawable and every hi-hat hit animation of set 1 land on the
     * imgOpenSet1 view. Likewise, bellRideSet1Image holds imgRideSet1 and gets the ride drawable.
     */
    private void findSet1Views() {
        closeSet1Image = (ImageView) findViewById(R.id.imgCloseSet1);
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
        // padSet1Image is the side-stick pad. A hit on it animates the snare image, not the pad
        // itself.
        padSet1Image = (ImageView) findViewById(R.id.imgSnareSideStickSet1);
    }

    /**
     * Looks up the set 2 pad views on every showKitPanel(2). Here the hi-hat names run the other
     * way from set 1: closeMidSet2Image holds imgCloseMidSet2, and closeMidSet2Image2 holds
     * imgOpenSet2. In both sets 1 and 2, the imgOpen view is the one that gets the hi-hat drawable
     * and the hi-hat animations.
     */
    private void findSet2Views() {
        closeSet2Image = (ImageView) findViewById(R.id.imgCloseSet2);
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
        padSet2Image = (ImageView) findViewById(R.id.imgSnareSideStickSet2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Offers every result to adManager.a first, and passes it to the superclass only when that
        // call returns false.
        if (!adManager.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press closes one layer, in this order: drawer, banner, chooser. With none open and
        // adsAllowed set, a press while the exit dialog is hidden tries to show an ad and then
        // opens the dialog 300 ms later, whether or not an ad appeared. A press while the dialog
        // is visible only hides it, so every attempt to reach the dialog also tries an ad.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (notiLayout.getVisibility() == View.VISIBLE) {
            notiLayout.setVisibility(View.GONE);
        } else if (chooseDrumLayout.getVisibility() == View.VISIBLE) {
            chooseDrumLayout.setVisibility(View.GONE);
        } else if (adsAllowed) {
            if (exitDialogLayout.getVisibility() == View.GONE) {
                try {
                    // Ad order: first a loaded AdMob rewarded video, which pays out through the
                    // listener of the last showRewardedVideo call. Next a ready Unity video, at
                    // most once per activity, then a loaded interstitial, and last the Unity
                    // interstitial placement.
                    if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                        rewardedVideoAd.show();
                    } else if (UnityAds.isInitialized() && UnityAds.isReady() && showUnityVideoOnBack) {
                        // the Unity video ad is shown only once
                        showUnityVideoOnBack = false;
                        UnityAds.show(MainActivity.this, getString(R.string.VIDEO_UNI));
                    } else if (!showInterstitialAd()) {
                        // isReady with a placement name checks only that placement, unlike the
                        // bare isReady call used for the video above.
                        if (UnityAds.isInitialized() && UnityAds.isReady(getString(R.string.INTER_UNI))) {
                            UnityAds.show(MainActivity.this, getString(R.string.INTER_UNI));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The delay runs even when an ad has just opened, so the dialog is set visible
                // behind the ad and is showing when the ad closes.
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
        // Setup order carries dependencies. requestConsent runs before setupMainLayout, so
        // navigationView can still be null when its handlers run. showKitPanel needs the frames
        // that setupMainLayout finds. The pads are wired before SoundLoadTask has loaded any
        // sample.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppUtils.setStatusBarColor(MainActivity.this, R.color.status_bar);
        try {
            // The automatic update check runs only when the setting allows it and passes false.
            // The drawer's update item runs the same checker with true.
            if (SettingsPrefs.isCheckUpdate(this)) {
                new UpdateChecker(this, false).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores today's date each time this activity is created.
        SettingsPrefs.setLastOpenDate(this, AppUtils.getTodayDate(this));
        try {
            exitDialogLayout = (LinearLayout) findViewById(R.id.lnDialogExitApp);
            exitYesText = (TextView) findViewById(R.id.tvYesExitApp);
            exitCancelText = (TextView) findViewById(R.id.tvCancelExitApp);
            exitDialogLayout.setVisibility(View.GONE);
            // Tapping the dialog's backdrop also hides it, and the listener makes the backdrop
            // take those taps instead of the pads beneath.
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
            exitYesText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialogLayout.setVisibility(View.GONE);
                    // Starts ExitScreenActivity and then finishes this activity, so this screen is
                    // not kept behind it.
                    startActivity(new Intent(MainActivity.this, ExitScreenActivity.class));
                    finish();
                }
            });
            // This native ad call is made before requestConsent, unlike the drawer's native ad,
            // which is requested only from the consent handlers.
            AdsHelper.showNativeAd((LinearLayout) findViewById(R.id.lnNative1), this, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Passes this activity as the listener argument; it implements e_2.a_2 through d, the
            // two a overloads and b below. If creation throws, adManager stays null, and onDestroy
            // checks for that. purchaseRemoveAds and unlockStyle only reach adManager once d has
            // set billingReady.
            adManager = e_2.a(MainActivity.this, getString(R.string.BASE64), this);
            adManager.c();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Consent is requested first, so interstitials and the drawer's native ad are requested
        // only after a consent status is known.
        requestConsent();

        setupMainLayout();

        // Shows the stored layout. It needs the frames found in setupMainLayout, so it cannot move
        // above that call.
        showKitPanel(SettingsPrefs.getCardDrum(MainActivity.this));
        // Samples load after the pads are wired, so touches that come before soundPool exists
        // throw inside onTouch and are only printed.
        runBackgroundTask();

        // Preloads a rewarded video without a dialog, or shows the offline toast and stops when
        // there is no connection. Its listener has preloadOnly set. If this ad is later shown from
        // the banner, the gift button or the back button, a reward shows the medal dialog, unless
        // a later call has replaced the listener.
        showRewardedVideo(false, true);
    }

    /**
     * Looks up the set 3 pad views. The five fixedPad views, on imgCloseSet3, imgOpenSet3,
     * imgCrash2LeftSet3, imgRideSet3 and imgSnareSideStickSet3, get no drawable from
     * applySet3Images. Their hits animate a neighbouring view: closeMidSet3Image
     * (imgCloseMidSet3), crash 2, bell ride or snare. In sets 3 and 4 the hi-hat field holds the
     * imgCloseMid view, not the imgOpen view used in sets 1 and 2.
     */
    private void initSet3Views() {
        fixedPad1Set3Image = (ImageView) findViewById(R.id.imgCloseSet3);
        closeMidSet3Image = (ImageView) findViewById(R.id.imgCloseMidSet3);
        fixedPad2Set3Image = (ImageView) findViewById(R.id.imgOpenSet3);
        bassLeftSet3Image = (ImageView) findViewById(R.id.imgBassLeftSet3);
        bassRightSet3Image = (ImageView) findViewById(R.id.imgBassRightSet3);
        crash1Set3Image = (ImageView) findViewById(R.id.imgCrash1Set3);
        crash2Set3Image = (ImageView) findViewById(R.id.imgCrash2Set3);
        crash3Set3Image = (ImageView) findViewById(R.id.imgCrash3Set3);
        crash4Set3Image = (ImageView) findViewById(R.id.imgCrash4Set3);
        fixedPad3Set3Image = (ImageView) findViewById(R.id.imgCrash2LeftSet3);
        chinaSet3Image = (ImageView) findViewById(R.id.imgChinaSet3);
        splashSet3Image = (ImageView) findViewById(R.id.imgSplashSet3);
        fixedPad4Set3Image = (ImageView) findViewById(R.id.imgRideSet3);
        bellRideSet3Image = (ImageView) findViewById(R.id.imgBellRideSet3);
        // floorTomSet3Image holds imgTomSet3, and tom1 to tom3 hold the left, centre and right
        // toms.
        floorTomSet3Image = (ImageView) findViewById(R.id.imgTomSet3);
        tom1Set3Image = (ImageView) findViewById(R.id.imgTomLeftSet3);
        tom2Set3Image = (ImageView) findViewById(R.id.imgTomCenterSet3);
        tom3Set3Image = (ImageView) findViewById(R.id.imgTomRightSet3);
        snareSet3Image = (ImageView) findViewById(R.id.imgSnareSet3);
        fixedPad5Set3Image = (ImageView) findViewById(R.id.imgSnareSideStickSet3);
    }

    /**
     * Same scheme as set 3, with fixedPad1 to 4 and fixedPad6; set 4 has no fixedPad5. The set 4
     * views include no crash 3, crash 4 or splash, and closeMidSet4Image holds imgCloseMidSet4.
     */
    private void initSet4Views() {
        fixedPad1Set4Image = (ImageView) findViewById(R.id.imgCloseSet4);
        closeMidSet4Image = (ImageView) findViewById(R.id.imgCloseMidSet4);
        fixedPad2Set4Image = (ImageView) findViewById(R.id.imgOpenSet4);
        bassLeftSet4Image = (ImageView) findViewById(R.id.imgBassLeftSet4);
        bassRightSet4Image = (ImageView) findViewById(R.id.imgBassRightSet4);
        crash1Set4Image = (ImageView) findViewById(R.id.imgCrash1Set4);
        crash2Set4Image = (ImageView) findViewById(R.id.imgCrash2Set4);
        fixedPad3Set4Image = (ImageView) findViewById(R.id.imgCrash2LeftSet4);
        chinaSet4Image = (ImageView) findViewById(R.id.imgChinaSet4);
        fixedPad4Set4Image = (ImageView) findViewById(R.id.imgRideSet4);
        bellRideSet4Image = (ImageView) findViewById(R.id.imgBellRideSet4);
        cowbellSet4Image = (ImageView) findViewById(R.id.imgCowbellSet4);
        tambourineSet4Image = (ImageView) findViewById(R.id.imgTambourineSet4);
        floorTomSet4Image = (ImageView) findViewById(R.id.imgTomSet4);
        tom1Set4Image = (ImageView) findViewById(R.id.imgTomLeftSet4);
        tom2Set4Image = (ImageView) findViewById(R.id.imgTomCenterSet4);
        tom3Set4Image = (ImageView) findViewById(R.id.imgTomRightSet4);
        snareSet4Image = (ImageView) findViewById(R.id.imgSnareSet4);
        fixedPad6Set4Image = (ImageView) findViewById(R.id.imgSnareSideStickSet4);
    }

    private void initStyleViews() {
        // Finds the chooser tiles and radios and wires them. The radio listeners keep the colours
        // in step, the confirm button stores layout and style, and each tile listener picks its
        // style if that style is unlocked. It runs once, from setupMainLayout.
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

        // When reached from onCreate, currentDrumIndex still holds 0 here, so this block checks no
        // radio. showDrumChooser checks the stored radio each time the panel opens.
        if (currentDrumIndex == 1) {
            drum1Radio.setChecked(true);
            drum1Radio.setTextColor(ContextCompat.getColor(this, R.color.blue_3));
        } else if (currentDrumIndex == 2) {
            drum2Radio.setChecked(true);
            drum2Radio.setTextColor(ContextCompat.getColor(this, R.color.blue_3));
        } else if (currentDrumIndex == 3) {
            drum3Radio.setChecked(true);
            drum3Radio.setTextColor(ContextCompat.getColor(this, R.color.blue_3));
        } else if (currentDrumIndex == 4) {
            drum4Radio.setChecked(true);
            drum4Radio.setTextColor(ContextCompat.getColor(this, R.color.blue_3));
        }

        // ************************* RADIO BUTTONS
        // ******************************************
        drum1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked radio turns blue_3 and the others white, except drum4Radio, which is
                // yellow while unchecked. Uncheck events are ignored, because the newly checked
                // radio's listener repaints all four.
                if (isChecked) {
                    drum1Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_3));
                    drum2Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    drum2Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum3Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    drum3Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum2Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum4Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.yellow));
                }
            }
        });
        drum4Radio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    drum4Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.blue_3));
                    drum1Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum2Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    drum3Radio.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                }
            }

        });

        // ************************* CHOOSE DRUM SOUND
        // BUTTON****************************************
        chooseVolumeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the first checked radio in the order 1 to 4. With none checked, the
                // stored layout stays as it was, but the style is stored anyway. Example: layout 3
                // checked and tile 5 chosen stores 3 and 5, and showKitPanel(3) then skins layout
                // 3 with style 5.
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
                // Redraws with currentDrumIndex, updated first to the drum just saved.
                currentDrumIndex = SettingsPrefs.getCardDrum(MainActivity.this);
                showKitPanel(currentDrumIndex);
                chooseDrumLayout.setVisibility(View.GONE);
            }
        });

        // ************************* QUICK CHOOSE DRUM SOUND
        // BUTTONS****************************************
        layoutSlot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style 1 has no lock test, so its tile always selects.
                selectedStyle = 1;
                // dimDrumSlots runs before the alpha is raised, so the chosen slot ends at full
                // opacity.
                dimDrumSlots();
                layoutSlot1.setAlpha(1.0f);
            }
        });
        layoutSlot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked style shows the toast and returns before dimDrumSlots, so the previous
                // highlight stays and selectedStyle keeps its value. The lock test is the same as
                // in updateLockedItems, and tiles 3 to 7 below repeat it with their own digit.
                if (SettingsPrefs.isFlagEnabled(MainActivity.this) || SettingsPrefs.getUnlockedDrum(MainActivity.this).contains("2")) {
                    selectedStyle = 2;
                } else {
                    Toast.makeText(MainActivity.this, R.string.unlock_style, Toast.LENGTH_SHORT).show();
                    return;
                }
                dimDrumSlots();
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
                dimDrumSlots();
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
                dimDrumSlots();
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
                dimDrumSlots();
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
                dimDrumSlots();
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
                dimDrumSlots();
                layoutSlot7.setAlpha(1.0f);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleans up in order: the recorder service if it is running, adManager through f, the
        // sample pool, the music player and the receiver. All steps share one try, so an exception
        // in an early step skips every later one.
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
                soundPool = null;
            }
            if (musicPlayer != null) {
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

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handles drawer items, always closes the drawer, and returns true so the item is shown as
        // selected. Only the record list and rate items set fromNavigation, so music keeps playing
        // for those two. VIP, feedback, settings, policy and share leave it false, and onPause
        // then pauses the music.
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
                intent.putExtra("id", true);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.nav_feedback) {
            AppUtils.sendFeedback(MainActivity.this);
        } else if (id == R.id.nav_update) {
            try {
                // Passes true, where the automatic check in onCreate passes false.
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
            try {
                // Goes through the same billingReady check as the consent form's ad-free choice.
                purchaseRemoveAds();
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //sound id
    int snareSoundId;
    /**
     * Sample ids returned by soundPool.load in doInBackground. They hold 0 until that code runs,
     * and onTouch pairs each one with a fixed drumVolumes slot.
     */
    int chinaSoundId;
    int tomSoundId;
    int tomRightSoundId;
    int tomCenterSoundId;
    int sideStickSoundId;
    int tomLeftSoundId;
    int rideSoundId;
    int crash1SoundId;
    int crash2SoundId;
    int crash3SoundId;
    int cowbellSoundId;
    int splashSoundId;
    int bellRideSoundId;
    int closeMidSoundId;
    int closeSoundId;
    int openSoundId;
    int tambourineSoundId;
    int bassDrumSoundId;
    int chokeSoundId;

    @Override
    protected void onPause() {
        // Pauses a playing track unless the activity is being left through one of the paths that
        // set fromNavigation. The flag is cleared on every pause, so it covers exactly one exit,
        // and the next exit pauses again unless a handler sets it anew.
        super.onPause();
        try {
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                if (!fromNavigation)
                    musicPlayer.pause();

            }
            fromNavigation = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs when prepareAsync started by the receiver finishes; startMusic starts the track
        // with looping on.
        startMusic();

    }

    @Override
    protected void onResume() {
        // Reloads the pad volumes and the animation switch, then restarts music that is not
        // playing, which also brings back a track that onPause paused. A track that kept playing
        // through a navigation exit is left alone.
        super.onResume();


        // Both preferences are read in one try block. If getVolumeArray throws, animationsEnabled
        // also keeps its previous value. On the first resume drumVolumes then stays null, and
        // every pad fails inside onTouch until a later resume succeeds.
        try {
            drumVolumes = VolumePrefs.getVolumeArray(this);
            animationsEnabled = VolumePrefs.isAnimationOn(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (musicPlayer != null && !musicPlayer.isPlaying()) {
                musicPlayer.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Plays the touched pad's sound on touch-down and animates the pad's image
    @Override
    public boolean onTouch(View source, MotionEvent event) {
        // Acts only on ACTION_DOWN, so a hit sounds the moment a finger lands, and move and up
        // events are ignored. Volume slots by pad: 0 snare, 1 side stick, 2 both bass drums, 3 to
        // 5 left, centre and right tom, 6 floor tom, 7 close-mid and open hi-hat, 8 close hi-hat,
        // 9 ride, 10 bell ride, 11 crash 2 left, 12 crash 1, 3 and 4, 13 crash 2, 14 tambourine,
        // 15 cowbell, 16 splash, 17 china. drumVolumes therefore needs at least 18 entries.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Each pad is identified by its view id alone, and an id with no case plays nothing.
            // Several ids animate another image than the one touched, as noted for each group
            // below.
            switch (source.getId()) {
                case R.id.imgSnareSet1: {
                    // play runs before the animation inside the same try. Any exception from play,
                    // such as a null or too-short drumVolumes, therefore skips the animation
                    // as well. In that case the pad gives neither sound nor visual feedback.
                    try {
                        // The same drumVolumes entry is passed as both left and right volume,
                        // so every pad plays centred. Priority is 1 and loop is 0, so the sample
                        // plays once. SoundPool expects volume in 0.0 to 1.0 and rate in 0.5 to
                        // 2.0. The rate is read from VolumePrefs on every hit, so a changed pitch
                        // applies without waiting for onResume.
                        soundPool.play(snareSoundId, drumVolumes[0], drumVolumes[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                case R.id.imgSnareSet2:
                    try {
                        soundPool.play(snareSoundId, drumVolumes[0], drumVolumes[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSet3:
                    try {
                        soundPool.play(snareSoundId, drumVolumes[0], drumVolumes[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSet4:
                    try {
                        soundPool.play(snareSoundId, drumVolumes[0], drumVolumes[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Left toms on all four layouts share tomLeftSoundId and slot 3. Sets 3 and 4
                // animate tom1, their left tom view.
                case R.id.imgTomLeftSet1:
                    try {
                        soundPool.play(tomLeftSoundId, drumVolumes[3], drumVolumes[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet2:
                    try {
                        soundPool.play(tomLeftSoundId, drumVolumes[3], drumVolumes[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet3:
                    try {
                        soundPool.play(tomLeftSoundId, drumVolumes[3], drumVolumes[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom1Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet4:
                    try {
                        soundPool.play(tomLeftSoundId, drumVolumes[3], drumVolumes[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom1Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // There is no set 2 case for the centre tom. The three centre tom pads share
                // tomCenterSoundId at slot 4.
                case R.id.imgTomCenterSet1:
                    try {
                        soundPool.play(tomCenterSoundId, drumVolumes[4], drumVolumes[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomCenterSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomCenterSet3:
                    try {
                        soundPool.play(tomCenterSoundId, drumVolumes[4], drumVolumes[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom2Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomCenterSet4:
                    try {
                        soundPool.play(tomCenterSoundId, drumVolumes[4], drumVolumes[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom2Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Right toms share tomRightSoundId and slot 5. Sets 3 and 4 animate tom3.
                case R.id.imgTomRightSet1:
                    try {

                        soundPool.play(tomRightSoundId, drumVolumes[5], drumVolumes[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet2:
                    try {

                        soundPool.play(tomRightSoundId, drumVolumes[5], drumVolumes[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet3:
                    try {

                        soundPool.play(tomRightSoundId, drumVolumes[5], drumVolumes[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom3Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet4:
                    try {

                        soundPool.play(tomRightSoundId, drumVolumes[5], drumVolumes[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tom3Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The imgTomSet pads are the floor toms at slot 6. Sets 3 and 4 animate their
                // floorTom views.
                case R.id.imgTomSet1:
                    try {
                        soundPool.play(tomSoundId, drumVolumes[6], drumVolumes[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet2:
                    try {
                        soundPool.play(tomSoundId, drumVolumes[6], drumVolumes[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet3:
                    try {
                        soundPool.play(tomSoundId, drumVolumes[6], drumVolumes[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            floorTomSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet4:
                    try {
                        soundPool.play(tomSoundId, drumVolumes[6], drumVolumes[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            floorTomSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Side-stick pads play sideStickSoundId at slot 1 but animate their set's snare
                // image, not the side-stick view itself.
                case R.id.imgSnareSideStickSet1:
                    try {
                        soundPool.play(sideStickSoundId, drumVolumes[1], drumVolumes[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet2:
                    try {
                        soundPool.play(sideStickSoundId, drumVolumes[1], drumVolumes[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet3:
                    try {
                        soundPool.play(sideStickSoundId, drumVolumes[1], drumVolumes[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet4:
                    try {
                        soundPool.play(sideStickSoundId, drumVolumes[1], drumVolumes[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Open pads play openSoundId at slot 7, the same volume slot as the close-mid
                // pads. They animate the close-mid image of their set.
                case R.id.imgOpenSet1:
                    try {
                        soundPool.play(openSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet2:
                    try {
                        soundPool.play(openSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet3:
                    try {
                        soundPool.play(openSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet4:
                    try {
                        soundPool.play(openSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Ride pads play rideSoundId at slot 9 and animate the bell ride image. The bell
                // ride pads use slot 10 with the same images.
                case R.id.imgRideSet1:
                    try {
                        soundPool.play(rideSoundId, drumVolumes[9], drumVolumes[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet2:
                    try {
                        soundPool.play(rideSoundId, drumVolumes[9], drumVolumes[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet3:
                    try {
                        soundPool.play(rideSoundId, drumVolumes[9], drumVolumes[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet4:
                    try {
                        soundPool.play(rideSoundId, drumVolumes[9], drumVolumes[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Crash 1 pads at slot 12, on all four layouts.
                case R.id.imgCrash1Set1:
                    try {
                        soundPool.play(crash1SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set2:
                    try {

                        soundPool.play(crash1SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set3:
                    try {
                        soundPool.play(crash1SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set4:
                    try {
                        soundPool.play(crash1SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Crash 3 exists only on sets 2 and 3 and shares slot 12 with crash 1, so one
                // volume value governs both.
                case R.id.imgCrash3Set2:
                    try {
                        soundPool.play(crash3SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash3Set2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash3Set3:
                    try {
                        soundPool.play(crash3SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash3Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The set 3 crash 4 pad plays the crash 1 sample, not crash 3, at the same slot
                // 12.
                case R.id.imgCrash4Set3:
                    try {
                        soundPool.play(crash1SoundId, drumVolumes[12], drumVolumes[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash4Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Crash 2 pads use slot 13 on all four layouts.
                case R.id.imgCrash2Set1:
                    try {

                        soundPool.play(crash2SoundId, drumVolumes[13], drumVolumes[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set2:
                    try {

                        soundPool.play(crash2SoundId, drumVolumes[13], drumVolumes[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set3:
                    try {

                        soundPool.play(crash2SoundId, drumVolumes[13], drumVolumes[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set4:
                    try {
                        soundPool.play(crash2SoundId, drumVolumes[13], drumVolumes[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Crash 2 left pads play chokeSoundId at slot 11 and animate the crash 2 image of
                // their set.
                case R.id.imgCrash2LeftSet1:
                    try {
                        soundPool.play(chokeSoundId, drumVolumes[11], drumVolumes[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet2:
                    try {
                        soundPool.play(chokeSoundId, drumVolumes[11], drumVolumes[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet3:
                    try {
                        soundPool.play(chokeSoundId, drumVolumes[11], drumVolumes[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet4:
                    try {
                        soundPool.play(chokeSoundId, drumVolumes[11], drumVolumes[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Tambourine cases exist only for sets 1 and 4, at slot 14.
                case R.id.imgTambourineSet1:
                    try {
                        soundPool.play(tambourineSoundId, drumVolumes[14], drumVolumes[14], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tambourineSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTambourineSet4:
                    try {
                        soundPool.play(tambourineSoundId, drumVolumes[14], drumVolumes[14], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tambourineSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // China pads on sets 1, 3 and 4 use slot 17, the highest slot read.
                case R.id.imgChinaSet1:
                    try {
                        soundPool.play(chinaSoundId, drumVolumes[17], drumVolumes[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgChinaSet3:
                    try {
                        soundPool.play(chinaSoundId, drumVolumes[17], drumVolumes[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgChinaSet4:
                    try {
                        soundPool.play(chinaSoundId, drumVolumes[17], drumVolumes[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Close-mid pads share slot 7 with the open pads. In sets 1 and 2 the animated
                // field holds the imgOpen view, and in sets 3 and 4 it holds the imgCloseMid view,
                // so all hi-hat hits of a set animate one image.
                case R.id.imgCloseMidSet1:
                    try {
                        soundPool.play(closeMidSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet2:
                    try {
                        soundPool.play(closeMidSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet3:
                    try {
                        soundPool.play(closeMidSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet4:
                    try {
                        soundPool.play(closeMidSoundId, drumVolumes[7], drumVolumes[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Close hi-hat pads use slot 8 and animate the same hi-hat image as the other
                // hi-hat pads of their set.
                case R.id.imgCloseSet1:
                    try {
                        soundPool.play(closeSoundId, drumVolumes[8], drumVolumes[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet2:
                    try {
                        soundPool.play(closeSoundId, drumVolumes[8], drumVolumes[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet3:
                    try {
                        soundPool.play(closeSoundId, drumVolumes[8], drumVolumes[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet4:
                    try {
                        soundPool.play(closeSoundId, drumVolumes[8], drumVolumes[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Bell ride pads use slot 10 and animate the same image as the ride pads of their
                // set: the imgRide view in sets 1 and 2, and the imgBellRide view in sets 3 and 4.
                case R.id.imgBellRideSet1:
                    try {

                        soundPool.play(bellRideSoundId, drumVolumes[10], drumVolumes[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet2:
                    try {

                        soundPool.play(bellRideSoundId, drumVolumes[10], drumVolumes[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet3:
                    try {

                        soundPool.play(bellRideSoundId, drumVolumes[10], drumVolumes[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet4:
                    try {
                        soundPool.play(bellRideSoundId, drumVolumes[10], drumVolumes[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Splash pads on sets 1 to 3 use slot 16; set 4 has no splash view.
                case R.id.imgSplashSet1:
                    try {
                        soundPool.play(splashSoundId, drumVolumes[16], drumVolumes[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSplashSet2:
                    try {
                        soundPool.play(splashSoundId, drumVolumes[16], drumVolumes[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSplashSet3:
                    try {
                        soundPool.play(splashSoundId, drumVolumes[16], drumVolumes[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Cowbell cases exist only for sets 1 and 4, at slot 15.
                case R.id.imgCowbellSet1:
                    try {
                        soundPool.play(cowbellSoundId, drumVolumes[15], drumVolumes[15], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            cowbellSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCowbellSet4:
                    try {

                        soundPool.play(cowbellSoundId, drumVolumes[15], drumVolumes[15], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            cowbellSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Left and right bass pads of every set play the same bass sample at slot 2; only
                // the animated image differs.
                case R.id.imgBassLeftSet1:
                    try {

                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet2:
                    try {

                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet3:
                    try {

                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet4:
                    try {

                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet1:
                    try {
                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet2:
                    try {

                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet3:
                    try {
                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet4:
                    try {
                        soundPool.play(bassDrumSoundId, drumVolumes[2], drumVolumes[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still gets
        // the touch after the sound has played.
        return false;
    }


    /**
     * The Set1 fields are used by applySet1Images and the Set2 fields by applySet2Images; each
     * group is used only after its find call in that method.
     */
    ImageView padSet1Image;
    ImageView padSet2Image;

    // Shows only the frame of the chosen kit layout and applies the saved drum style to it.
    final void showKitPanel(int kit){
        // All four frames are hidden first, so the previous layout disappears even when kit is out
        // of range.
        frameSet1.setVisibility(View.GONE);
        frameSet2.setVisibility(View.GONE);
        frameSet3.setVisibility(View.GONE);
        frameSet4.setVisibility(View.GONE);

        // kit is the layout number (1 to 4); the drum style is read from SettingsPrefs below. Any
        // other value shows nothing and wires no listeners.
        if(kit == 1){
            frameSet1.setVisibility(View.VISIBLE);
            // Each apply method finds its views again and registers this activity as listener once
            // more. Calling showKitPanel repeatedly therefore replaces the listeners rather than
            // stacking them.
            applySet1Images(SettingsPrefs.getDrumStyle(MainActivity.this));
        }else if(kit == 2){
            frameSet2.setVisibility(View.VISIBLE);
            applySet2Images(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
        else if(kit == 3){
            frameSet3.setVisibility(View.VISIBLE);
            applySet3Images(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
        else if(kit == 4){
            frameSet4.setVisibility(View.VISIBLE);
            applySet4Images(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
    }

    private void applySet2Images(int style) {
        // Skins layout 2 and wires its pads. Rotations are reset first to splash 25, crash 2 -60
        // and crash 3 0 degrees. Styles 2 and 4 to 7 then set 0, 60 and 0, while style 3 and the
        // default keep the reset values. Without the reset, a switch from style 5 to style 3 would
        // keep the style 5 angles.
        findSet2Views();
        splashSet2Image.setRotation(25);
        crash2Set2Image.setRotation(-60);
        crash3Set2Image.setRotation(0);
        if(style == 2){
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_2);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_2);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_2);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_2);
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_2);
            splashSet2Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_2);
            tomSet2Image.setImageResource(R.drawable.ic_floor_2);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_2);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_2);
            snareSet2Image.setImageResource(R.drawable.ic_snare_2);
        }else if(style == 3){
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_3);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_3);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_3);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_3);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_3);
            splashSet2Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_3);
            tomSet2Image.setImageResource(R.drawable.ic_floor_3);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_3);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_3);
            snareSet2Image.setImageResource(R.drawable.ic_snare_3);
        }else if(style == 4){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_4);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_4);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_4);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_4);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_4);
            splashSet2Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_4);
            tomSet2Image.setImageResource(R.drawable.ic_floor_4);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_4);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_4);
            snareSet2Image.setImageResource(R.drawable.ic_snare_4);
        }else if(style == 5){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_5);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_5);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_5);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_5);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_5);
            splashSet2Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_5);
            tomSet2Image.setImageResource(R.drawable.ic_floor_5);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_5);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_5);
            snareSet2Image.setImageResource(R.drawable.ic_snare_5);
        }else if(style == 6){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_6);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_6);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_6);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_6);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_6);
            splashSet2Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_6);
            tomSet2Image.setImageResource(R.drawable.ic_floor_6);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_6);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_6);
            snareSet2Image.setImageResource(R.drawable.ic_snare_6);
        }else if(style == 7){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat_7);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_7);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick_7);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_7);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_7);
            splashSet2Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_7);
            tomSet2Image.setImageResource(R.drawable.ic_floor_7);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_7);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_7);
            snareSet2Image.setImageResource(R.drawable.ic_snare_7);
        }else{
            // In every branch closeMidSet2Image2 (open hi-hat) gets the hi-hat drawable, and the two
            // bass views always share the same kick drawable.
            closeMidSet2Image2.setImageResource(R.drawable.ic_hithat);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick);
            bassLeftSet2Image.setImageResource(R.drawable.ic_kick);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small);
            splashSet2Image.setImageResource(R.drawable.ic_splash);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride);
            tomSet2Image.setImageResource(R.drawable.ic_floor);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom);
            snareSet2Image.setImageResource(R.drawable.ic_snare);
        }

        // closeSet2Image, closeMidSet2Image, crash2LeftSet2Image, bellRideSet2Image2 and
        // padSet2Image get no drawable in any branch and keep what the layout gives them. They are
        // still wired for clicks and touches here.
        closeSet2Image.setOnClickListener(this);
        closeMidSet2Image.setOnClickListener(this);
        bassLeftSet2Image.setOnClickListener(this);
        bassRightSet2Image.setOnClickListener(this);
        closeMidSet2Image2.setOnClickListener(this);
        crash1Set2Image.setOnClickListener(this);
        crash2Set2Image.setOnClickListener(this);
        crash2LeftSet2Image.setOnClickListener(this);
        crash3Set2Image.setOnClickListener(this);
        splashSet2Image.setOnClickListener(this);
        bellRideSet2Image.setOnClickListener(this);
        bellRideSet2Image2.setOnClickListener(this);
        tomSet2Image.setOnClickListener(this);
        tomLeftSet2Image.setOnClickListener(this);
        tomRightSet2Image.setOnClickListener(this);
        snareSet2Image.setOnClickListener(this);
        padSet2Image.setOnClickListener(this);

        closeSet2Image.setOnTouchListener(this);
        closeMidSet2Image.setOnTouchListener(this);
        bassLeftSet2Image.setOnTouchListener(this);
        bassRightSet2Image.setOnTouchListener(this);
        closeMidSet2Image2.setOnTouchListener(this);
        crash1Set2Image.setOnTouchListener(this);
        crash2Set2Image.setOnTouchListener(this);
        crash2LeftSet2Image.setOnTouchListener(this);
        crash3Set2Image.setOnTouchListener(this);
        splashSet2Image.setOnTouchListener(this);
        bellRideSet2Image.setOnTouchListener(this);
        bellRideSet2Image2.setOnTouchListener(this);
        tomSet2Image.setOnTouchListener(this);
        tomLeftSet2Image.setOnTouchListener(this);
        tomRightSet2Image.setOnTouchListener(this);
        snareSet2Image.setOnTouchListener(this);
        padSet2Image.setOnTouchListener(this);
    }

    /**
     * Skins the first layout for the given drum style and wires every pad. Like the second kit, a
     * style outside 2 to 7 falls back to the drawables without a suffix.
     */
    private void applySet1Images(int style) {

        findSet1Views();

        // Reset before the branches, so every style switch starts from 0 degrees. Styles 2 and 4
        // to 7 then set 25, and style 3 and the default keep 0.
        crash2Set1Image.setRotation(0);
        if(style == 2){
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_2);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_2);
            crash2Set1Image.setRotation(25);
            chinaSet1Image.setImageResource(R.drawable.ic_china_2);
            splashSet1Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_2);
            tomSet1Image.setImageResource(R.drawable.ic_floor_2);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_2);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_2);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_2);
            snareSet1Image.setImageResource(R.drawable.ic_snare_2);

        }else if(style == 3){
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_3);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_3);
            chinaSet1Image.setImageResource(R.drawable.ic_china_3);
            splashSet1Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_3);
            tomSet1Image.setImageResource(R.drawable.ic_floor_3);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_3);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_3);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_3);
            snareSet1Image.setImageResource(R.drawable.ic_snare_3);
        }else if(style == 4){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_4);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_4);
            chinaSet1Image.setImageResource(R.drawable.ic_china_4);
            splashSet1Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_4);
            tomSet1Image.setImageResource(R.drawable.ic_floor_4);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_4);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_4);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_4);
            snareSet1Image.setImageResource(R.drawable.ic_snare_4);
        }else if(style == 5){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_5);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_5);
            chinaSet1Image.setImageResource(R.drawable.ic_china_5);
            splashSet1Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_5);
            tomSet1Image.setImageResource(R.drawable.ic_floor_5);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_5);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_5);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_5);
            snareSet1Image.setImageResource(R.drawable.ic_snare_5);
        }else if(style == 6){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_6);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_6);
            chinaSet1Image.setImageResource(R.drawable.ic_china_6);
            splashSet1Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_6);
            tomSet1Image.setImageResource(R.drawable.ic_floor_6);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_6);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_6);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_6);
            snareSet1Image.setImageResource(R.drawable.ic_snare_6);
        }else if(style == 7){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_7);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_7);
            chinaSet1Image.setImageResource(R.drawable.ic_china_7);
            splashSet1Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_7);
            tomSet1Image.setImageResource(R.drawable.ic_floor_7);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_7);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_7);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_7);
            snareSet1Image.setImageResource(R.drawable.ic_snare_7);
        }else{
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small);
            chinaSet1Image.setImageResource(R.drawable.ic_china);
            splashSet1Image.setImageResource(R.drawable.ic_splash);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride);
            tomSet1Image.setImageResource(R.drawable.ic_floor);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom);
            snareSet1Image.setImageResource(R.drawable.ic_snare);
        }

        // Touch listeners are set before click listeners here, the reverse of the second kit. Each
        // call stands alone, so the order has no effect.
        closeSet1Image.setOnTouchListener(this);
        closeMidSet1Image2.setOnTouchListener(this);
        closeMidSet1Image.setOnTouchListener(this);
        bassLeftSet1Image.setOnTouchListener(this);
        bassRightSet1Image.setOnTouchListener(this);
        crash1Set1Image.setOnTouchListener(this);
        crash2Set1Image.setOnTouchListener(this);
        crash2LeftSet1Image.setOnTouchListener(this);
        chinaSet1Image.setOnTouchListener(this);
        splashSet1Image.setOnTouchListener(this);
        bellRideSet1Image.setOnTouchListener(this);
        bellRideSet1Image2.setOnTouchListener(this);
        tambourineSet1Image.setOnTouchListener(this);
        cowbellSet1Image.setOnTouchListener(this);
        tomSet1Image.setOnTouchListener(this);
        tomLeftSet1Image.setOnTouchListener(this);
        tomRightSet1Image.setOnTouchListener(this);
        tomCenterSet1Image.setOnTouchListener(this);
        snareSet1Image.setOnTouchListener(this);
        padSet1Image.setOnTouchListener(this);

        // Views that got no drawable above, namely closeSet1Image, closeMidSet1Image2,
        // crash2LeftSet1Image, bellRideSet1Image2, the tambourine, the cowbell and the side-stick
        // pad, are wired like the rest.
        closeSet1Image.setOnClickListener(this);
        closeMidSet1Image2.setOnClickListener(this);
        closeMidSet1Image.setOnClickListener(this);
        bassLeftSet1Image.setOnClickListener(this);
        bassRightSet1Image.setOnClickListener(this);
        crash1Set1Image.setOnClickListener(this);
        crash2Set1Image.setOnClickListener(this);
        crash2LeftSet1Image.setOnClickListener(this);
        chinaSet1Image.setOnClickListener(this);
        splashSet1Image.setOnClickListener(this);
        bellRideSet1Image.setOnClickListener(this);
        bellRideSet1Image2.setOnClickListener(this);
        tambourineSet1Image.setOnClickListener(this);
        cowbellSet1Image.setOnClickListener(this);
        tomSet1Image.setOnClickListener(this);
        tomLeftSet1Image.setOnClickListener(this);
        tomRightSet1Image.setOnClickListener(this);
        tomCenterSet1Image.setOnClickListener(this);
        snareSet1Image.setOnClickListener(this);
        padSet1Image.setOnClickListener(this);
    }


    // SET --- 3
    ImageView fixedPad1Set3Image, fixedPad2Set3Image, closeMidSet3Image,
            bassLeftSet3Image, bassRightSet3Image, crash1Set3Image,
            crash2Set3Image, fixedPad3Set3Image, crash3Set3Image, crash4Set3Image,
            chinaSet3Image, splashSet3Image, bellRideSet3Image, fixedPad4Set3Image,
            floorTomSet3Image, tom1Set3Image, tom2Set3Image, tom3Set3Image,
            snareSet3Image, fixedPad5Set3Image;

    // SET --- 4
    ImageView fixedPad1Set4Image, fixedPad2Set4Image, closeMidSet4Image,
            bassLeftSet4Image, bassRightSet4Image, crash1Set4Image,
            crash2Set4Image, fixedPad3Set4Image, chinaSet4Image, bellRideSet4Image,
            fixedPad4Set4Image, cowbellSet4Image, tambourineSet4Image,
            floorTomSet4Image, tom1Set4Image, tom2Set4Image, tom3Set4Image,
            snareSet4Image, fixedPad6Set4Image;


    // Applies the chosen skin (1-7, anything else is the default) to drum set 3 and registers the listeners
    private void applySet3Images(int set) {

        // Same pattern as the other layouts, with set meaning the style number. The reset puts
        // crash 3 and crash 4 at 0 and crash 2 at -60 degrees. Styles 2 and 4 to 7 turn them to
        // 60, 25 and 0, while style 3 and the default keep the reset values.
        initSet3Views();

        // Reset Rotation
        crash3Set3Image.setRotation(0);
        crash4Set3Image.setRotation(0f);
        crash2Set3Image.setRotation(-60);


        if (set == 2) {
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_2);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_2);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_2);

            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_2);
            chinaSet3Image.setImageResource(R.drawable.ic_china_2);
            splashSet3Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_2);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_2);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_2);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_2);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_2);
            snareSet3Image.setImageResource(R.drawable.ic_snare_2);


        } else if (set == 3) {
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_3);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_3);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_3);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_3);

            chinaSet3Image.setImageResource(R.drawable.ic_china_3);

            splashSet3Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_3);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_3);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_3);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_3);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_3);
            snareSet3Image.setImageResource(R.drawable.ic_snare_3);


        } else if (set == 4) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_4);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_4);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_4);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_4);

            chinaSet3Image.setImageResource(R.drawable.ic_china_4);

            splashSet3Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_4);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_4);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_4);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_4);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_4);
            snareSet3Image.setImageResource(R.drawable.ic_snare_4);


        } else if (set == 5) {
            // Example: style 5 turns crash 3 to 60, crash 4 to 25 and crash 2 to 0 degrees, and
            // gives every skinned view its _5 drawable.
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_5);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_5);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_5);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_5);

            chinaSet3Image.setImageResource(R.drawable.ic_china_5);

            splashSet3Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_5);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_5);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_5);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_5);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_5);
            snareSet3Image.setImageResource(R.drawable.ic_snare_5);


        } else if (set == 6) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_6);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_6);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_6);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_6);

            chinaSet3Image.setImageResource(R.drawable.ic_china_6);

            splashSet3Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_6);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_6);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_6);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_6);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_6);
            snareSet3Image.setImageResource(R.drawable.ic_snare_6);


        } else if (set == 7) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_7);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_7);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_7);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_7);

            chinaSet3Image.setImageResource(R.drawable.ic_china_7);

            splashSet3Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_7);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_7);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_7);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_7);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_7);
            snareSet3Image.setImageResource(R.drawable.ic_snare_7);


        } else {
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small);

            chinaSet3Image.setImageResource(R.drawable.ic_china);
            splashSet3Image.setImageResource(R.drawable.ic_splash);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor);
            tom1Set3Image.setImageResource(R.drawable.ic_tom);
            tom2Set3Image.setImageResource(R.drawable.ic_tom);
            tom3Set3Image.setImageResource(R.drawable.ic_tom);
            snareSet3Image.setImageResource(R.drawable.ic_snare);
        }


        // The five fixedPad views are wired here even though no branch gives them a drawable;
        // onTouch plays their samples and animates neighbouring images.
        fixedPad1Set3Image.setOnClickListener(this);
        fixedPad2Set3Image.setOnClickListener(this);
        closeMidSet3Image.setOnClickListener(this);
        bassLeftSet3Image.setOnClickListener(this);
        bassRightSet3Image.setOnClickListener(this);
        crash1Set3Image.setOnClickListener(this);
        crash3Set3Image.setOnClickListener(this);
        crash4Set3Image.setOnClickListener(this);
        crash2Set3Image.setOnClickListener(this);
        fixedPad3Set3Image.setOnClickListener(this);
        chinaSet3Image.setOnClickListener(this);
        splashSet3Image.setOnClickListener(this);
        bellRideSet3Image.setOnClickListener(this);
        fixedPad4Set3Image.setOnClickListener(this);
        floorTomSet3Image.setOnClickListener(this);
        tom1Set3Image.setOnClickListener(this);
        tom3Set3Image.setOnClickListener(this);
        tom2Set3Image.setOnClickListener(this);
        snareSet3Image.setOnClickListener(this);

        fixedPad5Set3Image.setOnClickListener(this);


        fixedPad1Set3Image.setOnTouchListener(this);
        fixedPad2Set3Image.setOnTouchListener(this);
        closeMidSet3Image.setOnTouchListener(this);
        bassLeftSet3Image.setOnTouchListener(this);
        bassRightSet3Image.setOnTouchListener(this);
        crash1Set3Image.setOnTouchListener(this);
        crash3Set3Image.setOnTouchListener(this);
        crash4Set3Image.setOnTouchListener(this);
        crash2Set3Image.setOnTouchListener(this);
        fixedPad3Set3Image.setOnTouchListener(this);
        chinaSet3Image.setOnTouchListener(this);
        splashSet3Image.setOnTouchListener(this);
        bellRideSet3Image.setOnTouchListener(this);
        fixedPad4Set3Image.setOnTouchListener(this);
        floorTomSet3Image.setOnTouchListener(this);
        tom1Set3Image.setOnTouchListener(this);
        tom3Set3Image.setOnTouchListener(this);
        tom2Set3Image.setOnTouchListener(this);
        snareSet3Image.setOnTouchListener(this);
        fixedPad5Set3Image.setOnTouchListener(this);
    }


    // Applies the chosen skin (1-7, anything else is the default) to drum set 4 and registers the listeners
    private void applySet4Images(int set) {
        // The reset puts the floor tom at 60 and crash 2 at -25 degrees. Styles 2 and 4 to 7 turn
        // them to 0 and 25. Style 3 sets crash 2 to -25 again and, like the default, leaves the
        // floor tom at 60.
        initSet4Views();

        // Reset Rotation
        floorTomSet4Image.setRotation(60f);
        crash2Set4Image.setRotation(-25f);

        // Set 4 has no crash3, crash4 or splash. The cowbell, the tambourine and the five fixed pads get no image
        // in any branch, so only their listeners are set by this method.
        if (set == 2) {
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_2);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_2);
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);

            chinaSet4Image.setImageResource(R.drawable.ic_china_2);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_2);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_2);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_2);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_2);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_2);
            snareSet4Image.setImageResource(R.drawable.ic_snare_2);


        } else if (set == 3) {
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_3);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_3);
            crash2Set4Image.setRotation(-25f);

            chinaSet4Image.setImageResource(R.drawable.ic_china_3);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_3);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_3);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_3);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_3);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_3);
            snareSet4Image.setImageResource(R.drawable.ic_snare_3);


        } else if (set == 4) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_4);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_4);


            chinaSet4Image.setImageResource(R.drawable.ic_china_4);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_4);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_4);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_4);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_4);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_4);
            snareSet4Image.setImageResource(R.drawable.ic_snare_4);

        } else if (set == 5) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_5);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_5);

            chinaSet4Image.setImageResource(R.drawable.ic_china_5);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_5);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_5);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_5);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_5);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_5);
            snareSet4Image.setImageResource(R.drawable.ic_snare_5);

        } else if (set == 6) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_6);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_6);

            chinaSet4Image.setImageResource(R.drawable.ic_china_6);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_6);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_6);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_6);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_6);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_6);
            snareSet4Image.setImageResource(R.drawable.ic_snare_6);

        } else if (set == 7) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_7);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_7);

            chinaSet4Image.setImageResource(R.drawable.ic_china_7);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_7);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_7);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_7);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_7);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_7);
            snareSet4Image.setImageResource(R.drawable.ic_snare_7);

        } else {
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small);

            chinaSet4Image.setImageResource(R.drawable.ic_china);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor);
            tom1Set4Image.setImageResource(R.drawable.ic_tom);
            tom2Set4Image.setImageResource(R.drawable.ic_tom);
            tom3Set4Image.setImageResource(R.drawable.ic_tom);
            snareSet4Image.setImageResource(R.drawable.ic_snare);
        }


        // The cowbell, the tambourine and the fixedPad views are wired like the skinned views, so
        // onTouch can play them.
        fixedPad1Set4Image.setOnClickListener(this);
        fixedPad2Set4Image.setOnClickListener(this);
        closeMidSet4Image.setOnClickListener(this);
        bassLeftSet4Image.setOnClickListener(this);
        bassRightSet4Image.setOnClickListener(this);
        crash1Set4Image.setOnClickListener(this);
        crash2Set4Image.setOnClickListener(this);

        fixedPad3Set4Image.setOnClickListener(this);
        chinaSet4Image.setOnClickListener(this);
        bellRideSet4Image.setOnClickListener(this);
        fixedPad4Set4Image.setOnClickListener(this);
        cowbellSet4Image.setOnClickListener(this);
        tambourineSet4Image.setOnClickListener(this);


        floorTomSet4Image.setOnClickListener(this);
        tom1Set4Image.setOnClickListener(this);
        tom3Set4Image.setOnClickListener(this);
        tom2Set4Image.setOnClickListener(this);
        snareSet4Image.setOnClickListener(this);
        fixedPad6Set4Image.setOnClickListener(this);


        fixedPad1Set4Image.setOnTouchListener(this);
        fixedPad2Set4Image.setOnTouchListener(this);
        closeMidSet4Image.setOnTouchListener(this);
        bassLeftSet4Image.setOnTouchListener(this);
        bassRightSet4Image.setOnTouchListener(this);
        crash1Set4Image.setOnTouchListener(this);
        crash2Set4Image.setOnTouchListener(this);

        fixedPad3Set4Image.setOnTouchListener(this);
        chinaSet4Image.setOnTouchListener(this);
        bellRideSet4Image.setOnTouchListener(this);
        fixedPad4Set4Image.setOnTouchListener(this);
        cowbellSet4Image.setOnTouchListener(this);
        tambourineSet4Image.setOnTouchListener(this);


        floorTomSet4Image.setOnTouchListener(this);
        tom1Set4Image.setOnTouchListener(this);
        tom3Set4Image.setOnTouchListener(this);
        tom2Set4Image.setOnTouchListener(this);
        snareSet4Image.setOnTouchListener(this);
        fixedPad6Set4Image.setOnTouchListener(this);


    }


    /**
     * Restarts background music from a raw resource. reset() leaves the player idle, so
     * isPlaying() is then false and the old player is always released and replaced by a new one
     * created from soundId. Looping is switched on after start.
     */
    private void playMusicLoop(int soundId){
        try {
            musicPlayer.reset();

            if(!musicPlayer.isPlaying()){
                musicPlayer.release();
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow at once without going through onPrepared. This player gets no prepared or
                // completion listener from this class.
                musicPlayer = MediaPlayer.create(this, soundId);
                musicPlayer.start();
                musicPlayer.setLooping(true);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void requestConsent() {
        // Asks for the current consent status and routes it. PERSONALIZED and NON_PERSONALIZED go
        // straight to their handlers. UNKNOWN opens the form inside the EEA or an unknown location
        // and is treated as personalised elsewhere. When the update fails nothing runs, so no
        // interstitial and no drawer native ad is requested during this activity's life.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // A one-element array holding this app's publisher id resource.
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
     * Inner class, so it writes this activity's soundPool, sound id fields, loadProgress and
     * loadingDialog directly. It has no onPostExecute, so the sound loading dialog closes only
     * through the eight-second timer.
     */
    class SoundLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Reset on each run, so the count starts from zero.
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
            // loadingDialog is a shared field, so the sound dialog is kept here and a rewarded
            // video dialog opened since stays open.
            try {
                final ProgressDialog soundLoadingDialog = loadingDialog;
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (soundLoadingDialog != null && soundLoadingDialog.isShowing()
                                    ) {
                                        soundLoadingDialog.dismiss();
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
                // SDK_INT > LOLLIPOP means API 22 and newer build the pool with game usage and
                // sonification content. API 21 and older use the constructor with the music
                // stream.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                    // Up to 20 streams can sound at once. Once all are busy, a new play stops the
                    // lowest-priority stream, and every play in onTouch uses priority 1.
                    soundPool = new SoundPool.Builder()
                            .setMaxStreams(20)
                            .setAudioAttributes(audioAttributes)
                            .build();
                } else {
                    soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
                }

                // Registered before any load, so no completion is missed. The status argument is
                // ignored, so failed loads are counted too.
                soundPool.setOnLoadCompleteListener(
                        new SoundPool.OnLoadCompleteListener() {

                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        loadProgress = loadProgress + 1;
                    }
                });

                // Twenty samples, one per id field. load returns the id at once while decoding
                // goes on, so a pad hit right away may play nothing until its sample is ready.
                bassDrumSoundId = soundPool.load(MainActivity.this, R.raw.bassdrum_1, 1);
                cowbellSoundId = soundPool.load(MainActivity.this, R.raw.cowbell_1, 1);
                rideSoundId = soundPool.load(MainActivity.this, R.raw.cymbal_2j, 1);
                bellRideSoundId = soundPool.load(MainActivity.this, R.raw.bell_1j, 1);
                chinaSoundId = soundPool.load(MainActivity.this, R.raw.chinese_1, 1);
                closeSoundId = soundPool.load(MainActivity.this, R.raw.hihat_1r, 1);
                closeMidSoundId = soundPool.load(MainActivity.this, R.raw.hiopen_1mid, 1);
                openSoundId = soundPool.load(MainActivity.this, R.raw.hiopen_1r, 1);
                crash1SoundId = soundPool.load(MainActivity.this, R.raw.crash_2, 1);
                crash2SoundId = soundPool.load(MainActivity.this, R.raw.cymbal_1j, 1);
                chokeSoundId = soundPool.load(MainActivity.this, R.raw.choke_1j, 1);
                crash3SoundId = soundPool.load(MainActivity.this, R.raw.crash_3, 1);

                snareSoundId = soundPool.load(MainActivity.this, R.raw.snare_1m, 1);
                sideStickSoundId = soundPool.load(MainActivity.this, R.raw.sidestick_1, 1);
                splashSoundId = soundPool.load(MainActivity.this, R.raw.splash_1, 1);
                tomLeftSoundId = soundPool.load(MainActivity.this, R.raw.tom_1m, 1);
                tomCenterSoundId = soundPool.load(MainActivity.this, R.raw.tom_2m, 1);
                tomRightSoundId = soundPool.load(MainActivity.this, R.raw.tom_3m, 1);
                tomSoundId = soundPool.load(MainActivity.this, R.raw.tom_4m, 1);
                tambourineSoundId = soundPool.load(MainActivity.this, R.raw.tambourine_1, 1);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // Returns null as the Void result; nothing is handed back to the main thread.
            return null;
        }
    }

    public void startMusic(){

        // Starts the current player if it is not already playing and turns looping on, so the
        // track repeats until it is stopped. Called from onPrepared.
        if(!musicPlayer.isPlaying()) {
            musicPlayer.start();
            musicPlayer.setLooping(true);
        }
    }

    private void unlockStyle(int style) {
        // Maps 1 to 3 onto UNLOCK_STYLE_1 to UNLOCK_STYLE_3 and hands that product id to
        // adManager.a; any other value does nothing. Without billing ready, only the toast
        // appears. When a(String, o) later receives one of these ids, grantPurchasedStyle maps it
        // to style 5, 6 or 7.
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
     * version. preloadOnly loads without a dialog, an automatic show or a timeout.
     */
    private void showRewardedVideo(boolean gift, boolean preloadOnly) {
        // Offline, every call stops here with a toast, including the silent preload from onCreate,
        // so starting the app offline shows that toast.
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
                    && !preloadOnly) {
                return;
            } else {
                // The rewardedVideoAd field and its listener are replaced on each call, and the
                // listener keeps this call's gift and preloadOnly values. Those two values decide
                // what a reward from this listener does.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // A preload keeps the ad loaded for a later show. Any other call shows the
                        // ad at once and closes the waiting dialog.
                        if (preloadOnly) {
                        } else {
                            if (rewardedVideoAd != null) {
                                if (rewardedVideoAd.isLoaded()) {
                                    rewardedVideoAd.show();
                                }
                            }

                            try {
                                if (!preloadOnly && loadingDialog != null && loadingDialog.isShowing()) {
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
                        // Closing the video clears the flag, so a banner request that ended
                        // without a reward does not carry over to the next video.
                        MainActivity.rewardPending = false;
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        try {
                            // Trace for a banner unlock of set 3: rewardPending is true and
                            // currentSetId is "3", so "3" is appended, style 3 is stored and
                            // showKitPanel redraws the current layout with it. From the gift
                            // button, gift is true and the flag is unset, so only the medal dialog
                            // appears.
                            if (gift || preloadOnly) {
                                showRewardMedal();
                            }


                            if (MainActivity.rewardPending) {
                                // The flag is cleared before the unlock, so a second reward
                                // callback does not unlock again.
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

                                chooseDrumLayout.setVisibility(View.GONE);
                            } else {
                                // Reached without the flag set. Gift and preload listeners do
                                // nothing more here. An unlock listener stores and applies ids 3
                                // or 4, and closes the chooser whatever the id.
                                if (gift || preloadOnly) {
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

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode) {
                        try {
                            Log.d("myLog", "gg load fail");
                            // Runs on every load failure, preloads included. Unity Ads is
                            // initialised with the GAME_ID resource and test mode off, and each
                            // placement that reports ready is shown at once.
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
                // Same non-personalised rule as the interstitial requests: extras when the stored
                // status is not PERSONALIZED and the location is in the EEA or unknown.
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

                if(!preloadOnly){
                    //show loading dialog
                    try {
                        // The user cannot cancel this dialog. It closes when the ad loads or when
                        // the 15-second timeout runs, and its icon and title depend on gift.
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

    @Override
    public void d() {
        // Marks billing as ready, which lets purchaseRemoveAds and unlockStyle proceed, then fills
        // badges 5 to 7 with field p of the details that adManager.a returns for UNLOCK_STYLE_1 to
        // UNLOCK_STYLE_3. The log and the badge text sit in separate tries, so a failing log line
        // does not stop the badges from being filled.
        billingReady = true;

        try {
            m iap1 = adManager.a(getString(R.string.UNLOCK_STYLE_1));
            Log.d("myLog", "price text: " + iap1.p + " - " + "price long: " + iap1.o + " - " +
                    "price value: " + iap1.g + " - " + "currrency: " + iap1.f);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // If one of the three lookups throws, that badge and the ones after it keep their
            // earlier text.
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
     * A bought style is also stored as unlocked, so the chooser lets it be picked again.
     */
    private void grantPurchasedStyle(String productId) {
        try {
            // Example: UNLOCK_STYLE_2 sets style 6, appends "6" so tile 6 opens in the chooser,
            // redraws the layout in currentDrumIndex and logs buy_style_6. Each id is compared
            // with equals against its string resource, in the order style 1, style 2, style 3,
            // remove ads.
            if(productId.equals(getString(R.string.UNLOCK_STYLE_1))) {
                selectedStyle = 5;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                SettingsPrefs.appendUnlockedDrum(MainActivity.this, "5");
                showKitPanel(currentDrumIndex);
                AppUtils.logAnalyticsEvent(MainActivity.this, "buy_style_5");
            } else if(productId.equals(getString(R.string.UNLOCK_STYLE_2))) {
                selectedStyle = 6;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                SettingsPrefs.appendUnlockedDrum(MainActivity.this, "6");
                showKitPanel(currentDrumIndex);
                AppUtils.logAnalyticsEvent(MainActivity.this, "buy_style_6");
            } else if(productId.equals(getString(R.string.UNLOCK_STYLE_3))) {
                selectedStyle = 7;
                SettingsPrefs.setDrumStyle(MainActivity.this, selectedStyle);
                SettingsPrefs.appendUnlockedDrum(MainActivity.this, "7");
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
        // Thanks the user and then applies the product through grantPurchasedStyle; the details
        // argument is not read.
        Toast.makeText(MainActivity.this, R.string.thank_you_purchased, Toast.LENGTH_SHORT).show();

        grantPurchasedStyle(productId);
    }

    @Override
    public void a(int errorCode, Throwable error) {
        // Shows the same cancel toast for every error code; neither argument is read.
        Toast.makeText(MainActivity.this, R.string.purchase_cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
