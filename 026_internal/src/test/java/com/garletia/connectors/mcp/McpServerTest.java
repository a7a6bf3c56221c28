/*
 * Tests the server side of the connector: flows registered as tool, resource and new-session
 * listeners on a named loopback listener. Some tests drive the server through a client host,
 * others through raw HTTP. Each test starts its own server host on a fresh port and listener name,
 * and every host created is closed after the test. The last test shares one object store between
 * two nodes to check that a session started on one node is served and ended on the other.
 */
package com.garletia.connectors.mcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.mcp.api.client.tool.CallToolResponse;
import com.garletia.connectors.mcp.api.client.tool.ResourceContent;
import com.garletia.connectors.mcp.api.client.tool.ToolMetadata;
import com.garletia.connectors.mcp.api.server.RequestAttributes;
import com.garletia.connectors.mcp.api.server.resource.TextResource;
import com.garletia.connectors.mcp.api.server.tool.TextToolResponseContent;
import com.garletia.connectors.mcp.internal.extension.McpConnector;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import mulehost.Host;
import org.junit.After;
import org.junit.Test;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.sdk.api.runtime.operation.Result;

/** Server jobs: the connector serves flows as MCP tools and resources on a named loopback listener. */
public class McpServerTest {

  /**
   * The input schema for the weather tool; it requires a string city.
   */
  private static final String SCHEMA = "{\"type\":\"object\",\"properties\":{\"city\":{\"type\":\"string\"}},\"required\":[\"city\"]}";
  /**
   * A raw JSON-RPC initialize request, used by the tests that speak HTTP directly.
   */
  private static final String INITIALIZE = "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"initialize\",\"params\":{\"protocolVersion\":"
      + "\"2024-11-05\",\"capabilities\":{},\"clientInfo\":{\"name\":\"test\",\"version\":\"1\"}}}";
  /**
   * Offers both JSON and an event stream; the endpoint test shows that JSON alone gets a 400.
   */
  private static final String ACCEPT = "application/json, text/event-stream";

  private final HttpClient http = HttpClient.newHttpClient();
  /**
   * Collected so that the After method closes every host a test has started.
   */
  private final List<Host> hosts = new ArrayList<>();

  @After
  public void close() {
    hosts.forEach(Host::close);
  }

  /** A server host on its own named listener; returns its endpoint URL base. */
  private Host serve(String listener, Map<String, Object> params, String[] base) throws IOException {
    // A free port is found by binding port 0 and closing the socket before the host binds it.
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // Keyed by listener name, so each test's named listener gets its own address.
    System.setProperty("mulehost.http.listener." + listener, "127.0.0.1:" + port);
    // Returned through the one-element array because the method's return value is the host.
    base[0] = "http://127.0.0.1:" + port;
    // Copied into a HashMap because params may be an immutable Map.of and listenerConfig has to be
    // added.
    Map<String, Object> all = new HashMap<>(params);
    all.put("listenerConfig", listener);
    Host host = Host.start(McpConnector.class, all).withConfig("server");
    hosts.add(host);
    return host;
  }

  private Host client(String base) {
    Host host = Host.start(McpConnector.class, Map.of("serverUrl", base)).withConfig("client");
    hosts.add(host);
    return host;
  }

