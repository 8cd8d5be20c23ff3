package javax.microedition.io;

/**
 * Combines the input and output stream interfaces.
 */
public interface StreamConnection extends InputConnection, OutputConnection { }
