/*
 * Provides the shared base for the server-side message sources. On initialisation it builds a DSL
 * tag from the component's namespace and name, gets a ServerAgent from the injected connection
 * provider, and then calls a hook that subclasses can override. Subclasses can store a per-request
 * RpcRequestContext in the source callback context under a fixed variable name and read it back
 * later. Reading it back fails when the context holds no such value.
 */
package com.garletia.connectors.a2a.internal.server.listener;

import com.garletia.connectors.a2a.internal.server.ServerConfig;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.ServerAgent;

import org.mule.runtime.api.component.ComponentIdentifier;
import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.runtime.source.Source;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseServerListener<T, A> extends Source<T, A> implements Initialisable {

  private static final Logger LOGGER = LoggerFactory.getLogger(BaseServerListener.class);

  /**
   * The key that storeInContext writes and recoverRequestContext reads, so both must go through
   * this one constant.
   */
  protected static final String REQUEST_CONTEXT_VAR = "_requestContext";

  @Config
  protected ServerConfig config;

  @Connection
  protected ConnectionProvider<ServerAgent> connectionProvider;

  private String dslTag;
  protected ServerAgent serverAgent;

  /**
   * This must be set before initialise runs, because initialise reads its component identifier
   * without a null check.
   */
  protected ComponentLocation componentLocation;

  @Override
  public final void initialise() throws InitialisationException {
    LOGGER.debug("Initialising BaseServerListener");

    final ComponentIdentifier identifier = componentLocation.getComponentIdentifier().getIdentifier();
    // For example, namespace "a2a" and name "authorization-listener" give
    // "<a2a:authorization-listener>", which subclasses put in their "is stopped" messages.
    dslTag = "<" + identifier.getNamespace() + ":" + identifier.getName() + ">";

    // Any connection failure is wrapped in an InitialisationException, so doInitialise never runs
    // without a server agent.
    try {
      serverAgent = connectionProvider.connect();
    } catch (Exception e) {
      throw new InitialisationException(e, this);
    }

    // This runs last, so overrides can rely on dslTag and serverAgent already being set.
    doInitialise();
  }

  protected void doInitialise() throws InitialisationException {
    // do nothing
  }

  protected void storeInContext(RpcRequestContext requestContext, SourceCallbackContext callbackContext) {
    callbackContext.addVariable(REQUEST_CONTEXT_VAR, requestContext);
  }

  /**
   * This throws IllegalStateException when storeInContext was never called for this context, and
   * the cast assumes the stored value is an RpcRequestContext.
   */
  protected RpcRequestContext recoverRequestContext(SourceCallbackContext context) {
    return (RpcRequestContext) context.getVariable(REQUEST_CONTEXT_VAR)
        .orElseThrow(() -> new IllegalStateException("Request context not found in the source callback context."));
  }

  protected String getDslTag() {
    return dslTag;
  }
}
