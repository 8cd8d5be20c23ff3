package stubs.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game's update server, on 127.0.0.1. The version check (a POST on /version, its
 * query filled in by the game) is kept for the test and answered from what the test gave: with a
 * newer version, "[VERSION_AVAILABLE]=<version>[DOWNLOAD_URL]=<this server>/files/update.apk";
 * without one, "0". GET /files/update.apk serves the given file with its length; when held, it sends
 * the first half and waits for release() before the rest.
 */
public class UpdateServerStandIn implements HttpHandler
{
    private final HttpServer server;
    private final List<String> checks = new CopyOnWriteArrayList<String>();
    private volatile String version;
    private volatile byte[] file = new byte[0];
    private final CountDownLatch released = new CountDownLatch(1);
    private volatile boolean held;

    public UpdateServerStandIn() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** An update link as the game's setting holds it, with the placeholders the game fills in. */
    public String url()
    {
        return base() + "/version?key=SERIALKEY&nci=NETWORK_COUNTRY_ISO&no=NETWORK_OPERATOR&sim=SIM_OPERATOR&roaming=IS_NETWORK_ROAMING";
    }

    /** The version offered and its file; a null version answers "0". */
    public void setUpdate(String version, byte[] file)
    {
        this.version = version;
        this.file = file;
    }

    public void holdDownload()
    {
        held = true;
    }

    public void release()
    {
        released.countDown();
    }

    /** "METHOD uri" of each version check. */
    public List<String> checks()
    {
        return checks;
    }

    public void stop()
    {
        released.countDown();
        server.stop(0);
    }

    private String base()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        OutputStream out = exchange.getResponseBody();
        if (exchange.getRequestURI().getPath().startsWith("/files/"))
        {
            byte[] body = file;
            exchange.sendResponseHeaders(200, body.length);
            int half = held ? body.length / 2 : body.length;
            out.write(body, 0, half);
            out.flush();
            if (held)
            {
                try
                {
                    released.await(20, TimeUnit.SECONDS);
                }
                catch (InterruptedException e)
                {
                }
            }
            out.write(body, half, body.length - half);
        }
        else
        {
            checks.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String answer = version == null ? "0" : "[VERSION_AVAILABLE]=" + version + "[DOWNLOAD_URL]=" + base() + "/files/update.apk";
            byte[] body = answer.getBytes(Charset.forName("UTF-8"));
            exchange.sendResponseHeaders(200, body.length);
            out.write(body);
        }
        out.close();
    }
}
