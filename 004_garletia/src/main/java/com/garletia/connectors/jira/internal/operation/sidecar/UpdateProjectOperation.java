/*
 * Updates a Jira project. Each member of UpdateProjectParameterGroup becomes a JSON key fragment,
 * either in string or in integer form. Fragments that come back null or empty are dropped, and the
 * rest are joined into a single JSON object body. The parameter group and the body are logged. The
 * body is then sent as a UTF-8 JSON stream to the generated project-update operation for the
 * project named by getProjectIdOrKey. The result is delivered to the caller's InputStream callback
 * through a handler built by TransformUtils.onComplete.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.UpdateRestApi3ProjectByProjectIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.UpdateProjectParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.GetProjectSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents an extension operation, which handles the requests of updating a project.
 */
public class UpdateProjectOperation extends BaseRestOperation {

  /**
   * Shared SLF4J logger for the class, used to record each call's parameters and request body.
   */
  private static final Logger logger = LoggerFactory.getLogger(UpdateProjectOperation.class);

  /**
   * Updates a project.
   *
   * @param config                  The connector configuration.
   * @param connection              The Jira connection.
   * @param operationParameters     The operation parameters.
   * @param parameters              The request parameters.
   * @param overrides               The configuration parameters for this operation.
   * @param streamingHelper         The streaming helper.
   * @param callback                The completion callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update project")
  @Summary("Updates a project.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver.class)
  @SampleData(GetProjectSampleDataProvider.class)
  @Ignore
  public void updateProjectCitizen(@Config JiraConfiguration config,
                                   @Connection RestConnection connection,
                                   @ParameterGroup(name = "Operation parameters") UpdateProjectParameterGroup operationParameters,
                                   @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, Void> callback) {
    // Builds eleven fragments. Key, name, description, lead account id, URL and assignee type use
    // the string form. Avatar and the scheme and category ids use the integer form. The
    // assignee-type enum is read through getValue only when it is set; otherwise null is passed,
    // so an unset enum does not throw. isNotEmpty drops fragments that are null or empty. The
    // survivors are joined with a comma and newline inside braces. For example, two kept fragments
    // A and B give "{A,\nB}", and none give "{}".
    String body = Stream.of(TransformUtils.toStringValue("key", operationParameters.getKey()),
                            TransformUtils.toStringValue("name", operationParameters.getName()),
                            TransformUtils.toStringValue("description", operationParameters.getDescription()),
                            TransformUtils.toStringValue("leadAccountId", operationParameters.getLeadAccountId()),
                            TransformUtils.toStringValue("url", operationParameters.getUrl()),
                            TransformUtils.toStringValue("assigneeType",
                                          operationParameters.getAssigneeType() != null ? operationParameters.getAssigneeType()
                                              .getValue()
                                              : null),
                            TransformUtils.toIntegerValue("avatarId", operationParameters.getAvatarId()),
                            TransformUtils.toIntegerValue("issueSecurityScheme", operationParameters.getIssueSecurityScheme()),
                            TransformUtils.toIntegerValue("permissionScheme", operationParameters.getPermissionScheme()),
                            TransformUtils.toIntegerValue("notificationScheme", operationParameters.getNotificationScheme()),
                            TransformUtils.toIntegerValue("categoryId", operationParameters.getCategoryId()))
        .filter(StringUtils::isNotEmpty)
        .collect(Collectors.joining(",\n", "{", "}"));

    // Logs the parameter group's toString and the assembled body at error level on every call,
    // before the request is sent.
    logger.error("Jira_logger_UPO params={}", operationParameters.toString());
    logger.error("Jira_logger_UPO Create project body={}", body);

    // The project to update is chosen by getProjectIdOrKey from the parameter group. This is
    // separate from the key fragment placed in the body. The second argument is null. The body is
    // encoded as UTF-8 and wrapped as a JSON_STRING stream. The response reaches the caller
    // through the handler that TransformUtils.onComplete builds from the config and the callback,
    // with its flag set to false.
    new UpdateRestApi3ProjectByProjectIdOrKeyOperation()
        .updateRestApi3ProjectByProjectIdOrKey(config, connection, operationParameters.getProjectIdOrKey(),
                                               null,
                                               new TypedValue(new ByteArrayInputStream(body
                                                   .getBytes(StandardCharsets.UTF_8)), DataType.JSON_STRING),
                                               parameters,
                                               overrides,
                                               streamingHelper,
                                               TransformUtils.onComplete(config, callback, false));
  }

}
