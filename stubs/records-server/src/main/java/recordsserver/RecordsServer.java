// Stand-in for a remote REST API on loopback: an in-memory JSON store by path behind basic or bearer
// authentication, offset listings shaped {"total_count","entries"}, and a JWT-bearer token endpoint that
// checks the RS256 signature of the assertion.
package recordsserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * {@code POST /c} stores a JSON object under a new id; {@code GET|PUT|PATCH|DELETE|HEAD|OPTIONS /c/id} work on one
 * document (PUT stores the body as sent); {@code GET /c?offset=&limit=} lists. {@code POST /token} takes
 * {@code assertion=<JWT>} and answers {@code access_token}. Every request but the token one needs the credentials.
 */
public final class RecordsServer implements AutoCloseable {

  /** What a request carried, as the server saw it. */
  public record Seen(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
  }

  private static final ObjectMapper JSON = new ObjectMapper();
  private final Map<String, byte[]> documents = new ConcurrentHashMap<>();
  private final Set<String> tokens = ConcurrentHashMap.newKeySet();
  private final AtomicLong ids = new AtomicLong();
  private final List<Seen> seen = new ArrayList<>();
  private final String username;
  private final String password;
  private final PublicKey jwtKey;
  private final HttpServer server;

  public RecordsServer(int port, String username, String password, PublicKey jwtKey) throws IOException {
    this.username = username;
    this.password = password;
    this.jwtKey = jwtKey;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public synchronized List<Seen> seen() {
    return new ArrayList<>(seen);
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String path = ex.getRequestURI().getPath();
      Map<String, String> query = form(ex.getRequestURI().getRawQuery());
      synchronized (this) {
        seen.add(new Seen(ex.getRequestMethod(), path, query, new LinkedHashMap<>(ex.getRequestHeaders()), body));
      }
      if (path.equals("/token") && ex.getRequestMethod().equals("POST")) {
        token(ex, form(body).get("assertion"));
        return;
      }
      if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
        ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"records\"");
        send(ex, 401, "{\"error\":\"unauthorized\"}");
        return;
      }
      String[] parts = path.replaceAll("^/+|/+$", "").split("/");
      if (parts.length == 1) {
        collection(ex, parts[0], query, body);
      } else {
        document(ex, path, body);
      }
    } catch (RuntimeException e) {
      send(ex, 400, JSON.createObjectNode().put("error", String.valueOf(e.getMessage())).toString());
    }
  }

  private void collection(HttpExchange ex, String name, Map<String, String> query, String body) throws IOException {
    if (ex.getRequestMethod().equals("POST")) {
      ObjectNode doc = (ObjectNode) JSON.readTree(body);
      String id = String.valueOf(ids.incrementAndGet());
      doc.put("id", id);
      documents.put("/" + name + "/" + id, JSON.writeValueAsBytes(doc));
      send(ex, 201, doc.toString());
      return;
    }
    List<JsonNode> all = new ArrayList<>();
    documents.entrySet().stream().filter(e -> e.getKey().startsWith("/" + name + "/"))
        .sorted(Map.Entry.comparingByKey((a, b) -> a.length() != b.length() ? a.length() - b.length() : a.compareTo(b)))
        .forEach(e -> all.add(tree(e.getValue())));
    int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
    int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(all.size())));
    ObjectNode page = JSON.createObjectNode().put("total_count", all.size());
    page.putArray("entries").addAll(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    send(ex, 200, page.toString());
  }

  private void document(HttpExchange ex, String path, String body) throws IOException {
    byte[] current = documents.get(path);
    switch (ex.getRequestMethod()) {
      case "PUT":
        documents.put(path, body.getBytes(StandardCharsets.UTF_8));
        send(ex, current == null ? 201 : 200, body);
        return;
      case "OPTIONS":
        ex.getResponseHeaders().add("Allow", "GET, PUT, PATCH, DELETE, HEAD, OPTIONS");
        send(ex, 200, "");
        return;
      default:
    }
    if (current == null) {
      send(ex, 404, "{\"error\":\"not found: " + path + "\"}");
      return;
    }
    switch (ex.getRequestMethod()) {
      case "GET":
        send(ex, 200, new String(current, StandardCharsets.UTF_8));
        return;
      case "HEAD":
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, -1);
        return;
      case "PATCH":
        ObjectNode merged = (ObjectNode) tree(current);
        merged.setAll((ObjectNode) JSON.readTree(body));
        documents.put(path, JSON.writeValueAsBytes(merged));
        send(ex, 200, merged.toString());
        return;
      case "DELETE":
        documents.remove(path);
        ex.sendResponseHeaders(204, -1);
        return;
      default:
        send(ex, 405, "{\"error\":\"method not allowed\"}");
    }
  }

  /** Checks the assertion's RS256 signature against the server's key and that it has not expired. */
  private void token(HttpExchange ex, String assertion) throws IOException {
    try {
      String[] jwt = assertion.split("\\.");
      Signature rsa = Signature.getInstance("SHA256withRSA");
      rsa.initVerify(jwtKey);
      rsa.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
      JsonNode header = JSON.readTree(Base64.getUrlDecoder().decode(jwt[0]));
      JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(jwt[1]));
      if (!"RS256".equals(header.path("alg").asText()) || !rsa.verify(Base64.getUrlDecoder().decode(jwt[2]))
          || claims.path("exp").asLong() < Instant.now().getEpochSecond()) {
        throw new SecurityException("bad assertion");
      }
      String token = UUID.randomUUID().toString();
      tokens.add(token);
      send(ex, 200, JSON.createObjectNode().put("access_token", token).put("token_type", "Bearer").toString());
    } catch (Exception e) {
      send(ex, 400, "{\"error\":\"invalid_grant\"}");
    }
  }

  private boolean authorized(String authorization) {
    if (authorization == null) {
      return false;
    }
    if (authorization.startsWith("Bearer ")) {
      return tokens.contains(authorization.substring(7));
    }
    String pair = username + ":" + password;
    return authorization.equals("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
  }

  private static JsonNode tree(byte[] bytes) {
    try {
      return JSON.readTree(bytes);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Map<String, String> form(String raw) {
    Map<String, String> out = new LinkedHashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return out;
  }

  private static void send(HttpExchange ex, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    ex.getResponseBody().write(bytes);
  }

  /** {@code java recordsserver.RecordsServer PORT USER PASSWORD [public-key.pem]}. */
  public static void main(String[] args) throws Exception {
    PublicKey key = null;
    if (args.length > 3) {
      String pem = Files.readString(Paths.get(args[3])).replaceAll("-----[A-Z ]+-----|\\s", "");
      key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
    }
    RecordsServer s = new RecordsServer(Integer.parseInt(args[0]), args[1], args[2], key);
    System.out.println("records server on http://127.0.0.1:" + s.port());
  }
}
