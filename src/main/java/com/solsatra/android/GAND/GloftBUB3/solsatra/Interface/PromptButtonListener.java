package com.solsatra.android.GAND.GloftBUB3.solsatra.Interface;

/** The button of a dialog made by PromptDialogBuilder. */
public interface PromptButtonListener {
    void onButtonClick(PromptDialog dialog);
}
