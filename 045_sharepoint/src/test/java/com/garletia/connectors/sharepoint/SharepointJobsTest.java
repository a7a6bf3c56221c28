/*
 * End-to-end tests that run SharepointConnector inside a Host against a local SharepointServer and
 * call its operations, sources and metadata by name. Before any test, keytool builds one PKCS12
 * key pair that serves as the login host's TLS identity, the JVM trust store and the app's signing
 * certificate. Each test gets a fresh server from start, most connect through host() with the
 * authorization-code provider, and stop closes the host before the server. Failures are checked by
 * the connector error type that errorOf extracts.
 */
package com.garletia.connectors.sharepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.sharepoint.internal.extension.SharepointConnector;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import com.garletia.connectors.sharepoint.api.output.SharepointFile;
import com.garletia.connectors.sharepoint.api.output.SharepointList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import sharepointserver.SharepointServer;

public class SharepointJobsTest {

  /**
   * Some tests replace this with a differently configured server; stop always stops the current
   * one.
   */
  private SharepointServer server;
  /**
   * Set only by host() or by direct assignment, so stop closes the last host started that way;
   * hosts made in listsVia or held in local variables are closed where they are made.
   */
  private Host host;

  /**
   * Lives under target and is rebuilt once per class; the alias login holds its only key pair.
   */
  private static final String STORE = "target/login.p12";

  /** One keystore, made with the JDK's keytool: login.microsoftonline.com's TLS key, the trust store, the app's signing key. */
  @BeforeClass
  public static void trustTheLoginHostStandIn() throws Exception {
    // Deleted first because keytool -genkeypair refuses an alias that already exists in the store.
    Files.deleteIfExists(Path.of(STORE));
    // Uses the running JDK's own keytool rather than one found on the PATH; the SAN carries the
    // host name, so hostname checks pass for login.microsoftonline.com.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "login", "-keyalg", "RSA", "-dname", "CN=login.microsoftonline.com", "-ext", "SAN=dns:login.microsoftonline.com",
        "-validity", "2", "-keystore", STORE, "-storetype", "PKCS12", "-storepass", "changeit").inheritIO().start();
    // A non-zero exit means there is no keystore, and every TLS step later would fail, so the
    // class stops here.
    assertEquals(0, keytool.waitFor());
    // Set before any test opens a TLS connection, so clients that read the system trust store
    // accept the self-signed certificate.
    System.setProperty("javax.net.ssl.trustStore", STORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  /**
   * Reloads the keystore on each call; tests take the certificate under alias login from it and
   * hand it to the server as its TLS key.
   */
  private static KeyStore keys() throws Exception {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(Path.of(STORE))) {
      keys.load(in, "changeit".toCharArray());
    }
    return keys;
  }

  @Before
  public void start() throws Exception {
    // Port 0 lets the server pick a free port, which getSiteUrl then reports; the other arguments
    // are the site path, token and app credentials the server expects.
    server = new SharepointServer(0, "/sites/dev", "tok", "app", "s3cret");
    server.start();
  }

  @After
  public void stop() {
    // host stays null in tests that never called host() or assigned it.
    if (host != null) {
      host.close();
    }
    server.stop();
  }

  private Host host() {
    // Derives the OAuth endpoints from the site URL by swapping out the site path, so they point
    // at the same local server.
    String oauth = server.getSiteUrl().replace("/sites/dev", "/tenant/oauth2/v2.0/");
    Map<String, Object> params = new HashMap<>(Map.of("siteUrl", server.getSiteUrl(), "clientId", "app",
        "clientSecret", "s3cret", "authorizationUrl", oauth + "authorize", "tokenUrl", oauth + "token"));
    // Assigns the field so stop closes this host; the config is sharepoint-online and the provider
    // is oauth-authorization-code.
    return host = Host.start(SharepointConnector.class, params).withConfig("sharepoint-online").withProvider("oauth-authorization-code");
  }

