/*
 * Exercises the drawer items and the screens they open, the settings switches, the update check
 * against a local HTTP server, the exit panel and the daily reminder receiver, all under
 * Robolectric. setUp runs AsyncTask work inline and loads the stub config bytes. serveConfig
 * answers with whatever config holds at request time, so a test can swap the bytes between checks.
 * tearDown stops the server so the fixed port is free for the next test. Outcomes are read through
 * SettingsPrefs, AppUtils.getJsonValue, started intents, toasts and view visibility.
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
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.activity.ExitScreenActivity;
import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.NotiDailyActivity;
import com.quadatec.mydrum.activity.PrivacyActivity;
import com.quadatec.mydrum.activity.RateAppActivity;
import com.quadatec.mydrum.activity.SettingActivity;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.DailyReminderReceiver;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Settings, rate / feedback / share / privacy, update check, exit, daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * The server handler reads this field on every request, so reassigning it changes the next
     * response.
     */
    private byte[] config;

    @Before
    public void setUp() throws IOException {
        // The flag is static, so it is reset here to keep one test's reminder from affecting the
        // next.
        NotiDailyActivity.pendingDrumChooser = false;
        // The update check's network step runs inside execute(); its result still goes to the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The path is relative to the working directory the tests run in.
        config = Files.readAllBytes(Paths.get("stubs/config/config.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** Serves the config on the loopback address and port that R.string.config_url names. */
    private void serveConfig() throws IOException {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (IOException e) {
            throw new AssertionError("port 8765 on 127.0.0.1 is taken; stop what serves it", e);
        }
        server.createContext("/config.json", exchange -> {
            // The exact body length is declared, so the client reads a fixed-size body.
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(config);
            }
        });
        server.start();
    }

    private static void nav(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsStoreTheSwitchesAndEachTakesEffect() throws IOException {
        // Snow fall starts off, so the four clicks below flip each switch away from its start: the
        // first three, on by default, turn off, and snow turns on.
        SettingsPrefs.setSnowFall(app, false);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.swCheckUpdateSetting, R.id.swCloseToolbarSetting,
                R.id.swReminderSetting, R.id.swSnowFallSetting};
        assertFalse(((Checkable) settings.findViewById(ids[3])).isChecked());
        for (int id : ids) {
            settings.findViewById(id).performClick();
        }
        assertFalse(SettingsPrefs.isCheckUpdate(app));
        assertFalse(SettingsPrefs.isCloseToolbar(app));
        assertFalse(SettingsPrefs.isReminder(app));
        assertTrue(SettingsPrefs.isSnowFall(app));
        // A second click turns snow off again, and the VIP screen then hides its snow view.
        settings.findViewById(R.id.swSnowFallSetting).performClick();

        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals(View.GONE, vip.findViewById(R.id.snowFallView).getVisibility());

        serveConfig();
        MainActivity main = drumScreen();
        // The long idle gives any delayed toolbar hiding and any update check time to run; with
        // both settings off, neither may happen.
        idle(8100);
        assertEquals("toolbar kept", View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
        assertEquals("no update check", "", AppUtils.getJsonValue(app, "version"));

        // Clearing the last open date means only the reminder switch can keep the receiver from
        // starting its screen.
        SettingsPrefs.setLastOpenDate(app, "");
        new DailyReminderReceiver().onReceive(app, new Intent());
        assertNull("no reminder", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void autoCheckStoresTheConfigAndOffersTheNewerVersionOncePerSixHours() throws IOException {
        serveConfig();
        // The stub config's version is above the installed one, so the offer dialog is already
        // showing when drumScreen returns, and the config's percent of 50 has been stored.
        MainActivity main = drumScreen();
        assertEquals("50", AppUtils.getJsonValue(app, "percent"));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // These bytes would replace the stored config if a second check ran; percent staying at 50
        // shows the 6-hour gate held.
        config = "{\"version\": 1}".getBytes(StandardCharsets.UTF_8);
        drumScreen();
        assertEquals("not again within 6 hours", "50", AppUtils.getJsonValue(app, "percent"));
    }

    @Test
    public void manualCheckReportsAFailedConnectionOrUpToDate() throws IOException {
        serveConfig();
        // Stopping right after binding leaves nothing listening on the port, so the fetch fails.
        server.stop(0);
        MainActivity main = drumScreen();
        // A failed automatic check returns without a toast, so no toast exists yet.
        assertNull("the automatic check fails quietly", toast());
        nav(main, R.id.nav_update);
        idle(100);
        assertEquals(app.getString(R.string.connection_failed), toast());

        config = "{\"version\": 1}".getBytes(StandardCharsets.UTF_8);
        // The test expects a version of 1 not to exceed the installed code, which gives the
        // up-to-date toast.
        serveConfig();
        nav(main, R.id.nav_update);
        idle(100);
        assertEquals(app.getString(R.string.up_to_date), toast());
    }

    @Test
    public void backClosesDrawerNoticeChooserThenOffersExit() {
        MainActivity main = drumScreen();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View notice = main.findViewById(R.id.lnNotiMain);
        View chooser = main.findViewById(R.id.lnChooseDrumMain);
        View exit = main.findViewById(R.id.lnDialogExitApp);
        // The drawer, the notice and the chooser are all opened, so each press of back can be seen
        // closing one of them, the drawer first.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        notice.setVisibility(View.VISIBLE);
        main.findViewById(R.id.imgChooseDrumMain).performClick();
        assertEquals(View.VISIBLE, chooser.getVisibility());

        main.onBackPressed();
        // Sixty frames of 16 ms, about one second, give the close animation time to finish.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll(); // the draw pass that moves the drawer, which Robolectric skips
            idle(16);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, notice.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.VISIBLE, chooser.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, chooser.getVisibility());
        // The fourth press starts the exit panel, which appears only after the 300 ms idle.
        main.onBackPressed();
        assertEquals(View.GONE, exit.getVisibility());
        idle(300);
        assertEquals(View.VISIBLE, exit.getVisibility());
        // Back also dismisses the exit panel. The next rounds close it by tapping outside and by
        // Cancel, and the last one confirms with Yes.
        main.onBackPressed();
        assertEquals(View.GONE, exit.getVisibility());
        main.onBackPressed();
        idle(300);
        exit.performClick();
        assertEquals("tap outside", View.GONE, exit.getVisibility());
        main.onBackPressed();
        idle(300);
        main.findViewById(R.id.tvCancelExitApp).performClick();
        assertEquals(View.GONE, exit.getVisibility());
        main.onBackPressed();
        idle(300);
        main.findViewById(R.id.tvYesExitApp).performClick();
        assertTrue(main.isFinishing());
        Intent bye = nextOwn(main);
        assertEquals(ExitScreenActivity.class.getName(), bye.getComponent().getClassName());
        // The exit screen finishes by itself between 1900 and 2100 ms after it starts.
        Activity screen = Robolectric.buildActivity(ExitScreenActivity.class, bye).setup().get();
        idle(1900);
        assertFalse(screen.isFinishing());
        idle(200);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reminderOpensItsScreenWhoseButtonOpensTheChooser() {
        // With fresh preferences the receiver starts the reminder screen.
        new DailyReminderReceiver().onReceive(app, new Intent());
        Intent reminder = shadowOf(app).getNextStartedActivity();
        assertEquals(NotiDailyActivity.class.getName(), reminder.getComponent().getClassName());
        Activity noti = Robolectric.buildActivity(NotiDailyActivity.class, reminder).setup().get();
        // The play button must open the drum screen and finish the reminder.
        noti.findViewById(R.id.btPlayNotiDaily).performClick();
        Intent drum = nextOwn(noti);
        assertEquals(MainActivity.class.getName(), drum.getComponent().getClassName());
        assertTrue(noti.isFinishing());

        MainActivity main = drumScreen();
        View chooser = main.findViewById(R.id.lnChooseDrumMain);
        // The chooser opens between 2800 and 3000 ms after the drum screen appears, and the
        // pending flag is then cleared.
        idle(2800);
        assertEquals(View.GONE, chooser.getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        assertFalse(NotiDailyActivity.pendingDrumChooser);

        // The drum screen opened above counts as opened today, so a second reminder starts
        // nothing.
        new DailyReminderReceiver().onReceive(app, new Intent());
        assertNull("opened today", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fourStarsOpenTheStoreAndHideTheRateIconThreeSendFeedback() {
        MainActivity main = drumScreen();
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgRate).getVisibility());
        nav(main, R.id.nav_rate_us);
        Intent rateIntent = nextOwn(main);
        assertEquals(RateAppActivity.class.getName(), rateIntent.getComponent().getClassName());

        Activity rate = Robolectric.buildActivity(RateAppActivity.class, rateIntent).setup().get();
        ((RatingBar) rate.findViewById(R.id.rbRateApp)).setRating(4);
        rate.findViewById(R.id.btSendRateApp).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(rate.isFinishing());
        assertEquals(View.GONE, drumScreen().findViewById(R.id.imgRate).getVisibility());

        rate = Robolectric.buildActivity(RateAppActivity.class).setup().get();
        ((RatingBar) rate.findViewById(R.id.rbRateApp)).setRating(3);
        rate.findViewById(R.id.btSendRateApp).performClick();
        Intent mail = shadowOf(rate).getNextStartedActivity();
        assertEquals("no mail app: a chooser", Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.EMAIL_DEVELOPER), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(View.VISIBLE, drumScreen().findViewById(R.id.imgRate).getVisibility());
    }

    @Test
    public void drawerSendsFeedbackSharesAndShowsPrivacy() {
        // Registering a fake mailto handler makes the feedback item start ACTION_SENDTO directly
        // instead of a chooser.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        MainActivity main = drumScreen();
        nav(main, R.id.nav_feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback%40example.com?subject="));
        nav(main, R.id.nav_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        nav(main, R.id.nav_policy);
        Intent policy = nextOwn(main);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        WebView web = privacy.findViewById(R.id.webView);
        // The privacy screen loads the bundled asset index.html into its WebView.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
    }
}
