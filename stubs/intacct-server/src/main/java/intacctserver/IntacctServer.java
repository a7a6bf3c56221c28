// Stand-in for the Sage Intacct XML Web Services gateway (api.intacct.com/ia/xml/xmlgw.phtml, DTD 3.0): checks
// the sender (control) and user (login) credentials, opens timed sessions (getAPISession) and answers the
// functions in <content> (create/update of any object keyed by <OBJECT>ID (an order by DOCID, with its lines), kept in
// memory; delete and delete_<object>; readByQuery with its query, readMore, read; supdoc and supdocfolder create/update
// and get_list; lookup of an object's fields with its custom ones);
// unknown senders, bad logins, unknown or expired sessions and refused records get Intacct's error shapes.
package intacctserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class IntacctServer implements AutoCloseable {

  public static final String ENDPOINT = "https://api.intacct.com/ia/xml/xmlgw.phtml";

  private final String senderId;
  private final String senderPassword;
  private final String companyId;
  private final String userId;
  private final String userPassword;
  private final Map<String, OffsetDateTime> sessions = new ConcurrentHashMap<>();
  /**
   * Records, sessions and cursors are kept only in memory and are lost when the process ends,
   * unlike the data Intacct keeps.
   */
  private final Map<String, Map<String, Map<String, String>>> records = new ConcurrentHashMap<>();
  private final Map<String, Cursor> cursors = new ConcurrentHashMap<>();
  private final Map<String, Map<String, String>> customFields = new ConcurrentHashMap<>();
  private long recordNo;
  private volatile long sessionMinutes = 60;
  private volatile int logins;
  private HttpsServer server;

  public IntacctServer(String senderId, String senderPassword, String companyId, String userId, String userPassword) {
    this.senderId = senderId;
    this.senderPassword = senderPassword;
    this.companyId = companyId;
    this.userId = userId;
    this.userPassword = userPassword;
  }

  /**
   * Serves api.intacct.com:443 (as the JVM resolves it, e.g. by -Djdk.net.hosts.file) until stopped:
   * {@code <keystore.p12 (password changeit)> <senderId> <senderPassword> <companyId> <userId> <userPassword>
   * [OBJECT.FIELD:DATATYPE (a custom field) | order type]...}.
   */
  public static void main(String[] args) throws Exception {
    java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
    try (java.io.InputStream in = new java.io.FileInputStream(args[0])) {
      keys.load(in, "changeit".toCharArray());
    }
    javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, "changeit".toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);
    IntacctServer server = new IntacctServer(args[1], args[2], args[3], args[4], args[5]);
    for (String extra : java.util.Arrays.copyOfRange(args, 6, args.length)) { // OBJECT.FIELD:DATATYPE custom fields, or an order type
      java.util.regex.Matcher custom = java.util.regex.Pattern.compile("(\\w+)\\.(\\w+):(\\w+)").matcher(extra);
      if (custom.matches()) {
        server.customField(custom.group(1), custom.group(2), custom.group(3));
      } else {
        server.transactionDefinition(extra);
      }
    }
    server.start(new InetSocketAddress(java.net.InetAddress.getByName("api.intacct.com"), 443), tls);
    System.out.println("Intacct stand-in on https://api.intacct.com/ia/xml/xmlgw.phtml");
    Thread.currentThread().join();
  }

  /** Minutes a new session lasts (Intacct's sessiontimeout). */
  public IntacctServer sessionMinutes(long minutes) {
    this.sessionMinutes = minutes;
    return this;
  }

  /** The stored record of an object (e.g. CUSTOMER) by its id (CUSTOMERID, an order's DOCID), fields by name; null when none. */
  public Map<String, String> record(String object, String id) {
    return find(object, keyField(object), id);
  }

  /** The stored records of an object (e.g. SODOCUMENTENTRY), in the order made. */
  public java.util.Collection<Map<String, String>> records(String object) {
    return table(object).values();
  }

  /** Number of successful logins (getAPISession) so far. */
  public int logins() {
    return logins;
  }

  public IntacctServer start(InetSocketAddress at, SSLContext tls) throws IOException {
    server = HttpsServer.create(at, 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/ia/xml/xmlgw.phtml", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "intacct-server");
      t.setDaemon(true);
      return t;
    }));
    server.start();
    return this;
  }

  @Override
  public void close() {
    if (server != null) {
      server.stop(0);
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    String reply;
    try {
      reply = answer(parse(ex.getRequestBody().readAllBytes()));
    } catch (Exception e) {
      reply = systemError("XL03000003", "XML Parse error", e.getMessage());
    }
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().add("Content-Type", "text/xml; encoding=\"UTF-8\"");
    ex.sendResponseHeaders(200, bytes.length);
    ex.getResponseBody().write(bytes);
    ex.close();
  }

  /** The reply to one request document. */
  String answer(Element request) {
    Element control = child(request, "control");
    // Only the one sender given to the constructor is accepted, and below only the one company and
    // user, where Intacct serves many of each.
    if (!senderId.equals(text(control, "senderid")) || !senderPassword.equals(text(control, "password"))) {
      return systemError("XL03000006", "Invalid Web Services Authorization",
          "The sender ID '" + text(control, "senderid") + "' is not authorized to make Web Services requests to this company.");
    }
    Element operation = child(request, "operation");
    Element auth = child(operation, "authentication");
    Element login = child(auth, "login");
    String session;
    if (login != null) {
      if (!userId.equals(text(login, "userid")) || !companyId.equals(text(login, "companyid"))
          || !userPassword.equals(text(login, "password"))) {
        return "<response>" + controlOk(control) + "<operation><authentication><status>failure</status><userid>"
            + esc(text(login, "userid")) + "</userid><companyid>" + esc(text(login, "companyid")) + "</companyid></authentication>"
            + errors("XL03000006", "Sign-in information is incorrect", "Invalid user name, company or password") + "</operation></response>";
      }
      session = null;
    } else {
      session = text(auth, "sessionid");
      OffsetDateTime until = session == null ? null : sessions.get(session);
      if (until == null || until.isBefore(now())) {
        return systemError("XL03000006", "Sign-in information is incorrect. Please check your request.", "The session is unknown or has expired.");
      }
    }
    StringBuilder results = new StringBuilder();
    for (Node n = child(operation, "content").getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) { // a <function>, or a bare call such as the connector's <readMore>
        Element function = (Element) n;
        Element call = function.getLocalName().equals("function") ? firstElement(function) : function;
        String controlId = function.getAttribute("controlid");
        if (call.getLocalName().equals("getAPISession")) {
          session = UUID.randomUUID().toString().replace("-", "") + "..";
          sessions.put(session, now().plusMinutes(sessionMinutes));
          logins++;
          results.append(result("getAPISession", controlId, "<data><api><sessionid>" + session + "</sessionid><endpoint>" + ENDPOINT
              + "</endpoint><locationid/></api></data>"));
        } else {
          results.append(call(call, controlId));
        }
      }
    }
    OffsetDateTime until = session == null ? now() : sessions.get(session);
    return "<response>" + controlOk(control) + "<operation><authentication><status>success</status><userid>" + esc(userId)
        + "</userid><companyid>" + esc(companyId) + "</companyid><locationid/><sessiontimestamp>" + format(now())
        + "</sessiontimestamp><sessiontimeout>" + format(until) + "</sessiontimeout></authentication>" + results
        + "</operation></response>";
  }

  /** One function other than getAPISession. */
  private synchronized String call(Element call, String controlId) {
    String name = call.getLocalName();
    if (name.equals("readByQuery") || name.equals("readMore")) {
      Cursor cursor = name.equals("readMore") ? cursors.get(String.valueOf(text(call, "resultId"))) : new Cursor(text(call, "object"),
          text(call, "fields"), matching(text(call, "object").toUpperCase(), text(call, "query"), text(call, "docparid")),
          Integer.parseInt(java.util.Objects.requireNonNullElse(text(call, "pagesize"), "100")));
      if (cursor == null) {
        return failure(name, controlId, "readMore failed", "Attempt to readMore with an unknown or finished resultId");
      }
      String resultId = name.equals("readMore") ? text(call, "resultId") : UUID.randomUUID().toString(); // kept by every readMore
      StringBuilder page = new StringBuilder();
      int count = 0;
      for (; count < cursor.pageSize && !cursor.rows.isEmpty(); count++) {
        page.append(xml(cursor.object, cursor.rows.remove(0), cursor.fields));
      }
      cursors.values().remove(cursor);
      if (!cursor.rows.isEmpty()) {
        cursors.put(resultId, cursor);
      }
      return result(name, controlId, "<data listtype=\"" + esc(cursor.object) + "\" count=\"" + count + "\" totalcount=\""
          + cursor.total + "\" numremaining=\"" + cursor.rows.size() + "\" resultId=\"" + resultId + "\">"
          + page + "</data>");
    }
    if (name.equals("read")) {
      java.util.List<String> keys = java.util.Arrays.asList(String.valueOf(text(call, "keys")).split("\\s*,\\s*"));
      String object = text(call, "object");
      StringBuilder data = new StringBuilder();
      int count = 0;
      for (Map<String, String> r : table(object.toUpperCase()).values()) {
        if (keys.contains(r.get("RECORDNO"))) {
          data.append(xml(object, r, text(call, "fields")));
          count++;
        }
      }
      return result(name, controlId, "<data listtype=\"" + esc(object) + "\" count=\"" + count + "\">" + data + "</data>");
    }
    if (name.equals("create") || name.equals("update")) {
      Element record = firstElement(call);
      String object = record.getLocalName();
      Map<String, Map<String, String>> table = table(object);
      Map<String, String> fields = new java.util.LinkedHashMap<>();
      Element lines = null;
      for (Node n = record.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && n.getLocalName().equals("SODOCUMENTENTRIES")) {
          lines = (Element) n;
        } else if (n instanceof Element) {
          fields.put(n.getLocalName(), n.getTextContent());
        }
      }
      String key = keyField(object);
      if (name.equals("create") && (object.equals("SODOCUMENT") || key.equals("RECORDNO"))) { // keys the gateway gives
        fields.put(key, (key.equals("RECORDNO") ? "" : fields.get("TRANSACTIONTYPE") + "-") + (recordNo + 1));
      }
      String id = fields.get(key);
      Map<String, String> stored = find(object, key, id);
      stored = stored == null && name.equals("update") ? find(object, "RECORDNO", fields.get("RECORDNO")) : stored;
      if (name.equals("create") == (stored != null) || id == null && stored == null) {
        return failure(name, controlId, "BL01001973", stored != null ? "Another " + object + " with the given value(s) " + id
            + " already exists" : "No " + object + " with the given value(s) " + id + " exists");
      }
      String now = format(now(), "MM/dd/yyyy HH:mm:ss");
      if (stored == null) {
        stored = new java.util.LinkedHashMap<>();
        stored.put("RECORDNO", String.valueOf(++recordNo));
        stored.put("WHENCREATED", now);
        stored.put("AUWHENCREATED", now);
        table.put(stored.get("RECORDNO"), stored);
      }
      // Fields are stored as sent, with no check of required fields, field names or referenced
      // records such as the order's customer, all of which Intacct checks and refuses when wrong.
      stored.putAll(fields);
      if (object.equals("SODOCUMENT") && fields.containsKey("CUSTOMERID")) { // an order's customer is its customer/vendor id too
        stored.put("CUSTVENDID", fields.get("CUSTOMERID"));
      }
      stored.put("WHENMODIFIED", now);
      for (Node n = lines == null ? null : lines.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element) {
          Map<String, String> line = new java.util.LinkedHashMap<>();
          line.put("RECORDNO", String.valueOf(++recordNo));
          line.put("DOCHDRID", stored.get(key));
          for (Node f = n.getFirstChild(); f != null; f = f.getNextSibling()) {
            line.put(f.getLocalName(), f.getTextContent());
          }
          table("SODOCUMENTENTRY").put(line.get("RECORDNO"), line);
        }
      }
      return result(name, controlId, "<data listtype=\"objects\" count=\"1\"><" + object.toLowerCase() + "><RECORDNO>"
          + stored.get("RECORDNO") + "</RECORDNO>" + (key.equals("RECORDNO") ? "" : "<" + key + ">" + esc(stored.get(key)) + "</" + key + ">")
          + "</" + object.toLowerCase()
          + "></data>");
    }
    if (name.equals("create_supdocfolder") || name.equals("create_supdoc") || name.equals("update_supdoc")) { // attachments
      String object = name.substring(name.indexOf('_') + 1).toUpperCase();
      Map<String, String> fields = new java.util.LinkedHashMap<>();
      for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && child((Element) n, "attachment") == null) {
          fields.put(n.getLocalName(), n.getTextContent());
        }
      }
      String key = object.equals("SUPDOC") ? "supdocid" : "supdocfoldername";
      Map<String, String> stored = find(object, key, fields.get(key));
      if (name.startsWith("create") == (stored != null) || fields.get(key) == null) {
        return failure(name, controlId, "BL01001973", (stored != null ? "Another " : "No ") + object + " " + fields.get(key));
      }
      if (stored == null) {
        stored = new java.util.LinkedHashMap<>();
        stored.put("RECORDNO", String.valueOf(++recordNo));
        table(object).put(stored.get("RECORDNO"), stored);
      }
      stored.putAll(fields);
      return result(name, controlId, "<key>" + esc(fields.get(key)) + "</key>");
    }
    if (name.equals("get_list")) { // supdoc or supdocfolder, filtered by field = value expressions
      java.util.List<Map<String, String>> rows = new java.util.ArrayList<>(table(call.getAttribute("object")).values());
      for (Node n = child(child(call, "filter"), "expression"); n != null; n = n.getNextSibling()) {
        Element e = (Element) n;
        rows.removeIf(r -> !String.valueOf(text(e, "value")).equals(r.get(text(e, "field"))));
      }
      int start = Integer.parseInt(call.getAttribute("start").isEmpty() ? "0" : call.getAttribute("start"));
      int end = Math.min(rows.size(), start + Integer.parseInt(call.getAttribute("maxitems").isEmpty() ? "100" : call.getAttribute("maxitems")));
      StringBuilder data = new StringBuilder();
      rows.subList(Math.min(start, end), end).forEach(r -> data.append(xml(call.getAttribute("object"), r, "*")));
      return result(name, controlId, "<data listtype=\"" + esc(call.getAttribute("object")) + "\" count=\"" + Math.max(0, end - start)
          + "\" totalcount=\"" + rows.size() + "\" start=\"" + start + "\" end=\"" + (end - 1) + "\">" + data + "</data>");
    }
    if (name.equals("lookup")) { // an object's key and name fields and the custom fields added to it
      String object = text(call, "object").toUpperCase();
      // Lists only the key field, NAME and the custom fields added by customField, with no
      // relationships, whereas Intacct's lookup describes all of an object's standard fields and
      // its relationships.
      StringBuilder fields = new StringBuilder(field(keyField(object), "ID", "TEXT", true, false) + field("NAME", "Name", "TEXT", false, false));
      customFields.getOrDefault(object, Map.of()).forEach((id, type) -> fields.append(field(id, id, type, false, true)));
      return result(name, controlId, "<data listtype=\"All\" count=\"1\"><Type Name=\"" + esc(object) + "\" DocumentType=\""
          + esc(text(call, "docparid")) + "\"><Fields>" + fields + "</Fields><Relationships/></Type></data>");
    }
    if (name.startsWith("delete")) { // delete (object, keys = RECORDNO) or delete_<object> with its key attribute
      String object = name.equals("delete") ? text(call, "object") : name.substring("delete_".length()).toUpperCase().replace("SOTRANSACTION", "SODOCUMENT");
      String field = name.equals("delete") ? "RECORDNO" : call.getAttributes().getLength() == 0 ? "" : call.getAttributes().item(0).getNodeName();
      String id = name.equals("delete") ? text(call, "keys") : call.getAttribute(field);
      Map<String, String> stored = find(object, field.equals("key") ? keyField(object) : field.toUpperCase(), id);
      if (stored == null) {
        return failure(name, controlId, "BL01001973", "Could not delete " + object + " record " + id);
      }
      table(object).remove(stored.get("RECORDNO"));
      table("SODOCUMENTENTRY").values().removeIf(line -> object.equals("SODOCUMENT") && line.get("DOCHDRID").equals(stored.get("DOCID")));
      return result(name, controlId, "");
    }
    // Any function not handled above fails here, though Intacct's gateway serves many more.
    return failure(name, controlId, "BL34000061", "Unknown function: the function " + name + " is not served by this gateway");
  }

  private static String field(String id, String label, String type, boolean required, boolean custom) {
    return "<Field><ID>" + esc(id) + "</ID><LABEL>" + esc(label) + "</LABEL><DESCRIPTION>" + esc(label) + "</DESCRIPTION><REQUIRED>"
        + required + "</REQUIRED><READONLY>false</READONLY><DATATYPE>" + esc(type) + "</DATATYPE><ISCUSTOM>" + custom + "</ISCUSTOM></Field>";
  }

  /** Adds a custom field (DATATYPE e.g. TEXT, INTEGER, DATE) to an object's lookup. */
  public IntacctServer customField(String object, String id, String dataType) {
    customFields.computeIfAbsent(object.toUpperCase(), o -> new java.util.LinkedHashMap<>()).put(id, dataType);
    return this;
  }

  /** Adds an active transaction definition (an order type, e.g. "Sales Order"). */
  public synchronized IntacctServer transactionDefinition(String docId) {
    Map<String, String> definition = new java.util.LinkedHashMap<>(Map.of("RECORDNO", String.valueOf(++recordNo), "DOCID", docId, "STATUS", "active"));
    table("SODOCUMENTPARAMS").put(definition.get("RECORDNO"), definition);
    return this;
  }

  /** A pending readByQuery result: the rows not read yet. */
  private static final class Cursor {
    final String object;
    final String fields;
    final java.util.List<Map<String, String>> rows;
    final int pageSize;
    final int total;

    Cursor(String object, String fields, java.util.List<Map<String, String>> rows, int pageSize) {
      this.object = object;
      this.fields = fields;
      this.rows = rows;
      this.pageSize = pageSize;
      this.total = rows.size();
    }
  }

  /** The records of an object (upper-case name) by RECORDNO. */
  private Map<String, Map<String, String>> table(String object) {
    return records.computeIfAbsent(object.toUpperCase(), o -> new java.util.LinkedHashMap<>());
  }

  private static String keyField(String object) {
    return object.equals("SODOCUMENT") ? "DOCID" : object.equals("SOPRICELIST") ? "NAME" : object.equals("INVPRICELISTENTRY") ? "RECORDNO"
        : object + "ID";
  }

  private Map<String, String> find(String object, String field, String value) {
    return table(object).values().stream().filter(r -> value != null && value.equals(r.get(field))).findFirst().orElse(null);
  }

  /** The records matching a readByQuery query ("F = 'v' AND G > 'w'", dates as MM/dd/yyyy HH:mm:ss) and document type. */
  private java.util.List<Map<String, String>> matching(String object, String query, String docparid) {
    java.util.List<Map<String, String>> out = new java.util.ArrayList<>();
    for (Map<String, String> r : table(object).values()) {
      boolean ok = docparid == null || docparid.isEmpty() || docparid.equals(r.get("TRANSACTIONTYPE"));
      // Each comparison of a field with a quoted value that is found in the query must hold, so OR
      // is treated as AND and terms such as LIKE, IN or IS NULL are skipped, whereas Intacct's
      // readByQuery supports all of these.
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\s*(>=|<=|=|>|<)\\s*'([^']*)'").matcher(query == null ? "" : query);
      while (ok && m.find()) {
        String v = r.get(m.group(1));
        int c = v == null ? -1 : v.matches("\\d\\d/\\d\\d/\\d{4} .*") ? date(v).compareTo(date(m.group(3))) : v.compareTo(m.group(3));
        ok = m.group(2).equals("=") ? v != null && c == 0 : m.group(2).equals(">") ? c > 0 : m.group(2).equals("<") ? c < 0
            : m.group(2).equals(">=") ? c >= 0 : c <= 0;
      }
      if (ok) {
        out.add(r);
      }
    }
    return out;
  }

  private static java.time.LocalDateTime date(String v) {
    return java.time.LocalDateTime.parse(v, DateTimeFormatter.ofPattern("MM/dd/yyyy kk:mm:ss"));
  }

  /** A record as Intacct writes it: the named fields (or all for "*"), an order with its lines. */
  private String xml(String object, Map<String, String> r, String fields) {
    java.util.List<String> names = fields == null || fields.trim().equals("*") ? null : java.util.Arrays.asList(fields.split("\\s*,\\s*"));
    StringBuilder b = new StringBuilder("<" + object + ">");
    r.forEach((k, v) -> b.append(names == null || names.contains(k) ? "<" + k + ">" + esc(v) + "</" + k + ">" : ""));
    if (names == null && object.equalsIgnoreCase("SODOCUMENT")) {
      b.append("<SODOCUMENTENTRIES>");
      table("SODOCUMENTENTRY").values().stream().filter(l -> l.get("DOCHDRID").equals(r.get("DOCID"))).forEach(l -> b.append(xml("sodocumententry", l, "*")));
      b.append("</SODOCUMENTENTRIES>");
    }
    return b.append("</" + object + ">").toString();
  }

  private static String failure(String function, String controlId, String no, String description) {
    return "<result><status>failure</status><function>" + esc(function) + "</function><controlid>" + esc(controlId) + "</controlid>"
        + errors(no, description, null) + "</result>";
  }

  private static String result(String function, String controlId, String data) {
    return "<result><status>success</status><function>" + function + "</function><controlid>" + esc(controlId) + "</controlid>"
        + data + "</result>";
  }

  private static String controlOk(Element control) {
    return "<control><status>success</status><senderid>" + esc(text(control, "senderid")) + "</senderid><controlid>"
        + esc(text(control, "controlid")) + "</controlid><uniqueid>false</uniqueid><dtdversion>3.0</dtdversion></control>";
  }

  private static String systemError(String no, String description, String description2) {
    return "<response><control><status>failure</status></control>" + errors(no, description, description2) + "</response>";
  }

  private static String errors(String no, String description, String description2) {
    return "<errormessage><error><errorno>" + no + "</errorno><description>" + esc(description) + "</description><description2>"
        + esc(description2) + "</description2><correction></correction></error></errormessage>";
  }

  private static OffsetDateTime now() {
    return OffsetDateTime.now(ZoneOffset.UTC);
  }

  private static String format(OffsetDateTime t) {
    return t.withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
  }

  private static String format(OffsetDateTime t, String pattern) {
    return t.format(DateTimeFormatter.ofPattern(pattern));
  }

  static Element parse(byte[] xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
  }

  static Element child(Element e, String name) {
    for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && n.getLocalName().equals(name)) {
        return (Element) n;
      }
    }
    return null;
  }

  static Element firstElement(Element e) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        return (Element) n;
      }
    }
    throw new IllegalArgumentException("empty <" + e.getLocalName() + ">");
  }

  static String text(Element e, String name) {
    Element c = child(e, name);
    return c == null ? null : c.getTextContent().trim();
  }

  static String esc(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
