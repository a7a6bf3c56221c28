/*
 * Sends a PUT to /groups/{groupId}/users under the connection's base URI to update a user's
 * permissions in that group. The single group id is substituted into the template through a
 * precompiled literal pattern. The builder then receives the caller's Content-Type and streamed
 * body, and the request is run through the inherited doVoidRequest. The result is delivered to a
 * callback typed for a String payload, matching the declared text/plain output.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.UpdateGroupsUsersByGroupIdInputMetadataResolver;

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

/**
 * Update Group User operation.
 */
public class UpdateGroupsUsersByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {groupId} token; escaping the brace stops the regex engine from treating
   * it as a quantifier. The pattern is compiled once and shared, and each call creates its own
   * Matcher.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
  /**
   * Query layout the builder applies to values from the Request Parameters group; the other
   * operations in this document use the same setting.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Update the specified user permissions to the specified workspace.
   *
   * @param config Configuration associated with the operation.
   * @param connection REST connection to execute the operation.
   * @param groupId Group Id parameter.
   * @param contentType Header Content-Type to specify the request.
   * @param updateGroupUserRequestContent Body content to be used in the request.
   * @param parameters Parameters needed for the operation.
   * @param overrides Overrides associated with the configurations of the Connector.
   * @param streamingHelper {@link StreamingHelper}
   * @param callback Success - Error callback notifications.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Group User")
  @Summary("Update Group User<br>"
      + "<p>Update the specified user permissions to the specified workspace.")
  @MediaType("text/plain")
  public void updateGroupsUsersByGroupId(@Config RestConfiguration config, @Connection RestConnection connection,
                                         @DisplayName("Group Id") String groupId,
                                         @DisplayName("Content Type") String contentType,
                                         @Content(
                                             primary = true) @DisplayName("Body") @TypeResolver(UpdateGroupsUsersByGroupIdInputMetadataResolver.class) TypedValue<InputStream> updateGroupUserRequestContent,
                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<String, HttpResponseAttributes> callback) {
    // The template has one placeholder, so the path depends only on groupId.
    String requestPath = "/groups/{groupId}/users";

    // groupId acts as a regex replacement string, so $ or \ in it is interpreted rather than
    // copied. Example: groupId w5 gives /groups/w5/users.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
    // Uses PUT and takes query settings from parameters. It sends the caller's Content-Type
    // unchanged and streams the body as the overrides specify.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateGroupUserRequestContent, overrides.getStreamingType());

    // Runs the request with the timeout from the overrides in milliseconds and reports the outcome
    // to callback; no configuration is passed to doVoidRequest.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
