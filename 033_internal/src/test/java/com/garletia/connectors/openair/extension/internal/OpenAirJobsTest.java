/*
 * Tests the OpenAir connector against an OpenAirServer started fresh for each test on a free port,
 * with account settings matching the parameters that host passes. Each test starts the connector
 * through Host and then tests the connection, runs the invoke operation, or calls
 * OpenAirConnection and the provider directly. host keeps the started Host in a field, so stop can
 * close it after each test along with the server.
 */
package com.garletia.connectors.openair.extension.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.openair.extension.internal.connection.OpenAirConnection;
import com.garletia.connectors.openair.extension.internal.connection.OpenAirConnectionProvider;
import com.garletia.connectors.openair.extension.internal.exception.OpenAirOperationException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import mulehost.Host;
import openairserver.OpenAirServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OpenAirJobsTest {

  /**
   * Taken from the server so that request bodies use the namespace it answers to.
   */
  private static final String NS = OpenAirServer.NS;
  private OpenAirServer server;
  private Host host;

  @Before
  public void start() throws Exception {
    // Port 0 lets the server pick a free port, read back through port().
    server = new OpenAirServer(0, "acme", "ann", "secret", "key1");
  }

  @After
  public void stop() {
    // host is still null when a test failed before starting one.
    if (host != null) {
      host.close();
    }
    server.close();
  }

  private Host host(int port) {
    Map<String, Object> params = new HashMap<>(Map.of("company", "acme", "username", "ann", "password", "secret",
                                                       "apiNamespace", "default", "apiKey", "key1"));
    // The endpoint depends on the port, so tests can point the connector at a server that was
    // restarted on the same port or at a port where nothing listens.
    params.put("endpoint", "http://127.0.0.1:" + port + "/soap");
    return host = Host.start(OpenAirConnector.class, params);
  }

  private String invoke(String operation, String body) throws Throwable {
    // The response body comes back as a stream, read fully and decoded as UTF-8.
    Object out = host.run("invoke", Map.of("operation", operation, "body", body));
    return new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void loginMakeUrlAndTheWsdlPageGiveAValidSessionClient() throws Exception {
    // A passing connection test means the WSDL was fetched and parsed: its definition holds the
    // service and its converted copy names OAirService.
    OpenAirConnection connection = (OpenAirConnection) host(server.port()).testConnection();
    assertNotNull(connection.getWsdlDefinition().getService(new QName(NS, "OAirServiceHandlerService")));
    assertTrue(Files.readString(connection.getConvertedWsdl().toPath()).contains("name=\"OAirService\""));
  }

  @Test
  public void addTwoRecordsThenReadReturnsBoth() throws Throwable {
    host(server.port());
    // Ids 1 and 2 rely on the fresh server of this test having no earlier records.
    String added = invoke("add", "<oa:add xmlns:oa=\"" + NS + "\"><objects><type>Customer</type><name>Acme Corp</name>"
        + "</objects><objects><type>Customer</type><name>Globex</name></objects></oa:add>");
    assertTrue(added, added.contains("<id>1</id><status>A</status>") && added.contains("<id>2</id><status>A</status>"));
    String read = invoke("read", "<oa:read xmlns:oa=\"" + NS + "\"><method><type>Customer</type></method></oa:read>");
    assertTrue(read, read.contains("<name>Acme Corp</name>") && read.contains("<name>Globex</name>"));
  }

  @Test
  public void faultsOfOperationsAndOfAnUnknownSessionFailTheCallAndTheConnectionTest() throws Throwable {
    OpenAirConnection connection = (OpenAirConnection) host(server.port()).testConnection();
    try {
      invoke("read", "<oa:read xmlns:oa=\"" + NS + "\"><method><type>Spaceship</type></method></oa:read>");
      fail("the record type is unknown");
    } catch (Throwable t) {
      // An unknown record type surfaces only as the generic MULE:UNKNOWN error with the operation
      // name.
      assertEquals("MULE:UNKNOWN: Operation read has failed", host.errorLine(t));
    }
    // The server is restarted on the same port, so the endpoint still answers but the new server
    // does not know the earlier session.
    int port = server.port();
    server.close();
    server = new OpenAirServer(port, "acme", "ann", "secret", "key1");
    // Validation fails on the session, not on reaching the server.
    assertFalse(new OpenAirConnectionProvider().validate(connection).isValid());
    try {
      connection.consume("read", new ByteArrayInputStream(("<oa:read xmlns:oa=\"" + NS + "\"><method><type>Customer"
          + "</type></method></oa:read>").getBytes(StandardCharsets.UTF_8)));
      fail("the session is unknown to the server");
    } catch (OpenAirOperationException e) {
      // The fault text is carried as the cause of OpenAirOperationException.
      assertEquals("Invalid session", e.getCause().getMessage());
    }
  }

  @Test
  public void anEndpointWithNoServerFailsTheConnectWithAConnectionError() throws Exception {
    int port;
    // Binds a free port and closes it at once, so nothing listens there when the connector
    // connects.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    try {
      host(port).testConnection();
      fail("nothing listens on the port");
    } catch (Exception e) {
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("OPENAIR:CONNECTIVITY: "));
    }
  }
}
