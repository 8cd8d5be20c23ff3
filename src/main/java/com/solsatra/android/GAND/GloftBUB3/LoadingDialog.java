/*
 * A progress dialog with a title, progress bar and size label that also drives the exit
 * confirmation. ProgressDialogLauncher creates, positions and shows it. show() sets
 * GameState.running, and cancel() or dismiss() clear it. A back press opens an Alert wired to
 * BackKeyListener, CancelListener, ConfirmClickListener and ToggleClickListener. The static fields
 * isShowing, skipNextBack, lastBackTime and backDelay are the state those listeners share with
 * this class. Key presses and focus changes here also write GameActivity.inBackground.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.wrapper.AppSettings;
import com.solsatra.android.wrapper.PlatformBridge;

public class LoadingDialog extends javax.microedition.lcdui.ManagedDialog {
    /**
     * Static, so the value from the most recent constructor call decides for every instance
     * whether updateTitle writes the title.
     */
    private static boolean showMessage = false;

    private ImageView iconView = null;
    private ImageView logoView = null;

    private LinearLayout headerLayout = null;
    private LinearLayout footerLayout = null;

    private ProgressBar progressBar = null;

    private TextView titleView = null;
    private TextView subtitleView = null;
    private TextView sizeText = null;

    private Activity activity;

    private int maxProgress = 0;
    private int currentProgress = 0;

    /**
     * isShowing blocks a second alert while one is open. lastBackTime and backDelay make
     * BackKeyListener ignore presses within 1000 ms of opening, and skipNextBack then makes it
     * drop the first press after that.
     */
    public static boolean isShowing = false;
    public static boolean skipNextBack = false;
    public static long lastBackTime = 0L;
    public static long backDelay = 1000L;

    /**
     * Set to this in onCreate, so that ConfirmClickListener can dismiss the dialog and then clear
     * the reference.
     */
    LoadingDialog dialogRef = null;

    public LoadingDialog(Activity activity, boolean showMessage) {
        super(activity);
        this.activity = activity;
        LoadingDialog.showMessage = showMessage;
    }

    /**
     * Before onCreate has looked up the progress bar, only the field is updated.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (progressBar != null) {
            progressBar.setMax(maxProgress);
        }
    }

    public void cancel() {
        super.cancel();
        GameState.running = false;
    }

    /**
     * The size is divided by 1024 with integer division, so 5000 shows "4 kB".
     */
    public void updateProgress(int progress, int progressSize) {
        currentProgress = progress;

        if (progressBar != null) {
            progressBar.setProgress(currentProgress);
        }

        if (sizeText != null) {
            sizeText.setText((progressSize / 1024) + " kB");
        }
    }

    /**
     * When showMessage is true this needs titleView from onCreate. A DisplayConfig.textSize of 0
     * keeps the layout's text size.
     */
    public void updateTitle() {
        if (showMessage) {
            String title = activity.getResources().getString(R.string.APP_NAME);
            if (DisplayConfig.textSize != 0.0f) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayConfig.textSize);
            }

            titleView.setText(Html.fromHtml("<b>" + title + "</b>"));
        }
    }

    public void dismiss() {
        super.dismiss();
        GameState.running = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogRef = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.reader_progress_dialog);

        // The views can only be looked up after setContentView has inflated the layout.
        headerLayout = (LinearLayout) findViewById(R.id.HeaderLayout);
        footerLayout = (LinearLayout) findViewById(R.id.FooterLayout);
        titleView = (TextView) findViewById(R.id.Title);
        titleView.setSelected(true);
        subtitleView = (TextView) findViewById(R.id.SubTitle);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        sizeText = (TextView) findViewById(R.id.TextField);

        updateTitle();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        String s = "***** onKeyDown(), keyCode: " + keyCode + ", event: " + event;

        // Home marks the game as backgrounded and is left unconsumed. Back is also left
        // unconsumed. Volume keys and any other keys are reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            GameActivity.inBackground = true;
            consumed = false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When no alert is open, this flip is overwritten with true just below. skipNextBack
            // makes the alert drop the first back press that comes after the delay.
            GameActivity.inBackground = !GameActivity.inBackground;
            skipNextBack = true;
            if (!isShowing) {
                int messageId;

                lastBackTime = System.currentTimeMillis();
                GameActivity.inBackground = true;
                isShowing = true;

                javax.microedition.lcdui.Alert builder = new javax.microedition.lcdui.Alert(activity);

                // Update statuses 2, 3 and 5 choose the exitMsgExtract text, and any other status
                // chooses exitMsg.
                if (GameState.getUpdateStatus() == 2 || GameState.getUpdateStatus() == 5 || GameState.getUpdateStatus() == 3) {
                    messageId = R.string.exitMsgExtract;
                } else {
                    messageId = R.string.exitMsg;
                }

                TextView messageView = new TextView(activity);
                messageView.setText(activity.getResources().getString(messageId));
                messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                builder.setCustomTitle(messageView);
                builder.setOnKeyListener(new BackKeyListener(this));
                builder.setCancelable(false);
                builder.setOnCancelListener(new CancelListener(this));

                builder.setButton3(activity.getResources().getString(R.string.ok), new ConfirmClickListener(this));
                builder.setButton2(activity.getResources().getString(R.string.cancel), new ToggleClickListener(this));

                // With a screen offset, the alert is stretched to match_parent and shifted by half
                // the X offset. The Y offset is used only when X is not positive. For example,
                // screenOffsetX 80 gives x = 40.
                if (AppSettings.screenOffsetX != 0 || AppSettings.screenOffsetY != 0) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    builder.getWindow().setGravity(Gravity.CENTER);
                    layoutParams.copyFrom(builder.getWindow().getAttributes());
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    if (AppSettings.screenOffsetX > 0) {
                        layoutParams.x = AppSettings.screenOffsetX / 2;
                    } else if (AppSettings.screenOffsetY > 0) {
                        layoutParams.y = AppSettings.screenOffsetY / 2;
                    }

                    builder.getWindow().setAttributes(layoutParams);
                }

                builder.show();
            }

            consumed = false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            ((AudioManager) PlatformBridge.getActivity().getSystemService("audio")).adjustStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ((AudioManager) PlatformBridge.getActivity().getSystemService("audio")).adjustStreamVolume(AudioManager.STREAM_MUSIC, -1, AudioManager.FLAG_SHOW_UI);
        }

        return consumed;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        String s = "onWindowFocusChanged hasFocus ===" + hasFocus;
        // Losing focus marks the game as in the background and regaining focus clears that, before
        // GameActivity.updateFocus runs.
        GameActivity.inBackground = !hasFocus;
        super.onWindowFocusChanged(hasFocus);
        GameActivity.updateFocus();
    }

    @Override
    public void show() {
        super.show();
        GameState.running = true;
    }
}
