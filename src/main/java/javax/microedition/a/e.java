package javax.microedition.a;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * HTTP-style connection: response code, date, request headers, method and response header lookup.
 */
public interface e extends d {

    int DC() throws IOException;

    long DD();

    void S(String key, String value);

    void eD(String method) throws ProtocolException;

    String eE(String key);

    int z(String key, int defaultValue);
}
