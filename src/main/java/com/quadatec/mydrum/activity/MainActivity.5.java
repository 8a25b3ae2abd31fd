package com.quadatec.mydrum.activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * Single click, touch, navigation and media callback for every kit view, so each handler has to
 * tell views apart by the View or player it is passed.
 */
public class MainActivity extends AppCompatActivity
 implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, c.b.a.a.a.e_2.a_2, View.OnTouchListener {

    /**
     * The Set1 fields are used by setTopKitImages and the Set2 fields by setBottomKitImages; each
     * group is used only after its find call in that method.
     */
    ImageView closeMidSet1Image;
    ImageView bassLeftSet1Image;
    ImageView bassRightSet1Image;
    ImageView crash1Set1Image;
    ImageView crash2Set1Image;
    ImageView crash2LeftSet1Image;
    ImageView chinaSet1Image;
    ImageView splashSet1Image;
    ImageView bellRideSet1Image;
    ImageView bellRideSet1Image2;
    ImageView cowbellSet1Image;
    ImageView tambourineSet1Image;
    ImageView tomSet1Image;
    ImageView tomLeftSet1Image;
    ImageView tomCenterSet1Image;
    ImageView tomRightSet1Image;
    /**
     * Exactly one of frameAdSlot1..4 is visible after showKitPanel runs with a value from 1 to 4;
     * any other value leaves all four hidden.
     */
    FrameLayout frameAdSlot1;
    ImageView snareSet1Image;
    FrameLayout frameAdSlot2;
    ImageView padSet1Image;
    FrameLayout frameAdSlot3;
    ImageView closeSet2Image;
    FrameLayout frameAdSlot4;
    ImageView closeMidSet2Image;
    ImageView bassLeftSet2Image;
    ImageView bassRightSet2Image;
    ImageView bassRightSet2Image2;
    ImageView crash1Set2Image;
    ImageView crash2Set2Image;
    ImageView crash2LeftSet2Image;
    ImageView crash3Set2Image;
    ImageView splashSet2Image;
    ImageView bellRideSet2Image;
    ImageView bellRideSet2Image2;
    ImageView tomSet2Image;
    ImageView tomLeftSet2Image;
    ImageView tomRightSet2Image;
    ImageView snareSet2Image;
    ImageView padSet2Image;
    /**
     * These two belong to the top kit even though they are declared among the Set2 fields.
     */
    ImageView closeSet1Image;
    ImageView closeMidSet1Image2;

    // Shows only the frame of the chosen kit layout and applies the saved drum style to it.
    final void showKitPanel(int style){
        // Hiding every frame first means switching layouts never leaves the previous layout
        // showing next to the new one.
        frameAdSlot1.setVisibility(View.GONE);
        frameAdSlot2.setVisibility(View.GONE);
        frameAdSlot3.setVisibility(View.GONE);
        frameAdSlot4.setVisibility(View.GONE);

        // Here style is the layout number (1 to 4), not the drum style, which is read from
        // SettingsPrefs below. Any other value shows nothing and wires no listeners.
        if(style == 1){
            frameAdSlot1.setVisibility(View.VISIBLE);
            // The drum style is read again on every call, so calling this again after the
            // preference changes re-skins the kit.
            setTopKitImages(SettingsPrefs.getDrumStyle(MainActivity.this));
        }else if(style == 2){
            frameAdSlot2.setVisibility(View.VISIBLE);
            setBottomKitImages(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
        else if(style == 3){
            frameAdSlot3.setVisibility(View.VISIBLE);
            setThirdKitImages(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
        else if(style == 4){
            frameAdSlot4.setVisibility(View.VISIBLE);
            setFourthKitImages(SettingsPrefs.getDrumStyle(MainActivity.this));
        }
    }

    /**
     * Skins the second layout for the given drum style, then wires every pad to this activity.
     * Safe to call repeatedly: rotations are reset and each listener set replaces the previous
     * one.
     */
    private void setBottomKitImages(int style) {
        // Every Set2 field below is used only after this call, so it has to stay first.
        findSet2Views();
        // Rotation stays on a View between calls, so these defaults are applied every time. The
        // branches that do not override them (style 3 and the fallback) then get these angles
        // instead of whatever the last style left behind.
        splashSet2Image.setRotation(25);
        crash2Set2Image.setRotation(-60);
        crash3Set2Image.setRotation(0);
        // Styles 2 to 7 use the drawables with that number as a suffix. Each branch sets the same
        // twelve views, so a view left out of one branch would keep the previous style's image.
        if(style == 2){
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_2);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_2);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_2);
            // Style 2 and styles 4 to 7 swap the tilt: crash2 and splash go flat and crash3 turns
            // to 60.
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_2);
            splashSet2Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_2);
            tomSet2Image.setImageResource(R.drawable.ic_floor_2);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_2);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_2);
            snareSet2Image.setImageResource(R.drawable.ic_snare_2);
        }else if(style == 3){
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_3);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_3);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_3);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_3);
            splashSet2Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_3);
            tomSet2Image.setImageResource(R.drawable.ic_floor_3);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_3);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_3);
            snareSet2Image.setImageResource(R.drawable.ic_snare_3);
        }else if(style == 4){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_4);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_4);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_4);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_4);
            splashSet2Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_4);
            tomSet2Image.setImageResource(R.drawable.ic_floor_4);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_4);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_4);
            snareSet2Image.setImageResource(R.drawable.ic_snare_4);
        }else if(style == 5){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_5);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_5);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_5);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_5);
            splashSet2Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_5);
            tomSet2Image.setImageResource(R.drawable.ic_floor_5);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_5);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_5);
            snareSet2Image.setImageResource(R.drawable.ic_snare_5);
        }else if(style == 6){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_6);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_6);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_6);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_6);
            splashSet2Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_6);
            tomSet2Image.setImageResource(R.drawable.ic_floor_6);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_6);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_6);
            snareSet2Image.setImageResource(R.drawable.ic_snare_6);
        }else if(style == 7){
            crash2Set2Image.setRotation(0);
            crash3Set2Image.setRotation(60);
            splashSet2Image.setRotation(0);
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat_7);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick_7);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small_7);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small_7);
            splashSet2Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride_7);
            tomSet2Image.setImageResource(R.drawable.ic_floor_7);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom_7);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom_7);
            snareSet2Image.setImageResource(R.drawable.ic_snare_7);
        }else{
            // In every branch bassLeftSet2Image gets the hi-hat drawable, and the two bassRight
            // views always share the same kick drawable.
            bassLeftSet2Image.setImageResource(R.drawable.ic_hithat);
            bassRightSet2Image.setImageResource(R.drawable.ic_kick);
            bassRightSet2Image2.setImageResource(R.drawable.ic_kick);
            crash1Set2Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set2Image.setImageResource(R.drawable.ic_crash_small);
            crash3Set2Image.setImageResource(R.drawable.ic_crash_small);
            splashSet2Image.setImageResource(R.drawable.ic_splash);
            bellRideSet2Image.setImageResource(R.drawable.ic_ride);
            tomSet2Image.setImageResource(R.drawable.ic_floor);
            tomLeftSet2Image.setImageResource(R.drawable.ic_tom);
            tomRightSet2Image.setImageResource(R.drawable.ic_tom);
            snareSet2Image.setImageResource(R.drawable.ic_snare);
        }

        // closeSet2Image, closeMidSet2Image, crash2LeftSet2Image, bellRideSet2Image2 and
        // padSet2Image are never re-skinned, but they still get both listeners.
        closeSet2Image.setOnClickListener(this);
        closeMidSet2Image.setOnClickListener(this);
        bassLeftSet2Image.setOnClickListener(this);
        bassRightSet2Image.setOnClickListener(this);
        bassRightSet2Image2.setOnClickListener(this);
        crash1Set2Image.setOnClickListener(this);
        crash2Set2Image.setOnClickListener(this);
        crash2LeftSet2Image.setOnClickListener(this);
        crash3Set2Image.setOnClickListener(this);
        splashSet2Image.setOnClickListener(this);
        bellRideSet2Image.setOnClickListener(this);
        bellRideSet2Image2.setOnClickListener(this);
        tomSet2Image.setOnClickListener(this);
        tomLeftSet2Image.setOnClickListener(this);
        tomRightSet2Image.setOnClickListener(this);
        snareSet2Image.setOnClickListener(this);
        padSet2Image.setOnClickListener(this);

        // Each view has both a touch and a click listener. Android skips the click for a gesture
        // whose touch events onTouch consumes by returning true, so what onTouch returns decides
        // whether onClick runs.
        closeSet2Image.setOnTouchListener(this);
        closeMidSet2Image.setOnTouchListener(this);
        bassLeftSet2Image.setOnTouchListener(this);
        bassRightSet2Image.setOnTouchListener(this);
        bassRightSet2Image2.setOnTouchListener(this);
        crash1Set2Image.setOnTouchListener(this);
        crash2Set2Image.setOnTouchListener(this);
        crash2LeftSet2Image.setOnTouchListener(this);
        crash3Set2Image.setOnTouchListener(this);
        splashSet2Image.setOnTouchListener(this);
        bellRideSet2Image.setOnTouchListener(this);
        bellRideSet2Image2.setOnTouchListener(this);
        tomSet2Image.setOnTouchListener(this);
        tomLeftSet2Image.setOnTouchListener(this);
        tomRightSet2Image.setOnTouchListener(this);
        snareSet2Image.setOnTouchListener(this);
        padSet2Image.setOnTouchListener(this);
    }

    /**
     * Skins the first layout for the given drum style and wires every pad. Like the bottom kit, a
     * style outside 2 to 7 falls back to the drawables without a suffix.
     */
    private void setTopKitImages(int style) {

        findSet1Views();

        // Reset on every call so that style 3 and the fallback show crash2 flat, even after a
        // style that tilted it.
        crash2Set1Image.setRotation(0);
        if(style == 2){
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_2);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_2);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_2);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_2);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_2);
            // Style 2 and styles 4 to 7 tilt crash2 by 25 degrees. Setting it after the image
            // makes no difference.
            crash2Set1Image.setRotation(25);
            chinaSet1Image.setImageResource(R.drawable.ic_china_2);
            splashSet1Image.setImageResource(R.drawable.ic_splash_2);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_2);
            tomSet1Image.setImageResource(R.drawable.ic_floor_2);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_2);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_2);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_2);
            snareSet1Image.setImageResource(R.drawable.ic_snare_2);

        }else if(style == 3){
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_3);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_3);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_3);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_3);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_3);
            chinaSet1Image.setImageResource(R.drawable.ic_china_3);
            splashSet1Image.setImageResource(R.drawable.ic_splash_3);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_3);
            tomSet1Image.setImageResource(R.drawable.ic_floor_3);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_3);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_3);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_3);
            snareSet1Image.setImageResource(R.drawable.ic_snare_3);
        }else if(style == 4){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_4);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_4);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_4);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_4);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_4);
            chinaSet1Image.setImageResource(R.drawable.ic_china_4);
            splashSet1Image.setImageResource(R.drawable.ic_splash_4);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_4);
            tomSet1Image.setImageResource(R.drawable.ic_floor_4);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_4);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_4);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_4);
            snareSet1Image.setImageResource(R.drawable.ic_snare_4);
        }else if(style == 5){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_5);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_5);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_5);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_5);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_5);
            chinaSet1Image.setImageResource(R.drawable.ic_china_5);
            splashSet1Image.setImageResource(R.drawable.ic_splash_5);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_5);
            tomSet1Image.setImageResource(R.drawable.ic_floor_5);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_5);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_5);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_5);
            snareSet1Image.setImageResource(R.drawable.ic_snare_5);
        }else if(style == 6){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_6);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_6);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_6);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_6);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_6);
            chinaSet1Image.setImageResource(R.drawable.ic_china_6);
            splashSet1Image.setImageResource(R.drawable.ic_splash_6);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_6);
            tomSet1Image.setImageResource(R.drawable.ic_floor_6);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_6);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_6);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_6);
            snareSet1Image.setImageResource(R.drawable.ic_snare_6);
        }else if(style == 7){
            crash2Set1Image.setRotation(25);
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat_7);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick_7);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick_7);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large_7);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small_7);
            chinaSet1Image.setImageResource(R.drawable.ic_china_7);
            splashSet1Image.setImageResource(R.drawable.ic_splash_7);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride_7);
            tomSet1Image.setImageResource(R.drawable.ic_floor_7);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom_7);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom_7);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom_7);
            snareSet1Image.setImageResource(R.drawable.ic_snare_7);
        }else{
            closeMidSet1Image.setImageResource(R.drawable.ic_hithat);
            bassLeftSet1Image.setImageResource(R.drawable.ic_kick);
            bassRightSet1Image.setImageResource(R.drawable.ic_kick);
            crash1Set1Image.setImageResource(R.drawable.ic_crash_large);
            crash2Set1Image.setImageResource(R.drawable.ic_crash_small);
            chinaSet1Image.setImageResource(R.drawable.ic_china);
            splashSet1Image.setImageResource(R.drawable.ic_splash);
            bellRideSet1Image.setImageResource(R.drawable.ic_ride);
            tomSet1Image.setImageResource(R.drawable.ic_floor);
            tomLeftSet1Image.setImageResource(R.drawable.ic_tom);
            tomCenterSet1Image.setImageResource(R.drawable.ic_tom);
            tomRightSet1Image.setImageResource(R.drawable.ic_tom);
            snareSet1Image.setImageResource(R.drawable.ic_snare);
        }

        // Touch listeners are set before click listeners here, the reverse of the bottom kit. Each
        // call stands alone, so the order has no effect.
        closeSet1Image.setOnTouchListener(this);
        closeMidSet1Image2.setOnTouchListener(this);
        closeMidSet1Image.setOnTouchListener(this);
        bassLeftSet1Image.setOnTouchListener(this);
        bassRightSet1Image.setOnTouchListener(this);
        crash1Set1Image.setOnTouchListener(this);
        crash2Set1Image.setOnTouchListener(this);
        crash2LeftSet1Image.setOnTouchListener(this);
        chinaSet1Image.setOnTouchListener(this);
        splashSet1Image.setOnTouchListener(this);
        bellRideSet1Image.setOnTouchListener(this);
        bellRideSet1Image2.setOnTouchListener(this);
        // The tambourine and cowbell exist only in this layout. They are never re-skinned, so they
        // look the same in every drum style.
        tambourineSet1Image.setOnTouchListener(this);
        cowbellSet1Image.setOnTouchListener(this);
        tomSet1Image.setOnTouchListener(this);
        tomLeftSet1Image.setOnTouchListener(this);
        tomRightSet1Image.setOnTouchListener(this);
        tomCenterSet1Image.setOnTouchListener(this);
        snareSet1Image.setOnTouchListener(this);
        padSet1Image.setOnTouchListener(this);

        closeSet1Image.setOnClickListener(this);
        closeMidSet1Image2.setOnClickListener(this);
        closeMidSet1Image.setOnClickListener(this);
        bassLeftSet1Image.setOnClickListener(this);
        bassRightSet1Image.setOnClickListener(this);
        crash1Set1Image.setOnClickListener(this);
        crash2Set1Image.setOnClickListener(this);
        crash2LeftSet1Image.setOnClickListener(this);
        chinaSet1Image.setOnClickListener(this);
        splashSet1Image.setOnClickListener(this);
        bellRideSet1Image.setOnClickListener(this);
        bellRideSet1Image2.setOnClickListener(this);
        tambourineSet1Image.setOnClickListener(this);
        cowbellSet1Image.setOnClickListener(this);
        tomSet1Image.setOnClickListener(this);
        tomLeftSet1Image.setOnClickListener(this);
        tomRightSet1Image.setOnClickListener(this);
        tomCenterSet1Image.setOnClickListener(this);
        snareSet1Image.setOnClickListener(this);
        padSet1Image.setOnClickListener(this);
    }

}
