/*
 * Exercises the SMB connector end to end against a live smbd: class setup makes sure something
 * answers on port 445, starting the server through smb-server.sh when nothing does, and creates
 * one fresh base directory that every test works beneath. Each helper call starts its own host
 * with the default provider parameters, overridden by key where a test needs it, runs one
 * operation and closes the host again. Tests check operation outputs, the SMB-CONNECTOR error line
 * reported on failures, and the file-age rule, which a call tightens or loosens through fileAge
 * and fileAgeUnit. The last two tests check metadata and ExceptionHandler's mapping directly.
 */
package com.garletia.connectors.smb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.garletia.connectors.smb.api.CustomAccessMask;
import com.garletia.connectors.smb.internal.config.SmbConfiguration;
import com.garletia.connectors.smb.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.smb.internal.connection.SmbConnection;
import com.garletia.connectors.smb.internal.error.SmbErrorType;
import com.garletia.connectors.smb.internal.error.exception.ExceptionHandler;
import com.garletia.connectors.smb.internal.extension.SmbConnector;
import com.garletia.connectors.smb.internal.operation.SmbOperations;

import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

import mulehost.Host;

/** Runs the connector's jobs on the host stand-in against Samba's smbd on 127.0.0.1:445 (047_smb/smb-server.sh). */
public class SmbConnectorTest {

  /**
   * Set only when this class launched smbd itself, so teardown stops that server and leaves an
   * already running one alone.
   */
  private static boolean started;
  /**
   * The nanosecond suffix gives each run its own base directory, so files left on the share by
   * earlier runs cannot clash with this one.
   */
  private static final String DIR = "t" + System.nanoTime();

  /**
   * When nothing listens on 445 and /usr/sbin/smbd is absent, assumeTrue skips every test instead
   * of failing them; a non-zero exit from the start script does fail the run.
   */
  @BeforeClass
  public static void startSamba() throws Throwable {
    boolean running = listening();
    assumeTrue("Debian's samba (smbd) is not installed", running || new File("/usr/sbin/smbd").exists());
    if (!running) {
      Process p = new ProcessBuilder("./smb-server.sh", "start").inheritIO().start();
      assertEquals("smb-server.sh start", 0, p.waitFor());
      started = true;
    }
    // The base directory must exist first because directoryCreate does not create missing parents,
    // as the OBJECT_PATH_NOT_FOUND check on "x/y" below shows.
    run(Map.of(), "directoryCreate", Map.of("dirName", DIR));
  }

  @AfterClass
  public static void stopSamba() throws Exception {
    if (started) {
      new ProcessBuilder("./smb-server.sh", "stop").inheritIO().start().waitFor();
    }
  }

