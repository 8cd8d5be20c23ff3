package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftBUB3.UpdatePrompt;
import com.solsatra.android.wrapper.NotificationStatusManager;

/**
 * The J2ME MIDlet, hosted as the game's Activity. The activity lifecycle drives the MIDlet's:
 * startApp on every resume, pauseApp on pause and destroyApp on destroy.
 */
public abstract class MIDlet extends BaseActivity {

    // Build switches set by the wrapper activity before it starts the game.
    public static String XO, aVD;
    public static boolean aVs, aWh, aVv, aVw, aVA, aWg, aVx, aVz, aVH, aVI, aWG, aWH, aVE, aVF, aVB, aWy, aWb, aWc, aWE;
    public static int aWB;
    /** true: the wrapper activity stays as the parent of the game and finishes when it returns. */
    public static boolean wrapperIsParent;
    public static boolean isDemo;
    public static boolean aWa;
    /** the wrapper's start path ran */
    public static boolean wrapperStarted;
    /** landscape already forced once for the update screens */
    public static boolean landscapeForced;
    /** The running game activity, null while none runs. */
    public static BaseActivity runningGame;
    /** the current wrapper activity */
    public static Activity wrapperActivity;

    protected MIDlet() {
    }

    /**
     * The application property named key, read from the string resource of that
     * name with '-' as '_'; null when there is none.
     */
    public static String getAppProperty(Context context, String key) {
        int id = context.getResources().getIdentifier(key.replace('-', '_'), "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        runningGame = this;
        // Sound files a previous run left behind.
        javax.microedition.media.MusicPlayer.deleteTempFiles(this);
        // The game's start checks for an update of the game (and offers it).
        UpdatePrompt.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        runningGame = this;
        // a launch from a notification waits for the tracking; the notification setting may have changed
        NotificationStatusManager.checkPendingLaunch();
        startApp();
    }

    @Override
    protected void onPause() {
        pauseApp();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyApp(true);
        if (runningGame == this) {
            runningGame = null;
        }
        super.onDestroy();
    }

    public abstract void startApp();

    public abstract void pauseApp();

    public abstract void destroyApp(boolean unconditional);
}
