package com.solsatra.android.GAND.GloftBUB3;

class FinishActivityTask
    implements Runnable
{

    FinishActivityTask(Start start)
    {
        activity = start;
    }

    public void run()
    {
        Start.instance.finish();
    }

    final Start activity;
}
