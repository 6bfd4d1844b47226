/*
 * Stand-in for the app's backend (not the real service). A small HTTP server, bound to 127.0.0.1,
 * that serves the API the app calls through app/remote (v1/conf, v1/users, v1/profiles, v1/video,
 * v1/audio, v1/game, v1/search, v1/theme), the tokenize service, the address search and the files
 * the app fetches, doing the work on state it keeps in memory: a catalogue read from
 * stubs/server/data/catalog.json, and the accounts, profiles, bookmarks, watch time and
 * subscriptions created through it. Every URL it hands out is built from its own base URLs.
 *
 * It also answers the same routes over TLS on a second port (the JDK's HttpsServer), because the app
 * builds package URLs as https://cdn_host/filepath: the package DTOs name that listener as cdn_host.
 * Its key store, data/tls.p12 beside the data file (password "stubtls"), holds a self-signed
 * certificate for 127.0.0.1, made once with:
 *   keytool -genkeypair -alias stub -keyalg EC -groupname secp256r1 -dname CN=127.0.0.1
 *     -ext SAN=IP:127.0.0.1 -startdate 2000/01/01 -validity 45000 -storetype PKCS12
 *     -keystore stubs/server/data/tls.p12 -storepass stubtls
 * The JVMs that run the app trust it through javax.net.ssl.trustStore (app/pom.xml, surefire).
 *
 * Start: StubServer.start(port) (0 = any free port; the TLS port is any free one), then port() /
 * baseUrl(), and stop(). Or run main with a port: java -cp <classes>:<gson> stubs.server.StubServer
 * 8080. The data file is found from the working directory or the system property stubs.data.
 *
 * GET _stub/requests lists the last requests with the headers the app sent (x-ticket,
 * x-idprofile, Authorization, x-device, x-api-version, x-ageview, x-api-key, token).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import stubs.server.Http.ApiError;
import stubs.server.Http.Req;
import stubs.server.Http.Res;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final HttpsServer tls;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final ContentApi content;
    private final AccountApi accounts;
    private final Files files;

    private StubServer(int port, Path data) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(Catalog.load(data));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext(data.resolveSibling("tls.p12"))));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Dto dto = new Dto(store, baseUrl, "127.0.0.1:" + tls.getAddress().getPort());
        content = new ContentApi(store, dto);
        accounts = new AccountApi(store, dto);
        files = new Files(store, dto);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        tls.setExecutor(pool);
        tls.createContext("/", this::handle);
        tls.start();
    }

    /**
     * The key store's certificate, on Conscrypt's TLS where Conscrypt is on the class path (under Robolectric it is the
     * JVM's first security provider, and the JDK's own TLS then fails to start: it reads its EC groups through
     * Conscrypt), else on the JDK's.
     */
    private static SSLContext sslContext(Path keyStore) throws IOException {
        try (InputStream in = java.nio.file.Files.newInputStream(keyStore)) {
            char[] password = "stubtls".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(ks, password);
            Provider tls;
            try {
                tls = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                tls = Security.getProvider("SunJSSE");
            }
            SSLContext ssl = SSLContext.getInstance("TLS", tls);
            ssl.init(keys.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException("TLS key store " + keyStore, e);
        }
    }

    /** Starts the server on the port (0 = any free port) with the data file found by Catalog.locate(). */
    public static StubServer start(int port) throws IOException {
        return start(port, Catalog.locate());
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + " and https://" + s.tls.getAddress().getHostString() + ":" + s.tls.getAddress().getPort() + "/");
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }

    // ---- routing ----

    private void handle(HttpExchange ex) {
        Res res;
        Req r = new Req(ex);
        try {
            synchronized (store) {
                store.log(r);
            }
            res = route(r);
        } catch (ApiError e) {
            res = e.toRes();
        } catch (Exception e) {
            e.printStackTrace();
            res = ApiError.error(500, "server_error", String.valueOf(e)).toRes();
        }
        send(ex, res);
    }

    private Res route(Req r) throws IOException {
        List<String> s = r.seg;
        if (s.isEmpty()) return Res.text("text/plain; charset=utf-8", "Backend stand-in of the app (stubs/server).\n");
        String s0 = s.get(0), s1 = r.seg(1);
        if ("v1".equals(s0) && s1 != null) {
            synchronized (store) {
                switch (s1) {
                    case "users":
                        return accounts.users(r);
                    case "profiles":
                        return accounts.profiles(r);
                    case "search":
                        return content.search(r);
                    default:
                        break;
                }
                requireGet(r);
                switch (s1) {
                    case "conf":
                        return content.conf();
                    case "video":
                    case "audio":
                        return content.programs(r, s1);
                    case "game":
                        return content.games(r);
                    case "theme":
                        return content.themes();
                    default:
                        throw Http.notFound("Path " + r.rest(0));
                }
            }
        }
        if (s.size() >= 5 && "v2".equals(s1) && "secure".equals(r.seg(2)) && "tokenize".equals(r.seg(3))) {
            requireGet(r);
            synchronized (store) {
                return content.tokenize(r);
            }
        }
        if ("search".equals(s0) && s.size() == 1) {
            requireGet(r);
            return content.addresses(r);
        }
        if ("_stub".equals(s0) && "requests".equals(s1)) {
            synchronized (store) {
                return Res.json(new ArrayList<>(store.requests));
            }
        }
        requireGet(r);
        return files.serve(r);
    }

    private static void requireGet(Req r) {
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) {
            throw ApiError.error(405, "method_not_allowed", r.method + " not allowed on " + r.rest(0));
        }
    }

    /** Writes the response; a single "Range: bytes=a-b" on a 200 gives a 206 with that part. */
    private static void send(HttpExchange ex, Res res) {
        try (ex) {
            byte[] body = res.bytes();
            int status = res.status();
            ex.getResponseHeaders().set("Content-Type", res.type());
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            String range = ex.getRequestHeaders().getFirst("Range");
            if (status == 200 && range != null) {
                Matcher m = RANGE.matcher(range.trim());
                if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    int len = body.length, from, to;
                    if (m.group(1).isEmpty()) {
                        from = Math.max(0, len - Integer.parseInt(m.group(2)));
                        to = len - 1;
                    } else {
                        from = Integer.parseInt(m.group(1));
                        to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(m.group(2)));
                    }
                    if (from >= len || from > to) {
                        ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                        ex.sendResponseHeaders(416, -1);
                        return;
                    }
                    byte[] part = new byte[to - from + 1];
                    System.arraycopy(body, from, part, 0, part.length);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
                    body = part;
                    status = 206;
                }
            }
            if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (IOException e) {
            // the client went away
        }
    }
}
