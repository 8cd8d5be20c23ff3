package com.solsatra.android.GAND.GloftBUB3;

class StartupWaitTask
    implements Runnable
{

    StartupWaitTask(Start start)
    {
        activity = start;
    }

    public void run()
    {
        try
        {
            Thread.sleep(200L);

            DemoUtils.reInitSimcardProfile();
     
            while (!Start.smsModel.profileInitialized) {
                Thread.sleep(100);
            }

            Start.instance.showStartupMessage();
            Start.instance.runOnUiThread(new StartupUiTask(this));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final Start activity;
}
