/*
 * Adds default actors to a project role by POSTing the caller's JSON body to the role's actors
 * path, with the numeric role id substituted into it. The path is completed before the builder is
 * created from the connection's base URI. JSON content-type and accept headers and the body, with
 * the override streaming type, are then set. The inherited request helper receives the callback,
 * which is typed for the response stream and HTTP attributes. Unlike the project role operation,
 * no project id or key appears in this path.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleActorsByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleActorsByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Add Project Role Actors To Role  (Operation)
 */
public class CreateRestApi3RoleActorsByIdOperation
  extends BaseRestOperation {

  /**
   * Compiled once, and matches only the literal role id placeholder.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query format set on every builder from this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The id is the only path input; the body, the parameters and the overrides shape the rest of
   * the request.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Project Role Actors To Role")
  @Summary("Adds [default actors](#api-rest-api-3-resolution-get) to a role.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3RoleActorsByIdOutputMetadataResolver.class)
  public void createRestApi3RoleActorsById(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @DisplayName("id") @Summary(
      "The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.")
      Integer id,
    @Content(primary = true) @TypeResolver(CreateRestApi3RoleActorsByIdInputMetadataResolver.class) @DisplayName("Body") TypedValue<InputStream> actorInputBeanContent,
    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Worked example: id 10002 turns this into "/rest/api/3/role/10002/actors".
    String requestPath = "/rest/api/3/role/{id}/actors";

    // The integer is written as plain decimal digits and needs no encoding. A null Integer turns
    // into the text "null" through String.valueOf.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(
      String.valueOf(id));

    // Headers declare JSON in both directions, and the body is attached with the streaming type
    // taken from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(actorInputBeanContent, overrides.getStreamingType());

    // Passes the configuration as well, as the other body-returning operations do. The timeout is
    // the overrides value, in milliseconds going by the getter.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
