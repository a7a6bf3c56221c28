/*
 * Handles a streaming message send. It opens an SSE connection to the client, makes sure a task
 * record exists for the task id, and pushes the current task as an initial "task" event. It then
 * registers cleanup for when the client disconnects and hands the request to the task stream
 * handler. When the agent card does not advertise streaming, it sends the not-supported reply and
 * stops. validate checks that the message's context id matches the stored task's context.
 * createResponseBody is used for errors, and on success it returns a reply with no event, since
 * task events go out through SseUtils.broadcastEvent.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.server.agent.RequestHandlerContext;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.model.TaskIdentifiers;
import com.garletia.connectors.a2a.internal.server.agent.repository.StreamingContext;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;
import com.garletia.connectors.a2a.internal.server.agent.utils.SseUtils;

import io.a2a.spec.JSONRPCErrorResponse;
import io.a2a.spec.JSONRPCRequest;
import io.a2a.spec.SendStreamingMessageRequest;
import io.a2a.spec.SendStreamingMessageResponse;
import io.a2a.spec.StreamingEventKind;
import io.a2a.spec.Task;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.sse.server.SseClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageStreamHandler extends RequestHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(MessageStreamHandler.class);

  @Override
  public void doExecute(RequestHandlerContext handlerContext) {
    JSONRPCRequest rpcRequest = handlerContext.getRpcRequestContext().getRequest();
    // Set up before the capability check, which can already send a reply.
    setupResponseHandler(handlerContext);
    // Check if agent supports streaming
    if (!handlerContext.getAgentCard().capabilities().streaming()) {
      ServerAgentUtils.sendStreamingNotSupportedResponse(handlerContext);
      return;
    }

    try {
      // The ids come from the request attributes, while getTaskIdentifiers reads them from the
      // message params.
      String taskId = handlerContext.getRpcRequestContext().getRequestAttributes().getTaskId();
      String contextId = handlerContext.getRpcRequestContext().getRequestAttributes().getContextId();
      // The connection is opened before the store work, so the failure branch below has a client
      // to hand to handleClientFailure.
      SseClient sseClient = SseUtils.createSseConnection(handlerContext, taskId);
      String requestId = rpcRequest.getId().toString();

      String workerId = SseUtils.getCurrentWorkerId(handlerContext.getMuleContext());
      // Built from the JSON-RPC id and the current worker id. It is used only when a new task is
      // created.
      StreamingContext streamingContext = new StreamingContext(requestId,
                                                               workerId);

      try {
        String taskKey = TaskRepositoryItem.getTaskKey(taskId);
        // A missing item leads to create with the streaming context. An existing item is upserted
        // with the same task and context ids instead.
        handlerContext.getTaskRepository().apply(taskKey, () -> {
          // Check if task exists, if not create it
          TaskRepositoryItem item = (TaskRepositoryItem) handlerContext.getTaskRepository().get(taskKey).orElse(null);
          if (item == null) {
            handlerContext.getTaskStoreService().create(taskId, contextId, streamingContext);
          } else {
            handlerContext.getTaskStoreService().upsert(taskId, contextId);
          }
        });
        // Send the initial task event to the client
        String taskJson = handlerContext.getTaskStoreService().getTask(taskId, 0);
        Task task = handlerContext.getA2aSerializer().unmarshall(taskJson, new TypeReference<Task>() {});
        SseUtils.broadcastEvent(taskId, "task", task, handlerContext.getTaskRepository(),
                                handlerContext.getA2aSerializer(), handlerContext.getSseClientRegistry());
      } catch (ObjectStoreException e) {
        // After a store failure only client failure handling runs. Execution still goes on to
        // register onClose and call the task stream handler.
        SseUtils.handleClientFailure(taskId, sseClient, handlerContext.getTaskRepository(), handlerContext.getA2aSerializer(),
                                     handlerContext.getSseClientRegistry());
      }

      // Set up cleanup on client disconnect
      sseClient.onClose(throwable -> {
        try {
          // A failed removal is only logged, so the close callback does not throw.
          handlerContext.getSseClientRegistry().removeClient(taskId, sseClient);
        } catch (Exception e) {
          LOGGER.warn("Failed to cleanup disconnected SSE client for taskId: {}", taskId, e);
        }
      });
      // Runs after the initial event and the close handler are in place.
      handlerContext.getTaskStreamHandler().apply(handlerContext.getRpcRequestContext());
    } catch (Exception e) {
      LOGGER.error("Failed to establish SSE connection", e);
      // Any other exception becomes an INTERNAL_ERROR HTTP reply, with the exception message
      // appended to the text.
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.INTERNAL_ERROR.getHttpStatusCode(),
                                               A2AErrorTypes.INTERNAL_ERROR,
                                               "Failed to establish SSE connection: " + e.getMessage(), rpcRequest.getId(),
                                               handlerContext.getResponseCallback(), handlerContext.getA2aSerializer());
    }

  }

  @Override
  protected TaskIdentifiers getTaskIdentifiers(RequestHandlerContext context) {
    RpcRequestContext rpcContext = context.getRpcRequestContext();
    SendStreamingMessageRequest rpcRequest = (SendStreamingMessageRequest) (Object) rpcContext.getRequest();
    // Unlike the other handlers, both the task id and the context id are taken from the message.
    return new TaskIdentifiers(rpcRequest.getParams().message().getTaskId(),
                               rpcRequest.getParams().message().getContextId());
  }

  @Override
  protected void validate(RequestHandlerContext handlerContext, TaskRepositoryItem taskItem) {
    RpcRequestContext rpcContext = handlerContext.getRpcRequestContext();
    SendStreamingMessageRequest rpcRequest = (SendStreamingMessageRequest) (Object) rpcContext.getRequest();
    String contextId = rpcRequest.getParams().message().getContextId();
    // validateTask runs first, and the context check below reads the item's context id afterward.
    validateTask(handlerContext, taskItem);

    // Check if the task's context matches the contextId
    if ((null == contextId || !contextId.equals(taskItem.getContextId()))) {
      ServerAgentUtils.sendFailureHttpResponse(A2AErrorTypes.INVALID_PARAMS.getHttpStatusCode(),
                                               A2AErrorTypes.INVALID_PARAMS, "Task belongs to different context!",
                                               rpcRequest.getId(), handlerContext.getResponseCallback(),
                                               handlerContext.getA2aSerializer());
      throw new ModuleException("Task belongs to different context.", A2AErrorTypes.INVALID_PARAMS);
    }
  }

  @Override
  public String createResponseBody(RequestHandlerContext context, RpcRequestContext.Response response) {
    JSONRPCRequest rpcRequest = context.getRpcRequestContext().getRequest();

    // An error reply is wrapped in a plain JSONRPCErrorResponse with the request id.
    if (response.getError() != null) {
      return context.getA2aSerializer()
          .getPayloadAsString(new JSONRPCErrorResponse(rpcRequest.getId(), response.getError()));
    }
    // A success reply carries no event; the task events reach the client through
    // SseUtils.broadcastEvent.
    return context.getA2aSerializer().getPayloadAsString(new SendStreamingMessageResponse(rpcRequest.getId(), (StreamingEventKind) null));
  }
}
