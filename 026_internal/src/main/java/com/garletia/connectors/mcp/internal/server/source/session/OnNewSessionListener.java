/*
 * Turns each new-session request reported by the server config's transport into a flow event, and
 * lets the flow's outcome decide whether the session is accepted. onStart registers a handler that
 * creates a future and a callback context holding both the future and the original request,
 * dispatches the event, and hands the still-pending future back to the transport. onSuccess
 * rejects only when the rejection group asks for it, and onError always rejects with status 500.
 * onTerminate then completes the future with the request, or fails it with the error's cause.
 * onStop clears the handler by registering null.
 */
package com.garletia.connectors.mcp.internal.server.source.session;

import com.garletia.connectors.mcp.api.connection.NewSessionRequest;
import com.garletia.connectors.mcp.internal.server.config.ServerConfig;
import com.garletia.connectors.mcp.internal.server.connection.observer.InternalNewSessionRequest;

import io.modelcontextprotocol.server.McpAsyncServer;

import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.sdk.api.annotation.param.Config;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.ParameterGroup;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.Source;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.mule.sdk.api.runtime.source.SourceResult;

@DisplayName("MCP Server - On New Session Listener")
public class OnNewSessionListener extends Source<NewSessionRequest, Void> {

  /**
   * Context variable keys shared by onStart and the completion callbacks; every context created in
   * onStart sets both, which the getters below rely on.
   */
  private static final String FUTURE_CTX_KEY = "_future";
  private static final String ORIGINAL_REQUEST_KEY = "_originalRequest";

  @Config
  private ServerConfig serverConfig;

  @Connection
  private ConnectionProvider<McpAsyncServer> connectionProvider;

  @Override
  public void onStart(SourceCallback<NewSessionRequest, Void> sourceCallback) throws MuleException {
    // The provider is connected before the handler is registered; the returned connection is not
    // kept here.
    connectionProvider.connect();
    serverConfig.getTransport().onNewSession(request -> {
      CompletableFuture<InternalNewSessionRequest> future = new CompletableFuture<>();
      SourceCallbackContext ctx = sourceCallback.createContext();
      ctx.addVariable(FUTURE_CTX_KEY, future);
      ctx.addVariable(ORIGINAL_REQUEST_KEY, request);
      sourceCallback.handle(Result.<NewSessionRequest, Void>builder()
          .output(new NewSessionRequest(request.getSession().getId(), request.getAdditionalProperties(),
                                        request.getClientCertificate()))
          .build(), ctx);
      // The transport receives the future uncompleted; only onTerminate completes it, after
      // onSuccess or onError may already have marked the same request object as rejected.
      return future;
    });
  }

  @OnSuccess
  public void onSuccess(@ParameterGroup(name = "Rejection", showInDsl = true) RejectNewSessionParameterGroup reject,
                        SourceCallbackContext ctx) {
    InternalNewSessionRequest request = getOriginalRequest(ctx);
    // Either value alone triggers rejection, and the other is passed as null; for example, a
    // message without a status code calls reject(message, null).
    if (reject.isReject()) {
      request.reject(reject.getRejectWithMessage(), reject.getRejectWithStatusCode());
    }
  }

  @OnError
  public void onError(Error error, SourceCallbackContext ctx) {
    getOriginalRequest(ctx).reject(error.getDescription(), 500);
  }

  @OnTerminate
  public void onTerminate(SourceResult result) {
    SourceCallbackContext ctx = result.getSourceCallbackContext();
    CompletableFuture<InternalNewSessionRequest> future = getFuture(ctx);
    if (result.isSuccess()) {
      future.complete(getOriginalRequest(ctx));
    } else {
      // The invocation error takes precedence, and the response error is the fallback; both are
      // read here because either phase can fail.
      Error error = result.getInvocationError().orElse(result.getResponseError().orElse(null));
      if (error != null) {
        // The future fails with the error's underlying cause rather than the Mule Error wrapper.
        future.completeExceptionally(error.getCause());
      } else {
        future.completeExceptionally(new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Server connection listener failed but couldn't obtain error")));
      }
    }
  }

  private InternalNewSessionRequest getOriginalRequest(SourceCallbackContext ctx) {
    // Optional.get throws NoSuchElementException if the variable is absent, so this only works on
    // contexts built in onStart.
    return (InternalNewSessionRequest) ctx.getVariable(ORIGINAL_REQUEST_KEY).get();
  }

  private CompletableFuture<InternalNewSessionRequest> getFuture(SourceCallbackContext ctx) {
    return (CompletableFuture<InternalNewSessionRequest>) ctx.getVariable(FUTURE_CTX_KEY).get();
  }

  @Override
  public void onStop() {
    // Registering null replaces the handler, so later sessions no longer reach this source.
    serverConfig.getTransport().onNewSession(null);
  }
}
