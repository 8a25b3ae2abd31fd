/*
 * Stores app settings as key-value pairs in one SharedPreferences file named "settinggsag". Mode 0
 * is the value of MODE_PRIVATE, so every method uses the same file. Each method opens the file and
 * reads or writes one key. The getters return fixed defaults when a key is absent. Setters that
 * return boolean use commit, which writes synchronously and reports success. Void setters use
 * apply, which writes in the background. AppUtils depends on two of these: getJsonValue treats the
 * "false" default of getConfigJson as "no config", and getRewardIcon maps getReward to an icon.
 */
package com.quadatec.mydrum.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SettingsPrefs {

    public static void setCheckUpdate(Context con, boolean IS_CLOSE_TOOLBAR) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("check_update", IS_CLOSE_TOOLBAR);
        editor.apply();
    }

    public static boolean isCheckUpdate(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Defaults to true, so the check is on until it is explicitly turned off.
        boolean value = prefs.getBoolean("check_update", true);
        return value;
    }

    public static void saveLastCheckTime(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Records the current wall-clock time in milliseconds. isUpdateDue compares against it.
        editor.putLong("hhhfd", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Checking has a side effect: a due result records the current time, so a second call right
     * after returns false. Callers should call it once per check.
     */
    public static boolean isUpdateDue(Context con) {
        boolean val = false;
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        long lastUpdate = prefs.getLong("hhhfd", 0);
        // The check is due when no time was ever stored, or when at least 6 hours (21600000 ms)
        // have passed. Math.abs also makes it due if the clock moved back by that much.
        if (lastUpdate == 0 || Math.abs(System.currentTimeMillis() - lastUpdate) >= (6 * 60 * 60 * 1000)) {
            val = true;
        }
        if (val) {
            saveLastCheckTime(con);
        }
        return val;
    }

    public static void setCloseToolbar(Context con, boolean IS_CLOSE_TOOLBAR) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("close_toolbar", IS_CLOSE_TOOLBAR);
        editor.apply();
    }

    public static boolean isCloseToolbar(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        boolean value = prefs.getBoolean("close_toolbar", true);
        return value;
    }

    public static boolean setRateApp(Context con, int count) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("rate_app", count);
        // commit returns whether the write reached disk, and that value is passed back to the
        // caller.
        return editor.commit();
    }

    public static int getRateAppCount(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Defaults to 0 when the count was never set.
        int value = prefs.getInt("rate_app", 0);
        return value;
    }

    public static void setReminder(Context con, boolean IS_REMINER) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("reminder", IS_REMINER);
        editor.apply();
    }

    public static boolean isReminder(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        boolean value = prefs.getBoolean("reminder", true);
        return value;
    }

    public static void setRemoveAds(Context con, boolean IS_REMINER) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("remove_ads", IS_REMINER);
        editor.apply();
    }

    public static boolean isRemoveAds(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        // Defaults to false, so ads stay on until this flag is set.
        boolean value = prefs.getBoolean("remove_ads", false);
        return value;
    }

    public static boolean setConfigJson(Context con, String conntent) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fsafsdfsdf", conntent);
        // Written synchronously so that the config can be read through getConfigJson right after
        // this returns true.
        return editor.commit();
    }

    public static void setReward(Context con, int rewardId) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("reward", rewardId);
        editor.apply();
    }

    public static int getReward(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Defaults to 0, which AppUtils.getRewardIcon maps to the first reward icon.
        int value = prefs.getInt("reward", 0);
        return value;
    }

    public static void setGoogleAdShare(Context con, int googleAdShare) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("fsfdfsd", googleAdShare);
        editor.apply();
    }

    /**
     * Percentage of interstitial loads that try Google first. Defaults to 100 when never set.
     */
    public static int getGoogleAdShare(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        int value = prefs.getInt("fsfdfsd", 100);
        return value;
    }

    public static String getConfigJson(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Returns the string "false" when no config was stored. AppUtils.getJsonValue checks for
        // this exact string before parsing.
        String enableAds = prefs.getString("fsafsdfsdf", "false");
        return enableAds;
    }

    public static void setFlagEnabled(Context con, boolean FLAG_ENALBE) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("asfasfasfgsdfgsdgsdsdg", FLAG_ENALBE);
        editor.apply();
    }

    public static boolean isFlagEnabled(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        boolean value = prefs.getBoolean("asfasfasfgsdfgsdgsdsdg", false);
        return value;
    }

    public static int getDrumStyle(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Drum style and card both default to 1 when unset.
        int value = prefs.getInt("style_drum", 1);
        return value;
    }

    public static void setLastOpenDate(Context con, String dateOpen) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("date_open_app", dateOpen);
        editor.apply();
    }

    public static String getLastOpenDate(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Returns an empty string when no open date was ever saved.
        String dateOpen = prefs.getString("date_open_app", "");
        return dateOpen;
    }

    /**
     * Reads the current string and appends the new value with no separator. For example, "a" then
     * "b" gives "ab". Appending the same value twice stores it twice.
     */
    public static boolean appendUnlockedDrum(Context con, String drum) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String oldValue = prefs.getString("unlock_drum", "");
        editor.putString("unlock_drum", oldValue + drum);
        return editor.commit();
    }

    public static String getUnlockedDrum(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", 0);
        // Returns an empty string when nothing has been unlocked.
        String value = prefs.getString("unlock_drum", "");
        return value;
    }

    public static void setSnowFall(Context con, boolean IS_SNOW) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("snow_fall", IS_SNOW);
        editor.apply();
    }

    public static boolean isSnowFall(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        // Defaults to true, so snowfall shows until turned off.
        boolean value = prefs.getBoolean("snow_fall", true);
        return value;
    }

    public static int getCardDrum(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        int id = prefs.getInt("card_drum", 1);
        return id;
    }

    public static boolean setDrumStyle(Context con, int id) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("style_drum", id);
        return editor.commit();
    }

    public static boolean setCardDrum(Context con, int id) {
        SharedPreferences prefs = con.getSharedPreferences("settinggsag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("card_drum", id);
        return editor.commit();
    }
}
