/*
 * Edits an existing Jira issue using standard fields only, with no custom-field map. It builds
 * JSON field fragments from the summary, issue type, priority, description, assignee and reporter,
 * and joins them through IssueUtils.createPayload. It sends the result as a UTF-8 JSON stream to
 * the generated issue-update operation. Unlike the custom-field variant, the issue type here is a
 * plain parameter chosen from a value provider rather than part of a metadata-key group. The
 * description is supplied as a list. The status is handed to the completion handler instead of the
 * payload, and outcomes return through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.AssigneeIdValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssuePriorityValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueStatusIdValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueTypeValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ProjectValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ReporterIdValueProvider;
import com.garletia.connectors.jira.internal.operation.UpdateRestApi3IssueByIssueIdOrKeyOperation;
import com.garletia.connectors.jira.internal.utils.IssueUtils;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.stream.Stream;

import org.apache.commons.text.StringEscapeUtils;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * This class represents an extension operation, which handles the requests of updating issue by citizen users.
 */
public class UpdateIssueStandardFieldsOperation extends BaseRestOperation {

  /**
   * Edit an issue.
   *
   * @param config                  The connector configuration
   * @param connection              The Jira connection
   *
   * @param issueIdOrKey            The id or key of the issue
   * @param project                 Issue project
   * @param issueType               Issue type
   * @param notifyUsers             Whether user should be notified or not
   * @param summary                 Brief summary of the issue
   * @param status                  The Issue status name
   * @param priority                Priority name
   * @param description             Issue description
   * @param assigneeId              Assignee ID
   * @param reporterId              Reporter ID
   *
   * @param parameters              The request parameters.
   * @param overrides               The configuration parameters for this operation.
   * @param streamingHelper         The streaming helper.
   * @param callback                The completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update issue with standard fields only")
  @Summary("Edits an issue.")
  @Ignore
  public void updateIssueStandardFieldsCitizen(
      @Config JiraConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Issue ID or Key") String issueIdOrKey,
      @DisplayName("Project") @OfValues(ProjectValueProvider.class) @Optional String project,
      @DisplayName("Issue Type") @OfValues(IssueTypeValueProvider.class) @Optional String issueType,
      @DisplayName("Notify Users") @Optional(defaultValue = "true") boolean notifyUsers,
      @DisplayName("Summary") @Optional String summary,
      @DisplayName("Status") @OfValues(IssueStatusIdValueProvider.class) @Optional String status,
      @DisplayName("Priority") @OfValues(IssuePriorityValueProvider.class) @Optional String priority,
      @DisplayName("Description") @Summary("A detailed description of the issue") @Optional String description,
      @DisplayName("Assignee") @OfValues(AssigneeIdValueProvider.class) @Optional String assigneeId,
      @DisplayName("Reporter") @OfValues(ReporterIdValueProvider.class) @Optional String reporterId,
      StreamingHelper streamingHelper,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      CompletionCallback<Void, Void> callback) {
    // The summary is escaped with escapeJson so quotes and backslashes cannot break the JSON
    // string; a null summary stays null. Description is wrapped before toContentListValue: a
    // non-null value becomes a one-element list, e.g. "Steps to reproduce" becomes ["Steps to
    // reproduce"]. A null value becomes an empty list, so the content-list builder never receives
    // null. Priority is paired with the inner key name, and assignee and reporter with the inner
    // key id.
    Stream<String> fieldsStream = Stream.of(
                                            TransformUtils.toStringValue("summary", StringEscapeUtils.escapeJson(summary)),
                                            TransformUtils.toJsonObjectValue("issuetype", "name", issueType),
                                            TransformUtils.toJsonObjectValue("priority", "name", priority),
                                            TransformUtils.toContentListValue("description",
                                                                              description != null ? Collections
                                                                                  .singletonList(description)
                                                                                  : Collections.emptyList()),
                                            TransformUtils.toJsonObjectValue("assignee", "id", assigneeId),
                                            TransformUtils.toJsonObjectValue("reporter", "id", reporterId));
    // No custom fields are merged here, so null is passed for the map. The configuration's mapper
    // is used, and callback::error lets payload building report problems through the caller's
    // callback.
    String payload =
        IssueUtils.createPayload(fieldsStream, null, config.getObjectMapper(), callback::error, null);

    // Sends the UTF-8 JSON_STRING body to the generated update operation with notifyUsers passed
    // through and the next two flags fixed to false. The status goes only to the completion
    // handler built by onCompleteTransitionUpdate, together with the same connection, key, request
    // parameters and overrides.
    new UpdateRestApi3IssueByIssueIdOrKeyOperation()
        .updateRestApi3IssueByIssueIdOrKey(
                                           config,
                                           connection,
                                           issueIdOrKey,
                                           notifyUsers,
                                           false,
                                           false,
                                           new TypedValue(new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8)), DataType.JSON_STRING),
                                           parameters,
                                           overrides,
                                           streamingHelper,
                                           TransformUtils.onCompleteTransitionUpdate(config, connection, callback, issueIdOrKey,
                                                                                     status, parameters,
                                                                                     overrides, streamingHelper));
  }
}
