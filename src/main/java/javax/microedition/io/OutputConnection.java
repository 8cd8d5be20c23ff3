package javax.microedition.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Connection that can open an output stream.
 */
public interface OutputConnection extends Connection {
    public OutputStream openOutputStream() throws IOException;
}
