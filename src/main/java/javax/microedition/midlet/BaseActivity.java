package javax.microedition.midlet;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.solsatra.android.wrapper.PlatformBridge;

/**
 * Base of the runtime's activities: the wrapper activity (StartGame) and the MIDlet host.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformBridge.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformBridge.setActivity(this);
    }

    /**
     * The update flow's end (UpdateCheckListener): the installer has the new version, or a forced
     * update was cancelled. The game closes.
     */
    public void closeAfterUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Sets the screen orientation from the name of an ActivityInfo.SCREEN_ORIENTATION_* constant.
     */
    public void setOrientation(String orientationName) {
        try {
            setRequestedOrientation(ActivityInfo.class.getField(orientationName).getInt(null));
        } catch (Exception e) {
            // unknown name: the orientation stays as it is
        }
    }
}
