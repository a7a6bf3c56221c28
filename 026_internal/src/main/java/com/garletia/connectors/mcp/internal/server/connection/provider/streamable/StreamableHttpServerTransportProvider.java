/*
 * Serves MCP over streamable HTTP on one endpoint path: doOpen registers POST, GET and DELETE
 * handlers on the shared HttpServer, and doCloseGracefully stops and disposes them. Each POST is
 * processed on the scheduler: the Accept header is checked, one JSON-RPC message is parsed, the
 * session named by Mcp-Session-Id is recovered or a new one is created and registered, and the
 * message is handed to that session. A per-request Transport ties the session's outbound messages
 * to that single HTTP response, either as an SSE stream ended by the first JSON-RPC response or as
 * one JSON body. GET always answers 405, and DELETE unregisters a session by id.
 */
package com.garletia.connectors.mcp.internal.server.connection.provider.streamable;

import static com.garletia.connectors.mcp.internal.error.McpErrorTypes.INVALID_REQUEST;
import static com.garletia.connectors.mcp.internal.error.McpErrorTypes.PARSE_ERROR;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.ACCEPTED;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.BAD_REQUEST;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.INTERNAL_SERVER_ERROR;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.METHOD_NOT_ALLOWED;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.NOT_FOUND;
import static org.mule.runtime.http.api.HttpConstants.HttpStatus.SERVICE_UNAVAILABLE;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.mcp.api.server.StreamableMimeType;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.SessionRejectedException;
import com.garletia.connectors.mcp.internal.server.connection.MuleServerSession;
import com.garletia.connectors.mcp.internal.server.connection.observer.InternalNewSessionRequest;
import com.garletia.connectors.mcp.internal.server.connection.observer.SessionObserver;
import com.garletia.connectors.mcp.internal.server.connection.provider.BaseServerTransportProvider;
import com.garletia.connectors.mcp.internal.server.session.SessionManager;
import com.garletia.connectors.mcp.internal.util.HttpTransportUtils;

import io.modelcontextprotocol.spec.McpSchema;
import io.modelcontextprotocol.spec.McpServerTransport;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.HttpServer;
import org.mule.runtime.http.api.server.RequestHandler;
import org.mule.runtime.http.api.server.RequestHandlerManager;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.runtime.http.api.sse.server.SseClientConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reactor.core.publisher.Mono;

public class StreamableHttpServerTransportProvider extends BaseServerTransportProvider {

  private static final Logger LOGGER = LoggerFactory.getLogger(StreamableHttpServerTransportProvider.class);

  private final HttpServer httpServer;
  private final String mcpEndpointPath;
  private final Scheduler scheduler;
  private final MultiMap<String, String> defaultResponseHeaders;
  private final StreamableMimeType streamableMimeType;

  /**
   * Remain null until doOpen; close skips null managers, so closing before opening does nothing
   * for them.
   */
  private RequestHandlerManager postHandlerManager;
  private RequestHandlerManager getHandlerManager;
  private RequestHandlerManager deleteHandlerManager;

  public StreamableHttpServerTransportProvider(String refName,
                                               HttpServer httpServer,
                                               Scheduler scheduler, String mcpEndpointPath,
                                               StreamableMimeType streamableMimeType,
                                               SessionManager sessionManager,
                                               MultiMap<String, String> defaultResponseHeaders) {
    super(refName, sessionManager);
    this.httpServer = httpServer;
    this.scheduler = scheduler;
    this.streamableMimeType = streamableMimeType;
    // The path is normalized once, and the same value is used for all three handler registrations.
    this.mcpEndpointPath = HttpTransportUtils.normalizePath(mcpEndpointPath, "mcpEndpointPath");
    // Copied to an immutable map so later header merges cannot alter it; null becomes an empty
    // map.
    this.defaultResponseHeaders = defaultResponseHeaders != null ? defaultResponseHeaders.toImmutableMultiMap() : MultiMap.emptyMultiMap();
  }

  @Override
  protected void doOpen() {
    // Each HTTP method gets its own handler manager on the same path, so each can be stopped
    // independently.
    postHandlerManager = httpServer.addRequestHandler(List.of("POST"), mcpEndpointPath, onPost());
    postHandlerManager.start();

    getHandlerManager = httpServer.addRequestHandler(List.of("GET"), mcpEndpointPath, onGet());
    getHandlerManager.start();

    deleteHandlerManager = httpServer.addRequestHandler(List.of("DELETE"), mcpEndpointPath, onDelete());
    deleteHandlerManager.start();
  }

