package javax.microedition.a;

import java.io.IOException;

public class c {
    /**
     * Scheme match is case-sensitive, except "sms:"/"SMS:". Unknown schemes return null.
     * Connections open with mode 3, meaning both input and output.
     */
    public static a eC(String url) throws IOException {
        if ("android://sensorinfo_JSR256_acceleration".equals(url)) {
            return javax.microedition.e.b.EO();
        } else if (url.startsWith("sms:") || url.startsWith("sms:".toUpperCase())) {
            return new javax.a.a.b(url);
        } else if (url.startsWith("http://")) {
            return new f(url, 3);
        } else if (url.startsWith("https://")) {
            return new h(url, 3);
        } else if (url.startsWith("socket://")) {
            return new m(url, 3);
        }
        return null;
    }
}
