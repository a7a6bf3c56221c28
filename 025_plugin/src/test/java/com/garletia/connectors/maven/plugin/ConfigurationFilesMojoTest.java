/*
 * Drives the get and put configuration-file mojos against SERVER's S3 buckets and Vault secrets,
 * then compares the files written under a temporary folder byte for byte. Each get mojo gets a
 * fresh MavenProject whose test resource directory is the target, fields set through StandIn.set,
 * and a log that collects errors. Failures of a get run are expected in that list, not thrown from
 * execute. SERVER is shared and this class never clears it, so each test uses its own folder name.
 */
package com.garletia.connectors.maven.plugin;

import static com.garletia.connectors.maven.plugin.StandIn.SERVER;
import static com.garletia.connectors.maven.plugin.StandIn.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.maven.plugin.exception.config.ErrorCopyingResourcesException;
import com.garletia.connectors.maven.plugin.exception.vault.VaultAuthenticationException;
import com.garletia.connectors.maven.plugin.mojo.configuration.GetConfigurationFilesMojo;
import com.garletia.connectors.maven.plugin.mojo.configuration.PutConfigurationFilesMojo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.maven.model.Resource;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.apache.maven.project.MavenProject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigurationFilesMojoTest {

  /**
   * Bytes that must come back unchanged, raw through S3 and as Base64 through Vault.
   */
  private static final byte[] BINARY = {0, 1, 2, (byte) 0xff, 10, 13, 0x7f, (byte) 0x80};

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Errors handed to the log, in order; JUnit builds a new instance per test, so the list starts
   * empty.
   */
  private final List<Throwable> errors = new ArrayList<>();

  private Object[] s3() {
    return new Object[] {"accessKey", "AKIDTEST", "secretKey", "s3secret"};
  }

  /**
   * folderName goes into the artifactId field; storage holds further field name and value pairs,
   * applied after the log is set.
   */
  private GetConfigurationFilesMojo get(String folderName, File testResources, Object... storage) throws Exception {
    MavenProject project = new MavenProject();
    Resource resource = new Resource();
    resource.setDirectory(testResources.getPath());
    project.getBuild().addTestResource(resource);
    GetConfigurationFilesMojo mojo = set(new GetConfigurationFilesMojo(), "project", project, "artifactId", folderName);
    mojo.setLog(new SystemStreamLog() {
      @Override
      public void error(CharSequence message, Throwable error) {
        errors.add(error);
      }
    });
    return set(mojo, storage);
  }

  /**
   * The secret read is the one stored under vaultBucket, a slash and the folder, as the keys
   * secret/demo-get and secret/demo-put show.
   */
  private Object[] vault(String password) {
    return new Object[] {"vaultBucket", "secret", "vaultAddress", StandIn.url(), "vaultUser", "alice",
        "vaultPassword", password};
  }

  @Test
  public void getConfigurationFilesFromS3AndVault() throws Exception {
    // computeIfAbsent keeps a bucket another test already filled.
    Map<String, byte[]> bucket = SERVER.s3.computeIfAbsent("connector-credentials", b -> new LinkedHashMap<>());
    bucket.put("demo-get/automation-credentials.properties", "user=alice\n".getBytes());
    bucket.put("demo-get/keys/truststore.jks", BINARY);
    // demo-getaway shares the characters demo-get but is another folder; the assertion on
    // other.properties shows that only keys under demo-get/ are copied.
    bucket.put("demo-getaway/other.properties", "no".getBytes());
    File s3Target = folder.newFolder("s3");
    get("demo-get", s3Target, s3()).execute();
    assertEquals("user=alice\n", Files.readString(new File(s3Target, "automation-credentials.properties").toPath()));
    assertArrayEquals(BINARY, Files.readAllBytes(new File(s3Target, "keys/truststore.jks").toPath()));
    assertFalse(new File(s3Target, "other.properties").exists());

    Map<String, Object> secret = new LinkedHashMap<>();
    secret.put("vault.properties", "password=s3cr=t\n");
    // Vault values are strings: the binary is stored as Base64 and expected back decoded, while
    // the text is written as is.
    secret.put("cert.p12", Base64.getEncoder().encodeToString(BINARY));
    SERVER.vault.put("secret/demo-get", secret);
    File vaultTarget = folder.newFolder("vault");
    get("demo-get", vaultTarget, vault("secret")).execute();
    assertEquals("password=s3cr=t\n", Files.readString(new File(vaultTarget, "vault.properties").toPath()));
    assertArrayEquals(BINARY, Files.readAllBytes(new File(vaultTarget, "cert.p12").toPath()));
    assertEquals(List.of(), errors);
  }

  @Test
  public void s3FolderEntriesAndASiblingFolderAreNotCopied() throws Exception {
    Map<String, byte[]> bucket = SERVER.s3.computeIfAbsent("connector-credentials", b -> new LinkedHashMap<>());
    // An empty object whose key ends in a slash marks a folder and must not become a file.
    bucket.put("demo-sub/keys/", new byte[0]);
    bucket.put("demo-sub/keys/a.properties", "a=1\n".getBytes());
    bucket.put("demo-subway/b.properties", "b=2\n".getBytes());
    File target = folder.newFolder("sub");
    get("demo-sub", target, s3()).execute();
    assertEquals("a=1\n", Files.readString(new File(target, "keys/a.properties").toPath()));
    // Only keys is in the target: nothing from the folder marker or from demo-subway.
    assertEquals(List.of("keys"), List.of(target.list()));
    assertEquals(List.of(), errors);
  }

  @Test
  public void putConfigurationFileToS3AndVaultComesBackTheSame() throws Exception {
    File properties = folder.newFile("put.properties");
    Files.writeString(properties.toPath(), "token=ä&b\n");
    File binary = folder.newFile("put.bin");
    Files.write(binary.toPath(), BINARY);
    // This entry must outlast both puts, so a put is expected to add to the secret, not replace
    // it.
    SERVER.vault.put("secret/demo-put", new LinkedHashMap<>(Map.of("kept.properties", "a=b")));
    // Here the folder name goes in the folder field, not artifactId.
    for (File file : new File[] {properties, binary}) {
      set(set(new PutConfigurationFilesMojo(), "file", file.getPath(), "folder", "demo-put"), s3()).execute();
      set(set(new PutConfigurationFilesMojo(), "file", file.getPath(), "folder", "demo-put"), vault("secret")).execute();
    }
    assertArrayEquals(BINARY, SERVER.s3.get("connector-credentials").get("demo-put/put.bin"));
    assertEquals(Base64.getEncoder().encodeToString(BINARY), SERVER.vault.get("secret/demo-put").get("put.bin"));
    assertEquals("a=b", SERVER.vault.get("secret/demo-put").get("kept.properties"));

    for (Object[] storage : new Object[][] {s3(), vault("secret")}) {
      File target = folder.newFolder();
      get("demo-put", target, storage).execute();
      // The properties file, non-ASCII character included, must match the bytes first written.
      assertArrayEquals(Files.readAllBytes(properties.toPath()), Files.readAllBytes(new File(target, "put.properties").toPath()));
      assertArrayEquals(BINARY, Files.readAllBytes(new File(target, "put.bin").toPath()));
    }
  }

  @Test
  public void entryOutsideTheTargetAndWrongVaultPasswordAreRefused() throws Exception {
    // inner sits in the temporary root, so an entry climbing one level out would land beside it.
    SERVER.vault.put("secret/demo-escape", new LinkedHashMap<>(Map.of("../escaped.properties", "x=1")));
    File target = folder.newFolder("inner");
    get("demo-escape", target, vault("secret")).execute();
    assertFalse(new File(folder.getRoot(), "escaped.properties").exists());
    assertTrue(errors.get(0) instanceof ErrorCopyingResourcesException);

    get("demo-escape", target, vault("wrong")).execute();
    // Index 1 relies on the first run having logged exactly one error.
    assertTrue(String.valueOf(errors.get(1)), errors.get(1) instanceof VaultAuthenticationException);
  }
}
