package javax.microedition.b;

import javax.microedition.midlet.MIDlet;

/**
 * Display: shows the current canvas full-screen in its MIDlet's activity.
 */
public class o {
    private static o display;

    private final MIDlet midlet;
    private c current;

    private o(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** getDisplay */
    public static o b(MIDlet midlet) {
        if (display == null || display.midlet != midlet) {
            display = new o(midlet);
        }
        return display;
    }

    public c getCurrent() {
        return current;
    }

    /** Makes canvas the activity's content; it gets the touch and key events from then on. */
    public void setCurrent(final c canvas) {
        current = canvas;
        midlet.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                midlet.setContentView(canvas);
                canvas.requestFocus();
            }
        });
    }
}
