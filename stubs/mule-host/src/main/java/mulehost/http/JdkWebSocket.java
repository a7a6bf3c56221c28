// Stand-in for the Mule runtime's outbound WebSocket: a java.net.http.WebSocket.
package mulehost.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.ws.WebSocketCallback;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;
import org.mule.runtime.http.api.ws.WebSocketProtocol;
import org.mule.runtime.http.api.ws.exception.InvalidStatusCodeException;
import org.mule.runtime.http.api.ws.exception.WebSocketConnectionException;

/**
 * An outbound socket. Text messages reach the callback as text/plain, binary ones as application/octet-stream.
 * Frames made by {@link #toTextFrame}/{@link #toBinaryFrame} are RFC 6455 frames (unmasked); {@link #sendFrame} reads
 * such a frame back and sends its payload as a message part. A refused handshake fails with
 * {@link InvalidStatusCodeException}, a send on a lost connection with {@link WebSocketConnectionException};
 * {@link #reconnect} opens a new connection to the same URI under the retry policy, keeping id and groups.
 */
final class JdkWebSocket implements WebSocket {

  private static final java.util.Set<String> RESTRICTED = java.util.Set.of("connection", "upgrade", "host",
                                                                           "content-length", "sec-websocket-key",
                                                                           "sec-websocket-version", "sec-websocket-extensions");

  private final String id;
  private final URI uri;
  private final List<String> groups = new CopyOnWriteArrayList<>();
  private volatile java.net.http.WebSocket socket;
  private java.net.http.WebSocket.Builder builder;
  private WebSocketCallback callback;

  private JdkWebSocket(String id, URI uri) {
    this.id = id;
    this.uri = uri;
  }

  static CompletableFuture<WebSocket> open(java.net.http.HttpClient client, HttpRequest request, HttpRequestOptions options,
                                           String socketId, WebSocketCallback callback) {
    URI uri = JdkHttpClient.withQuery(request);
    String scheme = uri.getScheme().toLowerCase();
    if (scheme.equals("http") || scheme.equals("https")) {
      uri = URI.create((scheme.equals("https") ? "wss" : "ws") + uri.toString().substring(scheme.length()));
    }
    JdkWebSocket ws = new JdkWebSocket(socketId, uri);
    java.net.http.WebSocket.Builder b = client.newWebSocketBuilder();
    if (options != null && options.getResponseTimeout() > 0) {
      b.connectTimeout(Duration.ofMillis(options.getResponseTimeout()));
    }
    for (Map.Entry<String, String> h : request.getHeaders().entryList()) {
      if (!RESTRICTED.contains(h.getKey().toLowerCase())) {
        b.header(h.getKey(), h.getValue());
      }
    }
    ws.builder = b;
    ws.callback = callback;
    return ws.connect().thenApply(s -> {
      callback.onConnect(ws);
      return (WebSocket) ws;
    });
  }

  private CompletableFuture<java.net.http.WebSocket> connect() {
    return builder.buildAsync(uri, listener(callback)).handle((s, e) -> {
      Throwable cause = e instanceof CompletionException && e.getCause() != null ? e.getCause() : e;
      if (cause instanceof java.net.http.WebSocketHandshakeException) {
        int status = ((java.net.http.WebSocketHandshakeException) cause).getResponse().statusCode();
        throw new InvalidStatusCodeException(status, "WebSocket handshake with " + uri + " answered " + status);
      } else if (cause != null) {
        throw new CompletionException(cause);
      }
      socket = s;
      return s;
    });
  }

  @Override
  public boolean supportsReconnection() {
    return true;
  }

  @Override
  public CompletableFuture<WebSocket> reconnect(RetryPolicyTemplate retryPolicyTemplate, Scheduler scheduler) {
    return retryPolicyTemplate.applyPolicy(this::connect, scheduler).thenApply(s -> this);
  }

  /** The JDK takes one send at a time: each send starts when the one before has ended. */
  private synchronized CompletableFuture<Void> sent(Function<java.net.http.WebSocket, CompletableFuture<java.net.http.WebSocket>> send) {
    CompletableFuture<Void> f = pending.handle((v, e) -> null).thenCompose(v -> {
      java.net.http.WebSocket s = socket;
      return s.isInputClosed() || s.isOutputClosed() ? CompletableFuture.failedFuture(new IOException("connection closed"))
          : send.apply(s);
    }).handle((s, e) -> {
      if (e != null) {
        throw new WebSocketConnectionException(this, e instanceof CompletionException && e.getCause() != null ? e.getCause() : e);
      }
      return null;
    });
    pending = f;
    return f;
  }

  private CompletableFuture<Void> pending = CompletableFuture.completedFuture(null);

