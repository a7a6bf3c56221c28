/*
 * Builds a throwaway Kerberos realm with a shell script, starts the Organization Service server in
 * a child JVM bound to that realm, and checks that the kerberos provider connects with the right
 * password and fails with a wrong one. The whole class is skipped when the KDC tools are missing,
 * and stop handles each stage of set-up whether or not it was reached.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import com.garletia.connectors.microsoft.dynamics.crm.internal.extension.DynamicsCRMExtension;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import crmserver.CrmServer;
import mulehost.Host;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 2, kerberos: a realm of Debian's krb5-kdc made for the test (stubs/crm-server/kerberos-realm.sh), and the Organization Service stand-in in its own
 * JVM (its JAAS acceptor entry would be replaced by the connector's JVM-wide login configuration otherwise).
 */
public class KerberosJobTest {

  private static Path realm;
  private static Process server;
  private static String url;

  /**
   * Binds port 0 so the system picks a free port, then closes the socket on return so that the
   * script or the child JVM can bind that port.
   */
  private static int freePort() throws Exception {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  @BeforeClass
  public static void startRealmAndServer() throws Exception {
    // A failed assumption here skips every test, and stop still runs, with realm still null.
    assumeTrue("Debian's krb5-kdc and krb5-admin-server are not installed", new File("/usr/sbin/krb5kdc").canExecute()
        && new File("/usr/sbin/kadmin.local").canExecute());
    realm = Files.createTempDirectory("crm-realm");
    // The script gets the realm directory and a free port, and its output and errors both go to
    // setup.log, which the assertion below uses as its message.
    Process setup = new ProcessBuilder("bash", "../stubs/crm-server/kerberos-realm.sh", realm.toString(), String.valueOf(freePort()))
        .redirectErrorStream(true).redirectOutput(realm.resolve("setup.log").toFile()).start();
    assertTrue(Files.readString(realm.resolve("setup.log")), setup.waitFor(60, TimeUnit.SECONDS) && setup.exitValue() == 0);
    int port = freePort();
    // The child JVM gets the realm's krb5.conf, this JVM's class path, and as arguments the port,
    // the user credentials, the service principal and the realm's keytab path.
    server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djava.security.krb5.conf=" + realm.resolve("krb5.conf"), "-cp", System.getProperty("java.class.path"),
        CrmServer.class.getName(), String.valueOf(port), "admin", "secret", "HTTP/localhost@CRM.TEST",
        realm.resolve("http.keytab").toString()).redirectErrorStream(true).start();
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
    // Reads output until the ready line; if the stream ends first, the loop ends too and set-up
    // carries on.
    for (String line = out.readLine(); line != null && !line.startsWith("CRM Organization Service at"); line = out.readLine()) {
    }
    // Drains the rest of the child's output so the child never blocks writing to a full pipe.
    new Thread(() -> out.lines().forEach(l -> { })).start();
    url = "http://localhost:" + port + "/XRMServices/2011/Organization.svc";
  }

  @AfterClass
  public static void stop() {
    if (realm == null) {
      return;
    }
    if (server != null) {
      server.destroy();
    }
    try {
      // Passes the trimmed content of kdc.pid in the realm directory to kill.
      new ProcessBuilder("kill", Files.readString(realm.resolve("kdc.pid")).trim()).start().waitFor();
    } catch (Exception e) {
      // no KDC was started
    }
  }

  private static Host host(String password) {
    // Besides the credentials, the kerberos provider gets the spn and a kerberosPropertiesFilePath
    // pointing at the realm's krb5.conf.
    return Host.start(DynamicsCRMExtension.class, Map.of("username", "admin", "password", password, "organizationServiceUrl", url,
        "spn", "HTTP@localhost", "kerberosPropertiesFilePath", realm.resolve("krb5.conf").toString())).withProvider("kerberos");
  }

  @Test
  public void kerberosSignsInWithATicketAndAWrongPasswordFails() throws Exception {
    try (Host host = host("secret")) {
      host.testConnection();
    }
    try (Host host = host("wrong")) {
      host.testConnection();
      fail("a wrong password signed in");
    } catch (Exception e) {
      assertTrue(Host.errorLine(e, "MICROSOFT-DYNAMICS-CRM"), Host.errorLine(e, "MICROSOFT-DYNAMICS-CRM").contains("CONNECTIVITY"));
    }
  }
}
