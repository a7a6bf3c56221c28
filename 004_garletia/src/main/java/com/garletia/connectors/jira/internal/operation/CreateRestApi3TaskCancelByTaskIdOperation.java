/*
 * Sends a POST asking the service to cancel a task identified by its id. The method puts the task
 * id into the path, builds a request with an accept header and no body, and hands it with the
 * overrides' response timeout to the inherited doVoidRequest. The result arrives through the
 * String-typed callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3TaskCancelByTaskIdOperation extends BaseRestOperation {

  /**
   * Compiled once for the class. The opening brace is escaped so the regex reads it literally
   * instead of as the start of a repetition count.
   */
  private static final Pattern TASK_ID_PATTERN = Pattern.compile("\\{taskId}");
  
  /**
   * Format for any query parameters from the request parameter group, set on the builder for each
   * call.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
  
  /**
   * taskId is a String and is substituted unchanged. The request parameters are the non-entity
   * kind because no body is sent.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Cancel Task")
  @Summary("Cancels a task.")
  @MediaType(value = "application/json")
  public void createRestApi3TaskCancelByTaskId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Task Id")
      @Summary("The ID of the task.") String taskId,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    // Worked example: taskId 12345 turns this template into /rest/api/3/task/12345/cancel.
    String requestPath = "/rest/api/3/task/{taskId}/cancel";
    requestPath = TASK_ID_PATTERN.matcher(requestPath).replaceAll(taskId);
    // Only an accept header is added. With no body there is no content-type header and no setBody
    // call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");
    // The overrides contribute only the response timeout in milliseconds. No configuration is
    // passed, matching the other void-style operations.
    this.doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

  
}
