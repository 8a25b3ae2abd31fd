/*
 * Builds the list once in onCreate from the plain files in the records folder, then routes every
 * tap through togglePlay, which owns the single MediaPlayer. The player and playingPath are shared
 * state: togglePlay sets both only after a successful start, and stopPlayer clears both whenever
 * playback ends, fails, is toggled off or the screen pauses. Rows are drawn by the nested
 * ArrayAdapter, which reuses recycled views and binds name, date, size and a share action for each
 * file.
 */
package com.quadatec.mydrum.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.controller.RecorderService;
import com.quadatec.mydrum.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the recordings in RecorderService's folder, newest first. A tap plays the file, or stops it
 * when it is the one playing; each row's share button shares the file.
 */
public class ListRecordActivity extends AppCompatActivity {

    /**
     * Pattern passed to AppUtils.formatDate for each row's last-modified time: the date plus hour
     * and minute, with no seconds.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm";

    ListView recordListView;
    TextView noRecordText;
    /**
     * Non-null only while a file is prepared or playing; at most one exists, because togglePlay
     * always calls stopPlayer before creating another.
     */
    MediaPlayer mediaPlayer;
    /**
     * Absolute path of the file now playing, or null; togglePlay compares the tapped path with it
     * to choose between stopping and playing.
     */
    String playingPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_record);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        recordListView = (ListView) findViewById(R.id.lvRecord);
        noRecordText = (TextView) findViewById(R.id.tvNoRecord);

        // Declared final so the click listener can read it; the same list backs the adapter, so a
        // tap position indexes it directly.
        final List<File> records = loadRecords();
        if (records.isEmpty()) {
            noRecordText.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.GONE);
        } else {
            noRecordText.setVisibility(View.GONE);
            recordListView.setVisibility(View.VISIBLE);
        }

        recordListView.setAdapter(new RecordAdapter(this, records));
        recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                togglePlay(records.get(position).getAbsolutePath());
            }
        });
    }

    private List<File> loadRecords() {
        List<File> records = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, which ends up as an
        // empty list and the no-record text.
        File[] files = RecorderService.getRecordDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped; only plain files become rows.
                if (file.isFile()) {
                    records.add(file);
                }
            }
        }
        Collections.sort(records, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments are reversed so larger timestamps sort first: a file modified at 2000
                // ms comes before one modified at 1000 ms.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return records;
    }

    private void togglePlay(String path) {
        // Read before stopPlayer, which clears playingPath; tapping the row that is playing
        // therefore only stops it.
        boolean wasPlaying = path.equals(playingPath);
        stopPlayer();
        if (wasPlaying) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            // On natural end the player is released and playingPath cleared, so the next tap on
            // the same row plays it again from the start.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();
                }
            });
            // Synchronous prepare; a missing or unreadable file throws here and lands in the catch
            // below.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Set only after start succeeds, so a failed start leaves no row marked as playing.
            playingPath = path;
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built player, so a failure leaves neither a player nor a playing
            // path behind.
            stopPlayer();
        }
    }

    /**
     * Can be called with no player: it then only clears playingPath.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            try {
                // stop runs only while playing; release alone frees a player that has finished or
                // never started.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulled even when release threw, so the next togglePlay builds a new player.
            mediaPlayer = null;
        }
        playingPath = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback ends whenever the screen leaves the foreground, so no sound keeps going behind
        // another screen.
        stopPlayer();
    }

    private static class RecordAdapter extends ArrayAdapter<File> {

        RecordAdapter(Context context, List<File> records) {
            super(context, R.layout.item_record, records);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound in full below, including a new share listener, so nothing
            // from the file it showed before remains.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_record, parent, false);
            }
            final File file = getItem(position);
            TextView nameText = (TextView) view.findViewById(R.id.tvNameRecord);
            TextView dateText = (TextView) view.findViewById(R.id.tvDateRecord);
            TextView sizeText = (TextView) view.findViewById(R.id.tvSizeRecord);
            Button shareButton = (Button) view.findViewById(R.id.btShareRecord);

            nameText.setText(file.getName());
            dateText.setText(AppUtils.formatDate(file.lastModified(), DATE_PATTERN));
            sizeText.setText(AppUtils.formatFileSize(file.length()));
            // The listener captures this row's file; rebinding replaces it, so a recycled row
            // always shares the file it now shows.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.shareRecordFile(getContext(), file.getAbsolutePath());
                }
            });
            return view;
        }
    }

}
