/*
 * Sends a GET for the filters owned by the user, with an optional expand parameter and an
 * includeFavourites flag. Both values become query parameters on a single builder for the fixed
 * path. The inherited doRequest sends the request and reports the result through the completion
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterMyOutputMetadataResolver;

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
 * Get My Filters
 * <p>
 * <b>Path</b>: /rest/api/3/filter/my<br>
 * <b>Description</b>: Returns the filters owned by the user. If includeFavourites is true, the user's visible favorite filters are also returned.<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FilterMyOperation extends BaseRestOperation {

  /**
   * Set on the builder before the two query parameters are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * includeFavourites is a primitive boolean defaulting to false, so it always has a value. expand
   * is an object reference and may be null.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get My Filters")
  @Summary("Returns the filters owned by the user. If `includeFavourites` is `true`, the user's visible favorite filters are also returned.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FilterMyOutputMetadataResolver.class)
  public void getRestApi3FilterMy(@Config RestConfiguration config, @Connection RestConnection connection,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,
      @Optional(defaultValue = "false") @DisplayName("Include Favourites") @Summary("Include the user''s favorite filters in the response.") boolean includeFavourites,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed and has no placeholders.
    String requestPath = "/rest/api/3/filter/my";
    // Because the flag is primitive, String.valueOf always yields "true" or "false", so
    // includeFavourites is sent on every call. By contrast, expand is passed as given, null
    // included.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .addQueryParam("includeFavourites", String.valueOf(includeFavourites));
    // Caller overrides set the response timeout. The method returns void, and the response arrives
    // through the callback as an InputStream with HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
