/*
 * Runs a JDK HttpServer on a free loopback port with one handler for every path, so tests can make
 * real HTTP calls. Each request is recorded before it is answered. Afterwards a test can inspect
 * the method, headers, raw URI and body that actually arrived. The three recorded lists grow
 * together and can still be read after close; baseUri gives the address to build connections from.
 */
package com.garletia.connectivity.rest.commons;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A loopback server for the tests: {@code /echo} records each request, {@code /status/N} answers
 * with status N, {@code /slow} answers after two seconds, and {@code /items} serves five items
 * by offset, page number or cursor, two per page.
 */
class LoopbackServer implements AutoCloseable {

  /**
   * The items route slices this list, so tests compare the ids they fetch against it directly.
   */
  static final List<String> ITEMS = List.of("a", "b", "c", "d", "e");
  static final int PAGE_SIZE = 2;

  /**
   * Filled by record in arrival order; index i in each of the three lists belongs to the same
   * request.
   */
  final List<HttpExchange> requests = new ArrayList<>();
  /**
   * Holds the raw path plus the raw query, so percent-escapes stay exactly as the client sent
   * them, for example /api/flights/UA%20100%2F2/legs?extra=1.
   */
  final List<String> rawUris = new ArrayList<>();
  final List<byte[]> bodies = new ArrayList<>();
  private final HttpServer server;

  LoopbackServer() throws IOException {
    // Port 0 lets the OS pick a free port, and backlog 0 uses the system default. No executor is
    // set, so exchanges are handled one at a time on the server's own thread.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The host stand-in's HTTP client, started. */
  static org.mule.runtime.http.api.client.HttpClient hostClient() {
    // The client is built from a configuration named test and started here, so callers can send
    // requests with it at once.
    org.mule.runtime.http.api.client.HttpClient client = new mulehost.http.DefaultHttpService().getClientFactory()
        .create(new org.mule.runtime.http.api.client.HttpClientConfiguration.Builder().setName("test").build());
    client.start();
    return client;
  }

  String baseUri() {
    // Reads the port the OS assigned when the server was bound.
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /**
   * Synchronized so that the three appends for one request are made together.
   */
  private synchronized void record(HttpExchange exchange, byte[] body) {
    requests.add(exchange);
    rawUris.add(exchange.getRequestURI().getRawPath()
        + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
    bodies.add(body);
  }

  private void handle(HttpExchange exchange) throws IOException {
    // The body is read in full before routing, so it is recorded for every path, including paths
    // that ignore it.
    byte[] body = exchange.getRequestBody().readAllBytes();
    record(exchange, body);
    String path = exchange.getRequestURI().getPath();
    if (path.startsWith("/status/")) {
      // The segment after /status/ becomes both the reply status and the error text. For example,
      // /status/404 answers 404 with {"error":"status 404"}.
      int status = Integer.parseInt(path.substring("/status/".length()));
      reply(exchange, status, "{\"error\":\"status " + status + "\"}");
    } else if (path.equals("/slow")) {
      try {
        // Holds the handling thread for two seconds, so a client timeout shorter than that expires
        // first.
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      reply(exchange, 200, "{}");
    } else if (path.equals("/items")) {
      reply(exchange, 200, page(query(exchange.getRequestURI().getRawQuery())));
    } else {
      reply(exchange, 200, "{\"ok\":true}");
    }
  }

  /**
   * Turns the first paging parameter present, checked in the order offset, page, cursor, into a
   * start index. page=3 gives (3-1)*2 = 4, and cursor=c4 gives 4 by dropping its first character.
   * From 4, to = min(4+2, 5) = 5, so the reply holds only e with next null. From 2 the reply holds
   * c and d with next "c4".
   */
  private static String page(Map<String, String> query) {
    int from;
    if (query.containsKey("offset")) {
      from = Integer.parseInt(query.get("offset"));
    } else if (query.containsKey("page")) {
      from = (Integer.parseInt(query.get("page")) - 1) * PAGE_SIZE;
    } else if (query.containsKey("cursor")) {
      from = Integer.parseInt(query.get("cursor").substring(1));
    } else {
      from = 0;
    }
    // A negative start is clamped to 0. A start at or past the end gives an empty data array,
    // which is how offset=5 and page=4 end paging.
    int to = Math.min(Math.max(from, 0) + PAGE_SIZE, ITEMS.size());
    StringBuilder json = new StringBuilder("{\"data\":[");
    for (int i = Math.max(from, 0); i < to; i++) {
      json.append(i > from ? "," : "").append("{\"id\":\"").append(ITEMS.get(i)).append("\"}");
    }
    json.append("]");
    // The next cursor is "c" followed by the end index, so the cursors handed out are c2 and c4,
    // then null once the last item has been sent.
    json.append(",\"next\":").append(to < ITEMS.size() ? "\"c" + to + "\"" : "null");
    return json.append("}").toString();
  }

  /**
   * Splits on & and on the first =, URL-decoding both sides. A key without = maps to an empty
   * string, and a repeated key keeps its last value.
   */
  private static Map<String, String> query(String raw) {
    Map<String, String> query = new LinkedHashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                  kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return query;
  }

  private static void reply(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    // Every reply declares UTF-8 JSON. The length is given up front, so the body goes out with a
    // fixed Content-Length.
    exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  @Override
  public void close() {
    // A delay of 0 stops the server at once without waiting for exchanges still in progress.
    server.stop(0);
  }
}
