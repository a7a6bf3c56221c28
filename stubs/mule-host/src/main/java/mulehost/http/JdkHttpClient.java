// Stand-in for the Mule runtime's HTTP client: sends requests with java.net.http.
package mulehost.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient.Redirect;
import java.net.http.HttpClient.Version;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.net.http.HttpTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.OptionalLong;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.http.api.HttpConstants.HttpStatus;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.ws.WebSocketCallback;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.client.auth.HttpAuthenticationType;
import org.mule.runtime.http.api.client.proxy.ProxyConfig;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.entity.multipart.MultipartHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.message.response.HttpResponseBuilder;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.mule.runtime.http.api.sse.client.SseSourceConfig;
import org.mule.runtime.http.api.ws.WebSocket;

/**
 * An {@link HttpClient} over {@link java.net.http.HttpClient}: query params are appended to the URI, the entity is
 * streamed as the body, the response timeout bounds the wait for the response head, basic authentication is sent
 * up front and digest answers the server's challenge. The body of a response is read fully unless the client is
 * streaming or the response is an event stream.
 */
final class JdkHttpClient implements HttpClient {

  private static final Set<String> RESTRICTED = Set.of("connection", "content-length", "expect", "host", "upgrade");

  private final HttpClientConfiguration config;
  private volatile java.net.http.HttpClient following;
  private volatile java.net.http.HttpClient notFollowing;

  JdkHttpClient(HttpClientConfiguration config) {
    this.config = config;
  }

  @Override
  public synchronized void start() {
    if (following == null) {
      following = build(Redirect.NORMAL);
      notFollowing = build(Redirect.NEVER);
    }
  }

  @Override
  public synchronized void stop() {
    following = null;
    notFollowing = null;
  }

  private java.net.http.HttpClient build(Redirect redirect) {
    java.net.http.HttpClient.Builder b = java.net.http.HttpClient.newBuilder().followRedirects(redirect)
        .version(Version.HTTP_1_1);
    if (config.getClientSocketProperties() != null && config.getClientSocketProperties().getConnectionTimeout() > 0) {
      b.connectTimeout(Duration.ofMillis(config.getClientSocketProperties().getConnectionTimeout()));
    }
    if (config.getTlsContextFactory() != null) {
      try {
        b.sslContext(config.getTlsContextFactory().createSslContext());
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException("cannot create the TLS context of HTTP client " + config.getName(), e);
      }
    }
    ProxyConfig proxy = config.getProxyConfig();
    if (proxy != null && proxy.getHost() != null) {
      b.proxy(ProxySelector.of(new InetSocketAddress(proxy.getHost(), proxy.getPort())));
    }
    return b.build();
  }

  private java.net.http.HttpClient jdk(boolean followRedirects) {
    if (following == null) {
      start();
    }
    return followRedirects ? following : notFollowing;
  }

