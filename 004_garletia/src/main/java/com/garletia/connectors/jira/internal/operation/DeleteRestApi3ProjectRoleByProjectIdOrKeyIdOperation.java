/*
 * Sends a DELETE that removes actors from one role within a given project, and returns no body.
 * The method fills the project and role placeholders in the path and builds the request with the
 * connection's base URI and the caller's parameters. It attaches the optional user and group
 * values as query parameters, then sends the request through doVoidRequest, which completes the
 * callback. The shared static patterns and query format are only read.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3ProjectRoleByProjectIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {projectIdOrKey} placeholder.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Matches the literal {id} placeholder for the role.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Set before the user and group parameters are added, so they are serialized in this format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * user and group are both optional Strings with no default, so either one, both or neither may
   * be present when the builder is called.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Actor")
  @Summary("Deletes actors from a project role for the project.")
  @MediaType("text/plain")
  public void deleteRestApi3ProjectRoleByProjectIdOrKeyId(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                          @DisplayName("id") @Summary("The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.") Integer id,
                                                          @Optional @DisplayName("user") @Summary("The user account ID of the user to remove from the project role.") String user,
                                                          @Optional @DisplayName("group") @Summary("The name of the group to remove from the project role.") String group,
                                                          @ParameterGroup(
                                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(
                                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/role/{id}";
    // Only the project key is encoded; the role id below is numeric.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // Example: project ABC and role 10002 give /rest/api/3/project/ABC/role/10002.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The path is complete here, so the actors to remove are chosen only by the query parameters
    // that follow.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("user", user)
        .addQueryParam("group", group);

    // Uses the void form, so a successful call gives the flow no body, matching the text/plain
    // media type.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
