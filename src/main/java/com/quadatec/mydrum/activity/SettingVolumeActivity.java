/*
 * onCreate builds one volume row per label, then binds the pitch bar and the animation switch.
 * Each control first shows the value from VolumePrefs and then gets a listener that writes every
 * change straight back, with no save step. The nested abstract listener leaves only
 * onProgressChanged for the anonymous subclasses to fill in.
 */
package com.quadatec.mydrum.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.VolumePrefs;

/**
 * Per-pad volumes (one row per slot of R.array.volume_labels, 0.0..1.0), the drum pitch
 * (0.5..2.0) and the pad animation. Every change is stored at once; MainActivity reads the values
 * again in onResume.
 */
public class SettingVolumeActivity extends AppCompatActivity {

    private void addVolumeRows() {
        LinearLayout volumeList = (LinearLayout) findViewById(R.id.lnVolumeList);
        String[] labels = getResources().getStringArray(R.array.volume_labels);
        // Must hold at least labels.length entries, because the loop indexes both arrays with the
        // same i.
        float[] volumes = VolumePrefs.getVolumeArray(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < labels.length; i++) {
            // Copied into a final local so each row's listener writes its own slot.
            final int slot = i;
            // Inflated with the list as parent for its layout params but not attached; addView
            // below adds it once.
            View row = inflater.inflate(R.layout.item_volume, volumeList, false);
            ((TextView) row.findViewById(R.id.tvVolumeLabel)).setText(labels[i]);
            SeekBar seekBar = (SeekBar) row.findViewById(R.id.sbVolume);
            // The listener is attached after the stored value is shown, so showing it writes nothing.
            seekBar.setProgress(Math.round(volumes[i] * 100));
            seekBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so any progress change is stored; progress 40
                    // becomes 0.4.
                    VolumePrefs.setVolumeAt(SettingVolumeActivity.this, slot, progress / 100f);
                }
            });
            volumeList.addView(row);
        }
    }

    private void bindPitchAndAnimation() {
        // Progress 0..150 maps to pitch 0.5..2.0.
        SeekBar pitchBar = (SeekBar) findViewById(R.id.sbPitch);
        // A stored pitch of 1.0 shows as (1.0 - 0.5) * 100 = 50.
        pitchBar.setProgress(Math.round((VolumePrefs.getDrumPitch(this) - 0.5f) * 100));
        pitchBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping above: progress 150 stores 2.0, progress 0 stores 0.5.
                VolumePrefs.setDrumPitch(SettingVolumeActivity.this, 0.5f + progress / 100f);
            }
        });

        SwitchCompat animationSwitch = (SwitchCompat) findViewById(R.id.swAnimation);
        // Shown before the listener is attached, so the initial value is not written back.
        animationSwitch.setChecked(VolumePrefs.isAnimationOn(this));
        animationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VolumePrefs.setAnimationOn(SettingVolumeActivity.this, isChecked);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_volume);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        addVolumeRows();
        bindPitchAndAnimation();
    }

    /**
     * Only progress changes matter here.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
