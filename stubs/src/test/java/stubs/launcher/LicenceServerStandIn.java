package stubs.launcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the DRM and subscription servers (licence servers), on 127.0.0.1. It ALWAYS
 * refuses: every request gets HTTP 403 with {"status":"no_subscription","shop_url":<its /shop>}.
 * It counts the requests it refused.
 */
public class LicenceServerStandIn implements HttpHandler {
    private final HttpServer server;
    private final AtomicInteger refused = new AtomicInteger();

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int refused() {
        return refused.get();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = ("{\"status\":\"no_subscription\",\"shop_url\":\"" + url("/shop") + "\"}")
                .getBytes(Charset.forName("UTF-8"));
        refused.incrementAndGet();
        exchange.sendResponseHeaders(403, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
