/*
 * Exposes the A2A client as Mule operations that never block the calling thread. Each
 * request-response operation passes its JSON input stream, request parameters and trace context to
 * the connection's A2AClient, which returns a CompletableFuture; map then forwards that future's
 * outcome to the operation's CompletionCallback. The two streaming operations instead receive a
 * future of an SSE connection. handleSseStreaming waits for it and starts an SseManager session
 * that runs the optional status and artifact routes for each event. When the session ends, it
 * reports every recorded event as one JSON object under an "events" key, together with streaming
 * attributes.
 */
package com.garletia.connectors.a2a.internal.client.operation;

import com.garletia.connectors.a2a.api.model.transport.RequestParameterGroup;
import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.api.model.transport.StreamingResponseAttributes;
import com.garletia.connectors.a2a.internal.client.connection.A2AClient;
import com.garletia.connectors.a2a.internal.client.helper.ResponseAttributesHelper;
import com.garletia.connectors.a2a.internal.client.model.SseConnectionResult;
import com.garletia.connectors.a2a.internal.client.model.SseSessionResult;
import com.garletia.connectors.a2a.internal.client.route.TaskArtifactUpdateRoute;
import com.garletia.connectors.a2a.internal.client.route.TaskStatusUpdateRoute;
import com.garletia.connectors.a2a.internal.datasense.TaskArtifactUpdateChainInputTypeResolver;
import com.garletia.connectors.a2a.internal.datasense.TaskStatusUpdateChainInputTypeResolver;
import com.garletia.connectors.a2a.internal.error.provider.AgentCardErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.BasicOperationErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.JsonRpcErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.PushNotificationErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.StreamingErrorTypeProvider;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.InputJsonType;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.sdk.api.annotation.metadata.ChainInputResolver;
import org.mule.sdk.api.annotation.param.ParameterGroup;
import org.mule.sdk.api.annotation.route.ChainExecutionOccurrence;
import org.mule.sdk.api.annotation.route.ExecutionOccurrence;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

/**
 * This class-level Throws list applies to operations that declare no list of their own. getCard
 * and the push-notification and streaming operations declare their own lists; getCard's list, for
 * example, names only the agent-card and basic providers and leaves out the JSON-RPC one.
 */
