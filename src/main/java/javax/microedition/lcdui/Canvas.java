package javax.microedition.lcdui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.solsatra.android.wrapper.GameWrapper;
import com.solsatra.android.wrapper.ViewportTransform;

/**
 * Canvas: a full-screen view that paints the game at its own size (setGameSize), fitted into the
 * view by GameWrapper's viewport (each axis scaled to the view while there is none), and hands
 * touches (in game coordinates) and keys (as J2ME key codes) to the game.
 */
public abstract class Canvas extends View {
    // J2ME game key codes
    public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_FIRE = -5;

    static float scaleX = 1.0F;
    static float scaleY = 1.0F;
    static boolean flagU;
    static boolean flagV = true;
    /** the code Android's Back key sends (right soft key) */
    static int backKeyCode = -7;
    /** the code Android's Menu and Del keys send (clear) */
    static int clearKeyCode = -8;

    private int gameWidth;
    private int gameHeight;

    protected Canvas(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** extra scale factors applied on top of the fit to the view */
    public static void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public static void au(boolean flag) {
        flagU = flag;
    }

    public static void av(boolean flag) {
        flagV = flag;
    }

    public static void setBackKeyCode(int keyCode) {
        backKeyCode = keyCode;
    }

    public static void setClearKeyCode(int keyCode) {
        clearKeyCode = keyCode;
    }

    public void setGameSize(int width, int height) {
        gameWidth = width;
        gameHeight = height;
    }

    protected abstract void paint(android.graphics.Canvas g);

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    /** The viewport fits the base size, which may lie across the game's (800x480 for 480x800): then its x is the view's y. */
    private static boolean turned(ViewportTransform v, int width, int height) {
        return v.width > v.height != width > height;
    }

    private float sx() {
        ViewportTransform v = GameWrapper.viewport;
        return v != null ? (turned(v, gameWidth, gameHeight) ? v.scaleY : v.scaleX) * scaleX : gameWidth > 0 && getWidth() > 0 ? getWidth() * scaleX / gameWidth : scaleX;
    }

    private float sy() {
        ViewportTransform v = GameWrapper.viewport;
        return v != null ? (turned(v, gameWidth, gameHeight) ? v.scaleX : v.scaleY) * scaleY : gameHeight > 0 && getHeight() > 0 ? getHeight() * scaleY / gameHeight : scaleY;
    }

    private float tx() {
        ViewportTransform v = GameWrapper.viewport;
        return v == null ? 0 : turned(v, gameWidth, gameHeight) ? v.translateY : v.translateX;
    }

    private float ty() {
        ViewportTransform v = GameWrapper.viewport;
        return v == null ? 0 : turned(v, gameWidth, gameHeight) ? v.translateX : v.translateY;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.save();
        canvas.translate(tx(), ty());
        canvas.scale(sx(), sy());
        paint(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) ((event.getX() - tx()) / sx());
        int y = (int) ((event.getY() - ty()) / sy());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerPressed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                pointerDragged(x, y);
                break;
            case MotionEvent.ACTION_UP:
                pointerReleased(x, y);
                break;
            default:
                return false;
        }
        return true;
    }

    static int keyCodeOf(int androidKey) {
        switch (androidKey) {
            case KeyEvent.KEYCODE_DPAD_UP: return KEY_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN: return KEY_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT: return KEY_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return KEY_RIGHT;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: return KEY_FIRE;
            case KeyEvent.KEYCODE_BACK: return backKeyCode;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DEL: return clearKeyCode;
            default:
                if (androidKey >= KeyEvent.KEYCODE_0 && androidKey <= KeyEvent.KEYCODE_9) {
                    return '0' + androidKey - KeyEvent.KEYCODE_0;
                }
                return 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int code = keyCodeOf(keyCode);
        if (code == 0) {
            return super.onKeyDown(keyCode, event);
        }
        keyPressed(code);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int code = keyCodeOf(keyCode);
        if (code == 0) {
            return super.onKeyUp(keyCode, event);
        }
        keyReleased(code);
        return true;
    }
}
