/*
 * Shows a confirmation dialog with a fixed title and cancel and confirm buttons. Cancel always
 * dismisses, and confirm runs the caller's listener. The base positiveListener only dismisses, so
 * callers pass a subclass to act on confirm.
 */
package com.bravitix.gl.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bravitix.gl.annotation.SignClickTrace;

public class AlertDialogUtil {
    /**
     * Holds the builder from the latest showDialog call; each call replaces it.
     */
    public AlertDialog.Builder dialog;

    public AlertDialog.Builder showDialog(Context mContext, String message, positiveListener listener) {
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示").setMessage(message)
                .setNegativeButton("取消", new NegativeListener())
                .setPositiveButton("确认", listener).show();
        // Returns the builder, not the dialog, which is already on screen by this point.
        return dialog;
    }


    public static class NegativeListener implements DialogInterface.OnClickListener {
        @Override
        @SignClickTrace("")
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public static class positiveListener implements DialogInterface.OnClickListener {
        @Override
        @SignClickTrace("")
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
