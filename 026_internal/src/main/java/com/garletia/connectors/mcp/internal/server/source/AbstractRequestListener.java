/*
 * Base for message sources that answer requests from an MCP server: onStart connects the provider
 * and keeps the resulting server before handing over to the subclass's doStart, and onStop runs
 * doStop, then clears the server reference even if doStop throws. A request handler puts its
 * reactive sink into the source callback context, so the completion callbacks, which receive only
 * that context, can get it back and answer the client.
 */
package com.garletia.connectors.mcp.internal.server.source;

import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.server.config.ServerConfig;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.tracing.TracingUtils;

import io.modelcontextprotocol.server.McpAsyncServer;

import java.util.Optional;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.sdk.api.annotation.param.Config;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.runtime.source.Source;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;

import reactor.core.publisher.MonoSink;

public abstract class AbstractRequestListener<T, A> extends Source<T, A> {

  private static final String SINK_CTX_VAR = "_sink";


  @Inject
  protected MessagingManager messagingManager;

  @Config
  protected ServerConfig serverConfig;

  @Connection
  private ConnectionProvider<McpAsyncServer> connectionProvider;

  private McpAsyncServer server;

  @Override
  public final void onStart(SourceCallback<T, A> sourceCallback) throws MuleException {
    // Must happen before doStart, since subclasses register their features through getServer().
    this.server = connectionProvider.connect();
    doStart(sourceCallback);
  }

  protected abstract void doStart(SourceCallback<T, A> sourceCallback) throws MuleException;

  protected <T> void setInContext(MonoSink<T> sink, SourceCallbackContext ctx) {
    ctx.addVariable(SINK_CTX_VAR, sink);
  }

  protected <T> MonoSink<T> getSink(SourceCallbackContext ctx) {
    // Assumes setInContext ran on this context; if the variable is absent, Optional.get throws.
    return ((MonoSink<T>) ctx.getVariable(SINK_CTX_VAR).get());
  }

  @Override
  public final void onStop() {
    try {
      doStop();
    } finally {
      this.server = null;
    }
  }

  protected Optional<InboundRequestContext> getTracedInboundRequestContext(SourceCallbackContext ctx) {
    // When the messaging manager has no inbound context, this is empty and nothing is traced.
    Optional<InboundRequestContext> inboundCtx = messagingManager.popInbound();
    inboundCtx.ifPresent(ic -> TracingUtils.traceInboundRequest(ic, ctx.getDistributedSourceTraceContext()));
    return inboundCtx;
  }

  protected abstract void doStop();

  protected McpAsyncServer getServer() {
    return this.server;
  }

}
