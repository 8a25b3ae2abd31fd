/*
 * Stores mixer settings in the "setting_volume" preferences file: 18 per-channel volumes joined by
 * "-" in one string, plus a drum pitch and an animation flag. getVolumeArray splits that string
 * into 18 floats. setVolumeAt reads that array, replaces one entry, joins it again and commits it
 * through setVolumeAll.
 */
package com.quadatec.mydrum.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class VolumePrefs {
    public static boolean setVolumeAll(Context con, String value) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_volume_all", value);
        return editor.commit();
    }

    public static float getDrumPitch(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        // Defaults to 1.0 when no pitch was saved.
        float value = prefs.getFloat("key_drum_pitch", 1.0f);
        return value;
    }

    public static String getVolumeAll(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        // The default has 18 entries of "1", one for each slot of getVolumeArray.
        String volume = prefs.getString("key_volume_all", "1-1-1-1-1-1-1-1-1-1-1-1-1-1-1-1-1-1");
        return volume;
    }

    public static boolean isAnimationOn(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        boolean value = prefs.getBoolean("key_animation", true);
        return value;
    }

    public static boolean setAnimationOn(Context con, boolean value) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_animation", value);
        return editor.commit();
    }

    public static boolean setDrumPitch(Context con, float pitch) {
        SharedPreferences prefs = con.getSharedPreferences("setting_volume", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("key_drum_pitch", pitch);
        return editor.commit();
    }

    public static void setVolumeAt(Context con, int at, float value) {
        // Read-modify-write of the whole string. An index outside 0 to 17 throws
        // ArrayIndexOutOfBoundsException before anything is written.
        float[] oldValue = getVolumeArray(con);
        oldValue[at] = value;
        String commit = "";
        for (int i = 0; i < oldValue.length; i++) {
            // Joins with "-" and no trailing separator. After this, values are stored as floats:
            // setting index 2 to 0.5 on the default gives "1.0-1.0-0.5-1.0-…".
            if (i < (oldValue.length - 1)) {
                commit = commit + oldValue[i] + "-";
            } else {
                commit = commit + oldValue[i];
            }
        }
        setVolumeAll(con, commit);
    }

    public static float[] getVolumeArray(Context con) {
        String val = getVolumeAll(con);
        float[] result = new float[18];
        String[] spil = val.split("-");
        for (int i = 0; i < result.length; i++) {
            try {
                // A missing or unparsable entry, for example from a shorter string, falls back to
                // 1.0 for that slot only.
                result[i] = Float.parseFloat(spil[i]);
            } catch (Exception e) {
                e.printStackTrace();
                result[i] = 1.0f;
            }
        }
        Log.d("fasfasf", result.toString());
        return result;
    }
}
