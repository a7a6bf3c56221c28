/*
 * Carries everything one task execution needs: the incoming HTTP request and the callback that
 * answers it, the parsed JSON-RPC request and its serializer, the task history and the service
 * that writes to it, a message serializer, and a flag saying whether history is kept. Instances
 * can only be made through builder(), which hands out a fresh Builder whose setters can be called
 * in any order before build(). The built context holds its values in final fields and only offers
 * getters, so later changes to the builder never reach a context that is already built.
 */
package com.garletia.connectors.a2a.internal.server.agent;

import com.garletia.connectors.a2a.internal.protocol.JsonRpcSerializer;
import com.garletia.connectors.a2a.internal.protocol.model.JsonRpcRequest;
import com.garletia.connectors.a2a.internal.server.agent.history.TaskHistory;
import com.garletia.connectors.a2a.internal.server.agent.history.TaskStoreService;

import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;

/**
 * This class contains all the necessary parameters to be able to perform a task execution.
 */
public class TaskContext {

  private final HttpRequestContext requestContext;
  private final HttpResponseReadyCallback responseCallback;
  private final JsonRpcRequest rpcRequest;
  private final JsonRpcSerializer serializer;
  private final TaskHistory taskHistory;
  private final TaskStoreService taskStoreService;
  /**
   * Held only as an Initialisable and passed through untouched; this class never initialises or
   * calls it.
   */
  private final Initialisable messageSerializer;
  /**
   * Stored apart from taskHistory, and nothing here checks that the two agree; it stays false when
   * the builder setter is never called.
   */
  private final boolean taskHistoryEnabled;

  /**
   * Copies each builder field once; any builder field left unset arrives here as null.
   */
  private TaskContext(Builder builder) {
    this.requestContext = builder.requestContext;
    this.responseCallback = builder.responseCallback;
    this.rpcRequest = builder.rpcRequest;
    this.serializer = builder.serializer;
    this.taskHistory = builder.taskHistory;
    this.messageSerializer = builder.messageSerializer;
    this.taskStoreService = builder.taskStoreService;
    this.taskHistoryEnabled = builder.taskHistoryEnabled;
  }

  public HttpRequestContext getRequestContext() {
    return requestContext;
  }

  public HttpResponseReadyCallback getResponseCallback() {
    return responseCallback;
  }

  public JsonRpcRequest getRpcRequest() {
    return rpcRequest;
  }

  public TaskStoreService getTaskStoreService() {
    return taskStoreService;
  }

  public JsonRpcSerializer getSerializer() {
    return serializer;
  }

  public TaskHistory getTaskHistory() {
    return taskHistory;
  }

  /**
   * Callers read this flag, not the type of taskHistory, to learn whether history was switched on.
   */
  public boolean isTaskHistoryEnabled() {
    return taskHistoryEnabled;
  }

  public Initialisable getMessageSerializer() {
    return messageSerializer;
  }

  public static class Builder {

    private HttpRequestContext requestContext;
    private HttpResponseReadyCallback responseCallback;
    private JsonRpcRequest rpcRequest;
    private JsonRpcSerializer serializer;
    private TaskHistory taskHistory;
    private Initialisable messageSerializer;
    private TaskStoreService taskStoreService;
    private boolean taskHistoryEnabled;

    /**
     * Private so that builder() is the only way in, which keeps construction in one place.
     */
    private Builder() {}

    public Builder requestContext(HttpRequestContext ctx) {
      this.requestContext = ctx;
      return this;
    }

    public Builder taskStoreService(TaskStoreService taskStoreService) {
      this.taskStoreService = taskStoreService;
      return this;
    }

    public Builder responseCallback(HttpResponseReadyCallback cb) {
      this.responseCallback = cb;
      return this;
    }

    public Builder rpcRequest(JsonRpcRequest req) {
      this.rpcRequest = req;
      return this;
    }

    public Builder serializer(JsonRpcSerializer serializer) {
      this.serializer = serializer;
      return this;
    }

    public Builder taskHistory(TaskHistory taskHistory) {
      this.taskHistory = taskHistory;
      return this;
    }

    public Builder taskHistoryEnabled(boolean taskHistoryEnabled) {
      this.taskHistoryEnabled = taskHistoryEnabled;
      return this;
    }

    public Builder messageSerializer(Initialisable messageSerializer) {
      this.messageSerializer = messageSerializer;
      return this;
    }

    /**
     * Each call makes a new context from the builder's current values, so one builder can produce
     * several contexts that share the same object references.
     */
    public TaskContext build() {
      return new TaskContext(this);
    }
  }

  public static Builder builder() {
    return new Builder();
  }
}
