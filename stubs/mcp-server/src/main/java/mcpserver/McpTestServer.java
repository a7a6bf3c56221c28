// Stand-in for a remote MCP server: the MCP Java SDK's own server (McpAsyncServer: initialize,
// ping, tools, resources, templates, its errors) served over Streamable HTTP with
// com.sun.net.httpserver on loopback. Each POST carries one JSON-RPC message; a request is answered
// with one JSON body, or with an SSE stream for tools/call when the client accepts one. The SDK
// lists every resource at once; this transport cuts resources/list into pages of PAGE with a cursor.
package mcpserver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.modelcontextprotocol.server.McpAsyncServer;
import io.modelcontextprotocol.server.McpServer;
import io.modelcontextprotocol.server.McpServerFeatures.AsyncResourceSpecification;
import io.modelcontextprotocol.server.McpServerFeatures.AsyncToolSpecification;
import io.modelcontextprotocol.spec.McpSchema;
import io.modelcontextprotocol.spec.McpServerSession;
import io.modelcontextprotocol.spec.McpServerTransport;
import io.modelcontextprotocol.spec.McpServerTransportProvider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import reactor.core.publisher.Mono;

/**
 * Builds the SDK server with seven resources (odd ids as text, even ids as base64 blobs), one
 * template, an echo tool and a tool that returns a 2x2 PNG, and passes itself in as that server's
 * transport provider, so the session factory it receives must be set before the first initialize
 * POST. An initialize request creates a new Session, keyed by the SDK session's id, and every
 * other message must name a known id in Mcp-Session-Id. For a request, the POST thread stores a
 * future in the session's pending map under the request id, lets the SDK handle the message, and
 * waits up to 30 seconds for Session.sendMessage to complete that future with the matching
 * response. Any other message, such as a notification or a response from the client, is handled
 * before the POST returns and is answered with 202 and no body.
 */
public final class McpTestServer implements AutoCloseable, McpServerTransportProvider {

  public static final int RESOURCES = 7;
  public static final int PAGE = 3;
  private static final String ECHO_SCHEMA = "{\"type\":\"object\",\"properties\":{\"message\":{\"type\":\"string\"},"
      + "\"also\":{\"type\":\"string\"}},\"required\":[\"message\"]}";

  private final ObjectMapper json = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  private final ExecutorService threads = Executors.newCachedThreadPool();
  private final Map<String, Session> sessions = new ConcurrentHashMap<>();
  private final HttpServer http;
  private final McpAsyncServer server;
  private McpServerSession.Factory factory;

