/*
 * Drives the WebSockets connector through Host with two kinds of peer: an echo server held in
 * websocketd for outbound sockets, and JDK HttpClient WebSocket clients that connect to the host's
 * listener wsl for inbound sockets. The echo server lives for the whole class. Each test gets a
 * fresh free port for wsl, set through system properties before its host starts, and closeHost
 * disposes that listener and clears the reconnection properties. Sources feed events into blocking
 * queues that tests poll with a ten-second limit, and connector errors are compared by their
 * type's name.
 */
package com.garletia.connectors.ws.internal;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.ws.api.ClosedConnectionEvent;
import com.garletia.connectors.ws.api.InboundWebSocketAttributes;
import com.garletia.connectors.ws.api.WebSocketAttributes;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

import mulehost.Host;

/**
 * The connector's jobs through the host stand-in: outbound sockets to Debian's websocketd (echo on /chat), inbound
 * sockets from JDK clients on the WebSocket listener "wsl".
 */
public class WebSocketsConnectorTest {

  /**
   * Shared by all tests. The reconnect test stops and restarts it, and restarts it in finally so
   * later tests find it running.
   */
  private static Websocketd websocketd;
  private int listenerPort;
  private Host host;

  @BeforeClass
  public static void startWebsocketd() throws Exception {
    websocketd = new Websocketd();
  }

  @AfterClass
  public static void stopWebsocketd() {
    websocketd.close();
  }

  @Before
  public void startHost() throws Exception {
    // The wsl listener's address comes from system properties, so they are set before host()
    // starts the connector.
    listenerPort = freePort();
    System.setProperty("mulehost.http.listener.wsl", "127.0.0.1:" + listenerPort);
    System.setProperty("mulehost.http.listener.wsl.websocket", "true");
    host = host(websocketd.port);
  }

  @After
  public void closeHost() throws Exception {
    // After the host closes, the wsl server is also looked up by name and disposed.
    host.close();
    ((HttpService) host.services().service(HttpService.class)).getServerFactory().lookup("wsl").dispose();
    // The reconnection properties set by the reconnect test are cleared, so they do not carry over
    // to later hosts.
    System.clearProperty("mulehost.reconnection.frequency");
    System.clearProperty("mulehost.reconnection.attempts");
  }

  private static Host host(int clientPort) {
    // serverSettings.listenerConfig names the wsl listener that startHost configured. The client
    // settings point outbound sockets at the given port.
    return Host.start(WebSocketsConnector.class, Map.of("clientSettings.host", "127.0.0.1",
                                                        "clientSettings.port", String.valueOf(clientPort),
                                                        "serverSettings.listenerConfig", "wsl"));
  }

