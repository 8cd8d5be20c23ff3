package javax.microedition.io;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * HTTP-style connection: response code, date, request headers, method and response header lookup.
 */
public interface HttpConnection extends ContentConnection {

    int getResponseCode() throws IOException;

    long getDate();

    void setRequestProperty(String key, String value);

    void setRequestMethod(String method) throws ProtocolException;

    String getHeaderField(String key);

    int getHeaderFieldInt(String key, int defaultValue);
}
