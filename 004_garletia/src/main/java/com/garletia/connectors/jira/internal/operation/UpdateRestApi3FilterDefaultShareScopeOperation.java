/*
 * Sets a user's default sharing scope for new filters and dashboards with a PUT to a fixed Jira
 * REST v3 path. The operation takes no path or query values of its own; the JSON body, typed by
 * the input metadata resolver, carries the whole change. The output resolver describes the
 * returned JSON. The request is built with JSON headers, given the streamed body, and handed to
 * the inherited doRequest, which reports through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterDefaultShareScopeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FilterDefaultShareScopeOutputMetadataResolver;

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
 * Java class for Set Default Share Scope operation
 */
public class UpdateRestApi3FilterDefaultShareScopeOperation extends BaseRestOperation {

  /**
   * Query parameter format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the default sharing for new filters and dashboards for a user.
   *
   * @param config                  Operation configuration
   * @param connection              Operation connection
   * @param defaultShareScopeContent Details of the scope of the default sharing for new filters and dashboards.
   * @param parameters              Entity request parameters
   * @param overrides               Configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Default Share Scope")
  @Summary("Sets the default sharing for new filters and dashboards for a user.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = UpdateRestApi3FilterDefaultShareScopeOutputMetadataResolver.class)
  public void updateRestApi3FilterDefaultShareScope(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @Summary("Details of the scope of the default sharing for new filters and dashboards.") @TypeResolver(UpdateRestApi3FilterDefaultShareScopeInputMetadataResolver.class) TypedValue<InputStream> defaultShareScopeContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This resource is addressed without an ID, so no pattern substitution happens before
    // building, and the scope being set is carried entirely in the body.
    String requestPath = "/rest/api/3/filter/defaultShareScope";
    // The headers declare JSON in both directions. setBody comes after the headers and reads the
    // streaming type from this call's overrides, so streaming behaviour is chosen per call rather
    // than here.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")

            .setBody(defaultShareScopeContent, overrides.getStreamingType());
    // The overrides also supply the timeout in milliseconds. The void method leaves delivery of
    // the response to the callback passed to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