  private static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  private static Map<String, Object> args(String... kv) {
    Map<String, Object> m = new HashMap<>();
    // Pairs of strings become entries, so args("path", "/chat") gives {path=/chat}. An odd count
    // fails with ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < kv.length; i += 2) {
      m.put(kv[i], kv[i + 1]);
    }
    return m;
  }

  private Result<?, ?> run(String operation, String... kv) throws Throwable {
    return (Result<?, ?>) host.run(operation, args(kv));
  }

  private BlockingQueue<Result<?, ?>> listen(String source, String... kv) throws Throwable {
    BlockingQueue<Result<?, ?>> events = new LinkedBlockingQueue<>();
    // Each event the source emits is queued, so tests read events in arrival order through next.
    host.startSource(source, args(kv), e -> events.add((Result<?, ?>) e));
    return events;
  }

  private static Result<?, ?> next(BlockingQueue<Result<?, ?>> events) throws InterruptedException {
    // A missing event fails after ten seconds rather than hanging until the test's timeout.
    Result<?, ?> r = events.poll(10, SECONDS);
    assertNotNull("no event came", r);
    return r;
  }

  private static String text(Result<?, ?> r) throws Exception {
    // The text is trimmed, so surrounding whitespace in a message does not affect comparisons.
    return new String(((InputStream) r.getOutput()).readAllBytes(), StandardCharsets.UTF_8).trim();
  }

  private static <A> A attributes(Result<?, ?> r) {
    @SuppressWarnings("unchecked")
    A a = (A) r.getAttributes().get();
    return a;
  }

  private static String errorOf(Op op) {
    // Returns the name of a ModuleException's enum type. Any other throwable fails as not a
    // connector error, and a normal return fails with "no error". The final return is never
    // reached, but the method must return a value on every path.
    try {
      op.run();
    } catch (ModuleException e) {
      return ((Enum<?>) e.getType()).name();
    } catch (Throwable t) {
      throw new AssertionError("not a connector error: " + t, t);
    }
    fail("no error");
    return null;
  }

  private interface Op {
    void run() throws Throwable;
  }

  /** A JDK client on the listener's /chat, queueing the messages it gets (as text) and its close as "close CODE REASON". */
  private final class Peer implements WebSocket.Listener {
    final BlockingQueue<String> got = new LinkedBlockingQueue<>();
    final WebSocket socket;

    Peer() throws Exception {
      // Blocks up to ten seconds for the handshake, so a Peer is connected once constructed. The
      // listener's connection event may still come later, which is why tests wait on the
      // connections queue.
      socket = HttpClient.newHttpClient().newWebSocketBuilder()
          .buildAsync(URI.create("ws://127.0.0.1:" + listenerPort + "/chat"), this).get(10, SECONDS);
    }

    @Override
    public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
      got.add(data.toString());
      // The JDK client delivers messages only as they are requested, so each handler asks for one
      // more. Without this, the peer would get nothing after its first message.
      ws.request(1);
      return null;
    }

    @Override
    public CompletionStage<?> onBinary(WebSocket ws, java.nio.ByteBuffer data, boolean last) {
      // Binary frames are decoded as UTF-8, so text and binary messages can be compared in the
      // same way.
      got.add(StandardCharsets.UTF_8.decode(data).toString());
      ws.request(1);
      return null;
    }

    @Override
    public CompletionStage<?> onClose(WebSocket ws, int code, String reason) {
      // Records the close, such as "close 1000 done". No request follows, because nothing more
      // arrives after a close.
      got.add("close " + code + " " + reason);
      return null;
    }

    String next() throws InterruptedException {
      // Returns null after ten seconds without a message, which then fails the caller's
      // assertEquals.
      return got.poll(10, SECONDS);
    }
  }

  /** Job 1: an outbound socket to websocketd; its echoes come back on the outbound listener. */
  @Test(timeout = 60000)
  public void outboundSocketSendsAndHearsEchoes() throws Throwable {
    // Listening starts before the socket opens, so the first echo has a listener to reach.
    BlockingQueue<Result<?, ?>> messages = listen("OutboundSocketMessageListener", "path", "/chat");
    // defaultGroups is given as "a,b" and comes back as the list [a, b].
    WebSocketAttributes opened = attributes(run("openOutboundSocket", "path", "/chat", "socketId", "out-1",
                                                "defaultGroups", "a,b"));
    assertEquals("out-1", opened.getSocketId());
    assertEquals(org.mule.runtime.http.api.ws.WebSocket.WebSocketType.OUTBOUND, opened.getSocketType());
    assertEquals("/chat", opened.getPath());
    assertEquals(List.of("a", "b"), opened.getGroups());

    run("send", "socketId", "out-1", "content", "one");
    Result<?, ?> first = next(messages);
    assertEquals("one", text(first));
    assertEquals("out-1", ((WebSocketAttributes) attributes(first)).getSocketId());
    run("send", "socketId", "out-1", "content", "two");
    assertEquals("two", text(next(messages)));
  }

  /** Job 1's refusals: a taken id, a blank id, an unserved path, a dead port. */
  @Test(timeout = 60000)
  public void openOutboundSocketErrors() throws Throwable {
    // The first open succeeds and claims the id "taken", so opening again with the same id is
    // refused.
    run("openOutboundSocket", "path", "/chat", "socketId", "taken");
    assertEquals("NON_UNIQUE_SOCKET_ID", errorOf(() -> run("openOutboundSocket", "path", "/chat", "socketId", "taken")));
    assertEquals("INVALID_SOCKET_ID", errorOf(() -> run("openOutboundSocket", "path", "/chat", "socketId", " ")));
    // /nothere is a path the echo server does not serve, and no socketId is given; the expected
    // error is NOT_FOUND.
    assertEquals("NOT_FOUND", errorOf(() -> run("openOutboundSocket", "path", "/nothere")));
    // A second host points at a port that freePort has just released and nothing listens on, so
    // the open fails with CONNECTIVITY. This host has no server settings.
    try (Host dead = Host.start(WebSocketsConnector.class, Map.of("clientSettings.host", "127.0.0.1",
                                                                  "clientSettings.port", String.valueOf(freePort())))) {
      assertEquals("CONNECTIVITY", errorOf(() -> dead.run("openOutboundSocket", args("path", "/chat"))));
    }
  }

  /** Job 2: two clients connect to /chat; their messages arrive with their socket ids. */
  @Test(timeout = 60000)
  public void inboundConnectionsAndMessages() throws Throwable {
    BlockingQueue<Result<?, ?>> connections = listen("InboundConnectionListener", "path", "/chat");
    BlockingQueue<Result<?, ?>> messages = listen("InboundMessageListener", "path", "/chat");
    Peer one = new Peer();
    // Each client's connection event is awaited before the next client is created, so c1 belongs
    // to one and c2 to two.
    InboundWebSocketAttributes c1 = attributes(next(connections));
    Peer two = new Peer();
    InboundWebSocketAttributes c2 = attributes(next(connections));
    assertEquals(org.mule.runtime.http.api.ws.WebSocket.WebSocketType.INBOUND, c1.getSocketType());
    assertEquals("/chat", c1.getPath());
    // The local address is the listener's side of the socket, so it contains listenerPort.
    assertTrue(c1.getLocalAddress(), c1.getLocalAddress().contains(String.valueOf(listenerPort)));
    assertNotNull(c2.getRemoteAddress());
    assertTrue(!c1.getSocketId().equals(c2.getSocketId()));

    // The send waits for the frame to go out. The message then reaches the listener with the
    // sender's socket id.
    one.socket.sendText("from one", true).get(10, SECONDS);
    Result<?, ?> m1 = next(messages);
    assertEquals("from one", text(m1));
    assertEquals(c1.getSocketId(), ((InboundWebSocketAttributes) attributes(m1)).getSocketId());
    two.socket.sendText("from two", true).get(10, SECONDS);
    Result<?, ?> m2 = next(messages);
    assertEquals("from two", text(m2));
    assertEquals(c2.getSocketId(), ((InboundWebSocketAttributes) attributes(m2)).getSocketId());
  }

  /** Job 3: a broadcast to group a reaches only its socket, ALL reaches both; unknown ids are NO_SUCH_SOCKET. */
  @Test(timeout = 60000)
  public void broadcastByTypeAndGroup() throws Throwable {
    BlockingQueue<Result<?, ?>> connections = listen("InboundConnectionListener", "path", "/chat");
    Peer one = new Peer();
    String id1 = ((WebSocketAttributes) attributes(next(connections))).getSocketId();
    Peer two = new Peer();
    next(connections);
    // Only the first socket joins group a, so a broadcast limited to group a should reach one but
    // not two.
    run("subscribeGroups", "socketId", id1, "groups", "a");

    Result<?, ?> failures = run("broadcast", "path", "/chat", "content", "to a", "socketType", "INBOUND", "groups", "a");
    // The broadcast's output lists failures, and none are expected here.
    assertEquals(List.of(), failures.getOutput());
    run("broadcast", "path", "/chat", "content", "to all", "socketType", "ALL");
    // one gets both broadcasts in order, while two gets only the ALL one, so two's first message
    // is "to all".
    assertEquals("to a", one.next());
    assertEquals("to all", one.next());
    assertEquals("to all", two.next());

    assertEquals("NO_SUCH_SOCKET", errorOf(() -> run("send", "socketId", "nobody", "content", "x")));
    assertEquals("NO_SUCH_SOCKET", errorOf(() -> run("subscribeGroups", "socketId", "nobody", "groups", "a")));
  }

  /** Job 4: a close with code and reason, a remote close, then a bulk close of the rest; each gives a close event. */
  @Test(timeout = 60000)
  public void closeRemoteCloseAndBulkClose() throws Throwable {
    BlockingQueue<Result<?, ?>> connections = listen("InboundConnectionListener", "path", "/chat");
    BlockingQueue<Result<?, ?>> closed = listen("CloseConnectionListener");
    Peer[] peers = new Peer[3];
    String[] ids = new String[3];
    for (int i = 0; i < 3; i++) { // one at a time: the listener may hear of two new sockets in either order
      peers[i] = new Peer();
      ids[i] = ((WebSocketAttributes) attributes(next(connections))).getSocketId();
    }

    // A close from the connector's side with POLICY_VIOLATION and reason "bye". The close event
    // carries both, and afterwards the id is unknown to send.
    run("closeSocket", "socketId", ids[0], "closeCode", "POLICY_VIOLATION", "reason", "bye");
    Result<?, ?> event = next(closed);
    assertEquals(WebSocketCloseCode.POLICY_VIOLATION, ((ClosedConnectionEvent) event.getOutput()).getCode());
    assertEquals("bye", ((ClosedConnectionEvent) event.getOutput()).getReason());
    assertEquals(ids[0], ((WebSocketAttributes) attributes(event)).getSocketId());
    assertEquals("NO_SUCH_SOCKET", errorOf(() -> run("send", "socketId", ids[0], "content", "x")));

    // A client-initiated close with code 1000. The event carries the client's reason.
    peers[1].socket.sendClose(1000, "done").get(10, SECONDS);
    event = next(closed);
    assertEquals(ids[1], ((WebSocketAttributes) attributes(event)).getSocketId());
    assertEquals("done", ((ClosedConnectionEvent) event.getOutput()).getReason());

    // Only the third inbound socket on /chat is still open, so exactly one more close event comes.
    // The 500 ms poll then checks that no other event follows.
    run("bulkCloseSockets", "path", "/chat", "socketType", "INBOUND", "reason", "all");
    event = next(closed);
    assertEquals(ids[2], ((WebSocketAttributes) attributes(event)).getSocketId());
    assertNull(closed.poll(500, java.util.concurrent.TimeUnit.MILLISECONDS));

    // The peers see the numeric codes: 1008 for POLICY_VIOLATION, and 1000 for the two normal
    // closes.
    assertEquals("close 1008 bye", peers[0].next());
    assertEquals("close 1000 done", peers[1].next());
    assertEquals("close 1000 all", peers[2].next());
  }

  /**
   * Job 5: websocketd restarts while sends wait; the socket reconnects under its id. Without a server it closes with
   * PROTOCOL_ERROR once the retries are spent.
   */
  @Test(timeout = 60000)
  public void reconnectsUnderRetryPolicy() throws Throwable {
    BlockingQueue<Result<?, ?>> messages = listen("OutboundSocketMessageListener", "path", "/chat");
    BlockingQueue<Result<?, ?>> closed = listen("CloseConnectionListener");
    run("openOutboundSocket", "path", "/chat", "socketId", "keep");
    // These are set after the socket is open. Fifty attempts give room for the echo server's
    // downtime of about a second.
    System.setProperty("mulehost.reconnection.frequency", "200");
    System.setProperty("mulehost.reconnection.attempts", "50");
    try {
      websocketd.stop();
      next(closed); // the remote end went away
      // Both sends start while the server is down and run on other threads, so they wait as the
      // socket reconnects. sendQuietly returns any throwable as a value, so the assertNull below
      // can print it.
      CompletableFuture<Object> first = CompletableFuture.supplyAsync(() -> sendQuietly("first"));
      Thread.sleep(500);
      CompletableFuture<Object> second = CompletableFuture.supplyAsync(() -> sendQuietly("second"));
      Thread.sleep(500);
      websocketd.start();
      Object sent = first.get(20, SECONDS);
      // A null output means the send finished without an error.
      assertNull(String.valueOf(sent), sent);
      sent = second.get(20, SECONDS);
      assertNull(String.valueOf(sent), sent);
      String echoes = "";
      while (echoes.length() < "firstsecond".length()) { // binary echoes may come in one message
        Result<?, ?> m = next(messages);
        assertEquals("keep", ((WebSocketAttributes) attributes(m)).getSocketId());
        echoes += text(m);
      }
      assertTrue(echoes, echoes.contains("first") && echoes.contains("second"));

      // With a single attempt and the server stopped again, the socket gives up instead of
      // reconnecting.
      System.setProperty("mulehost.reconnection.attempts", "1");
      websocketd.stop();
      String error = null;
      for (int i = 0; i < 200 && error == null; i++) { // a send may go out before the client sees the end
        try {
          run("send", "socketId", "keep", "content", "lost");
          Thread.sleep(100);
        } catch (ModuleException e) {
          error = ((Enum<?>) e.getType()).name();
        }
      }
      assertEquals("CONNECTIVITY", error);
      Result<?, ?> event;
      do {
        event = next(closed); // the remote close may come first
      } while (((ClosedConnectionEvent) event.getOutput()).getCode() != WebSocketCloseCode.PROTOCOL_ERROR);
      assertEquals("keep", ((WebSocketAttributes) attributes(event)).getSocketId());
      // Once it has given up, the socket's id is no longer known.
      assertEquals("NO_SUCH_SOCKET", errorOf(() -> run("send", "socketId", "keep", "content", "x")));
    } finally {
      websocketd.start();
    }
  }

  /**
   * The supplier passed to supplyAsync cannot throw checked exceptions, so any throwable is caught
   * and returned for the caller to report.
   */
  private Object sendQuietly(String content) {
    try {
      return run("send", "socketId", "keep", "content", content).getOutput();
    } catch (Throwable t) {
      return t;
    }
  }
}
