package javax.microedition.io;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * HTTPS counterpart of HttpConnectionImpl. Unlike it, it sets no request method, so the
 * URLConnection default applies.
 */
public class HttpsConnectionImpl implements HttpsConnection {

    URLConnection connection;
    HttpsURLConnection httpsConnection;

    public HttpsConnectionImpl(String url, int mode) throws IOException {
        // Runs before openConnection, because a new HttpsURLConnection takes the default factory
        // in effect when it is created.
        installSocketFactory();
        URL hp = new URL(url);
        connection = hp.openConnection();
        if (connection instanceof HttpsURLConnection) {
            httpsConnection = (HttpsURLConnection) connection;
        }

        // Bit 1 enables input, bit 2 enables output.
        connection.setDoInput((mode & 1) != 0);
        connection.setDoOutput((mode & 2) != 0);
    }

    /**
     * Replaces the default factory for every HttpsURLConnection in the process. Below API 16 it
     * installs a plain TLS context. From 16 on it installs Tls12SocketFactory, which allows only
     * TLSv1.2. On any failure the stack trace is printed and the previous default stays in place.
     */
    private static void installSocketFactory() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                sslcontext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
            } else {
                HttpsURLConnection.setDefaultSSLSocketFactory(new Tls12SocketFactory());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getResponseCode() throws IOException {
        // Connections that are not HTTPS always report 200.
        return httpsConnection != null ? httpsConnection.getResponseCode() : 200;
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
        // Only HTTPS connections are disconnected.
        if (httpsConnection != null) {
            httpsConnection.disconnect();
        }
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // The method is ignored on connections that are not HTTPS.
        if (httpsConnection != null) {
            httpsConnection.setRequestMethod(method);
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
