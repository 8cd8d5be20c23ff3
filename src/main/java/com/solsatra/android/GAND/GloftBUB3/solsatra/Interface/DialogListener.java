package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

/** A button of a dialog made by DialogBuilder. */
public interface DialogListener {
    void onClick(BaseDialog dialog);
}
