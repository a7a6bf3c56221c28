/*
 * Creates one self-signed key pair with keytool, makes that store the JVM-wide trust store, and
 * serves an STS and two Organization Service servers over TLS with it, then checks that the online
 * and claims providers connect with the right password and fail with a wrong one. Order matters in
 * start: the store must exist before the trust properties and the servers use it. stop closes
 * whatever start managed to create.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.microsoft.dynamics.crm.internal.extension.DynamicsCRMExtension;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import crmserver.CrmServer;
import crmserver.StsServer;
import mulehost.Host;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 2, online and claims: both sign in at the STS stand-in (login.microsoftonline.com, mapped to 127.0.0.29:443 by
 * the test's hosts file) and send its SAML token to an Organization Service that requires one.
 */
public class FederatedSignInTest {

  private static final String STORE = "target/sts.p12";
  private static StsServer sts;
  private static CrmServer online;
  private static CrmServer claims;

  @BeforeClass
  public static void start() throws Exception {
    // Removed first because keytool -genkeypair refuses an alias that already exists in the store.
    Files.deleteIfExists(Path.of(STORE));
    // The CN and the SAN both name the sign-in host so that hostname checks pass, and the
    // certificate is valid for two days.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "sts", "-keyalg", "RSA", "-dname", "CN=login.microsoftonline.com", "-ext", "SAN=dns:login.microsoftonline.com",
        "-validity", "2", "-keystore", STORE, "-storepass", "changeit").inheritIO().start();
    assertEquals(0, keytool.waitFor());
    // Set before any test runs, so the default trust managers accept the self-signed certificate.
    System.setProperty("javax.net.ssl.trustStore", STORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    sts = new StsServer(new InetSocketAddress("127.0.0.29", 443), STORE, "changeit", "admin", "secret");
    online = new CrmServer(0, "OnlineFederation", STORE, "changeit");
    claims = new CrmServer(0, "Federation", STORE, "changeit");
  }

  @AfterClass
  public static void stop() throws Exception {
    // Closes in reverse order of creation and skips the nulls left by a start that failed partway.
    for (AutoCloseable server : new AutoCloseable[] {claims, online, sts}) {
      if (server != null) {
        server.close();
      }
    }
  }

  private static Host host(String provider, CrmServer server, String password) {
    return Host.start(DynamicsCRMExtension.class, Map.of("username", "admin", "password", password, "organizationServiceUrl",
        server.organizationUrl(), "authenticationRetries", "1")).withProvider(provider);
  }

  @Test
  public void onlineAndClaimsSendTheStsTokenAndAWrongPasswordFails() throws Exception {
    // Each row holds the provider, its server, and the error type a wrong password must give:
    // CONNECTIVITY for online, INVALID_CREDENTIALS for claims.
    for (Object[] signIn : new Object[][] {{"online", online, "CONNECTIVITY"}, {"claims", claims, "INVALID_CREDENTIALS"}}) {
      try (Host host = host((String) signIn[0], (CrmServer) signIn[1], "secret")) {
        host.testConnection();
      }
      try (Host host = host((String) signIn[0], (CrmServer) signIn[1], "wrong")) {
        host.testConnection();
        fail(signIn[0] + ": a wrong password signed in");
      } catch (Exception e) {
        String error = Host.errorLine(e, "MICROSOFT-DYNAMICS-CRM");
        assertTrue(error, error.startsWith("MICROSOFT-DYNAMICS-CRM:" + signIn[2]));
      }
    }
  }
}
