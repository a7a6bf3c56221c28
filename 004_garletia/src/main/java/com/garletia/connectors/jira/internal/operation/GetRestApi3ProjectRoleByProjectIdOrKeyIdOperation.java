package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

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
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetRestApi3ProjectRoleByProjectIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal placeholder text in the path template. The brace is escaped because `{` is
   * a quantifier metacharacter in a regex.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Compiled once and shared by all calls. The pattern is stateless, and each call makes its own
   * matcher.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * MULTIMAP is the format the builder is told to use for query parameters. The same setting
   * appears in every operation of this group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns a project role's details and actors associated with the project. The list of actors is sorted by display name.
   *
   * @param projectIdOrKey The project ID or project key (case sensitive).
   * @param id The ID of the project role. Use [Get all project
   *        roles](#api-rest-api-3-role-get) to get a list of project role IDs.
   * @param callback The callback to feed the response output payload stream and attributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Project Role")
  @Summary("Returns a project role's details and actors associated with the project. The list of actors is sorted by display name.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetRestApi3ProjectRoleByProjectIdOrKeyIdOutputMetadataResolver.class)
  public void getRestApi3ProjectRoleByProjectIdOrKeyId(
                                                       @Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                       @DisplayName("Project Id Or Key") @Summary("The project ID or project key (case sensitive).") String projectIdOrKey,
                                                       @DisplayName("id") @Summary("The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.") Integer id,
                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The template keeps both placeholders so each one can be filled in by its own pattern. The
    // two names do not overlap, so the order of the two replacements below does not change the
    // result.
    String requestPath = "/rest/api/3/project/{projectIdOrKey}/role/{id}";
    // The caller's value is percent-encoded as a single path segment. For example, a project key
    // `ABC` gives `/rest/api/3/project/ABC/role/{id}`.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    // The role id becomes text through String.valueOf. For example, id 10002 turns the path into
    // `/rest/api/3/project/ABC/role/10002`.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // The builder takes its base from the connection, so the same operation can serve whichever
    // site the connection points at. The caller's extra request parameters are passed in as well.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");

    // The response timeout comes from the per-call overrides. The result goes to the callback
    // rather than being returned, so this method returns void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
