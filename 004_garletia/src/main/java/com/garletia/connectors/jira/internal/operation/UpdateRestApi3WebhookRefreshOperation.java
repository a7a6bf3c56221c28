/*
 * Sends a PUT to the webhook refresh endpoint, passing the caller's JSON list of webhook ids as
 * the request body. The path is fixed, so there is no placeholder substitution and no Pattern
 * field. A RestRequestBuilder is set up with the shared query format, JSON content-type and accept
 * headers, and the body stream. The inherited doRequest then performs the request and hands the
 * response stream and HttpResponseAttributes back through the completion callback, since the
 * method itself returns void.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WebhookRefreshInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3WebhookRefreshOutputMetadataResolver;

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

public class UpdateRestApi3WebhookRefreshOperation extends BaseRestOperation {

  /**
   * Shared by every request from this class, so the query parameter layout stays the same.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The input resolver types the primary Body content and the output resolver types the JSON
   * response. RequestErrorTypeProvider declares which errors the operation may raise. Besides the
   * body, the caller supplies only the request parameter and override groups.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Refresh Webhooks")
  @Summary("Webhooks registered through the REST API expire after 30 days. Call this resource periodically to keep them alive.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3WebhookRefreshOutputMetadataResolver.class)
  public void updateRestApi3WebhookRefresh(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @Content(primary = true) @DisplayName("Body") @Summary("Container for a list of webhook IDs.") @TypeResolver(UpdateRestApi3WebhookRefreshInputMetadataResolver.class) TypedValue<InputStream> containerForWebhookIdsContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A constant path with no placeholders, used as is.
    String requestPath = "/rest/api/3/webhook/refresh";

    // The content-type header matches the JSON body given to setBody. The streaming type for that
    // body comes from the overrides group, not from the configuration.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(containerForWebhookIdsContent, overrides.getStreamingType());
    // doRequest receives the builder together with the response timeout in milliseconds from
    // overrides. It reports the outcome through callback, which is the only route for the result.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
