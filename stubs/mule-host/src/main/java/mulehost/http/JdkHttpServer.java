// Stand-in for the Mule runtime's HTTP server: serves requests with com.sun.net.httpserver.
package mulehost.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.OptionalLong;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.http.api.HttpConstants.Protocol;
import org.mule.runtime.http.api.domain.HttpProtocol;
import org.mule.runtime.http.api.domain.entity.EmptyHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.entity.multipart.MultipartHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.request.ClientConnection;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.HttpServerConfiguration;
import org.mule.runtime.http.api.server.MethodRequestMatcher;
import org.mule.runtime.http.api.server.PathAndMethodRequestMatcher;
import org.mule.runtime.http.api.server.RequestHandler;
import org.mule.runtime.http.api.server.RequestHandlerManager;
import org.mule.runtime.http.api.server.ServerAddress;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.server.async.ResponseStatusCallback;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.runtime.http.api.sse.server.SseClientConfig;
import org.mule.runtime.http.api.sse.server.SseResponseCustomizer;
import org.mule.runtime.http.api.utils.HttpEncoderDecoderUtils;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry;

/**
 * An {@link HttpServer} on the JDK's server (HTTPS when the configuration has a TLS context). Each request goes to
 * the handler registered for its path and method (404, 405 or 503 otherwise); the handler may answer later, from
 * any thread, as a whole response, a written stream, or an event stream.
 */
final class JdkHttpServer implements HttpServer {

  private static final RequestHandler NOT_FOUND = status(404, "No listener for endpoint");
  private static final RequestHandler METHOD_NOT_ALLOWED = status(405, "Method not allowed for endpoint");
  private static final RequestHandler UNAVAILABLE = status(503, "Service not available");

  private final HttpServerConfiguration config;
  private final RequestMatcherRegistry<RequestHandler> handlers = new DefaultRequestMatcherRegistry.Builder<RequestHandler>()
      .onNotFound(() -> NOT_FOUND).onMethodMismatch(() -> METHOD_NOT_ALLOWED).onDisabled(() -> UNAVAILABLE).build();
  private volatile com.sun.net.httpserver.HttpServer server;
  private volatile ExecutorService executor;
  private volatile boolean stopping;

  JdkHttpServer(HttpServerConfiguration config) {
    this.config = config;
  }

  private static RequestHandler status(int code, String message) {
    return (ctx, callback) -> callback.responseReady(HttpResponse.builder().statusCode(code)
        .addHeader("Content-Type", "text/plain")
        .entity(new org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity(
            (message + ": " + ctx.getRequest().getMethod() + " " + ctx.getRequest().getPath()).getBytes(StandardCharsets.UTF_8)))
        .build(), new ResponseStatusCallback() {

          @Override
          public void responseSendFailure(Throwable throwable) {}

          @Override
          public void responseSendSuccessfully() {}
        });
  }

  /** TLS from the JVM's default key store settings (javax.net.ssl.keyStore...). */
  static TlsContextFactory defaultTls() {
    return new TlsContextFactory() {

      @Override
      public SSLContext createSslContext() throws java.security.NoSuchAlgorithmException {
        return SSLContext.getDefault();
      }

      @Override
      public String[] getEnabledCipherSuites() {
        return null;
      }

      @Override
      public String[] getEnabledProtocols() {
        return null;
      }

      // These answers are fixed rather than read from the javax.net.ssl key and trust store
      // properties, so the key store is reported as configured even when none is set.
      @Override
      public boolean isKeyStoreConfigured() {
        return true;
      }

      @Override
      public boolean isTrustStoreConfigured() {
        return false;
      }
    };
  }

