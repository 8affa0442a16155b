/*
 * Stand-in for the maker's helper library com.p13.slh, which no registry serves: closes a dialog
 * that is still showing once the time runs out, then calls the finish callback.
 */
package com.p13.slh;

import android.app.AlertDialog;
import android.os.CountDownTimer;

public class P13AlertDialogCountdown extends CountDownTimer {

    public interface FinishCallback {
        void finish();
    }

    private final AlertDialog mDialog;
    private FinishCallback mFinishCallback;

    public P13AlertDialogCountdown(long millisInFuture, long interval, AlertDialog dialog) {
        super(millisInFuture, interval);
        mDialog = dialog;
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        mFinishCallback = finishCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mFinishCallback != null) {
            mFinishCallback.finish();
        }
    }
}
