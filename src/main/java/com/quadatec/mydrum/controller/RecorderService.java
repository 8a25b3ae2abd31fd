/*
 * onCreate marks the service running, onStartCommand sets up and starts one MediaRecorder, and
 * onDestroy stops and releases it. The two public statics mirror this lifecycle for MainActivity:
 * isRunning spans onCreate to onDestroy, isRecording spans a successful start to onDestroy. A
 * failed start releases the half-built recorder, clears both flags and stops the service.
 */
package com.quadatec.mydrum.controller;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records the microphone into a new file of the records folder while it runs. Stopping the service
 * ends the recording. MainActivity reads isRecording for its record controls and isRunning to stop
 * the service when it is destroyed.
 */
public class RecorderService extends Service {

    private static final String TAG = "RecorderService";

    public static boolean isRecording;
    public static boolean isRunning;

    private MediaRecorder recorder;

    /**
     * The folder recordings are written to, and that ListRecordActivity lists.
     */
    public static File getRecordDir(Context context) {
        return new File(context.getExternalFilesDir(null), "records");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start command while a recorder exists is ignored, so one service instance
        // writes only one file.
        if (recorder != null) {
            return START_NOT_STICKY;
        }
        try {
            File dir = getRecordDir(this);
            // Creates the folder on first use; an existing folder is left as it is.
            dir.mkdirs();
            // Named by the start time to the second; ListRecordActivity orders files by modified
            // time, not by name.
            String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".m4a";
            File file = new File(dir, name);

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "Unable to start recording", e);
            // false because start never succeeded, so only release is attempted.
            releaseRecorder(false);
            isRecording = false;
            isRunning = false;
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // stop is attempted only when a recording started; MediaRecorder throws if stop is called
        // before start.
        releaseRecorder(isRecording);
        isRecording = false;
        isRunning = false;
        super.onDestroy();
    }

    /**
     * stop and release each have their own try, so a failing stop still lets the recorder be
     * released.
     */
    private void releaseRecorder(boolean stop) {
        if (recorder == null) {
            return;
        }
        try {
            if (stop) {
                recorder.stop();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to stop recording", e);
        }
        try {
            recorder.release();
        } catch (Exception e) {
            Log.e(TAG, "Unable to release recorder", e);
        }
        // Nulled so onStartCommand can create a new recorder and repeated calls here return early.
        recorder = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

}
