/*
 * Sends A2A JSON-RPC calls through a Mule HttpClient and turns each reply into a Result or a
 * failed future carrying a ClientException. Each public operation parses its InputStream into
 * typed params, wraps them in a request with a fresh id, and hands it to doRequest, which posts to
 * baseUrl and maps status codes and JSON-RPC errors. The streaming operations go through
 * doStreamRequest instead, which completes with an SseConnectionResult when the server answers
 * with an event stream. getAgentCard with setBaseUrl true replaces baseUrl and stores the card,
 * and push notification and streaming calls fail until a stored card declares those capabilities,
 * so that call must complete first. baseUrl and agentCard are plain mutable fields written from an
 * asynchronous completion callback.
 */
package com.garletia.connectors.a2a.internal.client.connection;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.api.model.transport.RequestParameterGroup;
import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.internal.client.helper.AgentCardHelper;
import com.garletia.connectors.a2a.internal.client.helper.ResponseAttributesHelper;
import com.garletia.connectors.a2a.internal.client.model.SseConnectionResult;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.error.exception.AgentCardDiscoveryException;
import com.garletia.connectors.a2a.internal.error.exception.ClientException;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.tracing.TracingUtils;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.AgentCard;
import io.a2a.spec.CancelTaskRequest;
import io.a2a.spec.CancelTaskResponse;
import io.a2a.spec.DeleteTaskPushNotificationConfigParams;
import io.a2a.spec.DeleteTaskPushNotificationConfigRequest;
import io.a2a.spec.DeleteTaskPushNotificationConfigResponse;
import io.a2a.spec.GetTaskPushNotificationConfigParams;
import io.a2a.spec.GetTaskPushNotificationConfigRequest;
import io.a2a.spec.GetTaskPushNotificationConfigResponse;
import io.a2a.spec.GetTaskRequest;
import io.a2a.spec.GetTaskResponse;
import io.a2a.spec.JSONRPCError;
import io.a2a.spec.JSONRPCResponse;
import io.a2a.spec.ListTaskPushNotificationConfigParams;
import io.a2a.spec.ListTaskPushNotificationConfigRequest;
import io.a2a.spec.ListTaskPushNotificationConfigResponse;
import io.a2a.spec.MessageSendParams;
import io.a2a.spec.SendMessageRequest;
import io.a2a.spec.SendMessageResponse;
import io.a2a.spec.SendStreamingMessageRequest;
import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.SetTaskPushNotificationConfigRequest;
import io.a2a.spec.SetTaskPushNotificationConfigResponse;
import io.a2a.spec.TaskIdParams;
import io.a2a.spec.TaskPushNotificationConfig;
import io.a2a.spec.TaskQueryParams;
import io.a2a.spec.TaskResubscriptionRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicLong;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.HttpRequestOptionsBuilder;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.entity.InputStreamHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.sse.client.SseSource;
import org.mule.runtime.http.api.sse.client.SseSourceConfig;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for A2A agents
 */
public class A2AClient {

  private static final Logger LOGGER = LoggerFactory.getLogger(A2AClient.class);

  /**
   * Built once when the class loads, from the JSON-RPC code of INVALID_REQUEST; get() requires
   * that error type to carry a code.
   */
  private static final String INVALID_REQUEST_MESSAGE =
      "Error %d: Invalid request payload".formatted(A2AErrorTypes.INVALID_REQUEST.getJsonRpcCode().get());
  /**
   * Relative path appended to baseUrl by getCardResponse, which inserts a slash only when baseUrl
   * does not already end with one.
   */
  private static final String WELL_KNOWN_URL = ".well-known/agent-card.json";
  private static final String EXTENDED_CARD_URL = "agent/authenticatedExtendedCard";

  /**
   * Read each time a request is built, so a change through setBaseUrl, including the one made by
   * getAgentCard, affects only requests built afterwards.
   */
  private String baseUrl;
  private final HttpClient httpClient;
  /**
   * Holds the authentication only when it is not an HttpAuthentication; that kind is moved into
   * requestOptions instead, and this value goes to A2AUtils.newRequestBuilder.
   */
  private final HttpRequestAuthentication authentication;
  /**
   * Shared by every request sent by this client, carrying the response timeout and, when
   * applicable, the HttpAuthentication.
   */
  private final HttpRequestOptions requestOptions;
  private final MultiMap<String, String> defaultHeaders;
  private final A2ASerializer a2ASerializer;

