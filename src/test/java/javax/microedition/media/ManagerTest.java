package javax.microedition.media;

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

/** Manager.createPlayer plays music through a MediaPlayer (MusicPlayer) and short sounds through the SoundPool (SamplePlayer). */
@RunWith(RuntimeTestRunner.class)
public class ManagerTest {
    @Test
    public void playsMusicThroughMediaPlayerAndSoundsThroughSoundPool() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformBridge.setActivity(activity);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        Player music = Manager.createPlayer(new ByteArrayInputStream(new byte[] {1, 2, 3}), "audio/midi");
        assertTrue(music instanceof MusicPlayer);
        assertEquals(0, music.getState());
        music.setLoopCount(-1);
        music.start();
        assertEquals(400, music.getState());
        assertTrue(((MusicPlayer) music).mediaPlayer.isLooping());
        music.stop();
        assertEquals(300, music.getState());
        music.close();
        assertEquals(0, music.getState());

        List<String> before = Arrays.asList(activity.fileList());
        Player sound = Manager.createPlayer(new ByteArrayInputStream(new byte[] {1, 2, 3}), "audio/x-wav");
        assertTrue(sound instanceof SamplePlayer);
        List<String> created = new ArrayList<>(Arrays.asList(activity.fileList()));
        created.removeAll(before);
        String path = new File(activity.getFilesDir(), created.get(0)).getPath();
        shadowOf(SamplePlayer.soundPool).notifyPathLoaded(path, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, sound.getState());
        sound.setLoopCount(2);
        sound.start();
        assertEquals(400, sound.getState());
        assertEquals(-1, shadowOf(SamplePlayer.soundPool).getPathPlaybacks(path).get(0).loop);
        sound.stop();
        sound.close();
        assertEquals(0, sound.getState());
        assertFalse(new File(path).exists());
    }
}
