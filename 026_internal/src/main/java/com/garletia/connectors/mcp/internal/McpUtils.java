/*
 * Static helpers shared by client and server: JSON-RPC error answers, base64 and role conversions,
 * copying a tracked request's headers and trace context onto an outgoing HTTP request, turning an
 * inbound request context into RequestAttributes, and checking resource URIs. Each conversion
 * passes null through as null. setHeaders finds a context through MessagingManager, so only
 * request params tracked beforehand get extra headers.
 */
package com.garletia.connectors.mcp.internal;

import com.garletia.connectors.mcp.api.server.RequestAttributes;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.server.connection.observer.OutboundRequestContext;
import com.garletia.connectors.mcp.internal.tracing.TracingUtils;

import io.modelcontextprotocol.spec.McpSchema;

import java.net.URI;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.sdk.api.exception.ModuleException;

/**
 * Helpers shared by the client and server sides.
 */
public final class McpUtils {

  private McpUtils() {}

  /** A JSON-RPC error answer to the given message (its id when it is a request), with the type's code. */
  public static McpSchema.JSONRPCResponse rpcErrorResponse(Object message, McpErrorTypes type, String text) {
    // Notifications and responses carry no id, so the error answer gets a null id for them.
    Object id = message instanceof McpSchema.JSONRPCRequest request ? request.id() : null;
    // When the error type has no code, -32000 is used instead.
    return new McpSchema.JSONRPCResponse(McpSchema.JSONRPC_VERSION, id, null,
                                         new McpSchema.JSONRPCResponse.JSONRPCError(type.getCode().orElse(-32000), text, null));
  }

  public static byte[] fromBase64(String data) {
    return data == null ? null : Base64.getDecoder().decode(data);
  }

  public static String toBase64(byte[] data) {
    return data == null ? null : Base64.getEncoder().encodeToString(data);
  }

  public static List<String> fromMcpRoles(List<McpSchema.Role> roles) {
    // Role names map to lower case, e.g. USER becomes "user".
    return roles == null ? null : roles.stream().map(r -> r.name().toLowerCase(Locale.ROOT)).toList();
  }

  public static List<McpSchema.Role> toMcpRoles(List<String> roles) {
    // Upper-cases before valueOf, so "assistant" and "Assistant" both give ASSISTANT; an unknown
    // name throws IllegalArgumentException.
    return roles == null ? null : roles.stream().map(r -> McpSchema.Role.valueOf(r.toUpperCase(Locale.ROOT))).toList();
  }

  /**
   * Adds the headers a flow gave for the request this message carries, and its trace context;
   * returns the request's context when it was tracked.
   */
  public static Optional<OutboundRequestContext> setHeaders(HttpRequestBuilder builder, McpSchema.JSONRPCMessage message,
                                                            MessagingManager messagingManager) {
    // The lookup key is the params object itself, matched by instance, so only the very instance
    // that was tracked matches; null params give an empty result.
    Optional<OutboundRequestContext> ctx =
        message instanceof McpSchema.JSONRPCRequest request ? messagingManager.findOutbound(request.params()) : Optional.empty();
    ctx.ifPresent(c -> {
      if (c.getAdditionalProperties() != null) {
        c.getAdditionalProperties().entryList().forEach(e -> builder.addHeader(e.getKey(), e.getValue()));
      }
      TracingUtils.propagateTraceContext(builder, c.getTraceContextManager());
    });
    return ctx;
  }

  public static RequestAttributes getRequestAttributes(Optional<InboundRequestContext> context) {
    // An empty context yields null attributes rather than an exception.
    return context.map(c -> new RequestAttributes(c.getSessionId(), c.getRequest().method(), c.getPath(),
                                                  c.getAdditionalProperties()))
        .orElse(null);
  }

  /** Fails with INVALID_URI unless the text is an absolute URI. */
  public static URI parseAndValidate(String uri) {
    try {
      URI parsed = new URI(uri);
      // A relative URI such as "docs/a.txt" parses but has no scheme, so it is rejected here.
      if (parsed.getScheme() == null) {
        throw new ModuleException("Resource URI '%s' has no scheme".formatted(uri), McpErrorTypes.INVALID_URI);
      }
      return parsed;
    } catch (Exception e) {
      // The no-scheme error is rethrown as is; any other failure, such as a syntax error or a null
      // text, is wrapped as INVALID_URI with its cause.
      throw e instanceof ModuleException m ? m
          : new ModuleException("Invalid resource URI '%s'".formatted(uri), McpErrorTypes.INVALID_URI, e);
    }
  }
}
