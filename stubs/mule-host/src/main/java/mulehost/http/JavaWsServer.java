// Stand-in for the Mule runtime's HTTP listener serving inbound WebSockets: an org.java-websocket server.
package mulehost.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.drafts.Draft;
import org.java_websocket.enums.Opcode;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants.Protocol;
import org.mule.runtime.http.api.domain.request.ClientConnection;
import org.mule.runtime.http.api.domain.request.ServerConnection;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.RequestHandler;
import org.mule.runtime.http.api.server.RequestHandlerManager;
import org.mule.runtime.http.api.server.ServerAddress;
import org.mule.runtime.http.api.server.ws.WebSocketHandler;
import org.mule.runtime.http.api.server.ws.WebSocketMessage;
import org.mule.runtime.http.api.server.ws.WebSocketRequest;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.mule.runtime.http.api.ws.WebSocketProtocol;
import org.mule.runtime.http.api.ws.exception.WebSocketConnectionException;

/**
 * A listener that serves WebSockets only (plain HTTP requests are refused): the handshake on a path with no handler
 * is answered 404; each socket goes to its path's handler.
 */
final class JavaWsServer implements HttpServer {

  private final InetSocketAddress address;
  private final RequestMatcherRegistry<WebSocketHandler> handlers = new DefaultRequestMatcherRegistry.Builder<WebSocketHandler>()
      .build();
  private volatile Server server;

  JavaWsServer(String host, int port) {
    this.address = new InetSocketAddress(host, port);
  }

