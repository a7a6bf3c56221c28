// Stand-in for a ServiceNow instance's SOAP web services ("direct web services"): per-table WSDL at
// /<table>.do?WSDL and SOAP at /<table>.do?SOAP (getKeys, get, getRecords, insert, update, deleteRecord,
// deleteMultiple) over in-memory tables, basic or OAuth bearer credentials (/oauth_auth.do, /oauth_token.do),
// WS-Security UsernameTokens (text, digest) and X.509 signatures checked when asked for.
package servicenowserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** A ServiceNow instance on a loopback port, its tables kept in memory. */
public final class ServiceNowServer {
  static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
  static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
  static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
  static final List<String> SYS_FIELDS = List.of("sys_id", "sys_created_on", "sys_updated_on", "sys_created_by");
  private static final Pattern CONDITION =
      Pattern.compile("([a-z_][a-z0-9_.]*?)(NOT LIKE|LIKE|STARTSWITH|ENDSWITH|!=|>=|<=|=|>|<)(.*)", Pattern.DOTALL);
  private static final Pattern DATE_GENERATE = Pattern.compile("javascript:gs\\.dateGenerate\\('([^']*)',\\s*'([^']*)'\\)");

  /** One table: its fields, reference fields (field to table) and rows. */
  static final class Table {
    final String name;
    final List<String> fields = new ArrayList<>();
    final Map<String, String> references = new HashMap<>();
    final List<Map<String, String>> rows = new ArrayList<>();
    final String numberPrefix;
    int counter = 10000;

    Table(String name, String numberPrefix, String... fields) {
      this.name = name;
      this.numberPrefix = numberPrefix;
      this.fields.addAll(Arrays.asList(fields));
      this.fields.addAll(SYS_FIELDS);
    }
  }

  private final HttpServer server;
  private final String user;
  private final String password;
  private final ZoneId userZone;
  private final Map<String, Table> tables = new ConcurrentHashMap<>();
  private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
  private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
  private final Map<String, String> codes = new ConcurrentHashMap<>();
  private volatile String wssUser;
  private volatile String wssPassword;
  private volatile X509Certificate signer;
  private volatile boolean sysDbObjectReadable = true;
  /** Every request line the instance answered, for the curious. */
  public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

  /** Starts on the port (0: any) with one user, whose time zone reads the dates in queries. */
  public ServiceNowServer(int port, String user, String password, ZoneId userZone) throws IOException {
    this(port, user, password, userZone, null);
  }

