package com.garletia.connectors.sageintacct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.sageintacct.internal.extension.SageIntacctConnector;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import intacctserver.IntacctServer;
import mulehost.Host;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class SageIntacctConnectorTest {

  private static final char[] STORE_PASSWORD = "changeit".toCharArray();
  private static final Path STORE = Path.of("target/intacct.p12");

  private IntacctServer server;

  @BeforeClass
  public static void trustTheIntacctStandIn() throws Exception {
    Files.deleteIfExists(STORE);
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
        "-alias", "intacct", "-keyalg", "RSA", "-dname", "CN=api.intacct.com", "-ext", "SAN=dns:api.intacct.com",
        "-validity", "2", "-keystore", STORE.toString(), "-storepass", "changeit").inheritIO().start();
    assertEquals(0, keytool.waitFor());
    System.setProperty("javax.net.ssl.trustStore", STORE.toString());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  private void startServer(long sessionMinutes) throws Exception {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(STORE)) {
      keys.load(in, STORE_PASSWORD);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(keys, STORE_PASSWORD);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(kmf.getKeyManagers(), null, null);
    server = new IntacctServer("garletia", "s3nder", "ACME", "admin", "us3r").sessionMinutes(sessionMinutes)
        .start(new InetSocketAddress(InetAddress.getByName("api.intacct.com"), 443), tls);
  }

  @After
  public void stopServer() {
    if (server != null) {
      server.close();
    }
  }

  private static Host host(String... keyValues) {
    Map<String, Object> params = new HashMap<>();
    params.put("senderId", "garletia");
    params.put("senderPassword", "s3nder");
    params.put("companyId", "ACME");
    params.put("userId", "admin");
    params.put("userPassword", "us3r");
    for (int i = 0; i < keyValues.length; i += 2) {
      params.put(keyValues[i], keyValues[i + 1]);
    }
    return Host.start(SageIntacctConnector.class, params).withProvider("basic-auth");
  }

  // ---------------------------------------------------------------- job 1: connect

  /** Login and connection test pass; a session within 10 minutes of its timeout is renewed before the next request. */
  @Test
  public void loginAndConnectionTestPassAndASessionNearItsTimeoutIsRenewed() throws Exception {
    startServer(5);
    try (Host host = host()) {
      host.testConnection();
      assertEquals(2, server.logins());
    }
  }

  @Test
  public void aWrongPasswordIsAConnectivityError() throws Exception {
    startServer(60);
    for (String[] wrong : new String[][] {{"userPassword", "nope"}, {"senderPassword", "nope"}}) {
      try (Host host = host(wrong)) {
        host.testConnection();
        fail("connected with a wrong " + wrong[0]);
      } catch (Exception e) {
        assertTrue(Host.errorLine(e, "SAGE-INTACCT"), Host.errorLine(e, "SAGE-INTACCT").startsWith("SAGE-INTACCT:CONNECTIVITY"));
      }
    }
    assertEquals(0, server.logins());
  }

  // ---------------------------------------------------------------- job 2: create and update

  @Test
  public void twoCustomersAreStoredAndComeBackAsJsonAndADuplicateIdIsABadRequest() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      Map<String, Object> args = new HashMap<>();
      for (String[] customer : new String[][] {{"C-1", "Acme", "1"}, {"C-2", "Globex", "2"}}) {
        args.put("parameters", "{\"CUSTOMERID\": \"" + customer[0] + "\", \"NAME\": \"" + customer[1] + "\"}");
        assertEquals("{\"RECORDNO\":\"" + customer[2] + "\",\"CUSTOMERID\":\"" + customer[0] + "\"}",
            text(host.run("createCustomer", args)).replaceAll("\\s", ""));
        assertEquals(customer[1], server.record("CUSTOMER", customer[0]).get("NAME"));
      }
      try {
        host.run("createCustomer", args);
        fail("a duplicate customer id was stored");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SAGE-INTACCT:BAD_REQUEST: BL01001973"));
      }
    }
  }

  // ---------------------------------------------------------------- job 3: delete

  @Test
  public void aStoredCustomerIsDeletedOnceAndAnUnknownOneIsABadRequest() throws Throwable {
    startServer(60);
    try (Host host = host()) {
      Map<String, Object> args = new HashMap<>();
      args.put("parameters", "{\"CUSTOMERID\": \"C-9\", \"NAME\": \"Initech\"}");
      host.run("createCustomer", args);
      args.put("customerId", "C-9");
      host.run("deleteCustomer", args);
      assertEquals(null, server.record("CUSTOMER", "C-9"));
      try {
        host.run("deleteCustomer", args);
        fail("an unknown customer was deleted");
      } catch (Exception e) {
        assertTrue(host.errorLine(e), host.errorLine(e).startsWith("SAGE-INTACCT:BAD_REQUEST"));
      }
    }
  }

  // ---------------------------------------------------------------- job 8: mocked provider

  @Test
  public void createCustomerOnTheMockedProviderAnswersFromTheShippedXml() throws Throwable {
    try (Host host = Host.start(SageIntacctConnector.class, new HashMap<>()).withProvider("mocked")) {
      Map<String, Object> args = new HashMap<>();
      args.put("parameters", "{\"CUSTOMERID\": \"C-0001\", \"NAME\": \"Acme\"}");
      String json = text(host.run("createCustomer", args));
      assertEquals("{\"RECORDNO\":\"10\",\"CUSTOMERID\":\"C-0001\"}", json.replaceAll("\\s", ""));
      args.put("customerId", "C-0001");
      try {
        host.run("deleteCustomer", args);
        fail("deleteCustomer has no mock");
      } catch (Exception e) {
        assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("No mapping found for function"));
      }
    }
  }

  private static String text(Object out) throws Exception {
    Object o = out instanceof Result ? ((Result<?, ?>) out).getOutput() : out;
    return o instanceof InputStream ? new String(((InputStream) o).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(o);
  }
}
