/*
 * Base for the JSON-RPC method handlers. It holds the incoming HTTP request context, the JSON-RPC
 * request, the callback that sends the HTTP reply, the JSON-RPC serializer, and the task history
 * and task store services. Subclasses implement execute, which returns an RpcRequestContext whose
 * response future drives the reply.
 */
package com.garletia.connectors.a2a.internal.server.agent.operations;

import com.garletia.connectors.a2a.internal.protocol.JsonRpcSerializer;
import com.garletia.connectors.a2a.internal.protocol.model.JsonRpcRequest;
import com.garletia.connectors.a2a.internal.server.agent.RpcRequestContext;
import com.garletia.connectors.a2a.internal.server.agent.history.TaskHistory;
import com.garletia.connectors.a2a.internal.server.agent.history.TaskStoreService;

import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;

public abstract class TaskExecutor {
    protected JsonRpcRequest rpcRequest;
    protected HttpRequestContext httpRequestContext;
    /**
     * The constructor sets requestContext and httpRequestContext to the same argument; the
     * executors shown read httpRequestContext.
     */
    protected final HttpRequestContext requestContext;
    protected final HttpResponseReadyCallback responseCallback;
    protected final JsonRpcSerializer serializer;
    protected final TaskHistory taskHistory;
    protected final TaskStoreService taskStoreService;

    /**
     * Returns the context whose response future, once completed, makes the subclass's handler send
     * the HTTP reply.
     */
    public abstract RpcRequestContext execute();

    protected TaskExecutor(HttpRequestContext requestContext, HttpResponseReadyCallback responseCallback, JsonRpcRequest rpcRequest,
                           JsonRpcSerializer serializer, TaskHistory taskHistory, TaskStoreService taskStoreService) {
        this.requestContext = requestContext;
        this.responseCallback = responseCallback;
        this.serializer = serializer;
        this.rpcRequest = rpcRequest;
        this.taskStoreService = taskStoreService;
        this.taskHistory = taskHistory;
        this.httpRequestContext = requestContext;
    }
}
