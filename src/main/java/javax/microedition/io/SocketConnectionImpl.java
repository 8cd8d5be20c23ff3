package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketConnectionImpl implements SocketConnection {

    Socket socket;

    public SocketConnectionImpl(String url, int mode) throws IOException {
        // Host lies between "://" and the last ':', the port follows it.
        int prefix = url.indexOf("://") + "://".length();
        // With no port, the last ':' is the one in "://", and substring throws.
        int postfix = url.lastIndexOf(":") + ":".length();
        String ip = url.substring(prefix, postfix - 1);
        int port = Integer.parseInt(url.substring(postfix));
        socket = new Socket(ip, port);
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
