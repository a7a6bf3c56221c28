/*
 * Sends the caller's JSON body as a POST to a single role's own path, with the numeric role id
 * substituted into it. Like the actors operation, it fills the single placeholder and builds the
 * request from the connection's base URI with JSON content-type and accept headers and the body.
 * The inherited helper then sends the request and completes the callback, which is typed for a
 * response stream and HTTP attributes.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3RoleByIdOutputMetadataResolver;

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
 * Partial Update Project Role  (Operation)
 */
public class CreateRestApi3RoleByIdOperation
  extends BaseRestOperation {

  /**
   * The same literal placeholder pattern as the actors operation, compiled once for this class.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query format applied to each builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Input and output metadata resolvers give design-time types for the body and for the JSON
   * result.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Partial Update Project Role")
  @Summary(
    "Updates either the project role's name or its description.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3RoleByIdOutputMetadataResolver.class)
  public void createRestApi3RoleById(
    @Config RestConfiguration config,
    @Connection RestConnection connection,
    @DisplayName("id") @Summary(
      "The ID of the project role. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.")
      Integer id,
    @Content(primary = true) @TypeResolver(CreateRestApi3RoleByIdInputMetadataResolver.class) @DisplayName("Body") TypedValue<InputStream> createUpdateRoleRequestBeanContent,
    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
    StreamingHelper streamingHelper,
    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Worked example: id 7 gives "/rest/api/3/role/7"; here the id is the last path segment, with
    // nothing after it.
    String requestPath = "/rest/api/3/role/{id}";

    // Decimal text from String.valueOf needs no encoding; a null id becomes the literal text
    // "null".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(
      String.valueOf(id));

    // A POST with the entity parameters; both headers state JSON, and the body is set together
    // with the overrides streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(createUpdateRoleRequestBeanContent,
        overrides.getStreamingType());

    // The response timeout comes from the overrides, in milliseconds going by the getter, and the
    // callback is typed for a result stream plus HTTP attributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
