/*
 * Runs RequestBuilder end to end against a local REST server and a started HTTP client, then
 * checks both the value returned and what the server recorded. The first test covers path
 * placeholders, query parameters, headers, basic credentials, the body, and a typed read back
 * through a Jackson handler. The second checks that an error status surfaces as
 * RequestFailedException with the response attached. The third uses a bare JDK server to see the
 * path exactly as it arrived, still encoded.
 */
package com.garletia.extensions.request.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garletia.extensions.request.builder.exception.RequestFailedException;
import com.garletia.extensions.request.builder.handler.JacksonResponseHandler;
import com.garletia.extensions.request.builder.util.SimpleParameterizedType;

import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;
import mulehost.http.DefaultHttpService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import restserver.RestServer;

public class RequestBuilderTest {

  private RestServer server;
  private HttpClient client;
  private String base;

  @Before
  public void start() throws Exception {
    // Port 0 lets the operating system pick a free port, so the base URI can only be read after
    // start.
    server = new RestServer(0).user("ann", "secret").start();
    base = server.baseUri();
    // The client has to be started before any request, and stop() stops it again after each test.
    client = new DefaultHttpService().getClientFactory().create(new HttpClientConfiguration.Builder().setName("rb").build());
    client.start();
  }

  @After
  public void stop() {
    client.stop();
    server.close();
  }

  @Test
  public void sendsPathQueryHeadersAuthAndBodyAsOnTheWire() throws Exception {
    String created = RequestBuilder.post(client, base + "/${collection}")
        .pathParam("collection", "records")
        .queryParam("dry", "no way")
        .queryParam("skipped", null)
        .header("X-Tag", "t1")
        .contentType("application/json")
        .accept(MediaType.APPLICATION_JSON)
        .basicAuthentication("ann", "secret")
        .entity("{\"name\":\"first\"}")
        .execute();
    assertEquals("{\"name\":\"first\",\"id\":1}", created);
    RestServer.Seen seen = server.seen().get(0);
    // The space in "no way" shows up decoded in the recorded query, so it was encoded on the wire
    // and decoded by the server.
    assertEquals("POST /records {dry=no way}", seen.method() + " " + seen.path() + " " + seen.query());
    // The name is looked up as "X-tag" although it was sent as "X-Tag", so this passes only if the
    // recorded headers match names regardless of case.
    assertEquals(List.of("t1"), seen.headers().get("X-tag"));
    assertEquals(List.of("application/json"), seen.headers().get("Accept"));
    // The Basic scheme carries the Base64 form of user:password, here ann:secret.
    assertEquals(List.of("Basic YW5uOnNlY3JldA=="), seen.headers().get("Authorization"));
    assertEquals("{\"name\":\"first\"}", seen.body());

    // The explicit type witness fixes the result type. The handler is given HashMap<String,
    // String>, so the id the server stored as 1 comes back as the string "1".
    Map<String, String> record = RequestBuilder.<Map<String, String>>get(client, base + "/records/${id}",
        new JacksonResponseHandler<>(new SimpleParameterizedType(HashMap.class, new Type[] {String.class, String.class})))
        .pathParam("id", "1")
        .basicAuthentication("ann", "secret")
        .execute();
    assertEquals(Map.of("name", "first", "id", "1"), record);
  }

  @Test
  public void aNotFoundRaisesRequestFailed() throws Exception {
    try {
      // The space in "a b" is sent encoded, and the server records the decoded path "/records/a
      // b".
      RequestBuilder.get(client, base + "/records/${id}").pathParam("id", "a b").basicAuthentication("ann", "secret").execute();
      fail("nothing is stored there");
    } catch (RequestFailedException e) {
      // The exception carries the response, so its status can be checked after the failure.
      assertEquals(404, e.getResponse().getStatusCode());
      assertEquals("/records/a b", server.seen().get(0).path());
    }
  }

  @Test
  public void aSlashInAPathParamStaysInItsSegment() throws Exception {
    // Collects each raw path the bare server receives, before any decoding.
    List<String> rawPaths = new ArrayList<>();
    HttpServer raw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    raw.createContext("/", exchange -> {
      rawPaths.add(exchange.getRequestURI().getRawPath());
      // A length of -1 sends the response with no body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    raw.start();
    try {
      RequestBuilder.get(client, "http://127.0.0.1:" + raw.getAddress().getPort() + "/files/${name}/content")
          .pathParam("name", "reports/2026 Q4")
          .execute();
      // The slash becomes %2F and the space %20, so the value stays one path segment instead of
      // adding a "reports" level.
      assertEquals(List.of("/files/reports%2F2026%20Q4/content"), rawPaths);
    } finally {
      // A delay of 0 stops the server at once, whether or not the request passed.
      raw.stop(0);
    }
  }
}
