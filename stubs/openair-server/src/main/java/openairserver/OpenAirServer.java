// Stand-in for the OpenAir SOAP API on loopback (JAX-WS reference implementation): login checks the account and
// opens a session, makeURL links a page naming the account specific WSDL, add and read keep records in memory.
package openairserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebResult;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.ws.Endpoint;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * {@code POST /soap} answers the SOAP operations (WSDL at {@code /soap?wsdl}); {@code GET /page?uid=SESSION} is the
 * page that makeURL points to. Every operation but login needs a session in the SessionHeader.
 */
public final class OpenAirServer implements AutoCloseable {

  public static final String NS = "http://namespaces.soaplite.com/perl";
  private static final Set<String> TYPES = Set.of("Customer", "Project", "Task", "User", "Timesheet");

  public static class LoginParams {
    public String api_namespace;
    public String api_key;
    public String company;
    public String user;
    public String password;
    public String client;
    public String version;
  }

  public static class LoginResult {
    public String sessionId;
  }

  public static class SessionHeader {
    public String sessionId;
  }

  public static class RemoteUrl {
    public String uid;
    public String page;
    public String app;
  }

  public static class RemoteUrls {
    public List<RemoteUrl> requests = new ArrayList<>();
  }

  public static class UrlResult {
    public String url;
    public String status;
  }

  public static class UrlResults {
    @XmlElement(name = "MakeURLResult")
    public List<UrlResult> results = new ArrayList<>();
  }

  public static class Record {
    public String type;
    public String id;
    public String name;
  }

  public static class ReadRequest {
    public String type;
  }

  public static class UpdateResult {
    public String id;
    public String status;
  }

  // A fault answered to a client is part of the API, not a server error to log.
  private static final Logger JAXWS = Logger.getLogger("com.sun.xml.ws.server");

  static {
    JAXWS.setLevel(Level.OFF);
  }

  /**
   * Sessions stay valid until the server stops, with no timeout or logout, whereas real OpenAir
   * sessions expire.
   */
  private final Set<String> sessions = ConcurrentHashMap.newKeySet();
  private final List<Record> records = new ArrayList<>();
  private final AtomicLong ids = new AtomicLong();
  private final String[] account;
  private final HttpServer server;
  private final Endpoint endpoint;
  private final String base;

  /** The account is company, user, password and API key. */
  public OpenAirServer(int port, String... account) throws IOException {
    this.account = account;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/page", this::page);
    endpoint = Endpoint.create(new OAirService());
    endpoint.publish(server.createContext("/soap"));
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  @Override
  public void close() {
    endpoint.stop();
    server.stop(0);
  }

  private void page(HttpExchange ex) throws IOException {
    try (ex) {
      String query = ex.getRequestURI().getQuery();
      boolean known = query != null && sessions.contains(query.replaceAll("(^|.*&)uid=([^&]*).*", "$2"));
      byte[] html = (known ? "<html><body><h1>Import / Export</h1><p><a href=\"" + base
          + "/soap?wsdl\">Account specific WSDL</a></p></body></html>" : "<html><body>Not logged in</body></html>")
          .getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
      ex.sendResponseHeaders(known ? 200 : 403, html.length);
      ex.getResponseBody().write(html);
    }
  }

  private void session(SessionHeader header) {
    if (header == null || !sessions.contains(header.sessionId)) {
      throw new IllegalStateException("Invalid session");
    }
  }

  @WebService(serviceName = "OAirServiceHandlerService", portName = "OAirService", targetNamespace = NS)
  public class OAirService {

    @WebMethod
    @WebResult(name = "loginReturn")
    public LoginResult login(@WebParam(name = "login_par") LoginParams p) {
      if (p == null || !List.of(account).equals(List.of(String.valueOf(p.company), String.valueOf(p.user),
                                                        String.valueOf(p.password), String.valueOf(p.api_key)))) {
        throw new IllegalStateException("Invalid company, user, password or API key");
      }
      LoginResult result = new LoginResult();
      result.sessionId = UUID.randomUUID().toString();
      sessions.add(result.sessionId);
      return result;
    }

    @WebMethod
    @WebResult(name = "Array")
    public UrlResults makeURL(@WebParam(name = "SessionHeader", header = true, targetNamespace = NS) SessionHeader header,
                              @WebParam(name = "requests") RemoteUrls requests) {
      session(header);
      UrlResults results = new UrlResults();
      for (RemoteUrl r : requests.requests) {
        UrlResult result = new UrlResult();
        result.status = sessions.contains(r.uid) ? "0" : "401";
        result.url = sessions.contains(r.uid) ? base + "/page?uid=" + r.uid + "&page=" + r.page + "&app=" + r.app : null;
        results.results.add(result);
      }
      return results;
    }

    @WebMethod
    @WebResult(name = "UpdateResult")
    public List<UpdateResult> add(@WebParam(name = "SessionHeader", header = true, targetNamespace = NS) SessionHeader header,
                                  @WebParam(name = "objects") List<Record> objects) {
      session(header);
      List<UpdateResult> out = new ArrayList<>();
      for (Record r : objects) {
        UpdateResult result = new UpdateResult();
        // Only these five record types are accepted, whereas the real API handles many more.
        if (TYPES.contains(r.type)) {
          r.id = String.valueOf(ids.incrementAndGet());
          synchronized (records) {
            records.add(r);
          }
          result.id = r.id;
          result.status = "A";
        } else {
          result.status = "E";
        }
        out.add(result);
      }
      return out;
    }

    @WebMethod
    @WebResult(name = "objects")
    public List<Record> read(@WebParam(name = "SessionHeader", header = true, targetNamespace = NS) SessionHeader header,
                             @WebParam(name = "method") ReadRequest method) {
      session(header);
      if (method == null || !TYPES.contains(method.type)) {
        throw new IllegalArgumentException("Unknown record type " + (method == null ? null : method.type));
      }
      // Returns every stored record of the type, whereas the real read also applies the request's
      // method, such as equal to, and its limit; this request type has no fields for either.
      synchronized (records) {
        return records.stream().filter(r -> r.type.equals(method.type)).collect(Collectors.toList());
      }
    }
  }

  /** {@code java openairserver.OpenAirServer PORT COMPANY USER PASSWORD API_KEY}. */
  public static void main(String[] args) throws Exception {
    OpenAirServer s = new OpenAirServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
    System.out.println("OpenAir stand-in on http://127.0.0.1:" + s.port() + "/soap");
  }
}
