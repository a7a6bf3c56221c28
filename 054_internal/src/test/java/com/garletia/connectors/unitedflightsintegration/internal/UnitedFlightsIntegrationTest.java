/*
 * Exercises the flights connector end to end through Host. A RestServer seeded with two flights
 * and guarded by one user backs the lookup, connection and metadata tests. A raw JDK HttpServer
 * records what the operation puts on the wire and answers with a chosen status. Each test gets a
 * fresh RestServer from startServer, which stopServer closes; tests using the raw server stop it
 * themselves in finally.
 */
package com.garletia.connectors.unitedflightsintegration.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.unitedflightsintegration.internal.extension.UnitedFlightsIntegration;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

public class UnitedFlightsIntegrationTest {

  /**
   * The expected bodies are parsed before they are compared, so key order and spacing in the
   * server's answer do not matter.
   */
  private static final String UA100 = "{\"id\":1,\"code\":\"UA100\",\"origin\":\"SFO\",\"destination\":\"ORD\",\"price\":420.5}";
  private static final String UA200 = "{\"id\":2,\"code\":\"UA200\",\"origin\":\"ORD\",\"destination\":\"LAX\",\"price\":310.0}";

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the server take a free port, which is read back through baseUri(). The seed key
    // is /api/flights, which is why host(String) appends /api.
    server = new RestServer(0).user("max", "mule").seed("{\"/api/flights\": [" + UA100 + "," + UA200 + "]}").start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /**
   * Only the password varies, so one helper builds both the host with the right credentials and
   * the host with the wrong ones.
   */
  private Host host(String password) {
    return Host.start(UnitedFlightsIntegration.class, Map.of("baseUri", server.baseUri() + "/api", "username", "max",
                                                             "password", password));
  }

  /**
   * Builds the operation's arguments by parameter name. The query and header values are fixed,
   * because these tests only vary the id.
   */
  private static Map<String, Object> flight(String id) {
    Map<String, Object> args = new HashMap<>();
    args.put("idUriParam", id);
    args.put("dummyQueryParamQueryParam", "q");
    args.put("dummyHeaderHeader", "h");
    return args;
  }

  private static String text(Object result) throws Exception {
    // Reads the result's InputStream output fully as UTF-8. A null output would fail here, so this
    // is only used on results for flights that exist.
    return new String(((InputStream) ((Result<?, ?>) result).getOutput()).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  public void getsStoredFlightsByIdAndNothingForAnUnknownId() throws Throwable {
    try (Host host = host("mule")) {
      assertEquals(JsonParser.parseString(UA100), JsonParser.parseString(text(host.run("getFlightsId", flight("1")))));
      assertEquals(JsonParser.parseString(UA200), JsonParser.parseString(text(host.run("getFlightsId", flight("2")))));
      // Id 99 is not seeded, so the lookup goes down the operation's NOT_FOUND path and yields a
      // result with null output instead of an error.
      assertNull(((Result<?, ?>) host.run("getFlightsId", flight("99"))).getOutput());
    }
  }

  @Test
  public void connectionTestPassesWithTheRightPasswordOnly() throws Exception {
    try (Host host = host("mule")) {
      host.testConnection();
    }
    try (Host host = host("wrong")) {
      // errorLine gives the error's text, used both as the assertion message and as the value
      // checked for the UNAUTHORIZED prefix.
      Exception e = assertThrows(Exception.class, host::testConnection);
      assertTrue(host.errorLine(e), host.errorLine(e).startsWith("UNITED-FLIGHTS-INTEGRATION:UNAUTHORIZED"));
    }
  }

  @Test
  public void outputTypeIsTheSchemasFlight() throws Throwable {
    try (Host host = host("mule")) {
      String metadata = host.metadata("getFlightsId", Map.of());
      // The expected type lists fields the seeded flights lack, such as departureDate, emptySeats
      // and plane, so the output type does not follow the seeded data.
      assertTrue(metadata, metadata.contains("output: Object{id?: Integer, code?: String, price?: Number, departureDate?: String, "
          + "origin?: String, destination?: String, emptySeats?: Integer, plane?: Object{type?: String, totalSeats?: Integer}}"));
    }
  }

  /** A loopback server answering the connection test with 200 and each flight with the given status. */
  private static HttpServer wire(int status, String[] seen) throws Exception {
    // Binds to loopback on an ephemeral port with the default backlog. host(HttpServer) reads that
    // port back to build the base URI.
    HttpServer wire = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    wire.createContext("/", ex -> {
      // Requests to /flights are the connection test and always get 200. Every other request is a
      // flight lookup: its raw URI goes into seen[0], its dummyHeader into seen[1], and it is
      // answered with the chosen status.
      boolean test = ex.getRequestURI().getPath().equals("/flights");
      if (!test) {
        seen[0] = ex.getRequestURI().toString();
        seen[1] = ex.getRequestHeaders().getFirst("dummyHeader");
      }
      byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
      // The same two-byte body is sent with every status, so the 500 answer also has a body.
      ex.sendResponseHeaders(test ? 200 : status, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    wire.start();
    return wire;
  }

  private static Host host(HttpServer wire) {
    // No /api prefix is added, since this server answers every path. The credentials match the
    // usual ones, although this server never checks them.
    return Host.start(UnitedFlightsIntegration.class, Map.of("baseUri", "http://127.0.0.1:" + wire.getAddress().getPort(),
                                                             "username", "max", "password", "mule"));
  }

  @Test
  public void idQueryParameterAndHeaderGoOnTheWire() throws Throwable {
    String[] seen = new String[2];
    HttpServer wire = wire(200, seen);
    try (Host host = host(wire)) {
      host.run("getFlightsId", Map.of("idUriParam", "UA 7", "dummyQueryParamQueryParam", "a&b", "dummyHeaderHeader", "h-1"));
    } finally {
      wire.stop(0);
    }
    // The raw URI shows the encoding: the space in "UA 7" became %20, and the & in "a&b" became
    // %26, so the value stays a single query parameter.
    assertEquals("/flights/UA%207?dummyQueryParam=a%26b", seen[0]);
    assertEquals("h-1", seen[1]);
  }

  @Test
  public void anErrorOtherThanNotFoundIsRaised() throws Throwable {
    HttpServer wire = wire(500, new String[2]);
    try (Host host = host(wire)) {
      // A 500 is not NOT_FOUND, so the operation passes the error on and run throws.
      Throwable t = assertThrows(Throwable.class, () -> host.run("getFlightsId", flight("1")));
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("UNITED-FLIGHTS-INTEGRATION:INTERNAL_SERVER_ERROR"));
    } finally {
      wire.stop(0);
    }
  }
}
