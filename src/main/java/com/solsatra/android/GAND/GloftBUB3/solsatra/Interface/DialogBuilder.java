package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig;

/**
 * Builds and shows a full-screen dialog with an icon, a title, a message and up to two buttons
 * (negative on the left, positive on the right), coloured by the interface config.
 */
public class DialogBuilder {
    private final BaseDialog dialog;
    private final InterfaceConfig config;
    private Drawable icon;
    private Drawable iconBackground;

    public DialogBuilder(Context context, InterfaceConfig config) {
        this.config = config;
        dialog = new BaseDialog(context);
        dialog.root.setBackgroundColor(BaseDialog.parseColor(config.getBgColor(), Color.BLACK));
        dialog.title.setTextColor(BaseDialog.parseColor(config.getTitleColor(), Color.WHITE));
        dialog.message.setTextColor(BaseDialog.parseColor(config.getMessageColor(), Color.WHITE));
    }

    public DialogBuilder setIconBackground(Drawable background) {
        iconBackground = background;
        return this;
    }

    public DialogBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public DialogBuilder addNegativeButton(String label, final DialogListener listener) {
        dialog.addButton(label, BaseDialog.parseColor(config.getLeftButtonTextColor(), Color.WHITE),
                BaseDialog.parseColor(config.getLeftButtonBgColor(), Color.DKGRAY), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(dialog);
                    }
                });
        return this;
    }

    public DialogBuilder addPositiveButton(String label, final DialogListener listener) {
        dialog.addButton(label, BaseDialog.parseColor(config.getRightButtonTextColor(), Color.WHITE),
                BaseDialog.parseColor(config.getRightButtonBgColor(), Color.rgb(0, 120, 200)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(dialog);
                    }
                });
        return this;
    }

    /** Shows the dialog and returns it. */
    public BaseDialog build() {
        dialog.setIcon(icon, iconBackground);
        dialog.show();
        return dialog;
    }
}
