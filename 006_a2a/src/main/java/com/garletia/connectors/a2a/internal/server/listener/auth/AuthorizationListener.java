/*
 * Turns the server agent's authorization checks into Mule flow events. On start it registers
 * onAuthorization with the agent. Each call opens a new callback context holding a fresh future,
 * sends the request params as JSON with the request attributes into the flow, and returns that
 * future. When the flow succeeds, the future completes with null; when it fails, the future
 * completes exceptionally with the error's cause. Initialisation allows only one listener location
 * per config, and stopping removes the handler so later calls fail at once.
 */
package com.garletia.connectors.a2a.internal.server.listener.auth;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.listener.BaseServerListener;

import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;

@DisplayName("A2A Server - Authorization Listener")
@MediaType("application/json")
public class AuthorizationListener extends BaseServerListener<String, RequestAttributes> {

  /**
   * The context key that links each flow event to the future returned to the server agent.
   */
  private static final String AUTH_FUTURE_VAR = "_authorizationFuture";

  /**
   * Non-null only between onStart and onStop; onAuthorization treats null as stopped.
   */
  private SourceCallback<String, RequestAttributes> sourceCallback;

  @Override
  protected void doInitialise() throws InitialisationException {
    // Listeners that share a config lock on it, so their registration checks and updates cannot
    // interleave.
    synchronized (config) {
      final String currentLocation = componentLocation.getLocation();

      if (config.isAuthorizationListenerRegistered()) {
        final String registeredLocation = config.getRegisteredAuthorizationListenerLocation();
        // A different, non-null location already registered means a second listener, but a repeat
        // registration from the same location passes.
        if (registeredLocation != null && !registeredLocation.equals(currentLocation)) {
          throw new InitialisationException(
              createStaticMessage(
                  "More than one <a2a:authorization-listener> exist for config %s. Only one may be defined per <a2a:server-config>"
                      .formatted(config.getConfigName())),
              this);
        }
        config.setAuthorizationListenerRegistered(false);
      }

      config.setAuthorizationListenerRegistered(true, currentLocation);
    }
  }

  private CompletableFuture<Void> onAuthorization(RpcRequestContext requestContext) {
    // Returning a failed future instead of throwing lets the caller see the stopped state through
    // the same future it would otherwise wait on.
    if (sourceCallback == null) {
      return CompletableFuture.failedFuture(new IllegalStateException(
          "%s at %s is stopped".formatted(getDslTag(), componentLocation.getLocation())));
    }
    var context = sourceCallback.createContext();

    var authorizationFuture = new CompletableFuture<Void>();

    // The future must be stored before handle is called, so onSuccess or onError for this event
    // can find it.
    context.addVariable(AUTH_FUTURE_VAR, authorizationFuture);

    sourceCallback.handle(Result.<String, RequestAttributes>builder()
        .output(serverAgent.getA2aSerializer().getPayloadAsString(requestContext.getRequest().getParams()))
        .mediaType(APPLICATION_JSON)
        .attributes(requestContext.getRequestAttributes())
        .attributesMediaType(APPLICATION_JAVA)
        .build(), context);

    // This future stays pending until onSuccess or onError runs for this context.
    return authorizationFuture;
  }

  @Override
  public void onStart(SourceCallback<String, RequestAttributes> sourceCallback) throws MuleException {
    serverAgent.setAuthorizationHandler(this::onAuthorization);
    // The handler is registered before the callback is assigned, so a call that arrives in between
    // sees null and gets a failed future.
    this.sourceCallback = sourceCallback;
  }

  @Override
  public void onStop() {
    serverAgent.removeAuthorizationHandler();
    this.sourceCallback = null;
  }

  @OnSuccess
  public void onSuccess(SourceCallbackContext callbackContext) {
    recoverFuture(callbackContext).complete(null);
  }

  @OnError
  public void onError(Error error, SourceCallbackContext callbackContext) {
    // The flow error's underlying throwable, not the Mule Error itself, becomes the future's
    // failure.
    recoverFuture(callbackContext).completeExceptionally(error.getCause());
  }

  @OnTerminate
  public void onTerminate() {
    // do nothing
  }

  /**
   * This throws IllegalStateException when the context holds no future under AUTH_FUTURE_VAR.
   */
  private CompletableFuture<Void> recoverFuture(SourceCallbackContext callbackContext) {
    return callbackContext.<CompletableFuture<Void>>getVariable(AUTH_FUTURE_VAR)
        .orElseThrow(() -> new IllegalStateException("Authorization future not found in the source callback context."));
  }
}
