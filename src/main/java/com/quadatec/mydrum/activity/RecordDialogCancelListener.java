/*
 * Dismisses the dialog and nothing more: no recording starts and MainActivity's record controls
 * stay as they were.
 */
package com.quadatec.mydrum.activity;

import android.content.DialogInterface;

/**
 * Cancel of MainActivity's start-record dialog: only closes the dialog.
 */
public class RecordDialogCancelListener implements DialogInterface.OnClickListener {

    public RecordDialogCancelListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
