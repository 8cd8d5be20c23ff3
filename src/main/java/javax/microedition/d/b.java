package javax.microedition.d;

import javax.microedition.midlet.MIDlet;

/**
 * EK() ends the running game. Its only caller, the purchase wrapper's onDestroy, calls it when the
 * game is not the full version and does not end by itself at the end of the demo (inf from that
 * caller: nothing else in the tree says what it does).
 */
public class b {
    public static void EK() {
        if (MIDlet.aVo != null) {
            MIDlet.aVo.finish();
        }
    }
}
