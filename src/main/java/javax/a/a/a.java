package javax.a.a;

/**
 * MessageConnection: the connection Connector opens for "sms:" urls.
 */
public interface a extends javax.microedition.a.a {
}
