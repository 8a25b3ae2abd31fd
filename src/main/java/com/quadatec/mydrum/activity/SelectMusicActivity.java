/*
 * onCreate builds a two-line list whose row 0 is the fixed loop entry and whose later rows come
 * from AppUtils.getMediaStoreSongs. The click handler turns the chosen row into one broadcast: row
 * 0 carries a raw resource id, any other row carries a file path. The songs field keeps the list
 * the rows were built from, so a position can be mapped back to its song.
 */
package com.quadatec.mydrum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.model.Song;
import com.quadatec.mydrum.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the built-in drum loop first, then the device songs. A pick is sent to MainActivity's
 * music receiver, which plays it looped, and the screen closes.
 */
public class SelectMusicActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Songs in row order without the loop row; row n maps to index n - 1.
     */
    ArrayList<Song> songs;

    /**
     * The keys must match the from array given to SimpleAdapter, or the row text stays empty.
     */
    private Map<String, String> createRow(String title, String subtitle) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("subtitle", subtitle);
        return row;
    }

    private void bindSongList() {
        songs = AppUtils.getMediaStoreSongs(this);

        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(createRow(getString(R.string.select_music_loop_title), getString(R.string.select_music_loop_subtitle)));
        for (Song song : songs) {
            rows.add(createRow(song.getTitle(), song.getArtist()));
        }

        ListView songList = (ListView) findViewById(R.id.lvSelectMusic);
        songList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "subtitle"}, new int[]{android.R.id.text1, android.R.id.text2}));
        songList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The receiver is not exported, so the broadcast must name this package.
        Intent intent = new Intent("commmm.drummmm.play_mp3");
        intent.setPackage(getPackageName());
        // Row 0 is the built-in loop; its extra holds an int resource id, not a path.
        if (position == 0) {
            intent.putExtra("com.drum.play_songdefault", R.raw.loop_1r);
        } else {
            // Offset by one for the loop row: row 3 plays songs.get(2).
            intent.putExtra("commmm.drummmm.play_mp3", songs.get(position - 1).getPath());
        }
        sendBroadcast(intent);
        // Closes right after sending; playback is left entirely to the receiver.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        bindSongList();
    }
}
