/*
 * Sends a GET request for webhooks whose delivery has failed, optionally limited by a page size
 * and a lower time bound. Each optional number becomes a query parameter string only when it was
 * supplied. A builder is created fresh on each call from the connection's base URI and the shared
 * request parameters. It is passed to the inherited doRequest together with the timeout override
 * and the callback. The class keeps no state beyond its static query format constant.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WebhookFailedOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns webhooks that have recently failed to be delivered to the requesting app after the
 * maximum number of retries.
 */
public class GetRestApi3WebhookFailedOperation extends BaseRestOperation {

  /** How query parameter are formatted */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Failed Webhooks")
  @Summary("Returns webhooks that have recently failed to be delivered to the requesting app after the maximum number of retries.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WebhookFailedOutputMetadataResolver.class)
  public void getRestApi3WebhookFailed(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("Max Results") @Summary("The maximum number of webhooks to return per page.") Integer maxResults,
      @Optional @DisplayName("after") @Summary("The time after which any webhook failure must have occurred for the record to be returned, expressed as milliseconds since th...") Long after,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This path has no placeholders, so no pattern substitution is needed before the builder is
    // created.
    String requestPath = "/rest/api/3/webhook/failed";

    // For maxResults 20 and after 5000, the builder gets maxResults "20" and after "5000". When a
    // value was left unset, the ternary passes null instead of calling String.valueOf, which would
    // turn the missing value into the text "null".
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
        .addQueryParam("after", after != null ? String.valueOf(after) : null);

    // The method ends here, and the response stream and HTTP attributes reach the flow through the
    // callback given to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }



}
