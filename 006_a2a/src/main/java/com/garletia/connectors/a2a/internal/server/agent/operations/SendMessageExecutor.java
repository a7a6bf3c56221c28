/*
 * Handles the message/send and tasks/send calls, and builds no reply of its own. execute returns a
 * fresh RpcRequestContext whose response future is completed by whoever receives it, and the
 * handler attached here serializes that response, may record the exchange in the task store, and
 * then sends the HTTP reply. The exchange is recorded only for a 200 response when both the method
 * supports history and the task context enables it. Failures while recording are logged and do not
 * stop the reply.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.protocol.A2AProtocolSerializer;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.TaskContext;
import com.garletia.connectors.a2a.internal.server.agent.response.JsonRpcResult;
import com.garletia.connectors.a2a.internal.server.agent.response.MessageObject;
import com.garletia.connectors.a2a.internal.server.agent.response.TaskObject;
import com.garletia.connectors.a2a.internal.server.agent.utils.ServerAgentUtils;
import com.garletia.connectors.a2a.internal.util.certificate.HttpUtils;

import org.mule.runtime.api.store.ObjectStoreException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMessageExecutor extends TaskExecutor {
    private static final Logger LOGGER = LoggerFactory.getLogger(SendMessageExecutor.class);

    private final A2AProtocolSerializer messageSerializer;

    /**
     * Set per method by TaskMethod: true for message/send and false for tasks/send.
     */
    private final boolean historySupported;
    /**
     * Read from the TaskContext, so history recording can be switched off even for methods that
     * support it.
     */
    private final boolean taskHistoryEnabled;

    public SendMessageExecutor(TaskContext taskContext, boolean historySupported) {
        super(
                taskContext.getRequestContext(),
                taskContext.getResponseCallback(),
                taskContext.getRpcRequest(),
                taskContext.getSerializer(),
                taskContext.getTaskHistory(),
                taskContext.getTaskStoreService()
        );
        this.messageSerializer = (A2AProtocolSerializer)taskContext.getMessageSerializer();
        this.taskHistoryEnabled = taskContext.isTaskHistoryEnabled();
        this.historySupported = historySupported;
    }

    @Override
    public RpcRequestContext execute() {
        RpcRequestContext context = new RpcRequestContext(rpcRequest, HttpUtils.buildRequestAttributes(httpRequestContext));

        // Set up the response handler
        context.getResponseFuture().whenComplete((response, t) -> {
            // A failed future skips history recording entirely and sends an error reply.
            if (t != null) {
                ServerAgentUtils.sendExceptionalHttpResponse(rpcRequest, t, responseCallback, serializer);
            } else {
                try {
                    // The body is built before the history update, so the stored result is parsed
                    // from the same JSON that is sent.
                    String responseBody = ServerAgentUtils.createResponseBody(rpcRequest, response, serializer);
                    // We only need to track output if it is successful and if protocol supports history
                    if (response.getStatusCode() == 200 && historySupported && taskHistoryEnabled) {
                        // This runs before sendHttpResponse, so the reply waits for the store
                        // writes to finish.
                        updateTaskHistory(responseBody);
                    }
                    ServerAgentUtils.sendHttpResponse(response.getStatusCode(), responseBody, response.getHeaders(), responseCallback);
                } catch (Exception e) {
                    ServerAgentUtils.sendExceptionalHttpResponse(rpcRequest, e, responseCallback, serializer);
                }
            }
        });

        return context;
    }

    /**
     * Parses the serialized response body back into a result to tell whether the agent returned a
     * task or a message.
     */
    private void updateTaskHistory(String responseBody) throws Exception {
        try {
            JsonRpcResult result = messageSerializer.parseResult(responseBody);
            String requestMessage = messageSerializer.getJsonMessageFromRequest(rpcRequest.getParams());
            String responseMessage = messageSerializer.getJsonMessageFromResult(responseBody);

            // The exception thrown here is caught by the generic catch below and only logged, so
            // no history is written.
            if (null == result.getResult()) {
                throw new Exception("Response was neither of kind 'task' nor 'message'! Ensure that 'kind' field is returned in the response.");
            }

            // For a task, the full task JSON is stored first, and then the request message and the
            // response message are appended to its history, in that order.
            if (result.getResult() instanceof TaskObject taskObject) {
                String taskId = taskObject.getId();
                if (taskId == null) {
                    LOGGER.error("Error updating task history! Required parameter 'id' not found in response task!");
                    return;
                }
                taskStoreService.updateTask(taskId, result.getResultJson());
                taskStoreService.updateHistory(taskId, requestMessage);
                taskStoreService.updateHistory(taskId, responseMessage);
            } else {
                // For a message, history is appended only when it names a taskId. A result of any
                // other type fails this cast, and the failure is caught and logged.
                String taskId = ((MessageObject) result.getResult()).getTaskId();
                if (taskId != null) {
                    taskStoreService.updateHistory(taskId, requestMessage);
                    taskStoreService.updateHistory(taskId, responseMessage);
                }
            }
        } catch (ObjectStoreException e) {
            LOGGER.error("Error updating task history due to object store failure", e);
        } catch (Exception e) {
            LOGGER.error("Error updating task history due to unexpected error", e);
        }
    }
}
