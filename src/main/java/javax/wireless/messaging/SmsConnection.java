package javax.wireless.messaging;

/**
 * Returned for "sms:" urls. It stores the url as given, and close() does nothing.
 */
public class SmsConnection implements MessageConnection {
    private String url = "";

    public SmsConnection(String name) {
        this.url = name;
    }

    @Override
    public void close() {

    }
}
