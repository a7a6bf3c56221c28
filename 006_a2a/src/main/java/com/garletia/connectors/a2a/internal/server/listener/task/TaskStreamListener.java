/*
 * Mule message source for streaming task requests: it registers onTaskStream with the server agent
 * as its stream handler and turns each request into a flow event carrying the serialised params.
 * Initialisation claims the config's single streaming-listener slot under a lock on the config,
 * the same way the task listener claims its own slot. The handler emits the event and returns a
 * completed future without waiting for the flow. When the flow errors, this source looks up the
 * SSE clients registered for the request's task, runs the failure handling for each client in
 * parallel and waits for all of them.
 */
package com.garletia.connectors.a2a.internal.server.listener.task;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.datasense.MessageSendParamsOutputResolver;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.utils.SseUtils;
import com.garletia.connectors.a2a.internal.server.listener.BaseServerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisplayName("A2A Server - On Task Stream Listener")
@MetadataScope(outputResolver = MessageSendParamsOutputResolver.class)
@MediaType("application/json")
public class TaskStreamListener extends BaseServerListener<String, RequestAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(TaskStreamListener.class);

  /**
   * Set in onStart and cleared in onStop; onTaskStream treats null as meaning the source is
   * stopped.
   */
  private SourceCallback<String, RequestAttributes> sourceCallback;

  @Override
  protected void doInitialise() throws InitialisationException {
    // The check and the registration run under the config's lock, so only one location can own the
    // streaming slot.
    synchronized (config) {
      var currentLocation = componentLocation.getLocation();

      if (config.isStreamingListenerRegistered()) {
        var registeredLocation = config.getRegisteredStreamingListenerLocation();
        // Only a different, non-null owner is an error; the same location initialising again
        // passes.
        if (registeredLocation != null && !registeredLocation.equals(currentLocation)) {
          throw new InitialisationException(
                                            I18nMessageFactory.createStaticMessage("More than one <a2a:task-stream-listener> exist for config %s. Only one may be defined per <a2a:server-config>"
                                                .formatted(config.getConfigName())),
                                            this);
        }

        // Same location — save but without initiating the listener again
        config.setStreamingListenerRegistered(false);
      }

      // Records this location as the owner of the streaming slot.
      config.setStreamingListenerRegistered(true, currentLocation);

    }
  }

  /**
   * The returned future tells the agent whether the event was emitted, not whether the flow
   * succeeded: it completes as soon as handle returns, and fails when the source is stopped or
   * emitting throws.
   */
  private CompletableFuture<Void> onTaskStream(RpcRequestContext requestContext) {
    if (sourceCallback == null) {
      LOGGER.warn("TaskStreamListener is stopped, cannot process request");
      return CompletableFuture.failedFuture(new IllegalStateException("TaskStreamListener is stopped"));
    }
    try {
      var context = sourceCallback.createContext();
      // Stores the request so that onError can recover the task id from this context.
      storeInContext(requestContext, context);
      // The payload is the request params serialised to JSON; the attributes carry the request
      // metadata as a Java object.
      sourceCallback.handle(Result.<String, RequestAttributes>builder()
          .output(serverAgent.getA2aSerializer().getPayloadAsString(requestContext.getRequest().getParams()))
          .mediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON)
          .attributes(requestContext.getRequestAttributes())
          .attributesMediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA)
          .build(), context);
      return CompletableFuture.completedFuture(null);
    } catch (Exception e) {
      LOGGER.error("Failed to process task stream request", e);
      return CompletableFuture.failedFuture(e);
    }
  }

  /**
   * Source that handles incoming JSON-RPC requests to the task-stream endpoint.
   *
   * @param sourceCallback callback for the source
   */
  @Override
  public void onStart(SourceCallback<String, RequestAttributes> sourceCallback) throws MuleException {
    // The handler is a method reference, so it reads sourceCallback when it is called, not when it
    // is registered.
    serverAgent.setTaskStreamHandler(this::onTaskStream);
    this.sourceCallback = sourceCallback;
  }

  @Override
  public void onStop() {
    // Stopping detaches the handler and clears the callback but, unlike the task listener, does
    // not stop the agent.
    serverAgent.removeTaskStreamHandler();
    sourceCallback = null;
  }

  @OnError
  public void onError(org.mule.runtime.api.message.Error error, SourceCallbackContext context) {
    LOGGER.error("Task stream flow failed", error.getCause());
    try {
      var rpcContext = recoverRequestContext(context);
      // The task id from the request attributes selects which SSE clients to notify.
      String taskId = rpcContext.getRequestAttributes().getTaskId();
      TaskRepository taskRepository = serverAgent.getTaskRepository();
      Set<SseClient> clients = serverAgent.getSseClientRegistry().getClients(taskId);
      List<CompletableFuture<Void>> futures = new ArrayList<>();
      // Each client is handled in its own runAsync task, so the clients are processed concurrently
      // instead of one after another.
      for (SseClient client : clients) {
        futures.add(CompletableFuture.runAsync(() -> SseUtils.handleClientFailure(taskId, client, taskRepository,
                                                                                  serverAgent.getA2aSerializer(),
                                                                                  serverAgent.getSseClientRegistry())));
      }

      // join blocks until every client's handling has finished; with no clients, the empty allOf
      // completes at once. A failure in any client, or in recovering the context, is caught and
      // logged below.
      CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();
    } catch (Exception e) {
      LOGGER.error("Failed to handle flow failure", e);
    }
  }

}
