package javax.microedition.a;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Connection that can open an output stream.
 */
public interface k extends a {
    public OutputStream DF() throws IOException;
}
