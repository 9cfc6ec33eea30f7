package com.garrano.closcawater.testing;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replaces the app's REST backend (the api.*.example hosts and the image CDN) with a working
 * in-memory server on https://127.0.0.1:443; the JVM's hosts file (stubs/hosts) maps the app's
 * host names here. State is seeded from stubs/server/seed.json on every start.
 */
public final class FakeApiServer {
  /** Hosts that serve uploaded image files (ImageInfoUtil's two URL forms); all others serve the API. */
  static final Set<String> FILE_HOSTS = Set.of("cdn.example", "s3-eu-west-1.amazonaws.com");
  static final String DEFAULT_SEED = "stubs/server/seed.json";

  interface Handler {
    JsonElement handle(Call c) throws Exception;
  }

  private record Route(String method, Pattern path, Handler handler) {}

  private static final List<Route> ROUTES = new ArrayList<>();
  private static final Gson GSON = new Gson();
  private static HttpsServer running;
  private static ExecutorService pool;
  private static Store store;

  static {
    UserRoutes.register();
    FountainRoutes.register();
    ChallengeRoutes.register();
    ShopRoutes.register();
  }

  static void on(String method, String path, Handler handler) {
    ROUTES.add(new Route(method, Pattern.compile(path), handler));
  }

  /** The running server's state, for tests that check what the backend now holds. */
  public static Store store() {
    return store;
  }

  /** Starts the server with a fresh state; the key store (PKCS12) holds the server key for every host. */
  public static synchronized HttpsServer start(String keystore, char[] pass) throws Exception {
    stop();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keystore)) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pass);
    SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
    ssl.init(kmf.getKeyManagers(), null, null);
    // SunJSSE's static tables must initialise while Robolectric's Conscrypt is not provider #1,
    // else NamedGroup.<clinit> fails and every handshake is reset.
    Provider conscrypt = Security.getProvider("Conscrypt");
    int pos = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
    if (conscrypt != null) Security.removeProvider("Conscrypt");
    try {
      ssl.createSSLEngine();
    } finally {
      if (conscrypt != null) Security.insertProviderAt(conscrypt, pos);
    }
    store = new Store(seed());
    HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("fakeapi.address", "127.0.0.1"), 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "fake-api");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(pool);
    server.createContext("/", FakeApiServer::handle);
    server.start();
    running = server;
    return server;
  }

  public static synchronized void stop() {
    if (running != null) running.stop(0);
    if (pool != null) pool.shutdownNow();
    running = null;
    pool = null;
  }

  /** seed.json from -Dfakeapi.seed, else stubs/server/seed.json under the working directory, else the class path. */
  private static Reader seed() throws IOException {
    Path file = Path.of(System.getProperty("fakeapi.seed", DEFAULT_SEED));
    if (Files.isRegularFile(file)) return Files.newBufferedReader(file, StandardCharsets.UTF_8);
    InputStream in = FakeApiServer.class.getResourceAsStream("seed.json");
    if (in == null) throw new IOException("seed.json not found at " + file.toAbsolutePath());
    return new InputStreamReader(in, StandardCharsets.UTF_8);
  }

  private static void handle(HttpExchange ex) throws IOException {
    String lang = "en";
    try {
      byte[] body = ex.getRequestBody().readAllBytes();
      String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
      String path = ex.getRequestURI().getPath();
      String method = ex.getRequestMethod();
      if (FILE_HOSTS.contains(host)) {
        serveFile(ex, method, path);
        return;
      }
      for (Route r : ROUTES) {
        Matcher m = r.path().matcher(path);
        if (!r.method().equals(method) || !m.matches()) continue;
        Call call = new Call(store, ex.getRequestHeaders(), body, m);
        lang = call.lang();
        JsonElement out;
        synchronized (store) {
          out = r.handler().handle(call);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        return;
      }
      throw new ApiError(404, "No such endpoint: " + method + " " + path, "No existe el recurso: " + method + " " + path);
    } catch (ApiError e) {
      sendError(ex, e.status, e.text(lang));
    } catch (Exception e) {
      e.printStackTrace();
      sendError(ex, 500, "Internal error: " + e);
    }
  }

  /** GET https://cdn.example/<folder>/<file> (or the S3 form /garrano-app/<folder>/<file>) -> uploaded bytes. */
  private static void serveFile(HttpExchange ex, String method, String path) throws IOException {
    String route = "/garrano-app/" + path.replaceFirst("^/+", "").replaceFirst("^garrano-app/", "");
    byte[] bytes;
    synchronized (store) {
      bytes = store.files.get(route);
    }
    // Any method but GET, HEAD included, gets a 404 here even when the file is stored, unlike
    // Amazon S3, which answers a HEAD on an existing object with 200 and its headers.
    if (!method.equals("GET") || bytes == null) {
      sendError(ex, 404, "No such file: " + path);
      return;
    }
    String type = route.endsWith(".png") ? "image/png" : route.endsWith(".gif") ? "image/gif" : "image/jpeg";
    send(ex, 200, type, bytes);
  }

  private static void sendError(HttpExchange ex, int status, String text) throws IOException {
    JsonObject o = new JsonObject();
    o.addProperty("error", text);
    send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
    ex.close();
  }

  /** Standalone: java ... FakeApiServer <keystore.p12> [password] (needs root for port 443). */
  public static void main(String[] args) throws Exception {
    String keystore = args.length > 0 ? args[0] : System.getProperty("javax.net.ssl.trustStore");
    if (keystore == null) {
      System.err.println("usage: FakeApiServer <keystore.p12> [password]");
      System.exit(2);
    }
    start(keystore, (args.length > 1 ? args[1] : "changeit").toCharArray());
    System.out.println("Fake API listening on https://127.0.0.1:443 (Ctrl-C to stop)");
    Thread.currentThread().join();
  }
}
