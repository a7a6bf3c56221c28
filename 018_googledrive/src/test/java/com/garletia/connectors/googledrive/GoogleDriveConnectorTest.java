/*
 * Runs the Google Drive connector end to end against a local RestServer that speaks HTTPS and
 * implements the OAuth grant and the Drive endpoints. A class-level setup creates a self-signed
 * keystore with keytool and makes it both the server's TLS key and this JVM's trust store. Each
 * test starts a fresh server, opens a Host for GoogleDriveConnector with the client credentials
 * the server accepts, and runs operations or sources by name. Results are unwrapped through text,
 * json and ids, and failures are read as the host's one-line error form through error.
 */
package com.garletia.connectors.googledrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.googledrive.internal.extension.GoogleDriveConnector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

/**
 * The Drive stand-in serves www.googleapis.com and accounts.google.com on 127.0.0.18:443 over HTTPS (the hosts file
 * in surefire's argLine maps them there); the host runs the authorization-code grant on it.
 */
public class GoogleDriveConnectorTest {

  /**
   * Keystore path shared by the server's TLS setup and the JVM trust store; it is regenerated once
   * per class run.
   */
  private static final String STORE = "target/drive.p12";
  /**
   * A new server per test, so files, comments, tokens and requests seen never carry over from one
   * test to the next.
   */
  private RestServer server;

