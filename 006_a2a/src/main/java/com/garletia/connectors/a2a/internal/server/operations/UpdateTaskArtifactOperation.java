/*
 * Appends one artifact to a stored task and tells streaming clients about it. The JSON input is
 * parsed into a TaskArtifactUpdateEvent. Inside the repository's apply callback for that task's
 * key, the stored task is read, rebuilt with the extra artifact and the event's metadata, and
 * written back through the task store service. Only after that callback returns is the event
 * broadcast to SSE clients as "artifact-update".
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

import io.a2a.spec.Artifact;
import io.a2a.spec.Task;
import io.a2a.spec.TaskArtifactUpdateEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.InputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.exception.ModuleException;

public class UpdateTaskArtifactOperation {

  /**
   * Updates a task with an artifact update content.
   * 
   * @param connection The server agent connection
   * @param artifactContent The task artifact content to be converted to TaskArtifactUpdateEvent
   */
  @DisplayName("A2A Server - Update Task Artifact")
  @Throws({JsonRpcErrorTypeProvider.class, StreamingErrorTypeProvider.class, BasicOperationErrorTypeProvider.class})
  public void updateTaskArtifact(@Connection ServerAgent connection,
                                 @Content @InputJsonType(schema = "schemas/TaskArtifactUpdateEvent.json") @DisplayName("Artifact Update Content") @Summary("TaskArtifactUpdateEvent content following A2A specification") InputStream artifactContent)
      throws MuleException {
    final A2ASerializer a2ASerializer = connection.getA2aSerializer();

    TaskArtifactUpdateEvent artifactEvent;
    // A parse failure is raised as INVALID_REQUEST with the cause attached, before the repository
    // is touched.
    try {
      artifactEvent = a2ASerializer.unmarshall(artifactContent, new TypeReference<TaskArtifactUpdateEvent>() {});
    } catch (Exception e) {
      throw new ModuleException("Failed to parse TaskArtifactUpdateEvent content", A2AErrorTypes.INVALID_REQUEST, e);
    }

    String taskId = artifactEvent.getTaskId();

    // Apply the update through the task repository for this task's key
    TaskRepository taskRepository = connection.getTaskRepository();
    // The repository is keyed by a key derived from the task id rather than by the raw id, so both
    // the apply call and the lookup inside it use taskKey.
    String taskKey = TaskRepositoryItem.getTaskKey(taskId);

    taskRepository.apply(taskKey, () -> {
      // Update task to store
      TaskRepositoryItem item = taskRepository.<TaskRepositoryItem>get(taskKey).orElse(null);
      // TASK_NOT_FOUND is raised from inside the callback when no item is stored under the derived
      // key.
      if (item == null) {
        throw new ModuleException("Task not found: " + taskId, A2AErrorTypes.TASK_NOT_FOUND);
      }

      // The repository item holds the task in serialized form, so it is parsed back into a Task
      // before it is changed.
      Task existingTask = a2ASerializer.unmarshall(item.getTask(), new TypeReference<Task>() {});
      // The existing list is copied before the append, so earlier artifacts keep their order and
      // the new one goes last; a task with two stored artifacts is rebuilt with three. An artifact
      // whose id matches an existing one is added again, not merged.
      List<Artifact> artifacts = new ArrayList<>(existingTask.getArtifacts());
      artifacts.add(artifactEvent.getArtifact());
      Task task = new Task.Builder(existingTask)
          .artifacts(artifacts)
          .metadata(artifactEvent.getMetadata())
          .build();

      // The rebuilt task is saved through the task store service rather than by writing to the
      // repository here.
      connection.getTaskStoreService().updateTask(taskId, a2ASerializer.getPayloadAsString(task));
    });

    // Broadcast event to SSE clients
    SseUtils.broadcastEvent(taskId, "artifact-update", artifactEvent, taskRepository,
                            a2ASerializer,
                            connection.getSseClientRegistry());
  }
}
