/*
 * Each instance runs one fetch: doInBackground gates, downloads and parses off the main thread,
 * and onPostExecute compares the returned version with the installed version code. The Context is
 * held for the task's whole life and used on both threads, for the URL string and preferences in
 * the background and for toasts and the dialog afterwards. A skipped automatic check and a failed
 * fetch both return null, so the two cases look the same to onPostExecute.
 */
package com.quadatec.mydrum.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quadatec.mydrum.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the app's config JSON from R.string.config_url and stores it for AppUtils.getJsonValue.
 * The automatic check (manual false; MainActivity starts it only while the check-update setting
 * is on) runs at most once per 6 hours; a manual check always runs and also reports "up to date" or a failed
 * connection. A config whose "version" is above the installed version code offers the update.
 */
public class UpdateChecker extends AsyncTask<Void, Void, Integer> {

    private static final String TAG = "UpdateChecker";
    /**
     * The limit applies separately to connecting and to each read, so a stalled server ends the
     * check after about ten seconds per step instead of leaving the task hanging.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    private final Context context;
    private final boolean manual;

    public UpdateChecker(Context context, boolean manual) {
        this.context = context;
        this.manual = manual;
    }

    /**
     * Returns the config's version, 0 when it names none, or null when nothing usable was fetched.
     */
    @Override
    protected Integer doInBackground(Void... params) {
        // A manual check bypasses the interval gate in SettingsPrefs.isUpdateDue. An automatic
        // check inside the interval never touches the network.
        if (!manual && !SettingsPrefs.isUpdateDue(context)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(context.getString(R.string.config_url));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Any status other than 200, including other 2xx codes, counts as a failed fetch and
            // leaves the stored config as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "Config request answered " + connection.getResponseCode());
                return null;
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                // Lines are rejoined with '\n', so original line endings are normalized while the
                // JSON text itself is kept.
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            // Only text that parses as JSON replaces the stored config.
            JSONObject json = new JSONObject(body.toString());
            SettingsPrefs.setConfigJson(context, body.toString());
            // A missing or non-numeric "version" gives 0. That value never exceeds the installed
            // code, not even the 0 that getInstalledVersionCode falls back to, so such a config
            // counts as up to date.
            return json.optInt("version", 0);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Unable to fetch the config", e);
            return null;
        } finally {
            // connection is still null when the URL is malformed or openConnection throws, hence
            // the check before disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer version) {
        if (version == null) {
            if (manual) {
                Toast.makeText(context, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Example: a config version of 12 with installed code 11 shows the dialog even on an
        // automatic check; a config version of 11 or lower shows nothing unless the check is
        // manual.
        if (version > getInstalledVersionCode()) {
            showUpdateDialog();
        } else if (manual) {
            Toast.makeText(context, R.string.up_to_date, Toast.LENGTH_SHORT).show();
        }
    }

    private int getInstalledVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Unable to read the installed version", e);
            // With 0 here, any positive config version looks newer, so a failed lookup leads to
            // offering the update.
            return 0;
        }
    }

    private void showUpdateDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.update_available);
            builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Always opens the store page for this app's own package, whatever the config
                    // contained.
                    AppUtils.openPlayStore(context, context.getPackageName());
                }
            });
            builder.setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            // The screen may have closed while the check ran.
            Log.w(TAG, "Unable to show the update dialog", e);
        }
    }
}
