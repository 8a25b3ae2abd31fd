/*
 * Drives MainActivity, PrivacyActivity and VipActivity under Robolectric and reads the outcome
 * through SettingsPrefs, toasts, dialogs and view visibility. The tests share static state:
 * MainActivity, SplashActivity and VipActivity keep interstitials and flags in static fields, and
 * the four nested shadow classes collect requests in static lists, so resetStatics must clear all
 * of them before each test. The shadows replace ad loading with recording, so a test can count
 * requests and read the AdMob extras. They apply only in a test that names them in @Config. The
 * helpers tap and nav advance the looper by a fixed time after acting so that posted work has run
 * before assertions.
 */
package com.quadatec.mydrum;

import static com.quadatec.mydrum.TestSupport.drumScreen;
import static com.quadatec.mydrum.TestSupport.idle;
import static com.quadatec.mydrum.TestSupport.nextOwn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import c.b.a.a.a.o;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.PrivacyActivity;
import com.quadatec.mydrum.activity.SplashActivity;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rewarded unlocks and the medal, purchases, ads consent and interstitials, the VIP screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchasesTest {

    /**
     * One day in milliseconds, used to place sale dates a whole number of days from now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records each Google interstitial request instead of loading it. */
    @Implements(value = InterstitialAd.class, isInAndroidSdk = false)
    public static class GoogleRequests {
        static final List<AdRequest> sent = new ArrayList<>();

        /**
         * Replaces the real load: the request is only appended to sent, so the list's size is the
         * number of Google interstitial loads asked for.
         */
        @Implementation
        public void loadAd(AdRequest request) {
            sent.add(request);
        }
    }

    /** Records the AdMob extras added to a Google request. */
    @Implements(value = AdRequest.Builder.class, isInAndroidSdk = false)
    public static class GoogleExtras {
        static final List<Bundle> added = new ArrayList<>();
        @RealObject AdRequest.Builder builder;

        @Implementation
        public AdRequest.Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            // A null entry marks extras added for another adapter. The list size still counts
            // every call, while only AdMob bundles can be read.
            added.add(adapter == AdMobAdapter.class ? extras : null);
            // Returning the real builder keeps chained builder calls working after the shadowed
            // call.
            return builder;
        }
    }

    /** Records each publisher interstitial request instead of loading it. */
    @Implements(value = PublisherInterstitialAd.class, isInAndroidSdk = false)
    public static class PublisherRequests {
        static final List<PublisherAdRequest> sent = new ArrayList<>();

        @Implementation
        public void loadAd(PublisherAdRequest request) {
            sent.add(request);
        }
    }

    /** Records the AdMob extras added to a publisher request. */
    @Implements(value = PublisherAdRequest.Builder.class, isInAndroidSdk = false)
    public static class PublisherExtras {
        static final List<Bundle> added = new ArrayList<>();
        @RealObject PublisherAdRequest.Builder builder;

        @Implementation
        public PublisherAdRequest.Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            added.add(adapter == AdMobAdapter.class ? extras : null);
            return builder;
        }
    }

    /**
     * Static fields outlive a single test in the same JVM, so an interstitial or sale flag left by
     * one test would otherwise change what the next one sees.
     */
    @Before
    public void resetStatics() {
        MainActivity.interstitialAd = null;
        MainActivity.publisherInterstitialAd = null;
        MainActivity.rewardPending = false;
        SplashActivity.interstitialAd = null;
        VipActivity.onSale = false;
        VipActivity.saleNotStarted = false;
        GoogleRequests.sent.clear();
        GoogleExtras.added.clear();
        PublisherRequests.sent.clear();
        PublisherExtras.added.clear();
    }

    /**
     * With no active network the app sees no connection. The tests below use that to hide the gift
     * and to send the unlock notice down its offline path.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /**
     * Clicks the chooser button on the screen returned by drumScreen, leaving the style chooser
     * panel open for the unlock card taps.
     */
    private MainActivity chooser() {
        MainActivity main = drumScreen();
        main.findViewById(R.id.imgChooseDrumMain).performClick();
        return main;
    }

    /**
     * The 100 ms idle lets delayed work posted by the click run before the caller asserts.
     */
    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Calls the navigation listener directly with the menu item instead of opening the drawer and
     * tapping.
     */
    private void nav(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(item));
        idle(100);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Compares the resource id each drawable was created from, since two inflated drawables of the
     * same image are different objects.
     */
    private int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs the full create, start and resume lifecycle of a new MainActivity. The consent tests
     * rely on this leaving the consent form as the latest dialog.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return main;
    }

    /**
     * Item positions are 0 for personalized, 1 for non-personalized and 2 for ad-free, as the
     * count assertion and the callers show.
     */
    private void chooseConsent(int item) {
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("personalized, non-personalized, ad-free", 3, form.getListView().getCount());
        shadowOf(form).clickOnItem(item);
        idle(100);
    }

    // Rewarded unlocks and the medal

    @Test
    public void rewardedVideoUnlocksTheTappedStyle() {
        // Tapping a locked card raises the notice, whose button offers a video. Watching it adds
        // the card's number to the unlocked string and selects that style.
        MainActivity main = chooser();
        tap(main, R.id.imgUnlockCard3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnNotiMain).getVisibility());
        assertEquals(main.getString(R.string.watch_video),
                ((TextView) main.findViewById(R.id.imgNotiMain)).getText().toString());
        tap(main, R.id.imgNotiMain);
        // Unlocked styles build up as a string of digits: "3" now, then "34" after the second
        // unlock below.
        assertEquals("3", SettingsPrefs.getUnlockedDrum(app));
        assertEquals(3, SettingsPrefs.getDrumStyle(app));
        assertEquals(View.GONE, main.findViewById(R.id.lnChooseDrumMain).getVisibility());

        // the preloaded video is used up: the next unlock loads one and shows it
        main.findViewById(R.id.imgChooseDrumMain).performClick();
        // The card unlocked above has its lock overlay hidden when the chooser opens again.
        assertEquals(View.GONE, main.findViewById(R.id.imgUnlockCard3).getVisibility());
        tap(main, R.id.imgUnlockCard4);
        tap(main, R.id.imgNotiMain);
        assertEquals("34", SettingsPrefs.getUnlockedDrum(app));
        assertEquals(4, SettingsPrefs.getDrumStyle(app));
        assertEquals(main.getString(R.string.reward_drum), toast());
    }

    @Test
    public void offlineNoticeLeadsToNetworkSettings() {
        // Offline, the notice button opens the system network settings instead of a video, closes
        // both panels and unlocks nothing.
        offline();
        MainActivity main = chooser();
        assertEquals("no gift offline", View.GONE, main.findViewById(R.id.imgGift).getVisibility());
        tap(main, R.id.imgUnlockCard2);
        tap(main, R.id.imgNotiMain);
        Intent settings;
        // Other activities may have been started first, so the queue is drained until the
        // data-roaming settings intent turns up or the queue is empty.
        do {
            settings = shadowOf(main).getNextStartedActivity();
        } while (settings != null && !Settings.ACTION_DATA_ROAMING_SETTINGS.equals(settings.getAction()));
        assertTrue("network settings opened", settings != null);
        assertEquals(View.GONE, main.findViewById(R.id.lnNotiMain).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lnChooseDrumMain).getVisibility());
        assertEquals("", SettingsPrefs.getUnlockedDrum(app));
    }

    @Test
    public void giftShowsAMedalThatTheToolbarIconFollows() {
        // A stored reward of 5 fixes which medal getRewardIcon returns; the dialog and the toolbar
        // icon must both show that same drawable.
        SettingsPrefs.setReward(app, 5);
        MainActivity main = drumScreen();
        tap(main, R.id.imgGift);
        Dialog medal = ShadowDialog.getLatestDialog();
        assertTrue(medal.isShowing());
        int icon = AppUtils.getRewardIcon(app);
        assertEquals(icon, drawableOf(medal.findViewById(R.id.imgMedal)));
        assertEquals(icon, drawableOf(main.findViewById(R.id.imgRewardMain)));
        medal.findViewById(R.id.btOk).performClick();
        assertFalse(medal.isShowing());
        assertEquals("a gift unlocks nothing", "", SettingsPrefs.getUnlockedDrum(app));
    }

    // Purchases

    @Test
    public void styleSaleAnswersUnpaidAndAGrantedPurchaseAppliesTheStyle() {
        // A paid card ends in the cancel toast without changing the style, which stays at the
        // default 1.
        MainActivity main = chooser();
        tap(main, R.id.imgUnlockCard6);
        assertEquals(main.getString(R.string.purchase_cancel), toast());
        assertEquals(1, SettingsPrefs.getDrumStyle(app));

        // After this call with the second style's product id and a new o, the test expects the
        // thank-you toast, style 6 selected, card 6 left unlocked and card 5 still locked.
        main.a(main.getString(R.string.UNLOCK_STYLE_2), new o());
        assertEquals(main.getString(R.string.thank_you_purchased), toast());
        assertEquals(6, SettingsPrefs.getDrumStyle(app));
        main.findViewById(R.id.imgChooseDrumMain).performClick();
        assertEquals("bought style stays unlocked", View.GONE,
                main.findViewById(R.id.imgUnlockCard6).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgUnlockCard5).getVisibility());
    }

    @Test
    public void purchasesBeforeBillingIsReadyAreRefused() {
        // Only create() runs here, unlike the full setup used elsewhere, and both purchase entry
        // points must answer with billing_not_initialized.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        String notReady = main.getString(R.string.billing_not_initialized);
        main.findViewById(R.id.imgUnlockCard7).performClick();
        assertEquals(notReady, toast());
        // Resetting the toast makes the second assertion see only the toast raised by the drawer
        // item.
        ShadowToast.reset();
        nav(main, R.id.nav_RemoveAds);
        assertEquals(notReady, toast());
    }

    @Test
    public void removeAdsIsSoldFromConsentFormAndDrawer() {
        MainActivity main = start();
        // Choosing item 2, ad-free, leads straight into the remove-ads purchase, which ends in the
        // cancel toast and loads no interstitial.
        chooseConsent(2);
        assertEquals(main.getString(R.string.purchase_cancel), toast());
        assertNull("ad-free loads no interstitial", MainActivity.interstitialAd);
        ShadowToast.reset();
        nav(main, R.id.nav_RemoveAds);
        assertEquals(main.getString(R.string.purchase_cancel), toast());
        assertFalse(SettingsPrefs.isRemoveAds(app));

        // Given the remove-ads product id, the flag must end up set, and a later drum screen must
        // not load an interstitial.
        main.a(main.getString(R.string.ID_REMOVE_ADS), new o());
        assertTrue(SettingsPrefs.isRemoveAds(app));
        drumScreen();
        // The interstitial object exists but never finished loading, which is how "no request"
        // shows up here.
        assertFalse("no interstitial request", MainActivity.interstitialAd.isLoaded());
    }

    // Ads consent and interstitials

    @Test
    public void firstStartAsksConsentAndBackShowsTheInterstitial() {
        offline(); // no rewarded video is preloaded, so back goes on to the interstitial
        MainActivity main = start();
        chooseConsent(0);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        // isLoaded changing from true to false after back is how these tests detect that the ad
        // was shown.
        assertTrue(MainActivity.interstitialAd.isLoaded());
        main.onBackPressed();
        assertFalse("shown", MainActivity.interstitialAd.isLoaded());
        // The exit panel appears only after a delay, hence the 300 ms idle.
        idle(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnDialogExitApp).getVisibility());
    }

    @Test
    @Config(shadows = {GoogleRequests.class, GoogleExtras.class, PublisherRequests.class, PublisherExtras.class},
            instrumentedPackages = "com.google.android.gms.ads")
    public void consentDecidesPersonalizationAndTheGoogleShareTheNetwork() {
        // With the share at -1, only the publisher interstitial is requested. With 99 further
        // down, the second start adds one plain Google request.
        SettingsPrefs.setGoogleAdShare(app, -1);
        start();
        chooseConsent(1);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertEquals(Collections.emptyList(), GoogleRequests.sent);
        assertEquals(1, PublisherRequests.sent.size());
        assertEquals(1, PublisherExtras.added.size());
        // Non-personalized consent reaches the ad network as the extra "npa" set to "1".
        assertEquals("1", PublisherExtras.added.get(0).getString("npa"));

        SettingsPrefs.setGoogleAdShare(app, 99);
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        // Only the extras list is cleared. The request lists keep the first start's entries, so a
        // publisher count that stays at 1 means the second start sent no publisher request.
        GoogleExtras.added.clear();
        start();
        assertEquals(1, GoogleRequests.sent.size());
        assertEquals("a plain Google request", Collections.emptyList(), GoogleExtras.added);
        assertEquals(1, PublisherRequests.sent.size());
    }

    @Test
    public void leavingPrivacyShowsTheInterstitial() {
        MainActivity main = drumScreen();
        nav(main, R.id.nav_policy);
        Intent privacy = nextOwn(main);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        // Pressing back on the privacy screen is expected to show the main screen's static
        // interstitial.
        Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get().onBackPressed();
        assertFalse("shown", MainActivity.interstitialAd.isLoaded());
    }

    // VIP screen

    private List<String> pages(VipActivity vip) {
        // Names each page after its fragment class with "Vip" and "Fragment" removed; for example,
        // a class named VipIntroFragment becomes "Intro".
        FragmentPagerAdapter adapter = (FragmentPagerAdapter)
                ((ViewPager) vip.findViewById(R.id.scaleViewPager)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getClass().getSimpleName().replace("Vip", "").replace("Fragment", ""));
        }
        return names;
    }

    private VipActivity vipWithSale(long fromDays, long toDays) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        // The offsets are whole days from now: (2, 9) puts the sale in the future, so a countdown
        // shows, and (-2, 2) makes it current. The stored percent and price feed the sale page.
        SettingsPrefs.setConfigJson(app, "{\"enable\":\"true\",\"datefrom\":\"" + day.format(now + fromDays * DAY)
                + "\",\"dateto\":\"" + day.format(now + toDays * DAY) + "\",\"percent\":\"40\",\"price\":\"$7.77\"}");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The 1100 ms idle lets timed updates such as the countdown text run before the checks.
        idle(1100);
        return vip;
    }

    /**
     * Fails unless inner has a height and its vertical span in window coordinates lies within
     * outer's span. The horizontal position is not checked.
     */
    private static void assertInside(View outer, View inner) {
        int[] o = new int[2];
        int[] i = new int[2];
        outer.getLocationInWindow(o);
        inner.getLocationInWindow(i);
        // Example: outer at y=100 with height 300 accepts inner at y=150 with height 200, which
        // ends at 350 and so within 400, and rejects height 260.
        assertTrue(inner.getHeight() > 0 && i[1] >= o[1] && i[1] + inner.getHeight() <= o[1] + outer.getHeight());
    }

    /**
     * The small fixed landscape size is what the assertInside checks below measure against.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void vipPagesFollowAdsAndTheStoredSale() {
        // With ads on and no sale stored, the ad page sits second and no sale page exists.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals(Arrays.asList("Intro", "NativeAd", "FeatureOne", "FeatureTwo", "FeatureThree",
                "FeatureFour"), pages(vip));

        // Removing ads drops the NativeAd page, and the stored sale puts the Sale page first.
        SettingsPrefs.setRemoveAds(app, true);
        vip = vipWithSale(2, 9);
        assertEquals(Arrays.asList("Sale", "Intro", "FeatureOne", "FeatureTwo", "FeatureThree",
                "FeatureFour"), pages(vip));
        TextView countdown = vip.findViewById(R.id.tvCountdownVip);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // The pattern allows two or more hour digits, since a sale starting days ahead is counted
        // in hours, for example 47:12:05.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d\\d+:\\d\\d:\\d\\d"));
        assertInside(vip.findViewById(R.id.scaleViewPager), countdown);

        // A sale already running hides the countdown and puts the configured price on the buy
        // button.
        vip = vipWithSale(-2, 2);
        assertEquals("Sale", pages(vip).get(0));
        assertEquals(View.GONE, vip.findViewById(R.id.tvCountdownVip).getVisibility());
        assertInside(vip.findViewById(R.id.scaleViewPager), vip.findViewById(R.id.tvContent2Vip));
        assertTrue(((TextView) vip.findViewById(R.id.btVip)).getText().toString().contains("$7.77"));
    }

    @Test
    public void vipFromTheDrawerSubscribesUnpaidAndClosesBackWithAnInterstitial() {
        MainActivity main = drumScreen();
        nav(main, R.id.nav_vip);
        Intent offer = nextOwn(main);
        // The drawer's VIP intent carries the boolean extra "id" set to true, and the test passes
        // that same intent to the VIP screen.
        assertTrue(offer.getBooleanExtra("id", false));
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, offer).setup().get();
        tap(vip, R.id.btVip);
        // The failed subscription shows this literal text and leaves the flag off.
        assertEquals("Unable to process billing", toast());
        assertFalse(SettingsPrefs.isFlagEnabled(app));

        View close = vip.findViewById(R.id.btCloseVip);
        // The close button starts invisible, and back is ignored until it appears after the 1500
        // ms wait.
        assertEquals(View.INVISIBLE, close.getVisibility());
        vip.onBackPressed();
        assertFalse("no way out before the close appears", vip.isFinishing());
        idle(1500);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(MainActivity.interstitialAd.isLoaded());
        close.performClick();
        assertTrue(vip.isFinishing());
        // Closing only finishes the screen and starts no other screen of the app, while the
        // interstitial gets shown.
        assertNull("only finishes", nextOwn(vip));
        assertFalse("interstitial shown", MainActivity.interstitialAd.isLoaded());
    }
}
