package javax.microedition.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Security;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Connector.open opens http, https and socket connections that write and read, against
 * servers on 127.0.0.1; an unknown scheme gives null. The https server uses the self-signed
 * certificate for 127.0.0.1 in localhost.p12 (test data), which the client is told to trust.
 */
@RunWith(RuntimeTestRunner.class)
public class ConnectorTest {
    private static final char[] PASSWORD = "changeit".toCharArray();

    @Test
    public void opensHttpHttpsAndSocketConnectionsThatWriteAndRead() throws Exception {
        // The client trusts the test certificate: the JDK's trust manager, made the default before
        // the first TLS context, reads the trust store property.
        String trustAlgorithm = Security.getProperty("ssl.TrustManagerFactory.algorithm");
        Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
        System.setProperty("javax.net.ssl.trustStore", getClass().getResource("/localhost.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ConnectorTest::echo);
        http.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("/localhost.p12"), PASSWORD);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", ConnectorTest::echo);
        https.start();
        ServerSocket sockets = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket socket = sockets.accept()) {
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
                socket.getOutputStream().write(("echo:" + line + "\n").getBytes("UTF-8"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }).start();
        try {
            assertEquals("echo:ping", exchange((HttpConnection) Connector.open("http://127.0.0.1:" + http.getAddress().getPort() + "/"), "ping"));
            assertEquals("echo:ping", exchange((HttpConnection) Connector.open("https://127.0.0.1:" + https.getAddress().getPort() + "/"), "ping"));

            SocketConnection socket = (SocketConnection) Connector.open("socket://127.0.0.1:" + sockets.getLocalPort());
            new PrintStream(socket.openOutputStream(), true, "UTF-8").println("ping");
            assertEquals("echo:ping", new BufferedReader(new InputStreamReader(socket.openInputStream(), "UTF-8")).readLine());
            socket.close();

            assertNull(Connector.open("ftp://127.0.0.1/"));
        } finally {
            Security.setProperty("ssl.TrustManagerFactory.algorithm", trustAlgorithm);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            http.stop(0);
            https.stop(0);
            sockets.close();
        }
    }

    private static String exchange(HttpConnection connection, String body) throws IOException {
        connection.setRequestMethod("POST");
        OutputStream out = connection.openOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        assertEquals(200, connection.getResponseCode());
        String reply = new BufferedReader(new InputStreamReader(connection.openInputStream(), "UTF-8")).readLine();
        connection.close();
        return reply;
    }

    private static void echo(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        byte[] reply = ("echo:" + new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine()).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