  @BeforeClass
  public static void trustTheDriveStandIn() throws Exception {
    // Sources poll every 200 ms, so the trigger tests below see new files well within their waits
    // and sleeps.
    System.setProperty("mule.polling.frequency", "200");
    // keytool -genkeypair fails when the alias already exists in the store, so a keystore left by
    // an earlier run is removed first.
    Files.deleteIfExists(Path.of(STORE));
    // Uses the keytool of the running JDK, so PATH does not matter; the SAN lists both host names
    // the connector contacts, so the one certificate passes hostname checks for the API and the
    // token endpoint.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "drive", "-keyalg", "RSA", "-dname", "CN=www.googleapis.com", "-ext", "SAN=dns:www.googleapis.com,dns:accounts.google.com",
        "-validity", "2", "-keystore", STORE, "-storepass", "changeit").inheritIO().start();
    // A non-zero exit means no usable keystore, and the failure shows here rather than as a TLS
    // handshake error later.
    assertEquals(0, keytool.waitFor());
    // Set before any HTTPS client is created, because the default SSL context reads these
    // properties when it is first built.
    System.setProperty("javax.net.ssl.trustStore", STORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  @Before
  public void startServer() throws Exception {
    // The client id and secret registered here must match those host() passes, or the grant is
    // refused.
    server = new RestServer(443).bind("127.0.0.18").tls(STORE, "changeit").client("app", "s3cret").drive().start();
  }

  @After
  public void stopServer() {
    // Closing frees port 443 so the next test's server can bind it again.
    server.close();
  }

  private static Host host() {
    // The returned Host is AutoCloseable, so each test opens it in try-with-resources and closes
    // it even when an assertion fails.
    return Host.start(GoogleDriveConnector.class, Map.of("clientId", "app", "clientSecret", "s3cret"));
  }

  /**
   * Pairs alternate key and value: args("fileId", a, "pageSize", 2) gives {fileId=a, pageSize=2};
   * an odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Unwraps a Result to its output, then a TypedValue to its value; a stream is read to its end as
   * UTF-8, so each result can be read only once, and anything else goes through String.valueOf, so
   * null gives "null".
   */
  private static String text(Object o) throws Exception {
    if (o instanceof Result) {
      o = ((Result<?, ?>) o).getOutput();
    }
    if (o instanceof TypedValue) {
      o = ((TypedValue<?>) o).getValue();
    }
    return o instanceof InputStream ? new String(((InputStream) o).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(o);
  }

  private static JsonObject json(Object o) throws Exception {
    // Fails unless the body is a JSON object, so this cannot decode array responses.
    return JsonParser.parseString(text(o)).getAsJsonObject();
  }

  private static String upload(Host host, String name, String content) throws Throwable {
    // The name is spliced into the JSON unescaped, so a name containing a quote would yield
    // invalid metadata.
    return json(host.run("createMultipartFile", args("fieldsContent", "{\"name\":\"" + name + "\"}", "contentContent", content)))
        .get("id").getAsString();
  }

  private static String error(Host host, String op, Map<String, Object> args) {
    // assertThrows fails the test if the operation succeeds; the line returned starts with the
    // error type, such as GOOGLE-DRIVE:NOT_FOUND.
    Throwable t = assertThrows(Throwable.class, () -> host.run(op, args));
    return host.errorLine(t);
  }

  /** The ids of every item of every page, in order. */
  private static List<String> ids(Object pages) throws Exception {
    // Flattens the pages in order, so comparing with a list of created ids checks both that no
    // item is lost or repeated across pages and that order is kept.
    List<String> ids = new ArrayList<>();
    for (Object page : (List<?>) pages) {
      for (Object item : (List<?>) page) {
        JsonObject o = JsonParser.parseString(text(item)).getAsJsonObject();
        // Change entries carry the file's id in fileId rather than id, so that field is the
        // fallback.
        ids.add(o.has("id") ? o.get("id").getAsString() : o.get("fileId").getAsString());
      }
    }
    return ids;
  }

  // job 1: connect
  @Test
  public void grantRefreshesAnExpiredTokenAndRefusesARevokedOne() throws Throwable {
    // Tokens live one second, so the 1100 ms sleep below forces the second getAbout to refresh its
    // token first.
    server.tokenSeconds(1);
    try (Host host = host()) {
      assertEquals("drive#about", json(host.run("getAbout", args())).get("kind").getAsString());
      Thread.sleep(1100);
      assertEquals("drive#about", json(host.run("getAbout", args())).get("kind").getAsString());
      // After revocation the refresh token no longer works, so the next call must fail instead of
      // quietly refreshing.
      server.revokeTokens();
      // the host reports a refused refresh grant as CONNECTIVITY (DESIGN.md, OAuth providers)
      String e = error(host, "getAbout", args());
      // Passing e as the message shows the actual error line when the check fails.
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:CONNECTIVITY") && e.contains("invalid_grant"));
    }
  }

  // job 2: Drive operations
  @Test
  public void driveOperationsCreatePatchAndDelete() throws Throwable {
    try (Host host = host()) {
      JsonObject drive = json(host.run("createDrives", args("requestId", "r1", "driveContent", "{\"name\":\"Team\"}")));
      assertEquals("Team", drive.get("name").getAsString());
      String a = upload(host, "a.txt", "A");
      String b = upload(host, "b.txt", "B");
      // "A, 2" is four bytes, and Drive reports size as a JSON string, hence "4".
      assertEquals("4", json(host.run("patchFilesByFileId", args("fileId", a, "uploadType", "media", "fileContent", "A, 2"))).get("size").getAsString());
      host.run("deleteFilesByFileId", args("fileId", a));
      host.run("deleteFilesByFileId", args("fileId", b));
      // Reading a file after deleting it must map the server's 404 to NOT_FOUND.
      String e = error(host, "getFilesByFileId", args("fileId", a));
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:NOT_FOUND"));
      e = error(host, "deleteDrivesByDriveId", args("driveId", "nope"));
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:NOT_FOUND"));
    }
  }

  // job 3: paged listings
  @Test
  public void listsArePagedByPageToken() throws Throwable {
    try (Host host = host()) {
      List<String> files = new ArrayList<>();
      for (int i = 0; i < 5; i++) {
        files.add(upload(host, "f" + i, "x"));
      }
      // Five files at two per page come as pages of 2, 2 and 1; the joined ids must equal the
      // upload order.
      assertEquals(files, ids(host.run("getFiles", args("pageSize", 2))));
      List<String> comments = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        comments.add(json(host.run("createFilesCommentsByFileId", args("fileId", files.get(0), "content", "{\"content\":\"c" + i + "\"}")))
            .get("id").getAsString());
      }
      // Three comments at two per page need two pages.
      assertEquals(comments, ids(host.run("getFilesCommentsByFileId", args("fileId", files.get(0), "pageSize", 2))));
      for (int i = 0; i < 2; i++) {
        host.run("patchFilesByFileId", args("fileId", files.get(0), "uploadType", "media", "fileContent", "v" + i));
      }
      // The upload plus two media patches give three revisions; counting distinct ids catches an
      // item repeated across the pages.
      List<String> revisions = ids(host.run("getFilesRevisionsByFileId", args("fileId", files.get(0), "pageSize", 2)));
      assertEquals(3, revisions.stream().distinct().count());
      // getFiles leaves its pageToken to the paging provider; getChanges sends the one given first
      String e = error(host, "getChanges", args("pageToken", "bogus"));
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:BAD_REQUEST"));
    }
  }

  // job 4: uploads
  @Test
  public void uploadsByMediaMultipartAndResumableSessions() throws Throwable {
    try (Host host = host()) {
      // A media upload sends no metadata, so the file gets the default name "Untitled"; its size
      // is the five bytes sent.
      String media = json(host.run("createMediaFile", args("contentType", "text/plain", "fileContent", "12345"))).get("id").getAsString();
      String multi = upload(host, "m.txt", "abc");
      Result<?, ?> session = (Result<?, ?>) host.run("createResumableFileInitialRequest",
          args("fileContent", "{\"name\":\"r.bin\"}", "xUploadContentType", "application/octet-stream", "xUploadContentLength", "4"));
      // The resumable session's URI comes back only in the location response header, so it is read
      // from the HTTP attributes rather than the body.
      String location = String.valueOf(((com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes) session.getAttributes().get())
          .getHeaders().get("location"));
      // The range bytes 0-3/4 covers all four bytes in one request, so this call completes the
      // upload and returns the file.
      String resumed = json(host.run("createResumableFileUploadContent", args("location", location, "contentType", "application/octet-stream",
          "contentRange", "bytes 0-3/4", "fileContent", "wxyz"))).get("id").getAsString();
      // Each row is id, expected name and expected size, checked as "name/size".
      for (String[] f : new String[][] {{media, "Untitled", "5"}, {multi, "m.txt", "3"}, {resumed, "r.bin", "4"}}) {
        JsonObject got = json(host.run("getFilesByFileId", args("fileId", f[0])));
        assertEquals(f[1] + "/" + f[2], got.get("name").getAsString() + "/" + got.get("size").getAsString());
      }
      // Sending to the same session after it completed must give NOT_FOUND.
      String e = error(host, "createResumableFileUploadContent", args("location", location, "contentType", "application/octet-stream",
          "contentRange", "bytes 0-3/4", "fileContent", "wxyz"));
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:NOT_FOUND"));
    }
  }

  // job 5: export
  @Test
  public void exportGivesADocsText() throws Throwable {
    try (Host host = host()) {
      // The Google Docs mimeType makes the content the document's text, which the plain-text
      // export must return unchanged.
      String doc = json(host.run("createMultipartFile", args("fieldsContent", "{\"name\":\"d\",\"mimeType\":\"application/vnd.google-apps.document\"}",
          "contentContent", "the doc's text"))).get("id").getAsString();
      assertEquals("the doc's text", text(host.run("getFilesExportByFileId", args("fileId", doc, "mimeType", "text/plain"))));
      // An export type the server does not support maps to BAD_REQUEST.
      String e = error(host, "getFilesExportByFileId", args("fileId", doc, "mimeType", "application/x-unknown"));
      assertTrue(e, e.startsWith("GOOGLE-DRIVE:BAD_REQUEST"));
    }
  }

  // job 6: changes
  @Test
  public void changesAfterTheStartTokenComeOverPages() throws Throwable {
    try (Host host = host()) {
      // This file predates the start token and so must not appear among the changes.
      upload(host, "before", "0");
      String token = json(host.run("getChangesStartPageToken", args())).get("startPageToken").getAsString();
      // List.of evaluates its arguments left to right, so n1 is uploaded before n2 and the
      // expected order holds.
      List<String> created = List.of(upload(host, "n1", "1"), upload(host, "n2", "2"));
      Object pages = host.run("getChanges", args("pageToken", token, "pageSize", 1));
      // With one change per page, exactly two pages carry a change; pages that come back empty are
      // not counted.
      assertEquals(2, ((List<?>) pages).stream().filter(p -> !((List<?>) p).isEmpty()).count());
      assertEquals(created, ids(pages));
    }
  }

  // job 7: sources
  @Test
  public void triggersGiveNewFilesOrFoldersOnce() throws Throwable {
    try (Host host = host()) {
      // A bound earlier than every upload, so the file and folder created below both qualify.
      String created = "2020-01-01T00:00:00Z";
      String file = upload(host, "f", "1");
      String folder = json(host.run("createMultipartFile", args("fieldsContent", "{\"name\":\"dir\",\"mimeType\":\"application/vnd.google-apps.folder\"}",
          "contentContent", ""))).get("id").getAsString();
      List<String> files = new ArrayList<>();
      // Events arrive on the source's thread; idOf turns each event into the created item's id.
      Host.SourceRun run = host.startSource("OnNewFileTrigger", args("created", created), e -> files.add(idOf(e)));
      try {
        assertTrue(run.await(1, 30000));
        String later = upload(host, "later", "2");
        assertTrue(run.await(2, 30000));
        // 600 ms is three poll intervals, so a file delivered twice would show as a third entry
        // before the check.
        Thread.sleep(600);
        assertEquals(List.of(file, later), files);
      } finally {
        run.stop();
      }
      List<String> folders = new ArrayList<>();
      Host.SourceRun dirs = host.startSource("OnNewFolderTrigger", args("created", created), e -> folders.add(idOf(e)));
      try {
        assertTrue(dirs.await(1, 30000));
        Thread.sleep(600);
        // The folder trigger must give only the folder, not the plain files uploaded earlier.
        assertEquals(List.of(folder), folders);
      } finally {
        dirs.stop();
      }
    }
  }

  // job 7, without created=: the bound is now() in UTC, which Drive takes only in RFC 3339 (+0000 was a 400)
  @Test
  public void triggerWithoutCreatedBoundsTheQueryByNowInRfc3339() throws Throwable {
    try (Host host = host()) {
      Host.SourceRun run = host.startSource("OnNewFileTrigger", args(), e -> { });
      try {
        // Waits at most 300 × 100 ms = 30 s for the first request carrying a q parameter.
        for (int i = 0; i < 300 && server.seen().stream().noneMatch(s -> s.query().containsKey("q")); i++) {
          Thread.sleep(100);
        }
      } finally {
        run.stop();
      }
      String q = server.seen().stream().filter(s -> s.query().containsKey("q")).findFirst().get().query().get("q");
      // The bound sits between ">'" and the closing quote; OffsetDateTime.parse accepts forms such
      // as Z or +00:00 but throws on +0000, so the form is checked too.
      String bound = q.substring(q.indexOf(">'") + 2, q.length() - 1);
      assertTrue(q, java.time.OffsetDateTime.parse(bound).isAfter(java.time.OffsetDateTime.now().minusMinutes(1)));
    }
  }

  // job 7, past the token's lifetime: the host gets a new token and starts the source again, as the runtime does
  @Test
  public void triggerGoesOnWithANewTokenOnceItsTokenExpired() throws Throwable {
    // One-second tokens, so the 1500 ms sleep spans at least one expiry.
    server.tokenSeconds(1);
    try (Host host = host()) {
      List<String> folders = new ArrayList<>();
      Host.SourceRun run = host.startSource("OnNewFolderTrigger", args("created", "2020-01-01T00:00:00Z"), e -> folders.add(idOf(e)));
      try {
        Thread.sleep(1500); // polls every 200 ms: some find the token expired
        String folder = json(host.run("createMultipartFile", args("fieldsContent", "{\"name\":\"late\",\"mimeType\":\"application/vnd.google-apps.folder\"}",
            "contentContent", ""))).get("id").getAsString();
        // On failure the message shows the error the source ran into, if any.
        assertTrue(String.valueOf(run.failure()), run.await(1, 30000));
        assertEquals(List.of(folder), folders);
      } finally {
        run.stop();
      }
    }
  }

  /**
   * json throws checked exceptions, which this wraps so it can be called inside the source
   * callbacks.
   */
  private static String idOf(Object event) {
    try {
      return json(event).get("id").getAsString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // job 8: DataSense
  @Test
  public void dataSenseTypesComeFromTheSchemas() throws Throwable {
    try (Host host = host()) {
      // The metadata text must name fields from the Drive file schema, showing the types are built
      // from the schemas.
      String files = host.metadata("getFiles", args());
      assertTrue(files, files.contains("mimeType") && files.contains("createdTime"));
      String multipart = host.metadata("createMultipartFile", args());
      assertTrue(multipart, multipart.contains("parents"));
    }
  }
}
