package stubs.launcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

/**
 * Stand-in for the wrapper update server (a game server), on 127.0.0.1. It answers the version
 * check from what the test gave it: the newer version, its download URL and whether it is
 * mandatory, as "[VERSION_AVAILABLE]=v[WRAPPER_VERSION_AVAILABLE]=w[DOWNLOAD_URL]=url" with the
 * header X-Mandatory: 1; with no newer version given it answers "0".
 */
public class UpdateServerStandIn implements HttpHandler {
    private final HttpServer server;
    private volatile String version;
    private volatile String wrapperVersion = "";
    private volatile String downloadUrl;
    private volatile boolean mandatory;

    public UpdateServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The update api as the feature config holds it (#KEY# and #WRAPPER_VERSION# filled by the app). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/version?key=#KEY#&wrapper=#WRAPPER_VERSION#";
    }

    /** Offers a newer version; null offers none. */
    public void offer(String version, String downloadUrl, boolean mandatory) {
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.mandatory = mandatory;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String answer = version == null ? "0"
                : "[VERSION_AVAILABLE]=" + version + "[WRAPPER_VERSION_AVAILABLE]=" + wrapperVersion + "[DOWNLOAD_URL]=" + downloadUrl;
        if (version != null && mandatory) {
            exchange.getResponseHeaders().add("X-Mandatory", "1");
        }
        byte[] body = answer.getBytes(Charset.forName("UTF-8"));
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
