/*
 * Mule message source that turns each request the server agent hands it into a flow event and
 * answers that request through a future. Initialisation claims the config's single
 * message-listener slot under a lock on the config. onStart gives the agent a callback that stores
 * the request context in the source context and emits the serialised request params as JSON. When
 * the flow ends, onSuccess or onError recovers that same context and completes its response
 * future, with either a 200 body or a mapped JSON-RPC error; onStop stops the agent.
 */
package com.garletia.connectors.a2a.internal.server.listener.task;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.datasense.MessageSendParamsOutputResolver;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.error.ErrorUtils;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.listener.BaseServerListener;
import com.garletia.connectors.a2a.internal.server.listener.task.model.TaskErrorResponseParameterGroup;
import com.garletia.connectors.a2a.internal.server.listener.task.model.TaskResponseParameterGroup;
import com.garletia.connectors.a2a.internal.tracing.TracingUtils;

import io.a2a.spec.JSONRPCError;

import org.mule.runtime.api.exception.DefaultMuleException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.core.api.util.ExceptionUtils;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.source.EmitsResponse;
import org.mule.runtime.extension.api.runtime.source.SourceResult;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Source that handles incoming JSON-RPC requests to the task endpoint.
 *
 */
@DisplayName("A2A Server - Task Listener")
@EmitsResponse
@MetadataScope(outputResolver = MessageSendParamsOutputResolver.class)
@MediaType("application/json")
public class TaskListener extends BaseServerListener<String, RequestAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(TaskListener.class);

  @Override
  protected void doInitialise() throws InitialisationException {
    // Locks on the shared config so that two listeners initialising at the same time cannot both
    // see the slot as free; the check and the registration below run as one step.
    synchronized (config) {
      var currentLocation = componentLocation.getLocation();

      // An occupied slot is accepted only when it was taken from this same location, as when the
      // source is initialised again after a reconnection; a different, non-null location means a
      // second listener and fails startup.
      if (config.isMessageListenerRegistered()) {
        var registeredLocation = config.getRegisteredMessageListenerLocation();
        if (registeredLocation != null && !registeredLocation.equals(currentLocation)) {
          throw new InitialisationException(
                                            I18nMessageFactory.createStaticMessage("More than one <a2a:task-listener> exist for config %s. Only one may be defined per <a2a:server-config>"
                                                .formatted(config.getConfigName())),
                                            this);
        }

        // Same location — save but without initiating the listener again
        LOGGER.debug("Reconnection detected for task listener at location {}", currentLocation);
        // Resets the flag so that the call below can register the same location afresh.
        config.setMessageListenerRegistered(false);
      }

      // Records this location as the owner; later listeners on the same config are compared
      // against it.
      config.setMessageListenerRegistered(true, currentLocation);

    }
  }

  /**
   * Source that handles incoming JSON-RPC requests to the task endpoint.
   *
   * @param sourceCallback callback for the source
   */
  @Override
  public void onStart(SourceCallback<String, RequestAttributes> sourceCallback) throws MuleException {
    try {
      // The lambda passed to initServer receives a request context; an IllegalStateException from
      // initServer is reported as a second listener on the same config.
      serverAgent
          .initServer(config, componentLocation, request -> {
            var context = sourceCallback.createContext();
            // Storing the request in the source context, and as the _requestContext variable,
            // keeps it reachable so onSuccess and onError can get it back with
            // recoverRequestContext.
            storeInContext(request, context);
            context.addVariable("_requestContext", request);
            // Attaches tracing data to this event's distributed trace context before the event
            // enters the flow.
            serverAgent.addTracingData(request, context.getDistributedSourceTraceContext());
            // Only the request params become the payload, serialised to a JSON string; the request
            // metadata travels as Java attributes.
            sourceCallback.handle(Result.<String, RequestAttributes>builder()
                .output(serverAgent.getA2aSerializer().getPayloadAsString(request.getRequest().getParams()))
                .mediaType(org.mule.runtime.api.metadata.MediaType.JSON)
                .attributes(request.getRequestAttributes())
                .attributesMediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA)
                .build(), context);
          });
    } catch (IllegalStateException e) {
      throw new DefaultMuleException("Only one <a2a:task-listener> is allowed per <a2a:server-config> element.", e);
    }
  }

  /**
   * Success handler for the source that handles incoming JSON-RPC requests to the task endpoint.
   * <p>
   * Sends a completed response with status code 200.
   */
  @OnSuccess
  public void onSuccess(@ParameterGroup(name = "Response",
      showInDsl = true) TaskResponseParameterGroup response,
                        SourceCallbackContext context,
                        DistributedTraceContextManager traceContextManager) {
    // Records status 200 on the trace before the response future is completed.
    TracingUtils.traceResponseStatusCode(traceContextManager, 200, LOGGER);

    RpcRequestContext requestContext = recoverRequestContext(context);
    // Completing the future passes the flow's response body and headers back to whatever is
    // waiting on this request.
    requestContext.getResponseFuture().complete(RpcRequestContext.Response.builder()
        .body(response.getResponse())
        .headers(response.getResponseHeaders())
        .statusCode(200)
        .build());
  }

  /**
   * Error handler for the source that handles incoming JSON-RPC requests to the task endpoint.
   * <p>
   * Sends a completed response with the response status code configured on the error.
   */
  @OnError
  public void onError(@ParameterGroup(name = "Error Response",
      showInDsl = true) @Expression(ExpressionSupport.NOT_SUPPORTED) @ParameterDsl(allowReferences = false) TaskErrorResponseParameterGroup errorResponse,
                      org.mule.runtime.api.message.Error error,
                      SourceCallbackContext context,
                      DistributedTraceContextManager traceContextManager) {

    // Prefers a MuleException found in the cause chain and falls back to the raw cause, so the
    // error type lookup and the message come from the Mule exception when there is one.
    Throwable t = ExceptionUtils.extractCauseOfType(error.getCause(), MuleException.class)
        .orElse(error.getCause());

    // Errors that cannot be mapped default to INTERNAL_ERROR, and that choice also decides the
    // HTTP status below.
    A2AErrorTypes errorType = ErrorUtils.getA2AErrorType(t).orElse(A2AErrorTypes.INTERNAL_ERROR);

    // Uses the type's JSON-RPC code when it has one and INTERNAL_ERROR's code otherwise; in both
    // cases the message is the exception's message and the data is null.
    var rpcError = errorType.getJsonRpcCode()
        .map(c -> new JSONRPCError(c, t.getMessage(), null))
        .orElse(new JSONRPCError(A2AErrorTypes.INTERNAL_ERROR.getRpcCode(), t.getMessage(), null));

    // The HTTP status comes from the mapped error type; the errorResponse group contributes only
    // headers.
    int httpStatusCode = errorType.getHttpStatusCode();
    TracingUtils.traceResponseStatusCode(traceContextManager, httpStatusCode, LOGGER);

    RpcRequestContext requestContext = recoverRequestContext(context);
    requestContext.getResponseFuture().complete(RpcRequestContext.Response.builder()
        .statusCode(httpStatusCode)
        .error(rpcError)
        .headers(errorResponse.getResponseHeaders())
        .build());
  }

  @OnTerminate
  public void onTerminate(SourceResult sourceResult) {
    // Runs after the response has been sent or has failed to send; only a failed send is logged,
    // together with its cause.
    sourceResult.getResponseError().ifPresent(error -> LOGGER.error(
                                                                    "<a2a:task-listener> at location {} failed to send response to client: {}",
                                                                    componentLocation.getLocation(), error.getDescription(),
                                                                    error.getCause()));
  }

  @Override
  public void onStop() {
    // The null check, followed by nulling the field, makes a repeated stop do nothing.
    if (serverAgent != null) {
      serverAgent.stop();
      serverAgent = null;
    }
  }

}
