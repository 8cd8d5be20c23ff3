/*
 * Dialog whose back press can be suppressed and whose key listener is attached when the dialog is
 * created. DialogBuilder.create sets both fields before the dialog is shown.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialog extends Dialog
{
    boolean cancelable = true;
    DialogInterface.OnKeyListener keyListener = null;

    public CancelableDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed()
    {
        // When cancelable is false, the back key does nothing, so the dialog neither cancels nor
        // dismisses.
        if (cancelable)
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (keyListener != null)
        {
            setOnKeyListener(keyListener);
        }
    }


}
