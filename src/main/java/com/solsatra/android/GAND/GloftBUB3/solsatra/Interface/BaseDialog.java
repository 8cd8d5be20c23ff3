package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.file.FileUtils;

/**
 * The wrapper's full-screen dialog: an image, a title, a subtitle, a message, a progress bar and
 * a row of buttons, in the colours of its interface config. Builders fill it and show it.
 */
public class BaseDialog extends Dialog {
    final LinearLayout root;
    final ImageView image;
    final TextView title;
    final TextView subtitle;
    final TextView message;
    final ProgressBar progress;
    final LinearLayout buttons;

    public BaseDialog(Context context) {
        this(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    BaseDialog(Context context, int theme) {
        super(context, theme);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.BLACK);
        image = new ImageView(context);
        image.setVisibility(View.GONE);
        title = newText(context, 22);
        subtitle = newText(context, 16);
        message = newText(context, 16);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        progress.setVisibility(View.GONE);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(title);
        root.addView(subtitle);
        root.addView(message);
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView newText(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        return view;
    }

    static int parseColor(String color, int fallback) {
        try {
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows an image of the wrapper's image folder (or of the assets), or none when it is missing. */
    void setImage(String name) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(name)) {
            byte[] bytes = FileUtils.readBytes(getContext(), InterfaceConfig2.IMAGES_DIR + "/" + name);
            if (bytes == null) {
                bytes = FileUtils.readBytes(getContext(), name);
            }
            if (bytes != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        image.setImageBitmap(bitmap);
        image.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    void setIcon(Drawable icon, Drawable iconBackground) {
        image.setImageDrawable(icon);
        image.setBackground(iconBackground);
        image.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    void addButton(String label, int textColor, int backgroundColor, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setTextColor(textColor);
        button.setBackgroundColor(backgroundColor);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(8, 16, 8, 0);
        buttons.addView(button, params);
    }

    @Override
    public void setTitle(CharSequence text) {
        setText(title, text);
    }

    public void setMessage(CharSequence text) {
        setText(message, text);
    }

    public void setSubtitle(String text) {
        setText(subtitle, text);
    }

    /** Shows the progress bar at percent. */
    public void setProgress(int percent) {
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(percent);
    }

    /** Shows or hides the dialog's buttons. */
    public void setContentVisible(boolean visible) {
        buttons.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
