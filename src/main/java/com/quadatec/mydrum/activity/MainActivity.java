package com.quadatec.mydrum.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.UnityAds;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        c.b.a.a.a.e_2.a_2, View.OnTouchListener
{

    /**
     * Set to true when a rewarded video has been requested from the notice banner.
     */
    public static boolean rewardPending;
    public static boolean adsAllowed = true;
    public static InterstitialAd interstitialAd;
    public static PublisherInterstitialAd publisherInterstitialAd;

    FrameLayout frameAdSlot1, frameAdSlot2, frameAdSlot3, frameAdSlot4;

    RewardedVideoAd rewardedVideoAd;

    SoundPool        soundPool;
    private c.b.a.a.a.e_2 adManager;

    LinearLayout notiLayout;
    TextView notiMainText;
    TextView notiTitleView;
    TextView notiContentView;

    ImageView
            imgNoticeIcon;
    NavigationView navigationView;
    LinearLayout
            exitDialogLayout;
    ImageView
            giftImage;
    TextView
            exitYesText,
            exitCancelText;
    ImageView
            padImage01, padImage02, padImage03, padImage04, padImage05, padImage06, padImage07, padImage08,
            padImage09, padImage10, padImage11, padImage12, padImage13, padImage14, padImage15, padImage16,
            padImage17, padImage18, padImage19, padImage20, padImage21, padImage22, padImage23, padImage24,
            padImage25, padImage26, padImage27, padImage28, padImage29, padImage30, padImage31, padImage32,
            padImage33, padImage34, padImage35, padImage36, padImage37, padImage38, padImage39, padImage40,
            padImage41, padImage42, padImage43, padImage44, padImage45, padImage46, padImage47, padImage48,
            padImage49, padImage50, padImage51, padImage52, padImage53, padImage54, padImage55, padImage56,
            padImage57, padImage58, padImage59, padImage60, padImage61, padImage62, padImage63, padImage64,
            padImage65, padImage66, padImage67, padImage68, padImage69, padImage70, padImage71, padImage72,
            padImage73, padImage74, padImage75, padImage76, padImage77, padImage78, padImage79;


    /*layout choose drum*/
    LinearLayout
            chooseDrumLayout;
    LinearLayout
            layoutSlot1, layoutSlot2, layoutSlot3, layoutSlot4,
            layoutSlot5, layoutSlot6, layoutSlot7;
    RadioButton
            drum1Radio,//set1
            drum2Radio,//set2
            drum3Radio,//set3
            drum4Radio;//set4

    TextView
            chooseVolumeButton;
    //lock label
    TextView recordLabel;
    String currentSetId = "1";
    TextView lockLabel2;
    TextView lockLabel3;
    TextView lockLabel4;
    TextView lockLabel5;
    TextView lockLabel6;
    TextView lockLabel7;
    boolean soundOn = true;
    //Imageview Main Menu
    ImageView imgSetVolumeMain,
            imgRecorderMain,
            imgMusicMain,
            imgChooseDrumMain;
    ProgressDialog loadingDialog;
    int loadProgress;
    float drumPitchValues[];

    int
            closeSoundId,closeMidSoundId,bassDrumSoundId,cowbellSoundId,snareSoundId,
            cymbalSoundId,bellRideSoundId,chinaSoundId,splashSoundId,tambourineSoundId, chokeSoundId,
        drumSoundId8,crash1SoundId,crash2SoundId,crash3SoundId, drumSoundId13;
    int drumSoundId15;
    int drumSoundId16;
    int drumSoundId17;
    int drumSoundId18;

    Animation animDrumHit;
    Animation animPulse;
    Animation animSlide;
    boolean animationsEnabled = true;


    boolean musicOn = true;
    BroadcastReceiver playMusicReceiver;
    MediaPlayer musicPlayer;
    boolean fromNavigation;
    RelativeLayout backgroundLayout;
    ImageView
            hideToolbarImage;

/*Class rward_Medal*/
        AlertDialog rewardMedalDialog;
        ImageView imgMedalHeader;
        ImageView imgRewardMedal;
        Button btRewardOk;

        private int currentDrumIndex;   // 1..4 tương ứng set1..set4
        private int selectedStyle;   // 1..7 set sound

    private boolean billingReady = false;   // trạng thái init Billing của bạn

    private void purchaseRemoveAds() {
        // Purchases are refused with a toast until billingReady is true.
        if (!billingReady) {
            Toast.makeText(this, R.string.billing_not_initialized, Toast.LENGTH_SHORT).show();
            return;
        }
        adManager.b(this, getString(R.string.ID_REMOVE_ADS)); // mở màn hình mua InApp
    }

    //Method : load consent form
    ConsentForm consentForm;
private void loadConsentForm() {
    URL privacyUrl = null;
    try {
        privacyUrl = new URL(getString(R.string.LINK_POLICY));
    } catch (MalformedURLException e) {
        e.printStackTrace();
    }
    // privacyUrl stays null if LINK_POLICY is not a valid URL, and is passed to the builder as is.
    consentForm = new ConsentForm.Builder(this, privacyUrl)
            .withListener(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {

                    // The form is shown from the load callback because it can only be shown after
                    // load() completes.
                    if(consentForm!=null){
                        consentForm.show();
                    }
                }

                @Override
                public void onConsentFormOpened() {
                }

                @Override
                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    // Choosing ad-free goes to the purchase flow. Any exception from it is caught
                    // so this callback never throws.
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
                        switch (consentStatus) {
                            case PERSONALIZED:
                                onPersonalizedConsent();
                                break;
                            case NON_PERSONALIZED:
                                onNonPersonalizedConsent();
                                break;
                            // An UNKNOWN status gets the same handling as NON_PERSONALIZED.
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
    private void loadPublisherInterstitial() {
        try{
            // With remove-ads set, no request is built at all.
            if(!SettingsPrefs.isRemoveAds(this)){ // Kiểm tra đã remove ads chưa
                PublisherAdRequest publisherAdRequest;
                // Non-personalized extras are sent only when the stored status is not PERSONALIZED
                // and the request location is in the EEA or unknown. Outside that case, or with
                // personalized consent, a plain request goes out. The statuses are compared by
                // their enum names.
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
                // The ad object is static and set outside this method. If it is null or loading
                // throws, the catch below absorbs it and no ad is requested.
                publisherInterstitialAd.loadAd(publisherAdRequest);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void loadInterstitialAd() {
        try{
            if(!SettingsPrefs.isRemoveAds(this)){ // Kiểm tra đã remove ads chưa
                AdRequest adRequest;
                // Same rule as the publisher request. Non-personalized extras are added only when
                // consent is not PERSONALIZED and the user is in the EEA or their location is
                // unknown. Otherwise a plain request is sent.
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
     * 0.3 alpha is the dimmed state; 1.0 marks the selected slot.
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

    private void showRewardNotice() {
        notiLayout.setVisibility(View.VISIBLE);          // lộ banner

        int kindLayout;
        // Offline gives the Wi-Fi notice (2); online always gives the watch-video notice (1),
        // whether or not a rewarded ad has loaded.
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

            // Fallback order is the AdMob rewarded video, then Unity Ads, then
            // showRewardedVideo(false, false). rewardPending is set only after one of these
            // returns without throwing.
            notiMainText.setOnClickListener(v -> {
                try{ notiLayout.setVisibility(View.GONE);

                    try{
                        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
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
            notiTitleView.setText(R.string.noti2_title);
            notiContentView.setText(R.string.noti2_content);
            notiMainText.setBackgroundResource(R.drawable.ic_noti_wifi);
            notiMainText.setText("");
            notiMainText.setOnClickListener(v -> {
                try{
                    chooseDrumLayout.setVisibility(View.GONE);
                    notiLayout.setVisibility(View.GONE);
                    // The chooser and the notice are hidden before the settings screen opens, so
                    // neither is showing on return.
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
    // The status is stored before any ad loads, so requests built by loadInterstitialAd and
    // loadPublisherInterstitial read the new value.
    ConsentInformation.getInstance(this).
            setConsentStatus(ConsentStatus.NON_PERSONALIZED);
    loadRandomInterstitial();
    try{
        // The native ad goes into the first navigation header. Errors at either level are logged
        // and do not stop the interstitial load above.
        View headerView = navigationView.getHeaderView(0);
        try{
            LinearLayout lnNative = headerView.findViewById(R.id.lnNative);
            AdsHelper.loadNativeAd(lnNative, this, true);
        }catch (Exception e){e.printStackTrace();}

    }catch (Exception e){e.printStackTrace();}
}

    // respondToConsentChange
private void onPersonalizedConsent() {
    // Stored before loading, for the same reason as in onNonPersonalizedConsent.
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
private void updateLockedItems() {
    if (!SettingsPrefs.isFlagEnabled(this)) {
        // Only set while the flag is disabled. Tapping set 4 checks set 1 again, recolours set 1
        // blue and set 4 yellow, and opens VipActivity with "id" = true.
        drum4Radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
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

    // A slot counts as unlocked when the flag is enabled or the stored unlocked-drum string
    // contains its digit. For example, with "25" slots 2 and 5 show no lock. Slot 1 has no lock
    // label.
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

    private void initControls()
    {
        try{
            // A player exists from the start, so the isPlaying() checks in the music button and
            // the receiver have an object to call.
            musicPlayer = new MediaPlayer();
            musicPlayer.reset();
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }catch (Exception e){e.printStackTrace();}
        imgSetVolumeMain = (ImageView) findViewById(R.id.imgSetVolumeMain);
        imgMusicMain = (ImageView) findViewById(R.id.imgMusicMain);
        imgRecorderMain = (ImageView) findViewById(R.id.imgRecorderMain);
        recordLabel = findViewById(R.id.tvStateRecordMain);
        imgChooseDrumMain = (ImageView) findViewById(R.id.imgChooseDrumMain);
        // The record icon and label reflect RecorderService.isRecording when the controls are
        // built.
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
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                        alertDialog.setTitle(R.string.noti_5);
                        alertDialog.setNegativeButton(R.string.ok, new RecordDialogOkListener(this));
                        alertDialog.setPositiveButton(R.string.cancel, new RecordDialogCancelListener(this));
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
                fromNavigation = true;
                // The "set" extra is always 1 from this button.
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

                // While music plays, this button only stops it and restores the select icon.
                // Otherwise it opens the music picker.
                if ((musicPlayer != null) && (musicPlayer.isPlaying())) {
                    musicPlayer.stop();
                     imgMusicMain.setImageResource(R.drawable.ic_select_music);
                } else {
                    // Marks the next screen change as coming from in-app navigation.
                    fromNavigation = true;
                    Intent listMusic = new Intent(MainActivity.this, SelectMusicActivity.class);
                    startActivity(listMusic);

                }// end if else
            }//end onclick
        });// end play music select
        playMusicReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Two extras are handled. A non-empty file path starts a new player. Otherwise a
                // raw resource id starts a loop, defaulting to loop_1r.
                if(intent.hasExtra("commmm.drummmm.play_mp3")){
                    String musicPlaying
                            = intent.getStringExtra("commmm.drummmm.play_mp3");
                    // A null or empty path is ignored and the current player is left alone.
                    if(musicPlaying != null && !musicPlaying.equals("")){
                        try
                        {
                            // The old player is stopped and released only while it is playing. The
                            // field is then replaced by a fresh instance.
                            if (musicPlayer.isPlaying()) {
                                musicPlayer.stop();
                                musicPlayer.release();
                            }
                            musicPlayer = new MediaPlayer();
                            // Listeners are attached before prepareAsync, so onPrepared and
                            // onCompletion reach this activity.
                            musicPlayer.setOnCompletionListener(MainActivity.this);
                            musicPlayer.setOnPreparedListener(MainActivity.this);
                            musicPlayer.reset();
                            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            musicPlayer.reset();
                            if (!musicPlayer.isPlaying()) {
                                try
                                {
                                    musicPlayer.setDataSource(musicPlaying);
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
                        int songDefault = intent.getIntExtra("com.drum.play_songdefault", R.raw.loop_1r);
                        playMusicLoop(songDefault);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // The pause icon is set after every broadcast, including one that carries neither
                // extra or whose playback failed.
                imgMusicMain.setImageResource(R.drawable.ic_select_pause_music);
            }
        };
        // Not exported, so only broadcasts from this app reach the receiver.
        IntentFilter intentFilter = new IntentFilter("commmm.drummmm.play_mp3");
        ContextCompat.registerReceiver(this, playMusicReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    public static boolean showInterstitialAd()
    {
        // The AdMob interstitial is tried before the publisher one, and at most one is shown.
        // Returns true only when an ad was actually shown, so a false result means the caller goes
        // on without an ad.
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

    private void showDrumChooser() {
        try{
            // Runs first so lock labels match the current unlock state. A failure here is logged
            // and the chooser still opens.
            updateLockedItems();
        }catch (Exception e){e.printStackTrace();}

        currentDrumIndex = SettingsPrefs.getCardDrum(this); // 1..4
        // Styles are 1..7 and drum sets 1..4. A value outside these ranges leaves every slot
        // dimmed and no radio button changed.
        selectedStyle  = SettingsPrefs.getDrumStyle(this); // 1..7

        chooseDrumLayout.setVisibility(View.VISIBLE);
        // Every slot is dimmed first, so only the selected style ends at full alpha. This also
        // overrides the 0.3 alpha that updateLockedItems gives locked slots.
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

    final void showRewardMedal()
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater
                    = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //                inflate the custom layout/view
            View customView
                    = inflater.inflate(R.layout.layout_reward_medal, null);

            //                setup the alert builder
            btRewardOk = customView.findViewById(R.id.btOk);
            imgRewardMedal = customView.findViewById(R.id.imgMedal);
            // A random reward from 0 to 9 is stored before the icon is read, so both images show
            // the new reward.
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
            // Not cancelable, so the OK button is the only way to dismiss it.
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
}