  @Override
  public HttpResponse send(HttpRequest request, int responseTimeout, boolean followRedirects,
                           HttpAuthentication authentication)
      throws IOException, TimeoutException {
    try {
      return sendAsync(request, responseTimeout, followRedirects, authentication).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException("interrupted while sending " + request, e);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof TimeoutException) {
        throw (TimeoutException) cause;
      }
      if (cause instanceof IOException) {
        throw (IOException) cause;
      }
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IOException(cause);
    }
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request, int responseTimeout, boolean followRedirects,
                                                   HttpAuthentication authentication) {
    CompletableFuture<HttpResponse> first = exchange(request, responseTimeout, followRedirects, authentication, null);
    // Only BASIC and DIGEST are acted on in this stub: an NTLM authentication sends no credentials
    // and gets no handshake, unlike the Mule HTTP service, which negotiates NTLM with the server.
    if (authentication == null || authentication.getType() != HttpAuthenticationType.DIGEST) {
      return first;
    }
    return first.thenCompose(response -> {
      String challenge = response.getHeaderValue("WWW-Authenticate");
      if (response.getStatusCode() != 401 || challenge == null || !challenge.regionMatches(true, 0, "Digest", 0, 6)) {
        return CompletableFuture.completedFuture(response);
      }
      return exchange(request, responseTimeout, followRedirects, authentication, digest(request, authentication, challenge));
    });
  }

  private CompletableFuture<HttpResponse> exchange(HttpRequest request, int responseTimeout, boolean followRedirects,
                                                   HttpAuthentication authentication, String authorization) {
    java.net.http.HttpRequest jdkRequest;
    try {
      jdkRequest = toJdk(request, responseTimeout, authentication, authorization);
    } catch (RuntimeException e) {
      return CompletableFuture.failedFuture(e);
    }
    return jdk(followRedirects).sendAsync(jdkRequest, BodyHandlers.ofInputStream())
        .handle((response, error) -> {
          if (error != null) {
            Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
            if (cause instanceof HttpTimeoutException) {
              TimeoutException timeout = new TimeoutException("No response within " + responseTimeout + " ms from "
                  + request.getUri());
              timeout.initCause(cause);
              throw new CompletionException(timeout);
            }
            throw new CompletionException(cause);
          }
          return fromJdk(response);
        });
  }

  private java.net.http.HttpRequest toJdk(HttpRequest request, int responseTimeout, HttpAuthentication authentication,
                                          String authorization) {
    java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(withQuery(request));
    if (responseTimeout > 0) {
      b.timeout(Duration.ofMillis(responseTimeout));
    }
    boolean hasContentType = false;
    for (Map.Entry<String, String> header : request.getHeaders().entryList()) {
      if (!RESTRICTED.contains(header.getKey().toLowerCase()) && header.getValue() != null) {
        b.header(header.getKey(), header.getValue());
        hasContentType |= header.getKey().equalsIgnoreCase("Content-Type");
      }
    }
    HttpEntity entity = request.getEntity();
    if (entity instanceof MultipartHttpEntity && !hasContentType) {
      b.header("Content-Type", "multipart/form-data; boundary=" + ((MultipartHttpEntity) entity).getBoundary());
    }
    if (authorization != null) {
      b.header("Authorization", authorization);
    } else if (authentication != null && authentication.getType() == HttpAuthenticationType.BASIC
        && request.getHeaderValue("Authorization") == null) {
      String pair = authentication.getUsername() + ":" + (authentication.getPassword() == null ? "" : authentication.getPassword());
      b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
    }
    ProxyConfig proxy = config.getProxyConfig();
    if (proxy != null && proxy.getUsername() != null) {
      String pair = proxy.getUsername() + ":" + (proxy.getPassword() == null ? "" : proxy.getPassword());
      b.header("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
    }
    return b.method(request.getMethod().toUpperCase(), body(entity)).build();
  }

  private static BodyPublisher body(HttpEntity entity) {
    if (entity == null) {
      return BodyPublishers.noBody();
    }
    OptionalLong length = entity.getBytesLength();
    if (!entity.isStreaming()) {
      try {
        byte[] bytes = entity.getBytes();
        return bytes.length == 0 ? BodyPublishers.noBody() : BodyPublishers.ofByteArray(bytes);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    InputStream content = entity.getContent();
    BodyPublisher stream = BodyPublishers.ofInputStream(() -> content);
    return length.isPresent() ? BodyPublishers.fromPublisher(stream, length.getAsLong()) : stream;
  }

  static URI withQuery(HttpRequest request) {
    if (request.getQueryParams() == null || request.getQueryParams().isEmpty()) {
      return request.getUri();
    }
    StringBuilder uri = new StringBuilder(request.getUri().toString());
    char sep = request.getUri().getRawQuery() == null ? '?' : '&';
    int fragment = uri.indexOf("#");
    String tail = fragment < 0 ? "" : uri.substring(fragment);
    if (fragment >= 0) {
      uri.setLength(fragment);
    }
    for (Map.Entry<String, String> param : request.getQueryParams().entryList()) {
      uri.append(sep).append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8));
      if (param.getValue() != null) {
        uri.append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8).replace("+", "%20"));
      }
      sep = '&';
    }
    return URI.create(uri.append(tail).toString());
  }

  private HttpResponse fromJdk(java.net.http.HttpResponse<InputStream> response) {
    HttpResponseBuilder b = HttpResponse.builder().statusCode(response.statusCode());
    String reason = HttpStatus.getReasonPhraseForStatusCode(response.statusCode());
    b.reasonPhrase(reason == null ? "" : reason);
    for (Map.Entry<String, List<String>> header : response.headers().map().entrySet()) {
      if (!header.getKey().startsWith(":")) {
        header.getValue().forEach(v -> b.addHeader(header.getKey(), v));
      }
    }
    String contentType = response.headers().firstValue("Content-Type").orElse("");
    OptionalLong length = response.headers().firstValueAsLong("Content-Length");
    if (config.isStreaming() || contentType.toLowerCase().startsWith("text/event-stream")) {
      b.entity(new InputStreamHttpEntity(response.body(), length.isPresent() ? length.getAsLong() : null));
    } else {
      try (InputStream in = response.body()) {
        b.entity(new ByteArrayHttpEntity(in.readAllBytes()));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return b.build();
  }

  /** The answer to a digest challenge (RFC 7616, MD5, qop "auth" when offered). */
  private static String digest(HttpRequest request, HttpAuthentication auth, String challenge) {
    Map<String, String> p = new java.util.HashMap<>();
    Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(challenge.substring(6));
    while (m.find()) {
      p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
    }
    String uri = withQuery(request).getRawPath();
    String query = withQuery(request).getRawQuery();
    if (query != null) {
      uri += "?" + query;
    }
    String realm = p.getOrDefault("realm", "");
    String nonce = p.getOrDefault("nonce", "");
    String ha1 = md5(auth.getUsername() + ":" + realm + ":" + auth.getPassword());
    String ha2 = md5(request.getMethod().toUpperCase() + ":" + uri);
    boolean qop = p.containsKey("qop") && p.get("qop").contains("auth");
    String cnonce = UUID.randomUUID().toString().replace("-", "");
    String response = qop ? md5(ha1 + ":" + nonce + ":00000001:" + cnonce + ":auth:" + ha2) : md5(ha1 + ":" + nonce + ":" + ha2);
    StringBuilder h = new StringBuilder("Digest username=\"").append(auth.getUsername()).append("\", realm=\"")
        .append(realm).append("\", nonce=\"").append(nonce).append("\", uri=\"").append(uri).append("\", response=\"")
        .append(response).append('"');
    if (qop) {
      h.append(", qop=auth, nc=00000001, cnonce=\"").append(cnonce).append('"');
    }
    if (p.containsKey("opaque")) {
      h.append(", opaque=\"").append(p.get("opaque")).append('"');
    }
    return h.toString();
  }

  private static String md5(String s) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public CompletableFuture<WebSocket> openWebSocket(HttpRequest request, HttpRequestOptions options, String socketId,
                                                    WebSocketCallback callback) {
    return JdkWebSocket.open(jdk(options == null || options.isFollowsRedirect()), request, options, socketId, callback);
  }

  @Override
  public SseSource sseSource(SseSourceConfig sseConfig) {
    return new JdkSseSource(this, sseConfig);
  }
}
