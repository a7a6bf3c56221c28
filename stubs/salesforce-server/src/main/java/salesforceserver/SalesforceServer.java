// Stand-in for a Salesforce org on loopback: the OAuth 2.0 token endpoint (password, jwt-bearer and saml2-bearer
// grants, assertions checked against the connected app's certificate) and REST API v61.0 (sobjects, describe,
// query with nextRecordsUrl pages, search, limits, composite, composite/batch, composite/tree, composite/graph,
// composite/sobjects) over the in-memory Store. A missing or unknown token gets 401 INVALID_SESSION_ID.
package salesforceserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import salesforceserver.Store.ApiError;

public final class SalesforceServer implements AutoCloseable {

  /**
   * Only API version 61.0 is served here, so any other version path gets 404, whereas Salesforce
   * answers every API version it supports.
   */
  private static final String DATA = "/services/data/v61.0";
  private static final ObjectMapper JSON = new ObjectMapper();

  /** The connected app: its consumer key and secret and the certificate its assertions are signed with. */
  public String clientId = "client";
  public String clientSecret = "secret";
  public X509Certificate certificate;
  /** Users by name; the value is the password followed by the security token. */
  public final Map<String, String> users = new ConcurrentHashMap<>();
  /** Records per query page. */
  public int pageSize = 2000;
  public final Store store = new Store();

  private final HttpServer server;
  private final Set<String> tokens = ConcurrentHashMap.newKeySet();
  private final Map<String, List<Map<String, Object>>> cursors = new ConcurrentHashMap<>();
  private int requests;

  public SalesforceServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** A session id as the token endpoint gives one, for the token connection. */
  public String newSession() {
    String token = "00D" + UUID.randomUUID().toString().replace("-", "");
    tokens.add(token);
    return token;
  }

