/*
 * Wraps an SDK server session in a serializable record that keeps only the session id and the
 * client's capabilities and info as JSON text; the SDK session, transport and callback are
 * transient. handle captures those two values from the initialize request before passing it on and
 * runs the callback once it succeeds. restoreFrom later rebuilds an initialized session around a
 * fresh SDK session for a new request, which needs the stored record to have seen initialize.
 */
package com.garletia.connectors.mcp.internal.server.connection;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;

import io.modelcontextprotocol.spec.McpSchema;
import io.modelcontextprotocol.spec.McpServerSession;
import io.modelcontextprotocol.spec.McpServerTransport;

import java.io.Serializable;

import reactor.core.publisher.Mono;

/**
 * An MCP session as the session manager stores it: its id and what the client said when it
 * initialized (as JSON), so any node can rebuild it around a fresh SDK session for each request.
 */
public class MuleServerSession implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String id;
  private String clientCapabilities;
  private String clientInfo;
  /**
   * Lost on serialization; a deserialized copy must go through restoreFrom before handle is
   * called.
   */
  private transient McpServerSession delegate;
  private transient McpServerTransport transport;
  private transient Runnable onInitialize;

  public MuleServerSession(McpServerSession delegate, McpServerTransport transport) {
    this(delegate.getId(), null, null, delegate, transport);
  }

  private MuleServerSession(String id, String clientCapabilities, String clientInfo, McpServerSession delegate,
                            McpServerTransport transport) {
    this.id = id;
    this.clientCapabilities = clientCapabilities;
    this.clientInfo = clientInfo;
    this.delegate = delegate;
    this.transport = transport;
  }

  public String getId() {
    return id;
  }

  /** Runs once the client's initialize request has been answered. */
  public void onInitialize(Runnable onInitialize) {
    this.onInitialize = onInitialize;
  }

  public Mono<Void> handle(McpSchema.JSONRPCMessage message) {
    if (message instanceof McpSchema.JSONRPCRequest request && McpSchema.METHOD_INITIALIZE.equals(request.method())) {
      // The JSON is stored before the SDK handles the request, so the values stay even if the
      // SDK's answer fails.
      McpSchema.InitializeRequest init = ObjectMapperFactory.get().convertValue(request.params(), McpSchema.InitializeRequest.class);
      try {
        clientCapabilities = ObjectMapperFactory.get().writeValueAsString(init.capabilities());
        clientInfo = ObjectMapperFactory.get().writeValueAsString(init.clientInfo());
      } catch (JsonProcessingException e) {
        return Mono.error(e);
      }
      // The callback runs only when the SDK's handling completes without error.
      return delegate.handle(message).doOnSuccess(v -> {
        if (onInitialize != null) {
          onInitialize.run();
        }
      });
    }
    return delegate.handle(message);
  }

  /** This session, on a fresh SDK session bound to the given request's transport, as initialized as before. */
  public MuleServerSession restoreFrom(McpServerSession fresh, McpServerTransport transport) {
    MuleServerSession restored = new MuleServerSession(id, clientCapabilities, clientInfo, fresh, transport);
    // A session stored before initialize has null capabilities, so the fresh SDK session is left
    // uninitialized.
    if (clientCapabilities != null) {
      try {
        fresh.init(ObjectMapperFactory.get().readValue(clientCapabilities, McpSchema.ClientCapabilities.class),
                   ObjectMapperFactory.get().readValue(clientInfo, McpSchema.Implementation.class));
      } catch (JsonProcessingException e) {
        throw new IllegalStateException("Stored session " + id + " cannot be read", e);
      }
      // Sends the initialized notification to the fresh SDK session and waits for it, so the
      // session counts the client as fully initialized before the restored copy is returned.
      fresh.handle(new McpSchema.JSONRPCNotification(McpSchema.JSONRPC_VERSION, McpSchema.METHOD_NOTIFICATION_INITIALIZED, null))
          .block();
    }
    return restored;
  }

  public void close() {
    if (delegate != null) {
      delegate.close();
    }
  }
}
