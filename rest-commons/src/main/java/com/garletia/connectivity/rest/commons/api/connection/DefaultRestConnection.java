/*
 * Turns RestRequestBuilder requests into asynchronous calls on the host's HTTP client, and the
 * responses into Results or errors. request merges the defaults into the builder, sends with the
 * timeout, redirects and authentication, then handleResponse either completes with the body, media
 * type and attributes or reads the body into a RequestException. A second path for ready-built
 * HttpRequests (send, sendAsync and the function-based validate) copies the request, adds missing
 * default headers and calls the authenticate hook. The settings-based validate sends a test
 * request and checks its status and expressions.
 */
package com.garletia.connectivity.rest.commons.api.connection;

import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.internal.streaming.bytes.ByteArrayCursorStreamProvider;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Sends requests through the host's HTTP client, adding the connection's default headers and
 * query parameters. A response with a status of 400 or more completes the future with a
 * {@link RequestException} of the {@link RestError} the status maps to; a failure to reach the
 * server completes it with CONNECTIVITY, or TIMEOUT when no answer came in time.
 */
public class DefaultRestConnection implements RestConnection {

  private final String baseUri;
  private final String configName;
  private final HttpClient httpClient;
  private final HttpAuthentication authentication;
  /**
   * This map and the one below are never null, because each constructor substitutes an empty map.
   */
  private final MultiMap<String, String> defaultQueryParams;
  private final MultiMap<String, String> defaultHeaders;
  /**
   * This is null from the first two constructors, so validate then needs the settings to supply a
   * language.
   */
  private final ExpressionLanguage expressionLanguage;
  /**
   * Set only by the first constructor, and getDefaultRequestOptions falls back when it is null.
   */
  private final HttpRequestOptions defaultRequestOptions;

  public DefaultRestConnection(HttpClient httpClient, HttpRequestOptions httpRequestOptions, String baseUri) {
    this.baseUri = baseUri;
    this.configName = null;
    this.httpClient = httpClient;
    // Takes the authentication from the given options, so requestOptions sends the same
    // credentials.
    this.authentication = httpRequestOptions == null ? null : httpRequestOptions.getAuthentication().orElse(null);
    this.defaultQueryParams = new MultiMap<>();
    this.defaultHeaders = new MultiMap<>();
    this.expressionLanguage = null;
    this.defaultRequestOptions = httpRequestOptions;
  }

  public DefaultRestConnection(String baseUri, String configName, HttpClient httpClient, HttpAuthentication authentication,
                               MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders) {
    // Delegates with no expression language.
    this(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders, null);
  }

  public DefaultRestConnection(String baseUri, String configName, HttpClient httpClient, HttpAuthentication authentication,
                               MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                               ExpressionLanguage expressionLanguage) {
    this.baseUri = baseUri;
    this.configName = configName;
    this.httpClient = httpClient;
    this.authentication = authentication;
    this.defaultQueryParams = defaultQueryParams == null ? new MultiMap<>() : defaultQueryParams;
    this.defaultHeaders = defaultHeaders == null ? new MultiMap<>() : defaultHeaders;
    this.expressionLanguage = expressionLanguage;
    this.defaultRequestOptions = null;
  }

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  public String getConfigName() {
    return configName;
  }

  protected HttpClient getHttpClient() {
    return httpClient;
  }

