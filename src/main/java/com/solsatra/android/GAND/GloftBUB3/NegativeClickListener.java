/*
 * Attached by DialogBuilder to the negative button. It forwards each click to the builder's
 * negativeListener with the dialog and BUTTON_NEGATIVE, reading the listener at click time.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener
{
    final DialogBuilder builder;
    final CancelableDialog dialog;

    NegativeClickListener(DialogBuilder builder, CancelableDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Calls the negative button's listener
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
