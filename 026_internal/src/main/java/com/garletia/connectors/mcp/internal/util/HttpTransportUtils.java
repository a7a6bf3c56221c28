/*
 * Shared plumbing for the MCP HTTP and server-sent-events transports. Incoming HTTP request
 * contexts become session-creation and per-request context objects, each carrying headers and
 * query parameters together. JSON-RPC messages are serialized with one shared ObjectMapper and
 * sent either as HTTP responses through a response-ready callback or as SSE events, and request
 * and response bodies are parsed back into JSON-RPC messages. HTTP send failures are only logged,
 * while SSE send and serialization failures are rethrown as ModuleException with the
 * INTERNAL_ERROR type. All methods are static and share only the logger and the mapper.
 */
package com.garletia.connectors.mcp.internal.util;

import static com.garletia.connectors.mcp.internal.McpUtils.rpcErrorResponse;
import static com.garletia.connectors.mcp.internal.util.CertificateUtils.buildCertificateData;
import static java.util.Optional.empty;
import static java.util.Optional.of;
import static org.mule.runtime.api.util.MultiMap.emptyMultiMap;
import static org.mule.runtime.core.api.util.IOUtils.closeQuietly;
import static org.mule.runtime.core.api.util.StringUtils.isBlank;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.INTERNAL_SERVER_ERROR;
import static org.slf4j.LoggerFactory.getLogger;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;
import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.server.connection.observer.InternalNewSessionRequest;

import io.modelcontextprotocol.spec.McpSchema;
import io.modelcontextprotocol.spec.McpSchema.JSONRPCMessage;
import io.modelcontextprotocol.spec.McpSchema.JSONRPCRequest;
import io.modelcontextprotocol.spec.McpSchema.JSONRPCResponse;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Optional;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.ServerAddress;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.server.async.ResponseStatusCallback;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.runtime.http.api.sse.server.SseClientConfig;
import org.mule.sdk.api.exception.ModuleException;
import org.slf4j.Logger;

public final class HttpTransportUtils {

  private static Logger LOGGER = getLogger(HttpTransportUtils.class);

  public static final String APPLICATION_JSON = "application/json";
  public static final String TEXT_EVENT_STREAM = "text/event-stream";
  /**
   * Header name under which the streamable transport carries the session id.
   */
  public static final String STREAMABLE_SESSION_ID_HEADER = "Mcp-Session-Id";

  /**
   * One mapper from ObjectMapperFactory is reused for every serialization and parse in this class.
   */
  private static final ObjectMapper OBJECT_MAPPER = ObjectMapperFactory.get();
  /**
   * Event name used by the two-argument sendMessageEvent.
   */
  private static final String MESSAGE_EVENT_NAME = "message";

  private HttpTransportUtils() {}

  public static InternalNewSessionRequest createNewSessionRequest(MuleServerSession session,
                                                                  HttpRequestContext requestContext) {

    // Certificate data is passed as a supplier, so buildCertificateData runs only if the session
    // request calls it. The local and remote host addresses are captured at once as strings.
    return new InternalNewSessionRequest(session, extractAdditionalProperties(requestContext),
                                         () -> buildCertificateData(requestContext.getClientConnection()),
                                         requestContext.getServerConnection().getLocalHostAddress().toString(),
                                         requestContext.getClientConnection().getRemoteHostAddress().toString());
  }

  public static Optional<InboundRequestContext> asInboundRequestContext(JSONRPCMessage message, String sessionId,
                                                                        HttpRequestContext requestContext,
                                                                        HttpServer httpServer) {

    // Only JSON-RPC requests get a context; any other message type yields an empty Optional, which
    // callers must handle.
    if (message instanceof JSONRPCRequest rpc) {
      ServerAddress serverAddress = httpServer.getServerAddress();
      // Path and method come from the request, while IP, port, protocol name and scheme describe
      // the local HTTP server, not the client.
      return of(new InboundRequestContext(rpc, sessionId, extractAdditionalProperties(requestContext),
                                          requestContext.getRequest().getPath(), serverAddress.getIp(), serverAddress.getPort(),
                                          httpServer.getProtocol().toString(),
                                          httpServer.getProtocol().getScheme(),
                                          requestContext.getRequest().getMethod(),
                                          () -> buildCertificateData(requestContext.getClientConnection())));
    }

    return empty();
  }

