package javax.microedition.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;
import com.solsatra.android.wrapper.PlatformBridge;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 3: Manager (a.b) plays music through a MediaPlayer (d) and short sounds through the SoundPool (f). */
@RunWith(RuntimeTestRunner.class)
public class ManagerTest {
    @Test
    public void playsMusicThroughMediaPlayerAndSoundsThroughSoundPool() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformBridge.setActivity(activity);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        c music = a.b(new ByteArrayInputStream(new byte[] {1, 2, 3}), "audio/midi");
        assertTrue(music instanceof d);
        assertEquals(0, music.wW());
        music.gD(-1);
        music.start();
        assertEquals(400, music.wW());
        assertTrue(((d) music).aUL.isLooping());
        music.bo();
        assertEquals(300, music.wW());
        music.close();
        assertEquals(0, music.wW());

        List<String> before = Arrays.asList(activity.fileList());
        c sound = a.b(new ByteArrayInputStream(new byte[] {1, 2, 3}), "audio/x-wav");
        assertTrue(sound instanceof f);
        List<String> created = new ArrayList<>(Arrays.asList(activity.fileList()));
        created.removeAll(before);
        String path = new File(activity.getFilesDir(), created.get(0)).getPath();
        shadowOf(f.aUW).notifyPathLoaded(path, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, sound.wW());
        sound.gD(2);
        sound.start();
        assertEquals(400, sound.wW());
        assertEquals(-1, shadowOf(f.aUW).getPathPlaybacks(path).get(0).loop);
        sound.bo();
        sound.close();
        assertEquals(0, sound.wW());
        assertFalse(new File(path).exists());
    }
}
