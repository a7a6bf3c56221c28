// Stand-in for the Mule runtime's ExtensionsClient: runs the HTTP connector's "request" operation for real on
// java.net.http. A requester config named X is looked up from the system property
// mulehost.http.requester.X=scheme://[user:password@]host:port[/basePath] (user info: basic authentication); the
// request takes "url" (else "path" under the config's base), "queryParams", "headers", "body" and "method"; the
// result's output is the response body and its attributes the HTTP connector's HttpResponseAttributes.
package mulehost;

import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.extension.api.client.OperationParameters;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.utils.HttpEncoderDecoderUtils;

public class HttpExtensionsClient implements ExtensionsClient {

  private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
      .connectTimeout(Duration.ofSeconds(10)).build();

  @Override
  @SuppressWarnings("unchecked")
  public <T, A> CompletableFuture<Result<T, A>> executeAsync(String extension, String operation,
                                                             OperationParameters parameters) {
    try {
      // The reason phrase is always passed as an empty string, whereas the HTTP connector takes it
      // from the response's status line.
      return client.sendAsync(request(extension, operation, parameters), HttpResponse.BodyHandlers.ofInputStream())
          .thenApply(r -> (Result<T, A>) Result.<InputStream, HttpResponseAttributes>builder().output(r.body())
              .attributes(new HttpResponseAttributes(r.statusCode(), "", headers(r))).build());
    } catch (RuntimeException e) {
      return CompletableFuture.failedFuture(e);
    }
  }

  @Override
  public <T, A> Result<T, A> execute(String extension, String operation, OperationParameters parameters) {
    return this.<T, A>executeAsync(extension, operation, parameters).join();
  }

  private static HttpRequest request(String extension, String operation, OperationParameters parameters) {
    // Only the HTTP connector's request operation runs here, and anything else throws
    // UnsupportedOperationException; Mule's ExtensionsClient executes operations of any extension
    // in the application.
    if (!"HTTP".equalsIgnoreCase(extension) || !"request".equals(operation)) {
      throw new UnsupportedOperationException("host stand-in: ExtensionsClient runs HTTP request only, not "
          + extension + ":" + operation);
    }
    String config = parameters.getConfigName().orElse("");
    // The requester config comes from a system property, not from a config element of a Mule
    // application.
    String base = System.getProperty("mulehost.http.requester." + config);
    if (base == null) {
      throw new IllegalStateException("No HTTP requester config '" + config + "' (set mulehost.http.requester."
          + config + "=http://host:port)");
    }
    Map<String, Object> p = parameters.get();
    String path = String.valueOf(p.getOrDefault("url", p.getOrDefault("path", "")));
    String user = URI.create(base).getRawUserInfo();
    base = user == null ? base : base.replace(user + "@", "");
    String query = p.get("queryParams") instanceof MultiMap
        ? HttpEncoderDecoderUtils.encodeString((MultiMap<String, ?>) p.get("queryParams"),
                                              StandardCharsets.UTF_8) : "";
    path += query.isEmpty() ? "" : (path.contains("?") ? "&" : "?") + query;
    URI uri = URI.create(path.matches("(?i)https?://.*") ? path
        : base.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path));
    Object body = TypedValue.unwrap(p.get("body"));
    byte[] bytes;
    try {
      bytes = body == null ? new byte[0] : body instanceof byte[] ? (byte[]) body
          : body instanceof InputStream ? ((InputStream) body).readAllBytes() : String.valueOf(body).getBytes("UTF-8");
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    HttpRequest.Builder b = HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(30))
        .method(String.valueOf(p.getOrDefault("method", "GET")), HttpRequest.BodyPublishers.ofByteArray(bytes));
    if (user != null) {
      b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(URLDecoder.decode(user, StandardCharsets.UTF_8)
          .getBytes(StandardCharsets.UTF_8)));
    }
    Object headers = p.get("headers");
    if (headers instanceof Map) {
      ((Map<?, ?>) headers).forEach((k, v) -> {
        String name = String.valueOf(k);
        // java.net.http sets Content-Length and Host itself and rejects them as restricted
        // headers, so they are dropped here.
        if (!name.equalsIgnoreCase("Content-Length") && !name.equalsIgnoreCase("Host")) {
          b.header(name, String.valueOf(v));
        }
      });
    }
    return b.build();
  }

  private static MultiMap<String, String> headers(HttpResponse<?> r) {
    MultiMap<String, String> headers = new MultiMap<>();
    r.headers().map().forEach((k, v) -> headers.put(k, v));
    return headers;
  }
}
