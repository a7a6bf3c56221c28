/*
 * Runs RestConnectTestConnector through Host against a ServiceBusServer started per test on a free
 * port, using the "no-auth" and "pass-through" providers. The tests read back the client settings
 * the connector records in static fields, check provider validation and defaults, fetch the queue
 * feed, and see how a 404 and an unreachable port surface as error types. host keeps the Host in a
 * field so stop closes it, and a test that closes it itself sets the field to null.
 */
package com.garletia.connectors.restconnector.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.restconnector.commons.connection.RestConnectConnection;
import com.garletia.connectors.restconnector.commons.connection.RestConnectNoAuthConnection;
import com.garletia.connectors.restconnector.commons.exception.RestConnectErrorType;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import servicebusserver.ServiceBusServer;

public class RestConnectCommonsTest {

  /**
   * Given to the server and sent as the authorization argument of each request.
   */
  private static final String SAS = "SharedAccessSignature sr=test&sig=abc";

  private ServiceBusServer server;
  private Host host;

  @Before
  public void start() throws Exception {
    server = new ServiceBusServer(0, SAS);
  }

  @After
  public void stop() {
    if (host != null) {
      host.close();
    }
    server.close();
  }

  private Host host(String baseUri, String provider) {
    // nonProxyHosts is given as a JSON array string; the test below reads it back from the client
    // config as a comma-separated string.
    Map<String, Object> params = new HashMap<>(Map.of("baseUri", baseUri, "connectionTimeout", "1500",
        "maxConnections", "4", "proxyConfig.host", "127.0.0.1", "proxyConfig.port", "3128",
        "proxyConfig.nonProxyHosts", "[\"localhost\", \"127.0.0.1\"]"));
    if (provider.equals("pass-through")) {
      // Removing through keySet also removes the entries from the map, so the pass-through host
      // starts with no proxy at all.
      params.keySet().removeIf(k -> k.startsWith("proxyConfig"));
    }
    // Assigned to the field so stop can close it; withProvider picks which connection provider the
    // run uses.
    return host = Host.start(RestConnectTestConnector.class, params).withProvider(provider);
  }

  private String get(String path, String authorization) throws Throwable {
    Map<String, Object> args = new HashMap<>(Map.of("path", path));
    // The authorization argument is only passed when given.
    if (authorization != null) {
      args.put("authorization", authorization);
    }
    // The operation returns a Result whose output stream is read fully as UTF-8.
    Object out = ((Result<?, ?>) host.run("get", args)).getOutput();
    return new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void noAuthProviderBuildsStartsValidatesAndStopsTheClient() throws Exception {
    RestConnectNoAuthConnection connection = (RestConnectNoAuthConnection) host("http://127.0.0.1:" + server.port(),
        "no-auth").testConnection();
    // testConnection must have started the client.
    assertEquals(Boolean.TRUE, RestConnectTestConnector.lastStarted);
    assertEquals(1500, RestConnectTestConnector.lastConfig.getClientSocketProperties().getConnectionTimeout());
    assertEquals(4, RestConnectTestConnector.lastConfig.getMaxConnections());
    assertEquals("127.0.0.1,localhost", String.join(",", new TreeSet<>(
        List.of(RestConnectTestConnector.lastConfig.getProxyConfig().getNonProxyHosts().split(",")))));
    RestConnectTestConnector.NoAuth provider = new RestConnectTestConnector.NoAuth();
    assertTrue(provider.validate(connection).isValid());
    // A connection built with null as its first argument must fail validation.
    assertFalse(provider.validate(new RestConnectNoAuthConnection(null, "http://127.0.0.1")).isValid());
    host.close();
    // Cleared so stop does not close the same host a second time; closing it must have stopped the
    // client.
    host = null;
    assertEquals(Boolean.FALSE, RestConnectTestConnector.lastStarted);
  }

  @Test
  public void passThroughProviderGivesEmptyDefaults() throws Exception {
    // Pass-through brings no default headers, no default query parameters, and a request builder
    // that adds no headers.
    RestConnectConnection connection = (RestConnectConnection) host("http://127.0.0.1:" + server.port(), "pass-through")
        .testConnection();
    assertTrue(connection.getDefaultHeaders().isEmpty() && connection.getDefaultQueryParams().isEmpty());
    assertTrue(connection.getDefaultRequestBuilder().uri("http://x").build().getHeaders().isEmpty());
  }

  @Test
  public void doRequestGetsTheQueueFeed() throws Throwable {
    host("http://127.0.0.1:" + server.port(), "pass-through");
    // A path and authorization the server knows, answered with the Queues feed.
    String feed = get("/$Resources/Queues", SAS);
    assertTrue(feed, feed.contains("<feed") && feed.contains("<title type=\"text\">Queues</title>"));
  }

  @Test
  public void statusesAndTransportFailuresMapToTheErrorTypes() throws Throwable {
    host("http://127.0.0.1:" + server.port(), "pass-through");
    // A 404 answer maps to UNKNOWN, with the status in the message.
    assertEquals("REST-CONNECT-TEST:UNKNOWN: Invalid status code: 404",
                 host.errorLine(assertThrows(Throwable.class, () -> get("/missing", SAS))));
    int closed;
    // A port bound and released at once, so the request finds nothing listening and fails before
    // any status.
    try (ServerSocket s = new ServerSocket(0)) {
      closed = s.getLocalPort();
    }
    // Closed here because the next call to host overwrites the field, and stop would only close
    // the second Host.
    host.close();
    host("http://127.0.0.1:" + closed, "pass-through");
    String line = host.errorLine(assertThrows(Throwable.class, () -> get("/$Resources/Queues", SAS)));
    assertTrue(line, line.startsWith("REST-CONNECT-TEST:CONNECTIVITY: HTTP request error"));
    // The connector declares exactly the two error types, CONNECTIVITY and UNKNOWN.
    assertEquals(Set.of(RestConnectErrorType.CONNECTIVITY, RestConnectErrorType.UNKNOWN),
                 new RestConnectTestConnector.Errors().getErrorTypes());
  }
}
