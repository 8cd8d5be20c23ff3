/*
 * SSLSocketFactory that delegates socket creation to the factory of a TLS context set up with
 * platform defaults, then limits each socket it returns to TLSv1.2. Every createSocket overload
 * funnels its result through restrictToTls12, while the cipher-suite queries pass straight through
 * to the delegate without any change.
 */
package javax.microedition.io;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make SSLContext fall back to the
        // platform defaults.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    // Restricts SSL sockets to TLSv1.2.
    private Socket restrictToTls12(Socket socket) {
        // setEnabledProtocols replaces the whole list, so a peer offering only older versions
        // fails the handshake; it throws IllegalArgumentException where TLSv1.2 is unsupported.
        // Sockets that are not SSLSockets come back unchanged.
        if (null != socket && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        // This overload connects to host s on port i before the restriction applies; the protocol
        // list takes effect at the handshake.
        return restrictToTls12(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2) throws IOException {
        return restrictToTls12(delegate.createSocket(s, i, inetAddress, i2));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return restrictToTls12(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return restrictToTls12(delegate.createSocket(inetAddress, i, inetAddress1, i1));
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        // This overload layers TLS over an already connected socket; with b true, closing the
        // returned socket also closes that underlying one.
        return restrictToTls12(delegate.createSocket(socket, s, i, b));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
