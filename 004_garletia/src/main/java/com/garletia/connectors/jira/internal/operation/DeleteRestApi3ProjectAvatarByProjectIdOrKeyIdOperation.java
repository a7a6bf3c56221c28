/*
 * Builds and sends the DELETE request that removes one project avatar, and returns no response
 * body to the flow. The method fills the two placeholders of a fixed path template, combines that
 * path with the connection's base URI and the caller's request parameters in a RestRequestBuilder,
 * and passes the builder to the inherited doVoidRequest. doVoidRequest reports success or failure
 * through the completion callback. The patterns and the query format are static constants, so
 * every call shares them.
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
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3ProjectAvatarByProjectIdOrKeyIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {projectIdOrKey}; the escaped brace keeps it from being read as a
   * regex quantifier. It is compiled once, so each call only creates a new matcher.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");
  /**
   * Matches the literal {id} placeholder in the same template.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Set on the builder before anything else, so every request from this operation uses the same
   * query-parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Request failures surface as the error types named by RequestErrorTypeProvider. The id is an
   * Integer, so a null id would reach the path as the text "null" through String.valueOf.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project Avatar")
  @Summary("Deletes a custom avatar from a project. Note that system avatars cannot be deleted.")
  @MediaType("text/plain")
  public void deleteRestApi3ProjectAvatarByProjectIdOrKeyId(@Config RestConfiguration config,
                                                            @Connection RestConnection connection,
                                                            @DisplayName("Project Id Or Key") @Summary("The project ID or (case-sensitive) key.") String projectIdOrKey,
                                                            @DisplayName("id") @Summary("The ID of the avatar.") Integer id,
                                                            @ParameterGroup(
                                                                name = "Request Parameters") NonEntityRequestParameters parameters,
                                                            @ParameterGroup(
                                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                                            StreamingHelper streamingHelper,
                                                            CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/avatar/{id}";
    // The project key is free text, so it is path-encoded before substitution; the numeric id
    // needs no encoding. Example: key ABC and id 10010 give /rest/api/3/project/ABC/avatar/10010.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The path must be complete here, because the builder takes it as a finished path beside the
    // base URI.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The response timeout comes from the per-call overrides, not from the shared config.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
