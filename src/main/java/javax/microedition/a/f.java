package javax.microedition.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Wraps a URLConnection. aSU is set only when the url yields an HttpURLConnection, and the methods
 * that need it fall back when it is null.
 */
public class f implements e {

    URLConnection aST;
    HttpURLConnection aSU;

    public f(String url, int mode) throws IOException {

        URL hp = new URL(url);
        aST = hp.openConnection();
        if (aST instanceof HttpURLConnection) {
            aSU = (HttpURLConnection) aST;
            // Defaults to GET. eD can change it, but only before the connection is made, otherwise
            // ProtocolException is thrown.
            aSU.setRequestMethod("GET");
        }

        // Bit 1 enables input, bit 2 enables output.
        aST.setDoInput((mode & 1) != 0);
        aST.setDoOutput((mode & 2) != 0);
    }

    @Override
    public int DC() throws IOException {
        // Connections that are not HTTP always report 200.
        return aSU != null ? aSU.getResponseCode() : 200;
    }

    @Override
    public long DD() {
        return aST.getDate();
    }

    @Override
    public InputStream DE() throws IOException {
        return aST.getInputStream();
    }

    @Override
    public OutputStream DF() throws IOException {
        return aST.getOutputStream();
    }

    @Override
    public void S(String key, String value) {
        aST.setRequestProperty(key, value);
    }

    @Override
    public void close() {
        // Only HTTP connections are disconnected. Other URLConnections are left as they are.
        if (aSU != null) {
            aSU.disconnect();
        }
    }

    @Override
    public void eD(String method) throws ProtocolException {
        if (aSU != null) {
            aSU.setRequestMethod(method);
        }

    }

    @Override
    public String eE(String key) {
        return aST.getHeaderField(key);
    }

    @Override
    public int z(String key, int defaultValue) {
        return aST.getHeaderFieldInt(key, defaultValue);
    }
}
