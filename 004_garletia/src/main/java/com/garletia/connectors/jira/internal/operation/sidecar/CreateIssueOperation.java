/*
 * Creates a Jira issue from separate inputs. Summary, issue type and project from the issue group,
 * priority, description, assignee, reporter and parent key are each turned into a JSON field
 * string. IssueUtils.createPayload merges these strings with the caller's custom fields and
 * status, using the object mapper taken from the configuration. The payload is then sent through
 * the generated issue-creation operation. Payload building can report failures straight to the
 * caller's callback, while the HTTP outcome returns through the onComplete wrapper.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import static com.garletia.connectors.jira.internal.utils.TransformUtils.onComplete;
import static com.garletia.connectors.jira.internal.utils.TransformUtils.toContentStringValue;
import static com.garletia.connectors.jira.internal.utils.TransformUtils.toJsonObjectValue;
import static com.garletia.connectors.jira.internal.utils.TransformUtils.toStringValue;
import static org.apache.commons.text.StringEscapeUtils.escapeJson;
import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssueOutputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.IssueCustomFieldsMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.AssigneeIdValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssuePriorityValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.IssueStatusIdValueProvider;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.ReporterIdValueProvider;
import com.garletia.connectors.jira.internal.operation.CreateRestApi3IssueOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.CreateIssueSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.IssueUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Stream;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Stateless: each call creates its own stream, payload and delegate, so nothing carries over
 * between invocations beyond config and connection.
 */
public class CreateIssueOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create issue with custom fields")
  @Summary("Creates an issue or, where the option to create subtasks is enabled in Jira, a subtask.")
  @MediaType(APPLICATION_JSON)
  @OutputResolver(output = CreateRestApi3IssueOutputMetadataResolver.class)
  @SampleData(CreateIssueSampleDataProvider.class)
  @Ignore
  public void createIssueCitizen(
                                 @Config JiraConfiguration config,
                                 @Connection RestConnection connection,
                                 @MetadataKeyId(IssueCustomFieldsMetadataResolver.class) @ParameterGroup(
                                     name = "Issue Group") IssueGroup issueGroup,
                                 @Summary("A brief one-line summary of the issue") String summary,
                                 @Summary("The stage the issue is currently at in its lifecycle (workflow)") @OfValues(IssueStatusIdValueProvider.class) String status,
                                 @Summary("The importance of the issue in relation to other issues") @OfValues(IssuePriorityValueProvider.class) String priority,
                                 @Optional @Summary("A detailed description of the issue") String description,
                                 @Optional @DisplayName("Assignee") @Summary("The person to whom the issue is currently assigned") @OfValues(AssigneeIdValueProvider.class) String assigneeId,
                                 @Optional @DisplayName("Reporter") @Summary("The person who entered the issue into the system") @OfValues(ReporterIdValueProvider.class) String reporterId,
                                 @TypeResolver(
                                     IssueCustomFieldsMetadataResolver.class) @Content @Optional @DisplayName("Custom Fields") Map<String, Object> customFields,
                                 @Optional @DisplayName("Parent Issue") @Summary("The key of the parent issue") String parentIssueKey,
                                 @ParameterGroup(
                                     name = "Request Parameters") EntityRequestParameters parameters,
                                 @ParameterGroup(
                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, Void> callback) {
    // Taken from config rather than created here, so custom-field serialization uses whatever
    // mapper the configuration supplies.
    final ObjectMapper objectMapper = config.getObjectMapper();
    // Each helper turns one input into the text of a JSON member. Issue type, project, priority,
    // assignee, reporter and parent become nested objects keyed by name, key or id. Only summary
    // goes through escapeJson, so a summary such as Fix "login" page is sent as Fix \"login\" page
    // and its quotes do not end the JSON string early. A Stream can be consumed only once, so this
    // one must not be reused after createPayload reads it.
    final Stream<String> fieldsStream = Stream
        .of(toStringValue("summary", escapeJson(summary)),
            toJsonObjectValue("issuetype", "name", issueGroup.getIssueType()),
            toJsonObjectValue("project", "key", issueGroup.getProject()),
            toJsonObjectValue("priority", "name", priority),
            toContentStringValue("description", description),
            toJsonObjectValue("assignee", "id", assigneeId),
            toJsonObjectValue("reporter", "id", reporterId),
            toJsonObjectValue("parent", "key", parentIssueKey));
    // status is not part of the field stream. It is handed over separately, together with the
    // custom fields, the mapper and callback::error. createPayload therefore decides how status
    // and custom fields enter the payload, and it can signal a failure on the caller's callback
    // directly.
    final String payload =
        IssueUtils.createPayload(fieldsStream, customFields, objectMapper, callback::error, status);

    // The false argument is the generated operation's flag in that position. The payload becomes a
    // JSON_STRING stream encoded as UTF-8.
    new CreateRestApi3IssueOperation().createRestApi3Issue(
                                                           config,
                                                           connection,
                                                           false,
                                                           new TypedValue<>(new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8)),
                                                               DataType.JSON_STRING),
                                                           parameters,
                                                           overrides,
                                                           streamingHelper,
                                                           onComplete(config, callback, false));
  }

}
