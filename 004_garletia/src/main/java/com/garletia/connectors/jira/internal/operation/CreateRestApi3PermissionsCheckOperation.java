/*
 * Sends a JSON request describing global permissions and project permissions, with their projects
 * and issues, to the bulk permission check endpoint. The result is delivered asynchronously. The
 * single operation method configures a POST builder with the base URI, a fixed path, JSON headers,
 * the caller's parameters and the body stream, then passes it to the inherited doRequest. Neither
 * the method nor the class produces a return value; the permission result arrives through the
 * CompletionCallback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionsCheckInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3PermissionsCheckOutputMetadataResolver;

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
 * No instance fields are declared, so the class keeps nothing between calls apart from the static
 * format constant.
 */
public class CreateRestApi3PermissionsCheckOperation extends BaseRestOperation {

  /**
   * Query parameter format used by every builder in this class. It is the first option set in the
   * chain and affects how the Request Parameters entries are encoded.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns:
   *
   * *  for a list of global permissions, the global permissions granted to a user.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Bulk Permissions")
  @Summary("Returns:\n\n*  for a list of global permissions, the global permissions granted to a user.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3PermissionsCheckOutputMetadataResolver.class)
  public void createRestApi3PermissionsCheck(@Config RestConfiguration config, @Connection RestConnection connection,

                                             @Content(primary = true) @DisplayName("Body") @Summary("Details of global permissions to look up and project permissions with associated projects and issues to look up.") @TypeResolver(CreateRestApi3PermissionsCheckInputMetadataResolver.class) TypedValue<InputStream> bulkPermissionsRequestBeanContent,
                                             @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Constant path for the permission check. No input is substituted into it, and the builder
    // combines it with the connection's base URI.
    String requestPath = "/rest/api/3/permissions/check";
    // Declares JSON for both the request body and the expected response. No query parameters are
    // added beyond those already in parameters. The body is the caller's stream, set last together
    // with the streaming type taken from the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .setBody(bulkPermissionsRequestBeanContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // Delegates with the override's response timeout in milliseconds. Because the operation is
    // void, the permission result or any failure is reported through callback, with error types
    // given by RequestErrorTypeProvider.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
