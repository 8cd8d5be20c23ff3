package stubs.tracking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the tracking consent API (a game server), on 127.0.0.1. ConsentManager GETs the
 * consent URL with the user id in it; the stand-in keeps each requested path and query for the test
 * and answers {"solsatra_tracking": <consent>} with the consent the test set (true by default).
 */
public class ConsentApiStandIn implements HttpHandler
{
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<String>();
    private volatile boolean consent = true;

    public ConsentApiStandIn() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** A consent API template as the feature config holds it: #USER_ID# becomes the user id. */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/consent/#USER_ID#";
    }

    public void setConsent(boolean consent)
    {
        this.consent = consent;
    }

    public List<String> requests()
    {
        return requests;
    }

    public void stop()
    {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        requests.add(exchange.getRequestURI().toString());
        byte[] body = ("{\"solsatra_tracking\": " + consent + "}").getBytes(Charset.forName("UTF-8"));
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
