/*
 * Sends a POST that grants a user access to a group. The group id is substituted into the users
 * path, and the caller's Content-Type header and streamed body are attached. The request then runs
 * through the inherited doRequest with the configuration, connection and overrides. Nothing is
 * stored between calls, since the compiled pattern and the query format are static and read only,
 * and results come back through the completion callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsUsersByGroupIdInputMetadataResolver;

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

public class CreateGroupsUsersByGroupIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {groupId} placeholder; the brace is escaped so the regex engine does not
   * read it as a repetition.
   */
  private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

  /**
   * Same fixed query-parameter format for every request this operation builds.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Group User")
  @Summary("Add Group User" + "<br><p>Grants the specified user permissions to the specified workspace.")
  @MediaType("application/json")
  public void createGroupsUsersByGroupId(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @DisplayName("Group Id") String groupId,
                                         @DisplayName("Content Type") String contentType,
                                         @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsUsersByGroupIdInputMetadataResolver.class) TypedValue<InputStream> addGroupUserRequestContent,
                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/groups/{groupId}/users";
    // A groupId of g1 yields /groups/g1/users; the path has no other placeholder, so this single
    // substitution completes it.
    requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);

    // Takes the entity parameter group, matching a request that carries a body; the body stream is
    // written with the overrides' streaming type and labelled with the caller-supplied
    // Content-Type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(addGroupUserRequestContent, overrides.getStreamingType());

    // The overrides' response timeout, in milliseconds, bounds the call; doRequest sends it and
    // completes callback with the response stream and HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
