/*
 * Sends BigQuery REST calls over the host HTTP client and turns the responses into operation
 * results. The core is request: it builds the HTTP request from a RestRequestBuilder plus the
 * default query parameters and headers, and sends it asynchronously. It then completes its own
 * future with either a result for a status below 400 or a ModuleException typed by RestErrorType.
 * bodylessRequest and validate go through request, and toResult serves both the success and the
 * error path. The HTTP client belongs to the connection from the provider's connect until
 * disconnect stops it.
 */
package com.garletia.connectors.google.bigquery.internal.connection;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.error.RestErrorType;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Base of the BigQuery connections: sends requests with the default query, headers and timeout and
 * maps error statuses to {@link RestErrorType}.
 */
public abstract class BigQueryRestConnection implements RestConnection {

  /**
   * One ObjectMapper shared by all instances, used only to create and read JSON trees.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final HttpClient httpClient;
  private final ExpressionLanguage expressionLanguage;
  /**
   * Passed into every RestRequestBuilder.build call; the providers shown hand in new, empty maps.
   */
  private final MultiMap<String, String> defaultQueryParams;
  private final MultiMap<String, String> defaultHeaders;
  private final String baseUri;
  /**
   * Handed to the HTTP client with every request sent through request.
   */
  private final HttpAuthentication authentication;
  private final String projectId;

