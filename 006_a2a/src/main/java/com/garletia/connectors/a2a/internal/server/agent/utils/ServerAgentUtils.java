/*
 * Builds and sends HTTP responses for the A2A server, mostly JSON-RPC error bodies. The error
 * paths resolve a JSON-RPC code and serialize a JSONRPCErrorResponse through the A2ASerializer.
 * They then call the string-body overload, which wraps the bytes in a response with a JSON content
 * type and passes it to the callback-based overload. getExceptionalResponse builds the same kind
 * of body but returns it instead of sending it.
 */
package com.garletia.connectors.a2a.internal.server.agent.utils;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;

import io.a2a.spec.JSONRPCError;
import io.a2a.spec.JSONRPCErrorResponse;
import io.a2a.spec.SendMessageResponse;
import io.a2a.spec.Task;
import io.a2a.spec.TaskState;
import io.a2a.spec.TaskStatus;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.message.response.HttpResponseBuilder;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.server.async.ResponseStatusCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerAgentUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(ServerAgentUtils.class);

  private static final String PUSH_NOTIFICATION_UNSUPPORTED_MESSAGE = "Push notification not supported for this agent!";
  private static final String STREAMING_UNSUPPORTED_MESSAGE = "Streaming not supported for this agent!";

  /**
   * The private constructor stops instantiation, because every member is a static helper.
   */
  private ServerAgentUtils() {

  }

  public static void sendHttpResponse(int statusCode, String body, HttpResponseReadyCallback callback) {
    MultiMap<String, String> defaultResponseHeaders = new MultiMap<>();
    // Sends with an empty header map, so the Content-Type added in the next overload is the only
    // header set.
    sendHttpResponse(statusCode, body, defaultResponseHeaders, callback);
  }

  public static void sendHttpResponse(int statusCode, String body, MultiMap<String, String> responseHeaders,
                                      HttpResponseReadyCallback callback) {
    // A null body is sent as an empty entity rather than failing, and getBytes() with no argument
    // encodes in the platform default charset.
    String responseBody = body != null ? body : "";
    // The caller's headers are applied first, and Content-Type: application/json is then added to
    // them.
    HttpResponse response = HttpResponse.builder()
        .statusCode(statusCode)
        .entity(new ByteArrayHttpEntity(responseBody.getBytes()))
        .headers(responseHeaders)
        .addHeader("Content-Type", "application/json")
        .build();

    sendHttpResponse(response, callback);
  }

  public static void sendExceptionalHttpResponse(Object jsonRpcRequestId, Throwable t, HttpResponseReadyCallback callback,
                                                 A2ASerializer a2ASerializer) {
    // Always answers 500 with the INTERNAL_ERROR type, carrying the throwable's message and the
    // original request id so the client can match the error to its call.
    sendFailureHttpResponse(HttpConstants.HttpStatus.INTERNAL_SERVER_ERROR.getStatusCode(), A2AErrorTypes.INTERNAL_ERROR,
                            t.getMessage(), jsonRpcRequestId, callback, a2ASerializer);
  }

  public static void sendPushNotificationNotSupportedResponse(RequestHandlerContext context) {
    // The request id, callback and serializer all come from the handler context, while the HTTP
    // status and code come from PUSH_NOTIFICATION_UNSUPPORTED.
    sendFailureHttpResponse(A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED.getHttpStatusCode(),
                            A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED, PUSH_NOTIFICATION_UNSUPPORTED_MESSAGE,
                            context.getRpcRequestContext().getRequest().getId(), context.getResponseCallback(),
                            context.getA2aSerializer());
  }

  public static void sendStreamingNotSupportedResponse(RequestHandlerContext context) {
    sendFailureHttpResponse(A2AErrorTypes.UNSUPPORTED_OPERATION.getHttpStatusCode(), A2AErrorTypes.UNSUPPORTED_OPERATION,
                            STREAMING_UNSUPPORTED_MESSAGE, context.getRpcRequestContext().getRequest().getId(),
                            context.getResponseCallback(), context.getA2aSerializer());
  }

  public static void sendFailureHttpResponse(Integer httpStatusCode, A2AErrorTypes errorType, String message,
                                             Object jsonRpcRequestId, HttpResponseReadyCallback callback,
                                             A2ASerializer a2ASerializer) {
    // Falls back to SERVER_ERROR's code when the given type has none, and that fallback's get()
    // assumes SERVER_ERROR always defines one.
    Integer errorCode = errorType.getJsonRpcCode().orElse(A2AErrorTypes.SERVER_ERROR.getJsonRpcCode().get());
    JSONRPCError error = new JSONRPCError(errorCode, message, null);
    sendHttpResponse(httpStatusCode,
                     a2ASerializer.getPayloadAsString(new JSONRPCErrorResponse(jsonRpcRequestId, error)),
                     callback);
  }

  /**
   * Uses INTERNAL_ERROR's code with the same SERVER_ERROR fallback, and returns the serialized
   * body so the caller decides how to deliver it.
   */
  public static String getExceptionalResponse(Object jsonRpcRequestId, Throwable t, A2ASerializer a2ASerializer) {
    Integer errorCode =
        A2AErrorTypes.INTERNAL_ERROR.getJsonRpcCode()
            .orElse(A2AErrorTypes.SERVER_ERROR.getJsonRpcCode().get());
    JSONRPCError error = new JSONRPCError(errorCode, t.getMessage(), null);
    return a2ASerializer.getPayloadAsString(new JSONRPCErrorResponse(jsonRpcRequestId, error));
  }

  public static void sendHttpResponse(HttpResponse response, HttpResponseReadyCallback callback) {
    // Delivery is fire-and-forget: a send failure is only logged and success does nothing, so
    // callers are never told whether the response went out.
    callback.responseReady(response, new ResponseStatusCallback() {

      @Override
      public void responseSendFailure(Throwable throwable) {
        LOGGER.error("Failed to send message response", throwable);
      }

      @Override
      public void responseSendSuccessfully() {

      }
    });
  }

  public static void sendSubmittedAcceptedResponse(Object jsonRpcRequestId, HttpResponseReadyCallback callback,
                                                   String taskId, String contextId, A2ASerializer a2ASerializer) {
    // Sets only the id, context id and a SUBMITTED status. For example, taskId "t1" and contextId
    // "c1" give a SUBMITTED task with those ids, wrapped in a SendMessageResponse under the
    // request id.
    Task task = new Task.Builder()
        .id(taskId)
        .contextId(contextId)
        .status(new TaskStatus(TaskState.SUBMITTED))
        .build();
    // 202 is HTTP Accepted: the request was taken for processing, but processing has not finished.
    sendHttpResponse(202,
                     a2ASerializer.getPayloadAsString(new SendMessageResponse(jsonRpcRequestId, task)),
                     callback);
  }

}
