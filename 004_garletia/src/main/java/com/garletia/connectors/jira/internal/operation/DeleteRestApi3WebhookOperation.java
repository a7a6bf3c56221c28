/*
 * Sends a DELETE request to the webhook endpoint with a caller-supplied JSON body listing the
 * webhook IDs to remove. The single operation method builds the request with a RestRequestBuilder
 * and then hands it to the inherited doVoidRequest. The outcome reaches the caller only through
 * the CompletionCallback, since the method returns nothing.
 */
package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static org.mule.runtime.extension.api.annotation.param.MediaType.TEXT_PLAIN;
import static org.mule.runtime.http.api.HttpConstants.Method.DELETE;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.DeleteRestApi3WebhookInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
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

/**
 * Unlike the other delete operations, this one takes EntityRequestParameters because the request
 * carries a body.
 */
public class DeleteRestApi3WebhookOperation extends BaseRestOperation {

  /**
   * A fixed format applied to every request this class builds; no query parameters are added in
   * this class itself.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Removes webhooks by ID. Only webhooks registered by the calling Connect app are removed.
   *
   * @param config to obtain the source of the request
   * @param connection to perform the request
   * @param containerForWebhookIdsContent Container for a list of webhook IDs.
   * @param parameters Parameter group for the request parameters of the operation.
   * @param overrides Parameter group for Http request configuration overrides per operation.
   * @param callback The callback of the operation to be used for asynchronous processing.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Webhook By Id")
  @Summary("Removes webhooks by ID. Only webhooks registered by the calling Connect app are removed.")
  @MediaType(value = TEXT_PLAIN)
  public void deleteRestApi3Webhook(@Config RestConfiguration config, @Connection RestConnection connection,
                                    @Content(primary = true)
                                    @DisplayName("Body")
                                    @Summary("Container for a list of webhook IDs.")
                                    @TypeResolver(DeleteRestApi3WebhookInputMetadataResolver.class) TypedValue<InputStream> containerForWebhookIdsContent,

                                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,

                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

                                    StreamingHelper streamingHelper,
                                    CompletionCallback<String, HttpResponseAttributes> callback) {

    // The path has no placeholder, so no substitution step is needed; the IDs to delete travel
    // only in the body.
    final String requestPath = "/rest/api/3/webhook";

    // The content-type header is always application/json, whatever media type the incoming
    // TypedValue carries, so the body must already be JSON. The body is passed as a stream and
    // read according to the streaming type from the connector overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, DELETE, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .setBody(containerForWebhookIdsContent, overrides.getStreamingType());

    // The builder must be fully configured before this call, because doVoidRequest sends what it
    // holds. The timeout comes from the per-operation overrides in milliseconds, and any request
    // failure surfaces as the error types declared in RequestErrorTypeProvider.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
