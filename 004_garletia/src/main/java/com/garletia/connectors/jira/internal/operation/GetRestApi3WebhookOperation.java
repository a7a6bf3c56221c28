/*
 * Requests one page of the webhooks registered by the calling app through a GET on a fixed path.
 * Paging is set by a start offset and a page size, each with a default when the caller leaves it
 * out. Both are converted to text before being added as query parameters. A new RestRequestBuilder
 * is made on each call from the connection's base URI and the shared request parameters. It is
 * then given to the inherited doRequest along with the timeout override and the completion
 * callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WebhookOutputMetadataResolver;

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
 * Returns a [paginated](#pagination) list of the webhooks registered by the calling app.
 */
public class GetRestApi3WebhookOperation extends BaseRestOperation {

  /** How query parameter are formatted */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Start At defaults to 0 and Max Results to 100, so a call with neither set asks for startAt 0
   * and maxResults 100. To read the second page of 100, the caller sets startAt to 100. No range
   * checks are made here.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Dynamic Webhooks For App")
  @Summary("Returns a [paginated](#pagination) list of the webhooks registered by the calling app.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WebhookOutputMetadataResolver.class)
  public void getRestApi3Webhook(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "100") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is a fixed path with no placeholders, so no substitution step is needed.
    String requestPath = "/rest/api/3/webhook";

    // The null checks keep String.valueOf from turning a missing value into the text "null". The
    // header and format are set on the fresh builder for each call.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // Result delivery is left entirely to doRequest and the callback, and nothing is returned
    // here.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }



}
