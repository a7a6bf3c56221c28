/*
 * Sends one JSON POST to the admin.users.setOwner path and returns the HTTP response to the flow
 * asynchronously. The operation method builds a RestRequestBuilder from the connection's base URI,
 * the caller's request parameters, the primary content and the per-call overrides. It then passes
 * the builder and the callback to doRequest inherited from SlackRestOperation. Only the query
 * format constant lives outside the call.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetOwnerInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminuserssetOwnerOutputMetadataResolver;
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
 * Operation to perform the operation 'Create-adminusersset-owner' on the external system.
 */
public class CreateAdminuserssetOwnerOperation extends SlackRestOperation {

  /**
   * Set on the builder for each call before sending, so every request from this operation writes
   * the Request Parameters entries as query parameters in this one format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The result is not returned: callback, handed to doRequest, carries the InputStream response
   * and its HttpResponseAttributes back to the flow. The input and output resolvers give tooling
   * the content and JSON output shapes.
   */
  @Throws({RequestErrorTypeProvider.class})
  @DisplayName("Admin users set Owner")
  @Summary("Convert an existing guest, regular user, or admin user to a workspace owner.")
  @MediaType("application/json")
  @OutputResolver(output = CreateAdminuserssetOwnerOutputMetadataResolver.class)
  public void createAdminuserssetOwner(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @Content(
                                           primary = true) @DisplayName(
                                               "Content") @TypeResolver(
                                                   CreateAdminuserssetOwnerInputMetadataResolver.class) TypedValue<InputStream> adminusersremoveContent,
                                       @ParameterGroup(
                                           name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(
                                           name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Only the path is fixed here; the builder pairs it with connection.getBaseUri(), so the base
    // comes from whichever connection the flow uses.
    String requestPath = "/admin.users.setOwner";
    // Headers and body are set on the builder before doRequest takes it. JSON is declared for both
    // the sent body and the expected reply, and adminusersremoveContent is streamed per the
    // overrides' streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(adminusersremoveContent, overrides.getStreamingType());
    // The response timeout is read from the Connector Overrides group in milliseconds. It is
    // passed with config, connection, the finished builder, streamingHelper and the callback that
    // ends the operation.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