  @Override
  public synchronized HttpServer start() throws IOException {
    if (server != null) {
      return this;
    }
    InetSocketAddress address = new InetSocketAddress(config.getHost(), config.getPort());
    com.sun.net.httpserver.HttpServer s;
    if (config.getTlsContextFactory() != null) {
      HttpsServer https = HttpsServer.create(address, 0);
      try {
        https.setHttpsConfigurator(new HttpsConfigurator(config.getTlsContextFactory().createSslContext()));
      } catch (java.security.GeneralSecurityException e) {
        throw new IOException("cannot create the TLS context of HTTP server " + config.getName(), e);
      }
      s = https;
    } else {
      s = com.sun.net.httpserver.HttpServer.create(address, 0);
    }
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "http-listener-" + config.getPort());
      t.setDaemon(true);
      return t;
    });
    s.setExecutor(executor);
    s.createContext("/", this::dispatch);
    s.start();
    server = s;
    stopping = false;
    return this;
  }

  @Override
  public synchronized HttpServer stop() {
    stopping = true;
    if (server != null) {
      server.stop(0);
      executor.shutdown();
      server = null;
    }
    stopping = false;
    return this;
  }

  @Override
  public void dispose() {
    stop();
  }

  @Override
  public ServerAddress getServerAddress() {
    com.sun.net.httpserver.HttpServer s = server;
    int port = s != null ? s.getAddress().getPort() : config.getPort();
    return new Address(new InetSocketAddress(config.getHost(), port).getAddress(), port);
  }

  @Override
  public Protocol getProtocol() {
    return config.getTlsContextFactory() != null ? Protocol.HTTPS : Protocol.HTTP;
  }

  @Override
  public boolean isStopping() {
    return stopping;
  }

  @Override
  public boolean isStopped() {
    return server == null;
  }

  @Override
  public RequestHandlerManager addRequestHandler(Collection<String> methods, String path, RequestHandler requestHandler) {
    MethodRequestMatcher.Builder m = MethodRequestMatcher.builder();
    if (methods != null) {
      methods.forEach(m::add);
    }
    return manager(handlers.add(PathAndMethodRequestMatcher.builder()
        .path(path).methodRequestMatcher(m.build()).build(), requestHandler));
  }

  /** Turns a registered handler's entry on and off, or removes it. */
  static RequestHandlerManager manager(RequestMatcherRegistry.RequestMatcherRegistryEntry entry) {
    return new RequestHandlerManager() {

      @Override
      public void stop() {
        entry.disable();
      }

      @Override
      public void start() {
        entry.enable();
      }

      @Override
      public void dispose() {
        entry.remove();
      }
    };
  }

  @Override
  public RequestHandlerManager addRequestHandler(String path, RequestHandler requestHandler) {
    return addRequestHandler(null, path, requestHandler);
  }

  // ------------------------------------------------------------------ requests

  private void dispatch(HttpExchange exchange) {
    HttpRequest request = toRequest(exchange);
    RequestHandler handler = handlers.find(request.getMethod(), request.getPath());
    HttpRequestContext context = new HttpRequestContext(request, new Client(exchange), () -> exchange.getLocalAddress(),
                                                        getProtocol().getScheme());
    Callback callback = new Callback(exchange);
    ClassLoader previous = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(handler.getContextClassLoader());
      handler.handleRequest(context, callback);
    } catch (RuntimeException e) {
      callback.fail(e);
    } finally {
      Thread.currentThread().setContextClassLoader(previous);
    }
  }

  private HttpRequest toRequest(HttpExchange exchange) {
    String host = exchange.getRequestHeaders().getFirst("Host");
    if (host == null) {
      host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
    }
    URI raw = exchange.getRequestURI();
    URI uri = URI.create(getProtocol().getScheme() + "://" + host + raw.getRawPath()
        + (raw.getRawQuery() == null ? "" : "?" + raw.getRawQuery()));
    HttpRequestBuilder b = HttpRequest.builder().method(exchange.getRequestMethod()).uri(uri)
        .protocol(protocol(exchange.getProtocol()))
        .queryParams(HttpEncoderDecoderUtils.decodeQueryString(raw.getRawQuery()));
    for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
      h.getValue().forEach(v -> b.addHeader(h.getKey(), v));
    }
    String length = exchange.getRequestHeaders().getFirst("Content-Length");
    boolean chunked = "chunked".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Transfer-Encoding"));
    if (!chunked && (length == null || length.trim().equals("0"))) {
      b.entity(new EmptyHttpEntity());
    } else {
      b.entity(new InputStreamHttpEntity(exchange.getRequestBody(), length == null ? null : Long.valueOf(length.trim())));
    }
    return b.build();
  }

  private static HttpProtocol protocol(String text) {
    try {
      return HttpProtocol.valueOfProtocolString(text);
    } catch (RuntimeException e) {
      return HttpProtocol.HTTP_1_1;
    }
  }

  private static final class Client implements ClientConnection {

    private final HttpExchange exchange;

    Client(HttpExchange exchange) {
      this.exchange = exchange;
    }

    @Override
    public InetSocketAddress getRemoteHostAddress() {
      return exchange.getRemoteAddress();
    }

    @Override
    public Certificate getClientCertificate() {
      if (exchange instanceof HttpsExchange) {
        try {
          Certificate[] chain = ((HttpsExchange) exchange).getSSLSession().getPeerCertificates();
          return chain.length == 0 ? null : chain[0];
        } catch (SSLPeerUnverifiedException e) {
          return null;
        }
      }
      return null;
    }
  }

  // ------------------------------------------------------------------ responses

  private static final class Callback implements HttpResponseReadyCallback {

    private final HttpExchange exchange;

    Callback(HttpExchange exchange) {
      this.exchange = exchange;
    }

    void fail(Throwable e) {
      try {
        byte[] body = ("Internal error: " + e).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(500, body.length);
        exchange.getResponseBody().write(body);
      } catch (IOException | RuntimeException ignored) {
        // the response may already be under way
      } finally {
        exchange.close();
      }
    }

    private void head(HttpResponse response, long length) throws IOException {
      for (String name : response.getHeaderNames()) {
        if (!name.equalsIgnoreCase("Content-Length") && !name.equalsIgnoreCase("Transfer-Encoding")) {
          exchange.getResponseHeaders().put(name, new java.util.ArrayList<>(response.getHeaderValues(name)));
        }
      }
      HttpEntity entity = response.getEntity();
      if (entity instanceof MultipartHttpEntity && response.getHeaderValue("Content-Type") == null) {
        exchange.getResponseHeaders().set("Content-Type",
                                          "multipart/form-data; boundary=" + ((MultipartHttpEntity) entity).getBoundary());
      }
      exchange.sendResponseHeaders(response.getStatusCode(), length);
    }

    @Override
    public void responseReady(HttpResponse response, ResponseStatusCallback status) {
      try {
        HttpEntity entity = response.getEntity();
        boolean noBody = "HEAD".equalsIgnoreCase(exchange.getRequestMethod()) || response.getStatusCode() == 204
            || response.getStatusCode() == 304 || response.getStatusCode() < 200;
        if (noBody) {
          head(response, -1);
        } else if (!entity.isStreaming()) {
          byte[] bytes = entity.getBytes();
          head(response, bytes.length == 0 ? -1 : bytes.length);
          if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
          }
        } else {
          OptionalLong length = entity.getBytesLength();
          head(response, length.isPresent() && length.getAsLong() > 0 ? length.getAsLong() : 0);
          try (InputStream in = entity.getContent(); OutputStream out = exchange.getResponseBody()) {
            in.transferTo(out);
          }
        }
        exchange.close();
        if (status != null) {
          status.responseSendSuccessfully();
        }
      } catch (IOException | RuntimeException e) {
        exchange.close();
        if (status != null) {
          status.responseSendFailure(e);
        }
      }
    }

    @Override
    public Writer startResponse(HttpResponse response, ResponseStatusCallback status, Charset encoding) {
      try {
        head(response, 0);
      } catch (IOException e) {
        exchange.close();
        status.responseSendFailure(e);
        throw new java.io.UncheckedIOException(e);
      }
      return new OutputStreamWriter(exchange.getResponseBody(), encoding) {

        @Override
        public void close() throws IOException {
          try {
            super.close();
            status.responseSendSuccessfully();
          } catch (IOException e) {
            status.responseSendFailure(e);
            throw e;
          } finally {
            exchange.close();
          }
        }
      };
    }

    @Override
    public SseClient startSseResponse(SseClientConfig config) {
      int[] code = {200};
      SseResponseCustomizer customizer = new SseResponseCustomizer() {

        @Override
        public SseResponseCustomizer addResponseHeader(String name, String value) {
          exchange.getResponseHeaders().add(name, value);
          return this;
        }

        @Override
        public SseResponseCustomizer setStatusCode(int statusCode) {
          code[0] = statusCode;
          return this;
        }
      };
      exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
      exchange.getResponseHeaders().set("Cache-Control", "no-cache");
      if (config.getResponseCustomizer() != null) {
        config.getResponseCustomizer().accept(customizer);
      }
      try {
        exchange.sendResponseHeaders(code[0], 0);
      } catch (IOException e) {
        exchange.close();
        throw new java.io.UncheckedIOException(e);
      }
      return new EventStream(exchange, config.getClientId());
    }
  }

  /** The server end of one event stream. */
  private static final class EventStream implements SseClient {

    private final HttpExchange exchange;
    private final String clientId;
    private final List<Consumer<Throwable>> onClose = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    EventStream(HttpExchange exchange, String clientId) {
      this.exchange = exchange;
      this.clientId = clientId;
    }

    @Override
    public synchronized void sendEvent(String name, String data, String id, Long retryDelay) throws IOException {
      StringBuilder b = new StringBuilder();
      if (name != null) {
        b.append("event: ").append(name).append('\n');
      }
      if (id != null) {
        b.append("id: ").append(id).append('\n');
      }
      if (retryDelay != null) {
        b.append("retry: ").append(retryDelay).append('\n');
      }
      for (String line : (data == null ? "" : data).split("\r?\n", -1)) {
        b.append("data: ").append(line).append('\n');
      }
      write(b.append('\n').toString());
    }

    @Override
    public synchronized void sendComment(String comment) {
      try {
        write(": " + comment + "\n\n");
      } catch (IOException e) {
        // the stream is closed and the close callbacks ran
      }
    }

    private void write(String text) throws IOException {
      if (closed) {
        throw new IOException("event stream " + clientId + " is closed");
      }
      try {
        OutputStream out = exchange.getResponseBody();
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
      } catch (IOException e) {
        end(e);
        throw e;
      }
    }

    private void end(Throwable error) {
      if (!closed) {
        closed = true;
        exchange.close();
        onClose.forEach(c -> c.accept(error));
      }
    }

    @Override
    public void onClose(Consumer<Throwable> callback) {
      onClose.add(callback);
    }

    @Override
    public String getClientId() {
      return clientId;
    }

    @Override
    public void close() {
      end(null);
    }
  }

  private static final class Address implements ServerAddress {

    private final InetAddress address;
    private final int port;

    Address(InetAddress address, int port) {
      this.address = address;
      this.port = port;
    }

    @Override
    public int getPort() {
      return port;
    }

    @Override
    public String getIp() {
      return address == null ? "0.0.0.0" : address.getHostAddress();
    }

    @Override
    public InetAddress getAddress() {
      return address;
    }

    @Override
    public boolean overlaps(ServerAddress other) {
      return port == other.getPort()
          && (address == null || address.isAnyLocalAddress() || other.getAddress() == null
              || other.getAddress().isAnyLocalAddress() || address.equals(other.getAddress()));
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Address && ((Address) o).port == port && Objects.equals(((Address) o).address, address);
    }

    @Override
    public int hashCode() {
      return Objects.hash(address, port);
    }

    @Override
    public String toString() {
      return getIp() + ":" + port;
    }
  }
}