  @Override
  public synchronized HttpServer start() throws IOException {
    if (server == null) {
      Server s = new Server(address);
      s.setReuseAddr(true);
      s.start();
      try {
        if (!s.started.await(10, TimeUnit.SECONDS) || s.failure != null) {
          throw new IOException("cannot listen on " + address, s.failure);
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new IOException(e);
      }
      server = s;
    }
    return this;
  }

  @Override
  public synchronized HttpServer stop() {
    if (server != null) {
      try {
        server.stop(1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      server = null;
    }
    return this;
  }

  @Override
  public void dispose() {
    stop();
  }

  @Override
  public ServerAddress getServerAddress() {
    int port = server != null ? server.getPort() : address.getPort();
    InetAddress ip = address.getAddress();
    return new ServerAddress() {

      @Override
      public int getPort() {
        return port;
      }

      @Override
      public String getIp() {
        return ip.getHostAddress();
      }

      @Override
      public InetAddress getAddress() {
        return ip;
      }

      @Override
      public boolean overlaps(ServerAddress other) {
        // This stub compares only the ports; the runtime's server address also requires the IPs to
        // match unless one side listens on all interfaces.
        return port == other.getPort();
      }
    };
  }

  @Override
  public Protocol getProtocol() {
    return Protocol.HTTP;
  }

  @Override
  public boolean isStopping() {
    // Always false in this stub, even while stop() is waiting up to a second for the server to
    // shut down; the runtime's servers report true while a stop is in progress.
    return false;
  }

  @Override
  public boolean isStopped() {
    return server == null;
  }

  @Override
  public RequestHandlerManager addRequestHandler(Collection<String> methods, String path, RequestHandler requestHandler) {
    throw new UnsupportedOperationException("this listener serves WebSockets only");
  }

  @Override
  public RequestHandlerManager addRequestHandler(String path, RequestHandler requestHandler) {
    return addRequestHandler(null, path, requestHandler);
  }

  @Override
  public RequestHandlerManager addWebSocketHandler(WebSocketHandler handler) {
    return JdkHttpServer.manager(handlers.add(PathAndMethodRequestMatcher.builder().path(handler.getPath()).build(),
                                              handler));
  }

  /** The Java-WebSocket server: each connection carries its {@link InboundSocket} as attachment. */
  private final class Server extends org.java_websocket.server.WebSocketServer {

    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception failure;

    Server(InetSocketAddress address) {
      super(address);
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(org.java_websocket.WebSocket conn, Draft draft,
                                                                       ClientHandshake request)
        throws InvalidDataException {
      String path = URI.create(request.getResourceDescriptor()).getPath();
      if (handlers.find("GET", path) == null) {
        throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no WebSocket handler for " + path);
      }
      return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    public void onOpen(org.java_websocket.WebSocket conn, ClientHandshake handshake) {
      Request request = new Request(conn, handshake);
      WebSocketHandler handler = handlers.find("GET", request.uri.getPath());
      if (handler == null) {
        conn.close(CloseFrame.GOING_AWAY, "handler removed");
        return;
      }
      InboundSocket socket = new InboundSocket(conn, handler.getConnectionHandler().getSocketId(request), request, handler);
      conn.setAttachment(socket);
      handler.getConnectionHandler().onConnect(socket, request);
    }

    /** The close handshake's code and reason, kept for onClose (which may be told of the end of the stream instead). */
    @Override
    public void onClosing(org.java_websocket.WebSocket conn, int code, String reason, boolean remote) {
      InboundSocket socket = conn.getAttachment();
      if (socket != null && socket.closing == null) {
        socket.closing = new Object[] {code, reason};
      }
    }

    @Override
    public void onClose(org.java_websocket.WebSocket conn, int code, String reason, boolean remote) {
      InboundSocket socket = conn.getAttachment();
      if (socket != null) {
        if (socket.closing != null) {
          code = (Integer) socket.closing[0];
          reason = (String) socket.closing[1];
        }
        WebSocketCloseCode c;
        try {
          c = WebSocketCloseCode.fromProtocolCode(code);
        } catch (IllegalArgumentException e) {
          c = WebSocketCloseCode.ABNORMAL_CLOSURE;
        }
        socket.handler.getConnectionHandler().onClose(socket, socket.request, c, reason);
      }
    }

    @Override
    public void onMessage(org.java_websocket.WebSocket conn, String message) {
      deliver(conn, message.getBytes(StandardCharsets.UTF_8), MediaType.TEXT.withCharset(StandardCharsets.UTF_8));
    }

    @Override
    public void onMessage(org.java_websocket.WebSocket conn, ByteBuffer message) {
      byte[] bytes = new byte[message.remaining()];
      message.get(bytes);
      deliver(conn, bytes, MediaType.BINARY);
    }

    private void deliver(org.java_websocket.WebSocket conn, byte[] bytes, MediaType mediaType) {
      InboundSocket socket = conn.getAttachment();
      if (socket == null) {
        return;
      }
      TypedValue<InputStream> content = new TypedValue<>(new ByteArrayInputStream(bytes),
                                                          DataType.builder().type(InputStream.class).mediaType(mediaType).build());
      socket.handler.getMessageHandler().onMessage(new WebSocketMessage() {

        @Override
        public WebSocket getSocket() {
          return socket;
        }

        @Override
        public TypedValue<InputStream> getContent() {
          return content;
        }

        @Override
        public WebSocketRequest getHandshakeRequest() {
          return socket.request;
        }
      });
    }

    @Override
    public void onError(org.java_websocket.WebSocket conn, Exception ex) {
      if (conn == null) {
        failure = ex;
        started.countDown();
      }
    }

    @Override
    public void onStart() {
      started.countDown();
    }
  }

  /** The handshake request of an inbound socket. */
  private static final class Request implements WebSocketRequest {

    final URI uri;
    final MultiMap<String, String> headers = new MultiMap<>();
    final MultiMap<String, String> query = new MultiMap<>();
    final org.java_websocket.WebSocket conn;

    Request(org.java_websocket.WebSocket conn, ClientHandshake handshake) {
      this.conn = conn;
      InetSocketAddress local = conn.getLocalSocketAddress();
      this.uri = URI.create("ws://" + local.getHostString() + ":" + local.getPort() + handshake.getResourceDescriptor());
      for (Iterator<String> it = handshake.iterateHttpFields(); it.hasNext();) {
        String name = it.next();
        headers.put(name.toLowerCase(), handshake.getFieldValue(name));
      }
      if (uri.getRawQuery() != null) {
        for (String pair : uri.getRawQuery().split("&")) {
          int eq = pair.indexOf('=');
          query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }

    @Override
    public URI getRequestUri() {
      return uri;
    }

    @Override
    public WebSocketProtocol getScheme() {
      return WebSocketProtocol.WS;
    }

    @Override
    public String getHttpVersion() {
      return "HTTP/1.1";
    }

    @Override
    public MultiMap<String, String> getQueryParams() {
      return query;
    }

    @Override
    public MultiMap<String, String> getHeaders() {
      return headers;
    }

    @Override
    public String getMethod() {
      return "GET";
    }

    @Override
    public ServerConnection getServerConnection() {
      return conn::getLocalSocketAddress;
    }

    @Override
    public ClientConnection getClientConnection() {
      return conn::getRemoteSocketAddress;
    }
  }

  /** An inbound socket: messages are sent whole, text for textual media types. */
  private static final class InboundSocket implements WebSocket {

    private final org.java_websocket.WebSocket conn;
    private final String id;
    private final Request request;
    private final WebSocketHandler handler;
    private final List<String> groups = new CopyOnWriteArrayList<>();
    private volatile Object[] closing;

    InboundSocket(org.java_websocket.WebSocket conn, String id, Request request, WebSocketHandler handler) {
      this.conn = conn;
      this.id = id;
      this.request = request;
      this.handler = handler;
    }

    @Override
    public String getId() {
      return id;
    }

    @Override
    public WebSocketType getType() {
      return WebSocketType.INBOUND;
    }

    @Override
    public WebSocketProtocol getProtocol() {
      return WebSocketProtocol.WS;
    }

    @Override
    public URI getUri() {
      return request.uri;
    }

    @Override
    public List<String> getGroups() {
      return groups;
    }

    @Override
    public void addGroup(String group) {
      if (!groups.contains(group)) {
        groups.add(group);
      }
    }

    @Override
    public void removeGroup(String group) {
      groups.remove(group);
    }

    @Override
    public CompletableFuture<Void> send(InputStream content, MediaType mediaType) {
      try {
        byte[] bytes = content.readAllBytes();
        if (JdkWebSocket.isText(mediaType)) {
          conn.send(new String(bytes, mediaType.getCharset().orElse(StandardCharsets.UTF_8)));
        } else {
          conn.send(bytes);
        }
        return CompletableFuture.completedFuture(null);
      } catch (IOException | RuntimeException e) {
        return CompletableFuture.failedFuture(new WebSocketConnectionException(this, e));
      }
    }

    @Override
    public CompletableFuture<Void> sendFrame(byte[] frame) {
      try {
        int len = frame[1] & 0x7F;
        int offset = len == 126 ? 4 : len == 127 ? 10 : 2;
        int opcode = frame[0] & 0x0F;
        conn.sendFragmentedFrame(opcode == 1 ? Opcode.TEXT : Opcode.BINARY, ByteBuffer.wrap(frame, offset, frame.length - offset),
                                 (frame[0] & 0x80) != 0);
        return CompletableFuture.completedFuture(null);
      } catch (RuntimeException e) {
        return CompletableFuture.failedFuture(new WebSocketConnectionException(this, e));
      }
    }

    @Override
    public byte[] toTextFrame(String data, boolean last) {
      return JdkWebSocket.frame(1, data.getBytes(StandardCharsets.UTF_8), last);
    }

    @Override
    public byte[] toBinaryFrame(byte[] data, boolean last) {
      return JdkWebSocket.frame(2, data, last);
    }

    @Override
    public CompletableFuture<Void> close(WebSocketCloseCode code, String reason) {
      conn.close(code.getProtocolCode(), reason == null ? "" : reason);
      return CompletableFuture.completedFuture(null);
    }

    @Override
    public boolean isClosed() {
      return conn.isClosed() || conn.isClosing();
    }

    @Override
    public boolean isConnected() {
      return conn.isOpen();
    }

    @Override
    public String toString() {
      return "WebSocket " + id + " <- " + request.uri;
    }
  }
}
