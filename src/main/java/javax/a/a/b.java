package javax.a.a;

/**
 * Returned for "sms:" urls. It stores the url as given, and close() does nothing.
 */
public class b implements a {
    private String aWZ = "";

    public b(String name) {
        this.aWZ = name;
    }

    @Override
    public void close() {

    }
}
