/*
 * Sends one JSON POST to the admin.users.setExpiration path and returns the HTTP response to the
 * flow through a completion callback. The operation method combines the connection's base URI, the
 * request parameters, the primary content and the per-call overrides into a RestRequestBuilder. It
 * then hands that builder to doRequest from SlackRestOperation. Apart from the constant query
 * format, nothing is kept between calls.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetExpirationInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetExpirationOutputMetadataResolver;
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
 * Operation to perform the operation 'Create-adminusersset-expiration' on the external system.
 */
public class CreateAdminuserssetExpirationOperation extends SlackRestOperation {

  /**
   * Constant applied to the builder on every call; it decides how the Request Parameters entries
   * are written into the query string of the POST.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The method is void because the result travels through callback: doRequest gets it, and the
   * flow receives an InputStream plus HttpResponseAttributes. Failures are declared through
   * RequestErrorTypeProvider.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Admin users set Expiration")
  @Summary("Set an expiration for a guest user's account.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminuserssetExpirationOutputMetadataResolver.class)
  public void createAdminuserssetExpiration(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Content(
                                                primary = true) @DisplayName(
                                                    "Content") @TypeResolver(
                                                        CreateAdminuserssetExpirationInputMetadataResolver.class) TypedValue<InputStream> adminuserssetExpirationContent,
                                            @ParameterGroup(
                                                name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(
                                                name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The builder receives this path alongside the connection's base URI, so changing the host
    // means changing the connection, not this line.
    String requestPath = "/admin.users.setExpiration";
    // The builder is fully configured before doRequest sees it: JSON content-type and accept
    // headers, then adminuserssetExpirationContent as body, streamed in the way the overrides'
    // streaming type selects.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminuserssetExpirationContent, overrides.getStreamingType());
    // Timeout comes from the overrides, converted to milliseconds. The config, connection,
    // streamingHelper and callback are passed along unchanged so doRequest can finish the call.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
