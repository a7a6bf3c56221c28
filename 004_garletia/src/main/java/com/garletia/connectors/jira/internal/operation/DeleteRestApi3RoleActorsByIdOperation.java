/*
 * Sends a DELETE that removes default actors from a project role and, unlike the other delete
 * operations, passes the JSON response body on to the flow. The method fills the role id into the
 * path, adds a JSON accept header and the optional user and group query parameters, then calls
 * doRequest with the configuration. The callback delivers the body as an InputStream, whose shape
 * DeleteRestApi3RoleActorsByIdOutputMetadataResolver describes.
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
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3RoleActorsByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class DeleteRestApi3RoleActorsByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {id} placeholder; this template has no project segment.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Shared constant, set before any query parameter is added to the builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The output type is declared as application/json and resolved through the named metadata
   * resolver, so the flow can see the structure of the returned stream.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project Role Actors From Role")
  @Summary("Deletes the [default actors](#api-rest-api-3-resolution-get) from a project role.")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRestApi3RoleActorsByIdOutputMetadataResolver.class)
  public void deleteRestApi3RoleActorsById(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("id") @Summary("The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.") Integer id,
                                           @Optional @DisplayName("user") @Summary("The user account ID of the user to remove as a default actor.") String user,
                                           @Optional @DisplayName("group") @Summary("The group name of the group to be removed as a default actor.") String group,
                                           @ParameterGroup(
                                               name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(
                                               name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/role/{id}/actors";
    // Example: role 10002 gives /rest/api/3/role/10002/actors.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));

    // The accept header asks the server for JSON, the media type this operation declares for its
    // output.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("user", user)
        .addQueryParam("group", group);

    // doRequest takes the config as well as the connection and delivers the body as an
    // InputStream, which the streaming helper manages instead of reading it fully here.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
