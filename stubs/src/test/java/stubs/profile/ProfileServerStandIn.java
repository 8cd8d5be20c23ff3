package stubs.profile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the game's online profile server, on 127.0.0.1. It keeps one JSON profile per id
 * under /profiles/<id>: GET answers it (404 for an id it doesn't hold, a new user), POST with
 * operation=set replaces it with the body and operation=merge adds the body's keys to it (on
 * /profiles/<id>/<key> the body is that field's value), DELETE removes it. Every other answer is
 * 200. Each request is kept as "METHOD path?query" for the test.
 */
public class ProfileServerStandIn implements HttpHandler
{
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final HttpServer server;
    private final Map<String, JSONObject> profiles = new ConcurrentHashMap<String, JSONObject>();
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    public ProfileServerStandIn() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/profiles", this);
        server.start();
    }

    /** The profile server URL the game's setting takes. */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/profiles";
    }

    /** The profile kept for id, or null. */
    public JSONObject profile(String id)
    {
        return profiles.get(id);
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
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + exchange.getRequestURI());
        String[] path = exchange.getRequestURI().getRawPath().substring("/profiles/".length()).split("/");
        String id = URLDecoder.decode(path[0], "UTF-8");
        String key = path.length > 1 ? URLDecoder.decode(path[1], "UTF-8") : null;
        String body = read(exchange.getRequestBody());
        int code = 200;
        String answer = "";
        try
        {
            JSONObject profile = profiles.get(id);
            if ("GET".equals(method))
            {
                if (profile == null || (key != null && !profile.has(key)))
                {
                    code = 404;
                    answer = "{\"error\":\"not found\"}";
                }
                else
                {
                    answer = key == null ? profile.toString() : String.valueOf(profile.get(key));
                }
            }
            else if ("DELETE".equals(method))
            {
                profiles.remove(id);
            }
            else if ("POST".equals(method))
            {
                JSONObject sent = key == null ? new JSONObject(body) : new JSONObject("{\"v\":" + body + "}");
                if (key != null)
                {
                    JSONObject field = new JSONObject();
                    field.put(key, sent.get("v"));
                    sent = field;
                }
                boolean merge = query != null && query.contains("operation=merge");
                JSONObject stored = (merge || key != null) && profile != null ? profile : new JSONObject();
                for (Iterator<String> keys = sent.keys(); keys.hasNext();)
                {
                    String name = keys.next();
                    stored.put(name, sent.get(name));
                }
                profiles.put(id, stored);
            }
            else
            {
                code = 405;
            }
        }
        catch (Exception e)
        {
            code = 400;
            answer = "{\"error\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(UTF8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException
    {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0;)
        {
            data.write(buffer, 0, n);
        }
        return new String(data.toByteArray(), UTF8);
    }
}
