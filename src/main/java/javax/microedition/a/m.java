package javax.microedition.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class m implements l {

    Socket aSW;

    public m(String url, int mode) throws IOException {
        // Host lies between "://" and the last ':', the port follows it.
        int prefix = url.indexOf("://") + "://".length();
        // With no port, the last ':' is the one in "://", and substring throws.
        int postfix = url.lastIndexOf(":") + ":".length();
        String ip = url.substring(prefix, postfix - 1);
        int port = Integer.parseInt(url.substring(postfix));
        aSW = new Socket(ip, port);
    }

    @Override
    public InputStream DE() throws IOException {
        return aSW.getInputStream();
    }

    @Override
    public OutputStream DF() throws IOException {
        return aSW.getOutputStream();
    }

    @Override
    public void close() throws IOException {
        aSW.close();
    }
}
