package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

/**
 * Display: shows the current canvas full-screen in its MIDlet's activity.
 */
public class Display {
    private static Display display;

    private final MIDlet midlet;
    private Canvas current;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        if (display == null || display.midlet != midlet) {
            display = new Display(midlet);
        }
        return display;
    }

    public Canvas getCurrent() {
        return current;
    }

    /** Makes canvas the activity's content; it gets the touch and key events from then on. */
    public void setCurrent(final Canvas canvas) {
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
