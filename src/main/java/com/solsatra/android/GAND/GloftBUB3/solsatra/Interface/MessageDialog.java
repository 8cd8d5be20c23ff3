package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;
import android.graphics.Color;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.SimplePopupInterfaceConfig;

/**
 * The wrapper's simple popup: an image, a title, a message and its buttons, in the colours of a
 * simple popup config (none gives the defaults).
 */
public class MessageDialog extends BaseDialog {
    final SimplePopupInterfaceConfig config;

    MessageDialog(Context context, SimplePopupInterfaceConfig config) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.config = config;
        if (config != null) {
            root.setBackgroundColor(parseColor(config.getBgColor(), Color.BLACK));
            title.setTextColor(parseColor(config.getTitleColor(), Color.WHITE));
            message.setTextColor(parseColor(config.getMessageColor(), Color.WHITE));
        }
    }

    int leftTextColor() {
        return parseColor(config == null ? "" : config.getLeftButtonTextColor(), Color.WHITE);
    }

    int rightTextColor() {
        return parseColor(config == null ? "" : config.getRightButtonTextColor(), Color.WHITE);
    }
}
