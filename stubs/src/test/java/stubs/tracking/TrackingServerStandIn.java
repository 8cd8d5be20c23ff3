package stubs.tracking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the GLOT tracking server (a game server), on 127.0.0.1. It takes the client's POSTs,
 * decodes their NetworkByteWriter framing (the device info struct, then the struct of client id,
 * msisdn, nuid and the event package text), keeps each upload in arrival order for the test to read,
 * and answers 200 with the Hestia config the test set (an empty body by default).
 */
public class TrackingServerStandIn implements HttpHandler
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** One POST as the server understood it. */
    public static class Upload
    {
        public final Map<Integer, Object> device;
        public final Map<Integer, Object> fields;
        public final JSONObject pack;

        Upload(Map<Integer, Object> device, Map<Integer, Object> fields) throws Exception
        {
            this.device = device;
            this.fields = fields;
            this.pack = new JSONObject((String) fields.get(3));
        }

        public String clientId()
        {
            return (String) fields.get(0);
        }

        public List<JSONObject> events() throws Exception
        {
            List<JSONObject> list = new ArrayList<JSONObject>();
            JSONArray events = pack.getJSONArray("events");
            for (int i = 0; i < events.length(); i++)
            {
                list.add(events.getJSONObject(i));
            }
            return list;
        }
    }

    private final HttpServer server;
    private final List<Upload> uploads = new CopyOnWriteArrayList<Upload>();
    private volatile String reply = "";

    public TrackingServerStandIn() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/glot";
    }

    /** The Hestia config JSON sent back with every later answer. */
    public void replyWith(String hestiaConfig)
    {
        reply = hestiaConfig;
    }

    public List<Upload> uploads()
    {
        return uploads;
    }

    /** All received events, upload after upload. */
    public List<JSONObject> events() throws Exception
    {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Upload upload : uploads)
        {
            list.addAll(upload.events());
        }
        return list;
    }

    public void stop()
    {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        int status = 200;
        try
        {
            List<Map<Integer, Object>> structs = decode(readAll(exchange.getRequestBody()));
            uploads.add(new Upload(structs.get(0), structs.get(1)));
        }
        catch (Exception e)
        {
            status = 400;
        }
        byte[] body = reply.getBytes(UTF8);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Header byte = type << 3 | (size - 1); type 20 opens a message, 18 a struct of numbered fields. */
    static List<Map<Integer, Object>> decode(byte[] data)
    {
        int[] pos = { 0 };
        List<Map<Integer, Object>> structs = new ArrayList<Map<Integer, Object>>();
        while (pos[0] < data.length)
        {
            int type = (data[pos[0]++] & 0xff) >> 3;
            if (type == 20)
            {
                continue;
            }
            if (type != 18)
            {
                throw new IllegalStateException("unexpected header type " + type);
            }
            int count = ((Long) value(data, pos)).intValue();
            Map<Integer, Object> struct = new HashMap<Integer, Object>();
            for (int i = 0; i < count; i++)
            {
                int field = ((Long) value(data, pos)).intValue();
                struct.put(field, value(data, pos));
            }
            structs.add(struct);
        }
        return structs;
    }

    /** Type 8: unsigned varint; type 17: varint byte count and UTF-8 text. */
    private static Object value(byte[] data, int[] pos)
    {
        int type = (data[pos[0]++] & 0xff) >> 3;
        if (type == 8)
        {
            return varint(data, pos);
        }
        if (type == 17)
        {
            int length = (int) varint(data, pos);
            String text = new String(data, pos[0], length, UTF8);
            pos[0] += length;
            return text;
        }
        throw new IllegalStateException("unexpected value type " + type);
    }

    private static long varint(byte[] data, int[] pos)
    {
        long result = 0;
        int shift = 0;
        byte b;
        do
        {
            b = data[pos[0]++];
            result |= (long) (b & 0x7f) << shift;
            shift += 7;
        }
        while ((b & 0x80) != 0);
        return result;
    }
}
