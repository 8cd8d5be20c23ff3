package javax.microedition.a;

import java.io.IOException;

/**
 * Connection: the base of every connection that Connector (c) opens.
 */
public interface a {
    void close() throws IOException;
}