  private static MultiMap<String, String> extractAdditionalProperties(HttpRequestContext requestContext) {
    // Headers are copied first and query parameters are added into the same map, so both share one
    // key space: a header and a query parameter both named x end up under key x. The map is made
    // immutable before it is returned.
    MultiMap<String, String> additionalProperties = new MultiMap<>(requestContext.getRequest().getHeaders());
    additionalProperties.putAll(requestContext.getRequest().getQueryParams());
    return additionalProperties.toImmutableMultiMap();
  }

  public static void sendHttpResponse(int status, String body, HttpResponseReadyCallback responseCallback) {
    // Sends the body with no headers, so no Content-Type is set.
    sendHttpResponse(status, body, emptyMultiMap(), responseCallback);
  }

  public static void sendHttpResponse(int status, String body, MultiMap<String, String> headers,
                                      HttpResponseReadyCallback responseCallback) {
    // getBytes() encodes the body with the platform default charset.
    sendHttpResponse(HttpResponse.builder()
        .statusCode(status)
        .headers(headers)
        .entity(new ByteArrayHttpEntity(body.getBytes()))
        .build(), responseCallback);
  }

  public static void sendHttpResponse(int status, JSONRPCMessage body, HttpResponseReadyCallback responseCallback) {
    sendHttpResponse(status, body, emptyMultiMap(), responseCallback);
  }

  public static void sendHttpResponse(int status, JSONRPCMessage body, MultiMap<String, String> headers,
                                      HttpResponseReadyCallback responseCallback) {
    String bodyContent;
    try {
      bodyContent = OBJECT_MAPPER.writeValueAsString(body);
    } catch (JsonProcessingException e) {
      // If serialization fails and the message is a response carrying an error, the caller's
      // status is kept and the error's message is sent as plain text. Any other message switches
      // the status to 500 and sends the exception text.
      JSONRPCResponse.JSONRPCError error = body instanceof JSONRPCResponse ? ((JSONRPCResponse) body).error() : null;
      if (error != null) {
        LOGGER.error("Failed to serialize JSON RPC error response. Defaulting to message", e);
        bodyContent = error.message();
      } else {
        LOGGER.error("Failed to serialize JSON RPC error message. Responding with error message", e);
        status = INTERNAL_SERVER_ERROR.getStatusCode();
        bodyContent = e.getMessage();
      }
    }

    sendHttpResponse(HttpResponse.builder()
        .statusCode(status)
        .entity(new ByteArrayHttpEntity(bodyContent.getBytes()))
        .headers(headers)
        .build(), responseCallback);
  }

  public static void sendHttpResponse(HttpResponse httpResponse, HttpResponseReadyCallback responseCallback) {
    // Send failures are only logged and success is ignored, so callers never learn whether the
    // response reached the client.
    responseCallback.responseReady(httpResponse, new ResponseStatusCallback() {

      @Override
      public void responseSendFailure(Throwable throwable) {
        LOGGER.error("Failed to send message response", throwable);
      }

      @Override
      public void responseSendSuccessfully() {}
    });
  }

  public static void sendHttpInternalErrorResponse(Throwable t, JSONRPCMessage message,
                                                   HttpResponseReadyCallback responseCallback) {
    try {
      // Replies 500 with a JSON body that rpcErrorResponse builds for the given message, using
      // SERVER_ERROR and the throwable's message.
      sendHttpResponse(HttpResponse.builder()
          .statusCode(INTERNAL_SERVER_ERROR.getStatusCode())
          .addHeader("Content-Type", APPLICATION_JSON)
          .entity(new ByteArrayHttpEntity(OBJECT_MAPPER.writeValueAsBytes(rpcErrorResponse(message,
                                                                                           McpErrorTypes.SERVER_ERROR,
                                                                                           t.getMessage()))))
          .build(), responseCallback);
    } catch (Exception e) {
      // If building or serializing that error fails, a plain-text 500 with no Content-Type is sent
      // instead, so the client still gets a reply.
      LOGGER.error("Error serializing error message", e);
      sendHttpResponse(INTERNAL_SERVER_ERROR.getStatusCode(), "Error sending error response: " + e.getMessage(), responseCallback);
    }
  }

