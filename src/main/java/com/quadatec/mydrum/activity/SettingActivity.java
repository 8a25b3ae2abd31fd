/*
 * bindViews finds the four switches, shows what SettingsPrefs holds and then registers this
 * activity as the one listener for all four. onCheckedChanged tells the switches apart by view id
 * and writes only the matching setting, so each toggle is stored at once with no save step. Other
 * screens see a change the next time they read SettingsPrefs.
 */
package com.quadatec.mydrum.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * One switch per stored setting: update check, auto-hide toolbar, daily reminder and snowfall.
 * Each shows the stored value and stores every change at once.
 */
public class SettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in bindViews; null until onCreate has run it.
     */
    SwitchCompat checkUpdateSwitch;
    SwitchCompat closeToolbarSwitch;
    SwitchCompat reminderSwitch;
    SwitchCompat snowFallSwitch;

    private void bindViews() {
        checkUpdateSwitch = findViewById(R.id.swCheckUpdateSetting);
        closeToolbarSwitch = findViewById(R.id.swCloseToolbarSetting);
        reminderSwitch = findViewById(R.id.swReminderSetting);
        snowFallSwitch = findViewById(R.id.swSnowFallSetting);

        // Listeners are attached after the stored values are shown, so showing them writes nothing.
        checkUpdateSwitch.setChecked(SettingsPrefs.isCheckUpdate(this));
        closeToolbarSwitch.setChecked(SettingsPrefs.isCloseToolbar(this));
        reminderSwitch.setChecked(SettingsPrefs.isReminder(this));
        snowFallSwitch.setChecked(SettingsPrefs.isSnowFall(this));

        checkUpdateSwitch.setOnCheckedChangeListener(this);
        closeToolbarSwitch.setOnCheckedChangeListener(this);
        reminderSwitch.setOnCheckedChangeListener(this);
        snowFallSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all four switches, so the view id picks the setting; an id outside
        // the four cases writes nothing.
        switch (buttonView.getId()) {
            case R.id.swCheckUpdateSetting:
                SettingsPrefs.setCheckUpdate(this, isChecked);
                break;
            case R.id.swCloseToolbarSetting:
                SettingsPrefs.setCloseToolbar(this, isChecked);
                break;
            case R.id.swReminderSetting:
                SettingsPrefs.setReminder(this, isChecked);
                break;
            case R.id.swSnowFallSetting:
                SettingsPrefs.setSnowFall(this, isChecked);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        // Must follow setContentView, since the switches are looked up in the inflated layout.
        bindViews();
    }
}
