package javax.microedition.d;

import javax.microedition.midlet.MIDlet;

import com.solsatra.android.GAND.GloftBUB3.SmsModel;

/**
 * EK() ends the running game once its demo is over. Its only caller, the purchase wrapper's onDestroy, calls it when the
 * game is not the full version and does not end by itself at the end of the demo (inf from that
 * caller: nothing else in the tree says what it does). It calls it as well when Android destroys the Start that
 * startDemo2 finished to start the demo: that demo plays on until its time is over.
 */
public class b {
    public static void EK() {
        if (MIDlet.runningGame != null && SmsModel.demoEnded) {
            MIDlet.runningGame.finish();
        }
    }
}
