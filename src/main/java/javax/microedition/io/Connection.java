package javax.microedition.io;

import java.io.IOException;

/**
 * The base of every connection that Connector opens.
 */
public interface Connection {
    void close() throws IOException;
}