  private McpTestServer(int port) throws IOException {
    List<AsyncResourceSpecification> resources = new ArrayList<>();
    for (int i = 1; i <= RESOURCES; i++) {
      String uri = "test://static/resource/" + i;
      String text = "Resource " + i + ": " + (i % 2 == 1 ? "This is a plaintext resource" : "binary");
      McpSchema.ResourceContents contents = i % 2 == 1 ? new McpSchema.TextResourceContents(uri, "text/plain", text)
          : new McpSchema.BlobResourceContents(uri, "application/octet-stream",
                                               Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
      resources.add(new AsyncResourceSpecification(new McpSchema.Resource(uri, "Resource " + i, null, contents.mimeType(), null),
                                                   (ex, req) -> Mono.just(new McpSchema.ReadResourceResult(List.of(contents)))));
    }
    server = McpServer.async(this).serverInfo("mcp-test-server", "1.0.0")
        .capabilities(McpSchema.ServerCapabilities.builder().tools(false).resources(false, false).build())
        .tools(new AsyncToolSpecification(new McpSchema.Tool("echo", "Answers each text it is given", ECHO_SCHEMA),
                                          (ex, args) -> Mono.just(new McpSchema.CallToolResult(echo(args), false))),
               new AsyncToolSpecification(new McpSchema.Tool("getTinyImage", "Returns a small PNG image", "{\"type\":\"object\"}"),
                                          (ex, args) -> Mono.just(new McpSchema.CallToolResult(
                                              List.of(new McpSchema.ImageContent(null, null, png(), "image/png")), false))))
        .resources(resources)
        .resourceTemplates(new McpSchema.ResourceTemplate("test://static/resource/{id}", "Static resource", "A resource by id",
                                                          null, null))
        .build();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.setExecutor(threads);
    http.createContext("/mcp", this::handle);
    http.start();
  }

  public static McpTestServer start(int port) throws IOException {
    return new McpTestServer(port);
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  /** Usage: McpTestServer [port]; serves /mcp until killed. */
  public static void main(String[] args) throws Exception {
    McpTestServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("MCP server listening on " + s.url() + "/mcp");
    Thread.currentThread().join();
  }

  @Override
  public void close() {
    http.stop(0);
    server.closeGracefully().block();
    threads.shutdownNow();
  }

  private static List<McpSchema.Content> echo(Map<String, Object> args) {
    List<McpSchema.Content> out = new ArrayList<>();
    for (String key : List.of("message", "also")) {
      if (args.get(key) != null) {
        out.add(new McpSchema.TextContent("Echo: " + args.get(key)));
      }
    }
    return out;
  }

  private static String png() {
    BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
    image.setRGB(0, 0, 0xff0000);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return Base64.getEncoder().encodeToString(out.toByteArray());
  }

  @Override
  public void setSessionFactory(McpServerSession.Factory factory) {
    this.factory = factory;
  }

  /** Nothing stays open between requests, so notifications have nowhere to go. */
  @Override
  public Mono<Void> notifyClients(String method, Object params) {
    return Mono.empty();
  }

  @Override
  public Mono<Void> closeGracefully() {
    return Mono.empty();
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      if (!ex.getRequestURI().getPath().equals("/mcp")) {
        send(ex, 404, "text/plain", "not found");
        return;
      }
      String id = ex.getRequestHeaders().getFirst("Mcp-Session-Id");
      switch (ex.getRequestMethod()) {
        case "POST" -> post(ex, id);
        case "DELETE" -> send(ex, id != null && sessions.remove(id) != null ? 200 : 404, "text/plain", "");
        default -> send(ex, 405, "text/plain", "");
      }
    } catch (Exception e) {
      send(ex, 500, "text/plain", String.valueOf(e));
    }
  }

  private void post(HttpExchange ex, String id) throws Exception {
    McpSchema.JSONRPCMessage message;
    try {
      message = McpSchema.deserializeJsonRpcMessage(json, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    } catch (Exception e) {
      send(ex, 400, "application/json", "{\"jsonrpc\":\"2.0\",\"id\":null,\"error\":{\"code\":-32700,\"message\":\"Parse error\"}}");
      return;
    }
    Session session;
    if (message instanceof McpSchema.JSONRPCRequest r && McpSchema.METHOD_INITIALIZE.equals(r.method())) {
      session = new Session();
      session.mcp = factory.create(session);
      sessions.put(session.mcp.getId(), session);
    } else {
      session = id == null ? null : sessions.get(id);
      if (session == null) {
        send(ex, id == null ? 400 : 404, "text/plain", id == null ? "Mcp-Session-Id required" : "Session not found");
        return;
      }
    }
    ex.getResponseHeaders().set("Mcp-Session-Id", session.mcp.getId());
    if (!(message instanceof McpSchema.JSONRPCRequest request)) {
      session.mcp.handle(message).block();
      ex.sendResponseHeaders(202, -1);
      return;
    }
    CompletableFuture<McpSchema.JSONRPCResponse> answer = new CompletableFuture<>();
    session.pending.put(request.id(), answer);
    session.mcp.handle(message).subscribe();
    String body = json.writeValueAsString(page(request, answer.get(30, TimeUnit.SECONDS)));
    String accept = String.valueOf(ex.getRequestHeaders().getFirst("Accept"));
    if (accept.contains("text/event-stream") && McpSchema.METHOD_TOOLS_CALL.equals(request.method())) {
      send(ex, 200, "text/event-stream", "event: message\ndata: " + body + "\n\n");
    } else {
      send(ex, 200, "application/json", body);
    }
  }

  /** One page of a resources/list answer: PAGE resources from the cursor (an offset) on. */
  private McpSchema.JSONRPCResponse page(McpSchema.JSONRPCRequest request, McpSchema.JSONRPCResponse response) {
    if (!McpSchema.METHOD_RESOURCES_LIST.equals(request.method()) || response.result() == null) {
      return response;
    }
    List<McpSchema.Resource> all = json.convertValue(response.result(), McpSchema.ListResourcesResult.class).resources();
    String cursor = request.params() == null ? null : json.convertValue(request.params(), McpSchema.PaginatedRequest.class).cursor();
    int from = cursor == null ? 0 : Integer.parseInt(cursor);
    int to = Math.min(from + PAGE, all.size());
    return new McpSchema.JSONRPCResponse(response.jsonrpc(), response.id(),
                                         new McpSchema.ListResourcesResult(all.subList(from, to), to < all.size() ? String.valueOf(to) : null),
                                         null);
  }

  private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    ex.getResponseBody().write(bytes);
  }

  /** A session's transport: hands each answer to the POST waiting for it. */
  private final class Session implements McpServerTransport {
    final Map<Object, CompletableFuture<McpSchema.JSONRPCResponse>> pending = new ConcurrentHashMap<>();
    McpServerSession mcp;

    @Override
    public Mono<Void> sendMessage(McpSchema.JSONRPCMessage message) {
      if (message instanceof McpSchema.JSONRPCResponse r) {
        CompletableFuture<McpSchema.JSONRPCResponse> waiting = pending.remove(r.id());
        if (waiting != null) {
          waiting.complete(r);
        }
      }
      return Mono.empty();
    }

    @Override
    public <T> T unmarshalFrom(Object data, TypeReference<T> type) {
      return json.convertValue(data, type);
    }

    @Override
    public Mono<Void> closeGracefully() {
      return Mono.empty();
    }
  }
}
