/*
 * Picks a Connection implementation from the URL: one fixed sensor URL, an sms prefix, or the
 * http, https and socket schemes, each opened in mode 3. Any other URL returns null, and a null
 * url throws NullPointerException at the first startsWith.
 */
package javax.microedition.io;

import java.io.IOException;

public class Connector {
    public static Connection open(String url) throws IOException {
        if ("android://sensorinfo_JSR256_acceleration".equals(url)) {
            return javax.microedition.sensor.AccelerationSensorConnection.open();
        } else if (url.startsWith("sms:") || url.startsWith("sms:".toUpperCase())) {
            return new javax.wireless.messaging.SmsConnection(url);
        } else if (url.startsWith("http://")) {
            return new HttpConnectionImpl(url, 3);
        } else if (url.startsWith("https://")) {
            return new HttpsConnectionImpl(url, 3);
        } else if (url.startsWith("socket://")) {
            return new SocketConnectionImpl(url, 3);
        }
        return null;
    }
}
