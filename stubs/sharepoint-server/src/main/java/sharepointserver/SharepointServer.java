// Stand-in for a SharePoint site's REST API (_api, OData verbose JSON) as the SharePoint connector (045_sharepoint)
// calls it: one in-memory site with folders, files (check-out/in, publish, approval, copy, move, recycle), lists,
// list items (fields, lookups, attachments) and the recycle bin, with $filter/$select/$orderby/$top and __next
// pages. Callers need the bearer token given with --token (handed out by its OAuth endpoints
// {any}/oauth2/v2.0/authorize and /token to the client --user id:secret, or for client credentials to a client
// assertion signed by the certificate given with --app-cert) or the FedAuth cookie of a sign-in. Its sign-in side
// stands in for Microsoft's login host (STS extSTS.srf, login.srf; served on 443 with --tls) and Okta
// (/api/v1/authn and the SharePoint app's embed link /home/...). NTLM sign-ins of the user are checked with JCIFS,
// Kerberos (SPNEGO) ones with the JDK's GSS-API and the service keys of --keytab (see kdc.sh).
package sharepointserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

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
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.Subject;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;
import jcifs.smb.NtlmPasswordAuthentication;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.Oid;

public class SharepointServer {

  private static final ObjectMapper JSON = new ObjectMapper();
  private static final Pattern CALL = Pattern.compile("^([A-Za-z]+)(?:\\((.*?)\\))?(/.*)?$");

  private final HttpServer server;
  private final String site;
  private final String token;
  private final String user;
  private final String password;
  private final Map<String, Map<String, Object>> folders = new LinkedHashMap<>();
  private final Map<String, Map<String, Object>> files = new LinkedHashMap<>();
  private final Map<String, byte[]> contents = new HashMap<>();
  private final Map<String, Map<String, Object>> lists = new LinkedHashMap<>();
  private final List<Map<String, Object>> recycleBin = new ArrayList<>();
  private String base;
  private HttpsServer login;
  private Certificate appCertificate;
  private int clientTokens;
  private Subject kerberos;

  /** A site at {@code sitePath} (e.g. /sites/dev) with a "Documents" library at sitePath/Shared Documents. */
  public SharepointServer(int port, String sitePath, String token, String user, String password) throws IOException {
    this.site = sitePath;
    this.token = token;
    this.user = user;
    this.password = password;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    folder(site);
    newList("Documents", 101, site + "/Shared Documents");
  }

  public static void main(String[] args) throws Exception {
    int port = 8443;
    String site = "/sites/dev";
    String token = null;
    String user = null;
    String tls = null;
    String cert = null;
    String keytab = null;
    for (int i = 0; i < args.length - 1; i++) {
      switch (args[i]) {
        case "--port": port = Integer.parseInt(args[++i]); break;
        case "--site": site = args[++i]; break;
        case "--token": token = args[++i]; break;
        case "--user": user = args[++i]; break;
        case "--tls": tls = args[++i]; break;
        case "--app-cert": cert = args[++i]; break;
        case "--keytab": keytab = args[++i]; break;
        default: break;
      }
    }
    String[] up = user == null ? new String[2] : user.split(":", 2);
    SharepointServer s = new SharepointServer(port, site, token, up[0], up.length > 1 ? up[1] : null);
    if (cert != null) {
      s.setAppCertificate(CertificateFactory.getInstance("X.509").generateCertificate(Files.newInputStream(Path.of(cert))));
    }
    if (keytab != null) {
      s.setKerberos("HTTP/localhost@DEV.LOCAL", keytab);
    }
    if (tls != null) {
      String[] kp = tls.split(":", 2);
      KeyStore keys = KeyStore.getInstance("PKCS12");
      keys.load(Files.newInputStream(Path.of(kp[0])), kp[1].toCharArray());
      s.serveLogin(keys, kp[1].toCharArray());
    }
    s.start();
    System.out.println("SharePoint stand-in on " + s.getSiteUrl());
  }

  public void start() {
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    if (login != null) {
      login.stop(0);
    }
  }

  /** The certificate of the app registration: client assertions must be signed by its key and name its x5t. */
  public void setAppCertificate(Certificate certificate) {
    appCertificate = certificate;
  }