@Throws({BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
public class ClientOperations {

  // useExtendedCard defaults to false. The flag, the request parameters and the trace context go
  // straight to client.getCard, and map delivers the card as a JSON string with
  // ResponseAttributes.
  @DisplayName("A2A Client - Get Card")
  @Throws({AgentCardErrorTypeProvider.class, BasicOperationErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/AgentCard.json")
  public void getCard(
                      @Connection A2AClient client,
                      @Optional(defaultValue = "false") @DisplayName("Use Extended Card") @Summary("When true, fetches the authenticated extended agent card instead of the normal agent card") boolean useExtendedCard,
                      @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                      DistributedTraceContextManager traceContextManager,
                      CompletionCallback<String, ResponseAttributes> completionCallback) {

    // Call connection asynchronously and map result to CompletionCallback
    map(client.getCard(useExtendedCard, requestParameters, traceContextManager), completionCallback);
  }

  // The message stream is handed to the client unread here. The declared output schema covers a
  // reply that is either a task or a message.
  @DisplayName("A2A Client - Send Message")
  @OutputJsonType(schema = "schemas/TaskOrMessage.json")
  public void sendMessage(
                          @Connection A2AClient client,
                          @Content @InputJsonType(schema = "schemas/MessageSendParams.json") InputStream message,
                          @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                          DistributedTraceContextManager traceContextManager,
                          CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.sendMessage(message, requestParameters, traceContextManager), completionCallback);
  }


  // Uses the same shape as sendMessage: a query stream in and a task JSON string out through map.
  // This operation adds no validation of its own.
  @DisplayName("A2A Client - Get Task")
  @OutputJsonType(schema = "schemas/Task.json")
  public void getTask(
                      @Connection A2AClient client,
                      @Content @InputJsonType(schema = "schemas/TaskQueryParams.json") InputStream taskQuery,
                      @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                      DistributedTraceContextManager traceContextManager,
                      CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.getTask(taskQuery, requestParameters, traceContextManager), completionCallback);
  }

  // Takes TaskIdParams rather than a query object and returns the resulting task JSON through map,
  // exactly like getTask.
  @DisplayName("A2A Client - Cancel Task")
  @OutputJsonType(schema = "schemas/Task.json")
  public void cancelTask(
                         @Connection A2AClient client,
                         @Content @InputJsonType(schema = "schemas/TaskIdParams.json") InputStream taskId,
                         @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                         DistributedTraceContextManager traceContextManager,
                         CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.cancelTask(taskId, requestParameters, traceContextManager), completionCallback);
  }

  // The list, get and delete push-notification operations share the
  // GetTaskPushNotificationConfigParams input schema and the same three error providers. Only the
  // client method each one calls tells them apart.
  @DisplayName("A2A Client - List Push Notification Configs")
  @Throws({PushNotificationErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/ListTaskPushNotificationConfigParams.json")
  public void listPushNotificationConfigs(
                                          @Connection A2AClient client,
                                          @Content @InputJsonType(schema = "schemas/GetTaskPushNotificationConfigParams.json") InputStream getPushConfigParams,
                                          @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                                          DistributedTraceContextManager traceContextManager,
                                          CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.listPushNotificationConfigs(getPushConfigParams, requestParameters, traceContextManager), completionCallback);
  }

  // Returns a single TaskPushNotificationConfig JSON string through map.
  @DisplayName("A2A Client - Get Push Notification Config")
  @Throws({PushNotificationErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/TaskPushNotificationConfig.json")
  public void getPushNotificationConfig(
                                        @Connection A2AClient client,
                                        @Content @InputJsonType(schema = "schemas/GetTaskPushNotificationConfigParams.json") InputStream getPushConfigParams,
                                        @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                                        DistributedTraceContextManager traceContextManager,
                                        CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.getPushNotificationConfig(getPushConfigParams, requestParameters, traceContextManager), completionCallback);
  }

  // The output is declared with the TaskPushNotificationConfig schema, the same schema get and set
  // use.
  @DisplayName("A2A Client - Delete Push Notification Config")
  @Throws({PushNotificationErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/TaskPushNotificationConfig.json")
  public void deletePushNotificationConfig(
                                           @Connection A2AClient client,
                                           @Content @InputJsonType(schema = "schemas/GetTaskPushNotificationConfigParams.json") InputStream getPushConfigParams,
                                           @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                                           DistributedTraceContextManager traceContextManager,
                                           CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.deletePushNotificationConfig(getPushConfigParams, requestParameters, traceContextManager), completionCallback);
  }

  // This is the only push-notification operation whose input schema is the config object itself
  // rather than the get-params object.
  @DisplayName("A2A Client - Set Push Notification Config")
  @Throws({PushNotificationErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/TaskPushNotificationConfig.json")
  public void setPushNotificationConfig(
                                        @Connection A2AClient client,
                                        @Content @InputJsonType(schema = "schemas/TaskPushNotificationConfig.json") InputStream taskPushNotificationConfig,
                                        @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                                        DistributedTraceContextManager traceContextManager,
                                        CompletionCallback<String, ResponseAttributes> completionCallback) {
    // Call connection asynchronously and map result to CompletionCallback
    map(client.setPushNotificationConfig(taskPushNotificationConfig, requestParameters, traceContextManager), completionCallback);
  }

  // Both routes are optional and declared MULTIPLE_OR_NONE, so each can run once per matching
  // event or never. The callback carries StreamingResponseAttributes, not ResponseAttributes,
  // which is why this method cannot go through map.
  @DisplayName("A2A Client - Send Stream Message")
  @Throws({StreamingErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/StreamingMessageResponse.json")
  public void sendStreamMessage(
                                @Connection A2AClient client,
                                @Content @InputJsonType(schema = "schemas/MessageSendParams.json") InputStream streamMessage,
                                @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                                DistributedTraceContextManager traceContextManager,
                                @Optional @DisplayName("On Task Status Update") @ExecutionOccurrence(ChainExecutionOccurrence.MULTIPLE_OR_NONE) @ChainInputResolver(TaskStatusUpdateChainInputTypeResolver.class) TaskStatusUpdateRoute onTaskStatusUpdate,
                                @Optional @DisplayName("On Task Artifact Update") @ExecutionOccurrence(ChainExecutionOccurrence.MULTIPLE_OR_NONE) @ChainInputResolver(TaskArtifactUpdateChainInputTypeResolver.class) TaskArtifactUpdateRoute onTaskArtifactUpdate,
                                CompletionCallback<String, StreamingResponseAttributes> completionCallback) {

    // This future yields the open SSE connection, not the end of the stream. Events are consumed
    // later, inside handleSseStreaming.
    CompletableFuture<SseConnectionResult> sseConnectionFuture =
        client.sendStreamMessage(streamMessage, requestParameters, traceContextManager);

    // Handle the common event streaming logic
    handleSseStreaming(sseConnectionFuture, client, onTaskStatusUpdate, onTaskArtifactUpdate, completionCallback);
  }

  // Follows the same flow as sendStreamMessage, but client.taskResubscribe opens the stream from
  // TaskIdParams. From there the routes, the collected events and the final result are handled the
  // same way.
  @DisplayName("A2A Client - Task Resubscribe")
  @Summary("Reconnect to an ongoing task to receive missed events and resume real-time updates")
  @Throws({StreamingErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  @OutputJsonType(schema = "schemas/StreamingMessageResponse.json")
  public void taskResubscribe(
                              @Connection A2AClient client,
                              @Content @InputJsonType(schema = "schemas/TaskIdParams.json") InputStream taskIdParams,
                              @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                              DistributedTraceContextManager traceContextManager,
                              final @Optional @DisplayName("On Task Status Update") @ExecutionOccurrence(ChainExecutionOccurrence.MULTIPLE_OR_NONE) @ChainInputResolver(TaskStatusUpdateChainInputTypeResolver.class) TaskStatusUpdateRoute onTaskStatusUpdate,
                              final @Optional @DisplayName("On Task Artifact Update") @ExecutionOccurrence(ChainExecutionOccurrence.MULTIPLE_OR_NONE) @ChainInputResolver(TaskArtifactUpdateChainInputTypeResolver.class) TaskArtifactUpdateRoute onTaskArtifactUpdate,
                              final CompletionCallback<String, StreamingResponseAttributes> completionCallback) {

    // Call client.taskResubscribe to get SSE connection
    CompletableFuture<SseConnectionResult> sseConnectionFuture =
        client.taskResubscribe(taskIdParams, requestParameters, traceContextManager);

    // Handle the common event streaming logic
    handleSseStreaming(sseConnectionFuture, client, onTaskStatusUpdate, onTaskArtifactUpdate, completionCallback);
  }

  // Utility method to bridge connection CompletableFuture to core SDK CompletionCallback
  private void map(CompletableFuture<Result<String, ResponseAttributes>> future,
                   CompletionCallback<String, ResponseAttributes> completionCallback) {
    // whenComplete runs this lambda once, with either a result or a throwable. If the failure came
    // from a dependent stage of the future, the throwable may be a CompletionException that wraps
    // the real cause.
    future.whenComplete((result, throwable) -> {
      // A failure is checked first, so a null result on a successful completion still goes to
      // success.
      if (throwable != null) {
        // The throwable is passed on as-is, so any error type the client attached reaches the
        // runtime without being wrapped again here.
        completionCallback.error(throwable);
      } else {
        // The client's Result, with its output and attributes as built by A2AClient, goes to the
        // runtime unchanged.
        completionCallback.success(result);
      }
    });
  }

  // Works in two asynchronous stages: first the connection future, then the session future that
  // SseManager returns. Exactly one callback call is made per invocation, coming from whichever
  // stage finishes the flow.
  private void handleSseStreaming(CompletableFuture<SseConnectionResult> sseConnectionFuture,
                                  A2AClient client,
                                  TaskStatusUpdateRoute onTaskStatusUpdate,
                                  TaskArtifactUpdateRoute onTaskArtifactUpdate,
                                  CompletionCallback<String, StreamingResponseAttributes> completionCallback) {

    // If the connection fails, the error goes straight to the callback; no SseManager is created
    // and no route runs.
    sseConnectionFuture.whenComplete((sseConnectionResult, throwable) -> {
      // A throwable here means the connection itself failed, so there is no stream to read.
      if (throwable != null) {
        // Connection errors reach the runtime unchanged, the same way map forwards them.
        completionCallback.error(throwable);
      } else {
        // Use the SseManager to handle the session setup and processing
        A2ASerializer serializer = client.getA2ASerializer();
        // A new SseManager is created for each call because SseManager keeps its session tracker
        // in an instance field that startSseSession overwrites. A shared instance would let a
        // second stream replace the first stream's tracker.
        SseManager sseManager = new SseManager(serializer);
        // The session future completes after a final event is recorded, or after the SSE source
        // reports a connection failure or close. In either case it first waits for every route
        // stage registered so far. A failing route does not fail the session, because
        // finalizeSession runs whatever allOf reports.
        CompletableFuture<SseSessionResult> sessionFuture =
            sseManager.startSseSession(sseConnectionResult, onTaskStatusUpdate, onTaskArtifactUpdate);

        // Handle the session completion for both cases
        sessionFuture.whenComplete((sessionResult, sessionError) -> {
          // In SseManager, sessionFuture fails only in the catch block of startSseSession. So this
          // branch sees only the INTERNAL_ERROR ModuleException raised when setting up the SSE
          // handlers failed.
          if (sessionError != null) {
            // Events collected before the setup failure are not reported; the caller receives only
            // the error.
            completionCallback.error(sessionError);
          } else {
            // Serialize the collected events as a JSON string
            String jsonPayload = serializer.getPayloadAsString(Map.of("events", sessionResult.events()));

            // Create final successful result
            StreamingResponseAttributes streamingAttributes =
                ResponseAttributesHelper.createStreamingFromResponseAttributes(sessionResult.originalAttributes(),
                                                                               sessionResult.finalEventFound());

            // Example: a stream sends a Task, then a status update, then a final status update.
            // The output is {"events":[...]} holding three entries, with finalEventFound true.
            // Events that have a route are recorded only after the route finishes, so the order
            // follows route completion, not arrival. A stream that closes with no final event
            // yields finalEventFound false.
            Result<String, StreamingResponseAttributes> finalResult = Result.<String, StreamingResponseAttributes>builder()
                .output(jsonPayload)
                .attributes(streamingAttributes)
                .build();

            // success runs at most once per stream, because finalizeSession completes
            // sessionFuture only while sessionCompleted is false. Events that arrive after that
            // point are ignored by addEvent.
            completionCallback.success(finalResult);
          }
        });
      }
    });
  }
}
