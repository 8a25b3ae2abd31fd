/*
 * Walks the app under Robolectric as a launch from the home screen would. start() clicks and
 * grants; next() turns the latest intent a screen started into a built, resumed activity; idle()
 * moves the paused main looper's clock so delayed posts run; snap() renders the window and any
 * showing dialogs to a PNG. current must hold the controller of the activity handed to next(),
 * which destroys that controller when its activity is finishing.
 */
package com.quadatec.mydrum;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quadatec.mydrum.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: runs the app from its launcher as a user would, granting the
 * permissions and the overlay, and writes a PNG of each screen it passes under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartApp {

    /**
     * Relative to the working directory; start() creates it before the first snap, because
     * FileOutputStream fails on a missing folder.
     */
    private final File screens = new File("target/screens");
    /**
     * Controller of the screen now in front; next() swaps it and destroys the old one when that
     * screen finished itself.
     */
    private ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();

        // setup() runs create, start and resume and makes the window visible, so the views have a
        // size before the first snap.
        current = Robolectric.buildActivity(PermissionActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Activity permission = current.get();
        snap(permission, "1-permission");
        String[] asked = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // No system permission dialog appears under Robolectric, so the test grants the three
        // permissions and delivers the result itself: request code 127 and three results of 0,
        // which is PackageManager.PERMISSION_GRANTED.
        permission.findViewById(R.id.btSet1RequirePermission).performClick();
        shadowOf(app).grantPermissions(asked);
        permission.onRequestPermissionsResult(127, asked, new int[]{0, 0, 0});
        // This click must start an activity for result; overlays are switched on, then RESULT_OK
        // is fed back for that same intent.
        permission.findViewById(R.id.btSet2RequirePermission).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(permission).receiveResult(shadowOf(permission).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        snap(permission, "2-permission-granted");
        permission.findViewById(R.id.btStartRequirePermission).performClick();

        Activity splash = next(permission);
        snap(splash, "3-splash");
        // 1.6 s of looper time lets the splash's delayed work run, so it has started the next
        // activity before next(splash) looks.
        idle(1600);
        Activity vip = next(splash);
        idle(1600);
        snap(vip, "4-vip");
        vip.findViewById(R.id.btCloseVip).performClick();

        Activity main = next(vip);
        idle(500);
        snap(main, "5-drum-consent");
        // Only a framework AlertDialog that is still showing is answered, so a dismissed one left
        // from an earlier screen is ignored; the click picks list position 1, the second option.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent instanceof android.app.AlertDialog && consent.isShowing()) {
            ListView options = ((android.app.AlertDialog) consent).getListView();
            options.performItemClick(options.getChildAt(1), 1, 1);
            idle(500);
        }
        // 9 s more of looper time so the drum screen's delayed work has run before the last snap.
        idle(9000);
        snap(main, "6-drum");
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    /**
     * idleFor runs every main-looper task falling due within the span and moves the clock; in a
     * paused looper posted delays never fire without it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops from's started intents oldest first, skipping implicit ones with no component such as
     * system intents, then builds and sets up the named class with that intent. A finishing from
     * is paused, stopped and destroyed through current, e.g. a splash that finishes after starting
     * the next screen.
     */
    private Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        System.out.println("Started: " + intent.getComponent().getShortClassName());
        ActivityController<? extends Activity> controller;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity; an unknown
            // name becomes IllegalStateException.
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        controller.setup();
        // Done after the new screen is set up, matching a device, where the new activity resumes
        // before the old one stops.
        if (from.isFinishing()) {
            // the screen left behind closes as on a device
            current.pause().stop().destroy();
        }
        current = controller;
        return controller.get();
    }

    /**
     * Bitmap.createBitmap throws on a zero width or height, so the activity must be set up first.
     * Dialogs have their own windows, so each showing one is drawn on top, centred: a 1000-pixel
     * window and a 600-pixel dialog give an x shift of (1000 − 600) / 2 = 200.
     */
    private void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View d = dialog.getWindow().getDecorView();
                Canvas canvas = new Canvas(bitmap);
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
            }
        }
        // PNG is lossless, so the quality of 100 is ignored; the stream closes even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
