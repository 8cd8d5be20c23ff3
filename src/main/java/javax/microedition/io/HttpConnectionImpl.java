package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Wraps a URLConnection. httpConnection is set only when the url yields an HttpURLConnection, and
 * the methods that need it fall back when it is null.
 */
public class HttpConnectionImpl implements HttpConnection {

    URLConnection connection;
    HttpURLConnection httpConnection;

    public HttpConnectionImpl(String url, int mode) throws IOException {

        URL hp = new URL(url);
        connection = hp.openConnection();
        if (connection instanceof HttpURLConnection) {
            httpConnection = (HttpURLConnection) connection;
            // Defaults to GET. setRequestMethod can change it, but only before the connection is
            // made, otherwise ProtocolException is thrown.
            httpConnection.setRequestMethod("GET");
        }

        // Bit 1 enables input, bit 2 enables output.
        connection.setDoInput((mode & 1) != 0);
        connection.setDoOutput((mode & 2) != 0);
    }

    @Override
    public int getResponseCode() throws IOException {
        // Connections that are not HTTP always report 200.
        return httpConnection != null ? httpConnection.getResponseCode() : 200;
    }

    @Override
    public long getDate() {
        return connection.getDate();
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    @Override
    public void close() {
        // Only HTTP connections are disconnected. Other URLConnections are left as they are.
        if (httpConnection != null) {
            httpConnection.disconnect();
        }
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        if (httpConnection != null) {
            httpConnection.setRequestMethod(method);
        }

    }

    @Override
    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public int getHeaderFieldInt(String key, int defaultValue) {
        return connection.getHeaderFieldInt(key, defaultValue);
    }
}
