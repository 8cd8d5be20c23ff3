package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

import android.content.Context;

import com.solsatra.android.GAND.GloftBUB3.solsatra.config.SimplePopupInterfaceConfig;

/** A simple popup with a single button. */
public class PromptDialog extends MessageDialog {

    PromptDialog(Context context, SimplePopupInterfaceConfig config) {
        super(context, config);
    }
}