  /**
   * Starts at zero and is pre-incremented, so the first request id is "1".
   */
  private final AtomicLong idGenerator = new AtomicLong(0);
  /**
   * Set only by getAgentCard when setBaseUrl is true; while it is null, streaming and push
   * notification operations are rejected.
   */
  private AgentCard agentCard;

  public A2AClient(String baseUrl,
                   int responseTimeout,
                   HttpClient httpClient,
                   HttpRequestAuthentication authentication,
                   MultiMap<String, String> defaultHeaders,
                   A2ASerializer a2ASerializer) {
    this.baseUrl = baseUrl;
    this.httpClient = httpClient;
    // Wrapping here means defaultHeaders is never null and cannot be changed through this client,
    // even if the caller's map is.
    this.defaultHeaders = (defaultHeaders != null)
        ? MultiMap.unmodifiableMultiMap(defaultHeaders)
        : MultiMap.emptyMultiMap();
    this.a2ASerializer = a2ASerializer;
    HttpRequestOptionsBuilder optionsBuilder = HttpRequestOptions.builder()
        .responseTimeout(responseTimeout);
    // Authentication that the HTTP client understands natively is attached to the request options;
    // any other kind is kept in the field and later applied when each request is built.
    if (authentication instanceof HttpAuthentication auth) {
      optionsBuilder.authentication(auth);
      this.authentication = null;
    } else {
      this.authentication = authentication;
    }
    requestOptions = optionsBuilder.build();
  }

  /**
   * No validation is done here; the next request uses the new value as-is as its target.
   */
  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * Method to send the message to the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> sendMessage(InputStream message,
                                                                           RequestParameterGroup requestParameters,
                                                                           DistributedTraceContextManager traceContextManager) {
    // Parsing happens synchronously, so malformed input throws a ClientException to the caller
    // instead of returning a failed future.
    MessageSendParams params = getParamsFromInputStream(message, new TypeReference<>() {});
    SendMessageRequest request = new SendMessageRequest(getRequestId(), params);
    return doRequest(request, new TypeReference<SendMessageResponse>() {}, requestParameters, traceContextManager);
  }

  /**
   * Method to get the task from the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> getTask(InputStream query,
                                                                       RequestParameterGroup requestParameters,
                                                                       DistributedTraceContextManager traceContextManager) {
    TaskQueryParams params = getParamsFromInputStream(query, new TypeReference<>() {});
    GetTaskRequest request = new GetTaskRequest(getRequestId(), params);
    return doRequest(request, new TypeReference<GetTaskResponse>() {}, requestParameters, traceContextManager);
  }

  /**
   * Method to get the push notification config from the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> getPushNotificationConfig(InputStream taskQuery,
                                                                                         RequestParameterGroup requestParameters,
                                                                                         DistributedTraceContextManager traceContextManager) {
    // The input is parsed before doPushNotificationRequest checks capabilities, so invalid input
    // throws even when push notifications are unsupported.
    GetTaskPushNotificationConfigParams params = getParamsFromInputStream(taskQuery, new TypeReference<>() {});
    GetTaskPushNotificationConfigRequest request = new GetTaskPushNotificationConfigRequest(getRequestId(), params);
    return doPushNotificationRequest(request, new TypeReference<GetTaskPushNotificationConfigResponse>() {}, requestParameters,
                                     traceContextManager);
  }

  /**
   * Method to list the push notification config from the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> listPushNotificationConfigs(InputStream taskQuery,
                                                                                           RequestParameterGroup requestParameters,
                                                                                           DistributedTraceContextManager traceContextManager) {
    ListTaskPushNotificationConfigParams params = getParamsFromInputStream(taskQuery, new TypeReference<>() {});
    ListTaskPushNotificationConfigRequest request = new ListTaskPushNotificationConfigRequest(getRequestId(), params);
    return doPushNotificationRequest(request, new TypeReference<ListTaskPushNotificationConfigResponse>() {}, requestParameters,
                                     traceContextManager);
  }

  /**
   * Method to delete the push notification config from the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> deletePushNotificationConfig(InputStream taskQuery,
                                                                                            RequestParameterGroup requestParameters,
                                                                                            DistributedTraceContextManager traceContextManager) {
    DeleteTaskPushNotificationConfigParams params = getParamsFromInputStream(taskQuery, new TypeReference<>() {});
    DeleteTaskPushNotificationConfigRequest request = new DeleteTaskPushNotificationConfigRequest(getRequestId(), params);
    return doPushNotificationRequest(request, new TypeReference<DeleteTaskPushNotificationConfigResponse>() {}, requestParameters,
                                     traceContextManager);
  }

  /**
   * Method to set the push notification config to the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> setPushNotificationConfig(InputStream taskPushNotificationConfig,
                                                                                         RequestParameterGroup requestParameters,
                                                                                         DistributedTraceContextManager traceContextManager) {
    TaskPushNotificationConfig params = getParamsFromInputStream(taskPushNotificationConfig, new TypeReference<>() {});
    SetTaskPushNotificationConfigRequest request = new SetTaskPushNotificationConfigRequest(getRequestId(), params);
    return doPushNotificationRequest(request, new TypeReference<SetTaskPushNotificationConfigResponse>() {}, requestParameters,
                                     traceContextManager);
  }

  /**
   * Method to Cancel the task from the server
   */

