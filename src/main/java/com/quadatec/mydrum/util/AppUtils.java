/*
 * Static helpers for the app's UI and media code; the class is abstract and is only used through
 * its static methods. They format times, sizes and dates, read values saved by SettingsPrefs, and
 * build intents for sharing, feedback and store pages. They also build Song lists from MediaStore
 * and from one fixed folder. getMediaStoreSongs calls getAlbumArtUri for each row and then appends
 * getLocalFileSongs. getRewardIcon and getJsonValue read SettingsPrefs. No method keeps state
 * between calls, and each call that formats dates builds its own SimpleDateFormat.
 */
package com.quadatec.mydrum.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quadatec.mydrum.R;
import com.quadatec.mydrum.model.Song;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {

    /**
     * Folder scanned by getLocalFileSongs; the path is fixed and does not depend on the device's
     * storage API.
     */
    public static final String musicDirectory = "/sdcard/Zing MP3";

    public static int getPercent(long currentTime, long totalTime) {
        // Both values are truncated to whole seconds before dividing. For example, 30500 of 61000
        // ms becomes 30 of 61, which gives 49. A total under one second gives a zero divisor in
        // double arithmetic, so the int cast yields 0 (for 0/0) or Integer.MAX_VALUE.
        int currentMili = (int) (currentTime / 1000);
        int totalTimeMili = (int) (totalTime / 1000);
        return (int) ((double) currentMili / totalTimeMili * 100.0);
    }


    public static String getJsonValue(Context con, String key) {
        // "false" is the default getConfigJson returns when no config was ever saved, so it means
        // there is nothing to parse. A missing key or unparsable JSON is caught below, and the
        // method also returns "" in that case.
        if (!SettingsPrefs.getConfigJson(con).equals("false")) {
            try {
                JSONObject json = new JSONObject(SettingsPrefs.getConfigJson(con));
                String jText = json.getString(key);
                return jText;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getCurrentHour(Context con) {
        // Two-digit 24-hour hour of the device clock in the default time zone, "00" to "23".
        DateFormat df = new SimpleDateFormat("HH");
        Date today = Calendar.getInstance().getTime();
        String reportDate = df.format(today);
        return reportDate;
    }

    public static boolean isSameDay(long lastOpen) {
        // Both instants are reduced to a day-month-year string in the default time zone, so times
        // on the same calendar day match whatever their hour.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDay = sdf.format(new Date());
        String openDay = sdf.format(new Date(lastOpen));
        if (openDay.equals(currentDay)) {
            return true;
        }
        return false;
    }

    public static String formatDuration(long millis) {
        // Worked example: 3725000 ms gives hours 1, a remainder of 125000, minutes 2 and seconds
        // 5, so the result is "1:2:05". Minutes are never zero-padded, and the hour part is left
        // out below one hour, so 65000 gives "1:05".
        int hours = (int) (millis / 3600000);
        long remainder = millis % 3600000;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000 / 1000);
        String hoursD = hours > 0 ? hours + ":" : "";
        String secondsD = seconds < 10 ? "0" + seconds : "" + seconds;
        return hoursD + minutes + ":" + secondsD;
    }

    public static int getRewardIcon(Context con) {
        // Stored reward values 0 to 9 map to icons 1 to 10. Any other value, including negatives,
        // falls through to the first icon. The preference is read again for each comparison.
        if (SettingsPrefs.getReward(con) == 0) {
            return R.drawable.ic_reward_1;
        } else if (SettingsPrefs.getReward(con) == 1) {
            return R.drawable.ic_reward_2;
        } else if (SettingsPrefs.getReward(con) == 2) {
            return R.drawable.ic_reward_3;
        } else if (SettingsPrefs.getReward(con) == 3) {
            return R.drawable.ic_reward_4;
        } else if (SettingsPrefs.getReward(con) == 4) {
            return R.drawable.ic_reward_5;
        } else if (SettingsPrefs.getReward(con) == 5) {
            return R.drawable.ic_reward_6;
        } else if (SettingsPrefs.getReward(con) == 6) {
            return R.drawable.ic_reward_7;
        } else if (SettingsPrefs.getReward(con) == 7) {
            return R.drawable.ic_reward_8;
        } else if (SettingsPrefs.getReward(con) == 8) {
            return R.drawable.ic_reward_9;
        } else if (SettingsPrefs.getReward(con) == 9) {
            return R.drawable.ic_reward_10;
        }
        return R.drawable.ic_reward_1;
    }

    public static String getTodayDate(Context con) {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return currentDate;
    }

    public static String getYesterdayDate(Context con) {
        // Starts as today's string so that a parse failure still returns a valid date.
        String yesterday = getTodayDate(con);
        try {
            String d = getTodayDate(con);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date convertedDate = null;
            // Parsing today's formatted date gives midnight, and Calendar.add handles month and
            // year rollover, so the first day of a month steps back to the last day of the one
            // before.
            convertedDate = dateFormat.parse(d);
            Calendar mcurrentTime = Calendar.getInstance();
            mcurrentTime.setTime(convertedDate);
            mcurrentTime.add(Calendar.DATE, -1);
            yesterday = dateFormat.format(mcurrentTime.getTime());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return yesterday;
    }

    public static boolean isOnline(Context con) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                con.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = false;
        boolean mobile = false;
        // Only a connected Wi-Fi or mobile active network counts as online. Any exception,
        // including one raised when there is no active network, leaves both flags false, so the
        // method returns false.
        try {
            wifi = connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI
                    && connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected();

            mobile = connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE
                    && connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifi == false && mobile == false) {
            return false;
        }

        return true;
    }

    public static void shareApp(Context con) {
        // The share subject is the app's own label resource. The text is the store URL resource
        // with the package name appended.
        int stringId = con.getApplicationInfo().labelRes;
        Intent msgShareIntent = new Intent(Intent.ACTION_SEND);
        msgShareIntent.setType("text/plain");
        msgShareIntent.putExtra(Intent.EXTRA_SUBJECT, con.getString(stringId));
        String playstoreLink = con.getResources().getString(R.string.PLAY_STORE_APP_URL)
                + con.getPackageName();
        msgShareIntent.putExtra(Intent.EXTRA_TEXT, " " + playstoreLink);
        con.startActivity(Intent.createChooser(msgShareIntent, "Share Appp"));
    }

    public static int getPercentOfMillis(int percent, int total) {
        // The cast binds to result before the multiply, so the answer is truncated to whole
        // seconds. For example, 50 percent of 125500 ms gives total 125, result 62.5, then 62, so
        // the method returns 62000.
        total = total / 1000;
        double result = percent / 100.0 * total;
        return (int) result * 1000;
    }

    public static void sendFeedback(Context con) {
        con.startActivity(createFeedbackIntent(con));
    }

    public static void logAnalyticsEvent(Context con, String event) {
        // Logs the event with an empty parameter bundle. Any failure getting or using the
        // Analytics instance is printed and ignored, so callers never see an exception.
        final FirebaseAnalytics firebaseAnalytics;
        try {
            // Get the Analytics instance
            firebaseAnalytics = FirebaseAnalytics.getInstance(con);
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatFileSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The integer part of log base 1024 selects the unit. For example, 1536 gives 1.058, which
        // becomes 1, so the result is 1536/1024 = "1.5 KB". The units go up to TB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static Uri getAlbumArtUri(long albumId) {
        // Appends the album id to the MediaStore album-art content URI. getMediaStoreSongs stores
        // this URI string as each song's art path.
        return ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                albumId
        );
    }

    public static void shareRecordFile(Context con, String filepath) {
        try {
            Intent shareIntent = null;
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File mediaFile = new File(filepath);
                String authority = con.getString(R.string.file_provider);
                uri = FileProvider.getUriForFile(con, authority, mediaFile);
            } else {
                uri = Uri.fromFile(new File(filepath));
            }
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Required on the shared and the chooser intent when con is not an Activity context.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            con.startActivity(Intent.createChooser(shareIntent, "Share record file")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {

                e2.printStackTrace();
            }
        }
    }

    public static String formatDate(long timestamp, String pattern) {
        // The pattern uses SimpleDateFormat syntax with the default locale and time zone. An
        // invalid pattern throws IllegalArgumentException to the caller.
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    public static ArrayList<Song> getLocalFileSongs(Context con) {
        ArrayList<Song> songs = new ArrayList<>();
        try {
            File file = new File(musicDirectory);
            // If the folder is missing, listFiles returns null. The resulting exception is
            // swallowed, so the method returns an empty list. The filter is applied again for the
            // loop.
            if (file.listFiles(new Mp3FileFilter()).length > 0) {
                for (File song : file.listFiles(new Mp3FileFilter())) {
                    Song s = new Song();
                    // Drops the last four characters of the file name, for example "track.mp3"
                    // becomes "track".
                    s.setTitle(song.getName().substring(0, (song.getName().length() - 4)));
                    s.setPath(song.getPath());
                    // Files found here have no tags read, so the artist and album get a fixed
                    // label.
                    s.setArtist("Zing Mp3");
                    s.setAlbum("Zing Mp3");
                    songs.add(s);
                }
            }
        } catch (Exception e) {
        }
        return songs;
    }

    public static String formatTimeOfDay(long millis) {
        // Adds the duration to today's local midnight so that SimpleDateFormat can print it as a
        // clock time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date x = cal.getTime();
        Date newDate = new Date(x.getTime() + millis);
        // Durations of one hour or more get an hour field: 3725000 gives "01:02:05", while 65000
        // gives "01:05". Durations of 24 hours or more wrap past midnight.
        if (TimeUnit.MILLISECONDS.toHours(millis) > 0)
            return new SimpleDateFormat("HH:mm:ss").format(newDate);
        return new SimpleDateFormat("mm:ss").format(newDate);
    }

    public static float roundToDecimals(float d, int decimalPlace) {
        double result = d;
        // Only 0, 1 and 2 decimal places are handled. Any other count returns the input unchanged.
        // For example, 3.14159 with 2 gives Math.round(314.159) = 314, then 3.14.
        if (decimalPlace == 0) {
            result = Math.round(d * 1.0d);
            result = result / 1;
        } else if (decimalPlace == 1) {
            result = Math.round(d * 10.0d);
            result = result / 10;
        } else if (decimalPlace == 2) {
            result = Math.round(d * 100.0d);
            result = result / 100;
        }
        return (float) result;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Before Lollipop the status bar color cannot be set, so the call does nothing. The color
        // argument is a color resource id, resolved through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    public static Intent createFeedbackIntent(Context con) {
        final String FEEDBACK_EMAIL = con.getString(R.string.EMAIL_DEVELOPER);
        final String FEEDBACK_SUBJECT = "FeedBack from Android";
        final String FEEDBACK_CONTENT = "Content : ";
        // Each part is URI-encoded so that spaces and symbols in the address, subject and body
        // survive inside the mailto query.
        final Uri EMAIL_URI = Uri.parse("mailto:" + Uri.encode(FEEDBACK_EMAIL) +
                "?subject=" + Uri.encode(FEEDBACK_SUBJECT) + "&body=" + Uri.encode(FEEDBACK_CONTENT));
        final Intent intent = new Intent(Intent.ACTION_SENDTO, EMAIL_URI);
        // Prefers the mailto SENDTO intent when some installed app can handle it. Otherwise it
        // falls back to a plain-text SEND chooser with the same address, subject and body.
        // sendFeedback starts whichever intent is returned.
        if (!con.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return intent;
        }
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_EMAIL});
        send.putExtra(Intent.EXTRA_SUBJECT, FEEDBACK_SUBJECT);
        send.putExtra(Intent.EXTRA_TEXT, FEEDBACK_CONTENT);
        return Intent.createChooser(send, "send feedback for developer");
    }


    /**
     * Tìm tất cả bài hát trong mediastore
     ***/
    public static ArrayList<Song> getMediaStoreSongs(Context context) {
        // Queries all external audio sorted by localized title, keeps rows whose data path
        // contains ".mp3" in any case, and appends the songs from musicDirectory at the end. Any
        // exception stops the scan and keeps the rows already added, and the folder songs are then
        // not appended. The cursor is always closed in the finally block.
        ArrayList<Song> listSongs = new ArrayList<>();
        Cursor cursor = null;
        try {
            final Uri songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            final ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(songUri, null, null, null, MediaStore.Audio.AudioColumns.TITLE + " COLLATE LOCALIZED ASC");
            // Column indexes are looked up once before the loop and reused for every row.
            final int idTitle = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
            final int idArtist = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
            final int idAlbum = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM);
            final int idData = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
            final int idAlbumId = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);
            final int idArtistId = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID);
            final int idDuration = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
            final int idSong = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (cursor.getString(idData).toLowerCase().contains(".mp3".toLowerCase())) {
                        String album = cursor.getString(idAlbum);
                        String name = cursor.getString(4);
                        String data = cursor.getString(idData);
                        String title = cursor.getString(idTitle);
                        String artist = cursor.getString(idArtist);
                        int albumId = cursor.getInt(idAlbumId);
                        int artistId = cursor.getInt(idArtistId);
                        int songId = cursor.getInt(idSong);
                        long duration = cursor.getLong(idDuration);
                        // Art is referenced through the album-art content URI, not a file path.
                        String albumArtPath = getAlbumArtUri(albumId).toString();
                        Song song = new Song();
                        song.setTitle(title);
                        song.setArtist(artist);
                        song.setAlbum(album);
                        song.setPath(data);
                        song.setAlbumArtPath(albumArtPath);
                        listSongs.add(song);
                    }
                }
            }
            listSongs.addAll(getLocalFileSongs(context));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return listSongs;
    }


    public static void openPlayStore(Context con, String appPackageName) {
        if (appPackageName.contains("https://")) {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
        } else {
            try {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }
}
