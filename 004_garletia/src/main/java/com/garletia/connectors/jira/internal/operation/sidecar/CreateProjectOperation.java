/*
 * Creates a Jira project by flattening the fields of CreateProjectParameterGroup into a JSON
 * object and passing it to the generated project-creation operation. String fields go through
 * toStringValue, and the numeric scheme and ID fields go through toIntegerValue. Entries that come
 * back null or empty are dropped before the members are joined, so only non-empty member strings
 * reach the request body. The outcome returns asynchronously through the onComplete wrapper around
 * the caller's callback.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import static com.garletia.connectors.jira.internal.utils.TransformUtils.onComplete;
import static com.garletia.connectors.jira.internal.utils.TransformUtils.toIntegerValue;
import static com.garletia.connectors.jira.internal.utils.TransformUtils.toStringValue;
import static java.util.stream.Collectors.joining;
import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ProjectOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.CreateRestApi3ProjectOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.CreateProjectParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.CreateProjectSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Stateless: each call builds its own body string and delegate instance.
 */
public class CreateProjectOperation extends BaseRestOperation {


  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create project")
  @Summary("Creates a project.")
  @MediaType(APPLICATION_JSON)
  @OutputResolver(output = CreateRestApi3ProjectOutputMetadataResolver.class)
  @SampleData(CreateProjectSampleDataProvider.class)
  @Ignore
  public void createProjectCitizen(
                                   @Config JiraConfiguration config,
                                   @Connection RestConnection connection,
                                   @ParameterGroup(
                                       name = "Operation parameters") CreateProjectParameterGroup operationParameters,
                                   @ParameterGroup(
                                       name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(
                                       name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, Void> callback) {
    // assigneeType is checked for null before getValue, but projectTypeKey is dereferenced
    // directly. A missing project type key therefore throws NullPointerException here, before any
    // request is made or callback is called. StringUtils.isNotEmpty rejects both null and "", so
    // such entries are removed. joining puts a comma and newline only between kept entries and
    // wraps them in braces. With only key and name kept, the body is {<key member>,\n<name
    // member>>}; if every entry were dropped, it would be {}. The order of the Stream.of arguments
    // fixes the member order.
    String body = Stream
        .of(toStringValue("key", operationParameters.getKey()),
            toStringValue("name", operationParameters.getName()),
            toStringValue("description", operationParameters.getDescription()),
            toStringValue("leadAccountId", operationParameters.getLeadAccountId()),
            toStringValue("url", operationParameters.getUrl()),
            toStringValue("assigneeType",
                operationParameters.getAssigneeType() != null
                    ? operationParameters.getAssigneeType().getValue()
                    : null),
            toIntegerValue("avatarId", operationParameters.getAvatarId()),
            toIntegerValue("issueSecurityScheme", operationParameters.getIssueSecurityScheme()),
            toIntegerValue("permissionScheme", operationParameters.getPermissionScheme()),
            toIntegerValue("notificationScheme", operationParameters.getNotificationScheme()),
            toIntegerValue("categoryId", operationParameters.getCategoryId()),
            toStringValue("projectTypeKey", operationParameters.getProjectTypeKey().getValue()),
            toStringValue("projectTemplateKey", operationParameters.getProjectTemplateKey()),
            toIntegerValue("workflowScheme", operationParameters.getWorkflowScheme()),
            toIntegerValue("issueTypeScreenScheme", operationParameters.getIssueTypeScreenScheme()),
            toIntegerValue("issueTypeScheme", operationParameters.getIssueTypeScheme()),
            toIntegerValue("fieldConfigurationScheme",
                operationParameters.getFieldConfigurationScheme()))
        .filter(StringUtils::isNotEmpty).collect(joining(",\n", "{", "}"));
    // The body is sent as a JSON_STRING stream encoded as UTF-8. Errors
    // and results are routed through onComplete with false.
    new CreateRestApi3ProjectOperation().createRestApi3Project(
                                                               config, connection,
                                                               new TypedValue<>(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)),
                                                                   DataType.JSON_STRING),
                                                               parameters,
                                                               overrides,
                                                               streamingHelper,
                                                               onComplete(config,
                                                                          callback,
                                                                          false));
  }
}