  public static void sendMessageEvent(SseClient client, JSONRPCMessage message) {
    sendMessageEvent(client, MESSAGE_EVENT_NAME, message);
  }

  public static void sendMessageEvent(SseClient client, String eventType, JSONRPCMessage message) {
    String jsonMessage;
    try {
      // A serialization failure surfaces as an unchecked ModuleException with INTERNAL_ERROR.
      jsonMessage = OBJECT_MAPPER.writeValueAsString(message);
    } catch (JsonProcessingException e) {
      throw new ModuleException("Could not serialize outbound message", McpErrorTypes.INTERNAL_ERROR, e);
    }
    sendMessageEvent(client, eventType, jsonMessage);
  }

  public static void sendMessageEvent(SseClient client, String eventType, String message) {
    try {
      // Any exception from the SSE client is wrapped with the event type and client id, so the
      // error names the failing session.
      client.sendEvent(eventType, message);
    } catch (Exception e) {
      throw new ModuleException("Found exception sending '%s' event to session %s".formatted(eventType,
                                                                                             client.getClientId()),
                                McpErrorTypes.INTERNAL_ERROR, e);
    }
  }

  public static void discardAndClose(HttpResponse response) {
    // Closes the entity's content stream without reading it and ignores close errors; use this
    // when the response body is not needed.
    closeQuietly(response.getEntity().getContent());
  }

  /**
   * Wraps the given callback so that {@code runAfterSent} runs once the response has been handed over.
   */
  public static HttpResponseReadyCallback afterSent(HttpResponseReadyCallback callback, Runnable runAfterSent) {
    return new HttpResponseReadyCallback() {

      @Override
      public void responseReady(HttpResponse response, ResponseStatusCallback responseStatusCallback) {
        // The hook runs right after the delegate's responseReady returns, on the same thread.
        // startResponse and startSseResponse below only delegate and never run it.
        callback.responseReady(response, responseStatusCallback);
        runAfterSent.run();
      }

      @Override
      public Writer startResponse(HttpResponse response, ResponseStatusCallback responseStatusCallback, Charset encoding) {
        return callback.startResponse(response, responseStatusCallback, encoding);
      }

      @Override
      public SseClient startSseResponse(SseClientConfig sseClientConfig) {
        return callback.startSseResponse(sseClientConfig);
      }
    };
  }

  public static String normalizePath(String path, String name) {
    // Example: normalizePath("mcp", "path") returns "/mcp", "/sse" is returned unchanged, and a
    // blank path throws IllegalArgumentException with the message "path cannot be blank".
    if (isBlank(path)) {
      throw new IllegalArgumentException(name + " cannot be blank");
    }
    if (!path.startsWith("/")) {
      path = "/" + path;
    }
    return path;
  }

  public static JSONRPCMessage parseMessageFromBody(HttpRequest request) throws IOException {
    return parseMessageFromBody(request.getEntity());
  }

  public static JSONRPCMessage parseMessageFromBody(HttpResponse response) throws IOException {
    return parseMessageFromBody(response.getEntity());
  }

  public static JSONRPCMessage parseMessageFromBody(HttpEntity entity) throws IOException {
    // The whole entity content is read into one string before deserializing, so the full body is
    // held in memory. McpSchema.deserializeJsonRpcMessage picks the JSON-RPC message type.
    return McpSchema.deserializeJsonRpcMessage(OBJECT_MAPPER, IOUtils.toString(entity.getContent()));
  }
}
