/*
 * Sends a GET for the user's favourite filters, with an optional expand query parameter. The fixed
 * path and the caller's request parameters go into one builder, and the inherited doRequest sends
 * it. The response is delivered through the completion callback rather than as a return value.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterFavouriteOutputMetadataResolver;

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
 * Get Favourite Filters
 * <p>
 * <b>Path</b>: /rest/api/3/filter/favourite<br>
 * <b>Description</b>: Returns the visible favorite filters of the user. This operation can be accessed anonymously.<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FilterFavouriteOperation extends BaseRestOperation {

  /**
   * Set on the builder before the expand parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * expand is optional and has no default, so it can be null at call time. The output type is
   * declared as JSON.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Favourite Filters")
  @Summary("Returns the visible favorite filters of the user.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FilterFavouriteOutputMetadataResolver.class)
  public void getRestApi3FilterFavourite(@Config RestConfiguration config, @Connection RestConnection connection,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholder, so no substitution step is needed before the builder is
    // created.
    String requestPath = "/rest/api/3/filter/favourite";
    // expand goes to the builder as given, so a null value is passed through when the caller
    // leaves it unset.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand);
    // The timeout comes from the per-call overrides, and the streaming helper and callback are
    // handed on unchanged so doRequest can return the body as an InputStream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
