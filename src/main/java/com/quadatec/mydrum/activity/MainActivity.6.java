package com.quadatec.mydrum.activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.R;

/**
 * This activity is the one click and touch listener for every pad view of both sets, so each
 * handler receives the tapped view and has to tell the pads apart by that view alone.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, c.b.a.a.a.e_2.a_2, View.OnTouchListener {

    // SET --- 3
    ImageView fixedPad1Set3Image, fixedPad2Set3Image, closeMidSet3Image,
            bassLeftSet3Image, bassRightSet3Image, crash1Set3Image,
            crash2Set3Image, fixedPad3Set3Image, crash3Set3Image, crash4Set3Image,
            chinaSet3Image, splashSet3Image, bellRideSet3Image, fixedPad4Set3Image,
            floorTomSet3Image, tom1Set3Image, tom2Set3Image, tom3Set3Image,
            snareSet3Image, fixedPad5Set3Image;

    // SET --- 4
    ImageView fixedPad1Set4Image, fixedPad2Set4Image, closeMidSet4Image,
            bassLeftSet4Image, bassRightSet4Image, crash1Set4Image,
            crash2Set4Image, fixedPad3Set4Image, chinaSet4Image, bellRideSet4Image,
            fixedPad4Set4Image, cowbellSet4Image, fixedPad5Set4Image,
            floorTomSet4Image, tom1Set4Image, tom2Set4Image, tom3Set4Image,
            snareSet4Image, fixedPad6Set4Image;

    ImageView padImage;


    // Applies the chosen skin (1-7, anything else is the default) to drum set 3 and registers the listeners
    private void applySet3Images(int set) {

        // This runs first because every line below dereferences the Set3 fields. Any field still
        // null after it makes the first call on that field throw NullPointerException.
        initSet3Views();

        // Reset Rotation
        crash3Set3Image.setRotation(0);
        // A view keeps its rotation until it is set again, so these angles (crash3 0, crash4 0,
        // crash2 -60 degrees) are exactly what skin 3 and the default show. Skins 2 and 4-7
        // replace them with 60, 25 and 0, and without this reset those angles would carry over
        // into a later call.
        crash4Set3Image.setRotation(0f);
        crash2Set3Image.setRotation(-60);


        // Only the skinned pieces change image here. The five fixed pads get no image in any
        // branch, so they keep whatever they already show. Crash2, crash3 and crash4 all share the
        // one small-crash drawable of the chosen skin.
        if (set == 2) {
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_2);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_2);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_2);

            // Rotation and image are independent, so setting the angles between the image calls
            // changes nothing. Skins 4-7 set the same three angles before their images.
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_2);
            chinaSet3Image.setImageResource(R.drawable.ic_china_2);
            splashSet3Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_2);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_2);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_2);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_2);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_2);
            snareSet3Image.setImageResource(R.drawable.ic_snare_2);


        } else if (set == 3) {
            // Skin 3 sets no rotation of its own, so its crashes keep the reset angles: crash3 at
            // 0, crash4 at 0 and crash2 at -60 degrees.
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_3);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_3);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_3);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_3);

            chinaSet3Image.setImageResource(R.drawable.ic_china_3);

            splashSet3Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_3);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_3);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_3);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_3);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_3);
            snareSet3Image.setImageResource(R.drawable.ic_snare_3);


        } else if (set == 4) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_4);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_4);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_4);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_4);

            chinaSet3Image.setImageResource(R.drawable.ic_china_4);

            splashSet3Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_4);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_4);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_4);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_4);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_4);
            snareSet3Image.setImageResource(R.drawable.ic_snare_4);


        } else if (set == 5) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_5);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_5);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_5);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_5);

            chinaSet3Image.setImageResource(R.drawable.ic_china_5);

            splashSet3Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_5);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_5);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_5);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_5);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_5);
            snareSet3Image.setImageResource(R.drawable.ic_snare_5);


        } else if (set == 6) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_6);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_6);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_6);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_6);

            chinaSet3Image.setImageResource(R.drawable.ic_china_6);

            splashSet3Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_6);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_6);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_6);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_6);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_6);
            snareSet3Image.setImageResource(R.drawable.ic_snare_6);


        } else if (set == 7) {
            crash3Set3Image.setRotation(60f);
            crash4Set3Image.setRotation(25f);
            crash2Set3Image.setRotation(0f);

            closeMidSet3Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick_7);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small_7);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small_7);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small_7);

            chinaSet3Image.setImageResource(R.drawable.ic_china_7);

            splashSet3Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride_7);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor_7);
            tom1Set3Image.setImageResource(R.drawable.ic_tom_7);
            tom2Set3Image.setImageResource(R.drawable.ic_tom_7);
            tom3Set3Image.setImageResource(R.drawable.ic_tom_7);
            snareSet3Image.setImageResource(R.drawable.ic_snare_7);


        } else {
            // This branch covers skin 1 and every other value, including 0, negatives and anything
            // above 7. It uses the unsuffixed drawables and keeps the reset angles.
            closeMidSet3Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet3Image.setImageResource(R.drawable.ic_kick);
            bassRightSet3Image.setImageResource(R.drawable.ic_kick);

            crash1Set3Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set3Image.setImageResource(R.drawable.ic_crash_small);
            crash3Set3Image.setImageResource(R.drawable.ic_crash_small);
            crash4Set3Image.setImageResource(R.drawable.ic_crash_small);

            chinaSet3Image.setImageResource(R.drawable.ic_china);
            splashSet3Image.setImageResource(R.drawable.ic_splash);
            bellRideSet3Image.setImageResource(R.drawable.ic_ride);

            floorTomSet3Image.setImageResource(R.drawable.ic_floor);
            tom1Set3Image.setImageResource(R.drawable.ic_tom);
            tom2Set3Image.setImageResource(R.drawable.ic_tom);
            tom3Set3Image.setImageResource(R.drawable.ic_tom);
            snareSet3Image.setImageResource(R.drawable.ic_snare);
        }


        // All twenty Set3 views, fixed pads included, send clicks to this activity.
        // setOnClickListener replaces any earlier listener, so calling this method again for
        // another skin does not stack handlers.
        fixedPad1Set3Image.setOnClickListener(this);
        fixedPad2Set3Image.setOnClickListener(this);
        closeMidSet3Image.setOnClickListener(this);
        bassLeftSet3Image.setOnClickListener(this);
        bassRightSet3Image.setOnClickListener(this);
        crash1Set3Image.setOnClickListener(this);
        crash3Set3Image.setOnClickListener(this);
        crash4Set3Image.setOnClickListener(this);
        crash2Set3Image.setOnClickListener(this);
        fixedPad3Set3Image.setOnClickListener(this);
        chinaSet3Image.setOnClickListener(this);
        splashSet3Image.setOnClickListener(this);
        bellRideSet3Image.setOnClickListener(this);
        fixedPad4Set3Image.setOnClickListener(this);
        floorTomSet3Image.setOnClickListener(this);
        tom1Set3Image.setOnClickListener(this);
        tom3Set3Image.setOnClickListener(this);
        tom2Set3Image.setOnClickListener(this);
        snareSet3Image.setOnClickListener(this);

        fixedPad5Set3Image.setOnClickListener(this);


        // Touch events reach onTouch before any click is recognised. A click is only delivered if
        // onTouch leaves the event unconsumed. setOnTouchListener also replaces rather than adds,
        // so repeated calls are harmless.
        fixedPad1Set3Image.setOnTouchListener(this);
        fixedPad2Set3Image.setOnTouchListener(this);
        closeMidSet3Image.setOnTouchListener(this);
        bassLeftSet3Image.setOnTouchListener(this);
        bassRightSet3Image.setOnTouchListener(this);
        crash1Set3Image.setOnTouchListener(this);
        crash3Set3Image.setOnTouchListener(this);
        crash4Set3Image.setOnTouchListener(this);
        crash2Set3Image.setOnTouchListener(this);
        fixedPad3Set3Image.setOnTouchListener(this);
        chinaSet3Image.setOnTouchListener(this);
        splashSet3Image.setOnTouchListener(this);
        bellRideSet3Image.setOnTouchListener(this);
        fixedPad4Set3Image.setOnTouchListener(this);
        floorTomSet3Image.setOnTouchListener(this);
        tom1Set3Image.setOnTouchListener(this);
        tom3Set3Image.setOnTouchListener(this);
        tom2Set3Image.setOnTouchListener(this);
        snareSet3Image.setOnTouchListener(this);
        fixedPad5Set3Image.setOnTouchListener(this);
    }


    // Applies the chosen skin (1-7, anything else is the default) to drum set 4 and registers the listeners
    private void applySet4Images(int set) {
        // This runs first because every line below dereferences the Set4 fields. Any field still
        // null after it makes the first call on that field throw NullPointerException.
        initSet4Views();

        // Reset Rotation
        floorTomSet4Image.setRotation(60f);
        // A view keeps its rotation until it is set again, so skin 3 and the default show these
        // angles: floor tom at 60 and crash2 at -25 degrees. Skins 2 and 4-7 change them to 0 and
        // 25, and without this reset those angles would carry over into a later call.
        crash2Set4Image.setRotation(-25f);

        // Set 4 has no crash3, crash4 or splash. The cowbell and the six fixed pads get no image
        // in any branch, so only their listeners are set by this method.
        if (set == 2) {
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_2);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_2);
            // Skin 2 sets its angles after the crash2 image, while skins 4-7 set them first.
            // Either order gives the same result.
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);

            chinaSet4Image.setImageResource(R.drawable.ic_china_2);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_2);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_2);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_2);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_2);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_2);
            snareSet4Image.setImageResource(R.drawable.ic_snare_2);


        } else if (set == 3) {
            // Skin 3 leaves the floor tom at the reset 60 degrees and keeps crash2 at -25, unlike
            // skins 2 and 4-7.
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_3);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_3);
            crash2Set4Image.setRotation(-25f);

            chinaSet4Image.setImageResource(R.drawable.ic_china_3);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_3);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_3);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_3);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_3);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_3);
            snareSet4Image.setImageResource(R.drawable.ic_snare_3);


        } else if (set == 4) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_4);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_4);


            chinaSet4Image.setImageResource(R.drawable.ic_china_4);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_4);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_4);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_4);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_4);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_4);
            snareSet4Image.setImageResource(R.drawable.ic_snare_4);

        } else if (set == 5) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_5);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_5);

            chinaSet4Image.setImageResource(R.drawable.ic_china_5);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_5);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_5);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_5);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_5);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_5);
            snareSet4Image.setImageResource(R.drawable.ic_snare_5);

        } else if (set == 6) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_6);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_6);

            chinaSet4Image.setImageResource(R.drawable.ic_china_6);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_6);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_6);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_6);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_6);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_6);
            snareSet4Image.setImageResource(R.drawable.ic_snare_6);

        } else if (set == 7) {
            crash2Set4Image.setRotation(25f);
            floorTomSet4Image.setRotation(0f);
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick_7);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small_7);

            chinaSet4Image.setImageResource(R.drawable.ic_china_7);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride_7);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor_7);
            tom1Set4Image.setImageResource(R.drawable.ic_tom_7);
            tom2Set4Image.setImageResource(R.drawable.ic_tom_7);
            tom3Set4Image.setImageResource(R.drawable.ic_tom_7);
            snareSet4Image.setImageResource(R.drawable.ic_snare_7);

        } else {
            // This branch covers skin 1 and every other value, including 0, negatives and anything
            // above 7. It uses the unsuffixed drawables and keeps the floor tom at 60 and crash2
            // at -25 degrees.
            closeMidSet4Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet4Image.setImageResource(R.drawable.ic_kick);
            bassRightSet4Image.setImageResource(R.drawable.ic_kick);

            crash1Set4Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set4Image.setImageResource(R.drawable.ic_crash_small);

            chinaSet4Image.setImageResource(R.drawable.ic_china);

            bellRideSet4Image.setImageResource(R.drawable.ic_ride);

            floorTomSet4Image.setImageResource(R.drawable.ic_floor);
            tom1Set4Image.setImageResource(R.drawable.ic_tom);
            tom2Set4Image.setImageResource(R.drawable.ic_tom);
            tom3Set4Image.setImageResource(R.drawable.ic_tom);
            snareSet4Image.setImageResource(R.drawable.ic_snare);
        }


        // All nineteen Set4 views send clicks to this activity, including the cowbell and
        // fixedPad6, which no skin changes. setOnClickListener replaces any earlier listener, so
        // calling this method again does not stack handlers.
        fixedPad1Set4Image.setOnClickListener(this);
        fixedPad2Set4Image.setOnClickListener(this);
        closeMidSet4Image.setOnClickListener(this);
        bassLeftSet4Image.setOnClickListener(this);
        bassRightSet4Image.setOnClickListener(this);
        crash1Set4Image.setOnClickListener(this);
        crash2Set4Image.setOnClickListener(this);

        fixedPad3Set4Image.setOnClickListener(this);
        chinaSet4Image.setOnClickListener(this);
        bellRideSet4Image.setOnClickListener(this);
        fixedPad4Set4Image.setOnClickListener(this);
        cowbellSet4Image.setOnClickListener(this);
        fixedPad5Set4Image.setOnClickListener(this);


        floorTomSet4Image.setOnClickListener(this);
        tom1Set4Image.setOnClickListener(this);
        tom3Set4Image.setOnClickListener(this);
        tom2Set4Image.setOnClickListener(this);
        snareSet4Image.setOnClickListener(this);
        fixedPad6Set4Image.setOnClickListener(this);


        // Touch goes to the same activity and is seen before a click. A click only follows when
        // onTouch does not consume the event.
        fixedPad1Set4Image.setOnTouchListener(this);
        fixedPad2Set4Image.setOnTouchListener(this);
        closeMidSet4Image.setOnTouchListener(this);
        bassLeftSet4Image.setOnTouchListener(this);
        bassRightSet4Image.setOnTouchListener(this);
        crash1Set4Image.setOnTouchListener(this);
        crash2Set4Image.setOnTouchListener(this);

        fixedPad3Set4Image.setOnTouchListener(this);
        chinaSet4Image.setOnTouchListener(this);
        bellRideSet4Image.setOnTouchListener(this);
        fixedPad4Set4Image.setOnTouchListener(this);
        cowbellSet4Image.setOnTouchListener(this);
        fixedPad5Set4Image.setOnTouchListener(this);


        floorTomSet4Image.setOnTouchListener(this);
        tom1Set4Image.setOnTouchListener(this);
        tom3Set4Image.setOnTouchListener(this);
        tom2Set4Image.setOnTouchListener(this);
        snareSet4Image.setOnTouchListener(this);
        fixedPad6Set4Image.setOnTouchListener(this);


    }


}
