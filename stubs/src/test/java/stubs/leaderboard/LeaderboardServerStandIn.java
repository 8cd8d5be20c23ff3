package stubs.leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the leaderboard server (a game server), on 127.0.0.1. A POST of
 * {"scores":[s,...],"pid":p,"user_id":"u"} stores one Score per score sent and answers 200
 * {"status":"ok"}; a body it can't read answers 400. With an error code set by the test it stores
 * nothing and answers that code with {"error":"..."}. The content type of each POST is kept.
 */
public class LeaderboardServerStandIn implements HttpHandler
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** One stored score. */
    public static final class Score
    {
        public final int score;
        public final int pid;
        public final String userId;

        Score(int score, int pid, String userId)
        {
            this.score = score;
            this.pid = pid;
            this.userId = userId;
        }
    }

    private final HttpServer server;
    private final List<Score> scores = new CopyOnWriteArrayList<Score>();
    private final List<String> contentTypes = new CopyOnWriteArrayList<String>();
    private volatile int errorCode = 0;

    public LeaderboardServerStandIn() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The leaderboard URL the app's setting (prefs TitanLeaderboard/titan_url) takes. */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/leaderboard/scores";
    }

    /** Answer every POST with this HTTP code (0: store and answer 200). */
    public void failWith(int code)
    {
        errorCode = code;
    }

    public List<Score> scores()
    {
        return scores;
    }

    public List<String> contentTypes()
    {
        return contentTypes;
    }

    public void stop()
    {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        contentTypes.add(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        String body = read(exchange.getRequestBody());
        int code = 200;
        String answer = "{\"status\":\"ok\"}";
        if (!"POST".equals(exchange.getRequestMethod()))
        {
            code = 405;
            answer = "{\"error\":\"method not allowed\"}";
        }
        else if (errorCode != 0)
        {
            code = errorCode;
            answer = "{\"error\":\"server error\"}";
        }
        else
        {
            try
            {
                JSONObject sent = new JSONObject(body);
                JSONArray values = sent.getJSONArray("scores");
                for (int i = 0; i < values.length(); i++)
                {
                    scores.add(new Score(values.getInt(i), sent.getInt("pid"), sent.getString("user_id")));
                }
            }
            catch (Exception e)
            {
                code = 400;
                answer = "{\"error\":\"bad request\"}";
            }
        }
        byte[] bytes = answer.getBytes(UTF8);
        exchange.sendResponseHeaders(code, bytes.length);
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
