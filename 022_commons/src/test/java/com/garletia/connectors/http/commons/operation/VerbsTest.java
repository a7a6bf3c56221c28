/*
 * Drives the connector's send operation against a local REST server using basic credentials,
 * taking all seven HTTP verbs through a create, read, update and delete cycle on /records. It
 * checks path template filling, query and header passing, and a 401 for a wrong password. The
 * static call helper builds the operation's argument map and is reused by the other tests in this
 * package.
 */
package com.garletia.connectors.http.commons.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mulehost.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import restserver.RestServer;

public class VerbsTest {

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // Port 0 picks a free port, and ann with secret is the user the server accepts.
    server = new RestServer(0).user("ann", "secret").list("/records", "entries,next,,0,/records,total_count").start();
  }

  @After
  public void stopServer() {
    server.close();
  }

  static Map<String, Object> call(String verb, String path, String... more) {
    // Every call carries a verb and a path. Further arguments are key, value pairs that add to or
    // override these, and an odd count throws on the last key.
    Map<String, Object> args = new HashMap<>(Map.of("verb", verb, "path", path));
    for (int i = 0; i < more.length; i += 2) {
      args.put(more[i], more[i + 1]);
    }
    return args;
  }

  private Host host(String password) {
    return Host.start(RecordsConnector.class, Map.of("baseUri", server.baseUri(),
                                                     "username", "ann", "password", password))
        .withProvider("DefaultLoginCredentialsConnectionProvider");
  }

  @Test
  public void sevenVerbsCreateReadUpdateDeleteWithPathQueryAndHeaders() throws Throwable {
    try (Host host = host("secret")) {
      // Ids are assigned in creation order, 1 then 2, and the later path ids depend on that order.
      assertEquals("201 {\"name\":\"first\",\"id\":1}", host.run("send", call("POST", "/records", "body", "{\"name\":\"first\"}")));
      assertEquals("201 {\"name\":\"second\",\"id\":2}", host.run("send", call("POST", "/records", "body", "{\"name\":\"second\"}")));
      // ${id} is filled from the id argument, and the recorded request below shows where q and tag
      // end up.
      assertEquals("200 {\"name\":\"second\",\"id\":2}",
                   host.run("send", call("GET", "/records/${id}", "id", "2", "q", "a b&c", "tag", "t1")));
      // Index 2 is the third request, the GET that follows the two POSTs.
      RestServer.Seen get = server.seen().get(2);
      assertEquals("/records/2", get.path());
      // The space and the ampersand come through intact, so the value is encoded on the way out
      // and decoded by the server.
      assertEquals("a b&c", get.query().get("q"));
      // The tag argument arrives as the header X-tag, while q arrived as a query parameter.
      assertEquals(List.of("t1"), get.headers().get("X-tag"));
      assertEquals("200 {\"name\":\"uno\",\"id\":1}",
                   host.run("send", call("PUT", "/records/${id}", "id", "1", "body", "{\"name\":\"uno\",\"id\":\"1\"}")));
      assertEquals("200 {\"name\":\"dos\",\"id\":2}", host.run("send", call("PATCH", "/records/${id}", "id", "2", "body", "{\"name\":\"dos\"}")));
      // HEAD and OPTIONS answer 200 with an empty body, shown by nothing after the space.
      assertEquals("200 ", host.run("send", call("HEAD", "/records/${id}", "id", "2")));
      assertEquals("200 ", host.run("send", call("OPTIONS", "/records/${id}", "id", "2")));
      assertEquals("204 ", host.run("send", call("DELETE", "/records/${id}", "id", "1")));
      assertEquals("204 ", host.run("send", call("DELETE", "/records/${id}", "id", "2")));
      // Only the status prefix of the deleted record's 404 is checked.
      assertTrue(((String) host.run("send", call("GET", "/records/${id}", "id", "1"))).startsWith("404 "));
      // With both records deleted, the listing is empty and total_count is 0.
      assertEquals("200 {\"entries\":[],\"total_count\":0}", host.run("send", call("GET", "/records")));
    }
  }

  @Test
  public void wrongPasswordReturnsThe401() throws Throwable {
    try (Host host = host("wrong")) {
      // The 401 comes back as an ordinary status-and-body result, not as a raised error.
      assertEquals("401 {\"error\":\"unauthorized\",\"message\":\"missing or wrong credentials\"}", host.run("send", call("GET", "/records")));
    }
  }
}
