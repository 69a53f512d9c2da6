// Stands in for the maker's servers (board.example, service.example, version-server.example) and
// Google's suggestion service (google.com), which can't be reached here: only the endpoints the app
// calls, answered from the request. Not app code: it is left out of compilation and the build runs
// it in its own JVM (java stubs/server/MakerServer.java <keystore> <word list>) on ports 443 and 80;
// the app's JVM reaches it through the hosts file beside it and trusts the keystore's certificate.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.*;

public class MakerServer {
    static final String NEWEST = "1.0";
    /** registered content names: name -> link, name, email (kept while the server runs) */
    static final Map<String, String[]> names = new ConcurrentHashMap<>();
    static List<String> words;

    public static void main(String[] args) throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(args[0]), pass);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        words = Files.readAllLines(Path.of(args[1]));
        HttpsServer https = HttpsServer.create();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{https, HttpServer.create()}) {
            // another build's server may hold the port: take it over when that build ends
            for (;;) {
                try {
                    server.bind(new InetSocketAddress("127.0.0.1", server == https ? 443 : 80), 0);
                    break;
                } catch (BindException e) {
                    Thread.sleep(100);
                }
            }
            server.createContext("/", MakerServer::handle);
            server.start();
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), reply;
        Map<String, String> in = fields(path.startsWith("/bbs/")
                ? new String(exchange.getRequestBody().readAllBytes(), UTF_8) : exchange.getRequestURI().getRawQuery());
        Charset charset = UTF_8;
        int code = HttpURLConnection.HTTP_OK;
        if (path.equals("/bbs/app_register.php") || path.equals("/bbs/app_regi_ccoolming.php")) {
            String name = decode(in.get("wr_subject"), UTF_8);
            String[] entry = {decode(in.get("wr_link1"), UTF_8), decode(in.get("wr_name"), UTF_8), decode(in.get("wr_email"), UTF_8)};
            boolean taken = names.putIfAbsent(name, entry) != null;
            reply = "[{\"check\":\"" + (taken ? 1 : 0) + "\",\"conname\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]";
        } else if (path.equals("/open_api_new/keyword.php")) {
            String[] entry = names.get(decode(in.get("q"), UTF_8));
            reply = entry != null ? entry[0] : "s|" + in.get("q");
        } else if (path.equals("/open_api_new/chk_ver.php")) {
            reply = NEWEST.equals(in.get("app_ver")) ? "newest" : "newest is " + NEWEST;
        } else if (path.equals("/complete/search")) {
            // the query comes in UTF-8; the reply is Latin-1 XML, other letters as character references
            charset = ISO_8859_1;
            String q = decode(in.get("q"), UTF_8).toLowerCase();
            StringBuilder xml = new StringBuilder("<toplevel>");
            for (String word : words) {
                if (word.toLowerCase().startsWith(q)) {
                    xml.append("<CompleteSuggestion><suggestion data=\"");
                    word.codePoints().forEach(c -> xml.append(c < 256 ? Character.toString(c) : "&#" + c + ";"));
                    xml.append("\"/></CompleteSuggestion>");
                }
            }
            reply = xml.append("</toplevel>").toString();
        } else {
            code = HttpURLConnection.HTTP_NOT_FOUND;
            reply = "not found";
        }
        System.out.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI() + " -> " + code + " " + reply);
        byte[] body = reply.getBytes(charset);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** form fields or query parameters, values as sent */
    static Map<String, String> fields(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : (text == null ? "" : text).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return map;
    }

    static String decode(String value, Charset charset) {
        return value == null ? "" : URLDecoder.decode(value, charset);
    }
}
