package javax.microedition.a;

/**
 * Combines the input and output stream interfaces.
 */
public interface n extends j, k { }
