/*
 * Steps several tests share: idle() moves the paused main looper's clock, nextOwn() pops the app's
 * own started intents, and drumScreen() stores consent before building MainActivity.
 */
package com.quadatec.mydrum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.quadatec.mydrum.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared steps of the tests: the main looper's clock and the activities the app starts. */
final class TestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private TestSupport() {
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started by component, skipping system intents. */
    static Intent nextOwn(Activity from) {
        // Unlike StartApp.next, returns null once the queue is empty instead of failing, so
        // callers must check it.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The drum screen as a returning user sees it: consent given, the sounds loaded. */
    static MainActivity drumScreen() {
        // Stored first so the status is in place when MainActivity is created.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time for the work posted during setup.
        idle(100);
        return main;
    }
}
