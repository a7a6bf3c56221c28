/*
 * Replaces the status of a stored task and tells streaming clients about it. The JSON input is
 * parsed into a TaskStatusUpdateEvent. Inside the repository's apply callback for the task's key,
 * the stored task is read and rebuilt with the event's status and metadata. Any message carried by
 * that status is added to history, and the task is written back through the task store service.
 * Only after the callback returns is the event broadcast to SSE clients as "status-update".
 */
package com.garletia.connectors.a2a.internal.server.operations;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.error.provider.BasicOperationErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.JsonRpcErrorTypeProvider;
import com.garletia.connectors.a2a.internal.error.provider.StreamingErrorTypeProvider;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.ServerAgent;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepository;
import com.garletia.connectors.a2a.internal.server.agent.repository.TaskRepositoryItem;
import com.garletia.connectors.a2a.internal.server.agent.utils.SseUtils;

import io.a2a.spec.Message;
import io.a2a.spec.Task;
import io.a2a.spec.TaskStatusUpdateEvent;

import java.io.InputStream;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.InputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.exception.ModuleException;

public class UpdateTaskStatusOperation {

  /**
   * Updates a task with a status update content.
   * 
   * @param connection The server agent connection
   * @param statusContent The task status content to be converted to TaskStatusUpdateEvent
   */
  @DisplayName("A2A Server - Update Task Status")
  @Throws({JsonRpcErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, StreamingErrorTypeProvider.class})
  public void updateTaskStatus(@Connection ServerAgent connection,
                               @Content @InputJsonType(schema = "schemas/TaskStatusUpdateEvent.json") @DisplayName("Status Update Content") @Summary("TaskStatusUpdateEvent content following A2A specification") InputStream statusContent)
      throws MuleException {
    final A2ASerializer a2ASerializer = connection.getA2aSerializer();

    TaskStatusUpdateEvent statusEvent;
    try {
      // A parse failure becomes INVALID_REQUEST with the cause kept, before any stored state is
      // read.
      statusEvent = a2ASerializer.unmarshall(statusContent, new TypeReference<TaskStatusUpdateEvent>() {});
    } catch (Exception e) {
      throw new ModuleException("Failed to parse TaskStatusUpdateEvent content", A2AErrorTypes.INVALID_REQUEST, e);
    }

    String taskId = statusEvent.getTaskId();

    // Apply the update through the task repository for this task's key
    TaskRepository taskRepository = connection.getTaskRepository();
    String taskKey = TaskRepositoryItem.getTaskKey(taskId);

    taskRepository.apply(taskKey, () -> {
      // Update task
      TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
      // TASK_NOT_FOUND is raised inside the callback when no item exists under the derived key.
      if (item == null) {
        throw new ModuleException("Task not found: " + taskId, A2AErrorTypes.TASK_NOT_FOUND);
      }

      Task existingTask = a2ASerializer.unmarshall(item.getTask(), new TypeReference<Task>() {});
      // The whole status is replaced by the event's status rather than merged field by field, so
      // the previous status's message is not carried over.
      Task task = new Task.Builder(existingTask)
          .status(statusEvent.getStatus())
          .metadata(statusEvent.getMetadata())
          .build();

      // The message is read from the rebuilt task, so it is the one carried in the event's status.
      Message message = task.getStatus().message();

      // A status update without a message leaves history untouched; when a message is present, it
      // is stored in history before the task itself is saved.
      if (message != null) {
        connection.getTaskStoreService().updateHistory(taskId, a2ASerializer.getPayloadAsString(message));
      }
      connection.getTaskStoreService().updateTask(taskId, a2ASerializer.getPayloadAsString(task));
    });

    // Broadcast event to SSE clients
    SseUtils.broadcastEvent(taskId, "status-update", statusEvent, taskRepository,
                            a2ASerializer, connection.getSseClientRegistry());
  }
}