  @Override
  protected void doCloseGracefully() {
    // Each manager is closed separately; an exception in one is logged and does not stop the
    // others from closing.
    close(postHandlerManager, "POST");
    close(getHandlerManager, "GET");
    close(deleteHandlerManager, "DELETE");
  }

  private void close(RequestHandlerManager handlerManager, String method) {
    if (handlerManager != null) {
      try {
        handlerManager.stop();
        handlerManager.dispose();
      } catch (Exception e) {
        LOGGER.error("Exception found stopping {} endpoint of config {}", method, refName, e);
      }
    }
  }

  private RequestHandler onPost() {
    return (HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback) -> {
      // When the transport is not open, the handler returns here without scheduling any work.
      if (!assureTransportOpen(responseCallback)) {
        return;
      }

      LOGGER.info("Handling post message");

      // The rest runs on the scheduler rather than the HTTP thread; responseCallback is completed
      // from there, possibly much later.
      scheduler.submit(() -> {
        HttpRequest request = requestContext.getRequest();
        // The required media type depends on the configured content type: SSE needs
        // text/event-stream in Accept, JSON needs application/json.
        if (!acceptsValidMimeType(request)) {
          McpSchema.JSONRPCResponse rpcResponse =
              McpUtils.rpcErrorResponse(null, INVALID_REQUEST,
                                        "Client MUST accept either %s, %s or both mediaTypes"
                                            .formatted("application/json", "text/event-stream"));
          HttpTransportUtils.sendHttpResponse(BAD_REQUEST.getStatusCode(), rpcResponse, responseCallback);
          return;
        }

        McpSchema.JSONRPCMessage message;
        try {
          // The parse error reply carries a null id because no request id is known yet.
          message = HttpTransportUtils.parseMessageFromBody(request);
        } catch (IOException e) {
          HttpTransportUtils.sendHttpResponse(BAD_REQUEST.getStatusCode(),
                                              McpUtils.rpcErrorResponse(null, PARSE_ERROR, e.getMessage()),
                                              responseCallback);
          return;
        }

        // An absent header means the client is starting a new session.
        String requestedSessionId = request.getHeaderValue("Mcp-Session-Id");
        final MuleServerSession session;
        final Transport transport = new Transport(requestContext, responseCallback);
        if (requestedSessionId != null) {
          MuleServerSession recoveredSession = sessionManager.recoverSession(requestedSessionId).orElse(null);
          // An unknown session id is answered with 404, and no new session is created for
          // it.
          if (recoveredSession == null) {
            HttpTransportUtils.sendHttpResponse(NOT_FOUND.getStatusCode(), "SessionId not found", responseCallback);
            return;
          } else {
            // The stored session is rebuilt around a fresh server session bound to this request's
            // transport, so replies go to the current HTTP response.
            session = recoveredSession.restoreFrom(getSessionFactory().create(transport), transport);
          }
        } else {
          try {
            // A rejection is answered with the status code and message carried by the exception.
            session = createAndRegisterNewSession(transport);
          } catch (SessionRejectedException e) {
            HttpTransportUtils.sendHttpResponse(e.getStatusCode(), e.getMessage(), responseCallback);
            return;
          }
        }

        // The request observer is notified only when an inbound context can be built from the
        // message.
        getRequestObserver()
            .ifPresent(observer -> HttpTransportUtils.asInboundRequestContext(message, session.getId(), requestContext, httpServer)
                .ifPresent(ctx -> observer.onRequest(ctx)));

        // Only requests open the transport; notifications and responses get 202 with an empty
        // body, and any message sent for them is dropped because the transport stays closed.
        boolean isJsonRpcRequest = message instanceof McpSchema.JSONRPCRequest;
        if (isJsonRpcRequest) {
          transport.open(session);
        }

        // The session is closed after handling terminates, whether it succeeded or failed.
        session.handle(message)
            .doOnSuccess(v -> {
              if (!(isJsonRpcRequest)) {
                // Send 202 ACCEPTED with no body
                HttpTransportUtils.sendHttpResponse(ACCEPTED.getStatusCode(), "", defaultResponseHeaders, responseCallback);
              }
            })
            .doOnError(t -> {
              LOGGER.error("Error processing message in session {} of config {}", session.getId(), refName, t);
              HttpTransportUtils.sendHttpInternalErrorResponse(t, message, responseCallback);
            })
            .doAfterTerminate(session::close)
            .subscribe();
      });
    };
  }

