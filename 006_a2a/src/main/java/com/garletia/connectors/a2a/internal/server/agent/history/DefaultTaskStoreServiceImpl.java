/*
 * Keeps one JSON document per task id in a TaskHistory, shaped as a "task" object, a "history"
 * array and a "historyLength" count. Each update reads the stored document, rebuilds it with one
 * part changed and writes it back with upsert. updateHistory appends an entry and keeps the task
 * object. updateTask replaces the task object and keeps the history.
 */
package com.garletia.connectors.a2a.internal.server.agent.history;

import com.garletia.connectors.a2a.internal.server.agent.utils.JsonUtils;

import java.util.Optional;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

import org.mule.runtime.api.store.ObjectStoreException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultTaskStoreServiceImpl implements TaskStoreService {

  private static final Logger LOG = LoggerFactory.getLogger(DefaultTaskStoreServiceImpl.class);

  public static final String TASK_FIELD = "task";
  public static final String HISTORY_FIELD = "history";
  public static final String HISTORY_FIELD_LENGTH = "historyLength";

  /**
   * Every read and write goes through this TaskHistory. With NullTaskHistory, get is always empty
   * and upsert discards the result, so each call builds a fresh document that is then lost.
   */
  private final TaskHistory taskHistory;

  public DefaultTaskStoreServiceImpl(TaskHistory taskHistory) {
    this.taskHistory = taskHistory;
  }

  /**
   * The read and the upsert run together under this instance's lock, so two concurrent updates to
   * the same task cannot both read the old document and overwrite each other.
   */
  @Override
  public synchronized void updateHistory(String taskId, String historyObj) throws ObjectStoreException {

    // No stored item means the rebuilt document starts with an empty history and no "task" field.
    Optional<TaskHistoryItem> historyItem = taskHistory.get(taskId);

    JsonArrayBuilder itemsBuilder = Json.createArrayBuilder();
    JsonObjectBuilder newTaskBuilder = Json.createObjectBuilder();

    if (historyItem.isPresent()) {
      JsonObject existingTaskDetails = JsonUtils.parseJsonObject(historyItem.get().getTaskJson());
      if (existingTaskDetails.containsKey(HISTORY_FIELD)) {
        JsonArray existingItems = existingTaskDetails.getJsonArray(HISTORY_FIELD);
        // Old entries are copied in their stored order, so the new entry always ends up last.
        existingItems.forEach(itemsBuilder::add);
      }
      if (existingTaskDetails.containsKey(TASK_FIELD)) {
        newTaskBuilder.add(TASK_FIELD, existingTaskDetails.getJsonObject(TASK_FIELD));
      }
    }

    itemsBuilder.add(JsonUtils.parseJsonObject(historyObj));
    JsonArray items = itemsBuilder.build();

    // The length is counted again from the array, not carried over: 2 stored entries plus the new
    // one gives historyLength 3.
    JsonObject newTaskDetails = newTaskBuilder
        .add(HISTORY_FIELD_LENGTH, items.size())
        .add(HISTORY_FIELD, items)
        .build();

    String taskJson = JsonUtils.writeJsonObjectToString(newTaskDetails);
    TaskHistoryItem newHistoryItem = new TaskHistoryItem(taskJson);
    LOG.debug("Updating taskJson history for task id: {} to: {}", taskId, taskJson);
    taskHistory.upsert(taskId, newHistoryItem);
  }

  @Override
  public synchronized void updateTask(String taskId, String taskObj) throws ObjectStoreException {

    Optional<TaskHistoryItem> historyItem = taskHistory.get(taskId);

    JsonObjectBuilder newTaskBuilder = Json.createObjectBuilder();

    if (historyItem.isPresent()) {
      JsonObject existingTaskDetails = JsonUtils.parseJsonObject(historyItem.get().getTaskJson());
      // An existing historyLength is copied unchanged; if the stored document lacks the key, the
      // new one lacks it too.
      if (existingTaskDetails.containsKey(HISTORY_FIELD_LENGTH)) {
        newTaskBuilder.add(HISTORY_FIELD_LENGTH, existingTaskDetails.getInt(HISTORY_FIELD_LENGTH));
      }
      if (existingTaskDetails.containsKey(HISTORY_FIELD)) {
        newTaskBuilder.add(HISTORY_FIELD, existingTaskDetails.getJsonArray(HISTORY_FIELD));
      }
    } else {
      // The first write for a task seeds historyLength 0 and an empty history array, so later
      // appends find the expected shape.
      newTaskBuilder
          .add(HISTORY_FIELD_LENGTH, 0)
          .add(HISTORY_FIELD, Json.createArrayBuilder().build());
    }

    // The incoming task replaces any stored "task" object completely; its fields are not merged.
    newTaskBuilder.add(TASK_FIELD, JsonUtils.parseJsonObject(taskObj));
    JsonObject newTaskDetails = newTaskBuilder.build();

    String taskJson = JsonUtils.writeJsonObjectToString(newTaskDetails);
    TaskHistoryItem newHistoryItem = new TaskHistoryItem(taskJson);
    LOG.debug("Updating taskJson task for task id: {} to: {}", taskId, taskJson);
    taskHistory.upsert(taskId, newHistoryItem);
  }
}
