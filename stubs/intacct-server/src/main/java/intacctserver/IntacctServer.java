// Stand-in for the Sage Intacct XML Web Services gateway (api.intacct.com/ia/xml/xmlgw.phtml, DTD 3.0): checks
// the sender (control) and user (login) credentials, opens timed sessions (getAPISession) and answers the
// functions in <content> (create/update of any object keyed by <OBJECT>ID, kept in memory, delete, delete_customer,
// delete_item; readByQuery);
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
  private final Map<String, Map<String, Map<String, String>>> records = new ConcurrentHashMap<>();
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
   * {@code <keystore.p12 (password changeit)> <senderId> <senderPassword> <companyId> <userId> <userPassword>}.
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
    new IntacctServer(args[1], args[2], args[3], args[4], args[5])
        .start(new InetSocketAddress(java.net.InetAddress.getByName("api.intacct.com"), 443), tls);
    System.out.println("Intacct stand-in on https://api.intacct.com/ia/xml/xmlgw.phtml");
    Thread.currentThread().join();
  }

  /** Minutes a new session lasts (Intacct's sessiontimeout). */
  public IntacctServer sessionMinutes(long minutes) {
    this.sessionMinutes = minutes;
    return this;
  }

  /** The stored record of an object (e.g. CUSTOMER) by its id (CUSTOMERID), fields by name; null when none. */
  public Map<String, String> record(String object, String id) {
    Map<String, Map<String, String>> table = records.get(object);
    return table == null ? null : table.get(id);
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
      if (n instanceof Element && ((Element) n).getLocalName().equals("function")) {
        Element function = (Element) n;
        Element call = firstElement(function);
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
  private String call(Element call, String controlId) {
    String name = call.getLocalName();
    if (name.equals("readByQuery")) {
      return result(name, controlId, "<data listtype=\"" + esc(text(call, "object")) + "\" count=\"0\" totalcount=\"0\" numremaining=\"0\" resultId=\"\"/>");
    }
    if (name.equals("create") || name.equals("update")) {
      Element record = firstElement(call);
      String object = record.getLocalName();
      Map<String, Map<String, String>> table = records.computeIfAbsent(object, o -> new java.util.LinkedHashMap<>());
      Map<String, String> fields = new java.util.LinkedHashMap<>();
      for (Node n = record.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element) {
          fields.put(n.getLocalName(), n.getTextContent());
        }
      }
      String id = fields.get(object + "ID");
      synchronized (table) {
        Map<String, String> stored = id == null ? null : table.get(id);
        if (name.equals("create") == (stored != null) || id == null) {
          return "<result><status>failure</status><function>" + name + "</function><controlid>" + esc(controlId) + "</controlid>"
              + errors("BL01001973", stored != null ? "Another " + object + " with the given value(s) " + id + " already exists"
                  : "No " + object + " with the given value(s) " + id + " exists", null) + "</result>";
        }
        if (stored == null) {
          stored = new java.util.LinkedHashMap<>();
          stored.put("RECORDNO", String.valueOf(++recordNo));
          table.put(id, stored);
        }
        stored.putAll(fields);
        return result(name, controlId, "<data listtype=\"objects\" count=\"1\"><" + object.toLowerCase() + "><RECORDNO>"
            + stored.get("RECORDNO") + "</RECORDNO><" + object + "ID>" + esc(id) + "</" + object + "ID></" + object.toLowerCase()
            + "></data>");
      }
    }
    if (name.equals("delete") || name.equals("delete_customer") || name.equals("delete_item")) {
      String object = name.equals("delete") ? text(call, "object") : name.substring("delete_".length()).toUpperCase();
      String id = name.equals("delete") ? null : call.getAttributes().getLength() == 0 ? null : call.getAttributes().item(0).getNodeValue();
      Map<String, Map<String, String>> table = records.getOrDefault(object, new java.util.LinkedHashMap<>());
      synchronized (table) {
        boolean removed = id != null ? table.remove(id) != null
            : table.values().removeIf(r -> r.get("RECORDNO").equals(text(call, "keys")));
        if (removed) {
          return result(name, controlId, "");
        }
      }
      return "<result><status>failure</status><function>" + name + "</function><controlid>" + esc(controlId) + "</controlid>"
          + errors("BL01001973", "Could not delete " + object + " record " + (id != null ? id : text(call, "keys")), "No such record")
          + "</result>";
    }
    return "<result><status>failure</status><function>" + esc(name) + "</function><controlid>" + esc(controlId) + "</controlid>"
        + errors("BL34000061", "Unknown function", "The function " + name + " is not served by this gateway") + "</result>";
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
