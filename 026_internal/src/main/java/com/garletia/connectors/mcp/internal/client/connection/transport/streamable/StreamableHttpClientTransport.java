package com.garletia.connectors.mcp.internal.client.connection.transport.streamable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.client.connection.transport.AbstractHttpClientTransport;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.server.connection.observer.OutboundRequestContext;
import com.garletia.connectors.mcp.internal.tracing.TracingUtils;
import com.garletia.connectors.mcp.internal.util.HttpTransportUtils;

import io.modelcontextprotocol.spec.McpSchema;

import java.io.IOException;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.sdk.api.exception.ModuleException;

import reactor.core.publisher.Mono;

/**
 * A Streamable HTTP client transport implementation for MCP protocol communication using the reactive APIs.
 * <p>
 * This transport implements the Streamable HTTP transport specification, which allows for bidirectional communication
 * between an MCP client and server over HTTP. It supports both request-response and streaming patterns using
 * Server-Sent Events (SSE) for real-time message delivery.
 */
public class StreamableHttpClientTransport extends AbstractHttpClientTransport {

  /**
   * The server may answer a POST either with a single JSON body or with an SSE stream, so both
   * media types are offered.
   */
  private static final String ACCEPT_HEADER_VALUE = "application/json, text/event-stream";

  private final String mcpEndpoint;
  /**
   * Concurrent set because handlers are added from HTTP completion threads and removed by their
   * own close callback while closeGracefully may iterate.
   */
  private final Set<StreamableSseHandler> sseHandlers = ConcurrentHashMap.newKeySet();
  private Function<Mono<McpSchema.JSONRPCMessage>, Mono<McpSchema.JSONRPCMessage>> handler;
  private String sessionId;

  /**
   * Creates a new StreamableHttpClientTransport.
   *
   * @param serverUrl the base URL of the MCP server
   * @param mcpEndpoint the MCP endpoint path (e.g., "/mcp")
   * @param responseTimeout the timeout for server responses
   * @param httpClient the HTTP client to use for requests
   * @param authentication the authentication mechanism for HTTP requests
   * @param defaultHeaders the headers added to every request
   * @param messagingManager the messaging manager to track messages
   */
  public StreamableHttpClientTransport(String serverUrl,
                                       String mcpEndpoint,
                                       int responseTimeout,
                                       HttpClient httpClient,
                                       HttpRequestAuthentication authentication,
                                       MultiMap<String, String> defaultHeaders,
                                       MessagingManager messagingManager) {
    super(httpClient, serverUrl, responseTimeout, authentication, defaultHeaders, messagingManager);
    // Joined once here so every POST reuses the same absolute URI.
    this.mcpEndpoint = buildEndpointUrl(mcpEndpoint);
  }

  @Override
  public Mono<Void> connect(Function<Mono<McpSchema.JSONRPCMessage>, Mono<McpSchema.JSONRPCMessage>> handler) {
    // Stored only; every message received later, from JSON bodies or SSE events, is passed to this
    // function, so it must be set before the first response arrives.
    this.handler = handler;
    return Mono.empty();
  }

