package javax.microedition.a;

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
 * HTTPS counterpart of f. Unlike f, it sets no request method, so the URLConnection default
 * applies.
 */
public class h implements g {

    boolean kS = false;

    URLConnection aST;
    HttpsURLConnection aSV;

    public h(String url, int mode) throws IOException {
        // Runs before openConnection, because a new HttpsURLConnection takes the default factory
        // in effect when it is created.
        DG();
        URL hp = new URL(url);
        aST = hp.openConnection();
        if (aST instanceof HttpsURLConnection) {
            aSV = (HttpsURLConnection) aST;
        }

        // Bit 1 enables input, bit 2 enables output.
        aST.setDoInput((mode & 1) != 0);
        aST.setDoOutput((mode & 2) != 0);

        if (kS) {
            if (aSV == null) {
            }
        }
    }

    /**
     * Replaces the default factory for every HttpsURLConnection in the process. Below API 16 it
     * installs a plain TLS context. From 16 on it installs o, which allows only TLSv1.2. On any
     * failure the stack trace is printed and the previous default stays in place.
     */
    private static void DG() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                sslcontext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
            } else {
                HttpsURLConnection.setDefaultSSLSocketFactory(new o());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int DC() throws IOException {
        if (kS) {
            String output = "HttpsConnectionIml.getResponseCode::::" + (aSV != null ? aSV.getResponseCode() : 200);
        }
        // Connections that are not HTTPS always report 200.
        return aSV != null ? aSV.getResponseCode() : 200;
    }

    @Override
    public long DD() {
        if (kS) {
            String output = "HttpsConnectionIml.getDate()::" + aST.getDate();
        }
        return aST.getDate();
    }

    @Override
    public InputStream DE() throws IOException {
        if (kS) {
        }
        return aST.getInputStream();
    }

    @Override
    public OutputStream DF() throws IOException {
        if (kS) {
        }
        return aST.getOutputStream();
    }

    @Override
    public void S(String key, String value) {
        if (kS) {
            String output = "HttpsConnectionIml.setRequestProperty::::" + key + ":::" + value;
        }
        aST.setRequestProperty(key, value);
    }

    @Override
    public void close() {
        // Only HTTPS connections are disconnected.
        if (aSV != null) {
            if (kS) {
            }
            aSV.disconnect();
        }
    }

    @Override
    public void eD(String method) throws ProtocolException {
        // The method is ignored on connections that are not HTTPS.
        if (aSV != null) {
            if (kS) {
                String output = "HttpsConnectionIml.setRequestMethod:::" +
                        "" + method;
            }
            aSV.setRequestMethod(method);
        }

    }

    @Override
    public String eE(String key) {
        if (kS) {
            String output = "HttpsConnectionIml.getHeaderField:::" + aST.getHeaderField(key);
        }
        return aST.getHeaderField(key);
    }

    @Override
    public int z(String key, int defaultValue) {
        if (kS) {
            String output = "HttpsConnectionIml.getHeaderFieldInt:::" + aST.getHeaderFieldInt(key, defaultValue);
        }
        return aST.getHeaderFieldInt(key, defaultValue);
    }
}