  public CompletableFuture<Result<String, ResponseAttributes>> cancelTask(InputStream taskId,
                                                                          RequestParameterGroup requestParameters,
                                                                          DistributedTraceContextManager traceContextManager) {
    TaskIdParams params = getParamsFromInputStream(taskId, new TypeReference<>() {});
    CancelTaskRequest request = new CancelTaskRequest(getRequestId(), params);
    return doRequest(request, new TypeReference<CancelTaskResponse>() {}, requestParameters, traceContextManager);
  }

  /**
   * Method to handle the push notification requests
   */
  private <T extends JSONRPCResponse<?>> CompletableFuture<Result<String, ResponseAttributes>> doPushNotificationRequest(Object request,
                                                                                                                         TypeReference<T> responseTypeRef,
                                                                                                                         RequestParameterGroup requestParameters,
                                                                                                                         DistributedTraceContextManager traceContextManager) {
    // The capability check needs a card stored by getAgentCard with setBaseUrl true; a card
    // fetched only through the first getCard overload does not count.
    if (agentCard != null && agentCard.capabilities().pushNotifications()) {
      return doRequest(request, responseTypeRef, requestParameters, traceContextManager);
    }

    // Failure is reported through the returned future, not thrown, and no HTTP call is made.
    return CompletableFuture.failedFuture(new ModuleException("Operation not permitted: Push Notifications",
                                                              A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED));
  }

  /**
   * Method to get the agent card from the server
   */
  public CompletableFuture<Result<String, ResponseAttributes>> getCard(boolean useExtendedCard,
                                                                       RequestParameterGroup requestParameters,
                                                                       DistributedTraceContextManager traceContextManager) {
    // This overload passes false for setBaseUrl, so it never changes baseUrl or agentCard.
    return getAgentCard(useExtendedCard, false, requestParameters, traceContextManager);
  }

  public CompletableFuture<Result<String, ResponseAttributes>> getCard(boolean useExtendedCard, boolean setBaseUrl,
                                                                       RequestParameterGroup requestParameters,
                                                                       DistributedTraceContextManager traceContextManager) {
    return getAgentCard(useExtendedCard, setBaseUrl, requestParameters, traceContextManager);
  }

  private <T extends JSONRPCResponse<?>> CompletableFuture<Result<String, ResponseAttributes>> doRequest(Object params,
                                                                                                         TypeReference<T> responseTypeRef,
                                                                                                         RequestParameterGroup requestParameters,
                                                                                                         DistributedTraceContextManager traceContextManager) {
    // An empty suffix makes the JSON-RPC call POST directly to baseUrl.
    return doRequest(HttpConstants.Method.POST, "", params, responseTypeRef, requestParameters, traceContextManager);
  }

