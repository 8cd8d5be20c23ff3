package javax.microedition.a;

/**
 * Marker for socket connections, implemented by m.
 */
public interface l extends n {
}