  protected ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }

  @Override
  public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder requestBuilder,
                                                                                int responseTimeoutMillis,
                                                                                MediaType defaultResponseMediaType,
                                                                                StreamingHelper streamingHelper) {
    // The future goes back to the caller at once and is completed later, in the client's callback.
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> future = new CompletableFuture<>();
    try {
      // buildRequest adds the defaults to the caller's builder itself. A throw here, or in
      // sendAsync, fails the future as a connectivity error.
      HttpRequest request = buildRequest(requestBuilder);
      httpClient.sendAsync(request, requestOptions(responseTimeoutMillis))
          .whenComplete((response, error) -> {
            try {
              if (error != null) {
                // Transport failures are mapped to CONNECTIVITY or TIMEOUT.
                future.completeExceptionally(toConnectivityError(error));
              } else {
                handleResponse(response, defaultResponseMediaType, future, streamingHelper);
              }
            } catch (Throwable t) {
              future.completeExceptionally(t);
            }
          });
    } catch (Throwable t) {
      future.completeExceptionally(toConnectivityError(t));
    }
    return future;
  }

  @Override
  public CompletableFuture<Result<String, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder requestBuilder,
                                                                                   int responseTimeoutMillis,
                                                                                   MediaType defaultResponseMediaType,
                                                                                   StreamingHelper streamingHelper) {
    // An error future passes through thenApply untouched, so only successful bodies are read into
    // text.
    return request(requestBuilder, responseTimeoutMillis, defaultResponseMediaType, streamingHelper).thenApply(result -> {
      MediaType mediaType = result.getMediaType().orElse(defaultResponseMediaType);
      // Reads the whole body and closes it. The charset comes from the response media type, or
      // else from the default.
      String text = RestSdkUtils.consumeStringAndClose(result.getOutput(), mediaType,
                                                       RestSdkUtils.resolveCharset(result.getMediaType(), defaultResponseMediaType))
          .getValue();
      return Result.<String, HttpResponseAttributes>builder().output(text).mediaType(mediaType)
          .attributes(result.getAttributes().orElse(null)).build();
    });
  }

  protected HttpRequestOptions requestOptions(int responseTimeoutMillis) {
    // Redirects are followed, and a null authentication sends no credentials.
    return HttpRequestOptions.builder().responseTimeout(responseTimeoutMillis).followsRedirect(true)
        .authentication(authentication).build();
  }

  /**
   * Adds the default headers and query parameters, keeping those the request already has.
   */
  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    // Header names are compared without regard to case, so a request's "authorization" blocks a
    // default "Authorization". Query parameter names below are matched exactly.
    for (String name : defaultHeaders.keySet()) {
      if (!containsIgnoreCase(requestBuilder.getHeaders(), name)) {
        // getAll copies every value of a repeated default header.
        requestBuilder.addHeaders(name, defaultHeaders.getAll(name));
      }
    }
    for (String name : defaultQueryParams.keySet()) {
      if (!requestBuilder.getQueryParams().containsKey(name)) {
        requestBuilder.addQueryParams(name, defaultQueryParams.getAll(name));
      }
    }
    return requestBuilder.build();
  }

  private static boolean containsIgnoreCase(MultiMap<String, String> map, String name) {
    return map.keySet().stream().anyMatch(name::equalsIgnoreCase);
  }

  protected void handleResponse(HttpResponse response, MediaType defaultResponseMediaType,
                                CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                StreamingHelper streamingHelper) {
    // RestError decides which statuses count as errors. An empty result means the status is
    // treated as success.
    RestError error = RestError.getErrorByCode(response.getStatusCode()).orElse(null);
    if (error != null) {
      handleResponseError(response, defaultResponseMediaType, future, streamingHelper, error);
    } else {
      future.complete(toResult(response, false, defaultResponseMediaType, streamingHelper));
    }
  }

  /**
   * Completes the future with a {@link RequestException} holding the response body as a cursor
   * provider and the response attributes.
   */
  protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                     CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                     StreamingHelper streamingHelper, RestError error) {
    Result<InputStream, HttpResponseAttributes> result = toResult(response, true, defaultResponseMediaType, streamingHelper);
    // The error body is read fully and closed, so the same bytes can be replayed through the
    // cursor provider and also decoded as text.
    byte[] body = readBytes(result.getOutput());
    MediaType mediaType = result.getMediaType().orElse(defaultResponseMediaType);
    TypedValue<Object> payload =
        new TypedValue<>(new ByteArrayCursorStreamProvider(body), DataType.builder().type(InputStream.class)
            .mediaType(mediaType).build());
    String text = new String(body, RestSdkUtils.resolveCharset(result.getMediaType(), defaultResponseMediaType));
    future.completeExceptionally(new RequestException(error, payload, result.getAttributes().orElse(null), text));
  }

  /**
   * The response as a result: its body stream, its media type (from Content-Type, else the default
   * one, with the default charset when it names none) and its attributes.
   */
  protected Result<InputStream, HttpResponseAttributes> toResult(HttpResponse response, boolean isError,
                                                                 MediaType defaultResponseMediaType,
                                                                 StreamingHelper streamingHelper) {
    HttpResponseAttributes attributes =
        new HttpResponseAttributes(response.getStatusCode(), response.getReasonPhrase(), response.getHeaders());
    MediaType mediaType = resolveMediaType(attributes, defaultResponseMediaType);
    // A response with no entity gets an empty stream, so the output is never null.
    InputStream content = response.getEntity() == null ? new ByteArrayInputStream(new byte[0])
        : response.getEntity().getContent();
    return Result.<InputStream, HttpResponseAttributes>builder().output(content).mediaType(mediaType)
        .attributes(attributes).build();
  }

  private static MediaType resolveMediaType(HttpResponseAttributes attributes, MediaType defaultMediaType) {
    String contentType = attributes.getHeaders().get("content-type");
    // A missing or empty Content-Type gives the default media type.
    if (contentType == null || contentType.isEmpty()) {
      return defaultMediaType;
    }
    try {
      MediaType parsed = MediaType.parse(contentType);
      // For example, "application/json" with a default of "text/plain; charset=UTF-16" gives
      // application/json with charset UTF-16.
      if (!parsed.getCharset().isPresent() && defaultMediaType != null && defaultMediaType.getCharset().isPresent()) {
        parsed = parsed.withCharset(defaultMediaType.getCharset().get());
      }
      return parsed;
    } catch (RuntimeException e) {
      return defaultMediaType;
    }
  }

  private static byte[] readBytes(InputStream in) {
    if (in == null) {
      return new byte[0];
    }
    try (InputStream stream = in) {
      return stream.readAllBytes();
    } catch (IOException e) {
      // If the body cannot be read, it is treated as empty, so the error can still complete.
      return new byte[0];
    }
  }

  protected Throwable toConnectivityError(Throwable error) {
    Throwable cause = error;
    // Unwraps nested wrappers. CompletionException around ExecutionException around
    // TimeoutException ends at the TimeoutException, which maps to TIMEOUT.
    while ((cause instanceof java.util.concurrent.CompletionException || cause instanceof ExecutionException)
        && cause.getCause() != null) {
      cause = cause.getCause();
    }
    // Errors that already carry a type pass through, so a RequestException's type is not replaced
    // by CONNECTIVITY.
    if (cause instanceof ModuleException) {
      return cause;
    }
    RestError type = cause instanceof TimeoutException ? RestError.TIMEOUT : RestError.CONNECTIVITY;
    // When the cause has no message, its toString is used instead.
    return new ModuleException(String.valueOf(cause.getMessage() != null ? cause.getMessage() : cause), type, cause);
  }

  /**
   * Sends the test request and checks its status and each validation expression.
   */
  @Override
  public ConnectionValidationResult validate(ConnectionValidationSettings settings, int responseTimeoutMillis) {
    // The test request gets no streaming helper.
    RestRequestBuilder builder = new RestRequestBuilder(getBaseUri(), settings.getTestPath(), settings.getHttpMethod());
    Result<InputStream, HttpResponseAttributes> result;
    try {
      // get blocks until the future completes, and the client's response timeout bounds that wait.
      result = request(builder, responseTimeoutMillis, settings.getResponseMediaType(), null).get();
    } catch (InterruptedException e) {
      // Restores the interrupt flag that get cleared.
      Thread.currentThread().interrupt();
      return ConnectionValidationResult.failure("Test connection interrupted", e);
    } catch (ExecutionException e) {
      // Statuses that RestError maps fail the future, so they end here even if the settings list
      // them as valid.
      Throwable cause = e.getCause();
      // A cause that is not an Exception, such as an Error, is wrapped so failure() can take it.
      Exception exception = cause instanceof Exception ? (Exception) cause : new ConnectionException(cause);
      return ConnectionValidationResult.failure("Test connection failed: " + cause.getMessage(), exception);
    }
    HttpResponseAttributes attributes = result.getAttributes().orElse(null);
    // Without attributes the status counts as 0, which fails unless 0 is listed.
    int status = attributes == null ? 0 : attributes.getStatusCode();
    if (!settings.getValidStatusCodes().contains(status)) {
      // The body is closed on every early return, since nothing reads it.
      RestSdkUtils.closeStream(result.getOutput());
      String message = "Test connection failed: unexpected status code " + status;
      return ConnectionValidationResult.failure(message, new ConnectionException(message));
    }
    if (settings.getValidations().isEmpty()) {
      RestSdkUtils.closeStream(result.getOutput());
      return ConnectionValidationResult.success();
    }
    MediaType mediaType = result.getMediaType().orElse(settings.getResponseMediaType());
    Charset charset = RestSdkUtils.resolveCharset(result.getMediaType(), settings.getResponseMediaType());
    TypedValue<String> payload = RestSdkUtils.consumeStringAndClose(result.getOutput(), mediaType, charset);
    BindingContext context = BindingContext.builder().addBinding("payload", payload)
        .addBinding("attributes", TypedValue.of(attributes)).build();
    // The settings' expression language wins over the connection's own.
    ExpressionLanguage el = settings.getExpressionLanguage() != null ? settings.getExpressionLanguage() : expressionLanguage;
    for (ConnectionValidationSettings.Validation validation : settings.getValidations()) {
      Object value = el.evaluate(validation.getExpression(), DataType.BOOLEAN, context).getValue();
      // Passes on Boolean TRUE or any value whose string form is "true". The first failing
      // expression decides the message.
      if (!Boolean.TRUE.equals(value) && !"true".equals(String.valueOf(value))) {
        return ConnectionValidationResult.failure(validation.getErrorMessage(),
                                                  new ConnectionException(validation.getErrorMessage()));
      }
    }
    return ConnectionValidationResult.success();
  }

  /**
   * Evaluates an expression with the given value bound as payload.
   */
  @SuppressWarnings("unchecked")
  public <T> TypedValue<T> applyExpression(String expression, TypedValue<?> payload) {
    // Only payload is bound, so the expression cannot see attributes.
    return (TypedValue<T>) expressionLanguage.evaluate(expression, BindingContext.builder().addBinding("payload", payload)
        .build());
  }

  @Override
  public void stop() {}

  protected HttpRequestOptions getDefaultRequestOptions() {
    // Without stored options, requests use a 60000 ms response timeout with this connection's
    // authentication.
    return defaultRequestOptions != null ? defaultRequestOptions : requestOptions(60000);
  }

  /**
   * Lets a connection add its credentials to a request sent as given.
   */
  protected void authenticate(HttpRequestBuilder httpRequestBuilder) {}

  /**
   * Copies the request into a new builder, keeping its own headers. It then adds each default
   * header whose name is absent, and calls authenticate last, so the hook sees every header.
   */
  private HttpRequest prepare(HttpRequest request) {
    HttpRequestBuilder builder = HttpRequest.builder().uri(request.getUri()).method(request.getMethod())
        .queryParams(request.getQueryParams()).entity(request.getEntity());
    for (String name : request.getHeaderNames()) {
      for (String value : request.getHeaderValues(name)) {
        builder.addHeader(name, value);
      }
    }
    for (String name : defaultHeaders.keySet()) {
      // A null value means the request has no header by that name.
      if (request.getHeaderValue(name) == null) {
        defaultHeaders.getAll(name).forEach(v -> builder.addHeader(name, v));
      }
    }
    authenticate(builder);
    return builder.build();
  }

  @Override
  public HttpResponse send(HttpRequest request) throws IOException, TimeoutException {
    HttpRequestOptions options = getDefaultRequestOptions();
    return httpClient.send(prepare(request), options);
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request) {
    return httpClient.sendAsync(prepare(request), getDefaultRequestOptions());
  }

  @Override
  public CompletableFuture<RestResponse> sendAsync(HttpRequest request, MediaType defaultResponseMediaType) {
    // handle runs on both success and failure, and rethrowing inside it fails the returned future
    // with the mapped error.
    return sendAsync(request).handle((response, error) -> {
      if (error != null) {
        throw new java.util.concurrent.CompletionException(toConnectivityError(error));
      }
      CompletableFuture<Result<InputStream, HttpResponseAttributes>> outcome = new CompletableFuture<>();
      // No streaming helper is given, so the body is not buffered through one.
      handleResponse(response, defaultResponseMediaType, outcome, null);
      if (outcome.isCompletedExceptionally()) {
        // join on a failed future throws a CompletionException holding the RequestException, and
        // that fails the returned future.
        outcome.join();
      }
      Result<InputStream, HttpResponseAttributes> result = outcome.join();
      // The Result's stream is not used here. RestResponse gets the raw response and the resolved
      // media type.
      return new RestResponse(response, result.getMediaType().orElse(defaultResponseMediaType));
    });
  }

  /**
   * Sends a test request and judges its response, or the failure to get one.
   */
  public ConnectionValidationResult validate(HttpRequest request,
                                             java.util.function.Function<HttpResponse, ConnectionValidationResult> whenComplete,
                                             java.util.function.Function<Exception, ConnectionValidationResult> onError) {
    try {
      // Any Exception from send, or from whenComplete itself, goes to onError.
      return whenComplete.apply(send(request));
    } catch (Exception e) {
      return onError.apply(e);
    }
  }
}