  public CompletableFuture<SseConnectionResult> sendStreamMessage(InputStream message,
                                                                  RequestParameterGroup requestParameters,
                                                                  DistributedTraceContextManager traceContextManager) {
    // Unlike the push notification operations, the capability check here runs before the input is
    // parsed, so unsupported agents reject even malformed input with UNSUPPORTED_OPERATION.
    if (!isStreamingSupported()) {
      return CompletableFuture.failedFuture(new ModuleException("Agent " + (agentCard != null ? agentCard.name() : "")
          + " does not support streaming",
                                                                A2AErrorTypes.UNSUPPORTED_OPERATION));
    }
    MessageSendParams params = getParamsFromInputStream(message, new TypeReference<>() {});
    SendStreamingMessageRequest request = new SendStreamingMessageRequest(getRequestId(), params);
    // Created here and completed later by the callback inside doStreamRequest or createSseSource.
    CompletableFuture<SseConnectionResult> future = new CompletableFuture<>();
    doStreamRequest(request, requestParameters, traceContextManager, future);
    return future;
  }

  public CompletableFuture<SseConnectionResult> taskResubscribe(InputStream taskIdParams,
                                                                RequestParameterGroup requestParameters,
                                                                DistributedTraceContextManager traceContextManager) {
    if (!isStreamingSupported()) {
      return CompletableFuture.failedFuture(new ModuleException("Agent " + (agentCard != null ? agentCard.name() : "")
          + " does not support streaming",
                                                                A2AErrorTypes.UNSUPPORTED_OPERATION));
    }
    TaskIdParams params = getParamsFromInputStream(taskIdParams, new TypeReference<>() {});
    TaskResubscriptionRequest request = new TaskResubscriptionRequest(getRequestId(), params);
    CompletableFuture<SseConnectionResult> future = new CompletableFuture<>();
    doStreamRequest(request, requestParameters, traceContextManager, future);
    return future;
  }

