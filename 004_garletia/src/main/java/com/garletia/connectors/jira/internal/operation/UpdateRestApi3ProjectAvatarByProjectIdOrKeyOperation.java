/*
 * Exposes one connector operation that sets the avatar shown for a project, using an HTTP PUT to
 * the project's avatar path. The project ID or key is encoded and put into the path template. The
 * builder then adds JSON content-type and accept headers and the avatar body, and the inherited
 * doRequest sends the request. This operation adds no query parameters of its own. The streaming
 * type and response timeout come from the Connector Overrides group, and the outcome returns
 * through the completion callback.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ProjectAvatarByProjectIdOrKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class UpdateRestApi3ProjectAvatarByProjectIdOrKeyOperation extends BaseRestOperation {

  /**
   * Shared by every call, with each call creating its own Matcher. The escaped brace makes the
   * text "{projectIdOrKey}" match literally.
   */
  private static final Pattern PROJECT_ID_OR_KEY_PATTERN = Pattern.compile("\\{projectIdOrKey}");


  /**
   * Query-parameter format set on each builder. It stays in effect for any parameters that arrive
   * through the Request Parameters group, since this operation adds none itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Errors are typed by RequestErrorTypeProvider, and the output is declared as application/json.
   * projectIdOrKey is a free-form string, which is why it is encoded before substitution, unlike
   * the integer IDs used by the other operations.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Project Avatar")
  @Summary("Sets the avatar displayed for a project.")
  @MediaType("application/json")
  public void updateRestApi3ProjectAvatarByProjectIdOrKey(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @DisplayName("Project Id Or Key") @Summary("The ID or (case-sensitive) key of the project.") String projectIdOrKey,
                                                          @Content(
                                                              primary = true) @DisplayName("Body") @Summary("Details of an avatar.") @TypeResolver(UpdateRestApi3ProjectAvatarByProjectIdOrKeyInputMetadataResolver.class) TypedValue<InputStream> avatarContent,
                                                          @ParameterGroup(
                                                              name = "Request Parameters") EntityRequestParameters parameters,
                                                          @ParameterGroup(
                                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/project/{projectIdOrKey}/avatar";

    // The ID or key is percent-encoded as a single path segment, e.g. "PROJ" gives
    // "/rest/api/3/project/PROJ/avatar". A null value throws NullPointerException.
    requestPath = PROJECT_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(projectIdOrKey));

    // Built only after substitution, because the builder uses requestPath as given. The avatar
    // stream becomes the PUT body and is read with the streaming type chosen in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(avatarContent, overrides.getStreamingType());

    // Sends the request with the overrides' timeout converted to milliseconds. The callback
    // receives the response stream and HTTP attributes once the call completes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
