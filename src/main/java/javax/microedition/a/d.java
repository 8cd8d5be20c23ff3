package javax.microedition.a;

/**
 * Marker type that adds nothing beyond n's two streams.
 */
public interface d extends n {
}
