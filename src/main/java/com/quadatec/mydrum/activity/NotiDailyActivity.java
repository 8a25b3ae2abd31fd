/*
 * Shows the reminder layout and waits for its one button; a tap sets the shared static flag,
 * starts MainActivity and closes this screen, so back does not return here.
 */
package com.quadatec.mydrum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AppUtils;

/**
 * Daily reminder screen, opened by DailyReminderReceiver. Its button opens the drum screen, which
 * shows the drum chooser because pendingDrumChooser is set.
 */
public class NotiDailyActivity extends AppCompatActivity {

    /**
     * Read and cleared by MainActivity's setup, which opens the chooser 3 s later.
     */
    public static boolean pendingDrumChooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_daily);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        Button playButton = (Button) findViewById(R.id.btPlayNotiDaily);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity, so the flag is already true when MainActivity reads it
                // during its setup.
                pendingDrumChooser = true;
                startActivity(new Intent(NotiDailyActivity.this, MainActivity.class));
                // Removes the reminder from the back stack once the drum screen is on its way.
                finish();
            }
        });
    }

}
