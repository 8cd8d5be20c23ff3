package javax.microedition.a;

import java.io.IOException;
import java.io.InputStream;

/**
 * Connection that can open an input stream.
 */
public interface j extends a {
    InputStream DE()
            throws IOException;
}
