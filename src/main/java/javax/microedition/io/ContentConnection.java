package javax.microedition.io;

/**
 * Marker type that adds nothing beyond StreamConnection's two streams.
 */
public interface ContentConnection extends StreamConnection {
}
