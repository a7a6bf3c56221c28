/*
 * Sends one JSON POST to the admin.users.setRegular path and returns the HTTP response to the flow
 * through a completion callback. The operation method puts together a RestRequestBuilder from the
 * connection's base URI, request parameters, primary content and per-call overrides. It then hands
 * the builder to doRequest from SlackRestOperation with the callback. Nothing except the constant
 * query format is kept between invocations.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetRegularInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetRegularOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Operation to perform the operation 'Create-adminusersset-regular' on the external system.
 */
public class CreateAdminuserssetRegularOperation extends SlackRestOperation {

  /**
   * Applied to the builder on every invocation before the request leaves. It fixes how the Request
   * Parameters group is rendered into the query string, for this operation only.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void; the outcome arrives through callback, which doRequest receives, as an
   * InputStream body with HttpResponseAttributes. Errors are declared via
   * RequestErrorTypeProvider, and the resolvers describe input and JSON output.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Admin users set Regular")
  @Summary("Convert an existing guest user, admin user, or owner to a regular user.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminuserssetRegularOutputMetadataResolver.class)
  public void createAdminuserssetRegular(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @Content(
                                             primary = true) @DisplayName(
                                                 "Content") @TypeResolver(
                                                     CreateAdminuserssetRegularInputMetadataResolver.class) TypedValue<InputStream> adminusersremoveContent,
                                         @ParameterGroup(
                                             name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(
                                             name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder joins this fixed path with connection.getBaseUri(), so only the path belongs to
    // this class and the base URI belongs to the connection.
    String requestPath = "/admin.users.setRegular";
    // The builder must be complete before doRequest takes it. Content-type and accept both name
    // JSON, matching @MediaType, and adminusersremoveContent becomes the body using the streaming
    // type picked in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminusersremoveContent, overrides.getStreamingType());
    // Passes the overrides' response timeout in milliseconds, with config, connection,
    // streamingHelper and the callback, so the request and its result are handled outside this
    // class.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
