package javax.microedition.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Manager: createPlayer copies the stream to a .tmp file in the players' directory and opens it
 * with a MediaPlayer (MusicPlayer) for music or the shared SoundPool (SamplePlayer) for short
 * sounds; the stream is closed.
 */
public class Manager {
    private static int tmpCount;

    public static Player createPlayer(InputStream stream, String contentType) {
        String name = "player" + (tmpCount++) + ".tmp";
        try (InputStream in = stream; OutputStream out = new FileOutputStream(new File(SamplePlayer.tempFilePath(name)))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        if (isMusic(contentType)) {
            return new MusicPlayer(name, stream);
        }
        return new SamplePlayer(name, stream);
    }

    /** MIDI and MP3 go to a MediaPlayer: SoundPool plays neither well. */
    static boolean isMusic(String contentType) {
        return contentType != null && (contentType.endsWith("midi") || contentType.endsWith("mpeg"));
    }
}
