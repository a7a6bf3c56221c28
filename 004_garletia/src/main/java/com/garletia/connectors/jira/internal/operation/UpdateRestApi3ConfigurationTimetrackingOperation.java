/*
 * Exposes one connector operation that selects the time tracking provider by sending an HTTP PUT
 * with a JSON body to a fixed configuration path. No caller value enters the path, so the request
 * is built directly from the connection's base URI, the caller's request parameters, the JSON
 * headers and the body stream. The inherited doRequest executes the call. Its response stream and
 * HTTP attributes come back only through the completion callback. An input metadata resolver
 * describes the body type.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ConfigurationTimetrackingInputMetadataResolver;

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
import org.mule.runtime.http.api.HttpConstants;

/**
 * Carries one static constant and no instance state; each call is fully described by its
 * parameters.
 */
public class UpdateRestApi3ConfigurationTimetrackingOperation extends BaseRestOperation {

  /**
   * Query-string layout used by the builder for any query parameters present in parameters, even
   * though the path has none of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Selects a time tracking provider.
   * 
   * @param config             the configuration
   * @param connection         the connection
   * @param timeTrackingProviderContent Body
   * @param parameters         Request Parameters
   * @param overrides          Operation-level configuration overrides
   * @param streamingHelper    Streaming helper used to deal with streamable request and response entities
   * @param callback           Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Select Time Tracking Implementation")
  @Summary("Selects a time tracking provider.")
  @MediaType("application/json")
  public void updateRestApi3ConfigurationTimetracking(@Config RestConfiguration config, 
                                                       @Connection RestConnection connection,
                                                       @Content(primary = true) @DisplayName("Body") @Summary("Details about the time tracking provider.") @TypeResolver(UpdateRestApi3ConfigurationTimetrackingInputMetadataResolver.class) TypedValue<InputStream> timeTrackingProviderContent,
                                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The path has no placeholder, so no Pattern is compiled in this class and the string goes to
    // the builder unchanged.
    String path = "/rest/api/3/configuration/timetracking";

    // Joins the connection's base URI with the fixed path under PUT and attaches the request
    // parameters. It then adds the JSON content-type and accept headers, and setBody adds the body
    // stream with the streaming type selected in overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(timeTrackingProviderContent, overrides.getStreamingType());

    // Performs the request with the response timeout from overrides converted to milliseconds,
    // passing streamingHelper for the response entity; the result goes to callback since the
    // method returns nothing.
    doRequest(
      config,
      connection,
      builder,
      overrides.getResponseTimeoutAsMillis(),
      streamingHelper,
      callback
    );
  }
}
