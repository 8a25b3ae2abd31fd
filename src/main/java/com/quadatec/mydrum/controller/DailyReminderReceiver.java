/*
 * Runs one check per alarm delivery and either starts NotiDailyActivity or does nothing; any
 * exception is caught, so onReceive always returns normally.
 */
package com.quadatec.mydrum.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadatec.mydrum.activity.NotiDailyActivity;
import com.quadatec.mydrum.util.AppUtils;
import com.quadatec.mydrum.util.SettingsPrefs;

/**
 * Fired daily by the alarm SplashActivity sets. When the reminder is on and the app was not opened
 * today, it opens the reminder screen.
 */
public class DailyReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The check short-circuits: with the reminder off, no date is read, and the screen
            // opens only when today's date differs from the stored last-open date.
            if (SettingsPrefs.isReminder(context)
                    && !AppUtils.getTodayDate(context).equals(SettingsPrefs.getLastOpenDate(context))) {
                Intent reminder = new Intent(context, NotiDailyActivity.class);
                // Required because this start comes from a receiver's Context rather than an
                // activity, so there is no existing task to join.
                reminder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(reminder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
