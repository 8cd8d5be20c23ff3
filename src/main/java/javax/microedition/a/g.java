package javax.microedition.a;

/**
 * HttpsConnection: an HTTP connection (e) over TLS.
 */
public interface g extends e {
}
