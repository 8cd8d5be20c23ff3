package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.SimplePopupInterfaceConfig;

/**
 * Builds and shows a simple popup with up to two buttons (negative on the left, positive on the
 * right). Its subtitle is the name of the image shown above the title.
 */
public class MessageDialogBuilder {
    private final MessageDialog dialog;

    public MessageDialogBuilder(Context context, SimplePopupInterfaceConfig config) {
        dialog = new MessageDialog(context, config);
    }

    public MessageDialogBuilder setSubtitle(String imageName) {
        dialog.setImage(imageName);
        return this;
    }

    public MessageDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public MessageDialogBuilder setMessage(Spanned message) {
        dialog.setMessage(message);
        return this;
    }

    public MessageDialogBuilder addPositiveButton(String label, final MessageDialogClickListener listener) {
        dialog.addButton(label, dialog.rightTextColor(), Color.rgb(0, 120, 200), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dialog);
            }
        });
        return this;
    }

    public MessageDialogBuilder addNegativeButton(String label, final MessageDialogClickListener listener) {
        dialog.addButton(label, dialog.leftTextColor(), Color.DKGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dialog);
            }
        });
        return this;
    }

    public MessageDialog build() {
        dialog.show();
        return dialog;
    }
}
