package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

/** A button of a dialog made by MessageDialogBuilder. */
public interface MessageDialogClickListener {
    void onClick(MessageDialog dialog);
}