  /**
   * Registers the session twice: once right after observer approval, so a later POST can recover
   * it, and again on initialize, so the stored copy reflects the initialized state. Observer
   * rejection or failure is turned into SessionRejectedException.
   */
  private MuleServerSession createAndRegisterNewSession(Transport transport) throws SessionRejectedException {
    MuleServerSession session = new MuleServerSession(getSessionFactory().create(transport), transport);
    session.onInitialize(() -> sessionManager.upsert(session));

    SessionObserver sessionObserver = getSessionObserver().orElse(null);
    if (sessionObserver != null) {
      try {
        InternalNewSessionRequest sessionResponse =
            sessionObserver.onNewSessionRequest(HttpTransportUtils.createNewSessionRequest(session, transport.getRequestContext()))
                .get();

        if (sessionResponse.getRejectedStatusCode() != null) {
          throw new SessionRejectedException(sessionResponse.getRejectedMessage(), sessionResponse.getRejectedStatusCode());
        }
      } catch (SessionRejectedException e) {
        throw e;
      } catch (Throwable t) {
        // Unwraps ExecutionException so the reported message is that of the observer's real
        // failure, answered with 500.
        if (t instanceof ExecutionException) {
          t = t.getCause();
        }

        LOGGER.error("Exception found while processing new session request. Connection will be closed", t);
        throw new SessionRejectedException(t.getMessage(), INTERNAL_SERVER_ERROR.getStatusCode(), t);
      }
    }

    sessionManager.upsert(session);

    return session;
  }


  private RequestHandler onGet() {
    return (HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback) -> {
      // Answered with 405 whatever the transport state, so clients cannot open a standalone SSE
      // stream.
      HttpTransportUtils.sendHttpResponse(METHOD_NOT_ALLOWED.getStatusCode(), "", responseCallback);
    };
  }

  private RequestHandler onDelete() {
    return (requestContext, responseCallback) -> {
      HttpRequest request = requestContext.getRequest();
      String requestedSessionId = request.getHeaderValue("Mcp-Session-Id");

      // An absent or blank session header gets 400 without consulting the session manager.
      if (StringUtils.isBlank(requestedSessionId)) {
        HttpTransportUtils.sendHttpResponse(BAD_REQUEST.getStatusCode(), "Invalid SessionId", responseCallback);
        return;
      }

      // unregisterAndClose returning true yields 202; an unknown id yields 404.
      int statusCode = sessionManager.unregisterAndClose(requestedSessionId)
          ? ACCEPTED.getStatusCode()
          : NOT_FOUND.getStatusCode();
      HttpTransportUtils.sendHttpResponse(statusCode, "", responseCallback);
    };
  }

