package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig;

/**
 * Builds and shows a full-screen dialog with an image, a title, a message and one button,
 * coloured by the interface config.
 */
public class FullScreenDialogBuilder {
    private final BaseDialog dialog;
    private final InterfaceConfig config;

    public FullScreenDialogBuilder(Context context, InterfaceConfig config) {
        this.config = config;
        dialog = new BaseDialog(context);
        dialog.root.setBackgroundColor(BaseDialog.parseColor(config.getBgColor(), Color.BLACK));
        dialog.title.setTextColor(BaseDialog.parseColor(config.getTitleColor(), Color.WHITE));
        dialog.message.setTextColor(BaseDialog.parseColor(config.getMessageColor(), Color.WHITE));
    }

    public FullScreenDialogBuilder setBackgroundImage(String imageName) {
        dialog.setImage(imageName);
        return this;
    }

    public FullScreenDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public FullScreenDialogBuilder setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public FullScreenDialogBuilder setButton(String label, final DialogButtonListener listener) {
        dialog.addButton(label, BaseDialog.parseColor(config.getRightButtonTextColor(), Color.WHITE),
                BaseDialog.parseColor(config.getRightButtonBgColor(), Color.rgb(0, 120, 200)), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onButtonClick(dialog);
                    }
                });
        return this;
    }

    public BaseDialog show() {
        dialog.show();
        return dialog;
    }
}