  /**
   * Sends one HTTP request asynchronously and completes the returned future from the response
   * callback; for POST the body is the serialized params and the reply is parsed as
   * responseTypeRef, while GET returns the raw body unparsed.
   */
  private <T extends JSONRPCResponse<?>> CompletableFuture<Result<String, ResponseAttributes>> doRequest(HttpConstants.Method httpMethod,
                                                                                                         String uri,
                                                                                                         Object params,
                                                                                                         TypeReference<T> responseTypeRef,
                                                                                                         RequestParameterGroup requestParameters,
                                                                                                         DistributedTraceContextManager traceContextManager) {

    CompletableFuture<Result<String, ResponseAttributes>> future = new CompletableFuture<>();

    HttpRequestBuilder requestBuilder = A2AUtils.newRequestBuilder(authentication)
        .uri(baseUrl + uri)
        .addHeader("Content-Type", "application/json")
        .method(httpMethod);

    // Only POST carries a body; GET calls pass null params, which are never serialized.
    InputStream payload = (httpMethod == HttpConstants.Method.POST) ? a2ASerializer.getPayloadAsInputStream(params) : null;
    configureRequestBuilder(requestBuilder, requestParameters, traceContextManager, payload);

    HttpRequest request = requestBuilder.build();
    TracingUtils.traceOutboundRequest(traceContextManager, request);
    // Every path through the callback either completes or fails the future, so the caller is never
    // left waiting on a completed HTTP exchange.
    httpClient.sendAsync(request, requestOptions).whenComplete((response, e) -> {
      try {
        if (e != null) {
          future.completeExceptionally(e);
          return;
        }

        int statusCode = response.getStatusCode();
        // The whole body is read into a string before any checks so the same text can be attached
        // to every error raised below.
        String content = IOUtils.toString(response.getEntity().getContent());

        // Check for authentication failure
        if (statusCode == HttpConstants.HttpStatus.UNAUTHORIZED.getStatusCode()) {
          ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
          future.completeExceptionally(new ClientException(content, A2AErrorTypes.UNAUTHORIZED, content, responseAttributes));
          return;
        }

        // Handle GET requests separately
        if (httpMethod == HttpConstants.Method.GET) {
          future.complete(Result.<String, ResponseAttributes>builder()
              .output(content)
              .attributes(ResponseAttributesHelper.createFromHttpResponse(response))
              .build());
          return;
        }

        T jsonRpcResponse;
        try {
          // A body that does not deserialize yields PARSE_ERROR whatever the status, so for
          // example a 500 with an HTML page is reported as a parse error.
          jsonRpcResponse = a2ASerializer.unmarshall(content, responseTypeRef);
        } catch (Exception parseException) {
          ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
          future.completeExceptionally(new ClientException("Failed to parse the server response: %s"
              .formatted(parseException.getMessage()), A2AErrorTypes.PARSE_ERROR, content, responseAttributes));
          return;
        }

        // A JSON-RPC error wins over the status: a 200 whose body holds error code -32001 with
        // message "x" fails as "Error -32001: x", typed by fromRpcErrorCode.
        if (statusCode >= 400 || (statusCode == 200 && jsonRpcResponse.getError() != null)) {
          JSONRPCError rpcError = jsonRpcResponse.getError();
          if (rpcError != null) {
            ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
            future.completeExceptionally(new ClientException("Error %d: %s".formatted(rpcError.getCode(), rpcError.getMessage()),
                                                             A2AErrorTypes.fromRpcErrorCode(rpcError.getCode()), content,
                                                             responseAttributes));
            return;
          }
        }

        // With no error, a 2xx reply returns only the result member re-serialized as a string; a
        // 404 with a result and no error reaches the else branch as "Invalid response status code:
        // 404" with INTERNAL_ERROR.
        if (statusCode >= 200 && statusCode < 300) {
          future.complete(Result.<String, ResponseAttributes>builder()
              .output(a2ASerializer.getPayloadAsString(jsonRpcResponse.getResult()))
              .attributes(ResponseAttributesHelper.createFromHttpResponse(response))
              .build());
        } else {
          ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
          future.completeExceptionally(new ClientException("Invalid response status code: " + statusCode,
                                                           A2AErrorTypes.INTERNAL_ERROR, content, responseAttributes));
        }
      } catch (Exception ex) {
        // Catches failures from reading the body or building attributes so the future still
        // completes instead of hanging.
        future.completeExceptionally(ex);
      }
    });

    return future;
  }

  /**
   * Chooses the public or extended card path and issues a GET; with baseUrl "x" the target is
   * "x/.well-known/agent-card.json", and with "x/" no second slash is added.
   */
  private CompletableFuture<Result<String, ResponseAttributes>> getCardResponse(boolean useExtendedCard,
                                                                                RequestParameterGroup requestParameters,
                                                                                DistributedTraceContextManager traceContextManager) {
    if (!useExtendedCard) {
      return doRequest(HttpConstants.Method.GET, baseUrl.endsWith("/") ? WELL_KNOWN_URL : "/" + WELL_KNOWN_URL, null, null,
                       requestParameters, traceContextManager);
    }
    return doRequest(HttpConstants.Method.GET, baseUrl.endsWith("/") ? EXTENDED_CARD_URL : "/" + EXTENDED_CARD_URL, null, null,
                     requestParameters, traceContextManager);

  }

