/*
 * Bundles everything a request handler needs for one A2A call: the agent and its card, the
 * incoming HTTP request and its response callback, the parsed JSON-RPC request context, task
 * storage services, the serializer, callbacks for messages, push-notification configs and task
 * streams, the Mule context, the SSE client registry and a poller scheduler. Instances come only
 * from the builder, because the constructor is private, and after that they expose only getters.
 * No builder setter checks its argument, so any field the caller skips stays null and only shows
 * up when a handler calls the matching getter.
 */
package com.garletia.connectors.a2a.internal.server.agent;

import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskStoreService;
import com.garletia.connectors.a2a.internal.server.agent.sse.SseClientRegistry;

import io.a2a.spec.AgentCard;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;

import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.http.api.domain.request.HttpRequestContext;
import org.mule.runtime.http.api.server.async.HttpResponseReadyCallback;

/**
 * Context object for task related operations, holding associated objects and services.
 */
public class RequestHandlerContext {

  private ServerAgent serverAgent;
  private AgentCard agentCard;
  private HttpRequestContext requestContext;
  private HttpResponseReadyCallback responseCallback;
  /**
   * Per-request JSON-RPC context; handlers read the parsed request from it and complete its
   * response future.
   */
  private RpcRequestContext rpcRequestContext;
  private TaskRepository taskRepository;
  private TaskStoreService taskStoreService;
  private A2ASerializer a2ASerializer;

  /**
   * Receives the request context for message requests and returns nothing, so any result has to go
   * through that context's response future.
   */
  private Consumer<RpcRequestContext> messageHandler;
  /**
   * Asynchronous callback for storing a push-notification config; its future yields the config
   * that ended up in effect.
   */
  private Function<RpcRequestContext, CompletableFuture<EffectivePushNotificationConfig>> setPushNotificationConfigHandler;
  /**
   * Asynchronous callback for task streaming; the future carries no value and only signals
   * completion or failure.
   */
  private Function<RpcRequestContext, CompletableFuture<Void>> taskStreamHandler;

  private MuleContext muleContext;

  private SseClientRegistry sseClientRegistry;

  /**
   * Scheduler handed on to handlers that do polling work; this class only stores and returns it.
   */
  private Scheduler pollerScheduler;



  /**
   * Creates a new builder for constructing {@link RequestHandlerContext} instances.
   *
   * @return a new builder instance
   */
  public static Builder builder(){
    return new Builder();
  }

  /**
   * {@link RequestHandlerContext} builder.
   */
  public static class Builder {

    /**
     * Single instance created together with the builder; every setter writes straight into it and
     * build returns it as is, so a setter called after build changes the context already handed
     * out, and calling build twice returns the same object.
     */
    private RequestHandlerContext product;

    private Builder() {
      product = new RequestHandlerContext();
    }

    public Builder serverAgent(ServerAgent serverAgent) {
      product.serverAgent = serverAgent;
      return this;
    }

    /**
     * Stored as the agent card whose capabilities, such as the pushNotifications flag, handlers
     * check during validation.
     */
    public Builder agentCard(AgentCard specAgentCard) {
      product.agentCard = specAgentCard;
      return this;
    }

    public Builder requestContext(HttpRequestContext requestContext) {
      product.requestContext = requestContext;
      return this;
    }

    public Builder taskStoreService(TaskStoreService taskStoreService) {
      product.taskStoreService = taskStoreService;
      return this;
    }

    public Builder responseCallback(HttpResponseReadyCallback responseCallback) {
      product.responseCallback = responseCallback;
      return this;
    }

    public Builder rpcRequestContext(RpcRequestContext rpcRequestContext) {
      product.rpcRequestContext = rpcRequestContext;
      return this;
    }

    public Builder taskRepository(TaskRepository taskRepository) {
      product.taskRepository = taskRepository;
      return this;
    }

    public Builder messageHandler(Consumer<RpcRequestContext> onMessage) {
      product.messageHandler = onMessage;
      return this;
    }

    public Builder a2aSerializer(A2ASerializer a2ASerializer) {
      product.a2ASerializer = a2ASerializer;
      return this;
    }

    public Builder onSetPushNotificationConfigHandler(Function<RpcRequestContext, CompletableFuture<EffectivePushNotificationConfig>> handler) {
      product.setPushNotificationConfigHandler = handler;
      return this;
    }

    public Builder taskStreamHandler(Function<RpcRequestContext, CompletableFuture<Void>> handler) {
      product.taskStreamHandler = handler;
      return this;
    }

    public Builder muleContext(MuleContext muleContext) {
      product.muleContext = muleContext;
      return this;
    }

    public Builder sseClientRegistry(SseClientRegistry sseClientRegistry) {
      product.sseClientRegistry = sseClientRegistry;
      return this;
    }

    public Builder pollerScheduler(Scheduler pollerScheduler) {
      product.pollerScheduler = pollerScheduler;
      return this;
    }

    /**
     * No field is required or validated here; the returned object is the builder's own product,
     * not a new one.
     */
    public RequestHandlerContext build() {
      return product;
    }
  }

  /**
   * Private, so the nested Builder is the only way to create a context.
   */
  private RequestHandlerContext() {
  }

  public ServerAgent getServerAgent() {
    return serverAgent;
  }
  public AgentCard getAgentCard(){
    return agentCard;
  }

  public A2ASerializer getA2aSerializer() {
    return a2ASerializer;
  }

  public HttpRequestContext getHttpRequestContext(){
    return requestContext;
  }

  public HttpResponseReadyCallback getResponseCallback() {
    return responseCallback;
  }

  public TaskStoreService getTaskStoreService() {
    return taskStoreService;
  }

  public TaskRepository getTaskRepository() { return taskRepository; }
  public RpcRequestContext getRpcRequestContext() { return rpcRequestContext; }

  public Consumer<RpcRequestContext> getMessageHandler() {
    return messageHandler;
  }

  public Function<RpcRequestContext, CompletableFuture<EffectivePushNotificationConfig>> getSetPushNotificationConfigHandler() {
    return setPushNotificationConfigHandler;
  }

  public Function<RpcRequestContext, CompletableFuture<Void>> getTaskStreamHandler() {
    return taskStreamHandler;
  }

  public MuleContext getMuleContext() {
    return muleContext;
  }

  public SseClientRegistry getSseClientRegistry() {
    return sseClientRegistry;
  }

  public Scheduler getPollerScheduler() {
    return pollerScheduler;
  }
}
