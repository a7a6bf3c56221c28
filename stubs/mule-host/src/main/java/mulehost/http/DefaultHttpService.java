// Stand-in for the Mule runtime's HTTP service: clients on java.net.http, servers on com.sun.net.httpserver.
package mulehost.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClientFactory;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.HttpServerConfiguration;
import org.mule.runtime.http.api.server.HttpServerFactory;
import org.mule.runtime.http.api.server.ServerCreationException;
import org.mule.runtime.http.api.server.ServerNotFoundException;
import org.mule.runtime.http.api.utils.RequestMatcherRegistry.RequestMatcherRegistryBuilder;
import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocketBroadcaster;

/**
 * The host's HTTP service. Servers are found by name: one made through {@link HttpServerFactory#create}, or, for a
 * listener config the host does not declare, one made on first lookup from the system property
 * {@code mulehost.http.listener.<name>=[host:]port} (scheme https when {@code mulehost.http.listener.<name>.tls=true},
 * using the JVM's default key store settings; a WebSocket-only listener when {@code mulehost.http.listener.<name>.websocket=true}).
 */
public class DefaultHttpService implements HttpService {

  private final Map<String, HttpServer> servers = new ConcurrentHashMap<>();

  private final HttpClientFactory clientFactory = JdkHttpClient::new;

  private final HttpServerFactory serverFactory = new HttpServerFactory() {

    @Override
    public HttpServer create(HttpServerConfiguration configuration) throws ServerCreationException {
      JdkHttpServer server = new JdkHttpServer(configuration);
      if (configuration.getName() != null) {
        servers.put(configuration.getName(), server);
      }
      return server;
    }

    @Override
    public HttpServer lookup(String name) throws ServerNotFoundException {
      HttpServer server = servers.get(name);
      if (server == null) {
        // Unlike the runtime's factory, whose lookup only finds servers already created, a name
        // that is not registered here falls back to a listener built and started from the
        // mulehost.http.listener system properties.
        server = fromProperty(name);
      }
      if (server == null) {
        throw new ServerNotFoundException(name);
      }
      return server;
    }
  };

  private synchronized HttpServer fromProperty(String name) {
    HttpServer existing = servers.get(name);
    String spec = System.getProperty("mulehost.http.listener." + name);
    if (existing != null || spec == null) {
      return existing;
    }
    int colon = spec.lastIndexOf(':');
    if (Boolean.getBoolean("mulehost.http.listener." + name + ".websocket")) {
      HttpServer ws = new JavaWsServer(colon < 0 ? "0.0.0.0" : spec.substring(0, colon), Integer.parseInt(spec.substring(colon + 1).trim()));
      try {
        ws.start();
      } catch (IOException e) {
        throw new UncheckedIOException("cannot start WebSocket listener '" + name + "' on " + spec, e);
      }
      servers.put(name, ws);
      return ws;
    }
    HttpServerConfiguration.Builder b = new HttpServerConfiguration.Builder().setName(name)
        .setHost(colon < 0 ? "0.0.0.0" : spec.substring(0, colon))
        .setPort(Integer.parseInt(spec.substring(colon + 1).trim()));
    if (Boolean.getBoolean("mulehost.http.listener." + name + ".tls")) {
      b.setTlsContextFactory(JdkHttpServer.defaultTls());
    }
    JdkHttpServer server = new JdkHttpServer(b.build());
    try {
      server.start();
    } catch (IOException e) {
      throw new UncheckedIOException("cannot start HTTP listener '" + name + "' on " + spec, e);
    }
    servers.put(name, server);
    return server;
  }

  @Override
  public HttpClientFactory getClientFactory() {
    return clientFactory;
  }

  @Override
  public HttpServerFactory getServerFactory() {
    return serverFactory;
  }

  @Override
  public <T> RequestMatcherRegistryBuilder<T> getRequestMatcherRegistryBuilder() {
    return new DefaultRequestMatcherRegistry.Builder<>();
  }

  /** Reads the content once and sends a copy to every socket; a socket's failure goes to the callback. */
  @Override
  public WebSocketBroadcaster newWebSocketBroadcaster() {
    return new WebSocketBroadcaster() {

      @Override
      public CompletableFuture<Void> broadcast(Collection<WebSocket> sockets, TypedValue<InputStream> content,
                                               BiConsumer<WebSocket, Throwable> errorCallback,
                                               RetryPolicyTemplate retryPolicyTemplate, Scheduler reconnectionScheduler) {
        // The retry policy and reconnection scheduler are ignored in this stub, so a failed send
        // is only reported once to the callback; the runtime's broadcaster uses them to try to
        // reconnect closed outbound sockets before sending.
        byte[] bytes;
        try {
          bytes = content.getValue().readAllBytes();
        } catch (IOException e) {
          return CompletableFuture.failedFuture(e);
        }
        MediaType mediaType = content.getDataType() == null ? null : content.getDataType().getMediaType();
        List<CompletableFuture<Void>> sends = new ArrayList<>();
        for (WebSocket socket : sockets) {
          sends.add(socket.send(new ByteArrayInputStream(bytes), mediaType).handle((v, e) -> {
            if (e != null) {
              errorCallback.accept(socket, e);
            }
            return null;
          }));
        }
        return CompletableFuture.allOf(sends.toArray(new CompletableFuture[0]));
      }
    };
  }

  @Override
  public String getName() {
    return "HTTP Service (host stand-in)";
  }
}