  /** As above, over HTTPS with the TLS context when one is given. */
  public ServiceNowServer(int port, String user, String password, ZoneId userZone, javax.net.ssl.SSLContext tls)
      throws IOException {
    this.user = user;
    this.password = password;
    this.userZone = userZone;
    addTable(new Table("sys_db_object", null, "name", "label", "super_class", "ws_access", "actions_access"), "Table", true);
    addTable(new Table("sys_user", null, "user_name", "name", "email"), "User", true);
    Table incident = new Table("incident", "INC", "number", "short_description", "description", "caller_id", "state",
        "priority", "active");
    incident.references.put("caller_id", "sys_user");
    addTable(incident, "Incident", true);
    addTable(new Table("u_rating", null, "u_score", "u_comment"), "Rating", false);
    insert("sys_user", Map.of("user_name", "abel.tuter", "name", "Abel Tuter", "email", "abel.tuter@example.com"));
    InetSocketAddress at = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    if (tls == null) {
      server = HttpServer.create(at, 0);
    } else {
      com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(at, 0);
      https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
      server = https;
    }
    server.createContext("/", this::handle);
    server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String address() {
    return (server instanceof com.sun.net.httpserver.HttpsServer ? "https" : "http") + "://127.0.0.1:" + port();
  }

  public void stop() {
    server.stop(0);
  }

  /** Adds a table and its sys_db_object row; wsAccess false keeps it out of the web-service table list. */
  public synchronized void addTable(String name, String label, boolean wsAccess, String... fields) {
    addTable(new Table(name, null, fields), label, wsAccess);
  }

  private synchronized void addTable(Table t, String label, boolean wsAccess) {
    tables.put(t.name, t);
    if (tables.containsKey("sys_db_object")) {
      insert("sys_db_object", Map.of("name", t.name, "label", label, "ws_access", String.valueOf(wsAccess),
          "actions_access", "true"));
    }
  }

  /** Requires a UsernameToken of this user on every SOAP call (null: none needed). */
  public void requireUsernameToken(String user, String password) {
    this.wssUser = user;
    this.wssPassword = password;
  }

  /** Requires every SOAP call's body to be signed by this certificate (null: none needed). */
  public void requireSignature(X509Certificate certificate) {
    this.signer = certificate;
  }

  /** Whether the account may read sys_db_object's WSDL. */
  public void setSysDbObjectReadable(boolean readable) {
    this.sysDbObjectReadable = readable;
  }

  /** Ends every access token issued so far; their refresh tokens still work. */
  public void expireAccessTokens() {
    accessTokens.replaceAll((k, v) -> 0L);
  }

  /** The rows of a table as they are stored (sys_updated_on in UTC). */
  public synchronized List<Map<String, String>> rows(String table) {
    return tables.get(table).rows.stream().map(LinkedHashMap::new).collect(Collectors.toList());
  }

  // ------------------------------------------------------------------ HTTP

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getPath();
      Map<String, String> query = form(ex.getRequestURI().getRawQuery());
      byte[] body = ex.getRequestBody().readAllBytes();
      requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
      // Every request gets a code at once, with no login or consent step, and the client id and
      // redirect URI are not checked against any registered client, unlike on a real instance.
      if (path.equals("/oauth_auth.do")) {
        String code = UUID.randomUUID().toString();
        codes.put(code, query.getOrDefault("client_id", ""));
        String to = query.get("redirect_uri") + "?code=" + code + (query.containsKey("state") ? "&state=" + query.get("state") : "");
        ex.getResponseHeaders().add("Location", to);
        ex.sendResponseHeaders(302, -1);
        return;
      }
      if (path.equals("/oauth_token.do")) {
        token(ex, form(new String(body, StandardCharsets.UTF_8)));
        return;
      }
      if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
        send(ex, 401, "application/json",
            "{\"error\":{\"message\":\"User Not Authenticated\",\"detail\":\"Required to provide Auth information\"},\"status\":\"failure\"}");
        return;
      }
      // The table's ws_access flag is never consulted, so every table answers WSDL and SOAP calls.
      // A real instance refuses web-service access to a table whose flag is false.
      Table table = path.endsWith(".do") ? tables.get(path.substring(1, path.length() - 3)) : null;
      if (table == null) {
        send(ex, 200, "text/html", "<html><body><p>Invalid table name " + path.substring(1).replace(".do", "") + "</p></body></html>");
        return;
      }
      String display = query.getOrDefault("displayvalue", "false");
      if (query.containsKey("WSDL")) {
        if (table.name.equals("sys_db_object") && !sysDbObjectReadable) {
          ex.sendResponseHeaders(403, -1);
          return;
        }
        send(ex, 200, "text/xml;charset=UTF-8", Wsdl.of(table, display, address()));
      } else if (query.containsKey("SOAP")) {
        soap(ex, table, display, body);
      } else {
        send(ex, 404, "text/html", "<html><body>Not found</body></html>");
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      throw e;
    }
  }

  private boolean authorized(String header) {
    if (header == null) {
      return false;
    }
    if (header.startsWith("Basic ")) {
      String pair = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8);
      return pair.equals(user + ":" + password);
    }
    if (header.startsWith("Bearer ")) {
      Long until = accessTokens.get(header.substring(7));
      return until != null && until > System.currentTimeMillis();
    }
    return false;
  }

  /**
   * No grant type checks client_id or client_secret, whereas a real instance rejects an unknown or
   * wrongly authenticated client.
   */
  private void token(HttpExchange ex, Map<String, String> f) throws IOException {
    String grant = f.getOrDefault("grant_type", "");
    boolean ok = switch (grant) {
      case "authorization_code" -> codes.remove(f.getOrDefault("code", "")) != null;
      case "refresh_token" -> refreshTokens.remove(f.getOrDefault("refresh_token", "")) != null;
      case "password" -> user.equals(f.get("username")) && password.equals(f.get("password"));
      default -> false;
    };
    if (!ok) {
      send(ex, 401, "application/json", "{\"error\":\"access_denied\",\"error_description\":\"access_denied\"}");
      return;
    }
    String access = UUID.randomUUID().toString().replace("-", "");
    String refresh = UUID.randomUUID().toString().replace("-", "");
    accessTokens.put(access, System.currentTimeMillis() + 1800_000L);
    refreshTokens.put(refresh, access);
    send(ex, 200, "application/json", "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
        + "\",\"scope\":\"useraccount\",\"token_type\":\"Bearer\",\"expires_in\":1799}");
  }

  private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Content-Type", type);
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  static Map<String, String> form(String raw) {
    Map<String, String> m = new LinkedHashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return m;
  }

  // ------------------------------------------------------------------ SOAP

  private void soap(HttpExchange ex, Table table, String display, byte[] body) throws IOException {
    String answer;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
      Element soapBody = child(doc.getDocumentElement(), "Body");
      Element header = child(doc.getDocumentElement(), "Header");
      checkSecurity(header == null ? null : child(header, "Security"), soapBody);
      Element call = soapBody == null ? null : firstElement(soapBody);
      if (call == null || !("http://www.service-now.com/" + table.name).equals(call.getNamespaceURI())) {
        throw new Fault("SOAP-ENV:Client", "Unexpected body: expected an operation of http://www.service-now.com/" + table.name);
      }
      Map<String, String> params = new LinkedHashMap<>();
      for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element) {
          params.put(n.getLocalName(), n.getTextContent());
        }
      }
      answer = "<ns:" + call.getLocalName() + "Response xmlns:ns=\"http://www.service-now.com/" + table.name + "\">"
          + operation(table, call.getLocalName(), params, display) + "</ns:" + call.getLocalName() + "Response>";
    } catch (Fault e) {
      send(ex, 500, "text/xml;charset=UTF-8", envelope("<SOAP-ENV:Fault><faultcode>" + e.code + "</faultcode><faultstring>"
          + esc(e.getMessage()) + "</faultstring><detail>" + esc(e.getMessage()) + "</detail></SOAP-ENV:Fault>"));
      return;
    } catch (Exception e) {
      send(ex, 500, "text/xml;charset=UTF-8", envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>"
          + esc(String.valueOf(e.getMessage())) + "</faultstring></SOAP-ENV:Fault>"));
      return;
    }
    send(ex, 200, "text/xml;charset=UTF-8", envelope(answer));
  }

  private static String envelope(String body) {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"" + SOAP + "\"><SOAP-ENV:Body>"
        + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
  }

  static final class Fault extends Exception {
    final String code;

    Fault(String code, String message) {
      super(message);
      this.code = code;
    }
  }

  private void checkSecurity(Element security, Element body) throws Exception {
    if (wssUser != null) {
      Element token = security == null ? null : child(security, "UsernameToken");
      Element pass = token == null ? null : child(token, "Password");
      boolean ok = false;
      if (pass != null && wssUser.equals(child(token, "Username").getTextContent())) {
        if (pass.getAttribute("Type").endsWith("#PasswordDigest")) {
          MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
          sha1.update(Base64.getDecoder().decode(child(token, "Nonce").getTextContent().trim()));
          sha1.update(child(token, "Created").getTextContent().trim().getBytes(StandardCharsets.UTF_8));
          sha1.update(wssPassword.getBytes(StandardCharsets.UTF_8));
          ok = Base64.getEncoder().encodeToString(sha1.digest()).equals(pass.getTextContent().trim());
        } else {
          ok = wssPassword.equals(pass.getTextContent());
        }
      }
      if (!ok) {
        throw new Fault("wsse:FailedAuthentication", "The security token could not be authenticated or authorized");
      }
    }
    if (signer != null) {
      Element signature = security == null ? null : child(security, "Signature");
      if (signature == null || body == null || !body.hasAttributeNS(WSU, "Id")) {
        throw new Fault("wsse:InvalidSecurity", "The message body is not signed");
      }
      body.setIdAttributeNS(WSU, "Id", true);
      DOMValidateContext context = new DOMValidateContext(signer.getPublicKey(), signature);
      XMLSignature xml = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
      boolean coversBody = xml.getSignedInfo().getReferences().stream()
          .anyMatch(r -> ("#" + body.getAttributeNS(WSU, "Id")).equals(r.getURI()));
      if (!coversBody || !xml.validate(context)) {
        throw new Fault("wsse:FailedCheck", "The signature or decryption was invalid");
      }
    }
  }

  private String operation(Table t, String op, Map<String, String> p, String display) throws Fault {
    synchronized (this) {
      switch (op) {
        case "insert": {
          Map<String, String> row = insert(t.name, p);
          return "<sys_id>" + row.get("sys_id") + "</sys_id>" + (t.numberPrefix == null ? "" : "<number>" + row.get("number") + "</number>");
        }
        case "update": {
          Map<String, String> row = find(t, p.get("sys_id"));
          if (row == null) {
            throw new Fault("SOAP-ENV:Server", "No such record: " + p.get("sys_id"));
          }
          p.forEach((k, v) -> {
            if (t.fields.contains(k) && !SYS_FIELDS.contains(k)) {
              row.put(k, v);
            }
          });
          row.put("sys_updated_on", now());
          return "<sys_id>" + row.get("sys_id") + "</sys_id>";
        }
        case "get": {
          Map<String, String> row = find(t, p.get("sys_id"));
          return row == null ? "" : fields(t, row, display, List.of());
        }
        case "getKeys": {
          List<Map<String, String>> rows = select(t, p);
          return "<sys_id>" + rows.stream().map(r -> r.get("sys_id")).collect(Collectors.joining(",")) + "</sys_id><count>"
              + rows.size() + "</count>";
        }
        case "getRecords": {
          List<String> excluded = p.containsKey("__exclude_columns")
              ? Arrays.stream(p.get("__exclude_columns").split(",")).map(String::trim).collect(Collectors.toList()) : List.of();
          return select(t, p).stream().map(r -> "<getRecordsResult>" + fields(t, r, display, excluded) + "</getRecordsResult>")
              .collect(Collectors.joining());
        }
        case "deleteRecord": {
          Map<String, String> row = find(t, p.get("sys_id"));
          return "<count>" + (row != null && t.rows.remove(row) ? 1 : 0) + "</count>";
        }
        case "deleteMultiple": {
          List<Map<String, String>> rows = select(t, p);
          t.rows.removeAll(rows);
          return "<count>" + rows.size() + "</count>";
        }
        default:
          throw new Fault("SOAP-ENV:Client", "Unknown operation " + op);
      }
    }
  }

  private synchronized Map<String, String> insert(String table, Map<String, String> values) {
    Table t = tables.get(table);
    Map<String, String> row = new LinkedHashMap<>();
    for (String field : t.fields) {
      row.put(field, values.getOrDefault(field, ""));
    }
    String now = now();
    row.put("sys_id", UUID.randomUUID().toString().replace("-", ""));
    row.put("sys_created_on", now);
    row.put("sys_updated_on", now);
    row.put("sys_created_by", user);
    if (t.numberPrefix != null) {
      row.put("number", t.numberPrefix + String.format("%07d", ++t.counter));
    }
    t.rows.add(row);
    return row;
  }

  private static String now() {
    return TIME.format(Instant.now().truncatedTo(ChronoUnit.SECONDS));
  }

  private static Map<String, String> find(Table t, String sysId) {
    return t.rows.stream().filter(r -> r.get("sys_id").equals(sysId)).findFirst().orElse(null);
  }

  /** The record's fields; reference fields as the display value asks (true: the name, all: both, dv_ for the name). */
  private String fields(Table t, Map<String, String> row, String display, List<String> excluded) {
    StringBuilder b = new StringBuilder();
    for (String field : t.fields) {
      if (excluded.contains(field)) {
        continue;
      }
      String value = row.get(field);
      String table = t.references.get(field);
      // Only reference fields get display values in this stub. A real instance also turns choice
      // values, such as an incident's state, into their labels.
      if (table != null && !display.equals("false")) {
        Map<String, String> target = find(tables.get(table), value);
        String name = target == null ? "" : target.get("name");
        if (display.equals("all")) {
          b.append("<dv_").append(field).append('>').append(esc(name)).append("</dv_").append(field).append('>');
        } else {
          value = name;
        }
      }
      b.append('<').append(field).append('>').append(esc(value)).append("</").append(field).append('>');
    }
    return b.toString();
  }

  /** The rows the query parameters choose, ordered and windowed. */
  private List<Map<String, String>> select(Table t, Map<String, String> p) throws Fault {
    List<Map<String, String>> rows = new ArrayList<>();
    List<String> orderBy = new ArrayList<>();
    List<List<String>> ands = new ArrayList<>();
    for (String term : p.getOrDefault("__encoded_query", "").split("\\^")) {
      if (term.startsWith("ORDERBY")) {
        orderBy.add(term.substring(7));
      } else if (term.startsWith("OR") && !ands.isEmpty()) {
        ands.get(ands.size() - 1).add(term.substring(2));
      } else if (!term.isEmpty() && !term.equals("NQ")) {
        ands.add(new ArrayList<>(List.of(term)));
      }
    }
    p.forEach((k, v) -> {
      if (!k.startsWith("__") && t.fields.contains(k)) {
        ands.add(List.of(k + "=" + v));
      }
    });
    for (Map<String, String> row : t.rows) {
      boolean all = true;
      for (List<String> ors : ands) {
        boolean any = false;
        for (String c : ors) {
          any |= matches(row, c);
        }
        all &= any;
      }
      if (all) {
        rows.add(row);
      }
    }
    if (p.containsKey("__order_by")) {
      orderBy.add(p.get("__order_by"));
    }
    if (p.containsKey("__order_by_desc")) {
      orderBy.add("DESC" + p.get("__order_by_desc"));
    }
    Comparator<Map<String, String>> order = null;
    for (String o : orderBy) {
      for (String field : (o.startsWith("DESC") ? o.substring(4) : o).split(",")) {
        Comparator<Map<String, String>> c = Comparator.comparing(r -> r.getOrDefault(field.trim(), ""));
        c = o.startsWith("DESC") ? c.reversed() : c;
        order = order == null ? c : order.thenComparing(c);
      }
    }
    if (order != null) {
      rows.sort(order);
    }
    int first = Integer.parseInt(p.getOrDefault("__first_row", "0"));
    int last = p.containsKey("__last_row") ? Integer.parseInt(p.get("__last_row")) : Integer.MAX_VALUE;
    int limit = p.containsKey("__limit") ? Integer.parseInt(p.get("__limit")) : p.containsKey("__last_row") ? Integer.MAX_VALUE : 250;
    int to = (int) Math.min(Math.min(rows.size(), last), (long) first + limit);
    return first >= to ? List.of() : new ArrayList<>(rows.subList(first, to));
  }

  private boolean matches(Map<String, String> row, String condition) throws Fault {
    Matcher m = CONDITION.matcher(condition);
    if (!m.matches()) {
      // An unparsable term raises a client fault in this stub. A real instance by default drops
      // such a term and runs the rest of the query.
      throw new Fault("SOAP-ENV:Client", "Invalid encoded query term: " + condition);
    }
    String actual = row.getOrDefault(m.group(1), "");
    String wanted = m.group(3);
    Matcher date = DATE_GENERATE.matcher(wanted);
    if (date.matches()) {
      wanted = TIME.format(LocalDateTime.parse(date.group(1) + "T" + date.group(2)).atZone(userZone).toInstant());
    }
    if (actual.equals("true") || actual.equals("false")) {
      wanted = wanted.equals("1") ? "true" : wanted.equals("0") ? "false" : wanted;
    }
    int cmp = actual.matches("-?\\d+") && wanted.matches("-?\\d+")
        ? Long.compare(Long.parseLong(actual), Long.parseLong(wanted)) : actual.compareTo(wanted);
    // Only the operators in CONDITION are parsed. Others a real instance accepts, such as IN,
    // ISEMPTY or BETWEEN, fail here as invalid terms.
    return switch (m.group(2)) {
      case "=" -> actual.equals(wanted);
      case "!=" -> !actual.equals(wanted);
      case ">=" -> cmp >= 0;
      case "<=" -> cmp <= 0;
      case ">" -> cmp > 0;
      case "<" -> cmp < 0;
      case "LIKE" -> actual.contains(wanted);
      case "NOT LIKE" -> !actual.contains(wanted);
      case "STARTSWITH" -> actual.startsWith(wanted);
      default -> actual.endsWith(wanted);
    };
  }

  static Element child(Element parent, String localName) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && localName.equals(n.getLocalName())) {
        return (Element) n;
      }
    }
    return null;
  }

  static Element firstElement(Element parent) {
    NodeList list = parent.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      if (list.item(i) instanceof Element) {
        return (Element) list.item(i);
      }
    }
    return null;
  }

  static String esc(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * {@code PORT USER PASSWORD [ZONE]}: runs until stopped; {@code -Dservicenow.wss=USER:PASSWORD} requires that
   * UsernameToken, {@code -Dservicenow.signer=CERT_FILE} a body signature by that certificate (PEM or DER);
   * {@code -Dservicenow.tls=P12_FILE:PASSWORD} serves HTTPS with that key.
   */
  public static void main(String[] args) throws Exception {
    javax.net.ssl.SSLContext tls = null;
    String store = System.getProperty("servicenow.tls");
    if (store != null) {
      char[] pass = store.substring(store.indexOf(':') + 1).toCharArray();
      java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
      try (java.io.InputStream in = new java.io.FileInputStream(store.substring(0, store.indexOf(':')))) {
        ks.load(in, pass);
      }
      javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
      kmf.init(ks, pass);
      tls = javax.net.ssl.SSLContext.getInstance("TLS");
      tls.init(kmf.getKeyManagers(), null, null);
    }
    ServiceNowServer s = new ServiceNowServer(Integer.parseInt(args[0]), args[1], args[2],
        ZoneId.of(args.length > 3 ? args[3] : "America/Los_Angeles"), tls);
    String wss = System.getProperty("servicenow.wss");
    if (wss != null) {
      s.requireUsernameToken(wss.substring(0, wss.indexOf(':')), wss.substring(wss.indexOf(':') + 1));
    }
    if (System.getProperty("servicenow.signer") != null) {
      try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("servicenow.signer"))) {
        s.requireSignature((X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in));
      }
    }
    System.out.println("ServiceNow stand-in on " + s.address());
  }
}
