/*
 * Robolectric tests that follow the app from its launcher entry to the drum screen. The first test
 * drives the permission gate one button at a time. It asserts that the start button opens the
 * splash only once the three runtime permissions and the overlay permission are all granted. The
 * other two tests build the splash directly and assert where it leads: non-VIP users go to the VIP
 * offer, whose close button opens MainActivity, and VIP users go straight to MainActivity.
 */
package com.quadatec.mydrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quadatec.mydrum.TestSupport.idle;
import static com.quadatec.mydrum.TestSupport.nextOwn;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.PermissionActivity;
import com.quadatec.mydrum.activity.SplashActivity;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.util.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Launch: permission gate, splash, then the VIP offer or the drum screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] asked = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * Asserts that the manifest's launcher component is PermissionActivity. It then builds that
     * activity from the real launch intent and runs it through setup, so every test starts where a
     * device launch would.
     */
    private Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PermissionActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, launcher).setup().get();
    }

    @Test
    public void startWaitsForPermissionsAndOverlay() {
        // With nothing granted, the start button neither opens anything nor finishes the gate.
        Activity gate = launch();
        gate.findViewById(R.id.btStartRequirePermission).performClick();
        assertNull(nextOwn(gate));
        assertFalse(gate.isFinishing());

        gate.findViewById(R.id.btSet1RequirePermission).performClick();
        // The shadow grant comes before the result callback, so any permission check the activity
        // makes while handling the result sees all three as granted; 127 is simply the request
        // code this test passes.
        shadowOf(app).grantPermissions(asked);
        gate.onRequestPermissionsResult(127, asked, new int[]{0, 0, 0});
        gate.findViewById(R.id.btStartRequirePermission).performClick();
        assertNull("the overlay is still missing", nextOwn(gate));

        // The second setup button must open the overlay settings screen for a result. The test
        // then flips the shadow overlay flag and delivers RESULT_OK, so the next start click sees
        // both requirements met.
        gate.findViewById(R.id.btSet2RequirePermission).performClick();
        Intent overlay = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(gate).receiveResult(overlay, Activity.RESULT_OK, null);
        gate.findViewById(R.id.btStartRequirePermission).performClick();
        assertEquals(SplashActivity.class.getName(), nextOwn(gate).getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void splashLeadsNonVipToTheOfferWhoseCloseOpensTheDrumScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Building the splash schedules exactly one alarm with the AlarmManager; a second schedule
        // or none fails here.
        assertEquals("daily reminder", 1, shadowOf(alarms).getScheduledAlarms().size());
        idle(1600);
        assertTrue(SplashActivity.interstitialAd.isLoaded());
        // Read only after idle(1600) and after the static interstitial reports loaded. The VIP
        // offer opened from the splash carries no "id" extra, unlike the offer opened from a
        // locked kit in PlayKitsTest.
        Intent offer = nextOwn(splash);
        assertEquals(VipActivity.class.getName(), offer.getComponent().getClassName());
        assertFalse(offer.hasExtra("id"));

        Activity vip = Robolectric.buildActivity(VipActivity.class, offer).setup().get();
        idle(1600);
        vip.findViewById(R.id.btCloseVip).performClick();
        assertEquals(MainActivity.class.getName(), nextOwn(vip).getComponent().getClassName());
        // interstitialAd is a static field on SplashActivity, so its state survives into the VIP
        // screen. No longer loaded after the close means it was shown on the way to the drum
        // screen.
        idle(100);
        assertFalse("the splash interstitial was shown", SplashActivity.interstitialAd.isLoaded());
    }

    @Test
    public void splashLeadsVipStraightToTheDrumScreen() {
        // Setting the flag before the splash is built is what marks the user as VIP, and then the
        // offer is skipped.
        SettingsPrefs.setFlagEnabled(app, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1600);
        assertEquals(MainActivity.class.getName(), nextOwn(splash).getComponent().getClassName());
    }
}
