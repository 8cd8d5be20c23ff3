/*
 * Attached by DialogBuilder to the positive button. It forwards each click to the builder's
 * positiveListener with the dialog and BUTTON_POSITIVE, without dismissing the dialog.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener
{
    final DialogBuilder builder;
    final CancelableDialog dialog;

    PositiveClickListener(DialogBuilder builder, CancelableDialog dialog)
    {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
