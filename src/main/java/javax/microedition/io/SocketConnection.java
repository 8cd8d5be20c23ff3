package javax.microedition.io;

/**
 * Marker for socket connections, implemented by SocketConnectionImpl.
 */
public interface SocketConnection extends StreamConnection {
}
