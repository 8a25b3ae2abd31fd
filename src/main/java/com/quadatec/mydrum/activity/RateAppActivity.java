/*
 * Binds a rating bar and a send button; the click runs sendRating, which reads the stars, stores
 * them and picks the follow-up screen.
 */
package com.quadatec.mydrum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * Star rating. Send stores the stars; 4 or 5 open the store page (MainActivity then hides its rate
 * icon), fewer open the feedback mail. The screen closes either way.
 */
public class RateAppActivity extends AppCompatActivity {

    RatingBar ratingBar;

    private void sendRating() {
        // The cast drops any fraction, so 4.5 counts as 4 and 3.5 as 3.
        int stars = (int) ratingBar.getRating();
        SettingsPrefs.setRateApp(this, stars);
        // 4 is the lowest count that goes to the store page; 3 or fewer, including 0, goes to the
        // feedback mail.
        if (stars >= 4) {
            AppUtils.openPlayStore(this, getPackageName());
        } else {
            AppUtils.sendFeedback(this);
        }
        // Runs after whichever branch ran, so this screen always closes after send.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);

        AppUtils.setStatusBarColor(this, R.color.status_bar);

        ratingBar = (RatingBar) findViewById(R.id.rbRateApp);
        Button sendButton = (Button) findViewById(R.id.btSendRateApp);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRating();
            }
        });
    }
}
