package com.garletia.connectors.a2a.internal.server.agent.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;
import com.garletia.connectors.a2a.internal.protocol.A2ASerializer;
import com.garletia.connectors.a2a.internal.server.agent.push.EffectivePushNotificationConfig;

import io.a2a.spec.Message;
import io.a2a.spec.Task;
import io.a2a.spec.TaskState;
import io.a2a.spec.TaskStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.mule.runtime.api.store.ObjectStoreException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps each task as a TaskRepositoryItem holding task JSON, history JSON and push configs. Every
 * operation runs its read-modify-write inside taskRepository.apply on the task key, so two
 * operations on the same task never interleave.
 */
public class DefaultTaskStoreServiceImpl implements TaskStoreService {

  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultTaskStoreServiceImpl.class);

  private final TaskRepository taskRepository;
  private final A2ASerializer a2ASerializer;

  public DefaultTaskStoreServiceImpl(TaskRepository taskRepository, A2ASerializer a2ASerializer) {
    this.taskRepository = taskRepository;
    this.a2ASerializer = a2ASerializer;
  }


  /**
   * Appends a message to the stored conversation history of a task
   * 
   * @param taskId the task identifier
   * @param historyObj a single serialized Message to append to the history
   * @throws ObjectStoreException if there's an error updating the updated task
   */
  @Override
  public void updateHistory(String taskId, String historyObj) throws ObjectStoreException {

    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    // Reading and rewriting under the task lock keeps concurrent appends for one task from
    // overwriting each other.
    taskRepository.apply(taskKey, () -> {

      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);

      if (null == item) {
        LOGGER.warn("Task not found in repository for taskId: {}", taskId);
        // For an unknown task the message is dropped with only a warning, and no item is created.
        return;
      }

      // The cast relies on task keys only ever holding TaskRepositoryItem.
      TaskRepositoryItem taskItem = (TaskRepositoryItem) item;


      // Deserialize existing history or initialize empty list
      List<Message> existingHistory = new ArrayList<>();
      if (taskItem.getHistory() != null && !taskItem.getHistory().isEmpty()) {
        try {
          // Unreadable stored history is discarded. The save below then replaces it with a list
          // holding only the new message.
          existingHistory = a2ASerializer.unmarshall(taskItem.getHistory(), new TypeReference<List<Message>>() {});
        } catch (Exception e) {
          LOGGER.warn("Failed to deserialize existing history for taskId '{}', starting with empty history: {}", taskId,
                      e.getMessage());
        }
      }

      // Deserialize the new history object from string (should be a single Message)
      Message newHistoryMessage;
      try {
        newHistoryMessage = a2ASerializer.unmarshall(historyObj, new TypeReference<Message>() {});
      } catch (Exception e) {
        LOGGER.error("Failed to deserialize new history object for taskId '{}': {}", taskId, e.getMessage());
        // Invalid input aborts before anything is written, so the stored item stays as it was.
        throw new RuntimeException("Invalid history object format", e);
      }

      // Add the new history message to the existing history
      existingHistory.add(newHistoryMessage);

      // Serialize the updated history back to JSON string
      String updatedHistoryJson;
      try {
        updatedHistoryJson = a2ASerializer.getPayloadAsString(existingHistory);
      } catch (Exception e) {
        LOGGER.error("Failed to serialize updated history for taskId '{}': {}", taskId, e.getMessage());
        throw new RuntimeException("Failed to serialize history", e);
      }

      // Update the TaskRepositoryItem with the new history
      taskItem.setHistory(updatedHistoryJson);
      // historyLength is kept equal to the list size because getTask uses it as an upper bound.
      taskItem.setHistoryLength(existingHistory.size());


      LOGGER.debug("Updated history field for taskId '{}' with {} history entries", taskId, existingHistory.size());

      // Save the updated TaskRepositoryItem to the repository
      try {
        upsertWithContext(taskItem.getContextId(), taskKey, taskItem);
      } catch (ObjectStoreException e) {
        LOGGER.error("Failed to save updated TaskRepositoryItem for taskId {}: {}", taskId, e.getMessage());
        throw e;
      }
    });
  }

  /**
   * Stores or updates the task object for a given taskId in the repository
   * 
   * @param taskId the task identifier
   * @param taskObj the task object as a string (JSON serialized Task)
   * @throws ObjectStoreException if there's an error storing or updating the task
   */
  @Override
  public void updateTask(String taskId, String taskObj) throws ObjectStoreException {

    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    taskRepository.apply(taskKey, () -> {

      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);

      if (item == null) {
        LOGGER.warn("No item found for taskId: {}", taskId);
        return;
      }

      TaskRepositoryItem taskItem = (TaskRepositoryItem) item;

      // Deserialize the task object from string to Task object
      Task task;
      try {
        // The task is parsed only to read its state and contextId. The caller's string is stored
        // unchanged.
        task = a2ASerializer.unmarshall(taskObj, new TypeReference<Task>() {});
      } catch (Exception e) {
        LOGGER.error("Failed to deserialize task object for taskId '{}': {}", taskId, e.getMessage());
        // Parse failures reach the caller as a typed PARSE_ERROR. Nothing has been written at this
        // point.
        throw new ModuleException("Failed to deserialize task object", A2AErrorTypes.PARSE_ERROR, e);
      }


      // Update the task in the TaskRepositoryItem
      taskItem.setTask(taskObj);
      taskItem.setTaskState(task.getStatus().state().asString());
      // The stored contextId follows the task. On save, a context entry for the new id is created
      // if missing.
      taskItem.setContextId(task.getContextId());


      LOGGER.debug("Updated task field for taskId '{}' with state '{}' and contextId '{}'", taskId,
                   task.getStatus().state().asString(), task.getContextId());

      // Save the updated TaskRepositoryItem to the repository
      try {
        upsertWithContext(taskItem.getContextId(), taskKey, taskItem);
      } catch (ObjectStoreException e) {
        LOGGER.error("Failed to save updated TaskRepositoryItem for taskId '{}': {}", taskId, e.getMessage());
        throw e;
      }
    });
  }

  /**
   * Retrieves a task object by taskId
   * 
   * @param taskId the task identifier
   * @param historyLength the maximum number of history entries to include
   * @return the task object as a string (JSON serialized Task), or null if not present
   * @throws ObjectStoreException if operation fails
   */
  @Override
  public String getTask(String taskId, int historyLength) throws ObjectStoreException {

    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    // Carries the result out of the lambda. It stays null when the item is missing, has no task,
    // or processing fails.
    AtomicReference<String> taskJsonResult = new AtomicReference<>();
    taskRepository.apply(taskKey, () -> {
      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);


      TaskRepositoryItem repositoryItem = item != null ? (TaskRepositoryItem) item : null;

      if (repositoryItem == null) {
        LOGGER.warn("No repository item found for taskId: {}", taskId);
        taskJsonResult.set(null);
        return;
      }

      // Check if Task field is not null, if so return it
      if (repositoryItem.getTask() != null) {
        try {
          // Deserialize the stored Task object
          Task task = a2ASerializer.unmarshall(repositoryItem.getTask(), new TypeReference<Task>() {});

          // Get the full history from the repository item
          List<Message> fullHistory = new ArrayList<>();
          if (repositoryItem.getHistory() != null && !repositoryItem.getHistory().isEmpty()) {
            try {
              fullHistory = a2ASerializer.unmarshall(repositoryItem.getHistory(), new TypeReference<List<Message>>() {});
            } catch (Exception e) {
              LOGGER.warn("Failed to deserialize history for taskId '{}': {}", taskId, e.getMessage());
            }
          }

          int currentHistoryLength = repositoryItem.getHistoryLength();

          // For example, 10 stored messages and historyLength 3 give min(3, 10) = 3, startIndex 7,
          // and the last 3 messages. A historyLength of 0 or below returns an empty history.
          int truncatedHistoryLength = Math.min(historyLength, currentHistoryLength);

          List<Message> truncatedHistory = new ArrayList<>();
          int startIndex = Math.max(0, fullHistory.size() - truncatedHistoryLength);
          for (int i = startIndex; i < fullHistory.size(); i++) {
            truncatedHistory.add(fullHistory.get(i));
          }

          // Create a new Task with the truncated history
          Task updatedTask = new Task.Builder(task).history(truncatedHistory).build();

          // Serialize back to string
          String resultJson = a2ASerializer.getPayloadAsString(updatedTask);
          taskJsonResult.set(resultJson);

        } catch (Exception e) {
          LOGGER.error("Failed to process task data for taskId '{}': {}", taskId, e.getMessage());
          taskJsonResult.set(null);
        }
      } else {
        LOGGER.warn("Task field not found in TaskRepositoryItem for taskId: {}, returning null", taskId);
        taskJsonResult.set(null);
      }


    });

    return taskJsonResult.get();
  }

  /**
   * Adds a push notification configuration for a given taskId in the repository
   * 
   * @param taskId the task identifier
   * @param config the push notification configuration to store
   * @throws ObjectStoreException if there's an error updating the push notification configs
   */
  @Override
  public void updatePushNotificationConfig(String taskId, EffectivePushNotificationConfig config)
      throws ObjectStoreException {

    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    taskRepository.apply(taskKey, () -> {

      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);

      if (item == null) {
        LOGGER.warn("No task repository item found for taskId: {}", taskId);
        return;
      }

      TaskRepositoryItem taskItem = (TaskRepositoryItem) item;

      // Add the push notification config
      taskItem.addPushNotificationConfig(config);

      // Save the updated TaskRepositoryItem to the repository
      upsertWithContext(taskItem.getContextId(), taskKey, taskItem);

    });

  }

  /**
   * Clears all the push notification configs for a given taskId in the repository
   * 
   * @param taskId the task identifier
   * @throws ObjectStoreException if there's an error updating the push notification configs
   */
  @Override
  public void clearPushNotificationConfigs(String taskId) throws ObjectStoreException {


    String taskKey = TaskRepositoryItem.getTaskKey(taskId);

    taskRepository.apply(taskKey, () -> {
      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);

      if (item == null) {
        LOGGER.warn("No task repository item found for taskId: {}", taskId);
        return;
      }

      TaskRepositoryItem taskItem = (TaskRepositoryItem) item;

      // Clear all the push notification configs
      taskItem.clearPushNotificationConfigs();

      // Save the updated TaskRepositoryItem to the repository
      upsertWithContext(taskItem.getContextId(), taskKey, taskItem);
    });
  }

  /**
   * Deletes the push notification configs with the given id for a given taskId in the repository
   * 
   * @param taskId the task identifier
   * @param pushNotificationConfigId the push notification config id to delete
   * @throws ObjectStoreException if there's an error updating the push notification configs
   */
  @Override
  public void deletePushNotificationConfigs(String taskId, String pushNotificationConfigId) throws ObjectStoreException {

    String taskKey = TaskRepositoryItem.getTaskKey(taskId);

    taskRepository.apply(taskKey, () -> {
      // Get the current item from the repository
      RepositoryItem item = taskRepository.get(taskKey).orElse(null);

      if (item == null) {
        LOGGER.warn("No task repository item found for taskId: {}", taskId);
        return;
      }

      TaskRepositoryItem taskItem = (TaskRepositoryItem) item;

      // Delete the push notification config
      List<EffectivePushNotificationConfig> pushNotificationConfigs = taskItem.getPushNotificationConfigs();


      // Drops every entry with that id. If none match, the same entries are written back.
      List<EffectivePushNotificationConfig> updatedPushNotificationConfigs =
          pushNotificationConfigs.stream().filter(config -> !config.getId().equals(pushNotificationConfigId)).toList();

      // Update the push notification configs list in the repository item
      taskItem.setPushNotificationConfigs(updatedPushNotificationConfigs);

      // Save the updated TaskRepositoryItem to the repository
      upsertWithContext(taskItem.getContextId(), taskKey, taskItem);
    });
  }

  @Override
  public void upsert(String taskId, String contextId) throws ObjectStoreException {
    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    taskRepository.apply(taskKey, () -> {
      // An existing item is kept as is, even if its contextId differs. The context entry for the
      // given contextId is still ensured.
      TaskRepositoryItem item = (TaskRepositoryItem) taskRepository.get(taskKey)
          .orElse(new TaskRepositoryItem(contextId));
      upsertWithContext(contextId, taskKey, item);
    });
  }

  @Override
  public void create(String taskId, String contextId, StreamingContext context) throws ObjectStoreException {
    String taskKey = TaskRepositoryItem.getTaskKey(taskId);
    // Built outside the lock because it is local and needs no coordination.
    Task task = new Task.Builder().id(taskId).contextId(contextId).status(new TaskStatus(TaskState.SUBMITTED))
        .build();
    taskRepository.apply(taskKey, () -> {
      // Reusing an existing item keeps its history and push configs. Only the task, state and
      // streaming context are replaced.
      TaskRepositoryItem item = (TaskRepositoryItem) taskRepository.get(taskKey)
          .orElse(new TaskRepositoryItem(contextId));

      item.setStreamingContext(context);
      item.setTask(a2ASerializer.getPayloadAsString(task));
      item.setTaskState(TaskState.SUBMITTED.asString());
      upsertWithContext(contextId, taskKey, item);
    });
  }

  /**
   * The context entry is written before the task item, so a failed task write can leave the
   * context entry behind. This runs inside the task lock and then takes the context lock, so keep
   * that order to avoid lock cycles.
   */
  private void upsertWithContext(String contextId,
                                 String taskKey,
                                 TaskRepositoryItem taskItem)
      throws ObjectStoreException {
    updateContext(contextId);
    taskRepository.upsert(taskKey, taskItem);
  }

  /**
   * Checks if an entry for a contextId exists. If it doesn't, creates it.
   * 
   * @param contextId the context identifier
   * @throws ObjectStoreException if there's an error storing the context entry
   */
  private void updateContext(String contextId) throws ObjectStoreException {
    String contextKey = ContextRepositoryItem.getContextKey(contextId);

    // Creates the entry only when absent, but upserts on every call, rewriting an existing entry
    // unchanged.
    taskRepository.apply(contextKey, () -> {
      RepositoryItem item = taskRepository.get(contextKey)
          .orElse(new ContextRepositoryItem(contextId));
      taskRepository.upsert(contextKey, item);
    });
  }
}