  /**
   * Fetches the card, validates it against baseUrl, and when setBaseUrl is true switches this
   * client to the service URL the card declares and stores the card for capability checks.
   */
  public CompletableFuture<Result<String, ResponseAttributes>> getAgentCard(boolean useExtendedCard,
                                                                            boolean setBaseUrl,
                                                                            RequestParameterGroup requestParameters,
                                                                            DistributedTraceContextManager traceContextManager) {
    CompletableFuture<Result<String, ResponseAttributes>> future = new CompletableFuture<>();

    try {
      // Runs before any request is sent; if it throws, the outer catch turns it into a failed
      // future rather than an exception to the caller.
      URI requestUri = AgentCardHelper.validateServerUrl(baseUrl);
      getCardResponse(useExtendedCard, requestParameters, traceContextManager)
          .whenComplete((result, throwable) -> {
            try {
              if (throwable != null) {
                future.completeExceptionally(throwable);
                return;
              }

              // Parses and validates the raw GET body against the URI that was queried; the parsed
              // card is used only when setBaseUrl is true.
              AgentCard card = AgentCardHelper.handleAgentCardResponse(requestUri, result, a2ASerializer);

              if (setBaseUrl) {
                // Later requests, including streaming and push notification calls, go to the
                // card's url instead of the discovery address.
                setBaseUrl(card.url());
                agentCard = card;
                LOGGER.info("Using service URL from agent card: {}", card.url());
              }
              // Completes with the raw HTTP result, not the parsed card, whether or not the client
              // state was updated.
              future.complete(result);
            } catch (Exception e1) {
              // Only an invalid card is converted to INVALID_AGENT_CARD with the response body and
              // attributes kept; other failures pass through unchanged.
              if (e1 instanceof AgentCardDiscoveryException.InvalidAgentCardException) {
                String responseBody = result.getOutput() != null ? result.getOutput() : "";
                ResponseAttributes responseAttributes = result.getAttributes().orElse(null);
                future.completeExceptionally(new ClientException(e1.getMessage(),
                                                                 A2AErrorTypes.INVALID_AGENT_CARD,
                                                                 responseBody,
                                                                 responseAttributes));
              } else {
                future.completeExceptionally(e1);
              }
            }
          });
    } catch (Exception e) {
      future.completeExceptionally(e);
    }
    return future;
  }

  /**
   * The atomic counter gives concurrent callers distinct ids, issued as "1", "2", "3" and so on in
   * call order.
   */
  private String getRequestId() {
    return Long.valueOf(idGenerator.incrementAndGet()).toString();
  }

  /**
   * Wraps any deserialization failure in a ClientException with INVALID_REQUEST, for example
   * "Error <code>: Invalid request payload. Cause: <reason>", and throws it rather than returning
   * a failed future.
   */
  private <T> T getParamsFromInputStream(InputStream params, TypeReference<T> paramsType) throws ModuleException {
    try {
      return a2ASerializer.unmarshall(params, paramsType);
    } catch (Exception ex) {
      throw new ClientException(INVALID_REQUEST_MESSAGE + ". Cause: " + ex.getMessage(), A2AErrorTypes.INVALID_REQUEST);
    }
  }

  /**
   * POSTs a streaming request to baseUrl asking for an event stream and completes the given future
   * either with an open SSE source or with an error built from the body of a non-SSE reply.
   */
  private void doStreamRequest(Object request,
                               RequestParameterGroup requestParameters,
                               DistributedTraceContextManager traceContextManager,
                               CompletableFuture<SseConnectionResult> future) {
    HttpRequestBuilder requestBuilder = A2AUtils.newRequestBuilder(authentication)
        .uri(baseUrl).addHeader("Content-Type", "application/json").addHeader("Accept", "text/event-stream")
        .method(HttpConstants.Method.POST);

    InputStream payload = a2ASerializer.getPayloadAsInputStream(request);
    configureRequestBuilder(requestBuilder, requestParameters, traceContextManager, payload);

    HttpRequest httpRequest = requestBuilder.build();
    TracingUtils.traceOutboundRequest(traceContextManager, httpRequest);
    httpClient.sendAsync(httpRequest, requestOptions).whenComplete((response, e) -> {
      try {
        if (e != null) {
          future.completeExceptionally(e);
          return;
        }

        int statusCode = response.getStatusCode();

        // Check if response headers indicate SSE
        if (isSseResponse(response)) {
          createSseSource(response, future);
          return;
        }

        String content = IOUtils.toString(response.getEntity().getContent());
        ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
        // Same 401 handling as doRequest, but the attributes are built up front because every
        // later branch needs them.
        if (statusCode == HttpConstants.HttpStatus.UNAUTHORIZED.getStatusCode()) {
          future.completeExceptionally(new ClientException(content, A2AErrorTypes.UNAUTHORIZED, content, responseAttributes));
          return;
        }

        // Check for JSON-RPC error responses for more specific error handling
        JSONRPCResponse<?> jsonRpcResponse;
        try {
          // Both sendStreamMessage and taskResubscribe parse the reply as
          // SendStreamingMessageResponse, which only matters for extracting an error.
          jsonRpcResponse = a2ASerializer.unmarshall(content, new TypeReference<SendStreamingMessageResponse>() {});
        } catch (Exception parseException) {
          future.completeExceptionally(new ClientException("Failed to parse the server response: %s"
              .formatted(parseException.getMessage()), A2AErrorTypes.PARSE_ERROR, content, responseAttributes));
          return;
        }

        // A JSON-RPC error in the body yields its mapped type and "Error <code>: <message>", as in
        // doRequest.
        if (statusCode >= 400 || (statusCode == 200 && jsonRpcResponse.getError() != null)) {
          JSONRPCError rpcError = jsonRpcResponse.getError();
          if (rpcError != null) {
            future.completeExceptionally(new ClientException("Error %d: %s".formatted(rpcError.getCode(), rpcError.getMessage()),
                                                             A2AErrorTypes.fromRpcErrorCode(rpcError.getCode()), content,
                                                             responseAttributes));
            return;
          }
        }
        // If we get here, the request was expected to open an SSE stream but didn't
        future.completeExceptionally(new ClientException("Expected SSE response but received HTTP " +
            statusCode + ": " + content, A2AErrorTypes.SERVER_ERROR, content, responseAttributes));
      } catch (Exception ex) {
        future.completeExceptionally(ex);
      }
    });
  }