  @Override
  public Mono<Void> sendMessage(final McpSchema.JSONRPCMessage message) {
    final HttpRequest request;
    try {
      HttpRequestBuilder requestBuilder = HttpRequest.builder(true)
          .uri(mcpEndpoint)
          .method(HttpConstants.Method.POST)
          .addHeader("Content-Type", "application/json")
          .addHeader("Accept", ACCEPT_HEADER_VALUE)
          .entity(new ByteArrayHttpEntity(objectMapper.writeValueAsBytes(message)));

      applyDefaultHeaders(requestBuilder);

      // Sent only after the server has issued an id; before that, requests go without the header.
      if (sessionId != null) {
        requestBuilder.addHeader("Mcp-Session-Id", sessionId);
      }

      // Adds message-specific headers and, when the message was tracked, returns its context for
      // tracing.
      Optional<OutboundRequestContext> outboundCtx = McpUtils.setHeaders(requestBuilder, message,
                                                                         messagingManager);

      // Runs after all other headers are set so authentication sees the final request.
      if (authentication != null) {
        authentication.authenticate(requestBuilder);
      }

      request = requestBuilder.build();

      // Tracing uses the built request, so it must happen after build().
      outboundCtx
          .ifPresent(ctx -> TracingUtils.traceOutboundRequest(request,
                                                              ctx.getTraceContextManager()));
    } catch (JsonProcessingException e) {
      return Mono.error(new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Error serializing message"), e));
    } catch (Throwable e) {
      return Mono.error(e);
    }

    // The returned Mono completes only when the response has been fully handled; for SSE this is
    // when the stream delivers a JSON-RPC response.
    return Mono.create(sink -> httpClient.sendAsync(request, requestOptions)
        .whenComplete((response, e) -> {
          if (e != null) {
            sink.error(e);
            return;
          }

          processResponse(response)
              .doOnSuccess(sink::success)
              .doOnError(sink::error)
              .subscribe();
        }));
  }

  @Override
  public Mono<Void> closeGracefully() {
    // Clearing the id means a later request starts without a session header.
    sessionId = null;
    sseHandlers.forEach(StreamableSseHandler::close);
    return Mono.empty();
  }

  /**
   * Processes the server response, handling different content types and status codes according to the Streamable HTTP
   * transport specification.
   *
   * @param response the HTTP response from the server
   * @return a Mono that completes when the response is processed
   */
  private Mono<Void> processResponse(final HttpResponse response) {
    int statusCode = response.getStatusCode();

    try {
      // 202 Accepted carries no body to handle; the body is drained so the connection can be
      // reused.
      if (statusCode == HttpConstants.HttpStatus.ACCEPTED.getStatusCode()) {
        HttpTransportUtils.discardAndClose(response);
        return Mono.empty();
      }

      String responseContentType = response.getHeaderValue("Content-Type");
      if (responseContentType == null) {
        return Mono.error(new ModuleException("Response with status code %d did not specified Content-Type"
            .formatted(statusCode), McpErrorTypes.SERVER_ERROR));
      }

      // Taken from every non-202 response that has a Content-Type, so a server reissuing the id
      // replaces the stored one.
      updateSessionId(response);

      // contains() rather than equals() so parameters such as "; charset=utf-8" are still
      // accepted.
      if (responseContentType.contains("application/json")) {
        McpSchema.JSONRPCMessage responseMessage;
        try {
          responseMessage = HttpTransportUtils.parseMessageFromBody(response);
        } catch (IOException ioException) {
          return Mono.error(new ModuleException("Could not read or parse server response with status code %d"
              .formatted(statusCode), McpErrorTypes.PARSE_ERROR, ioException));
        }
        handleMessage(responseMessage);
        return Mono.empty();
      } else if (responseContentType.contains("text/event-stream")) {
        return Mono.create(sink -> {
          // The handler removes itself from sseHandlers when its source closes, keeping the set
          // limited to live streams.
          StreamableSseHandler handler = new StreamableSseHandler(httpClient, sink, response, objectMapper,
                                                                  this::handleMessage, sseHandlers::remove);
          sseHandlers.add(handler);
          handler.open();
        });
      } else {
        return Mono.error(new ModuleException("Invalid response Content-Type: %s with statusCode %d"
            .formatted(responseContentType, statusCode), McpErrorTypes.SERVER_ERROR));
      }
    } catch (Throwable t) {
      // Any other failure, including one from the message handler, becomes a SERVER_ERROR carrying
      // the status code.
      return Mono.error(new ModuleException("Error processing response with status code " + statusCode,
                                            McpErrorTypes.SERVER_ERROR, t));
    }
  }

  private void handleMessage(McpSchema.JSONRPCMessage responseMessage) {
    // Subscribing starts the handler's work; its result is not awaited here.
    handler.apply(Mono.just(responseMessage)).subscribe();
  }

  private void updateSessionId(HttpResponse response) {
    // Keep the session id returned by the server so it is sent on subsequent requests
    String sessionHeader = response.getHeaderValue("Mcp-Session-Id");
    // Blank or missing headers keep the previous id instead of erasing it.
    if (!StringUtils.isBlank(sessionHeader)) {
      this.sessionId = sessionHeader;
    }
  }

  /**
   * Builds the complete endpoint URL by combining the base URL with the MCP endpoint.
   */
  private String buildEndpointUrl(String anEndpoint) {
    // Ensure proper URL construction
    String separator = "";
    if (serverUrl.endsWith("/")) {
      if (anEndpoint.startsWith("/")) {
        anEndpoint = anEndpoint.substring(1);
      }
    } else {
      if (!anEndpoint.startsWith("/")) {
        separator = "/";
      }
    }
    return serverUrl + separator + anEndpoint;
  }
}
