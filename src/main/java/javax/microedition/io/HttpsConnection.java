package javax.microedition.io;

/**
 * An HTTP connection over TLS.
 */
public interface HttpsConnection extends HttpConnection {
}
