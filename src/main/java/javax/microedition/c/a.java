package javax.microedition.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Manager: createPlayer copies the stream to a .tmp file in the players' directory and opens it
 * with a MediaPlayer (d) for music or the shared SoundPool (f) for short sounds; the stream is closed.
 */
public class a {
    private static int tmpCount;

    public static c b(InputStream stream, String contentType) {
        String name = "player" + (tmpCount++) + ".tmp";
        try (InputStream in = stream; OutputStream out = new FileOutputStream(new File(f.eJ(name)))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        if (isMusic(contentType)) {
            return new d(name, stream);
        }
        return new f(name, stream);
    }

    /** MIDI and MP3 go to a MediaPlayer: SoundPool plays neither well. */
    static boolean isMusic(String contentType) {
        return contentType != null && (contentType.endsWith("midi") || contentType.endsWith("mpeg"));
    }
}
