package com.quadatec.mydrum.activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.VolumePrefs;

/**
 * Drum screen. Each pad image is a touch target handled in onTouch, which plays a SoundPool sample
 * and can animate the pad. Background music in musicPlayer pauses when the screen is left, unless
 * the exit was flagged as navigation.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, c.b.a.a.a.e_2.a_2, View.OnTouchListener {

    /**
     * Null-checked in onPause and onResume, so both do nothing with music until the player exists.
     */
    MediaPlayer musicPlayer;
    // Set when the activity is left through navigation, so the music keeps playing
    boolean fromNavigation;
    /**
     * Snare images are also animated by the side-stick pads of the same set.
     */
    ImageView snareSet1Image, snareSet2Image, snareSet3Image, snareSet4Image;
    ImageView tomLeftSet1Image, tomLeftSet2Image, tomLeftSet3Image, tomLeftSet4Image;
    ImageView tomCenterSet1Image, tomCenterSet3Image, tomCenterSet4Image;
    ImageView tomRightSet1Image, tomRightSet2Image, tomRightSet3Image, tomRightSet4Image;
    ImageView tomSet1Image, tomSet2Image, tomSet3Image, tomSet4Image;
    ImageView crash1Set1Image, crash1Set2Image,
            crash1Set3Image, crash1Set4Image;
    /**
     * Crash2 images are also animated by the crash2 left pads, which play a different sound.
     */
    ImageView crash2Set1Image, crash2Set2Image, crash2Set3Image, crash2Set4Image;
    ImageView crash3Set2Image, crash3Set3Image, crash4Set3Image;
    ImageView chinaSet1Image, chinaSet3Image, chinaSet4Image;
    ImageView splashSet1Image, splashSet2Image, splashSet3Image;
    /**
     * Each close-mid image is animated by the open, close-mid and close pads of its set.
     */
    ImageView closeMidSet1Image, closeMidSet2Image2, closeMidSet3Image, closeMidSet4Image;
    /**
     * Bell ride images are also animated by the ride pads.
     */
    ImageView bellRideSet1Image, bellRideSet2Image, bellRideSet3Image, bellRideSet4Image;
    ImageView cowbellSet1Image, cowbellSet4Image;
    ImageView tambourineSet1Image, tambourineSet4Image;
    /**
     * Left and right bass images play the same sound at the same volume slot.
     */
    ImageView bassLeftSet1Image, bassLeftSet2Image, bassLeftSet3Image, bassLeftSet4Image;
    ImageView bassRightSet1Image, bassRightSet2Image, bassRightSet3Image, bassRightSet4Image;
    ImageView padImage;

    /**
     * Sound IDs below are passed to soundPool.play. Some pads share one ID, so changing an ID
     * changes every pad that uses it.
     */
    SoundPool soundPool;
    int snareSoundId;
    int chinaSoundId;
    int drumSoundId18;
    int drumSoundId17;
    int drumSoundId16;
    int drumSoundId15;
    int drumSoundId14;
    int drumSoundId13;
    int crash1SoundId;
    int crash2SoundId;
    int crash3SoundId;
    int cowbellSoundId;
    int splashSoundId;
    int bellRideSoundId;
    int closeMidSoundId;
    int closeSoundId;
    int drumSoundId8;
    int tambourineSoundId;
    int bassDrumSoundId;
    int chokeSoundId;
    /**
     * Despite the name, these values go to SoundPool.play as left and right volume. The playback
     * rate comes from VolumePrefs.getDrumPitch instead. The field is null until onResume loads it.
     */
    float[] drumPitchValues;
    /**
     * Starts true, so pads animate until the first onResume loads the stored preference.
     */
    boolean animationsEnabled = true;
    /**
     * One Animation instance is shared by every pad image.
     */
    Animation animDrumHit;

    @Override
    protected void onPause() {
        super.onPause();
        // isPlaying and pause throw IllegalStateException when the player is in an invalid state.
        // The catch keeps onPause from crashing the activity in that case.
        try {
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                // Only a pause flagged as navigation lets the music keep playing. Any other pause,
                // such as the app going to the background, pauses it.
                if (!fromNavigation)
                    musicPlayer.pause();

            }
            // The flag is cleared on every pause, even when no music was playing. It therefore
            // spares the music for one pause only and must be set again before each navigation
            // exit.
            fromNavigation = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // MediaPlayer.start is only valid once the player is prepared, which is why starting is
        // tied to this callback.
        startMusic();

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Both preferences are read in one try block. If getVolumeArray throws, animationsEnabled
        // also keeps its previous value. On the first resume drumPitchValues then stays null, and
        // every pad fails inside onTouch until a later resume succeeds.
        try {
            // Values are reloaded on every resume, so settings changed on another screen apply
            // when the user comes back. The array is indexed by fixed slots: 0 snare, 1 side
            // stick, 2 both bass drums, 3 left tom, 4 centre tom, 5 right tom, 6 tom, 7 open and
            // close-mid, 8 close, 9 ride, 10 bell ride, 11 crash2 left, 12 crash1, crash3 and
            // crash4, 13 crash2, 14 tambourine, 15 cowbell, 16 splash, 17 china. It needs at least
            // 18 entries. With a shorter array, the pads using higher slots throw, and the
            // exception is only printed.
            drumPitchValues = VolumePrefs.getVolumeArray(this);
            animationsEnabled = VolumePrefs.isAnimationOn(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Music restarts whenever the player exists and is not playing. This includes a pause
            // made by onPause, so returning from the background always resumes the music.
            if (musicPlayer != null && !musicPlayer.isPlaying()) {
                // start throws IllegalStateException before the player is prepared. The catch only
                // prints it, and the player stays silent here.
                musicPlayer.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Plays the touched pad's sound on touch-down and animates the pad's image
    @Override
    public boolean onTouch(View source, MotionEvent event) {
        // Only a touch-down counts as a hit, so sliding or lifting the finger never replays the
        // sound. getAction() is compared unmasked, so only a plain ACTION_DOWN matches.
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

            // Several cases share one image. Side-stick pads animate the snare image of their set.
            // Open, close-mid and close pads all animate the close-mid image. The crash2 left pads
            // animate the crash2 image, and ride pads animate the bell ride image. Removing one of
            // these image fields affects more than one case.
            switch (source.getId()) {
                case R.id.imgSnareSet1: {
                    // play runs before the animation inside the same try. Any exception from play,
                    // such as a null or too-short drumPitchValues, therefore skips the animation
                    // as well. In that case the pad gives neither sound nor visual feedback.
                    try {
                        // The same drumPitchValues entry is passed as both left and right volume,
                        // so every pad plays centred. Priority is 1 and loop is 0, so the sample
                        // plays once. SoundPool expects volume in 0.0 to 1.0 and rate in 0.5 to
                        // 2.0. The rate is read from VolumePrefs on every hit, so a changed pitch
                        // applies without waiting for onResume.
                        soundPool.play(snareSoundId, drumPitchValues[0], drumPitchValues[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
                // The snare cases differ only in the image they animate. All four use snareSoundId
                // at slot 0.
                case R.id.imgSnareSet2:
                    try {
                        soundPool.play(snareSoundId, drumPitchValues[0], drumPitchValues[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSet3:
                    try {
                        soundPool.play(snareSoundId, drumPitchValues[0], drumPitchValues[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSet4:
                    try {
                        soundPool.play(snareSoundId, drumPitchValues[0], drumPitchValues[0], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet1:
                    try {
                        soundPool.play(drumSoundId14, drumPitchValues[3], drumPitchValues[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet2:
                    try {
                        soundPool.play(drumSoundId14, drumPitchValues[3], drumPitchValues[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet3:
                    try {
                        soundPool.play(drumSoundId14, drumPitchValues[3], drumPitchValues[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomLeftSet4:
                    try {
                        soundPool.play(drumSoundId14, drumPitchValues[3], drumPitchValues[3], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomLeftSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // There is no set 2 case for the centre tom. The three centre tom pads share
                // drumSoundId16 at slot 4.
                case R.id.imgTomCenterSet1:
                    try {
                        soundPool.play(drumSoundId16, drumPitchValues[4], drumPitchValues[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomCenterSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomCenterSet3:
                    try {
                        soundPool.play(drumSoundId16, drumPitchValues[4], drumPitchValues[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomCenterSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomCenterSet4:
                    try {
                        soundPool.play(drumSoundId16, drumPitchValues[4], drumPitchValues[4], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomCenterSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet1:
                    try {

                        soundPool.play(drumSoundId17, drumPitchValues[5], drumPitchValues[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet2:
                    try {

                        soundPool.play(drumSoundId17, drumPitchValues[5], drumPitchValues[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet3:
                    try {

                        soundPool.play(drumSoundId17, drumPitchValues[5], drumPitchValues[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomRightSet4:
                    try {

                        soundPool.play(drumSoundId17, drumPitchValues[5], drumPitchValues[5], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomRightSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet1:
                    try {
                        soundPool.play(drumSoundId18, drumPitchValues[6], drumPitchValues[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet2:
                    try {
                        soundPool.play(drumSoundId18, drumPitchValues[6], drumPitchValues[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet3:
                    try {
                        soundPool.play(drumSoundId18, drumPitchValues[6], drumPitchValues[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTomSet4:
                    try {
                        soundPool.play(drumSoundId18, drumPitchValues[6], drumPitchValues[6], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tomSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The side stick uses its own sound and volume slot 1, but animates the snare
                // image of the same set.
                case R.id.imgSnareSideStickSet1:
                    try {
                        soundPool.play(drumSoundId15, drumPitchValues[1], drumPitchValues[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet2:
                    try {
                        soundPool.play(drumSoundId15, drumPitchValues[1], drumPitchValues[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet3:
                    try {
                        soundPool.play(drumSoundId15, drumPitchValues[1], drumPitchValues[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSnareSideStickSet4:
                    try {
                        soundPool.play(drumSoundId15, drumPitchValues[1], drumPitchValues[1], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            snareSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Open pads play drumSoundId8 at slot 7, the same volume slot as the close-mid
                // pads. They animate the close-mid image of their set.
                case R.id.imgOpenSet1:
                    try {
                        soundPool.play(drumSoundId8, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet2:
                    try {
                        soundPool.play(drumSoundId8, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet3:
                    try {
                        soundPool.play(drumSoundId8, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgOpenSet4:
                    try {
                        soundPool.play(drumSoundId8, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Ride pads play drumSoundId13 at slot 9 and animate the bell ride image. The bell
                // ride pads use slot 10 with the same images.
                case R.id.imgRideSet1:
                    try {
                        soundPool.play(drumSoundId13, drumPitchValues[9], drumPitchValues[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet2:
                    try {
                        soundPool.play(drumSoundId13, drumPitchValues[9], drumPitchValues[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet3:
                    try {
                        soundPool.play(drumSoundId13, drumPitchValues[9], drumPitchValues[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgRideSet4:
                    try {
                        soundPool.play(drumSoundId13, drumPitchValues[9], drumPitchValues[9], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set1:
                    try {
                        soundPool.play(crash1SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set1Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set2:
                    try {

                        soundPool.play(crash1SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set3:
                    try {
                        soundPool.play(crash1SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash1Set4:
                    try {
                        soundPool.play(crash1SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash1Set4Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // crash3 has its own sound but shares volume slot 12 with crash1 and crash4. One
                // volume setting therefore controls all three.
                case R.id.imgCrash3Set2:
                    try {
                        soundPool.play(crash3SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash3Set2Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash3Set3:
                    try {
                        soundPool.play(crash3SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash3Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The crash4 pad plays crash1SoundId at slot 12, exactly like the crash1 pads.
                // Only the animated image differs.
                case R.id.imgCrash4Set3:
                    try {
                        soundPool.play(crash1SoundId, drumPitchValues[12], drumPitchValues[12], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash4Set3Image.startAnimation(animDrumHit);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set1:
                    try {

                        soundPool.play(crash2SoundId, drumPitchValues[13], drumPitchValues[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set2:
                    try {

                        soundPool.play(crash2SoundId, drumPitchValues[13], drumPitchValues[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set3:
                    try {

                        soundPool.play(crash2SoundId, drumPitchValues[13], drumPitchValues[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2Set4:
                    try {
                        soundPool.play(crash2SoundId, drumPitchValues[13], drumPitchValues[13], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The crash2 left pads play chokeSoundId at slot 11. They animate the same crash2
                // image as the main crash2 pads, which use slot 13.
                case R.id.imgCrash2LeftSet1:
                    try {
                        soundPool.play(chokeSoundId, drumPitchValues[11], drumPitchValues[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet2:
                    try {
                        soundPool.play(chokeSoundId, drumPitchValues[11], drumPitchValues[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet3:
                    try {
                        soundPool.play(chokeSoundId, drumPitchValues[11], drumPitchValues[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCrash2LeftSet4:
                    try {
                        soundPool.play(chokeSoundId, drumPitchValues[11], drumPitchValues[11], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            crash2Set4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Tambourine and cowbell exist only in sets 1 and 4. Each uses a single slot, 14
                // and 15.
                case R.id.imgTambourineSet1:
                    try {
                        soundPool.play(tambourineSoundId, drumPitchValues[14], drumPitchValues[14], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tambourineSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgTambourineSet4:
                    try {
                        soundPool.play(tambourineSoundId, drumPitchValues[14], drumPitchValues[14], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            tambourineSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // China pads exist in sets 1, 3 and 4 and all use slot 17.
                case R.id.imgChinaSet1:
                    try {
                        soundPool.play(chinaSoundId, drumPitchValues[17], drumPitchValues[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgChinaSet3:
                    try {
                        soundPool.play(chinaSoundId, drumPitchValues[17], drumPitchValues[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgChinaSet4:
                    try {
                        soundPool.play(chinaSoundId, drumPitchValues[17], drumPitchValues[17], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            chinaSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet1:
                    try {
                        soundPool.play(closeMidSoundId, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet2:
                    try {
                        soundPool.play(closeMidSoundId, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet3:
                    try {
                        soundPool.play(closeMidSoundId, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseMidSet4:
                    try {
                        soundPool.play(closeMidSoundId, drumPitchValues[7], drumPitchValues[7], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Close pads have their own volume slot 8 but animate the close-mid image, like
                // the open and close-mid pads.
                case R.id.imgCloseSet1:
                    try {
                        soundPool.play(closeSoundId, drumPitchValues[8], drumPitchValues[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet2:
                    try {
                        soundPool.play(closeSoundId, drumPitchValues[8], drumPitchValues[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet2Image2.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet3:
                    try {
                        soundPool.play(closeSoundId, drumPitchValues[8], drumPitchValues[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCloseSet4:
                    try {
                        soundPool.play(closeSoundId, drumPitchValues[8], drumPitchValues[8], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            closeMidSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet1:
                    try {

                        soundPool.play(bellRideSoundId, drumPitchValues[10], drumPitchValues[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet2:
                    try {

                        soundPool.play(bellRideSoundId, drumPitchValues[10], drumPitchValues[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet3:
                    try {

                        soundPool.play(bellRideSoundId, drumPitchValues[10], drumPitchValues[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBellRideSet4:
                    try {
                        soundPool.play(bellRideSoundId, drumPitchValues[10], drumPitchValues[10], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bellRideSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Splash pads exist in sets 1 to 3 and all use slot 16.
                case R.id.imgSplashSet1:
                    try {
                        soundPool.play(splashSoundId, drumPitchValues[16], drumPitchValues[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSplashSet2:
                    try {
                        soundPool.play(splashSoundId, drumPitchValues[16], drumPitchValues[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgSplashSet3:
                    try {
                        soundPool.play(splashSoundId, drumPitchValues[16], drumPitchValues[16], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            splashSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCowbellSet1:
                    try {
                        soundPool.play(cowbellSoundId, drumPitchValues[15], drumPitchValues[15], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            cowbellSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgCowbellSet4:
                    try {

                        soundPool.play(cowbellSoundId, drumPitchValues[15], drumPitchValues[15], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            cowbellSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet1:
                    try {

                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet2:
                    try {

                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet3:
                    try {

                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassLeftSet4:
                    try {

                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassLeftSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The left and right bass pads play the same bassDrumSoundId at the same slot 2.
                // Only the animated image differs.
                case R.id.imgBassRightSet1:
                    try {
                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet1Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet2:
                    try {

                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet2Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet3:
                    try {
                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet3Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgBassRightSet4:
                    try {
                        soundPool.play(bassDrumSoundId, drumPitchValues[2], drumPitchValues[2], 1, 0, VolumePrefs.getDrumPitch(this));
                        if (animationsEnabled)
                            bassRightSet4Image.startAnimation(animDrumHit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // for this event. That includes any click handling the view has. A hit therefore never
        // blocks other listeners on the same pad.
        return false;
    }

}
