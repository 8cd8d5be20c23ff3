package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

/** The button of a dialog made by FullScreenDialogBuilder. */
public interface DialogButtonListener {
    void onButtonClick(BaseDialog dialog);
}