  public void expireSessions() {
    tokens.clear();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  /** Usage: port=8081 client-id=.. client-secret=.. cert=app.cer user=name:password page-size=2000 */
  public static void main(String[] args) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String arg : args) {
      a.merge(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1), (x, y) -> x + "\n" + y);
    }
    SalesforceServer s = new SalesforceServer(Integer.parseInt(a.getOrDefault("port", "8081")));
    s.clientId = a.getOrDefault("client-id", s.clientId);
    s.clientSecret = a.getOrDefault("client-secret", s.clientSecret);
    s.pageSize = Integer.parseInt(a.getOrDefault("page-size", "2000"));
    if (a.containsKey("cert")) {
      s.certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(Files.readAllBytes(Path.of(a.get("cert")))));
    }
    for (String u : a.getOrDefault("user", "").split("\n")) {
      if (u.contains(":")) {
        s.users.put(u.substring(0, u.indexOf(':')), u.substring(u.indexOf(':') + 1));
      }
    }
    System.out.println("Salesforce stand-in at " + s.url() + " (token endpoint " + s.url() + "/services/oauth2/token)");
  }

  // ---- HTTP

  private void handle(HttpExchange ex) throws IOException {
    int status;
    Object body;
    try {
      String path = ex.getRequestURI().getRawPath();
      byte[] in = ex.getRequestBody().readAllBytes();
      if (path.equals("/services/oauth2/token") && "POST".equals(ex.getRequestMethod())) {
        Object[] r = token(form(new String(in, StandardCharsets.UTF_8)));
        status = (Integer) r[0];
        body = r[1];
      } else if (path.startsWith(DATA)) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // A session here stays valid until expireSessions clears them all, whereas Salesforce also
        // ends a session after the org's session timeout.
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
          status = 401;
          body = List.of(Map.of("errorCode", "INVALID_SESSION_ID", "message", "Session expired or invalid"));
        } else {
          Object payload = in.length == 0 ? null : JSON.readValue(in, Object.class);
          String query = ex.getRequestURI().getRawQuery();
          Object[] r = call(ex.getRequestMethod(), path.substring(DATA.length()) + (query == null ? "" : "?" + query), payload);
          status = (Integer) r[0];
          body = r[1];
        }
      } else {
        status = 404;
        body = List.of(Map.of("errorCode", "NOT_FOUND", "message", "The requested resource does not exist"));
      }
    } catch (IOException e) {
      status = 400;
      body = List.of(Map.of("errorCode", "JSON_PARSER_ERROR", "message", String.valueOf(e.getMessage())));
    }
    byte[] out = body == null ? new byte[0] : JSON.writeValueAsBytes(body);
    ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
    ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    ex.getResponseBody().write(out);
    ex.close();
  }

  private static Map<String, String> form(String body) {
    Map<String, String> m = new HashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return m;
  }

  // ---- OAuth token endpoint

  private Object[] token(Map<String, String> p) {
    String grant = p.getOrDefault("grant_type", "");
    String user;
    try {
      if ("password".equals(grant)) {
        if (!clientId.equals(p.get("client_id")) || !clientSecret.equals(p.get("client_secret"))) {
          return new Object[] {400, Map.of("error", "invalid_client_id", "error_description", "client identifier invalid")};
        }
        user = p.get("username");
        if (user == null || !p.getOrDefault("password", "").equals(users.get(user))) {
          user = null;
        }
      } else if ("urn:ietf:params:oauth:grant-type:jwt-bearer".equals(grant)) {
        user = jwtUser(p.getOrDefault("assertion", ""));
      } else if ("urn:ietf:params:oauth:grant-type:saml2-bearer".equals(grant)) {
        user = samlUser(p.getOrDefault("assertion", ""));
      } else {
        return new Object[] {400, Map.of("error", "unsupported_grant_type", "error_description", "grant type not supported")};
      }
    } catch (Exception e) {
      user = null;
    }
    if (user == null) {
      return new Object[] {400, Map.of("error", "invalid_grant", "error_description", "authentication failure")};
    }
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("access_token", newSession());
    r.put("instance_url", url());
    // The identity URL here ends in a fixed org id and the username, while Salesforce puts the org
    // id and the user's record id there.
    r.put("id", url() + "/id/00D000000000001/" + user);
    r.put("token_type", "Bearer");
    r.put("issued_at", String.valueOf(System.currentTimeMillis()));
    return new Object[] {200, r};
  }

  /** The user a JWT names (prn or sub) when it is signed RS256 by the app's certificate, for this server and unexpired. */
  private String jwtUser(String jwt) throws Exception {
    String[] parts = jwt.split("\\.");
    Signature rsa = Signature.getInstance("SHA256withRSA");
    rsa.initVerify(certificate);
    rsa.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
    if (!rsa.verify(Base64.getUrlDecoder().decode(parts[2]))) {
      return null;
    }
    Map<?, ?> header = JSON.readValue(Base64.getUrlDecoder().decode(parts[0]), Map.class);
    Map<?, ?> claims = JSON.readValue(Base64.getUrlDecoder().decode(parts[1]), Map.class);
    Object user = claims.containsKey("prn") ? claims.get("prn") : claims.get("sub");
    // The audience must equal this server's own URL here, whereas Salesforce expects its login URL
    // as the aud claim.
    boolean ok = "RS256".equals(header.get("alg")) && clientId.equals(claims.get("iss")) && url().equals(claims.get("aud"))
        && Long.parseLong(String.valueOf(claims.get("exp"))) > Instant.now().getEpochSecond() && users.containsKey(user);
    return ok ? (String) user : null;
  }

  /** The user a SAML 2.0 assertion's subject names when its XML signature checks against the app's certificate. */
  private String samlUser(String assertion) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(Base64.getUrlDecoder().decode(assertion)));
    Element root = doc.getDocumentElement();
    root.setIdAttributeNS(null, "ID", true);
    NodeList sig = doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
    if (sig.getLength() != 1) {
      return null;
    }
    DOMValidateContext ctx = new DOMValidateContext(certificate.getPublicKey(), sig.item(0));
    if (!XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx).validate(ctx)) {
      return null;
    }
    String saml = "urn:oasis:names:tc:SAML:2.0:assertion";
    String issuer = doc.getElementsByTagNameNS(saml, "Issuer").item(0).getTextContent();
    String user = doc.getElementsByTagNameNS(saml, "NameID").item(0).getTextContent();
    Element conditions = (Element) doc.getElementsByTagNameNS(saml, "Conditions").item(0);
    boolean ok = clientId.equals(issuer) && users.containsKey(user)
        && Instant.parse(conditions.getAttribute("NotOnOrAfter")).isAfter(Instant.now());
    return ok ? user : null;
  }

  // ---- REST API

  /** Runs one request of the API (path below /services/data/v61.0): {status, body}. */
  synchronized Object[] call(String method, String path, Object body) {
    requests++;
    try {
      return route(method, path, body);
    } catch (ApiError e) {
      return new Object[] {e.status, List.of(e.asMap())};
    } catch (RuntimeException e) {
      return new Object[] {400, List.of(Map.of("errorCode", "INVALID_INPUT", "message", String.valueOf(e.getMessage())))};
    }
  }

  @SuppressWarnings("unchecked")
  private Object[] route(String method, String fullPath, Object body) {
    String path = fullPath.contains("?") ? fullPath.substring(0, fullPath.indexOf('?')) : fullPath;
    Map<String, String> q = form(fullPath.contains("?") ? fullPath.substring(fullPath.indexOf('?') + 1) : "");
    String[] s = path.replaceAll("^/+|/+$", "").split("/");
    Map<String, Object> map = body instanceof Map ? (Map<String, Object>) body : Map.of();
    switch (s[0]) {
      case "sobjects":
        if (s.length == 1) {
          return ok(200, store.describeGlobal());
        }
        if (s.length == 3 && "describe".equals(s[2])) {
          return ok(200, store.describe(s[1]));
        }
        if (s.length == 2 && "POST".equals(method)) {
          return ok(201, saved(store.create(s[1], map), null));
        }
        if (s.length == 3) {
          switch (method) {
            case "GET":
              String fields = q.getOrDefault("fields", "Id");
              // Without a fields parameter only Id comes back here, whereas Salesforce returns all
              // fields of the record.
              return ok(200, store.view(s[1], store.record(s[1], s[2]), List.of(fields.split(","))));
            case "PATCH":
              store.update(s[1], s[2], map);
              return ok(204, null);
            case "DELETE":
              store.delete(s[1], s[2]);
              return ok(204, null);
            default:
          }
        }
        break;
      case "query":
      case "queryAll":
        if (s.length == 2) {
          return ok(200, page(s[1]));
        }
        if (q.get("q") == null) {
          throw new ApiError(400, "MALFORMED_QUERY", "A query string has to be specified");
        }
        String cursor = "01g" + UUID.randomUUID().toString().replace("-", "").substring(0, 15);
        cursors.put(cursor, store.query(q.get("q")));
        // Query locators are kept here until the server stops, and no Sforce-Query-Options
        // batchSize header is read, so every page holds pageSize rows; Salesforce expires locators
        // and honours that header.
        return ok(200, page(cursor + "-0"));
      case "search":
        return ok(200, Map.of("searchRecords", store.search(q.getOrDefault("q", ""))));
      case "limits":
        // Only DailyApiRequests is reported here, with a fixed Max of 15000 and Remaining counted
        // from every call since start; Salesforce lists many limits, sizes them by org and counts
        // over a rolling 24 hours.
        return ok(200, Map.of("DailyApiRequests", Map.of("Max", 15000, "Remaining", 15000 - requests)));
      case "composite":
        return composite(method, s, q, map);
      default:
    }
    throw new ApiError(404, "NOT_FOUND", "The requested resource does not exist");
  }

  private static Object[] ok(int status, Object body) {
    return new Object[] {status, body};
  }

  private static Map<String, Object> saved(String id, Boolean created) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("success", true);
    m.put("errors", List.of());
    if (created != null) {
      m.put("created", created);
    }
    return m;
  }

  private static Map<String, Object> failed(String id, ApiError e) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", id);
    m.put("success", false);
    m.put("errors", List.of(Map.of("statusCode", e.code, "message", e.getMessage(), "fields", List.of())));
    return m;
  }

  private Map<String, Object> page(String cursorAndOffset) {
    int dash = cursorAndOffset.lastIndexOf('-');
    List<Map<String, Object>> rows = cursors.get(cursorAndOffset.substring(0, dash));
    if (rows == null) {
      throw new ApiError(400, "INVALID_QUERY_LOCATOR", "invalid query locator");
    }
    int from = Integer.parseInt(cursorAndOffset.substring(dash + 1));
    int to = Math.min(rows.size(), from + pageSize);
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("totalSize", rows.size());
    m.put("done", to >= rows.size());
    if (to < rows.size()) {
      m.put("nextRecordsUrl", DATA + "/query/" + cursorAndOffset.substring(0, dash) + "-" + to);
    }
    m.put("records", rows.subList(from, to));
    return m;
  }

  @SuppressWarnings("unchecked")
  private Object[] composite(String method, String[] s, Map<String, String> q, Map<String, Object> body) {
    String kind = s.length > 1 ? s[1] : "";
    switch (kind) {
      case "tree": {
        Map<String, Map<String, Map<String, Object>>> before = store.snapshot();
        List<Object> results = new ArrayList<>();
        try {
          for (Object r : (List<Object>) body.getOrDefault("records", List.of())) {
            tree(s[2], (Map<String, Object>) r, null, null, results);
          }
          return ok(201, Map.of("hasErrors", false, "results", results));
        } catch (ApiError e) {
          store.restore(before);
          if (e.status == 404) {
            throw e;
          }
          Object ref = results.isEmpty() ? null : ((Map<?, ?>) results.get(results.size() - 1)).get("referenceId");
          Map<String, Object> error = new LinkedHashMap<>();
          error.put("referenceId", ref);
          error.put("errors", List.of(Map.of("statusCode", e.code, "message", e.getMessage(), "fields", List.of())));
          return ok(400, Map.of("hasErrors", true, "results", List.of(error)));
        }
      }
      case "batch": {
        List<Object> results = new ArrayList<>();
        boolean errors = false;
        // Neither the 25-subrequest cap nor haltOnError is applied here; Salesforce rejects larger
        // batches and, with haltOnError true, stops running subrequests after the first failure.
        for (Object o : (List<Object>) body.getOrDefault("batchRequests", List.of())) {
          Map<String, Object> sub = (Map<String, Object>) o;
          String url = String.valueOf(sub.get("url")).replaceFirst("^/?(services/data/)?v61\\.0", "");
          Object[] r = route0(String.valueOf(sub.get("method")), url, sub.get("richInput"));
          errors |= (Integer) r[0] >= 400;
          Map<String, Object> m = new LinkedHashMap<>();
          m.put("statusCode", r[0]);
          m.put("result", r[1]);
          results.add(m);
        }
        return ok(200, Map.of("hasErrors", errors, "results", results));
      }
      case "graph": {
        List<Object> graphs = new ArrayList<>();
        for (Object o : (List<Object>) body.getOrDefault("graphs", List.of())) {
          Map<String, Object> graph = (Map<String, Object>) o;
          Map<String, Object> r = compositeRequests((List<Object>) graph.get("compositeRequest"), true);
          graphs.add(Map.of("graphId", String.valueOf(graph.get("graphId")), "isSuccessful", r.remove("ok"),
                            "graphResponse", r));
        }
        return ok(200, Map.of("graphs", graphs));
      }
      case "sobjects":
        return collections(method, s, q, body);
      case "":
        Map<String, Object> r = compositeRequests((List<Object>) body.get("compositeRequest"),
                                                  Boolean.TRUE.equals(body.get("allOrNone")));
        r.remove("ok");
        return ok(200, r);
      default:
    }
    throw new ApiError(404, "NOT_FOUND", "The requested resource does not exist");
  }

  private Object[] route0(String method, String path, Object body) {
    try {
      return route(method, path, body);
    } catch (ApiError e) {
      return new Object[] {e.status, List.of(e.asMap())};
    }
  }

  @SuppressWarnings("unchecked")
  private void tree(String type, Map<String, Object> record, String parentField, String parentId, List<Object> results) {
    Map<String, Object> attributes = (Map<String, Object>) record.getOrDefault("attributes", Map.of());
    Map<String, Object> fields = new LinkedHashMap<>();
    Map<String, Object> children = new LinkedHashMap<>();
    Store.SObject t = store.type(type);
    record.forEach((k, v) -> {
      if (k.equals(t.childRelationship())) {
        children.put(k, v);
      } else {
        fields.put(k, v);
      }
    });
    if (parentField != null) {
      fields.put(parentField, parentId);
    }
    results.add(new LinkedHashMap<>(Map.of("referenceId", String.valueOf(attributes.get("referenceId")))));
    String id = store.create(type, fields);
    ((Map<String, Object>) results.get(results.size() - 1)).put("id", id);
    for (Object child : (List<Object>) ((Map<String, Object>) children.getOrDefault(t.childRelationship(), Map.of()))
        .getOrDefault("records", List.of())) {
      tree(t.childType(), (Map<String, Object>) child, t.childField(), id, results);
    }
  }

  private static final Pattern REFERENCE = Pattern.compile("@\\{(\\w+)\\.([\\w.\\[\\]]+)\\}");

  /** Runs composite sub-requests in order, replacing @{ref.path}; all-or-none rolls back on the first failure. */
  @SuppressWarnings("unchecked")
  private Map<String, Object> compositeRequests(List<Object> requests, boolean allOrNone) {
    Map<String, Map<String, Map<String, Object>>> before = store.snapshot();
    Map<String, Object> bodies = new HashMap<>();
    List<Map<String, Object>> responses = new ArrayList<>();
    boolean ok = true;
    // No cap on the number of subrequests is checked here, while Salesforce allows at most 25 in
    // one composite request and at most 500 nodes in one graph.
    for (Object o : requests == null ? List.of() : requests) {
      Map<String, Object> sub = (Map<String, Object>) o;
      Object[] r;
      if (!ok && allOrNone) {
        r = new Object[] {400, List.of(Map.of("errorCode", "PROCESSING_HALTED",
                                              "message", "The transaction was rolled back since another operation in the same transaction failed."))};
      } else {
        try {
          String url = (String) resolve(sub.get("url"), bodies);
          r = route0(String.valueOf(sub.get("method")), url.replaceFirst("^/services/data/v61\\.0", ""),
                     resolve(sub.get("body"), bodies));
        } catch (ApiError e) {
          r = new Object[] {e.status, List.of(e.asMap())};
        }
      }
      ok &= (Integer) r[0] < 400;
      bodies.put(String.valueOf(sub.get("referenceId")), r[1]);
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("body", r[1]);
      m.put("httpHeaders", Map.of());
      m.put("httpStatusCode", r[0]);
      m.put("referenceId", sub.get("referenceId"));
      responses.add(m);
    }
    if (!ok && allOrNone) {
      store.restore(before);
    }
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("compositeResponse", responses);
    out.put("ok", ok);
    return out;
  }

  @SuppressWarnings("unchecked")
  private static Object resolve(Object value, Map<String, Object> bodies) {
    if (value instanceof String) {
      Matcher m = REFERENCE.matcher((String) value);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        if (!bodies.containsKey(m.group(1))) {
          throw new ApiError(400, "INVALID_REFERENCE", "Invalid reference specified. No value for " + m.group() + " found.");
        }
        Object v = bodies.get(m.group(1));
        for (String step : m.group(2).split("\\.")) {
          Matcher idx = Pattern.compile("(\\w+)(?:\\[(\\d+)\\])?").matcher(step);
          idx.matches();
          v = v instanceof Map ? ((Map<String, Object>) v).get(idx.group(1)) : null;
          if (idx.group(2) != null) {
            v = v instanceof List && ((List<?>) v).size() > Integer.parseInt(idx.group(2))
                ? ((List<?>) v).get(Integer.parseInt(idx.group(2))) : null;
          }
        }
        if (v == null) {
          throw new ApiError(400, "INVALID_REFERENCE", "Invalid reference specified. No value for " + m.group() + " found.");
        }
        m.appendReplacement(sb, Matcher.quoteReplacement(v.toString()));
      }
      m.appendTail(sb);
      return sb.toString();
    }
    if (value instanceof Map) {
      Map<String, Object> out = new LinkedHashMap<>();
      ((Map<String, Object>) value).forEach((k, v) -> out.put(k, resolve(v, bodies)));
      return out;
    }
    if (value instanceof List) {
      List<Object> out = new ArrayList<>();
      ((List<Object>) value).forEach(v -> out.add(resolve(v, bodies)));
      return out;
    }
    return value;
  }

  /** sObject Collections: create, update, delete, retrieve and upsert of up to 200 records. */
  @SuppressWarnings("unchecked")
  private Object[] collections(String method, String[] s, Map<String, String> q, Map<String, Object> body) {
    if (s.length == 3 && "POST".equals(method)) {
      List<Object> out = new ArrayList<>();
      store.type(s[2]);
      List<String> fields = (List<String>) body.getOrDefault("fields", List.of("Id"));
      for (Object id : (List<Object>) body.getOrDefault("ids", List.of())) {
        try {
          out.add(store.view(s[2], store.record(s[2], String.valueOf(id)), fields));
        } catch (ApiError e) {
          if (!"NOT_FOUND".equals(e.code)) {
            throw e;
          }
          out.add(null);
        }
      }
      return ok(200, out);
    }
    boolean allOrNone = Boolean.parseBoolean(String.valueOf(
        "DELETE".equals(method) ? q.get("allOrNone") : body.get("allOrNone")));
    // The 200-record cap of sObject Collections is not checked here, whereas Salesforce rejects a
    // request with more records than that.
    List<Object> items = "DELETE".equals(method) ? new ArrayList<>(List.of(q.getOrDefault("ids", "").split(",")))
        : (List<Object>) body.getOrDefault("records", List.of());
    Map<String, Map<String, Map<String, Object>>> before = store.snapshot();
    List<Map<String, Object>> out = new ArrayList<>();
    boolean failed = false;
    for (Object item : items) {
      String id = null;
      try {
        if ("DELETE".equals(method)) {
          id = (String) item;
          store.delete(store.typeOfId(id), id);
          out.add(saved(id, null));
          continue;
        }
        Map<String, Object> record = (Map<String, Object>) item;
        String type = String.valueOf(((Map<String, Object>) record.getOrDefault("attributes", Map.of())).get("type"));
        if (s.length == 4 && "PATCH".equals(method)) {
          Map.Entry<String, Boolean> r = store.upsert(s[2], s[3], record);
          out.add(saved(r.getKey(), r.getValue()));
        } else if ("POST".equals(method)) {
          out.add(saved(store.create(type, record), null));
        } else if ("PATCH".equals(method)) {
          id = (String) (record.containsKey("id") ? record.get("id") : record.get("Id"));
          store.update(type, id, record);
          out.add(saved(id, null));
        } else {
          throw new ApiError(405, "METHOD_NOT_ALLOWED", "HTTP Method '" + method + "' not allowed");
        }
      } catch (ApiError e) {
        failed = true;
        out.add(failed(id, e));
      }
    }
    if (failed && allOrNone) {
      store.restore(before);
      ApiError rolledBack = new ApiError(400, "ALL_OR_NONE_OPERATION_ROLLED_BACK", "Record rolled back because not all records were valid and the request was using AllOrNone header");
      for (int i = 0; i < out.size(); i++) {
        if (Boolean.TRUE.equals(out.get(i).get("success"))) {
          out.set(i, failed(null, rolledBack));
        }
      }
    }
    return ok(200, out);
  }
}
