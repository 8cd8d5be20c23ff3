package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.SimplePopupInterfaceConfig;

/**
 * Builds and shows a simple popup with an image, a title, a message and one button.
 */
public class PromptDialogBuilder {
    private final PromptDialog dialog;

    public PromptDialogBuilder(Context context, SimplePopupInterfaceConfig config) {
        dialog = new PromptDialog(context, config);
    }

    public PromptDialogBuilder setBackgroundImage(String imageName) {
        dialog.setImage(imageName);
        return this;
    }

    public PromptDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public PromptDialogBuilder setMessage(Spanned message) {
        dialog.setMessage(message);
        return this;
    }

    public PromptDialogBuilder setButton(String label, final PromptButtonListener listener) {
        dialog.addButton(label, dialog.rightTextColor(), Color.rgb(0, 120, 200), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick(dialog);
            }
        });
        return this;
    }

    public PromptDialog show() {
        dialog.show();
        return dialog;
    }
}
