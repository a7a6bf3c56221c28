/*
 * Posts a JSON body of permission keys to the permitted projects endpoint and returns the matching
 * projects asynchronously. The operation method creates a POST builder from the connection's base
 * URI and a constant path, sets the query format and JSON headers, and attaches the body with the
 * streaming type from the overrides. It then calls the inherited doRequest. The response stream
 * and HttpResponseAttributes are handed to the completion callback rather than returned.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionsProjectInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionsProjectOutputMetadataResolver;

import java.io.InputStream;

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
 * Keeps no state of its own. Each call supplies the configuration, connection, overrides,
 * streaming helper and callback it needs.
 */
public class CreateRestApi3PermissionsProjectOperation extends BaseRestOperation {

  /**
   * Static query format applied to every request from this class. It controls how parameters from
   * the Request Parameters group are written into the URL.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns all the projects where the user is granted a list of project permissions.
   *
   * This operation can be accessed anonymously.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Permitted Projects")
  @Summary("Returns all the projects where the user is granted a list of project permissions.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3PermissionsProjectOutputMetadataResolver.class)
  public void createRestApi3PermissionsProject(@Config RestConfiguration config, @Connection RestConnection connection,

                                               @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3PermissionsProjectInputMetadataResolver.class) TypedValue<InputStream> permissionsKeysBeanContent,
                                               @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Fixed endpoint path containing no placeholders, so no input value is interpolated into it.
    String requestPath = "/rest/api/3/permissions/project";
    // Both the content-type and accept headers are JSON, consistent with the declared output media
    // type. The body parameter carries no summary annotation, but it is still passed through
    // unchanged with the override's streaming type. No query parameters are added here beyond
    // those already in parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .setBody(permissionsKeysBeanContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // The response timeout from the overrides is passed in milliseconds. The projects list or any
    // failure reaches the caller only through callback, with failures typed by
    // RequestErrorTypeProvider as the @Throws annotation declares.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
