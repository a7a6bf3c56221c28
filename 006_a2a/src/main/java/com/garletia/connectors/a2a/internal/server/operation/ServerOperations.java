/*
 * Exposes a non-blocking operation that pushes a task or message update to a client. The JSON
 * input is checked against the agent card's push capability, parsed into an EventKind, and its
 * task id is read from a Task's id or a Message's task id. The event is wrapped in a JSON-RPC
 * SendMessageResponse and handed to the agent's asynchronous sender, and the outcome reaches the
 * runtime only through the CompletionCallback, not through a return value or a thrown exception.
 */
package com.garletia.connectors.a2a.internal.server.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.error.provider.BasicOperationErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.JsonRpcErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.PushNotificationErrorTypeProvider;
import com.garletia.connectors.a2a.internal.server.agent.ServerAgent;

import io.a2a.spec.EventKind;
import io.a2a.spec.Message;
import io.a2a.spec.SendMessageResponse;
import io.a2a.spec.Task;

import java.io.InputStream;
import java.util.UUID;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.InputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The A2A Server operations.
 * 
 */
public class ServerOperations {

  private static final Logger LOGGER = LoggerFactory.getLogger(ServerOperations.class);

  /**
   * Sends a push notification for a task.
   * Push notifications are used to proactively notify clients about task updates at any stage of processing.
   *
   * @param serverAgent The server agent to send the push notification through
   * @param notificationMessage The JSON notification message (task or message object). Will be automatically wrapped in JSON-RPC format.
   */
  @DisplayName("A2A Server - Send Push Notification")
  @Summary("Sends a push notification for a task at any stage of processing")
  @Throws({PushNotificationErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, JsonRpcErrorTypeProvider.class})
  public void sendPushNotification(@Connection ServerAgent serverAgent,
                                   @Content @InputJsonType(schema = "schemas/TaskOrMessage.json") @DisplayName("Notification Message") @Summary("The JSON notification message (task or message object). Will be automatically wrapped in JSON-RPC format.") InputStream notificationMessage,
                                   CompletionCallback<Void, Void> completionCallback) {

    // The capability check runs before the payload is looked at, so an agent without push support
    // reports PUSH_NOTIFICATION_UNSUPPORTED even when the message is also null or malformed.
    if (!serverAgent.getCard().capabilities().pushNotifications()) {
      completionCallback.error(new ModuleException("This agent doesn't support push notifications! Enable push notifications in the agent card capabilities.", A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED));
      return;
    }

    if (notificationMessage == null) {
      completionCallback.error(new ModuleException("Notification message is required but was null", A2AErrorTypes.INVALID_PARAMS));
      return;
    }


    try {
      // Deserialize the InputStream to EventKind (Task or Message)
      TypeReference<EventKind> typeRef = new TypeReference<EventKind>() {};
      // The target type is the EventKind supertype, and the instanceof checks below tell a Task
      // from a Message; anything the serializer cannot read lands in the catch block as a
      // PARSE_ERROR.
      EventKind eventKind = serverAgent.getA2aSerializer().unmarshall(notificationMessage, typeRef);

      // Extract taskId from the typed object
      String taskId;
      // A Task supplies its own id, while a Message supplies the id of the task it belongs to; any
      // other EventKind subtype is refused with INVALID_PARAMS.
      if (eventKind instanceof Task task) {
        taskId = task.getId();
      } else if (eventKind instanceof Message msg) {
        taskId = msg.getTaskId();
      } else {
        completionCallback.error(new ModuleException("Invalid message type: expected Task or Message", A2AErrorTypes.INVALID_PARAMS));
        return;
      }

      // Because of trim(), a whitespace-only id such as "  " is refused just like a null one.
      if (taskId == null || taskId.trim().isEmpty()) {
        completionCallback.error(new ModuleException("TaskId is required but was null or empty in the message payload", A2AErrorTypes.INVALID_PARAMS));
        return;
      }

      LOGGER.debug("Attempting to send push notification for taskId: {}", taskId);

      // Create SendMessageResponse wrapper with EventKind (Task or Message)
      String id = UUID.randomUUID().toString();
      // A new random UUID is used as the JSON-RPC id on each call, so repeated notifications for
      // the same task carry distinct response ids.
      SendMessageResponse response = new SendMessageResponse(id, eventKind);

      // Serialize the response to JSON string
      String jsonRpcPayload = serverAgent.getA2aSerializer().getPayloadAsString(response);

      // The send is asynchronous: the method returns once the completion handler is registered,
      // and success or failure is reported later from whenComplete.
      serverAgent.sendPushNotificationUpdate(taskId, jsonRpcPayload, false)
          .whenComplete((result, throwable) -> {
            // Failures from the future go to the callback as they are, without being wrapped in a
            // ModuleException with an A2A error type as the checks above are.
            if (throwable != null) {
              completionCallback.error(throwable);
            } else {
              LOGGER.debug("Successfully sent push notification for taskId: {}", taskId);
              completionCallback.success(null);
            }
          });
    } catch (Exception e) {
      // Any exception thrown synchronously in the try block, whether from parsing, serializing or
      // starting the send, is reported as PARSE_ERROR with the original exception as its cause.
      LOGGER.error("Failed to process push notification message", e);
      completionCallback.error(new ModuleException("Failed to process push notification message", A2AErrorTypes.PARSE_ERROR, e));
    }
  }

}
