package com.solsatra.android.GAND.GloftBUB3;

class ShowProgressTask
    implements Runnable
{

    ShowProgressTask(Start start, String s1)
    {
        activity = start;
        message = s1;
    }

    public void run()
    {
        try
        {
            activity.showStartupMessage();
            activity.progressDialog = new BackPressToastDialog(activity, Start.instance);
            activity.progressDialog.setProgressStyle(0);
            activity.progressDialog.setMessage(message);
            activity.progressDialog.setCanceledOnTouchOutside(false);
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.show();
        }
        catch(Exception exception) { }
    }

    final Start activity;
    final String message;
}
