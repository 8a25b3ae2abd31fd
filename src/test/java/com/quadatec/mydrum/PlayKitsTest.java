/*
 * Robolectric tests for the drum screen's pads, its kit and style chooser, the volume screen and
 * the auto-hiding toolbar. The main test loads every kit and touches every pad. It matches each
 * pad to its sample and volume slot through the SOUNDS table, then checks the SoundPool shadow's
 * playback for sample, per-channel volume and pitch. Private state such as the sound pool is read
 * by reflection, and pads are found by walking each kit's frame for ImageViews. Preferences set
 * before drumScreen() is called decide what the screen shows, so each test writes them first.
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
import android.app.Instrumentation;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.SettingVolumeActivity;
import com.quadatec.mydrum.activity.vip.VipActivity;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.util.SettingsPrefs;
import com.quadatec.mydrum.util.VolumePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Pads, kit and style chooser, volume screen, toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PlayKitsTest {

    /** Pad id without "img" and "SetN": its sample (SoundLoadTask) and its volume slot (onResume). */
    private static final String[] SOUNDS = {"Snare snare_1m 0", "SnareSideStick sidestick_1 1",
            "BassLeft bassdrum_1 2", "BassRight bassdrum_1 2", "TomLeft tom_1m 3",
            "TomCenter tom_2m 4", "TomRight tom_3m 5", "Tom tom_4m 6", "Open hiopen_1r 7",
            "CloseMid hiopen_1mid 7", "Close hihat_1r 8", "Ride cymbal_2j 9", "BellRide bell_1j 10",
            "Crash2Left choke_1j 11", "Crash1 crash_2 12", "Crash3 crash_3 12", "Crash4 crash_2 12",
            "Crash2 cymbal_1j 13", "Tambourine tambourine_1 14", "Cowbell cowbell_1 15",
            "Splash splash_1 16", "China chinese_1 17"};
    /**
     * Kit frames and kit radio buttons indexed by kit number minus one; STYLES holds the seven
     * style rows in the same way.
     */
    private static final int[] FRAMES = {R.id.frSet1, R.id.frSet2, R.id.frSet3, R.id.frSet4};
    private static final int[] RADIOS = {R.id.radDrum1Main, R.id.radDrum2Main, R.id.radDrum3Main,
            R.id.radDrum4Main};
    private static final int[] STYLES = {R.id.lnStyle1Main, R.id.lnStyle2Main, R.id.lnStyle3Main,
            R.id.lnStyle4Main, R.id.lnStyle5Main, R.id.lnStyle6Main, R.id.lnStyle7Main};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A recording flag left set by another test class would change what the toolbar shows.
        RecorderService.isRecording = false;
        // The sound loading task runs at once, so the pool is filled when the screen is built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Turned off before any screen is built in these tests.
        SettingsPrefs.setCheckUpdate(app, false);
    }

    @Test
    public void everyPadOfEveryKitPlaysItsSampleAtItsSlotVolumeAndPitchAndBounces() throws Exception {
        // Builds the 18 volume slots as a dash-joined string: slot 0 is 0.05 and slot n is (n + 1)
        // / 20. For example, slot 3 is 0.2 and slot 17 is 0.9, so every slot has a distinct value
        // and a pad wired to the wrong slot fails.
        StringBuilder volumes = new StringBuilder("0.05");
        for (int slot = 1; slot < 18; slot++) {
            volumes.append('-').append((slot + 1) / 20f);
        }
        VolumePrefs.setVolumeAll(app, volumes.toString());
        VolumePrefs.setDrumPitch(app, 1.5f);
        for (int kit = 1; kit <= 4; kit++) {
            SettingsPrefs.setCardDrum(app, kit);
            MainActivity main = drumScreen();
            ShadowSoundPool pool = shadowOf((SoundPool) soundPool(main));
            List<ImageView> pads = images(main.findViewById(FRAMES[kit - 1]));
            // Expected pad counts for kits 1 to 4; the frame walk counts every ImageView in the
            // frame.
            assertEquals(new int[]{20, 17, 20, 19}[kit - 1], pads.size());
            for (ImageView pad : pads) {
                // Strips the "img" prefix and "SetN" suffix, so imgTomLeftSet1 becomes TomLeft.
                // Matching on name plus a space keeps "Tom" from matching TomLeft and "Crash2"
                // from matching Crash2Left. A pad with no entry leaves sound null and fails at the
                // resource lookup.
                String name = name(pad).replaceAll("^img|Set\\d$", "");
                String[] sound = null;
                for (String s : SOUNDS) {
                    if (s.startsWith(name + " ")) {
                        sound = s.split(" ");
                    }
                }
                // Clears every animation first, so the bounce check below only sees an animation
                // started by this touch.
                for (ImageView image : pads) {
                    image.clearAnimation();
                }
                // Some samples are shared (bassdrum_1 by both bass pads, crash_2 by two crashes),
                // so earlier plays are cleared and exactly one playback is expected per touch.
                pool.clearPlayed();
                touch(pad);
                int raw = app.getResources().getIdentifier(sound[1], "raw", app.getPackageName());
                List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(raw);
                assertEquals(name(pad), 1, plays.size());
                // The expected volume uses the same formula as the prefs string. TomLeft's slot 3
                // gives 4 / 20 = 0.2 on both channels, and the rate must equal the stored pitch of
                // 1.5.
                float volume = (Integer.parseInt(sound[2]) + 1) / 20f;
                assertEquals(name(pad), volume, plays.get(0).leftVolume, 1e-4);
                assertEquals(name(pad), volume, plays.get(0).rightVolume, 1e-4);
                assertEquals(name(pad), 1.5f, plays.get(0).rate, 1e-4);
                boolean bounced = false;
                for (ImageView image : pads) {
                    // Any image in the frame counts, because the view that animates need not be
                    // the touched pad itself.
                    bounced |= image.getAnimation() != null;
                }
                assertTrue(name(pad) + " bounces", bounced);
            }
        }
    }

    @Test
    public void volumeScreenStoresSlotsPitchAndAnimationThatTheDrumScreenUsesOnResume() throws Exception {
        MainActivity main = drumScreen();
        main.findViewById(R.id.imgSetVolumeMain).performClick();
        Intent intent = nextOwn(main);
        assertEquals(SettingVolumeActivity.class.getName(), intent.getComponent().getClassName());
        // The volume screen is told which kit is current through the "set" extra, here the default
        // kit 1.
        assertEquals(1, intent.getIntExtra("set", 0));
        Activity volume = Robolectric.buildActivity(SettingVolumeActivity.class, intent).setup().get();
        ViewGroup rows = volume.findViewById(R.id.lnVolumeList);
        // One row per volume slot, 0 to 17, matching the slot numbers in SOUNDS.
        assertEquals(18, rows.getChildCount());
        ((SeekBar) rows.getChildAt(3).findViewById(R.id.sbVolume)).setProgress(40);
        ((SeekBar) volume.findViewById(R.id.sbPitch)).setProgress(150);
        CompoundButton animation = volume.findViewById(R.id.swAnimation);
        assertTrue(animation.isChecked());
        animation.performClick();
        // Read right after the changes, with no save step, so the screen writes as it goes. Row 3
        // set to 40 reads back 0.4, the untouched row 4 stays 1, and pitch progress 150 reads back
        // 2.
        assertEquals(0.4f, VolumePrefs.getVolumeArray(app)[3], 1e-4);
        assertEquals(1f, VolumePrefs.getVolumeArray(app)[4], 1e-4);
        assertEquals(2f, VolumePrefs.getDrumPitch(app), 1e-4);
        assertFalse(VolumePrefs.isAnimationOn(app));

        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pausing and resuming MainActivity is what makes it re-read the volume, pitch and
        // animation prefs; touching a pad without that would still use the old values.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        ShadowSoundPool pool = shadowOf((SoundPool) soundPool(main));
        View tom = main.findViewById(R.id.imgTomLeftSet1);
        touch(tom);
        ShadowSoundPool.Playback play = pool.getResourcePlaybacks(R.raw.tom_1m).get(0);
        assertEquals(0.4f, play.leftVolume, 1e-4);
        assertEquals(2f, play.rate, 1e-4);
        assertNull("no bounce with animation off", tom.getAnimation());
    }

    @Test
    public void chooserShowsTheStoredChoiceAndLocksAndShowsTheChosenKitInTheChosenStyle() {
        SettingsPrefs.setCardDrum(app, 2);
        SettingsPrefs.setDrumStyle(app, 3);
        // Unlocking "35" opens styles 3 and 5. The lock labels for styles 2 to 7 therefore read
        // locked, open, locked, open, locked, locked, that is "L-L-LL".
        SettingsPrefs.appendUnlockedDrum(app, "35");
        MainActivity main = drumScreen();
        View chooser = main.findViewById(R.id.lnChooseDrumMain);
        main.findViewById(R.id.imgChooseDrumMain).performClick();
        assertEquals(View.VISIBLE, chooser.getVisibility());
        assertTrue(((CompoundButton) main.findViewById(R.id.radDrum2Main)).isChecked());
        // The stored style is drawn at full alpha and the others at 0.3.
        assertEquals(1f, main.findViewById(R.id.lnStyle3Main).getAlpha(), 0);
        assertEquals(0.3f, main.findViewById(R.id.lnStyle1Main).getAlpha(), 0);
        assertEquals("L-L-LL", locks(main));

        main.findViewById(R.id.lnStyle4Main).performClick();
        // A locked style only shows a toast and stays dimmed, so it is never selected. Kit 4 is
        // locked for non-VIP users and opens the VIP offer with "id" set to true.
        assertEquals(app.getString(R.string.unlock_style), ShadowToast.getTextOfLatestToast());
        assertEquals(0.3f, main.findViewById(R.id.lnStyle4Main).getAlpha(), 0);
        main.findViewById(R.id.radDrum4Main).performClick();
        Intent vip = nextOwn(main);
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("id", false));
        main.findViewById(R.id.radDrum3Main).performClick();
        // Only this button stores the choice: kit 3 is saved and the style stays 3 because style 4
        // was refused. The close button later discards the click on style 5.
        main.findViewById(R.id.btChooseSetVolume).performClick();
        assertEquals(3, SettingsPrefs.getCardDrum(app));
        assertEquals("the locked style was not taken", 3, SettingsPrefs.getDrumStyle(app));
        assertEquals(View.GONE, chooser.getVisibility());
        assertShows(main, 3, 3);

        main.findViewById(R.id.imgChooseDrumMain).performClick();
        main.findViewById(R.id.lnStyle5Main).performClick();
        main.findViewById(R.id.btCLoseSetVolume).performClick();
        assertEquals(View.GONE, chooser.getVisibility());
        assertEquals("close stores nothing", 3, SettingsPrefs.getDrumStyle(app));
    }

    @Test
    public void vipChoosesEveryKitInEveryStyle() {
        // VIP status removes every style lock and the kit 4 lock, so all 28 kit and style pairs
        // can be chosen and stored.
        SettingsPrefs.setFlagEnabled(app, true);
        MainActivity main = drumScreen();
        for (int style = 1; style <= 7; style++) {
            for (int kit = 1; kit <= 4; kit++) {
                main.findViewById(R.id.imgChooseDrumMain).performClick();
                assertEquals("------", locks(main));
                main.findViewById(RADIOS[kit - 1]).performClick();
                main.findViewById(STYLES[style - 1]).performClick();
                main.findViewById(R.id.btChooseSetVolume).performClick();
                assertEquals(kit, SettingsPrefs.getCardDrum(app));
                assertEquals(style, SettingsPrefs.getDrumStyle(app));
                assertShows(main, kit, style);
            }
        }
        // Choosing kit 4 as VIP must never have opened the offer.
        assertTrue("kit 4 is open to VIP", nextOwn(main) == null);
    }

    @Test
    public void toolbarHidesAfterEightSecondsAndByItsButtonAndComesBack() {
        SettingsPrefs.setCloseToolbar(app, true);
        MainActivity main = drumScreen();
        View toolbar = main.findViewById(R.id.toolbar);
        View show = main.findViewById(R.id.imgShowToolbar);
        View recording = main.findViewById(R.id.imgRecordActiveToolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        // 8500 ms passes the eight-second auto-hide. With no recording, only the show button
        // replaces the toolbar.
        idle(8500);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals(View.GONE, recording.getVisibility());
        show.performClick();
        idle(500);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, show.getVisibility());

        // With recording on, hiding the toolbar also shows the recording indicator, and bringing
        // the toolbar back hides it again.
        RecorderService.isRecording = true;
        main.findViewById(R.id.imgHideToolbar).performClick();
        idle(500);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals(View.VISIBLE, recording.getVisibility());
        show.performClick();
        idle(500);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, recording.getVisibility());
    }

    @Test
    public void toolbarStaysWithTheSettingOff() {
        SettingsPrefs.setCloseToolbar(app, false);
        MainActivity main = drumScreen();
        // With the setting off, no hide happens even well past eight seconds.
        idle(8500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());
    }

    /** Only that kit's frame shows, in the style's drawables and no other style's. */
    private static void assertShows(MainActivity main, int kit, int style) {
        for (int k = 1; k <= 4; k++) {
            assertEquals(k == kit ? View.VISIBLE : View.GONE, main.findViewById(FRAMES[k - 1]).getVisibility());
        }
        // Style 1 drawables carry no suffix and style N ones end in "_N". The snare must be
        // exactly ic_snare plus the suffix. For any other image, a name ending in "_digit" must
        // end with this style's suffix: with style 3, a name ending "_3" passes and one ending
        // "_2" fails.
        String suffix = style == 1 ? "" : "_" + style;
        for (ImageView image : images(main.findViewById(FRAMES[kit - 1]))) {
            String drawable = main.getResources().getResourceEntryName(
                    shadowOf(image.getDrawable()).getCreatedFromResId());
            String at = "kit " + kit + " style " + style + " " + name(image) + " " + drawable;
            if (name(image).startsWith("imgSnareSet")) {
                assertEquals(at, "ic_snare" + suffix, drawable);
            }
            assertTrue(at, !drawable.matches(".*_\\d$") || drawable.endsWith(suffix));
        }
    }

    /**
     * One character per style 2 to 7: "L" when that style's lock label is visible, "-" otherwise.
     */
    private static String locks(MainActivity main) {
        String locks = "";
        for (int label : new int[]{R.id.imgUnlockCard2, R.id.imgUnlockCard3, R.id.imgUnlockCard4,
                R.id.imgUnlockCard5, R.id.imgUnlockCard6, R.id.imgUnlockCard7}) {
            locks += main.findViewById(label).getVisibility() == View.VISIBLE ? "L" : "-";
        }
        return locks;
    }

    private static Object soundPool(MainActivity main) throws Exception {
        // The pool is a private field of MainActivity, read by reflection and cast by the caller.
        Field field = MainActivity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return field.get(main);
    }

    private static String name(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only the touch-down plays: the lift that follows adds nothing.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Touch at (1, 1) with no meta state. Down and up share one time stamp, so the pair is
            // a tap rather than a drag or long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Depth-first in child order, including the root if it is itself an ImageView, so the pad
     * order follows the layout.
     */
    private static List<ImageView> images(View view) {
        List<ImageView> out = new ArrayList<>();
        if (view instanceof ImageView) {
            out.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(images(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