  /**
   * Unwraps a Result, then a TypedValue, then reads an InputStream fully as UTF-8; anything else
   * goes through String.valueOf, so null gives "null".
   */
  private static String text(Object out) throws Exception {
    Object v = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    v = v instanceof TypedValue ? ((TypedValue<?>) v).getValue() : v;
    return v instanceof InputStream ? new String(((InputStream) v).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(v);
  }

  /** The connector's error type (NAMESPACE:TYPE) of a failed call. */
  interface Call {
    /**
     * Declaring Throwable lets lambdas and method references such as online::testConnection throw
     * anything.
     */
    Object call() throws Throwable;
  }

  /**
   * Walks the cause chain for the first ModuleException and formats it as SHAREPOINT:<type>:
   * <message>; when there is none, it returns the top throwable's toString.
   */
  private static String errorOf(Call call) {
    try {
      call.call();
    } catch (Throwable t) {
      for (Throwable c = t; c != null; c = c.getCause()) {
        if (c instanceof ModuleException) {
          return "SHAREPOINT:" + ((ModuleException) c).getType() + ": " + c.getMessage();
        }
      }
      return t.toString();
    }
    // Thrown outside the try, so a call that returns normally fails the test instead of being
    // caught as a failure.
    throw new AssertionError("no failure");
  }

  /**
   * A library folder on the /sites/dev site; tests that build servers with other site paths don't
   * use it.
   */
  private static final String DOCS = "/sites/dev/Shared Documents";

  /**
   * The single parameter that most file operations take.
   */
  private static Map<String, Object> file(String url) {
    return Map.of("fileServerRelativeUrl", url);
  }

  /**
   * Connects with the authorization-code provider, then expects the online provider to fail with
   * INVALID_PARAMETERS when the password is empty.
   */
  @Test
  public void authorizationCodeGrantConnectsAndAnEmptyOnlinePasswordIsInvalid() throws Throwable {
    host();
    host.testConnection();
    Host online = Host.start(SharepointConnector.class, Map.of("siteUrl", server.getSiteUrl(), "onlineUsername", "app",
        "onlinePassword", "")).withConfig("sharepoint-online").withProvider("online");
    // try/finally closes the second host, because the field only tracks the first one.
    try {
      String error = errorOf(online::testConnection);
      assertTrue(error, error.startsWith("SHAREPOINT:INVALID_PARAMETERS"));
    } finally {
      online.close();
    }
  }

  @Test
  public void clientCredentialsSignTheAssertionWithTheKeystoreKeyAndReuseTheStoredToken() throws Throwable {
    // The server checks client assertions against the certificate of alias login, the same key the
    // provider signs with through keyStoreAlias.
    server.setAppCertificate(keys().getCertificate("login"));
    host = Host.start(SharepointConnector.class, Map.of("siteUrl", server.getSiteUrl(), "clientId", "app",
        "tokenUrl", server.getSiteUrl().replace("/sites/dev", "/tenant/oauth2/v2.0/token"), "keyStorePath", STORE,
        "keyStorePassword", "changeit", "keyStoreAlias", "login", "keyStoreType", "PKCS12"))
        .withConfig("sharepoint-online").withProvider("oauth-client-credentials");
    host.testConnection();
    host.run("listGetAll", Map.of());
    assertEquals(1, ((List<?>) host.run("listGetAll", Map.of())).size());
    // listGetAll ran twice after testConnection, yet the server counted one client token, so the
    // first token is reused.
    assertEquals(1, server.getClientTokens());
  }

  @Test
  public void onlineSecurityTokenOktaClaimsAndNtlmSignIn() throws Throwable {
    // This test needs a server with an empty site path and login endpoints served over TLS with
    // the keystore key, so the server from start is replaced before it starts.
    server.stop();
    server = new SharepointServer(0, "", "tok", "ann@dev.onmicrosoft.com", "pw");
    server.serveLogin(keys(), "changeit".toCharArray());
    server.start();
    String site = server.getSiteUrl();
    assertEquals(1, listsVia("online", Map.of("siteUrl", site, "onlineUsername", "ann@dev.onmicrosoft.com", "onlinePassword", "pw")));
    // A wrong password must bring the login service's error code into the failure text.
    String wrong = errorOf(() -> listsVia("online", Map.of("siteUrl", site, "onlineUsername", "ann@dev.onmicrosoft.com", "onlinePassword", "no")));
    assertTrue(wrong, wrong.contains("AADSTS50126"));
    // Posts the user's credentials to extSTS.srf on the login host with java.net.http and keeps
    // the response body.
    String sts = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("https://login.microsoftonline.com/extSTS.srf"))
        .POST(HttpRequest.BodyPublishers.ofString("<Username>ann@dev.onmicrosoft.com</Username><Password>pw</Password>")).build(),
        HttpResponse.BodyHandlers.ofString()).body();
    // Takes the text of the BinarySecurityToken element and undoes &amp; escaping, so the
    // security-token provider gets the raw token.
    String token = sts.replaceAll(".*<wsse:BinarySecurityToken[^>]*>([^<]+)<.*", "$1").replace("&amp;", "&");
    assertEquals(1, listsVia("security-token", Map.of("siteUrl", site, "securityToken", token)));
    // The Okta provider gets the server as both Okta domain and embedded link, and no siteUrl.
    assertEquals(1, listsVia("okta", Map.of("oktaUsername", "ann@dev.onmicrosoft.com", "oktaPassword", "pw", "oktaDomain", site,
        "sharepointEmbededLink", site + "/home/office365/0oa1/aln1", "oktaApiToken", "tok")));
    assertEquals(1, listsVia("claims", Map.of("siteUrl", site, "claimsUsername", "ann@dev.onmicrosoft.com", "claimsPassword", "pw",
        "stsUrl", site + "/extSTS.srf", "scope", "urn:sharepoint:dev")));
    // listsVia runs claims, ntlm and kerberos under the on-premise config.
    assertEquals(1, listsVia("ntlm", Map.of("siteUrl", site, "domain", "DEV", "ntlmUsername", "ann@dev.onmicrosoft.com", "ntlmPassword", "pw")));
    String refused = errorOf(() -> listsVia("ntlm", Map.of("siteUrl", site, "domain", "DEV", "ntlmUsername", "ann@dev.onmicrosoft.com",
        "ntlmPassword", "no")));
    // A rejected NTLM password maps to CONNECTIVITY with this message prefix.
    assertTrue(refused, refused.startsWith("SHAREPOINT:CONNECTIVITY: NTLM authentication failed"));
  }

  /** Debian's krb5-kdc (started by the stand-in's kdc.sh) holds the realm; the stand-in accepts SPNEGO with HTTP/localhost's keytab.
   *  The provider reads its krb5.conf from the classpath. */
  @Test
  public void kerberosSignsInWithATicketOfTheRealm() throws Throwable {
    // The directory sits under target/test-classes, which is on the test classpath, so
    // kdc/krb5.conf can be found there.
    Path dir = Path.of("target/test-classes/kdc").toAbsolutePath();
    Files.createDirectories(dir);
    Files.deleteIfExists(dir.resolve("kdc.log")); // a log of an earlier run is no sign that this KDC is up
    // The script gets the directory and a second argument; its output and errors go to out.log.
    Process kdc = new ProcessBuilder("bash", "../stubs/sharepoint-server/kdc.sh", dir.toString(), "60088")
        .redirectErrorStream(true).redirectOutput(dir.resolve("out.log").toFile()).start();
    try {
      // Polls every 100 ms until kdc.log reports "commencing operation"; if the process dies
      // first, the assertion fails with out.log as its message, so a broken KDC cannot hang the
      // test.
      while (!Files.exists(dir.resolve("kdc.log")) || !Files.readString(dir.resolve("kdc.log")).contains("commencing operation")) {
        assertTrue(Files.readString(dir.resolve("out.log")), kdc.isAlive());
        Thread.sleep(100);
      }
      server.stop();
      // A new server on /sites/dev that accepts Kerberos for the HTTP/localhost principal, using
      // the http.keytab in that directory.
      server = new SharepointServer(0, "/sites/dev", "tok", "ann", "pw");
      server.setKerberos("HTTP/localhost@DEV.LOCAL", dir.resolve("http.keytab").toString());
      server.start();
      assertEquals(1, listsVia("kerberos", Map.of("siteUrl", server.getSiteUrl(), "kerberosUsername", "ann", "kerberosPassword", "pw",
          "spn", "HTTP/localhost", "kerberosPropertiesFilePath", "kdc/krb5.conf")));
    } finally {
      // Runs even when sign-in fails, so no KDC process outlives the test.
      kdc.destroy();
    }
  }

  /**
   * Starts a Host for the given provider, closes it with try-with-resources, and returns how many
   * lists listGetAll found; claims, ntlm and kerberos use the on-premise config and every other
   * provider uses the online config.
   */
  private static int listsVia(String provider, Map<String, Object> params) throws Throwable {
    String config = provider.matches("claims|ntlm|kerberos") ? "sharepoint-onpremise" : "sharepoint-online";
    try (Host h = Host.start(SharepointConnector.class, params).withConfig(config).withProvider(provider)) {
      return ((List<?>) h.run("listGetAll", Map.of())).size();
    }
  }

  @Test
  public void filesAreAddedReadCheckedInPublishedApprovedCopiedMovedAndRecycled() throws Throwable {
    host();
    // The folder is made first, so the two files land in reports.
    host.run("folderCreate", Map.of("url", DOCS + "/reports"));
    host.run("fileAdd", Map.of("fileServerRelativeUrl", DOCS + "/reports/a.txt", "fileContentStream", "alpha", "overwrite", true));
    host.run("fileAdd", Map.of("fileServerRelativeUrl", DOCS + "/reports/b.txt", "fileContentStream", "beta", "overwrite", true));
    assertEquals("alpha", text(host.run("fileGetContent", file(DOCS + "/reports/a.txt"))));
    host.run("fileCheckOut", file(DOCS + "/reports/a.txt"));
    // A minor check-in followed by publish and approve; getMetadata afterwards reports major
    // version 1.
    host.run("fileCheckIn", Map.of("fileServerRelativeUrl", DOCS + "/reports/a.txt", "checkInType", "MINOR_CHECK_IN", "comment", "v0.2"));
    host.run("filePublish", Map.of("fileServerRelativeUrl", DOCS + "/reports/a.txt", "comment", "out"));
    host.run("fileApprove", Map.of("fileServerRelativeUrl", DOCS + "/reports/a.txt", "comment", "ok"));
    SharepointFile meta = (SharepointFile) host.run("getMetadata", file(DOCS + "/reports/a.txt"));
    assertEquals(Integer.valueOf(1), meta.getMajorVersion());
    // overwrite is false, and c.txt does not exist yet.
    host.run("fileCopyTo", Map.of("fileServerRelativeUrl", DOCS + "/reports/a.txt", "newFileServerRelativeUrl", DOCS + "/c.txt",
        "overwrite", false));
    host.run("fileMove", Map.of("fileServerRelativeUrl", DOCS + "/reports/b.txt", "newFileServerRelativeUrl", DOCS + "/d.txt"));
    assertEquals("beta", text(host.run("fileGetContent", file(DOCS + "/d.txt"))));
    // The recycle result must be 36 lowercase hex-or-dash characters; afterwards reading c.txt
    // must be NOT_FOUND.
    assertTrue(String.valueOf(host.run("fileRecycle", file(DOCS + "/c.txt"))).matches("[0-9a-f-]{36}"));
    String error = errorOf(() -> host.run("fileGetContent", file(DOCS + "/c.txt")));
    assertTrue(error, error.startsWith("SHAREPOINT:NOT_FOUND"));
  }

  @Test
  public void listsAndItemsAreCreatedUpdatedAttachedListedAndDeleted() throws Throwable {
    host();
    SharepointList list = (SharepointList) host.run("listCreate", Map.of("list", Map.of("title", "Tasks", "baseTemplate", "GENERIC_LIST")));
    String id = list.getId();
    Map<?, ?> first = (Map<?, ?>) host.run("listItemCreate", Map.of("listId", id, "properties", Map.of("Title", "one")));
    host.run("listItemCreate", Map.of("listId", id, "properties", Map.of("Title", "two")));
    // itemId is passed as a string built from the Id in the created item's map.
    host.run("listItemUpdate", Map.of("listId", id, "itemId", String.valueOf(first.get("Id")), "updatedProperties", Map.of("Title", "uno")));
    // attachFile addresses the list by its title, not its id.
    host.run("attachFile", Map.of("listTitle", "Tasks", "itemId", String.valueOf(first.get("Id")), "fileName", "n.txt", "content", "note"));
    List<?> all = (List<?>) host.run("listGetAll", Map.of());
    assertTrue(all.stream().anyMatch(l -> "Tasks".equals(((SharepointList) l).getTitle())));
    // Item 99 was never created, so updating it must be NOT_FOUND.
    String error = errorOf(() -> host.run("listItemUpdate", Map.of("listId", id, "itemId", "99", "updatedProperties", Map.of("Title", "x"))));
    assertTrue(error, error.startsWith("SHAREPOINT:NOT_FOUND"));
    host.run("listDelete", Map.of("listId", id));
    assertTrue(((List<?>) host.run("listGetAll", Map.of())).stream().noneMatch(l -> "Tasks".equals(((SharepointList) l).getTitle())));
  }

  @Test
  public void genericCallsGetCreateMergeAndDeleteAndABadPathIsNotFound() throws Throwable {
    host();
    Map<?, ?> created = (Map<?, ?>) host.run("resolveObject", Map.of("url", "_api/web/lists", "resolveRequestType", "Create",
        "body", "{\"__metadata\":{\"type\":\"SP.List\"},\"Title\":\"Notes\",\"BaseTemplate\":100}"));
    // The created list's Id goes into the guid'...' path that the later calls use.
    String url = "_api/web/lists(guid'" + created.get("Id") + "')";
    host.run("resolveObject", Map.of("url", url, "resolveRequestType", "Merge", "body", "{\"Description\":\"kept\"}"));
    assertEquals("kept", ((Map<?, ?>) host.run("resolveObject", Map.of("url", url))).get("Description"));
    // Two lists: the single list a fresh server holds, plus Notes.
    assertEquals(2, ((List<?>) host.run("resolveCollection", Map.of("url", "_api/web/lists"))).size());
    host.run("resolveObject", Map.of("url", url, "resolveRequestType", "Delete"));
    String error = errorOf(() -> host.run("resolveObject", Map.of("url", url)));
    assertTrue(error, error.startsWith("SHAREPOINT:NOT_FOUND"));
  }

  @Test
  public void queriesTranslateDsqlAndListItemsComeInPagesWithTheirReferences() throws Throwable {
    host();
    host.run("listCreate", Map.of("list", Map.of("title", "Reports", "baseTemplate", "DOCUMENT_LIBRARY")));
    for (String name : new String[] {"a.txt", "b.txt", "c.csv"}) {
      host.run("fileAdd", Map.of("fileServerRelativeUrl", "/sites/dev/Reports/" + name, "fileContentStream", name, "overwrite", true));
    }
    host.run("folderCreate", Map.of("url", "/sites/dev/Reports/txt-folder"));
    // LIKE '.txt' matches a.txt and b.txt but not c.csv, giving two files.
    List<?> files = (List<?>) host.run("fileQuery", Map.of("query", "dsql:SELECT Name FROM Reports WHERE Name LIKE '.txt'"));
    assertEquals(files.toString(), 2, files.size());
    // The folder query over Reports_F finds only txt-folder.
    List<?> folders = (List<?>) host.run("folderQuery", Map.of("query", "dsql:SELECT Name FROM Reports_F WHERE Name LIKE 'txt'"));
    assertEquals(folders.toString(), 1, folders.size());

    String parents = ((SharepointList) host.run("listCreate", Map.of("list", Map.of("title", "Parents", "baseTemplate", "GENERIC_LIST")))).getId();
    String children = ((SharepointList) host.run("listCreate", Map.of("list", Map.of("title", "Children", "baseTemplate", "GENERIC_LIST")))).getId();
    // Two lookup fields, each list pointing at the other, so references run both ways.
    lookup(children, "Parent", parents);
    lookup(parents, "Favourite", children);
    host.run("listItemCreate", Map.of("listId", parents, "properties", Map.of("Title", "p1", "FavouriteId", 1)));
    for (int i = 1; i <= 3; i++) {
      host.run("listItemCreate", Map.of("listId", children, "properties", Map.of("Title", "c" + i, "ParentId", 1)));
    }
    // LIMIT 2 with three children, yet the output still holds c3, so the pages go past the first
    // two; retrieveReferences expands Parent into p1's fields (Title=p1).
    Object pages = host.run("listItemQuery", Map.of("query", "dsql:SELECT Title, Parent FROM " + children + " LIMIT 2",
        "retrieveReferences", true));
    assertTrue(pages.toString(), pages.toString().contains("c3") && pages.toString().contains("Title=p1"));
    // An unknown list name after FROM must be NOT_FOUND.
    String error = errorOf(() -> host.run("listItemQuery", Map.of("query", "dsql:SELECT Title FROM missing")));
    assertTrue(error, error.startsWith("SHAREPOINT:NOT_FOUND"));
  }

  /**
   * Creates a field with FieldTypeKind 7 and TypeAsString Lookup on listId, named title, with the
   * target list id in braces as LookupList.
   */
  private void lookup(String listId, String title, String target) throws Throwable {
    host.run("resolveObject", Map.of("url", "_api/web/lists(guid'" + listId + "')/fields", "resolveRequestType", "Create",
        "body", "{\"Title\":\"" + title + "\",\"FieldTypeKind\":7,\"TypeAsString\":\"Lookup\",\"LookupList\":\"{" + target + "}\"}"));
  }

  @Test
  public void sourcesTellEachNewChangedAndDeletedFileOnceAndRefuseListItemsWithoutAList() throws Throwable {
    // Set before the host starts; the sources below are each awaited for at most 5000 ms.
    System.setProperty("mule.polling.frequency", "200");
    host();
    // since lies five seconds back and is truncated to whole seconds, so the file added next falls
    // inside the window.
    String since = java.time.Instant.now().minusSeconds(5).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    // CopyOnWriteArrayList lets the source callbacks add events while the test reads and prints
    // the lists.
    List<Object> created = new java.util.concurrent.CopyOnWriteArrayList<>();
    List<Object> deleted = new java.util.concurrent.CopyOnWriteArrayList<>();
    List<Object> modified = new java.util.concurrent.CopyOnWriteArrayList<>();
    try (Host.SourceRun run = host.startSource("created-objects", Map.of("objectType", "FILE", "path", DOCS, "since", since), created::add)) {
      host.run("fileAdd", Map.of("fileServerRelativeUrl", DOCS + "/new.txt", "fileContentStream", "n", "overwrite", true));
      assertTrue(run.await(1, 5000));
    }
    // The pause is over one second, so the overwrite below happens in a later second than the
    // creation.
    Thread.sleep(1100);
    try (Host.SourceRun gone = host.startSource("deleted-objects", Map.of("since", since), deleted::add);
         Host.SourceRun changed = host.startSource("modified-objects", Map.of("objectType", "FILE", "path", DOCS, "since", since), modified::add)) {
      host.run("fileAdd", Map.of("fileServerRelativeUrl", DOCS + "/new.txt", "fileContentStream", "n2", "overwrite", true));
      assertTrue(changed.await(1, 5000));
      host.run("fileRecycle", file(DOCS + "/new.txt"));
      assertTrue(gone.await(1, 5000));
      // 600 ms more gives repeated polls a chance to report a file twice before each list must
      // hold exactly one event.
      Thread.sleep(600);
      assertEquals(created.toString(), 1, created.size());
      assertEquals(deleted.toString(), 1, deleted.size());
      assertEquals(modified.toString(), 1, modified.size());
    }
    // A LIST_ITEM created-objects source with no list reports nothing: after 600 ms its count is
    // still 0.
    try (Host.SourceRun items = host.startSource("created-objects", Map.of("objectType", "LIST_ITEM", "since", since), e -> { })) {
      Thread.sleep(600);
      assertEquals(0, items.count());
    }
  }

  @Test
  public void dataSenseKeysAreTheListsItemTypesComeFromTheListFieldsAndAnUnknownListFails() throws Throwable {
    host();
    String tasks = ((SharepointList) host.run("listCreate", Map.of("list", Map.of("title", "Tasks", "baseTemplate", "GENERIC_LIST")))).getId();
    // The metadata for listItemCreate must name the Title field and show the key as id plus the
    // list title in parentheses.
    String types = host.metadata("listItemCreate", Map.of("listId", tasks));
    assertTrue(types, types.contains("Title") && types.contains(tasks + " (Tasks)"));
    String missing = host.metadata("listItemCreate", Map.of("listId", "missing"));
    // An unknown list id yields a metadata output failure with this text.
    assertTrue(missing, missing.contains("output: MULE:UNKNOWN: List does not exist"));
  }
}
