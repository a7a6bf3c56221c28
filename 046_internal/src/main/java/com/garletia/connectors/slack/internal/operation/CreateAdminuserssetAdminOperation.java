/*
 * Sends one JSON POST to the admin.users.setAdmin path and returns the HTTP response to the flow
 * asynchronously. The operation method builds a RestRequestBuilder from the connection's base URI,
 * the caller's request parameters and content, and the per-call overrides. It then passes the
 * finished builder, with the callback, to doRequest inherited from SlackRestOperation. The only
 * state beyond each call is the constant query format.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetAdminInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetAdminOutputMetadataResolver;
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
 * Operation to perform the operation 'Create-adminusersset-admin' on the external system.
 */
public class CreateAdminuserssetAdminOperation extends SlackRestOperation {

  /**
   * Shared by every call and set on the builder before the request is sent, so it fixes how
   * entries from the Request Parameters group are written as query parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Nothing is returned directly: the InputStream body and HttpResponseAttributes reach the flow
   * through callback, which goes to doRequest. The resolvers describe the expected content and the
   * JSON output to tooling.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Admin users set Admin")
  @Summary("Convert an existing guest, regular user, or owner to an admin user.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminuserssetAdminOutputMetadataResolver.class)
  public void createAdminuserssetAdmin(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @Content(
                                           primary = true) @DisplayName(
                                               "Content") @TypeResolver(
                                                   CreateAdminuserssetAdminInputMetadataResolver.class) TypedValue<InputStream> adminusersremoveContent,
                                       @ParameterGroup(
                                           name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Given to the builder together with connection.getBaseUri(), so the host part comes from the
    // connection and only the path is fixed here.
    String requestPath = "/admin.users.setAdmin";
    // All builder steps must finish before doRequest, which takes the builder whole. The
    // content-type header marks the body as JSON, and accept asks for the JSON reply that
    // @MediaType declares.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminusersremoveContent, overrides.getStreamingType());
    // The response timeout from the Connector Overrides group is passed in milliseconds, together
    // with config, connection, streamingHelper and the callback that completes the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
