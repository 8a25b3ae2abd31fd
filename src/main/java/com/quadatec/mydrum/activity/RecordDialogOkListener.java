/*
 * Reaches into MainActivity's package-visible views: it starts RecorderService, then swaps the
 * record icon and label to their recording look and dismisses the dialog.
 */
package com.quadatec.mydrum.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.controller.RecorderService;

/**
 * OK of MainActivity's start-record dialog: starts the recorder and switches the record controls to
 * their recording state, the reverse of what showStopRecordDialog does.
 */
public class RecordDialogOkListener implements DialogInterface.OnClickListener {

    /**
     * The screen whose views this listener changes.
     */
    private final MainActivity activity;

    public RecordDialogOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Started before any view changes, so an exception from startService leaves the
            // controls in their idle state.
            activity.startService(new Intent(activity, RecorderService.class));
            activity.imgRecorderMain.setImageResource(R.drawable.ic_stop_record);
            activity.recordLabel.setText(R.string.recording);
            dialog.dismiss();
            // The indicator stands in for the toolbar only while the toolbar is hidden.
            if (activity.findViewById(R.id.toolbar).getVisibility() != View.VISIBLE) {
                activity.recordActiveImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
