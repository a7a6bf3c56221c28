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
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code new RestServer(0).user("max", "mule").seed(file).start()}; {@link #baseUri()} then gives
 * {@code http://127.0.0.1:PORT}. Collections are paths that received a POST (or were seeded):
 * GET lists them, GET/HEAD/OPTIONS/PUT/PATCH/DELETE on {@code collection/id} reach one resource
 * (a PUT with an empty body empties it). Authentication is required once a user, client or token
 * is registered. {@link #seen()} gives the requests received.
 */
public final class RestServer implements AutoCloseable {

  private static final String[] LIMIT_PARAMS = {"limit", "pageSize", "page_size", "per_page", "size", "maxResults"};

  private final int port;
  private HttpServer server;
  private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
  private final Map<String, Long> nextIds = new HashMap<>();
  private final Map<String, String> users = new HashMap<>();
  private final Map<String, String> clients = new HashMap<>();
  private final Map<String, String> apiKeys = new HashMap<>();
  private final Map<String, PublicKey> jwtKeys = new HashMap<>();
  private final Map<String, Long> tokens = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>();
  private final Map<String, String[]> codes = new HashMap<>();
  private final Map<String, String[]> lists = new HashMap<>();
  private long tokenSeconds = 3600;
  private boolean stripe;
  private boolean jira;
  private boolean twilio;
  private Gmail gmail;
  private Slack slack;
  private Drive drive;
  private Zendesk zendesk;
  private Xero xero;
  private Medius medius;
  private BusinessCentral businessCentral;
  private PowerBi powerBi;
  private DataCloud dataCloud;
  private BigQuery bigQuery;
  private javax.net.ssl.SSLContext tls;
  private final List<Seen> seen = new ArrayList<>();

  /** A request as the server received it (path and query decoded). */
  public record Seen(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
  }

  public RestServer(int port) {
    this.port = port;
  }

  /** Listens on this loopback address (e.g. 127.0.0.18, for a fixed host name the hosts file maps there). */
  public synchronized RestServer bind(String address) throws IOException {
    bind = InetAddress.getByName(address);
    return this;
  }

  private InetAddress bind = InetAddress.getLoopbackAddress();

  public synchronized RestServer user(String name, String password) {
    users.put(name, password);
    return this;
  }

  public synchronized RestServer client(String id, String secret) {
    clients.put(id, secret);
    return this;
  }

  /** An API key, accepted as the header or the query parameter of that name. */
  public synchronized RestServer apiKey(String name, String value) {
    apiKeys.put(name, value);
    return this;
  }

  /** A bearer token accepted until the server stops. */
  public synchronized RestServer token(String token) {
    tokens.put(token, Long.MAX_VALUE);
    return this;
  }

  /**
   * The shape of the list answer at a path, {@code itemsKey,nextKey,nextLinkKey,pageSize[,collection[,totalKey]]}:
   * the keys of the items, of the next marker and (unless empty) of the next page's URL, the page
   * size when the request names none (0: all unless paged), the collection listed (e.g. the path
   * itself) and the key of the total ("total" by default).
   */
  public synchronized RestServer list(String path, String spec) {
    lists.put(normalize(path), spec.split(",", -1));
    return this;
  }

  /**
   * Jira Cloud v3's shape (004): issues get keys PROJECT-n, created/updated dates and status "To Do";
   * an issue is reached by id or key; an unknown project or priority is 400; /search filters by
   * the JQL the connector builds (field = value AND ..., created|updated > 'yyyy/MM/dd HH:mm', ORDER BY);
   * transitions come from /rest/api/3/transitions; multipart attachments are kept as their metadata;
   * /myself answers its one seeded user; lists page by startAt/maxResults.
   */
  public synchronized RestServer jira() {
    jira = true;
    return this;
  }

  /**
   * Stripe's shape (051/052): paths /v1/collection[/id[/action]], form-encoded bodies (else 400),
   * resources {id, object, created}, POST on an id updates, /pay marks paid, DELETE cancels what has
   * a status, lists {object, data, has_more, url} newest first by limit, starting_after, created[gt|gte|lt|lte]
   * and equal fields (e.g. status).
   */
  public synchronized RestServer stripe() {
    stripe = true;
    return this;
  }

  /**
   * Twilio's shape (005): paths /2010-04-01/Accounts[/sid/Resource[/sid...]].json, form-encoded bodies
   * (CamelCase names kept snake_case), resources {sid, account_sid, date_created, date_updated, uri}
   * with RFC 1123 dates, POST on a sid updates; a message needs Body or MediaUrl (else 400) and is
   * delivered at once (date_sent) unless seeded otherwise; lists {resource: [...], page, page_size,
   * next_page_uri (relative)} by PageSize and Page, filtered by equal fields (To) and date bounds
   * (DateSent&gt;=, DateSent&lt;=). Each user is an account, its SID the user name. Seeds after this
   * take paths without .json and keep their sid.
   */
  public synchronized RestServer twilio() {
    twilio = true;
    return this;
  }

  /** Zendesk Support API v2's shape (062), see {@link Zendesk}; seeds take the keys tickets, users, organizations. */
  public synchronized RestServer zendesk() {
    zendesk = new Zendesk();
    return this;
  }

  /** Slack Web API's shape (046), see {@link Slack}; channel C1 "general" to start with. */
  public synchronized RestServer slack() {
    slack = new Slack();
    slack.channel("C1", "general");
    return this;
  }

  /** Gmail API v1's shape (002), see {@link Gmail}; the mailbox's address is {@code address}. */
  public synchronized RestServer gmail(String address) {
    gmail = new Gmail(address);
    Gmail.shapes(this);
    return this;
  }

  /** Google Drive API v3's shape (018), see {@link Drive}; Google's /o/oauth2/token and /o/oauth2/auth also serve OAuth. */
  public synchronized RestServer drive() {
    drive = new Drive();
    return this;
  }

  /**
   * Salesforce Data Cloud's shape (001), see {@link DataCloud}: tokens also at /services/oauth2/token
   * (password and JWT-bearer grants, the JWT's aud the server's URL) with instance_url the server's URL,
   * exchanged at /services/a360/token for a Data Cloud token whose instance_url is host:port;
   * /services/oauth2/revoke revokes a token.
   */
  public synchronized RestServer dataCloud() throws Exception {
    dataCloud = new DataCloud();
    return this;
  }

  /** MediusFlow cloud's shape (027), see {@link Medius}. */
  public synchronized RestServer medius() {
    medius = new Medius();
    return this;
  }

  /** Business Central API v2.0's shape (012), see {@link BusinessCentral}; add companies and records through it. */
  public synchronized BusinessCentral businessCentral() {
    if (businessCentral == null) {
      businessCentral = new BusinessCentral();
    }
    return businessCentral;
  }

  /** Xero Accounting's shape (061), see {@link Xero}. */
  public synchronized RestServer xero() {
    xero = new Xero();
    return this;
  }

  /** Power BI REST API's shape (003), see {@link PowerBi}. */
  public synchronized RestServer powerBi() {
    powerBi = new PowerBi();
    return this;
  }

  /** Google BigQuery API v2's shape (017) under /bigquery/v2, see {@link BigQuery}. */
  public synchronized RestServer bigQuery() {
    bigQuery = new BigQuery();
    return this;
  }

  /** Revokes every access and refresh token issued or registered so far. */
  public synchronized RestServer revokeTokens() {
    tokens.clear();
    refreshTokens.clear();
    return this;
  }

  /** Serves HTTPS with this context (e.g. {@link #tls(String, String)}) instead of HTTP. */
  public synchronized RestServer tls(javax.net.ssl.SSLContext context) {
    tls = context;
    return this;
  }

  /** HTTPS with the key of a PKCS#12 key store. */
  public RestServer tls(String p12, String password) throws Exception {
    java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
    try (java.io.InputStream in = Files.newInputStream(Path.of(p12))) {
      ks.load(in, password.toCharArray());
    }
    javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, password.toCharArray());
    javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
    context.init(kmf.getKeyManagers(), null, null);
    return tls(context);
  }

  /** Delivers a MIME message (its text) to the Gmail mailbox, labelled INBOX. */
  public RestServer gmailDeliver(String mime) throws Exception {
    gmail.insert(mime.replaceAll("\r?\n", "\r\n").getBytes(StandardCharsets.UTF_8), "INBOX");
    return this;
  }

  public synchronized RestServer tokenSeconds(long seconds) {
    tokenSeconds = seconds;
    return this;
  }

  /** The public key (X.509 PEM) that verifies RS256 JWT assertions of this issuer. */
  public synchronized RestServer jwtKey(String issuer, String pem) throws Exception {
    String b64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
    jwtKeys.put(issuer, pem.contains("CERTIFICATE") // a certificate, e.g. from keytool -exportcert -rfc
        ? java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(b64))).getPublicKey()
        : KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64))));
    return this;
  }

  /** Stores resources: a JSON object of collection path to array of resources. */
  public synchronized RestServer seed(String json) {
    if (dataCloud != null) {
      dataCloud.seed(json);
      return this;
    }
    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
      for (JsonElement item : e.getValue().getAsJsonArray()) {
        if (bigQuery != null && bigQuery.seed(normalize(e.getKey()), item.getAsJsonObject())) {
          continue;
        } else if (powerBi != null && powerBi.seed(normalize(e.getKey()), item.getAsJsonObject())) {
          continue;
        } else if (xero != null && xero.seed(normalize(e.getKey()), item.getAsJsonObject())) {
          continue;
        } else if (zendesk != null) {
          zendesk.seed(e.getKey(), item.getAsJsonObject());
        } else if (twilio) {
          twilioCreate(normalize(e.getKey()), item.getAsJsonObject());
        } else {
          create(normalize(e.getKey()), item.getAsJsonObject());
        }
      }
    }
    return this;
  }

  public RestServer start() throws IOException {
    InetSocketAddress at = new InetSocketAddress(bind, port);
    if (tls != null) {
      com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(at, 0);
      https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
      server = https;
    } else {
      server = HttpServer.create(at, 0);
    }
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "rest-server");
      t.setDaemon(true);
      return t;
    }));
    server.start();
    return this;
  }

  /** The requests received so far, in order. */
  public synchronized List<Seen> seen() {
    return new ArrayList<>(seen);
  }

  public String baseUri() {
    return (tls != null ? "https" : "http") + "://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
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
      String path = xero != null ? Xero.alias(normalize(ex.getRequestURI().getRawPath())) : normalize(ex.getRequestURI().getRawPath());
      Map<String, String> query = form(ex.getRequestURI().getRawQuery());
      String method = ex.getRequestMethod();
      byte[] received = ex.getRequestBody().readAllBytes();
      ex.setStreams(new java.io.ByteArrayInputStream(received), null); // read again by the handlers below
      synchronized (this) {
        seen.add(new Seen(method, path, query, new LinkedHashMap<>(ex.getRequestHeaders()), new String(received, StandardCharsets.UTF_8)));
      }
      if (drive != null && path.matches("/o/oauth2/(token|auth)")) {
        path = path.endsWith("token") ? "/oauth/token" : "/oauth/authorize";
      }
      if (slack != null && path.equals("/api/oauth.access")) {
        path = "/oauth/token";
      }
      if (businessCentral != null) {
        path = BusinessCentral.alias(path);
      }
      if ((path.equals("/oauth/token") || dataCloud != null && path.matches("/services/(oauth2|a360)/token")) && method.equals("POST")) {
        token(ex, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      } else if (dataCloud != null && path.equals("/services/oauth2/revoke") && method.equals("POST")) {
        tokens.remove(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("token"));
        send(ex, 200, null);
      } else if (path.equals("/oauth/authorize") && method.equals("GET")) {
        authorize(ex, query);
      } else if (slack != null && path.startsWith("/api/")) { // Slack answers 200 with "ok" true or false
        boolean in = authenticated(ex.getRequestHeaders().getFirst("Authorization"));
        send(ex, 200, in ? slack.handle(path.substring(5), Slack.params(query, ex.getRequestHeaders().getFirst("Content-Type"),
            new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))) : Slack.error("invalid_auth"));
      } else if (!authenticated(ex.getRequestHeaders().getFirst("Authorization")) && !apiKeyGiven(ex, query)) {
        ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"rest-server\"");
        send(ex, 401, xero != null ? Xero.unauthorized() : error("unauthorized", "missing or wrong credentials"));
      } else if (dataCloud != null && path.startsWith(DataCloud.API + "/")) {
        Gmail.Reply r = dataCloud.handle(method, path, ex.getRequestURI().getRawQuery(), new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        send(ex, r.status, r.body);
      } else if (bigQuery != null && path.startsWith(BigQuery.API + "/")) {
        Gmail.Reply r = bigQuery.handle(method, path, query, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        send(ex, r.status, r.body);
      } else if (xero != null && xero(ex, method, path, query)) {
        return;
      } else if (businessCentral != null && businessCentral.handle(ex, method, path, query)) {
        return;
      } else if (medius != null && medius.handle(ex, method, path, query)) {
        return;
      } else if (zendesk != null && path.startsWith(Zendesk.API + "/")) {
        Gmail.Reply r = zendesk.handle(method, path, query, ex.getRequestHeaders().getFirst("Authorization"),
            new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        send(ex, r.status, r.body);
      } else if (powerBi != null && gmail(ex, method, path, query)) {
        return;
      } else if (drive != null && drive.handle(ex, method, path, query)) {
        return;
      } else if (gmail != null && gmail(ex, method, path, query)) {
        return;
      } else if (twilio) {
        twilio(ex, method, path, query);
      } else if (jira && jira(ex, method, path, query)) {
        return;
      } else if (stripe) {
        stripe(ex, method, path, query);
      } else {
        store(ex, method, path, query);
      }
    } catch (RuntimeException e) {
      send(ex, 400, error("bad_request", String.valueOf(e.getMessage())));
    } finally {
      ex.close();
    }
  }

  private void store(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    store(ex, method, path, query, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
  }

  private synchronized void store(HttpExchange ex, String method, String path, Map<String, String> query, String body) throws IOException {
    int cut = path.lastIndexOf('/');
    String parent = cut > 0 ? path.substring(0, cut) : "";
    String id = path.substring(cut + 1);
    String[] shape = lists.get(path);
    Map<String, JsonObject> collection = collections.get(shape != null && shape.length > 4 ? shape[4] : path);
    Map<String, JsonObject> owner = collections.get(parent);
    if (method.equals("POST") && (collection != null || owner == null)) {
      JsonObject item = JsonParser.parseString(body).getAsJsonObject();
      if (collection != null && item.has("id") && collection.containsKey(item.get("id").getAsString())) {
        item.remove("id"); // a POST creates: an id already taken is replaced by a new one
      }
      send(ex, 201, create(path, item));
    } else if (method.equals("GET") && collection != null) {
      list(ex, path, new ArrayList<>(collection.values()), query);
    } else if (owner == null || !owner.containsKey(id)) {
      send(ex, 404, error("not_found", method + " " + path + ": no such resource"));
    } else if (method.equals("GET")) {
      send(ex, 200, owner.get(id).size() == 0 ? null : owner.get(id));
    } else if (method.equals("HEAD")) {
      send(ex, 200, null);
    } else if (method.equals("OPTIONS")) {
      ex.getResponseHeaders().add("Allow", "GET, PUT, PATCH, DELETE, HEAD, OPTIONS");
      send(ex, 200, null);
    } else if (method.equals("PUT") && body.isBlank()) { // an empty body empties the resource: GET answers none
      owner.put(id, new JsonObject());
      send(ex, 204, null);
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

  private synchronized void stripe(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    if (body.startsWith("{") || body.startsWith("[")) {
      send(ex, 400, error("invalid_request_error", "the body must be form-encoded (application/x-www-form-urlencoded)"));
      return;
    }
    JsonObject fields = new JsonObject();
    // Form keys stay flat, so metadata[order]=7 is stored as a top-level field named
    // metadata[order] holding the number 7; Stripe nests bracketed keys into objects and keeps
    // metadata values as strings. Any value of 1 to 18 digits, with an optional minus sign,
    // becomes a number here.
    form(body).forEach((k, v) -> fields.add(k, v.matches("-?\\d{1,18}") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v)));
    String[] seg = path.split("/");
    long now = System.currentTimeMillis() / 1000;
    if (seg.length == 3 && method.equals("POST")) {
      long n = nextIds.getOrDefault(path, 1L);
      nextIds.put(path, n + 1);
      String object = seg[2].replaceAll("s$", "");
      // The id is the first three letters of the collection name with one trailing s cut, an
      // underscore and a per-path counter: the first POST to /v1/invoices gives inv_1, the next
      // inv_2, and /v1/charges gives cha_1. Stripe's ids are random strings with their own
      // prefixes, such as in_ and ch_.
      fields.addProperty("id", object.substring(0, Math.min(3, object.length())) + "_" + n);
      fields.addProperty("object", object);
      if (!fields.has("created")) {
        fields.addProperty("created", now);
      }
      send(ex, 200, create(path, fields));
    } else if (seg.length == 3 && method.equals("GET")) {
      stripeList(ex, path, query);
    } else if (seg.length < 4 || seg.length > 5) {
      send(ex, 405, error("method_not_allowed", method + " " + path));
    } else {
      Map<String, JsonObject> owner = collections.getOrDefault("/" + seg[1] + "/" + seg[2], new HashMap<>());
      JsonObject item = owner.get(seg[3]);
      if (item == null) {
        send(ex, 404, error("resource_missing", "No such " + seg[2].replaceAll("s$", "") + ": '" + seg[3] + "'"));
      } else if (seg.length == 5 && method.equals("POST")) {
        // An action other than pay stores its own name as the status and paid as false, so POST
        // .../finalize gives status finalize; Stripe sets the resulting state instead, open after
        // finalize.
        item.addProperty("status", seg[4].equals("pay") ? "paid" : seg[4]);
        item.addProperty("paid", seg[4].equals("pay"));
        send(ex, 200, item);
      } else if (seg.length == 4 && method.equals("POST")) {
        fields.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        send(ex, 200, item);
      } else if (seg.length == 4 && method.equals("GET")) {
        send(ex, 200, item);
      } else if (seg.length == 4 && method.equals("DELETE") && item.has("status")) {
        item.addProperty("status", "canceled");
        item.addProperty("canceled_at", now);
        send(ex, 200, item);
      } else if (seg.length == 4 && method.equals("DELETE")) {
        owner.remove(seg[3]);
        JsonObject deleted = new JsonObject();
        deleted.add("id", item.get("id"));
        deleted.addProperty("deleted", true);
        send(ex, 200, deleted);
      } else {
        send(ex, 405, error("method_not_allowed", method + " " + path));
      }
    }
  }

  private void stripeList(HttpExchange ex, String path, Map<String, String> query) throws IOException {
    List<JsonObject> all = new ArrayList<>(collections.getOrDefault(path, new HashMap<>()).values());
    java.util.Collections.reverse(all);
    all.sort(java.util.Comparator.comparingLong((JsonObject o) -> o.has("created") ? o.get("created").getAsLong() : 0).reversed());
    for (Map.Entry<String, String> q : query.entrySet()) {
      String k = q.getKey();
      String v = q.getValue();
      // ending_before and expand are skipped and never applied, so a request paging backwards gets
      // the first page again; Stripe pages back from that object and expands the named fields.
      if (v.isEmpty() || k.matches("limit|starting_after|ending_before|expand(\\[\\])?")) {
        continue;
      }
      java.util.regex.Matcher range = java.util.regex.Pattern.compile("(\\w+)\\[(gt|gte|lt|lte)]").matcher(k);
      all.removeIf(o -> {
        if (range.matches()) {
          long have = o.has(range.group(1)) ? o.get(range.group(1)).getAsLong() : 0;
          long bound = Long.parseLong(v);
          String op = range.group(2);
          return !(op.equals("gt") ? have > bound : op.equals("gte") ? have >= bound : op.equals("lt") ? have < bound : have <= bound);
        }
        return !o.has(k) || !o.get(k).isJsonPrimitive() || !o.get(k).getAsString().equals(v);
      });
    }
    int from = 0;
    if (query.containsKey("starting_after")) {
      from = -1;
      for (int i = 0; i < all.size() && from < 0; i++) {
        from = all.get(i).get("id").getAsString().equals(query.get("starting_after")) ? i + 1 : -1;
      }
      if (from < 0) {
        send(ex, 400, error("resource_missing", "No such object: '" + query.get("starting_after") + "'"));
        return;
      }
    }
    // The limit is taken as given, with 10 as the default; Stripe accepts only 1 to 100 and
    // rejects other values.
    int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
    int to = Math.min(all.size(), from + limit);
    JsonObject answer = new JsonObject();
    JsonArray data = new JsonArray();
    all.subList(Math.min(from, to), to).forEach(data::add);
    answer.addProperty("object", "list");
    answer.addProperty("url", path);
    answer.addProperty("has_more", to < all.size());
    answer.add("data", data);
    send(ex, 200, answer);
  }

  private static final DateTimeFormatter TWILIO_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

  private synchronized void twilio(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    for (String user : users.keySet()) {
      if (!collections.containsKey("/2010-04-01/Accounts") || !collections.get("/2010-04-01/Accounts").containsKey(user)) {
        JsonObject account = new JsonObject();
        account.addProperty("sid", user);
        account.addProperty("friendly_name", user);
        account.addProperty("status", "active");
        account.addProperty("type", "Full");
        twilioCreate("/2010-04-01/Accounts", account);
      }
    }
    String base = path.replaceAll("\\.json$", "");
    String last = base.substring(base.lastIndexOf('/') + 1);
    Map<String, JsonObject> owner = collections.get(base.substring(0, Math.max(0, base.lastIndexOf('/'))));
    JsonObject fields = new JsonObject();
    form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach((k, v) -> fields.addProperty(snake(k), v));
    // A path without .json answers 404 here, while Twilio's 2010-04-01 API serves the same
    // resource as XML.
    if (!path.endsWith(".json")) {
      send(ex, 404, twilioError(404, 20404, "The requested resource " + path + " was not found"));
    } else if (last.matches("[A-Z][a-z][A-Za-z]*") && method.equals("POST")) {
      if (last.equals("Messages") && !fields.has("body") && !fields.has("media_url")) {
        send(ex, 400, twilioError(400, 21602, "Message body is required."));
      } else {
        send(ex, 201, twilioCreate(base, fields));
      }
    } else if (last.matches("[A-Z][a-z][A-Za-z]*") && method.equals("GET")) {
      twilioList(ex, base, snake(last), query);
    } else if (owner == null || !owner.containsKey(last)) {
      send(ex, 404, twilioError(404, 20404, "The requested resource " + path + " was not found"));
    } else if (method.equals("GET")) {
      send(ex, 200, owner.get(last));
    } else if (method.equals("POST")) {
      fields.entrySet().forEach(e -> owner.get(last).add(e.getKey(), e.getValue()));
      owner.get(last).addProperty("date_updated", TWILIO_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)));
      send(ex, 200, owner.get(last));
    } else if (method.equals("DELETE")) {
      owner.remove(last);
      send(ex, 204, null);
    } else {
      send(ex, 405, twilioError(405, 20004, "Method not allowed"));
    }
  }

  /** Stores a Twilio resource in the collection, with a new sid unless it has one. */
  private JsonObject twilioCreate(String path, JsonObject item) {
    String kind = path.substring(path.lastIndexOf('/') + 1);
    String now = TWILIO_DATE.format(ZonedDateTime.now(ZoneOffset.UTC));
    long n = nextIds.merge(path, 1L, Long::sum);
    // The prefix is the first two letters of the resource name in upper case, so Calls gives CA
    // and Accounts AC, and only Messages is special-cased to SM; Twilio's prefixes need not follow
    // the name, e.g. PN for IncomingPhoneNumbers, where this gives IN.
    String prefix = kind.equals("Messages") ? "SM" : kind.substring(0, 2).toUpperCase(Locale.ROOT);
    if (!item.has("sid")) {
      item.addProperty("sid", prefix + String.format("%032x", n));
    }
    java.util.regex.Matcher account = java.util.regex.Pattern.compile("/Accounts/([^/]+)/").matcher(path + "/");
    if (!item.has("account_sid") && account.find()) {
      item.addProperty("account_sid", account.group(1));
    }
    for (String date : new String[] {"date_created", "date_updated"}) {
      if (!item.has(date)) {
        item.addProperty(date, now);
      }
    }
    if (kind.equals("Messages") && !item.has("status")) {
      item.addProperty("status", "delivered");
      item.addProperty("direction", "outbound-api");
      item.addProperty("num_media", item.has("media_url") ? "1" : "0");
    }
    if (kind.equals("Messages") && item.get("status").getAsString().equals("delivered") && !item.has("date_sent")) {
      item.addProperty("date_sent", now);
    }
    if (kind.equals("Calls") && !item.has("status")) {
      item.addProperty("status", "queued");
    }
    item.addProperty("uri", path + "/" + item.get("sid").getAsString() + ".json");
    collections.computeIfAbsent(path, p -> new LinkedHashMap<>()).put(item.get("sid").getAsString(), item);
    return item;
  }

  private void twilioList(HttpExchange ex, String path, String itemsKey, Map<String, String> query) throws IOException {
    List<JsonObject> all = new ArrayList<>(collections.getOrDefault(path, new HashMap<>()).values());
    StringBuilder filters = new StringBuilder();
    for (Map.Entry<String, String> q : query.entrySet()) {
      String k = q.getKey();
      String v = q.getValue();
      if (v.isEmpty() || k.matches("PageSize|Page|PageToken")) {
        continue;
      }
      filters.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
      String field = snake(k.replaceAll("[<>]$", ""));
      all.removeIf(o -> {
        if (!o.has(field) || !o.get(field).isJsonPrimitive()) {
          return true;
        }
        String have = o.get(field).getAsString();
        int c;
        if (v.matches("\\d{4}-\\d{2}-\\d{2}")) {
          c = ZonedDateTime.parse(have, DateTimeFormatter.RFC_1123_DATE_TIME).toLocalDate().compareTo(java.time.LocalDate.parse(v));
        } else if (v.matches("\\d{4}-\\d{2}-\\d{2}T.*")) {
          c = ZonedDateTime.parse(have, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().compareTo(java.time.OffsetDateTime.parse(v).toInstant());
        } else {
          c = have.compareTo(v);
        }
        return k.endsWith(">") ? c < 0 : k.endsWith("<") ? c > 0 : c != 0;
      });
    }
    // Only Page and PageSize place the page: the PageToken written into next_page_uri is read by
    // nothing here, whereas Twilio positions the page by that token. PageSize also has no upper
    // bound here; Twilio caps it at 1000.
    int size = query.containsKey("PageSize") ? Integer.parseInt(query.get("PageSize")) : 50;
    int page = query.containsKey("Page") ? Integer.parseInt(query.get("Page")) : 0;
    int from = Math.min(all.size(), page * size);
    int to = Math.min(all.size(), from + size);
    JsonObject answer = new JsonObject();
    JsonArray items = new JsonArray();
    all.subList(from, to).forEach(items::add);
    String uri = path + ".json?" + filters + "PageSize=" + size + "&Page=";
    answer.add(itemsKey, items);
    answer.addProperty("page", page);
    answer.addProperty("page_size", size);
    answer.addProperty("start", from);
    answer.addProperty("end", Math.max(from, to - 1));
    answer.addProperty("uri", uri + page);
    answer.addProperty("first_page_uri", uri + 0);
    answer.addProperty("next_page_uri", to < all.size() ? uri + (page + 1) + "&PageToken=PA" + to : null);
    answer.addProperty("previous_page_uri", page > 0 ? uri + (page - 1) : null);
    send(ex, 200, answer);
  }

  private static String snake(String camel) {
    return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
  }

  private static JsonObject twilioError(int status, int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("message", message);
    o.addProperty("more_info", "https://www.twilio.com/docs/errors/" + code);
    o.addProperty("status", status);
    return o;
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
    String[] shape = lists.getOrDefault(path, new String[] {"items", "next", "", "0"});
    int pageSize = Integer.parseInt(shape[3]);
    boolean paged = pageSize > 0 || limitText != null || marker != null || query.containsKey("offset") || query.containsKey("page")
        || query.containsKey("startAt");
    int limit = paged ? (limitText != null ? Integer.parseInt(limitText) : pageSize > 0 ? pageSize : 20) : all.size();
    int from = 0;
    if (query.containsKey("offset") || query.containsKey("startAt")) {
      from = Integer.parseInt(query.getOrDefault("offset", query.get("startAt")));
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
    answer.add(shape[0], items);
    answer.addProperty(shape.length > 5 ? shape[5] : "total", all.size());
    if (query.containsKey("startAt")) {
      answer.addProperty("startAt", from);
      answer.addProperty("maxResults", limit);
    }
    if (shape[0].isEmpty()) { // a plain array (Jira's /priority, /user/assignable/search)
      send(ex, 200, items);
      return;
    }
    if (to < all.size()) {
      String next = Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8));
      String link = baseUri() + path + "?marker=" + next + "&limit=" + limit;
      answer.addProperty(shape[1], next);
      if (!shape[2].isEmpty()) {
        answer.addProperty(shape[2], link);
      }
      ex.getResponseHeaders().add("Link", "<" + link + ">; rel=\"next\"");
    }
    send(ex, 200, answer);
  }

  // ---------------------------------------------------------------- authentication and tokens

  private synchronized boolean authenticated(String header) {
    if (users.isEmpty() && clients.isEmpty() && tokens.isEmpty() && apiKeys.isEmpty()) {
      return true;
    }
    if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
      Long expiry = tokens.get(header.substring(7).trim());
      return expiry != null && expiry > System.currentTimeMillis();
    }
    String[] basic = basic(header);
    return basic != null && equal(users.get(basic[0]), basic[1]);
  }

  private synchronized boolean apiKeyGiven(HttpExchange ex, Map<String, String> query) {
    for (Map.Entry<String, String> key : apiKeys.entrySet()) {
      String given = ex.getRequestHeaders().getFirst(key.getKey());
      if (equal(key.getValue(), given != null ? given : query.get(key.getKey()))) {
        return true;
      }
    }
    return false;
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
    // response_type and scope are never checked, nor redirect_uri against anything registered; an
    // OAuth 2.0 server rejects an authorization request without response_type=code.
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
    } else if (grant.equals("urn:salesforce:grant-type:external:cdp")) { // Data Cloud's exchange of a live access token
      Long live = tokens.get(String.valueOf(f.get("subject_token")));
      if (live == null || live < System.currentTimeMillis()) {
        send(ex, 400, error("invalid_grant", "unknown or expired subject_token"));
        return;
      }
    } else if (!equal(clients.get(clientId), secret)) {
      send(ex, 401, error("invalid_client", "unknown client or wrong secret"));
      return;
    } else if (grant.equals("password")) {
      if (!equal(users.get(String.valueOf(f.get("username"))), f.get("password"))) {
        send(ex, 400, error("invalid_grant", "authentication failure"));
        return;
      }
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
    if (dataCloud != null) {
      answer.addProperty("instance_url", grant.startsWith("urn:salesforce:") ? baseUri().replaceAll("^https?://", "") : baseUri());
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
      // Outside Data Cloud a JWT with no exp claim is accepted and aud is not looked at; RFC 7523
      // requires a JWT-bearer assertion to carry both.
      boolean live = !claims.has("exp") || claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis();
      if (dataCloud != null) { // Salesforce: exp required, aud the login URL
        live = live && claims.has("exp") && claims.has("aud") && claims.get("aud").getAsString().equals(baseUri());
      }
      return valid && live ? issuer : null;
    } catch (Exception e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- Jira

  private static final String JIRA = "/rest/api/3";

  /** Handles what Jira answers otherwise than the store; false leaves the request to the store. */
  private synchronized boolean jira(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    Map<String, JsonObject> issues = collections.computeIfAbsent(JIRA + "/issue", p -> new LinkedHashMap<>());
    String[] parts = path.startsWith(JIRA + "/issue/") ? path.substring(JIRA.length() + 7).split("/") : new String[0];
    JsonObject issue = parts.length == 0 ? null : issues.values().stream()
        .filter(i -> parts[0].equals(i.get("id").getAsString()) || i.has("key") && parts[0].equals(i.get("key").getAsString()))
        .findFirst().orElse(null);
    if (path.equals(JIRA + "/myself") && collections.containsKey(path)) {
      send(ex, 200, collections.get(path).values().iterator().next());
    } else if (path.equals(JIRA + "/issue") && method.equals("POST")) {
      JsonObject item = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject fields = item.getAsJsonObject("fields");
      JsonObject project = find(JIRA + "/project", fields.getAsJsonObject("project"));
      if (project == null || fields.has("priority") && find(JIRA + "/priority", fields.getAsJsonObject("priority")) == null) {
        send(ex, 400, jiraError(project == null ? "project" : "priority", "valid " + (project == null ? "project" : "priority") + " is required"));
        return true;
      }
      JsonElement given = item.remove("transition");
      JsonObject transition = given == null ? null : given.isJsonObject() && given.getAsJsonObject().has("id")
          ? collections.getOrDefault(JIRA + "/transitions", new LinkedHashMap<>()).get(given.getAsJsonObject().get("id").getAsString()) : null;
      if (given != null && transition == null) {
        send(ex, 400, jiraError("transition", "a transition {\"id\": ...} of this issue is required"));
        return true;
      }
      String now = jiraNow();
      fields.add("project", project);
      if (fields.has("priority")) {
        fields.add("priority", find(JIRA + "/priority", fields.getAsJsonObject("priority")));
      }
      fields.add("status", transition != null ? transition.get("to") : JsonParser.parseString("{\"id\": \"1\", \"name\": \"To Do\"}"));
      fields.addProperty("created", now);
      fields.addProperty("updated", now);
      // The number is the count of issues already keyed for that project plus one, so keys can
      // repeat: with PROJ-1 and PROJ-2 present and PROJ-1 deleted by id through the store's
      // DELETE, one issue remains and the next one is keyed PROJ-2 again. Jira never reuses an
      // issue key.
      long n = issues.values().stream().filter(i -> i.get("key").getAsString().startsWith(project.get("key").getAsString() + "-")).count() + 1;
      item.addProperty("key", project.get("key").getAsString() + "-" + n);
      create(JIRA + "/issue", item);
      item.addProperty("id", item.get("id").getAsString()); // Jira ids are strings
      JsonObject answer = new JsonObject();
      answer.add("id", new JsonPrimitive(item.get("id").getAsString()));
      answer.add("key", item.get("key"));
      answer.addProperty("self", baseUri() + JIRA + "/issue/" + item.get("id").getAsString());
      send(ex, 201, answer);
    } else if (path.equals(JIRA + "/issue/createmeta")) {
      JsonArray projects = new JsonArray();
      List<String> keys = List.of(query.getOrDefault("projectKeys", "").split(","));
      collections.getOrDefault(path, new LinkedHashMap<>()).values().stream()
          .filter(p -> keys.contains(p.get("key").getAsString())).forEach(projects::add);
      JsonObject answer = new JsonObject();
      answer.add("projects", projects);
      send(ex, 200, answer);
    } else if (parts.length > 0 && issue == null) {
      send(ex, 404, jiraError(null, "Issue does not exist or you do not have permission to see it."));
    } else if (parts.length == 1 && method.equals("GET")) {
      send(ex, 200, issue);
    } else if (parts.length == 1 && method.equals("PUT")) {
      // Only the fields object is merged in, with no check of any field; Jira's update operations
      // (add, set, remove) in the same body are ignored here.
      JsonObject given = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject fields = issue.getAsJsonObject("fields");
      if (given.has("fields")) {
        given.getAsJsonObject("fields").entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
      }
      fields.addProperty("updated", jiraNow());
      send(ex, 204, null);
    } else if (parts.length == 2 && parts[1].equals("transitions")) {
      Map<String, JsonObject> transitions = collections.getOrDefault(JIRA + "/transitions", new LinkedHashMap<>());
      if (method.equals("GET")) {
        JsonObject answer = new JsonObject();
        JsonArray all = new JsonArray();
        transitions.values().forEach(all::add);
        answer.add("transitions", all);
        send(ex, 200, answer);
        return true;
      }
      JsonElement given = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().get("transition");
      JsonObject transition = given != null && given.isJsonObject() && given.getAsJsonObject().has("id")
          ? transitions.get(given.getAsJsonObject().get("id").getAsString()) : null;
      if (transition == null) {
        send(ex, 400, jiraError("transition", "a transition {\"id\": ...} of this issue is required"));
        return true;
      }
      issue.getAsJsonObject("fields").add("status", transition.get("to"));
      issue.getAsJsonObject("fields").addProperty("updated", jiraNow());
      send(ex, 204, null);
    } else if (parts.length == 2 && parts[1].equals("attachments") && method.equals("POST")) {
      JsonArray added = new JsonArray();
      String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
      for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
        int start = part.indexOf("\r\n\r\n");
        if (name.find() && start >= 0) {
          JsonObject attachment = new JsonObject();
          attachment.addProperty("filename", name.group(1));
          attachment.addProperty("size", part.length() - start - 6);
          attachment.addProperty("created", jiraNow());
          added.add(create(JIRA + "/attachment", attachment));
        }
      }
      JsonObject fields = issue.getAsJsonObject("fields");
      if (!fields.has("attachment")) {
        fields.add("attachment", new JsonArray());
      }
      fields.getAsJsonArray("attachment").addAll(added);
      send(ex, 200, added);
    } else if (path.equals(JIRA + "/search")) {
      Map<String, String> q = new LinkedHashMap<>(query);
      if (method.equals("POST")) {
        // Each body entry is read as a single string, so a fields list naming two or more fields,
        // which Jira's search accepts, throws here and the request answers 400.
        JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
            .entrySet().forEach(e -> q.put(e.getKey(), e.getValue().getAsString()));
      }
      q.putIfAbsent("startAt", "0");
      lists.putIfAbsent(path, new String[] {"issues", "next", "", "50"});
      list(ex, path, jql(new ArrayList<>(issues.values()), q.getOrDefault("jql", "")), q);
    } else {
      return false;
    }
    return true;
  }

  /** The issues matching {@code a = b AND c in (d, e) AND created > 'yyyy/MM/dd HH:mm' ORDER BY created ASC}. */
  private static List<JsonObject> jql(List<JsonObject> all, String jql) {
    String[] orderBy = jql.split("(?i)\\s+ORDER\\s+BY\\s+");
    List<JsonObject> out = new ArrayList<>(all);
    // Only AND joins clauses here. An OR is not split, so a = b OR c = d is one clause whose value
    // is b OR c = d and matches no issue, where Jira returns the issues of either side. An
    // operator such as != or ~ leaves the clause unreadable and the request answers 400.
    for (String clause : orderBy[0].split("(?i)\\s+AND\\s+")) {
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s*(\\w+)\\s*(=|>|<|>=|<=|(?i:in))\\s*(.*?)\\s*").matcher(clause);
      if (clause.isBlank()) {
        continue;
      }
      if (!m.matches()) {
        throw new IllegalArgumentException("JQL: cannot read '" + clause + "'");
      }
      String field = m.group(1).toLowerCase();
      List<String> values = new ArrayList<>();
      for (String v : m.group(3).replaceAll("^\\((.*)\\)$", "$1").split(",")) {
        values.add(v.trim().replaceAll("^['\"](.*)['\"]$", "$1"));
      }
      out.removeIf(i -> !jqlMatches(i.getAsJsonObject("fields"), field, m.group(2), values));
    }
    if (orderBy.length > 1) {
      String[] order = orderBy[1].trim().split("\\s+");
      java.util.Comparator<JsonObject> c = java.util.Comparator.comparing(i -> jqlValue(i.getAsJsonObject("fields"), order[0].toLowerCase()));
      out.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? c.reversed() : c);
    }
    return out;
  }

  private static boolean jqlMatches(JsonObject fields, String field, String op, List<String> values) {
    String actual = jqlValue(fields, field);
    if (op.equals("=") || op.equalsIgnoreCase("in")) {
      JsonElement f = fields.get(field);
      return values.stream().anyMatch(v -> v.equalsIgnoreCase(actual) || f != null && f.isJsonObject()
          && (f.getAsJsonObject().has("id") && v.equals(f.getAsJsonObject().get("id").getAsString())
              || f.getAsJsonObject().has("key") && v.equalsIgnoreCase(f.getAsJsonObject().get("key").getAsString())));
    }
    String given = (values.get(0).replace('/', '-').replace(' ', 'T') + ":00").substring(0, 19); // user's zone: UTC here
    int cmp = (actual + "0000-00-00T00:00:00").substring(0, 19).compareTo(given);
    return op.equals(">") ? cmp > 0 : op.equals(">=") ? cmp >= 0 : op.equals("<") ? cmp < 0 : cmp <= 0;
  }

  /** A field's value as JQL compares it: the name of an object field, a date as yyyy-MM-ddTHH:mm:ss. */
  private static String jqlValue(JsonObject fields, String field) {
    JsonElement f = fields == null ? null : fields.get(field);
    if (f == null || f.isJsonNull()) {
      return "";
    }
    return f.isJsonObject() ? String.valueOf(f.getAsJsonObject().has("name") ? f.getAsJsonObject().get("name").getAsString()
        : f.getAsJsonObject().get("key")) : f.getAsString();
  }

  /** The seeded item whose id, key or name is the reference's. */
  private JsonObject find(String collection, JsonObject ref) {
    if (ref == null) {
      return null;
    }
    for (JsonObject item : collections.getOrDefault(collection, new LinkedHashMap<>()).values()) {
      for (String k : new String[] {"id", "key", "name"}) {
        if (ref.has(k) && item.has(k) && ref.get(k).getAsString().equals(item.get(k).getAsString())) {
          return item;
        }
      }
    }
    return null;
  }

  private static String jiraNow() {
    return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC));
  }

  private static JsonObject jiraError(String field, String message) {
    JsonObject o = new JsonObject();
    JsonArray messages = new JsonArray();
    JsonObject errors = new JsonObject();
    if (field == null) {
      messages.add(message);
    } else {
      errors.addProperty(field, message);
    }
    o.add("errorMessages", messages);
    o.add("errors", errors);
    return o;
  }

  private boolean gmail(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    byte[] body = ex.getRequestBody().readAllBytes();
    Gmail.Reply r;
    try {
      r = powerBi != null ? powerBi.handle(method, path, query, ex.getRequestHeaders().get("Content-Type"), new String(body, StandardCharsets.UTF_8))
          : gmail.handle(method, path, query, ex.getRequestHeaders().getFirst("Content-Type"), body);
    } catch (IOException | RuntimeException e) {
      throw e;
    } catch (Exception e) {
      r = Gmail.error(400, String.valueOf(e.getMessage()));
    }
    if (r == null) {
      store(ex, method, path, query, new String(body, StandardCharsets.UTF_8));
    } else if (r.status < 0) { // a multipart reply: {contentType: text}
      Map.Entry<String, JsonElement> raw = r.body.getAsJsonObject().entrySet().iterator().next();
      byte[] bytes = raw.getValue().getAsString().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().add("Content-Type", raw.getKey());
      ex.sendResponseHeaders(-r.status, bytes.length);
      ex.getResponseBody().write(bytes);
    } else {
      send(ex, r.status, r.body);
    }
    return true;
  }

  private boolean xero(HttpExchange ex, String method, String path, Map<String, String> query) throws IOException {
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Gmail.Reply r = xero.handle(method, path, query, ex.getRequestHeaders().getFirst("xero-tenant-id"),
        ex.getRequestHeaders().getFirst("If-Modified-Since"), body);
    if (r == null) {
      store(ex, method, path, query, body);
    } else {
      send(ex, r.status, r.body);
    }
    return true;
  }

  // ---------------------------------------------------------------- helpers

  private static String normalize(String path) {
    String p = URI.create(path.isEmpty() ? "/" : path).getPath();
    while (p.length() > 1 && p.endsWith("/")) {
      p = p.substring(0, p.length() - 1);
    }
    return p;
  }

  static Map<String, String> form(String text) {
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

  static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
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
   * {@code java -jar stubs/rest-server/target/rest-server.jar [--port 8081] [--bind 127.0.0.x] [--user name:password]...
   * [--client id:secret]... [--token t]... [--api-key name=value]... [--jwt-key issuer=key.pem]... [--token-seconds n] [--data seed.json]
   * [--list /path=itemsKey,nextKey,nextLinkKey,pageSize[,collection[,totalKey]]]... [--shape stripe|twilio|jira|xero|datacloud|gmail[:address]|zendesk|powerbi|slack|medius|bigquery] [--tls store.p12:password]
   * [--deliver message.eml]...}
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
        case "--bind":
          s.bind(v);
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
        case "--api-key":
          s.apiKey(v.substring(0, v.indexOf('=')), v.substring(v.indexOf('=') + 1));
          break;
        case "--jwt-key":
          s.jwtKey(v.substring(0, v.indexOf('=')), Files.readString(Path.of(v.substring(v.indexOf('=') + 1))));
          break;
        case "--list":
          s.list(v.substring(0, v.indexOf('=')), v.substring(v.indexOf('=') + 1));
          break;
        case "--shape":
          if (v.equals("stripe")) {
            s.stripe();
          } else if (v.equals("jira")) {
            s.jira();
          } else if (v.equals("zendesk")) {
            s.zendesk();
          } else if (v.equals("twilio")) {
            s.twilio();
          } else if (v.equals("datacloud")) {
            s.dataCloud();
          } else if (v.equals("powerbi")) {
            s.powerBi();
          } else if (v.equals("xero")) {
            s.xero();
          } else if (v.startsWith("businesscentral")) { // businesscentral[:company name[:customers to add]]
            String[] bc = (v + "::").split(":");
            String company = s.businessCentral().company(bc[1].isEmpty() ? "CRONUS USA, Inc." : bc[1]);
            System.out.println("Business Central company " + company);
            for (int n = 1; !bc[2].isEmpty() && n <= Integer.parseInt(bc[2]); n++) {
              JsonObject customer = new JsonObject();
              customer.addProperty("number", "C" + n);
              customer.addProperty("displayName", "Customer " + n);
              s.businessCentral().add(company, "customers", customer);
            }
          } else if (v.equals("bigquery")) {
            s.bigQuery();
          } else if (v.equals("medius")) {
            s.medius();
          } else if (v.equals("drive")) {
            s.drive();
          } else if (v.equals("slack")) {
            s.slack();
          } else if (v.startsWith("gmail")) { // gmail[:address]
            s.gmail(v.contains(":") ? v.substring(6) : "me@example.com");
          }
          break;
        case "--tls": // HTTPS with the key of a PKCS#12 store: file:password
          s.tls(v.substring(0, v.lastIndexOf(':')), v.substring(v.lastIndexOf(':') + 1));
          break;
        case "--token-seconds":
          s.tokenSeconds(Long.parseLong(v));
          break;
        case "--data":
          s.seed(Files.readString(Path.of(v)));
          break;
        case "--deliver": // Gmail: a MIME message file delivered to the inbox
          s.gmailDeliver(Files.readString(Path.of(v)));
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
