package javax.wireless.messaging;

/**
 * The connection Connector opens for "sms:" urls.
 */
public interface MessageConnection extends javax.microedition.io.Connection {
}