  private static boolean listening() {
    try (Socket s = new Socket("127.0.0.1", 445)) {
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * putAll runs after the defaults, so extra replaces them by key, e.g. Map.of("password",
   * "wrong") swaps out smbpass while every other setting stays; fileAge "0" lets freshly written
   * files pass age checks.
   */
  private static Map<String, Object> params(Map<String, ?> extra) {
    Map<String, Object> p = new HashMap<>(Map.of("host", "127.0.0.1", "share", "files", "username", "smbuser",
        "password", "smbpass", "encryptData", "false", "fileAge", "0"));
    p.putAll(extra);
    return p;
  }

  /**
   * try-with-resources closes the host whether the operation returns or throws; the caller gets
   * the Result's output, not the Result itself.
   */
  private static Object run(Map<String, ?> provider, String operation, Map<String, ?> args) throws Throwable {
    try (Host host = Host.start(SmbConnector.class, params(provider))) {
      return ((Result<?, ?>) host.run(operation, args)).getOutput();
    }
  }

  /**
   * assertThrows fails the test if the operation succeeds; the returned error line is what tests
   * match by its "SMB-CONNECTOR:<type>" prefix.
   */
  private static String errorOf(String operation, Map<String, ?> args) {
    try (Host host = Host.start(SmbConnector.class, params(Map.of()))) {
      return host.errorLine(assertThrows(Throwable.class, () -> host.run(operation, args)));
    }
  }

  private static String read(Map<String, ?> provider, Map<String, ?> args) throws Throwable {
    // ISO-8859-1 maps each byte to exactly one char, so content written in that encoding, such as
    // "café" with é as the single byte 0xE9, reads back unchanged.
    return new String(((InputStream) run(provider, "fileRead", args)).readAllBytes(), StandardCharsets.ISO_8859_1);
  }

  /**
   * Extra arguments come as key/value pairs and override the defaults, e.g. file("w.txt",
   * "autoDelete", "true") gives dirName DIR, fileName w.txt and autoDelete true; an odd count
   * throws when the last key has no value.
   */
  private static Map<String, Object> file(String name, Object... more) {
    Map<String, Object> m = new HashMap<>(Map.of("dirName", DIR, "fileName", name));
    for (int i = 0; i < more.length; i += 2) {
      m.put((String) more[i], more[i + 1]);
    }
    return m;
  }

  /**
   * Checks both an authenticated login on the files share and a guest login on the public share.
   */
  @Test(timeout = 30000)
  public void connectionTestPassesForUserAndGuest() throws Exception {
    try (Host host = Host.start(SmbConnector.class, params(Map.of()))) {
      assertTrue(host.testConnection() instanceof SmbConnection);
    }
    try (Host host = Host.start(SmbConnector.class, params(Map.of("share", "public", "username", "guest")))) {
      assertTrue(host.testConnection() instanceof SmbConnection);
    }
  }

  @Test(timeout = 30000)
  public void wrongPasswordAndEmptyHostAreConnectivityErrors() {
    try (Host host = Host.start(SmbConnector.class, params(Map.of("password", "wrong")))) {
      String line = host.errorLine(assertThrows(Exception.class, host::testConnection));
      assertTrue(line, line.startsWith("SMB-CONNECTOR:CONNECTIVITY") && line.contains("LOGON_FAILURE"));
    }
    try (Host host = Host.start(SmbConnector.class, params(Map.of("host", "")))) {
      String line = host.errorLine(assertThrows(Exception.class, host::testConnection));
      assertTrue(line, line.endsWith("Host should not be Empty or Null"));
    }
  }

  @Test(timeout = 30000)
  public void writeTextWithEncodingThenBytesAppendedThenReadAndDelete() throws Throwable {
    assertEquals(true, run(Map.of(), "fileWrite", file("w.txt", "fileContent", "caf\u00e9", "encoding", "ISO-8859-1")));
    try (Host host = Host.start(SmbConnector.class, params(Map.of()))) {
      SmbConnection connection = (SmbConnection) host.testConnection();
      CompletableFuture<Object> done = new CompletableFuture<>();
      // Calls the operation directly with a completion callback; the future turns that callback
      // into a value the test can wait for, bounded to ten seconds, and an error completes it
      // exceptionally so get throws.
      new SmbOperations().fileWrite(new SmbConfiguration(), connection, "w.txt", DIR, true,
          CustomAccessMask.WriteAccessMask.MAXIMUM_ALLOWED, "!".getBytes(StandardCharsets.US_ASCII),
          new ConfigurationOverrides(), new CompletionCallback<Boolean, Void>() {
            public void success(Result<Boolean, Void> result) {
              done.complete(result.getOutput());
            }

            public void error(Throwable e) {
              done.completeExceptionally(e);
            }
          });
      assertEquals(true, done.get(10, TimeUnit.SECONDS));
    }
    // One minute of file age: the new file is too young and reads as empty.
    assertEquals("", read(Map.of("fileAge", "1", "fileAgeUnit", "MINUTES"), file("w.txt")));
    // The expected "café!" proves the "!" bytes were appended after the text; autoDelete then
    // removes the file, which the next line confirms.
    assertEquals("caf\u00e9!", read(Map.of(), file("w.txt", "autoDelete", "true")));
    assertTrue(errorOf("fileRead", file("w.txt")).startsWith("SMB-CONNECTOR:OBJECT_NAME_NOT_FOUND"));
  }

  @SuppressWarnings("unchecked")
  @Test(timeout = 30000)
  public void listFiltersByWildcardWithoutDotEntries() throws Throwable {
    String dir = DIR + "/list";
    run(Map.of(), "directoryCreate", Map.of("dirName", dir));
    for (String name : new String[] {"a.txt", "b.txt", "c.csv"}) {
      run(Map.of(), "fileWrite", Map.of("dirName", dir, "fileName", name, "fileContent", "12345"));
    }
    // Sleeping 1100 ms puts all three files past the 1000 ms fileAge used below, so only the
    // wildcard decides which entries come back.
    Thread.sleep(1100);
    List<Map<String, String>> txt = (List<Map<String, String>>) run(Map.of("fileAge", "1000", "fileAgeUnit", "MILLISECONDS"), "directoryList",
        Map.of("dirName", dir, "wildcard", "*.txt"));
    TreeSet<String> names = new TreeSet<>();
    for (Map<String, String> e : txt) {
      names.add(e.get("Filename"));
      assertTrue(e.keySet().containsAll(List.of("CreationTime", "ChangeTime", "LastWriteTime", "AllocationSize", "FileAttributes")));
    }
    assertEquals("[a.txt, b.txt]", names.toString());
    // Without a wildcard exactly the three files are listed, with no "." or ".." entries.
    assertEquals(3, ((List<?>) run(Map.of(), "directoryList", Map.of("dirName", dir))).size());
    assertTrue(errorOf("directoryList", Map.of("dirName", DIR + "/none")).startsWith("SMB-CONNECTOR:OBJECT_NAME_NOT_FOUND"));
  }

  @Test(timeout = 30000)
  public void createNestedDirectoriesThenDeleteRecursively() throws Throwable {
    String a = DIR + "/a";
    assertEquals(true, run(Map.of(), "directoryCreate", Map.of("dirName", a)));
    assertEquals(true, run(Map.of(), "directoryCreate", Map.of("dirName", a + "/b")));
    // Creating a directory that already exists returns false rather than failing, and deleting one
    // that is gone does the same below.
    assertEquals(false, run(Map.of(), "directoryCreate", Map.of("dirName", a + "/b")));
    assertEquals(true, run(Map.of(), "directoryDelete", Map.of("dirName", a, "recursive", "true")));
    assertEquals(false, run(Map.of(), "directoryDelete", Map.of("dirName", a)));
    assertTrue(errorOf("directoryCreate", Map.of("dirName", DIR + "/x/y")).startsWith("SMB-CONNECTOR:OBJECT_PATH_NOT_FOUND"));
  }

  @SuppressWarnings("unchecked")
  @Test(timeout = 30000)
  public void moveRenamesAndCopyKeepsSource() throws Throwable {
    run(Map.of(), "fileWrite", file("m1.txt", "fileContent", "one"));
    run(Map.of(), "fileWrite", file("m2.txt", "fileContent", "two"));
    String dest = DIR + "/moved";
    // With autoDelete the source is removed, making this a move; m2 below keeps its source, so
    // that call acts as a copy under a new name.
    assertEquals(true, run(Map.of(), "fileMove", file("m1.txt", "destDir", dest, "createTargetDir", "true", "autoDelete", "true")));
    assertEquals(true, run(Map.of(), "fileMove", file("m2.txt", "destDir", dest, "renameTo", "r2.txt", "createTargetDir", "true")));
    TreeSet<String> names = new TreeSet<>();
    for (Map<String, String> e : (List<Map<String, String>>) run(Map.of(), "directoryList", Map.of("dirName", dest))) {
      names.add(e.get("Filename"));
    }
    assertEquals("[m1.txt, r2.txt]", names.toString());
    assertEquals("two", read(Map.of(), Map.of("dirName", dest, "fileName", "r2.txt")));
    assertEquals("two", read(Map.of(), file("m2.txt")));
    assertTrue(errorOf("fileRead", file("m1.txt")).startsWith("SMB-CONNECTOR:OBJECT_NAME_NOT_FOUND"));
    // Copying m2 again onto the existing r2.txt reports a name collision instead of overwriting.
    assertTrue(errorOf("fileMove", file("m2.txt", "destDir", dest, "renameTo", "r2.txt"))
        .startsWith("SMB-CONNECTOR:STATUS_OBJECT_NAME_COLLISION"));
  }

  @Test(timeout = 30000)
  public void deleteOnlyOldExistingFiles() throws Throwable {
    run(Map.of(), "fileWrite", file("d1.txt", "fileContent", "1"));
    run(Map.of(), "fileWrite", file("d2.txt", "fileContent", "2"));
    // A one-minute age makes the just-written d1 too young, so delete returns false and keeps it;
    // with age 0 the next call removes it.
    assertEquals(false, run(Map.of("fileAge", "1", "fileAgeUnit", "MINUTES"), "fileDelete", file("d1.txt")));
    assertEquals(true, run(Map.of(), "fileDelete", file("d1.txt")));
    assertEquals(true, run(Map.of(), "fileDelete", file("d2.txt")));
    assertEquals(false, run(Map.of(), "fileDelete", file("d2.txt")));
  }

  @Test
  public void directoryListOutputIsAnEmptyJavaObject() throws Throwable {
    try (Host host = Host.start(SmbConnector.class, params(Map.of()))) {
      assertTrue(host.metadata("directoryList", Map.of()).contains("output: Object{}"));
    }
  }

  @Test
  public void timeoutsAndUnknownFailuresMapToTheirTypes() {
    // TimeoutException maps to TIMEOUT, while a null message and a status the handler does not
    // know both fall back to CONNECTIVITY.
    assertEquals(SmbErrorType.TIMEOUT, ExceptionHandler.resolveError(new TimeoutException()));
    assertEquals(SmbErrorType.CONNECTIVITY, ExceptionHandler.resolveError(new RuntimeException((String) null)));
    assertEquals(SmbErrorType.CONNECTIVITY, ExceptionHandler.resolveError(new RuntimeException("STATUS_PIPE_BROKEN")));
  }
}
