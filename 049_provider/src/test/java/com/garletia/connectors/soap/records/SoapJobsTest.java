/*
 * Tests a SOAP connector against the in-memory record server. Each test starts the server on a
 * free port and starts a connector host that is given the server's login URL and the same
 * credentials. The tests then drive the connector's "call" operation, its metadata report and its
 * connection test. Because every test gets a fresh server and host, record ids start again at 1.
 */
package com.garletia.connectors.soap.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.soap.connection.ConnectorSoapConnection;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SoapJobsTest {

  private RecordsSoapServer server;
  private Host host;

  @Before
  public void start() throws Exception {
    int port;
    // Port 0 asks the OS for a free port. The socket closes before the server binds that port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    server = new RecordsSoapServer(port, "ann", "secret");
    // These credentials are the ones given to the server, so the connector's login passes the
    // Authorization check.
    host = Host.start(RecordsSoapConnector.class, Map.of("loginUrl", server.loginUrl, "username", "ann", "password", "secret"));
  }

  @After
  public void stop() {
    host.close();
    server.close();
  }

  private String call(String operation, String body) throws Throwable {
    Object out = host.run("call", Map.of("operation", operation, "body", body));
    // The operation yields an InputStream. It is read in full as UTF-8 text so the tests can
    // search the XML.
    return new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void loginStartsAClientPerServiceAndInvokeGetsReplies() throws Throwable {
    ConnectorSoapConnection connection = (ConnectorSoapConnection) host.testConnection();
    // Two clients, one for each of the two services the server publishes.
    assertEquals(2, connection.getSoapClients().size());
    assertTrue(call("save", "<r:save xmlns:r=\"urn:records\"><name>first</name></r:save>").contains("<id>1</id>"));
    // The reply is "2" because the server numbers records by their count in this session.
    assertTrue(call("save", "<r:save xmlns:r=\"urn:records\"><name>second</name></r:save>").contains("<id>2</id>"));
    assertTrue(call("find", "<r:find xmlns:r=\"urn:records\"><id>2</id></r:find>").contains("<name>second</name>"));
  }

  @Test
  public void dataSenseListsTheWsdlOperationsAndTypes() throws Throwable {
    String report = host.metadata("call", Map.of("operation", "save"));
    assertTrue(report, report.contains("output: Object{saveResponse?: Object{id?: String}}"));
    assertTrue(report, report.contains("input body: Object{save?: Object{name?: String}}"));
    // The report must end with the operation keys listed find first, then save.
    assertTrue(report, report.endsWith("keys:\n  find\n  save\n"));
  }

  @Test
  public void anUnknownOperationGivesUnknown() throws Throwable {
    try {
      call("nope", "<r:nope xmlns:r=\"urn:records\"/>");
      fail("the service has no such operation");
    } catch (Throwable t) {
      // Calling an operation the service does not have must surface as the connector's UNKNOWN
      // error type.
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("RECORDS-SOAP:UNKNOWN: "));
    }
  }
}
