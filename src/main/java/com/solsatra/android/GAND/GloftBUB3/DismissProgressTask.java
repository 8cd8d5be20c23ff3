package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

class DismissProgressTask
    implements Runnable
{

    DismissProgressTask(Start start)
    {
        activity = start;
    }

    public void run()
    {
        try
        {
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.progressDialog = null;
            PlatformBridge.onProgressDismissed();
        }
        catch(Exception exception) { }
    }

    final Start activity;
}