  private java.net.http.WebSocket.Listener listener(WebSocketCallback callback) {
    return new java.net.http.WebSocket.Listener() {

      private final StringBuilder text = new StringBuilder();
      private final ByteArrayOutputStream binary = new ByteArrayOutputStream();

      @Override
      public CompletionStage<?> onText(java.net.http.WebSocket s, CharSequence data, boolean last) {
        text.append(data);
        if (last) {
          byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
          text.setLength(0);
          deliver(bytes, MediaType.TEXT.withCharset(StandardCharsets.UTF_8));
        }
        s.request(1);
        return null;
      }

      @Override
      public CompletionStage<?> onBinary(java.net.http.WebSocket s, ByteBuffer data, boolean last) {
        byte[] chunk = new byte[data.remaining()];
        data.get(chunk);
        binary.write(chunk, 0, chunk.length);
        if (last) {
          byte[] bytes = binary.toByteArray();
          binary.reset();
          deliver(bytes, MediaType.BINARY);
        }
        s.request(1);
        return null;
      }

      private void deliver(byte[] bytes, MediaType mediaType) {
        DataType type = DataType.builder().type(InputStream.class).mediaType(mediaType).build();
        callback.onMessage(JdkWebSocket.this, new TypedValue<>(new ByteArrayInputStream(bytes), type));
      }

      @Override
      public CompletionStage<?> onClose(java.net.http.WebSocket s, int statusCode, String reason) {
        if (s != socket) {
          return null;
        }
        s.sendClose(java.net.http.WebSocket.NORMAL_CLOSURE, ""); // answer now: no send may follow a remote close
        WebSocketCloseCode code;
        try {
          code = WebSocketCloseCode.fromProtocolCode(statusCode);
        } catch (IllegalArgumentException e) {
          code = WebSocketCloseCode.NO_STATUS_CODE;
        }
        callback.onClose(JdkWebSocket.this, code, reason);
        return null;
      }

      @Override
      public void onError(java.net.http.WebSocket s, Throwable error) {
        if (s != socket) {
          return;
        }
        callback.onClose(JdkWebSocket.this, WebSocketCloseCode.ABNORMAL_CLOSURE, String.valueOf(error.getMessage()));
      }
    };
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public WebSocketType getType() {
    return WebSocketType.OUTBOUND;
  }

  @Override
  public WebSocketProtocol getProtocol() {
    return WebSocketProtocol.forScheme(uri.getScheme());
  }

  @Override
  public URI getUri() {
    return uri;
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
    byte[] bytes;
    try {
      bytes = content.readAllBytes();
    } catch (IOException e) {
      return CompletableFuture.failedFuture(e);
    }
    if (isText(mediaType)) {
      Charset charset = mediaType.getCharset().orElse(StandardCharsets.UTF_8);
      return sent(s -> s.sendText(new String(bytes, charset), true));
    }
    return sent(s -> s.sendBinary(ByteBuffer.wrap(bytes), true));
  }

  static boolean isText(MediaType m) {
    if (m == null) {
      return false;
    }
    String sub = m.getSubType().toLowerCase();
    return m.getPrimaryType().equalsIgnoreCase("text") || m.getCharset().isPresent() || sub.contains("json")
        || sub.contains("xml");
  }

  @Override
  public CompletableFuture<Void> sendFrame(byte[] frame) {
    // The mask bit of the second byte is not checked, so a masked frame's 4-byte masking key would
    // be read as the start of the payload, and the payload is not unmasked.
    boolean last = (frame[0] & 0x80) != 0;
    int opcode = frame[0] & 0x0F;
    int len = frame[1] & 0x7F;
    int offset = 2;
    if (len == 126) {
      len = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
      offset = 4;
    } else if (len == 127) {
      len = (int) ByteBuffer.wrap(frame, 2, 8).getLong();
      offset = 10;
    }
    ByteBuffer payload = ByteBuffer.wrap(frame, offset, len);
    // Only opcodes 0, 1 and 2 are told apart. A control frame (close 8, ping 9, pong 10 in RFC
    // 6455) goes out as a binary data message here rather than as a control frame.
    if (opcode == 1 || (opcode == 0 && lastWasText)) {
      lastWasText = true;
      return sent(s -> s.sendText(StandardCharsets.UTF_8.decode(payload), last));
    }
    lastWasText = false;
    return sent(s -> s.sendBinary(payload, last));
  }

  private volatile boolean lastWasText;

  @Override
  public byte[] toTextFrame(String data, boolean last) {
    return frame(1, data.getBytes(StandardCharsets.UTF_8), last);
  }

  @Override
  public byte[] toBinaryFrame(byte[] data, boolean last) {
    return frame(2, data, last);
  }

  static byte[] frame(int opcode, byte[] payload, boolean last) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write((last ? 0x80 : 0) | opcode);
    if (payload.length < 126) {
      out.write(payload.length);
    } else if (payload.length < 65536) {
      out.write(126);
      out.write(payload.length >> 8);
      out.write(payload.length & 0xFF);
    } else {
      out.write(127);
      out.writeBytes(ByteBuffer.allocate(8).putLong(payload.length).array());
    }
    out.writeBytes(payload);
    return out.toByteArray();
  }

  @Override
  public CompletableFuture<Void> close(WebSocketCloseCode code, String reason) {
    if (socket.isOutputClosed()) {
      return CompletableFuture.completedFuture(null);
    }
    return socket.sendClose(code.getProtocolCode(), reason == null ? "" : reason).thenApply(s -> null);
  }

  @Override
  public boolean isClosed() {
    return socket == null || socket.isOutputClosed() || socket.isInputClosed();
  }

  @Override
  public boolean isConnected() {
    return !isClosed();
  }

  @Override
  public String toString() {
    return "WebSocket " + id + " -> " + uri;
  }
}