  protected BigQueryRestConnection(HttpClient httpClient, ExpressionLanguage expressionLanguage,
                                   MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                                   String baseUri, HttpAuthentication authentication, String projectId) {
    this.httpClient = httpClient;
    this.expressionLanguage = expressionLanguage;
    this.defaultQueryParams = defaultQueryParams;
    this.defaultHeaders = defaultHeaders;
    this.baseUri = baseUri;
    this.authentication = authentication;
    this.projectId = projectId;
  }

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  /**
   * The expression language may be null, so it is offered as an Optional.
   */
  public Optional<ExpressionLanguage> getExpressionLanguage() {
    return Optional.ofNullable(expressionLanguage);
  }

  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    return requestBuilder.build(defaultQueryParams, defaultHeaders);
  }

  @Override
  public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder requestBuilder,
                                                                                int responseTimeout,
                                                                                MediaType defaultResponseMediaType,
                                                                                StreamingHelper streamingHelper) {
    // A separate future is returned instead of the client's own, so every outcome, including a
    // failure thrown while building the result, arrives as a completion of this one.
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> future = new CompletableFuture<>();
    httpClient.sendAsync(buildRequest(requestBuilder), responseTimeout, true, authentication)
        .whenComplete((response, error) -> {
          try {
            if (error != null) {
              // Async failures usually arrive wrapped, so one level of cause is unwrapped; a
              // TimeoutException becomes TIMEOUT and anything else CONNECTIVITY, and
              // String.valueOf turns a null message into "null".
              Throwable cause = error.getCause() != null ? error.getCause() : error;
              future.completeExceptionally(new ModuleException(String.valueOf(cause.getMessage()),
                                                               cause instanceof TimeoutException ? RestErrorType.TIMEOUT
                                                                   : RestErrorType.CONNECTIVITY,
                                                               cause));
            } else if (response.getStatusCode() >= 400) {
              // Any status from 400 up is an error typed by RestErrorType.of, e.g. 404 or 503; 3xx
              // responses that reach this point count as success.
              handleResponseError(response, defaultResponseMediaType, future, streamingHelper,
                                  RestErrorType.of(response.getStatusCode()));
            } else {
              // false marks a successful response for toResult.
              future.complete(toResult(response, false, defaultResponseMediaType, streamingHelper));
            }
          } catch (Throwable t) {
            // Catches whatever the branches throw, such as a failure while reading an error body;
            // without it the callback would fail unseen and the caller would wait on a future that
            // never completes.
            future.completeExceptionally(t);
          }
        });
    return future;
  }

  @Override
  public CompletableFuture<Result<Void, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder requestBuilder,
                                                                                 int responseTimeout,
                                                                                 MediaType defaultResponseMediaType,
                                                                                 StreamingHelper streamingHelper) {
    // Runs the normal request and keeps only the attributes, so error mapping is identical; the
    // body stream of a successful response is dropped.
    return request(requestBuilder, responseTimeout, defaultResponseMediaType, streamingHelper)
        .thenApply(r -> Result.<Void, HttpResponseAttributes>builder().attributes(r.getAttributes().orElse(null)).build());
  }

  /** Fails the future with the error type of the status and the response body as message. */
  protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                     CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                     StreamingHelper streamingHelper, RestErrorType error) {
    // The error body goes through the same result conversion, then is read in full and closed.
    Result<InputStream, HttpResponseAttributes> result = toResult(response, true, defaultResponseMediaType, streamingHelper);
    String body;
    try (InputStream in = result.getOutput()) {
      // Decoded as UTF-8 whatever the response media type declares.
      body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      // If reading fails, the IOException message stands in for the body so the status is still
      // reported.
      body = e.getMessage();
    }
    // The message is status, colon and body, e.g. "403: {...}"; no cause is attached.
    future.completeExceptionally(new ModuleException(response.getStatusCode() + ": " + body, error));
  }

  /** The response as a result: its body stream (typed as the caller needs), media type and attributes. */
  @SuppressWarnings("unchecked")
  protected <T> Result<T, HttpResponseAttributes> toResult(HttpResponse response, boolean isError,
                                                                 MediaType defaultResponseMediaType,
                                                                 StreamingHelper streamingHelper) {
    HttpResponseAttributes attributes =
        new HttpResponseAttributes(response.getStatusCode(), response.getReasonPhrase(), response.getHeaders());
    // A declared content-type wins over the default, e.g. "application/json; charset=UTF-8" is
    // parsed; an empty or missing header keeps the default.
    MediaType mediaType = defaultResponseMediaType;
    String contentType = response.getHeaderValueIgnoreCase("content-type");
    if (contentType != null && !contentType.isEmpty()) {
      mediaType = MediaType.parse(contentType);
    }
    // A response without an entity gets an empty stream, so a result never carries a null output.
    InputStream content = response.getEntity() == null ? new ByteArrayInputStream(new byte[0])
        : response.getEntity().getContent();
    // The double cast lets the caller choose T, but the stored output is always an InputStream, so
    // T has to be a type an InputStream can stand for.
    return (Result<T, HttpResponseAttributes>) (Result<?, ?>) Result.<InputStream, HttpResponseAttributes>builder()
        .output(content).mediaType(mediaType).attributes(attributes).build();
  }

  @Override
  public JsonNode createRequestAsJsonNode(String path, String resourcePath, HttpConstants.Method method,
                                          TypedValue<InputStream> body, RestConfiguration configuration) {
    // Only describes the call as JSON with method, url and an optional body; nothing is sent.
    ObjectNode node = MAPPER.createObjectNode();
    node.put("method", method.name());
    // The url joins base, path and optional resource path, e.g. base ".../bigquery/v2", path
    // "/projects/p/jobs" and a null resource give ".../bigquery/v2/projects/p/jobs".
    node.put("url", baseUri + path + (resourcePath == null ? "" : resourcePath));
    if (body != null && body.getValue() != null) {
      // The body stream is read to its end and closed, so the caller cannot read it again; content
      // that is not JSON raises IllegalArgumentException.
      try (InputStream in = body.getValue()) {
        node.set("body", MAPPER.readTree(in));
      } catch (IOException e) {
        throw new IllegalArgumentException("Request body is not JSON: " + e.getMessage(), e);
      }
    }
    return node;
  }

  /** Connection test: lists one job of the project. */
  @Override
  public ConnectionValidationResult validate() {
    // A GET on /projects/{projectId}/jobs with maxResults=1 keeps the check down to a single job.
    RestRequestBuilder builder = new RestRequestBuilder(baseUri, "/projects/" + projectId + "/jobs",
                                                        HttpConstants.Method.GET, null)
                                                            .addQueryParam("maxResults", "1");
    try {
      // Blocks until the call finishes, with a 30000 ms response timeout; a status from 400 up
      // also lands in the catch, since request then completes the future exceptionally.
      request(builder, 30000, MediaType.APPLICATION_JSON, null).get();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      // get wraps the failure in an ExecutionException, so the cause, usually the ModuleException
      // built in request, supplies the message; a cause that is not an Exception is wrapped in
      // one.
      Throwable cause = e.getCause() != null ? e.getCause() : e;
      return ConnectionValidationResult.failure(cause.getMessage(),
                                                cause instanceof Exception ? (Exception) cause : new Exception(cause));
    }
  }

  @Override
  public void disconnect() {
    // Stops the client the provider started in connect; the connection cannot send anything
    // afterwards.
    httpClient.stop();
  }
}