  /** Takes Kerberos sign-ins to this service principal, with its keys from the keytab. */
  public void setKerberos(String principal, String keytab) throws LoginException {
    AppConfigurationEntry service = new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
        AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Map.of("useKeyTab", "true", "keyTab", keytab,
        "principal", principal, "storeKey", "true", "isInitiator", "false", "doNotPrompt", "true"));
    LoginContext login = new LoginContext("service", new Subject(), null, new Configuration() {
      @Override
      public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        return new AppConfigurationEntry[] {service};
      }
    });
    login.login();
    kerberos = login.getSubject();
  }

  /** Client-credentials tokens handed out so far. */
  public int getClientTokens() {
    return clientTokens;
  }

  /** Serves login.microsoftonline.com:443 (where the JVM resolves it, e.g. by -Djdk.net.hosts.file) with this key. */
  public void serveLogin(KeyStore keys, char[] password) throws Exception {
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, password);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);
    login = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("login.microsoftonline.com"), 443), 0);
    login.setHttpsConfigurator(new HttpsConfigurator(tls));
    login.createContext("/", this::handle);
    login.start();
  }

  public String getSiteUrl() {
    return base + site;
  }

  // ---- model

  private static String now() {
    return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
  }

  /**
   * Metadata here carries only id, uri and type; SharePoint's verbose JSON also gives each list
   * item an etag, which this stub never sends.
   */
  private static Map<String, Object> meta(Map<String, Object> e, String uri, String type) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", uri);
    m.put("uri", uri);
    m.put("type", type);
    e.put("__metadata", m);
    return e;
  }

  private Map<String, Object> folder(String url) {
    Map<String, Object> f = folders.get(url);
    if (f == null) {
      f = new LinkedHashMap<>();
      f.put("Name", url.substring(url.lastIndexOf('/') + 1));
      f.put("ServerRelativeUrl", url);
      f.put("ItemCount", 0);
      f.put("Exists", true);
      f.put("TimeCreated", now());
      f.put("TimeLastModified", f.get("TimeCreated"));
      f.put("UniqueId", UUID.randomUUID().toString());
      f.put("WelcomePage", "");
      folders.put(url, f);
    }
    return f;
  }

  private Map<String, Object> newList(String title, int template, String root) {
    Map<String, Object> l = new LinkedHashMap<>();
    String id = UUID.randomUUID().toString();
    l.put("Id", id);
    l.put("Title", title);
    l.put("BaseTemplate", template);
    l.put("Description", "");
    l.put("Hidden", false);
    l.put("Created", now());
    l.put("LastItemModifiedDate", l.get("Created"));
    l.put("ItemCount", 0);
    l.put("EntityTypeName", title.replace(" ", "_x0020_") + "List");
    // Libraries (template 101, such as Documents) get the same List and ListItem suffix here;
    // SharePoint names a library's item type after its root folder, e.g.
    // SP.Data.Shared_x0020_DocumentsItem for Shared Documents.
    l.put("ListItemEntityTypeFullName", "SP.Data." + title.replace(" ", "_x0020_") + "ListItem");
    l.put("_root", root == null ? site + "/Lists/" + title : root);
    l.put("_items", new ArrayList<Map<String, Object>>());
    l.put("_next", 1);
    List<Map<String, Object>> fields = new ArrayList<>();
    // A new list here holds only the Title field, while SharePoint lists also expose built-in
    // fields such as ID, Created, Modified, Author and Editor under /fields.
    fields.add(field("Title", "Title", 2, "Text", null, false));
    l.put("_fields", fields);
    lists.put(id, l);
    folder((String) l.get("_root"));
    return l;
  }

  private static Map<String, Object> field(String title, String internal, int kind, String type, String lookup, boolean multi) {
    Map<String, Object> f = new LinkedHashMap<>();
    f.put("Title", title);
    f.put("InternalName", internal);
    f.put("StaticName", internal);
    f.put("FieldTypeKind", kind);
    f.put("TypeAsString", type);
    f.put("ReadOnlyField", false);
    f.put("Hidden", false);
    f.put("LookupList", lookup);
    f.put("AllowMultipleValues", multi);
    return f;
  }

  private Map<String, Object> listOf(String path) {
    for (Map<String, Object> l : lists.values()) {
      String root = (String) l.get("_root");
      if (path.equals(root) || path.startsWith(root + "/")) {
        return l;
      }
    }
    return null;
  }

  // ---- HTTP

  private static final class Fail extends RuntimeException {
    final int status;

    Fail(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private void handle(HttpExchange ex) throws IOException {
    byte[] out;
    int status = 200;
    String type = "application/json;odata=verbose;charset=utf-8";
    try {
      URI uri = ex.getRequestURI();
      String path = URLDecoder.decode(uri.getRawPath(), StandardCharsets.UTF_8);
      currentUrl = base + uri.getRawPath();
      Map<String, String> q = query(uri.getRawQuery());
      byte[] body = ex.getRequestBody().readAllBytes();
      String method = ex.getRequestMethod();
      String x = ex.getRequestHeaders().getFirst("X-HTTP-Method");
      if (x != null) {
        method = x.toUpperCase();
      }
      if (path.endsWith("/oauth2/v2.0/authorize")) {
        // No sign-in page is shown here: any request at once gets a fresh code and is sent to
        // whatever redirect_uri it names. Microsoft's endpoint signs the user in first and
        // redirects only to a URI registered for the client.
        String code = UUID.randomUUID().toString();
        codes.add(code);
        String state = q.get("state") == null ? "" : "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Location", q.get("redirect_uri") + "?code=" + code + state);
        ex.sendResponseHeaders(302, -1);
        ex.close();
        return;
      } else if (path.endsWith("/oauth2/v2.0/token")) {
        Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
        String grant = form.get("grant_type");
        // A refresh_token grant is accepted here with any refresh token value, and every grant
        // returns the same access token given with --token. Microsoft's endpoint checks the
        // refresh token and issues a new access token each time.
        String refused = "client_credentials".equals(grant)
            ? refusal(form, (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + uri.getRawPath())
            : !(user != null && user.equals(form.get("client_id")) && password != null && password.equals(form.get("client_secret")))
            || !("refresh_token".equals(grant) || "authorization_code".equals(grant) && codes.remove(form.get("code")))
            ? "invalid_grant" : null;
        if (refused != null) {
          ex.getResponseHeaders().set("Content-Type", "application/json");
          byte[] err = JSON.writeValueAsBytes(Map.of("error", refused));
          ex.sendResponseHeaders(401, err.length);
          try (OutputStream os = ex.getResponseBody()) {
            os.write(err);
          }
          return;
        }
        clientTokens += "client_credentials".equals(grant) ? 1 : 0;
        type = "application/json";
        out = JSON.writeValueAsBytes(Map.of("access_token", token, "refresh_token", "r-" + UUID.randomUUID(),
                                             "expires_in", 3600, "token_type", "Bearer"));
      } else if (path.endsWith("/_forms/default.aspx") || path.endsWith("/_trust/")) {
        signIn(ex, new String(body, StandardCharsets.UTF_8));
        out = new byte[0];
      } else if (path.equals("/extSTS.srf")) {
        type = "application/soap+xml; charset=utf-8";
        out = sts(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
      } else if (path.equals("/api/v1/authn")) {
        Map<String, Object> b = json(body);
        if (!("SSWS " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))
            || user == null || !user.equals(b.get("username")) || !String.valueOf(password).equals(b.get("password"))) {
          throw new Fail(401, "Authentication failed");
        }
        String session = UUID.randomUUID().toString();
        codes.add(session);
        type = "application/json";
        out = JSON.writeValueAsBytes(Map.of("status", "SUCCESS", "sessionToken", session));
      } else if (path.startsWith("/home/")) {
        type = "text/html";
        out = embedLink(q.get("onetimetoken")).getBytes(StandardCharsets.UTF_8);
      } else if (path.equals("/login.srf")) {
        Matcher saml = Pattern.compile("AssertionID=\"([^\"]+)\"").matcher(String.valueOf(query(new String(body, StandardCharsets.UTF_8)).get("wresult")));
        if (!saml.find() || !codes.remove(saml.group(1))) {
          throw new Fail(403, "AADSTS50008: SAML token is invalid.");
        }
        String t = UUID.randomUUID().toString();
        tokens.add(t);
        type = "text/html";
        out = ("<html><body><form method=\"POST\" name=\"fmHF\" action=\"" + base + "/_forms/default.aspx\">"
            + "<input type=\"hidden\" name=\"t\" id=\"t\" value=\"" + t + "\"></form></body></html>").getBytes(StandardCharsets.UTF_8);
      } else {
        authorize(ex);
        if (!path.startsWith(site + "/_api/")) {
          throw new Fail(404, "No such path " + path);
        }
        for (String s : q.getOrDefault("$select", "").split(",")) {
          String head = s.contains("/") ? s.substring(0, s.indexOf('/')) : null;
          if (head != null && !List.of(q.getOrDefault("$expand", "").split(",")).contains(head)) {
            throw new Fail(400, "The query to field '" + s + "' is not valid. The $select query string must specify the target "
                + "fields and the $expand query string must contains " + head + ".");
          }
        }
        Object result = route(method, path.substring(site.length() + 6), q, body);
        if (result instanceof byte[]) {
          out = (byte[]) result;
          type = "application/octet-stream";
        } else if (result == null) {
          out = new byte[0];
          status = 204;
        } else {
          Map<String, Object> d = new LinkedHashMap<>();
          d.put("d", result);
          out = JSON.writeValueAsBytes(d);
        }
      }
    } catch (Fail f) {
      status = f.status;
      out = error(f.getMessage());
    } catch (RuntimeException e) {
      status = 400;
      out = error(String.valueOf(e));
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private static byte[] error(String message) throws IOException {
    Map<String, Object> m = new LinkedHashMap<>();
    // Every error here carries this one code; SharePoint's code names the actual exception, such
    // as System.IO.FileNotFoundException for a missing file.
    m.put("code", "-1, Microsoft.SharePoint.SPException");
    m.put("message", Map.of("lang", "en-US", "value", message));
    return JSON.writeValueAsBytes(Map.of("error", m));
  }

  private final Map<String, String> sessions = new HashMap<>();
  private final java.util.Set<String> codes = java.util.concurrent.ConcurrentHashMap.newKeySet();

  private final java.util.Set<String> tokens = java.util.concurrent.ConcurrentHashMap.newKeySet();

  /** A posted security token that this stand-in's STS or login.srf issued ("t=...", or in a wresult) becomes a FedAuth cookie. */
  private void signIn(HttpExchange ex, String body) {
    if (tokens.stream().noneMatch(body::contains)) {
      throw new Fail(403, "Invalid security token");
    }
    String cookie = UUID.randomUUID().toString();
    sessions.put(cookie, user);
    // Only FedAuth is set here; SharePoint Online's sign-in also sets the rtFa cookie.
    ex.getResponseHeaders().add("Set-Cookie", "FedAuth=" + cookie + "; Path=/");
  }

  /** Microsoft's STS: a WS-Trust request with the user's name and password gets a security token (or a SOAP fault). */
  private String sts(String envelope) {
    Matcher u = Pattern.compile("<(?:\\w+:)?Username>([^<]*)<").matcher(envelope);
    Matcher p = Pattern.compile("<(?:\\w+:)?Password>([^<]*)<").matcher(envelope);
    String s = "<S:Envelope xmlns:S=\"http://www.w3.org/2003/05/soap-envelope\"><S:Body>";
    if (!(u.find() && p.find() && u.group(1).equals(user) && p.group(1).replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&").equals(password))) {
      return s + "<S:Fault><S:Reason><S:Text xml:lang=\"en-US\">AADSTS50126: Error validating credentials due to invalid "
          + "username or password.</S:Text></S:Reason></S:Fault></S:Body></S:Envelope>";
    }
    String t = UUID.randomUUID().toString();
    tokens.add(t);
    return s + "<wst:RequestSecurityTokenResponse xmlns:wst=\"http://schemas.xmlsoap.org/ws/2005/02/trust\"><wst:RequestedSecurityToken>"
        + "<wsse:BinarySecurityToken Id=\"Compact0\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
        + "t=" + t + "&amp;p=</wsse:BinarySecurityToken></wst:RequestedSecurityToken></wst:RequestSecurityTokenResponse></S:Body></S:Envelope>";
  }

  /** Okta's embed link of the SharePoint app: for a one-time session token, a SAML response form for login.srf. */
  private String embedLink(String sessionToken) {
    if (!codes.remove(String.valueOf(sessionToken))) {
      throw new Fail(403, "Invalid session token");
    }
    String id = "_" + UUID.randomUUID();
    codes.add(id);
    String saml = "<t:RequestSecurityTokenResponse xmlns:t=\"http://schemas.xmlsoap.org/ws/2005/02/trust\"><saml:Assertion "
        + "xmlns:saml=\"urn:oasis:names:tc:SAML:1.0:assertion\" AssertionID=\"" + id + "\" Issuer=\"okta\"><saml:NameIdentifier>"
        + user + "</saml:NameIdentifier></saml:Assertion></t:RequestSecurityTokenResponse>";
    return "<html><body><form method=\"POST\" action=\"https://login.microsoftonline.com/login.srf\">\n"
        + "<input type=\"hidden\" name=\"wa\" value=\"wsignin1.0\"/>\n"
        + "<input type=\"hidden\" name=\"wresult\" value=\"" + saml.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") + "\"/>\n"
        + "<input type=\"hidden\" name=\"wctx\" value=\"LoginOptions=1&amp;wreply="
        + URLEncoder.encode(base + "/_forms/default.aspx", StandardCharsets.UTF_8) + "\"/>\n</form></body></html>";
  }

  /** Why a client assertion (RFC 7523) is refused, or null: RS256 by the app certificate's key, x5t its base64url SHA-1 (RFC 7515). */
  private String refusal(Map<String, String> form, String audience) {
    try {
      String[] jwt = form.get("client_assertion").split("\\.");
      Base64.Decoder d = Base64.getUrlDecoder();
      Map<?, ?> head = JSON.readValue(d.decode(jwt[0]), Map.class);
      Map<?, ?> claims = JSON.readValue(d.decode(jwt[1]), Map.class);
      String x5t = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(appCertificate.getEncoded()));
      if (!x5t.equals(head.get("x5t"))) {
        return "invalid_client: AADSTS700027: no certificate with x5t " + head.get("x5t") + " is registered (" + x5t + " is)";
      }
      Signature rs = Signature.getInstance("SHA256withRSA");
      rs.initVerify(appCertificate.getPublicKey());
      rs.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
      return "RS256".equals(head.get("alg")) && rs.verify(d.decode(jwt[2])) && user.equals(form.get("client_id"))
          && user.equals(claims.get("iss")) && user.equals(claims.get("sub")) && audience.equals(claims.get("aud"))
          && ((Number) claims.get("exp")).longValue() > Instant.now().getEpochSecond()
          ? null : "invalid_client: AADSTS700027: the client assertion's signature or claims are not valid";
    } catch (Exception e) {
      return "invalid_client: " + e;
    }
  }

  private final Map<String, byte[]> ntlmChallenges = new java.util.concurrent.ConcurrentHashMap<>();
  private final java.util.Set<String> signedIn = java.util.concurrent.ConcurrentHashMap.newKeySet();

  /** NTLM: a type 1 message gets a type 2 challenge; a type 3 answering it with the user's password signs the connection in. */
  private void ntlm(HttpExchange ex, String connection, byte[] message) throws IOException {
    if (message[8] == 1) {
      byte[] challenge = new byte[8];
      new java.security.SecureRandom().nextBytes(challenge);
      ntlmChallenges.put(connection, challenge);
      ex.getResponseHeaders().set("WWW-Authenticate", "NTLM "
          + Base64.getEncoder().encodeToString(new Type2Message(new Type1Message(message), challenge, "DEV").toByteArray()));
      throw new Fail(401, "NTLM challenge");
    }
    Type3Message answer = new Type3Message(message);
    byte[] challenge = ntlmChallenges.remove(connection);
    byte[] lm = answer.getLMResponse();
    if (challenge == null || user == null || !user.equalsIgnoreCase(answer.getUser()) || lm == null || lm.length != 24
        || !java.util.Arrays.equals(lm, NtlmPasswordAuthentication.getLMv2Response(answer.getDomain(), answer.getUser(), password,
                                                                                   challenge, java.util.Arrays.copyOfRange(lm, 16, 24)))
        && !java.util.Arrays.equals(answer.getNTResponse(), NtlmPasswordAuthentication.getNTLMResponse(password, challenge))) {
      throw new Fail(401, "NTLM authentication failed");
    }
    signedIn.add(connection);
  }

  /** Kerberos: a SPNEGO token with a ticket of the user for this service signs the connection in. */
  private void negotiate(String connection, byte[] token) {
    try {
      String who = Subject.doAs(kerberos, (java.security.PrivilegedExceptionAction<String>) () -> {
        GSSManager gss = GSSManager.getInstance();
        GSSContext context = gss.createContext(gss.createCredential(null, GSSCredential.INDEFINITE_LIFETIME,
                                                                     new Oid("1.3.6.1.5.5.2"), GSSCredential.ACCEPT_ONLY));
        context.acceptSecContext(token, 0, token.length);
        return context.isEstablished() ? context.getSrcName().toString() : "";
      });
      if (user != null && who.startsWith(user + "@")) {
        signedIn.add(connection);
        return;
      }
    } catch (java.security.PrivilegedActionException e) {
      throw new Fail(401, "Kerberos authentication failed: " + e.getCause());
    }
    throw new Fail(401, "Kerberos authentication failed");
  }

  private void authorize(HttpExchange ex) throws IOException {
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    if (token != null && ("Bearer " + token).equals(auth)) {
      return;
    }
    String connection = String.valueOf(ex.getRemoteAddress());
    if (auth != null && auth.startsWith("NTLM ")) {
      ntlm(ex, connection, Base64.getDecoder().decode(auth.substring(5)));
    }
    if (auth != null && auth.startsWith("Negotiate ") && kerberos != null) {
      negotiate(connection, Base64.getDecoder().decode(auth.substring(10)));
    }
    if (signedIn.contains(connection)) {
      return;
    }
    String cookies = ex.getRequestHeaders().getFirst("Cookie");
    if (cookies != null) {
      for (String c : cookies.split(";\\s*")) {
        if (c.startsWith("FedAuth=") && sessions.containsKey(c.substring(8))) {
          return;
        }
      }
    }
    ex.getResponseHeaders().set("WWW-Authenticate", "NTLM");
    if (kerberos != null) {
      ex.getResponseHeaders().add("WWW-Authenticate", "Negotiate");
    }
    throw new Fail(401, "Access denied.");
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw != null) {
      for (String part : raw.split("&")) {
        int eq = part.indexOf('=');
        if (eq > 0) {
          q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return q;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> json(byte[] body) {
    try {
      return body.length == 0 ? new LinkedHashMap<>() : JSON.readValue(body, LinkedHashMap.class);
    } catch (IOException e) {
      throw new Fail(400, "Invalid JSON: " + e.getMessage());
    }
  }

  /** The arguments of a call such as {@code add(url='a.txt',overwrite=true)} or a lone quoted value. */
  private static Map<String, String> args(String s) {
    Map<String, String> a = new LinkedHashMap<>();
    if (s == null) {
      return a;
    }
    Matcher m = Pattern.compile("(?:(\\w+)=)?('((?:[^']|'')*)'|[^,]+)").matcher(s);
    int i = 0;
    while (m.find()) {
      String v = m.group(3) != null ? m.group(3).replace("''", "'") : m.group(2);
      a.put(m.group(1) == null ? "" + i : m.group(1).toLowerCase(), v);
      i++;
    }
    return a;
  }

  // ---- routes

  private Object route(String method, String path, Map<String, String> q, byte[] body) {
    if (path.equals("contextinfo")) {
      // Any method gets a new random digest with no other properties here, and no later write is
      // checked against it. SharePoint answers this call only for POST and also returns
      // FormDigestTimeoutSeconds, WebFullUrl and LibraryVersion.
      return Map.of("GetContextWebInformation", Map.of("FormDigestValue", "0x" + UUID.randomUUID()));
    }
    if (path.equals("site/RecycleBin")) {
      return collection(recycleBin, q, null);
    }
    if (!path.startsWith("web")) {
      throw new Fail(404, "Unknown resource " + path);
    }
    String rest = path.substring(3);
    if (rest.isEmpty()) {
      return meta(new LinkedHashMap<>(Map.of("Title", "Dev", "ServerRelativeUrl", site)), base + site + "/_api/web", "SP.Web");
    }
    Matcher m = CALL.matcher(rest.substring(1));
    if (!m.matches()) {
      throw new Fail(404, "Unknown resource " + path);
    }
    String name = m.group(1);
    String arg = m.group(2);
    String tail = m.group(3) == null ? "" : m.group(3);
    switch (name) {
      case "GetFileByServerRelativeUrl":
        return file(method, args(arg).get("0"), tail, q, body);
      case "GetFolderByServerRelativeUrl":
        return folderCall(method, args(arg).get("0"), tail, q, body);
      case "folders":
        if ("POST".equals(method)) {
          String url = (String) json(body).get("ServerRelativeUrl");
          return folderOut(createFolder(url.startsWith("/") ? url : site + "/" + url));
        }
        return collection(new ArrayList<>(folders.values()), q, this::folderOut);
      case "lists":
        if (arg != null) {
          return listCall(method, list(args(arg).get("0").replace("guid", "").replace("'", "")), tail, q, body);
        }
        if (tail.startsWith("/getByTitle(")) {
          Matcher t = CALL.matcher(tail.substring(1));
          t.matches();
          String title = args(t.group(2)).get("0");
          Map<String, Object> l = lists.values().stream().filter(x -> title.equals(x.get("Title"))).findFirst()
              .orElseThrow(() -> new Fail(404, "List '" + title + "' does not exist at site with URL '" + site + "'."));
          return listCall(method, l, t.group(3) == null ? "" : t.group(3), q, body);
        }
        if ("POST".equals(method)) {
          Map<String, Object> b = json(body);
          int template = b.get("BaseTemplate") == null ? 100 : Integer.parseInt(b.get("BaseTemplate").toString());
          String title = (String) b.get("Title");
          Map<String, Object> l = newList(title, template, template == 101 ? site + "/" + title : null);
          b.forEach((k, v) -> {
            if (!k.startsWith("_") && !"BaseTemplate".equals(k)) {
              l.put(k, v);
            }
          });
          return listOut(l);
        }
        return collection(new ArrayList<>(lists.values()), q, this::listOut);
      default:
        throw new Fail(404, "Unknown resource " + path);
    }
  }

  private Map<String, Object> list(String id) {
    Map<String, Object> l = lists.get(id);
    if (l == null) {
      throw new Fail(404, "List does not exist. The page you selected contains a list that does not exist.");
    }
    return l;
  }

  private Map<String, Object> listOut(Map<String, Object> l) {
    Map<String, Object> o = new LinkedHashMap<>();
    l.forEach((k, v) -> {
      if (!k.startsWith("_")) {
        o.put(k, v);
      }
    });
    o.put("ItemCount", ((List<?>) l.get("_items")).size());
    o.put("RootFolder", Map.of("ServerRelativeUrl", l.get("_root"), "Name", ((String) l.get("_root")).replaceAll(".*/", "")));
    return meta(o, base + site + "/_api/web/lists(guid'" + l.get("Id") + "')", "SP.List");
  }

  @SuppressWarnings("unchecked")
  private Object listCall(String method, Map<String, Object> l, String tail, Map<String, String> q, byte[] body) {
    String id = (String) l.get("Id");
    List<Map<String, Object>> items = (List<Map<String, Object>>) l.get("_items");
    if (tail.isEmpty()) {
      switch (method) {
        case "DELETE":
          lists.remove(id);
          return null;
        case "MERGE":
          json(body).forEach((k, v) -> {
            if (!k.startsWith("_") && !"BaseTemplate".equals(k)) {
              l.put(k, v);
            }
          });
          return null;
        default:
          return select(listOut(l), q.get("$select"));
      }
    }
    if (tail.equals("/RootFolder")) {
      return folderOut(folder((String) l.get("_root")));
    }
    if (tail.equals("/fields")) {
      List<Map<String, Object>> fields = (List<Map<String, Object>>) l.get("_fields");
      if ("POST".equals(method)) {
        Map<String, Object> b = json(body);
        String title = (String) b.get("Title");
        Map<String, Object> f = field(title, title.replace(" ", "_x0020_"), Integer.parseInt(String.valueOf(b.get("FieldTypeKind"))),
            String.valueOf(b.getOrDefault("TypeAsString", "Text")), (String) b.get("LookupList"),
            Boolean.TRUE.equals(b.get("AllowMultipleValues")));
        fields.add(f);
        return meta(new LinkedHashMap<>(f), base + site + "/_api/web/lists(guid'" + id + "')/fields", "SP.Field");
      }
      return collection(fields, q, f -> meta(new LinkedHashMap<>(f), base + site + "/_api/web/lists(guid'" + id + "')/fields", "SP.Field"));
    }
    Matcher m = Pattern.compile("^/items(?:\\((\\d+)\\))?(/.*)?$").matcher(tail);
    if (!m.matches()) {
      throw new Fail(404, "Unknown list resource " + tail);
    }
    if (m.group(1) == null) {
      if ("POST".equals(method)) {
        Map<String, Object> item = new LinkedHashMap<>();
        int n = (Integer) l.get("_next");
        l.put("_next", n + 1);
        item.put("Id", n);
        item.put("ID", n);
        item.put("GUID", UUID.randomUUID().toString());
        item.put("Title", null);
        item.put("Created", now());
        item.put("Modified", item.get("Created"));
        // Author and editor are always user 1 here; SharePoint records the caller's own user id.
        item.put("AuthorId", 1);
        item.put("EditorId", 1);
        // Any property name is stored as given here; SharePoint rejects properties that are not
        // fields of the list.
        json(body).forEach((k, v) -> {
          if (!k.startsWith("__")) {
            item.put(k, v);
          }
        });
        item.put("_attachments", new ArrayList<String>());
        items.add(item);
        l.put("LastItemModifiedDate", item.get("Modified"));
        return itemOut(l, item);
      }
      return collection(items, q, i -> itemOut(l, i));
    }
    int n = Integer.parseInt(m.group(1));
    Map<String, Object> item = items.stream().filter(i -> i.get("Id").equals(n)).findFirst()
        .orElseThrow(() -> new Fail(404, "Item does not exist. It may have been deleted by another user."));
    String sub = m.group(2) == null ? "" : m.group(2);
    if (sub.startsWith("/AttachmentFiles/add(")) {
      Matcher c = CALL.matcher(sub.substring("/AttachmentFiles/".length()));
      c.matches();
      String fileName = args(c.group(2)).get("filename");
      String url = l.get("_root") + "/Attachments/" + n + "/" + fileName;
      ((List<String>) item.get("_attachments")).add(fileName);
      contents.put(url, body);
      return meta(new LinkedHashMap<>(Map.of("FileName", fileName, "ServerRelativeUrl", url)),
                  base + site + "/_api/web/lists(guid'" + id + "')/items(" + n + ")/AttachmentFiles", "SP.Attachment");
    }
    switch (method) {
      case "DELETE":
        items.remove(item);
        return null;
      case "MERGE":
        json(body).forEach((k, v) -> {
          if (!k.startsWith("__")) {
            item.put(k, v);
          }
        });
        item.put("Modified", now());
        l.put("LastItemModifiedDate", item.get("Modified"));
        return null;
      default:
        return select(itemOut(l, item), q.get("$select"));
    }
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> itemOut(Map<String, Object> l, Map<String, Object> item) {
    Map<String, Object> o = new LinkedHashMap<>();
    item.forEach((k, v) -> {
      if (!k.startsWith("_")) {
        o.put(k, v);
      }
    });
    o.put("Attachments", !((List<String>) item.getOrDefault("_attachments", List.of())).isEmpty());
    return meta(o, base + site + "/_api/web/lists(guid'" + l.get("Id") + "')/items(" + item.get("Id") + ")",
                (String) l.get("ListItemEntityTypeFullName"));
  }

  private Map<String, Object> createFolder(String url) {
    if (folders.containsKey(url)) {
      throw new Fail(500, "A file or folder with the name " + url + " already exists.");
    }
    if (!folders.containsKey(url.substring(0, Math.max(url.lastIndexOf('/'), 0)))) {
      throw new Fail(404, "File Not Found.");
    }
    return folder(url);
  }

  private Map<String, Object> folderOut(Map<String, Object> f) {
    Map<String, Object> o = new LinkedHashMap<>(f);
    String url = (String) f.get("ServerRelativeUrl");
    o.put("ItemCount", files.keySet().stream().filter(k -> k.startsWith(url + "/") && k.indexOf('/', url.length() + 1) < 0).count()
        + folders.keySet().stream().filter(k -> k.startsWith(url + "/") && k.indexOf('/', url.length() + 1) < 0).count());
    return meta(o, base + site + "/_api/web/GetFolderByServerRelativeUrl('" + url + "')", "SP.Folder");
  }

  private Object folderCall(String method, String url, String tail, Map<String, String> q, byte[] body) {
    Map<String, Object> f = folders.get(url);
    if (f == null) {
      throw new Fail(404, "File Not Found.");
    }
    if (tail.isEmpty()) {
      if ("DELETE".equals(method)) {
        folders.keySet().removeIf(k -> k.equals(url) || k.startsWith(url + "/"));
        files.keySet().removeIf(k -> k.startsWith(url + "/"));
        return null;
      }
      return select(folderOut(f), q.get("$select"));
    }
    if (tail.equals("/Properties")) {
      if ("MERGE".equals(method)) {
        Object page = json(body).get("WelcomePage");
        if (page != null) {
          f.put("WelcomePage", page);
        }
        return null;
      }
      return Map.of("vti_x005f_dirlateststamp", f.get("TimeLastModified"));
    }
    if (tail.equals("/Folders")) {
      return collection(children(folders, url), q, this::folderOut);
    }
    if (tail.equals("/Files")) {
      return collection(children(files, url), q, this::fileOut);
    }
    if (tail.startsWith("/Files/add(")) {
      Matcher c = CALL.matcher(tail.substring("/Files/".length()));
      c.matches();
      Map<String, String> a = args(c.group(2));
      String fileUrl = url + "/" + a.get("url");
      if (files.containsKey(fileUrl) && !"true".equalsIgnoreCase(a.get("overwrite"))) {
        throw new Fail(400, "A file with URL " + fileUrl + " already exists.");
      }
      return fileOut(putFile(fileUrl, body));
    }
    throw new Fail(404, "Unknown folder resource " + tail);
  }

  private static List<Map<String, Object>> children(Map<String, Map<String, Object>> all, String url) {
    List<Map<String, Object>> out = new ArrayList<>();
    all.forEach((k, v) -> {
      if (k.startsWith(url + "/") && k.indexOf('/', url.length() + 1) < 0) {
        out.add(v);
      }
    });
    return out;
  }

  private Map<String, Object> putFile(String url, byte[] content) {
    Map<String, Object> old = files.get(url);
    Map<String, Object> f = new LinkedHashMap<>();
    f.put("Name", url.substring(url.lastIndexOf('/') + 1));
    f.put("ServerRelativeUrl", url);
    f.put("Title", null);
    f.put("Length", String.valueOf(content.length));
    f.put("TimeCreated", old == null ? now() : old.get("TimeCreated"));
    f.put("TimeLastModified", now());
    f.put("UniqueId", old == null ? UUID.randomUUID().toString() : old.get("UniqueId"));
    f.put("CheckOutType", 2);
    f.put("CheckInComment", "");
    f.put("Level", 2);
    f.put("MajorVersion", 0);
    f.put("MinorVersion", 1);
    f.put("Exists", true);
    f.put("_ModerationStatus", 3);
    files.put(url, f);
    contents.put(url, content);
    return f;
  }

  private Map<String, Object> fileOut(Map<String, Object> f) {
    Map<String, Object> o = new LinkedHashMap<>();
    f.forEach((k, v) -> {
      if (!k.startsWith("_")) {
        o.put(k, v);
      }
    });
    o.put("UIVersionLabel", f.get("MajorVersion") + "." + f.get("MinorVersion"));
    return meta(o, base + site + "/_api/web/GetFileByServerRelativeUrl('" + f.get("ServerRelativeUrl") + "')", "SP.File");
  }

  private Object file(String method, String url, String tail, Map<String, String> q, byte[] body) {
    Map<String, Object> f = files.get(url);
    if (f == null) {
      throw new Fail(404, "File Not Found.");
    }
    if (tail.isEmpty()) {
      if ("DELETE".equals(method)) {
        files.remove(url);
        contents.remove(url);
        return null;
      }
      return select(fileOut(f), q.get("$select"));
    }
    if (tail.equals("/$value")) {
      return contents.get(url);
    }
    if (tail.equals("/ListItemAllFields") && "MERGE".equals(method)) {
      json(body).forEach((k, v) -> {
        if (!k.startsWith("__")) {
          f.put(k, v);
        }
      });
      return null;
    }
    if (tail.equals("/ListItemAllFields")) {
      Map<String, Object> i = new LinkedHashMap<>();
      // Every file's list item reports Id 1 and the fixed type SP.Data.DocumentsItem here,
      // whatever library it is in; SharePoint returns the item's own id and its library's item
      // type.
      i.put("Id", 1);
      i.put("Title", f.get("Title"));
      i.put("FileLeafRef", f.get("Name"));
      i.put("OData__ModerationStatus", f.get("_ModerationStatus"));
      return meta(i, base + site + "/_api/web/GetFileByServerRelativeUrl('" + url + "')/ListItemAllFields", "SP.Data.DocumentsItem");
    }
    Matcher c = CALL.matcher(tail.substring(1));
    c.matches();
    Map<String, String> a = args(c.group(2));
    String comment = a.getOrDefault("comment", "");
    boolean checkedOut = Integer.valueOf(0).equals(f.get("CheckOutType"));
    switch (c.group(1).toLowerCase()) {
      case "checkout":
        if (checkedOut) {
          throw new Fail(423, "The file \"" + url + "\" is checked out for editing.");
        }
        f.put("CheckOutType", 0);
        f.put("Level", 255);
        return null;
      case "undocheckout":
        f.put("CheckOutType", 2);
        f.put("Level", 2);
        return null;
      case "checkin":
        if (!checkedOut) {
          throw new Fail(400, "The file \"" + url + "\" is not checked out.");
        }
        f.put("CheckOutType", 2);
        f.put("CheckInComment", comment);
        // Only checkintype 1 (major) bumps the major version here; 0 and 2 both add a minor
        // version. In SharePoint, 2 (overwrite) keeps the current version number.
        if ("1".equals(a.get("checkintype"))) {
          f.put("MajorVersion", (Integer) f.get("MajorVersion") + 1);
          f.put("MinorVersion", 0);
          f.put("Level", 1);
        } else {
          f.put("MinorVersion", (Integer) f.get("MinorVersion") + 1);
          f.put("Level", 2);
        }
        return null;
      case "publish":
        if (checkedOut) {
          throw new Fail(400, "The file is checked out; check it in before publishing.");
        }
        f.put("MajorVersion", (Integer) f.get("MajorVersion") + 1);
        f.put("MinorVersion", 0);
        f.put("Level", 1);
        f.put("CheckInComment", comment);
        f.put("_ModerationStatus", 2);
        return null;
      case "unpublish":
        f.put("Level", 2);
        f.put("MinorVersion", 1);
        return null;
      case "approve":
      case "deny":
        if (!Integer.valueOf(2).equals(f.get("_ModerationStatus"))) {
          throw new Fail(400, "The file is not pending approval.");
        }
        f.put("_ModerationStatus", "approve".equalsIgnoreCase(c.group(1)) ? 0 : 1);
        return null;
      case "copyto":
      case "moveto": {
        String target = a.containsKey("strnewurl") ? a.get("strnewurl") : a.get("newurl");
        boolean overwrite = "true".equalsIgnoreCase(a.get("boverwrite")) || "1".equals(a.get("flags"));
        if (files.containsKey(target) && !overwrite) {
          throw new Fail(400, "A file with URL " + target + " already exists.");
        }
        if (!folders.containsKey(target.substring(0, target.lastIndexOf('/')))) {
          throw new Fail(404, "File Not Found.");
        }
        putFile(target, contents.get(url));
        if ("moveto".equalsIgnoreCase(c.group(1))) {
          files.remove(url);
          contents.remove(url);
        }
        return null;
      }
      case "recycle": {
        String id = UUID.randomUUID().toString();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", id);
        r.put("Title", f.get("Name"));
        r.put("DirName", url.substring(1, url.lastIndexOf('/')));
        r.put("DeletedDate", now());
        r.put("DeletedByName", user == null ? "System Account" : user);
        r.put("AuthorName", "System Account");
        r.put("AuthorEmail", "");
        r.put("ItemType", 1);
        r.put("ItemState", 1);
        r.put("Size", f.get("Length"));
        meta(r, base + site + "/_api/site/RecycleBin('" + id + "')", "SP.RecycleBinItem");
        recycleBin.add(r);
        files.remove(url);
        contents.remove(url);
        return Map.of("Recycle", id);
      }
      default:
        throw new Fail(404, "Unknown file action " + c.group(1));
    }
  }

  // ---- OData queries

  private interface Out {
    Map<String, Object> apply(Map<String, Object> e);
  }

  private Map<String, Object> collection(List<Map<String, Object>> all, Map<String, String> q, Out out) {
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Map<String, Object> e : all) {
      Map<String, Object> o = out == null ? e : out.apply(e);
      if (q.get("$filter") == null || Filter.matches(q.get("$filter"), o)) {
        rows.add(o);
      }
    }
    String order = q.get("$orderby");
    if (order != null) {
      Comparator<Map<String, Object>> cmp = null;
      for (String term : order.split(",")) {
        String[] p = term.trim().split("\\s+");
        // Terms compare as strings here, so an Id of 10 sorts before 2; SharePoint orders numbers
        // and dates by value.
        Comparator<Map<String, Object>> c = Comparator.comparing(e -> String.valueOf(Filter.value(e, p[0])));
        if (p.length > 1 && p[1].equalsIgnoreCase("desc")) {
          c = c.reversed();
        }
        cmp = cmp == null ? c : cmp.thenComparing(c);
      }
      rows.sort(cmp);
    }
    // $skip is honoured here and __next below pages with it; SharePoint ignores $skip on list
    // items and puts a $skiptoken into __next instead.
    int skip = q.get("$skip") == null ? 0 : Integer.parseInt(q.get("$skip"));
    // Without $top, every row goes into one page here; SharePoint returns list items 100 at a time
    // by default.
    int top = q.get("$top") == null ? Integer.MAX_VALUE : Integer.parseInt(q.get("$top"));
    List<Map<String, Object>> page = new ArrayList<>();
    for (int i = skip; i < rows.size() && page.size() < top; i++) {
      page.add(select(rows.get(i), q.get("$select")));
    }
    Map<String, Object> d = new LinkedHashMap<>();
    d.put("results", page);
    if (skip + page.size() < rows.size()) {
      StringBuilder next = new StringBuilder();
      Map<String, String> nq = new LinkedHashMap<>(q);
      nq.put("$skip", String.valueOf(skip + page.size()));
      nq.forEach((k, v) -> next.append(next.length() == 0 ? "?" : "&").append(URLEncoder.encode(k, StandardCharsets.UTF_8))
          .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8).replace("+", "%20")));
      d.put("__next", currentUrl + next);
    }
    return d;
  }

  private String currentUrl = "";

  /** Only the selected properties (and __metadata); {@code A/B} keeps B of A, or A's lookup id as {@code {B: AId}}. */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> select(Map<String, Object> e, String select) {
    if (select == null || select.isEmpty()) {
      return e;
    }
    Map<String, Object> o = new LinkedHashMap<>();
    o.put("__metadata", e.get("__metadata"));
    for (String s : select.split(",")) {
      String name = s.trim();
      int slash = name.indexOf('/');
      if (slash < 0) {
        o.put(name, e.get(name));
      } else {
        String head = name.substring(0, slash);
        String sub = name.substring(slash + 1);
        Object v = e.get(head);
        Map<String, Object> inner = (Map<String, Object>) o.computeIfAbsent(head, k -> new LinkedHashMap<>());
        inner.put(sub, v instanceof Map ? ((Map<String, Object>) v).get(sub) : "Id".equals(sub) ? e.get(head + "Id") : null);
      }
    }
    return o;
  }
}
