/*
 * Robolectric tests for background music and recording, driven from MainActivity's toolbar. A
 * setUp listener records every MediaPlayer the app creates, in order, so tests can inspect the
 * newest one or the one it replaced. The nested Songs provider stands in for the media store when
 * a test registers it. Small helpers tap list rows, answer the latest dialog and read which
 * drawable an ImageView shows. Recording tests check the real start and stop intents, then drive
 * RecorderService by hand, because Robolectric does not run a started service on its own.
 */
package com.quadatec.mydrum;

import static com.quadatec.mydrum.TestSupport.drumScreen;
import static com.quadatec.mydrum.TestSupport.idle;
import static com.quadatec.mydrum.TestSupport.nextOwn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.activity.ListRecordActivity;
import com.quadatec.mydrum.activity.MainActivity;
import com.quadatec.mydrum.activity.SelectMusicActivity;
import com.quadatec.mydrum.controller.RecorderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Background music and recording, from the drum screen. */
@RunWith(RobolectricTestRunner.class)
public class MusicAndRecordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in setUp in creation order; a test reads the last entry as the
     * current player and the one before it as the replaced player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** The device's media store: one mp3 song and one file that is not an mp3. */
    public static class Songs extends ContentProvider {
        /**
         * Holds the cursor from the most recent query, so a test can check afterwards that the app
         * closed it.
         */
        static Cursor lastQuery;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two rows in the media store's column names. Only the first has an .mp3 path, which
            // lets the picker test show that the app filters out the .ogg row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "_data",
                    "album_id", "artist_id", "duration"});
            cursor.addRow(new Object[]{1, "Song", "Band", "LP", "/music/song.mp3", 2, 3, 1000});
            cursor.addRow(new Object[]{2, "Voice", "Me", "LP", "/music/voice.ogg", 2, 3, 1000});
            lastQuery = cursor;
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // These static flags live on the class and are not reset by building a new activity, so
        // each test clears them and one test's recording state cannot leak into the next.
        RecorderService.isRecording = false;
        RecorderService.isRunning = false;
        // Every data source reports a 1000 ms duration and no preparation delay, so prepare and
        // play succeed for any path, including the fake song paths.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // A call in a wrong state fails as on a device; the shadow's MediaPlayer.create only
            // works with the lenient default.
            if (Arrays.stream(new Throwable().getStackTrace()).noneMatch(
                    f -> f.getClassName().endsWith("MediaPlayer") && f.getMethodName().equals("create"))) {
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
            // Runs for every player, including ones made by MediaPlayer.create, so lastPlayer()
            // always sees the newest.
            players.add(player);
        });
    }

    private MediaPlayer lastPlayer() {
        // Throws if the app has created no player yet, so a test that calls it also asserts that
        // one exists.
        return players.get(players.size() - 1);
    }

    private static ListView populated(ListView list) {
        // Makes the ListView create its child views without a layout pass, so getChildAt and item
        // clicks have real rows to work on.
        shadowOf(list).populateItems();
        return list;
    }

    private static void tap(ListView list, int position) {
        // The position doubles as the row id; idle(100) follows so that work the click posts runs
        // before the test asserts.
        list.performItemClick(list.getChildAt(position), position, position);
        idle(100);
    }

    private static int imageOf(View view) {
        // Returns the resource id the view's current drawable was inflated from. This is how icon
        // swaps such as play/pause or record/stop are asserted.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(100);
    }

    /**
     * Expects the music button to open SelectMusicActivity while no music is playing. It builds
     * that screen from the captured intent and returns its list, already populated.
     */
    private ListView picker(MainActivity main) {
        main.findViewById(R.id.imgMusicMain).performClick();
        Intent intent = nextOwn(main);
        assertEquals(SelectMusicActivity.class.getName(), intent.getComponent().getClassName());
        return populated(Robolectric.buildActivity(SelectMusicActivity.class, intent).setup().get()
                .findViewById(R.id.lvSelectMusic));
    }

    @Test
    public void pickedLoopPlaysLoopedAndTheMusicButtonStopsIt() {
        MainActivity main = drumScreen();
        View music = main.findViewById(R.id.imgMusicMain);
        tap(picker(main), 0);
        // Row 0 is the bundled loop. Choosing it replaces a player the drum screen already had,
        // and that older player must have been released (state END) rather than left behind.
        assertEquals("the replaced player is released", ShadowMediaPlayer.State.END,
                shadowOf(players.get(players.size() - 2)).getState());
        assertTrue(lastPlayer().isPlaying());
        assertTrue(lastPlayer().isLooping());
        assertEquals(R.drawable.ic_select_pause_music, imageOf(music));

        music.performClick();
        assertFalse(lastPlayer().isPlaying());
        assertEquals(R.drawable.ic_select_music, imageOf(music));
        // While music plays, the same button only stops it and must not reopen the picker.
        assertNull("no picker while stopping", nextOwn(main));
    }

    @Test
    public void pickerListsTheLoopAndTheDeviceMp3sAndPlaysAPickedSong() {
        // Registers Songs under the media store authority before the screen is built, so the
        // picker's song query reaches the two fake rows.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        MainActivity main = drumScreen();
        ListView list = picker(main);
        // Two rows: the loop first, then the single .mp3 from Songs; the .ogg row is dropped. Each
        // row is a Map, and row 1's "title" comes from the provider's title column.
        assertEquals(2, list.getCount());
        assertEquals("Song", ((Map<?, ?>) list.getItemAtPosition(1)).get("title"));
        assertTrue("the song query is closed", Songs.lastQuery.isClosed());

        tap(list, 1);
        assertTrue(((android.app.Activity) list.getContext()).isFinishing());
        // The player plays the file at the provider's _data path, looped, and tapping a song also
        // finishes the picker.
        assertEquals(DataSource.toDataSource("/music/song.mp3"), shadowOf(lastPlayer()).getDataSource());
        assertTrue(lastPlayer().isPlaying());
        assertTrue(lastPlayer().isLooping());
        assertEquals(R.drawable.ic_select_pause_music, imageOf(main.findViewById(R.id.imgMusicMain)));
    }

    @Test
    public void musicOutlivesOwnNavigationButPausesInTheBackground() {
        // Consent status is set before MainActivity is built with its own controller, which this
        // test needs to drive pause, stop, restart and resume step by step.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        tap(picker(main), 0);
        MediaPlayer loop = lastPlayer();

        // Opening the volume screen counts as the app's own navigation, so the pause and stop that
        // follow leave the loop playing. A plain pause with no such click pauses it, and resume
        // starts it again.
        main.findViewById(R.id.imgSetVolumeMain).performClick();
        screen.pause().stop();
        assertTrue("own navigation keeps the music", loop.isPlaying());
        screen.restart().resume();
        screen.pause();
        assertFalse("the background pauses it", loop.isPlaying());
        screen.resume();
        assertTrue(loop.isPlaying());
    }

    @Test
    public void okStartsTheRecorderIntoTheRecordsFolderAndTheStopDialogEndsIt() throws Exception {
        MainActivity main = drumScreen();
        View button = main.findViewById(R.id.imgRecorderMain);
        TextView label = main.findViewById(R.id.tvStateRecordMain);
        button.performClick();
        // In these dialogs the negative button confirms and the positive one cancels, as the start
        // here and the cancel in the next test show.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), start.getComponent().getClassName());
        assertEquals(R.drawable.ic_stop_record, imageOf(button));
        assertEquals(app.getString(R.string.recording), label.getText().toString());

        // The service is not run by Robolectric, so the test builds it from the exact start intent
        // and calls onStartCommand with flags 0 and start id 1.
        ServiceController<RecorderService> service =
                Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        assertTrue(RecorderService.isRecording && RecorderService.isRunning);
        // The recorder is private, so reflection reaches it to check the shadow: it is recording,
        // from the microphone, into a file whose parent is the records folder.
        Field field = RecorderService.class.getDeclaredField("recorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(service.get()));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(RecorderService.getRecordDir(app), new File(recorder.getOutputPath()).getParentFile());

        button.performClick();
        // Confirming the stop dialog must send a stop for RecorderService. The test then destroys
        // the service itself, which must clear both static flags and release the recorder, and the
        // button and label go back to their idle state.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(RecorderService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(RecorderService.isRecording || RecorderService.isRunning);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(R.drawable.ic_record, imageOf(button));
        assertEquals(app.getString(R.string.record), label.getText().toString());
    }

    @Test
    public void cancelStartsNothingAndAHiddenToolbarLeavesTheIndicatorToStop() {
        MainActivity main = drumScreen();
        main.findViewById(R.id.imgRecorderMain).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(app).getNextStartedService());

        main.findViewById(R.id.imgRecorderMain).performClick();
        // 8100 ms passes the toolbar's eight-second auto-hide while the confirm dialog is still
        // open, so on confirm the hidden toolbar is replaced by the recording indicator.
        idle(8100);
        assertEquals("auto-hidden", View.GONE, main.findViewById(R.id.toolbar).getVisibility());
        answer(DialogInterface.BUTTON_NEGATIVE);
        View indicator = main.findViewById(R.id.imgRecordActiveToolbar);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // No service is built here, so the flag the indicator's stop path reads is set by hand.
        RecorderService.isRecording = true; // as the started service sets it
        indicator.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, indicator.getVisibility());
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void recordsListShowsNewestFirstPlaysOnTapAndSharesThroughTheFileProvider() throws Exception {
        File dir = RecorderService.getRecordDir(app);
        dir.mkdirs();
        File older = new File(dir, "record_1.m4a");
        File newer = new File(dir, "record_2.m4a");
        try (FileOutputStream out = new FileOutputStream(older)) {
            // 1536 bytes makes the older file show as "1.5 KB" (1536 / 1024 = 1.5), while the
            // empty newer file shows "0 B".
            out.write(new byte[1536]);
        }
        newer.createNewFile();
        // The timestamps are set explicitly so the sort comes from modification time, not creation
        // order: the larger value, record_2, must be row 0.
        older.setLastModified(1500000000000L);
        newer.setLastModified(1600000000000L);

        MainActivity main = drumScreen();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_Listrecord));
        ListRecordActivity records = Robolectric.buildActivity(ListRecordActivity.class, nextOwn(main))
                .setup().get();
        ListView list = populated(records.findViewById(R.id.lvRecord));
        assertEquals(View.GONE, records.findViewById(R.id.tvNoRecord).getVisibility());
        assertEquals(2, list.getCount());
        View top = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("record_2.m4a", ((TextView) top.findViewById(R.id.tvNameRecord)).getText().toString());
        assertEquals("0 B", ((TextView) top.findViewById(R.id.tvSizeRecord)).getText().toString());
        assertEquals("1.5 KB", ((TextView) second.findViewById(R.id.tvSizeRecord)).getText().toString());
        // The expected date is formatted with the default locale and time zone, so the assertion
        // holds wherever the tests run, as long as the app formats the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1500000000000L)),
                ((TextView) second.findViewById(R.id.tvDateRecord)).getText().toString());

        // Row 1 is the older, 1536-byte file. The first tap plays it from its absolute path, and a
        // second tap on the same row stops it and releases that player (END).
        tap(list, 1);
        MediaPlayer player = lastPlayer();
        assertEquals(DataSource.toDataSource(older.getAbsolutePath()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        tap(list, 1);
        assertEquals("a second tap stops it", ShadowMediaPlayer.State.END, shadowOf(player).getState());

        second.findViewById(R.id.btShareRecord).performClick();
        // Share goes through a chooser that wraps the send intent. Its stream URI must be a
        // content URI from the app's FileProvider authority, ending in the file's name, not a raw
        // file path.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.quadatec.mydrum.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/record_1.m4a"));
    }

    @Test
    public void emptyRecordsFolderSaysSo() {
        // Built without an intent, and this test writes no recordings, so the empty-state text
        // shows and the list is hidden.
        ListRecordActivity records = Robolectric.buildActivity(ListRecordActivity.class).setup().get();
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvNoRecord).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.lvRecord).getVisibility());
    }
}