  private boolean acceptsValidMimeType(HttpRequest request) {
    String requiredMimeType = streamableMimeType == StreamableMimeType.SSE ? "text/event-stream" : "application/json";
    for (String contentType : request.getHeaderValues("Accept")) {
      if (contentType != null && contentType.contains(requiredMimeType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Bound to exactly one HTTP request: open gates whether messages may be sent, and completed
   * records that the response has been finished.
   */
  private class Transport implements McpServerTransport  {

    private final AtomicBoolean open = new AtomicBoolean(false);
    private final AtomicBoolean completed = new AtomicBoolean(false);

    private final HttpRequestContext requestContext;
    private final HttpResponseReadyCallback responseCallback;

    private SseClient sseClient;
    private MuleServerSession session;

    private Transport(HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback) {
      this.requestContext = requestContext;
      this.responseCallback = responseCallback;
    }

    /**
     * compareAndSet makes open run once; only the first call binds the session and starts the SSE
     * response.
     */
    public void open(MuleServerSession session) {
      if (!open.compareAndSet(false, true)) {
        return;
      }

      this.session = session;
      if (streamableMimeType == StreamableMimeType.SSE) {
        // The SSE response carries the default headers plus Mcp-Session-Id; refName "cfg" and
        // session "abc" give client id "sse-server-cfg-abc".
        sseClient = responseCallback.startSseResponse(SseClientConfig.builderFrom(requestContext)
                                                          .withClientId("sse-server-" + refName + "-" + session.getId())
                                                          .customizeResponse(customizer -> {
                                                            defaultResponseHeaders.entryList()
                                                                .forEach(entry -> customizer.addResponseHeader(entry.getKey(), entry.getValue()));
                                                            customizer.addResponseHeader("Mcp-Session-Id", session.getId());
                                                          })
                                                          .build());

        // Once the client closes, completed is set and the reference cleared, so closeSseClient
        // later does nothing.
        sseClient.onClose(t -> {
          completed.set(true);
          sseClient = null;
        });
      }
    }

    @Override
    public Mono<Void> closeGracefully() {
      // Acts only on an open transport, and only once. In JSON mode, 503 is sent only if no
      // response has completed yet, so a finished response is never overwritten.
      if (this.open.compareAndSet(true, false)) {
        if (streamableMimeType == StreamableMimeType.SSE) {
          closeSseClient();
        } else {
          if (completed.compareAndSet(false, true)) {
            HttpTransportUtils.sendHttpResponse(SERVICE_UNAVAILABLE.getStatusCode(), "Service stopped", defaultResponseHeaders,
                                                responseCallback);
          }
        }
      }

      return Mono.empty();
    }


    private void closeSseClient() {
      // Null in JSON mode, before open, or after the client closed the stream.
      if (sseClient != null) {
        try {
          LOGGER.debug("Closing SSE client with client id: {}", sseClient.getClientId());
          sseClient.close();
        } catch (Exception e) {
          LOGGER.debug("Error closing SSE client for session id {}", session.getId(), e);
        }
      }
    }

    @Override
    public Mono<Void> sendMessage(McpSchema.JSONRPCMessage message) {
      // Before open or after closeGracefully, messages are dropped and an empty Mono is returned.
      if (!open.get()) {
        LOGGER.debug("Attempted to send message on session {} but server transport stopped. Ignoring...", session.getId());
        return Mono.empty();
      }

      if (streamableMimeType == StreamableMimeType.SSE) {
        try {
          // The finally block still ends the stream on a response even if sending the event
          // throws.
          HttpTransportUtils.sendMessageEvent(sseClient, message);
        } finally {
          // The first JSONRPCResponse ends the SSE stream; notifications before it keep the stream
          // open.
          if (message instanceof McpSchema.JSONRPCResponse) {
            completed.set(true);
            LOGGER.debug("Response emitted for session {}. Closing SSE connection", session.getId());
            closeSseClient();
          }
        }
      } else {
        // Copied because defaultResponseHeaders is immutable and this response adds headers.
        MultiMap<String, String> headers = new MultiMap<>(defaultResponseHeaders);
        headers.put("Content-Type", "application/json");

        // The session id header is added only to the initialize response, which is how a JSON
        // client learns its id.
        if (message instanceof McpSchema.JSONRPCResponse response && response.result() instanceof McpSchema.InitializeResult) {
          headers.put("Mcp-Session-Id", session.getId());
        }

        LOGGER.debug("Sending JSON message for session {}", session.getId());

        // completed is set only after the response has been sent, through afterSent.
        HttpTransportUtils.sendHttpResponse(HttpConstants.HttpStatus.OK.getStatusCode(),
                                            message,
                                            headers,
                                            HttpTransportUtils.afterSent(responseCallback,
                                                                         () -> completed.set(true)));
      }

      // Returns at once; the caller does not wait for the HTTP write to finish.
      return Mono.empty();
    }

    @Override
    public <T> T unmarshalFrom(Object data, TypeReference<T> typeRef) {
      // Converts the already-parsed data into the requested type with objectMapper's convertValue
      // instead of parsing text again.
      return objectMapper.convertValue(data, typeRef);
    }

    /**
     * Lets createAndRegisterNewSession build the new-session request from the original HTTP
     * context.
     */
    private HttpRequestContext getRequestContext() {
      return requestContext;
    }
  }

}
