/*
 * Exposes one connector operation that writes the shared time tracking settings by sending an HTTP
 * PUT with a JSON body to a fixed configuration path. The request is assembled in a
 * RestRequestBuilder from the connection's base URI, that path, the caller's request parameters,
 * JSON headers and the body stream. The inherited doRequest executes it. The response stream and
 * HTTP attributes reach the flow through the completion callback rather than a return value. Input
 * and output metadata resolvers describe the body and the response type.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ConfigurationTimetrackingOptionsInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver;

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
 * Only a static constant is held here, so concurrent or repeated calls share nothing beyond that
 * fixed format value.
 */
public class UpdateRestApi3ConfigurationTimetrackingOptionsOperation extends BaseRestOperation {

  /**
   * MULTIMAP layout applied by each builder of this class to the query parameters carried in
   * parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the time tracking settings.
   * 
   * @param config             the configuration
   * @param connection         the connection
   * @param timeTrackingConfigurationContent Body
   * @param parameters         Request Parameters
   * @param overrides          Operation-level configuration overrides
   * @param streamingHelper    Streaming helper used to deal with streamable request and response entities
   * @param callback           Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Shared Time Tracking Configuration")
  @Summary("Sets the time tracking settings.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ConfigurationTimetrackingOptionsOutputMetadataResolver.class)
  public void updateRestApi3ConfigurationTimetrackingOptions(@Config RestConfiguration config, 
                                                              @Connection RestConnection connection,
                                                              @Content(primary = true) @DisplayName("Body") @Summary("Details of the time tracking configuration.") @TypeResolver(UpdateRestApi3ConfigurationTimetrackingOptionsInputMetadataResolver.class) TypedValue<InputStream> timeTrackingConfigurationContent,
                                                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                              StreamingHelper streamingHelper,
                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // A fixed path with no placeholder, so unlike the id-based operations no Pattern or
    // substitution step is needed and the string reaches the builder as written.
    String path = "/rest/api/3/configuration/timetracking/options";

    // PUT request to base URI plus path, carrying the caller's request parameters, JSON
    // content-type and accept headers. setBody adds the configuration body streamed according to
    // the streaming type from overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(timeTrackingConfigurationContent, overrides.getStreamingType());

    // Executes the built request with the response timeout from overrides in milliseconds;
    // streamingHelper serves a streamed response entity and callback receives the result or
    // failure of the call.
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
