package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text. show() and hide() may be called from any thread; the dialog is
 * handled on the activity's UI thread, and showing the same text again does nothing.
 */
public class LoadingDialog {
    private Dialog dialog;
    private TextView text;
    private volatile String shownMessage;
    private Activity activity;

    public void show(final Activity activity, final String message) {
        if (message.equals(shownMessage) && activity == this.activity) {
            return;
        }
        shownMessage = message;
        this.activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null || dialog.getOwnerActivity() != activity) {
                    if (dialog != null && !dialog.getOwnerActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                    dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
                    dialog.setOwnerActivity(activity);
                    dialog.setCancelable(false);
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                    layout.setPadding(32, 32, 32, 32);
                    layout.addView(new ProgressBar(activity));
                    text = new TextView(activity);
                    text.setTextColor(Color.WHITE);
                    text.setPadding(32, 0, 0, 0);
                    layout.addView(text);
                    dialog.setContentView(layout);
                }
                text.setText(message);
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            }
        });
    }

    public void hide() {
        if (shownMessage == null) {
            return;
        }
        shownMessage = null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
