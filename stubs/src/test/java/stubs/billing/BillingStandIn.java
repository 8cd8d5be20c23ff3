package stubs.billing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the billing services of the SMS purchase: the profile and purchase server (HTTP on
 * 127.0.0.1) and the SMS gateway behind the profiles' short codes.
 *
 * The server serves the carrier profiles of carrier_profiles.txt: asked with ?mcc=&mnc=, it answers
 * the line of that operator's carrier (country MCC in field 2, carrier MNCs in field 3), or nothing. Asked with ?code= (the
 * purchase check of an unlock code), it answers "result|code signature".
 *
 * It answers every purchase UNPAID: the purchase check gets "402|" and the purchase SMS (keyword
 * and unique number, sent to a short code of the file) the reply "ERROR 402", with no unlock code.
 * Only a test sets it to paid (setPaid): then it issues an unlock code for the purchase's unique
 * number, signed with its billing key, and answers it as "0|code signature" and as the reply SMS
 * "UNLOCK code signature". The key pair is made anew for each stand-in at run time (no key is kept
 * anywhere); the app trusts its public half (publicKey) only where a test hands it over.
 */
public class BillingStandIn implements HttpHandler {
    /** this stand-in's billing key (EC P-256), made at run time; it signs "uniqueNumber:code" */
    private final KeyPair key;

    private final HttpServer server;
    private final List<String> profiles = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** unique number of a paid purchase -> its unlock code */
    private final Map<String, String> issued = Collections.synchronizedMap(new HashMap<String, String>());
    private final Random random = new Random();
    private volatile boolean paid;

    public BillingStandIn() throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            key = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        InputStream in = BillingStandIn.class.getResourceAsStream("carrier_profiles.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        for (String line : new String(out.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
            if (line.trim().length() > 0) {
                profiles.add(line.trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** the server's URL, the one the app is given as its profile and purchase server */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/android/unlock/android_2d.php";
    }

    /** the public half of this stand-in's billing key (X.509), for a test to make the app trust */
    public byte[] publicKey() {
        return key.getPublic().getEncoded();
    }

    /** For tests only: the purchases from now on are paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** the queries the server was asked, in order */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The gateway gets the purchase SMS body sent to shortCode and gives the text of its reply, or
     * null when shortCode is none of its carriers'.
     */
    public String smsReply(String shortCode, String body) {
        boolean known = false;
        for (String line : profiles) {
            known |= field(line, 12).equals(shortCode);
        }
        if (!known) {
            return null;
        }
        String[] words = body.trim().split("\\s+");
        String unique = words[words.length - 1];
        String code = issue(unique);
        return code == null ? "ERROR 402 the purchase was not paid" : "UNLOCK " + code + " " + sign(unique + ":" + code);
    }

    /** The unlock code of a paid purchase of unique (the same for every ask), null when unpaid. */
    private synchronized String issue(String unique) {
        if (!paid) {
            return null;
        }
        if (!issued.containsKey(unique)) {
            issued.put(unique, String.valueOf(10000000 + random.nextInt(90000000)));
        }
        return issued.get(unique);
    }

    private String sign(String text) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key.getPrivate());
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String line, int index) {
        String[] fields = line.split(";", -1);
        return index < fields.length ? fields[index] : "";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? "" : query);
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        StringBuilder answer = new StringBuilder();
        if (params.containsKey("code")) {
            String code = params.get("code");
            String unique = null;
            for (Map.Entry<String, String> purchase : new ArrayList<>(issued.entrySet())) {
                unique = purchase.getValue().equals(code) ? purchase.getKey() : unique;
            }
            answer.append(paid && unique != null ? "0|" + code + " " + sign(unique + ":" + code) : "402|");
        } else {
            for (String line : profiles) {
                // the country's MCC ends field 2 ("United Kingdom(44:GB:UK:234)"), the carrier's MNCs
                // are field 3's <...> ("O2 UK<10|11>")
                String country = field(line, 2);
                String carrier = field(line, 3);
                String mcc = country.substring(country.lastIndexOf(':') + 1, country.length() - 1);
                String mncs = "|" + carrier.substring(carrier.indexOf('<') + 1, carrier.indexOf('>')) + "|";
                if (mcc.equals(params.get("mcc")) && mncs.contains("|" + params.get("mnc") + "|")) {
                    answer.append(line).append('\n');
                }
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
