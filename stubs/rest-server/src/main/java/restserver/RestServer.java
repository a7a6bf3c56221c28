// Stand-in for the remote REST APIs the REST connectors call (e.g. the United Flights API) and for
// their OAuth token endpoint: an in-memory JSON store by path on a loopback port, with basic and
// bearer authentication and tokens issued for the client-credentials, authorization-code, refresh
// and JWT-bearer grants. Started from the command line (see main) or by tests.
package restserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code new RestServer(0).user("max", "mule").seed(file).start()}; {@link #baseUri()} then gives
 * {@code http://127.0.0.1:PORT}. Collections are paths that received a POST (or were seeded):
 * GET lists them, GET/PUT/PATCH/DELETE on {@code collection/id} reach one resource.
 * Authentication is required once a user, client or token is registered.
 */
public final class RestServer implements AutoCloseable {

  private static final String[] LIMIT_PARAMS = {"limit", "pageSize", "page_size", "per_page", "size"};

  private final int port;
  private HttpServer server;
  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
  private final Map<String, Long> nextIds = new HashMap<>();
  private final Map<String, String> users = new HashMap<>();
  private final Map<String, String> clients = new HashMap<>();
  private final Map<String, PublicKey> jwtKeys = new HashMap<>();
  private final Map<String, Long> tokens = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>();
  private final Map<String, String[]> codes = new HashMap<>();
  private long tokenSeconds = 3600;

  public RestServer(int port) {
    this.port = port;
  }

  public synchronized RestServer user(String name, String password) {
    users.put(name, password);
    return this;
  }

  public synchronized RestServer client(String id, String secret) {
    clients.put(id, secret);
    return this;
  }

  /** A bearer token accepted until the server stops. */
  public synchronized RestServer token(String token) {
    tokens.put(token, Long.MAX_VALUE);
    return this;
  }

  public synchronized RestServer tokenSeconds(long seconds) {
    tokenSeconds = seconds;
    return this;
  }

  /** The public key (X.509 PEM) that verifies RS256 JWT assertions of this issuer. */
  public synchronized RestServer jwtKey(String issuer, String pem) throws Exception {
    String b64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    jwtKeys.put(issuer, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64))));
    return this;
  }

  /** Stores resources: a JSON object of collection path to array of resources. */
  public synchronized RestServer seed(String json) {
    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
      for (JsonElement item : e.getValue().getAsJsonArray()) {
        create(normalize(e.getKey()), item.getAsJsonObject());
      }
    }
    return this;
  }

  public RestServer start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "rest-server");
      t.setDaemon(true);
      return t;
    }));
    server.start();
    return this;
  }

  public String baseUri() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @Override
  public void close() {
    if (server != null) {
      server.stop(0);
    }
  }

  // ---------------------------------------------------------------- requests

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = normalize(ex.getRequestURI().getRawPath());
      Map<String, String> query = form(ex.getRequestURI().getRawQuery());
      String method = ex.getRequestMethod();
      if (path.equals("/oauth/token") && method.equals("POST")) {
        token(ex, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      } else if (path.equals("/oauth/authorize") && method.equals("GET")) {
        authorize(ex, query);
      } else if (!authenticated(ex.getRequestHeaders().getFirst("Authorization"))) {
        ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"rest-server\"");
        send(ex, 401, error("unauthorized", "missing or wrong credentials"));
      } else {
        store(ex, method, path, query);
      }
    } catch (RuntimeException e) {
      send(ex, 400, error("bad_request", String.valueOf(e.getMessage())));
    } finally {
      ex.close();
    }
  }

  private synchronized void store(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    int cut = path.lastIndexOf('/');
    String parent = cut > 0 ? path.substring(0, cut) : "";
    String id = path.substring(cut + 1);
    Map<String, JsonObject> collection = collections.get(path);
    Map<String, JsonObject> owner = collections.get(parent);
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    if (method.equals("POST") && (collection != null || owner == null)) {
      send(ex, 201, create(path, JsonParser.parseString(body).getAsJsonObject()));
    } else if (method.equals("GET") && collection != null) {
      list(ex, path, new ArrayList<>(collection.values()), query);
    } else if (owner == null || !owner.containsKey(id)) {
      send(ex, 404, error("not_found", method + " " + path + ": no such resource"));
    } else if (method.equals("GET")) {
      send(ex, 200, owner.get(id));
    } else if (method.equals("PUT") || method.equals("PATCH")) {
      JsonObject given = JsonParser.parseString(body).getAsJsonObject();
      JsonObject updated = method.equals("PUT") ? new JsonObject() : owner.get(id);
      given.entrySet().forEach(e -> updated.add(e.getKey(), e.getValue()));
      updated.add("id", owner.get(id).get("id"));
      owner.put(id, updated);
      send(ex, 200, updated);
    } else if (method.equals("DELETE")) {
      owner.remove(id);
      send(ex, 204, null);
    } else {
      send(ex, 405, error("method_not_allowed", method + " " + path));
    }
  }

  /** Stores the resource in the collection, with a new id unless it has one. */
  private JsonObject create(String path, JsonObject item) {
    Map<String, JsonObject> collection = collections.computeIfAbsent(path, p -> new LinkedHashMap<>());
    long next = nextIds.getOrDefault(path, 1L);
    if (!item.has("id") || item.get("id").isJsonNull()) {
      item.addProperty("id", next);
    }
    String id = item.get("id").getAsString();
    if (id.matches("\\d+")) {
      next = Math.max(next, Long.parseLong(id) + 1);
    }
    nextIds.put(path, next);
    collection.put(id, item);
    return item;
  }

  /**
   * A list answer {@code {"items": [...], "total": n, "next": marker}}: all items, or one page by
   * {@code offset}, {@code page} (from 1) or {@code marker}/{@code cursor}, of {@code limit} (or
   * pageSize, page_size, per_page, size) items, 20 by default. {@code next} (also a Link header) is
   * present while items remain.
   */
  private void list(HttpExchange ex, String path, List<JsonObject> all, Map<String, String> query) throws IOException {
    String limitText = null;
    for (String p : LIMIT_PARAMS) {
      limitText = limitText != null ? limitText : query.get(p);
    }
    String marker = query.containsKey("marker") ? query.get("marker") : query.get("cursor");
    boolean paged = limitText != null || marker != null || query.containsKey("offset") || query.containsKey("page");
    int limit = paged ? (limitText == null ? 20 : Integer.parseInt(limitText)) : all.size();
    int from = 0;
    if (query.containsKey("offset")) {
      from = Integer.parseInt(query.get("offset"));
    } else if (query.containsKey("page")) {
      int page = Integer.parseInt(query.get("page"));
      if (page < 1) {
        throw new IllegalArgumentException("page numbers start at 1");
      }
      from = (page - 1) * limit;
    } else if (marker != null && !marker.isEmpty()) {
      from = Integer.parseInt(new String(Base64.getUrlDecoder().decode(marker), StandardCharsets.UTF_8));
    }
    int to = Math.min(all.size(), from + limit);
    JsonObject answer = new JsonObject();
    JsonArray items = new JsonArray();
    all.subList(Math.min(from, to), to).forEach(items::add);
    answer.add("items", items);
    answer.addProperty("total", all.size());
    if (to < all.size()) {
      String next = Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8));
      answer.addProperty("next", next);
      ex.getResponseHeaders().add("Link", "<" + baseUri() + path + "?marker=" + next + "&limit=" + limit + ">; rel=\"next\"");
    }
    send(ex, 200, answer);
  }

  // ---------------------------------------------------------------- authentication and tokens

  private synchronized boolean authenticated(String header) {
    if (users.isEmpty() && clients.isEmpty() && tokens.isEmpty()) {
      return true;
    }
    if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
      Long expiry = tokens.get(header.substring(7).trim());
      return expiry != null && expiry > System.currentTimeMillis();
    }
    String[] basic = basic(header);
    return basic != null && equal(users.get(basic[0]), basic[1]);
  }

  private static String[] basic(String header) {
    if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
      return null;
    }
    String text = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    int colon = text.indexOf(':');
    return colon < 0 ? null : new String[] {text.substring(0, colon), text.substring(colon + 1)};
  }

  private static boolean equal(String expected, String given) {
    return expected != null && given != null
        && MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), given.getBytes(StandardCharsets.UTF_8));
  }

  /** The authorization page, approving at once: redirects to redirect_uri with a one-time code. */
  private synchronized void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
    String redirect = q.get("redirect_uri");
    if (!clients.containsKey(q.get("client_id")) || redirect == null) {
      send(ex, 400, error("invalid_request", "unknown client_id or no redirect_uri"));
      return;
    }
    String code = UUID.randomUUID().toString();
    codes.put(code, new String[] {q.get("client_id"), redirect});
    String state = q.get("state") == null ? "" : "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state);
    send(ex, 302, null);
  }

  private synchronized void token(HttpExchange ex, Map<String, String> f) throws IOException {
    String[] basic = basic(ex.getRequestHeaders().getFirst("Authorization"));
    String clientId = basic != null ? basic[0] : f.get("client_id");
    String secret = basic != null ? basic[1] : f.get("client_secret");
    String grant = String.valueOf(f.get("grant_type"));
    boolean refreshable = false;
    if (grant.equals("urn:ietf:params:oauth:grant-type:jwt-bearer")) {
      clientId = jwtIssuer(String.valueOf(f.get("assertion")));
      if (clientId == null) {
        send(ex, 400, error("invalid_grant", "the assertion is not valid"));
        return;
      }
    } else if (!equal(clients.get(clientId), secret)) {
      send(ex, 401, error("invalid_client", "unknown client or wrong secret"));
      return;
    } else if (grant.equals("authorization_code")) {
      String[] code = codes.remove(String.valueOf(f.get("code")));
      if (code == null || !code[0].equals(clientId) || (f.get("redirect_uri") != null && !code[1].equals(f.get("redirect_uri")))) {
        send(ex, 400, error("invalid_grant", "unknown or used code"));
        return;
      }
      refreshable = true;
    } else if (grant.equals("refresh_token")) {
      if (!clientId.equals(refreshTokens.remove(String.valueOf(f.get("refresh_token"))))) {
        send(ex, 400, error("invalid_grant", "unknown refresh token"));
        return;
      }
      refreshable = true;
    } else if (!grant.equals("client_credentials")) {
      send(ex, 400, error("unsupported_grant_type", grant));
      return;
    }
    String access = UUID.randomUUID().toString();
    tokens.put(access, System.currentTimeMillis() + tokenSeconds * 1000);
    JsonObject answer = new JsonObject();
    answer.addProperty("access_token", access);
    answer.addProperty("token_type", "Bearer");
    answer.addProperty("expires_in", tokenSeconds);
    if (refreshable) {
      String refresh = UUID.randomUUID().toString();
      refreshTokens.put(refresh, clientId);
      answer.addProperty("refresh_token", refresh);
    }
    if (f.get("scope") != null) {
      answer.addProperty("scope", f.get("scope"));
    }
    send(ex, 200, answer);
  }

  /**
   * The issuer of a valid JWT assertion: signed HS256 with the secret of the client it names, or
   * RS256 with the issuer's registered key, and not expired; else null.
   */
  private String jwtIssuer(String jwt) {
    try {
      String[] parts = jwt.split("\\.");
      Base64.Decoder dec = Base64.getUrlDecoder();
      JsonObject header = JsonParser.parseString(new String(dec.decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject claims = JsonParser.parseString(new String(dec.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
      String issuer = claims.get("iss").getAsString();
      byte[] signed = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
      byte[] signature = dec.decode(parts[2]);
      boolean valid;
      if (header.get("alg").getAsString().equals("HS256") && clients.containsKey(issuer)) {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(clients.get(issuer).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        valid = MessageDigest.isEqual(mac.doFinal(signed), signature);
      } else if (header.get("alg").getAsString().equals("RS256") && jwtKeys.containsKey(issuer)) {
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initVerify(jwtKeys.get(issuer));
        rsa.update(signed);
        valid = rsa.verify(signature);
      } else {
        valid = false;
      }
      boolean live = !claims.has("exp") || claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis();
      return valid && live ? issuer : null;
    } catch (Exception e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- helpers

  private static String normalize(String path) {
    String p = URI.create(path.isEmpty() ? "/" : path).getPath();
    while (p.length() > 1 && p.endsWith("/")) {
      p = p.substring(0, p.length() - 1);
    }
    return p;
  }

  private static Map<String, String> form(String text) {
    Map<String, String> out = new LinkedHashMap<>();
    if (text != null && !text.isEmpty()) {
      for (String pair : text.split("&")) {
        int eq = pair.indexOf('=');
        String k = eq < 0 ? pair : pair.substring(0, eq);
        out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return out;
  }

  private static JsonObject error(String code, String message) {
    JsonObject o = new JsonObject();
    o.add("error", new JsonPrimitive(code));
    o.addProperty("message", message);
    return o;
  }

  private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
    byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
    if (body != null) {
      ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
    }
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  /**
   * {@code java -jar stubs/rest-server/target/rest-server.jar [--port 8081] [--user name:password]...
   * [--client id:secret]... [--token t]... [--jwt-key issuer=key.pem]... [--token-seconds n] [--data seed.json]}
   */
  public static void main(String[] args) throws Exception {
    int port = 8081;
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (args[i].equals("--port")) {
        port = Integer.parseInt(args[i + 1]);
      }
    }
    RestServer s = new RestServer(port);
    for (int i = 0; i < args.length; i += 2) {
      String v = i + 1 < args.length ? args[i + 1] : "";
      switch (args[i]) {
        case "--port":
          break;
        case "--user":
          s.user(v.substring(0, v.indexOf(':')), v.substring(v.indexOf(':') + 1));
          break;
        case "--client":
          s.client(v.substring(0, v.indexOf(':')), v.substring(v.indexOf(':') + 1));
          break;
        case "--token":
          s.token(v);
          break;
        case "--jwt-key":
          s.jwtKey(v.substring(0, v.indexOf('=')), Files.readString(Path.of(v.substring(v.indexOf('=') + 1))));
          break;
        case "--token-seconds":
          s.tokenSeconds(Long.parseLong(v));
          break;
        case "--data":
          s.seed(Files.readString(Path.of(v)));
          break;
        default:
          System.err.println("rest-server: unknown option " + args[i]);
          System.exit(2);
      }
    }
    s.start();
    System.out.println("rest-server listening on " + s.baseUri());
    Thread.currentThread().join();
  }
}