  private HttpResponse<String> post(String url, String accept, String sessionId, String body) throws Exception {
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url + "/mcp")).header("Content-Type", "application/json")
        .header("Accept", accept).POST(HttpRequest.BodyPublishers.ofString(body));
    // The session header is sent only when a session id is given, as the initialize request needs.
    if (sessionId != null) {
      b.header("Mcp-Session-Id", sessionId);
    }
    return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
  }

  private HttpResponse<String> send(String url, String method, String sessionId) throws Exception {
    // Sends no body, for the GET and DELETE checks.
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url + "/mcp")).method(method, HttpRequest.BodyPublishers.noBody());
    if (sessionId != null) {
      b.header("Mcp-Session-Id", sessionId);
    }
    return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static Object out(Object result) {
    return ((org.mule.runtime.extension.api.runtime.operation.Result<?, ?>) result).getOutput();
  }

  /**
   * Registers the weather tool with a fixed "sunny" reply. The last event's Result is stored in
   * seen. A call for city "nowhere" throws, and the tests expect that as an error result whose
   * text is the exception message.
   */
  private void toolListener(Host host, AtomicReference<Result<?, ?>> seen) throws Throwable {
    host.startSource("ToolListener", Map.of("name", "weather", "description", "Weather of a city", "parametersSchema", SCHEMA,
                                            "responses", List.of(new TextToolResponseContent("sunny"))), e -> {
                                              Result<?, ?> r = (Result<?, ?>) e;
                                              seen.set(r);
                                              if ("nowhere".equals(((Map<?, ?>) r.getOutput()).get("city"))) {
                                                throw new IllegalStateException("no weather for nowhere");
                                              }
                                            });
  }

  @Test
  public void clientListsAndCallsTheFlowsToolAndReadsItsResource() throws Throwable {
    String[] base = new String[1];
    // Each test uses a different listener name, so the system properties set by serve do not
    // clash.
    Host server = serve("m4", Map.of(), base);
    AtomicReference<Result<?, ?>> seen = new AtomicReference<>();
    toolListener(server, seen);
    server.startSource("ResourceListener", Map.of("name", "readme", "description", "The readme", "uri", "docs://readme",
                                                  "resourceMimeType", "text/plain",
                                                  "resourceListenerContent", new TextResource("hello from the flow")), e -> { });
    Host client = client(base[0]);

    @SuppressWarnings("unchecked")
    List<List<ToolMetadata>> pages = (List<List<ToolMetadata>>) client.run("listTools", Map.of());
    // Only one tool is registered, so it is the first entry on the first page.
    ToolMetadata tool = pages.get(0).get(0);
    assertEquals("weather", tool.getName());
    assertTrue(tool.getInputSchema(), tool.getInputSchema().contains("\"city\""));

    CallToolResponse ok = (CallToolResponse) out(client.run("callTool", Map.of("toolName", "weather",
                                                                               "arguments", Map.of("city", "Paris"))));
    assertFalse(ok.isError());
    assertEquals("sunny", ok.getContents().get(0).getText());
    // The flow receives the call's arguments as its output map.
    assertEquals(Map.of("city", "Paris"), seen.get().getOutput());
    // The attributes carry the id of the MCP session that made the call.
    assertNotNull(((RequestAttributes) seen.get().getAttributes().get()).getSessionId());

    CallToolResponse failed = (CallToolResponse) out(client.run("callTool", Map.of("toolName", "weather",
                                                                                   "arguments", Map.of("city", "nowhere"))));
    assertTrue(failed.isError());
    assertEquals("no weather for nowhere", failed.getContents().get(0).getText());

    ResourceContent readme = (ResourceContent) out(client.run("readResource", Map.of("uri", "docs://readme")));
    assertEquals("hello from the flow", readme.getText());
  }

  @Test
  public void endpointRefusesWrongAcceptUnknownSessionAndGet() throws Throwable {
    String[] base = new String[1];
    toolListener(serve("m4b", Map.of(), base), new AtomicReference<>());
    // Three refusals: a 400 for an Accept without an event stream, a 404 for an unknown session id
    // and a 405 for a GET.
    assertEquals(400, post(base[0], "application/json", null, INITIALIZE).statusCode());
    HttpResponse<String> unknown = post(base[0], ACCEPT, "no-such-session", "{\"jsonrpc\":\"2.0\",\"id\":2,\"method\":\"tools/list\"}");
    assertEquals(404, unknown.statusCode());
    assertEquals(405, send(base[0], "GET", null).statusCode());
  }

  @Test
  public void toolListenerStartsAgainAfterStop() throws Throwable {
    String[] base = new String[1];
    Host server = serve("m4c", Map.of(), base);
    Map<String, Object> tool = Map.of("name", "weather", "description", "Weather of a city", "parametersSchema", SCHEMA,
                                      "responses", List.of(new TextToolResponseContent("sunny")));
    // The same tool is started, stopped and started again, and the call that follows must reach
    // the second start.
    server.startSource("ToolListener", tool, e -> { }).stop();
    server.startSource("ToolListener", tool, e -> { });
    CallToolResponse ok = (CallToolResponse) out(client(base[0]).run("callTool", Map.of("toolName", "weather",
                                                                                       "arguments", Map.of("city", "Paris"))));
    assertEquals("sunny", ok.getContents().get(0).getText());
  }

  @Test
  public void newSessionListenerRejectsWithStatusAndMessage() throws Throwable {
    String[] base = new String[1];
    Host server = serve("m5", Map.of(), base);
    server.startSource("OnNewSessionListener", Map.of("rejectWithStatusCode", 403, "rejectWithMessage", "not today"), e -> { });
    // Initialize is sent with no session id, so the new-session listener decides it and its status
    // and message become the HTTP reply.
    HttpResponse<String> rejected = post(base[0], ACCEPT, null, INITIALIZE);
    assertEquals(403, rejected.statusCode());
    assertEquals("not today", rejected.body());
  }

  @Test
  public void deleteEndsSessionAndSecondNodeRecoversOneFromTheStore() throws Throwable {
    String[] base1 = new String[1];
    String[] base2 = new String[1];
    Host node1 = serve("m5a", Map.of(), base1);
    // The store is taken from the first node's services so that the two later nodes can share it.
    ObjectStore<?> store = ((ObjectStoreManager) node1.services().service(ObjectStoreManager.class))
        .getOrCreateObjectStore("shared-sessions", ObjectStoreSettings.builder().persistent(false).build());
    node1.close();
    // Cleared after the manual close, so the After method does not close node1 a second time.
    hosts.clear();
    node1 = serve("m5a", Map.of("sessionsObjectStore", store), base1);
    toolListener(node1, new AtomicReference<>());
    // node2 has its own listener and port but the same store, which is all that links the two
    // nodes.
    Host node2 = serve("m5b", Map.of("sessionsObjectStore", store), base2);
    toolListener(node2, new AtomicReference<>());

    HttpResponse<String> init = post(base1[0], ACCEPT, null, INITIALIZE);
    assertEquals(init.body(), 200, init.statusCode());
    String session = init.headers().firstValue("Mcp-Session-Id").orElseThrow();
    // A notification has no id, so the server answers 202 with no JSON-RPC response.
    assertEquals(202, post(base1[0], ACCEPT, session, "{\"jsonrpc\":\"2.0\",\"method\":\"notifications/initialized\"}").statusCode());
    // Sent to node2 with a session that node1 created, so node2 has to recover the session from
    // the shared store.
    HttpResponse<String> tools = post(base2[0], ACCEPT, session, "{\"jsonrpc\":\"2.0\",\"id\":2,\"method\":\"tools/list\"}");
    assertEquals(tools.body(), 200, tools.statusCode());
    assertTrue(tools.body(), tools.body().contains("\"weather\""));

    assertEquals(202, send(base2[0], "DELETE", session).statusCode());
    // The first DELETE ends the session, so a repeat of it finds no session and gets 404.
    assertEquals(404, send(base2[0], "DELETE", session).statusCode());
  }
}