  /**
   * Builds an SSE source from the already received response, opens it, and completes the future
   * with it and the response attributes; the caller then owns the open source.
   */
  private void createSseSource(HttpResponse response, CompletableFuture<SseConnectionResult> future) {
    try {
      SseSource sseSource = httpClient.sseSource(SseSourceConfig.fromResponse(response).build());
      sseSource.open();
      ResponseAttributes responseAttributes = ResponseAttributesHelper.createFromHttpResponse(response);
      SseConnectionResult result = new SseConnectionResult(sseSource, responseAttributes);
      future.complete(result);
    } catch (Exception e) {
      // The failure is logged here and also propagated through the future.
      LOGGER.error("Failed to create SSE source", e);
      future.completeExceptionally(e);
    }
  }

  /**
   * Uses a substring match, so a value such as "text/event-stream; charset=utf-8" is also treated
   * as SSE.
   */
  private boolean isSseResponse(HttpResponse response) {
    MultiMap<String, String> headers = response.getHeaders();
    String contentTypeHeader = headers.get("Content-Type");
    return contentTypeHeader != null && contentTypeHeader.contains("text/event-stream");
  }

  /**
   * False until getAgentCard with setBaseUrl true has stored a card declaring streaming.
   */
  private boolean isStreamingSupported() {
    return agentCard != null && agentCard.capabilities().streaming();
  }

  /**
   * Returns the current target, which may be the card's service URL rather than the address given
   * to the constructor.
   */
  public String getServiceUrl() {
    return baseUrl;
  }

  public A2ASerializer getA2ASerializer() {
    return a2ASerializer;
  }

  /**
   * Adds headers and the body shared by unary and streaming requests: per-call additional
   * properties first, then the default headers, then trace context, then the payload when there is
   * one.
   */
  private void configureRequestBuilder(HttpRequestBuilder requestBuilder, RequestParameterGroup requestParameters,
                                       DistributedTraceContextManager traceContextManager, InputStream payload) {
    if (requestParameters != null) {
      requestBuilder.headers(requestParameters.getAdditionalProperties());
    }
    // Always true after the constructor, which replaces null with an empty map.
    if (defaultHeaders != null) {
      defaultHeaders.toListValuesMap().forEach(requestBuilder::addHeaders);
    }
    TracingUtils.propagateTraceContext(requestBuilder, traceContextManager);
    // GET requests pass a null payload and are sent without an entity.
    if (payload != null) {
      requestBuilder.entity(new InputStreamHttpEntity(payload));
    }
  }
}
