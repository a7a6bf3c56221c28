/*
 * Sets Jira's default issue navigator columns by sending a PUT to a fixed path with the caller's
 * body stream. No path substitution is needed, so the operation builds the request directly with
 * RestRequestBuilder from the connection's base URI and the request parameters. It then passes the
 * builder to the inherited doRequest with the timeout and streaming settings from the overrides,
 * and the outcome reaches the flow only through the callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3SettingsColumnsInputMetadataResolver;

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
 * Keeps no per-call state; its one static field is an enum constant shared by all calls.
 */
public class UpdateRestApi3SettingsColumnsOperation extends BaseRestOperation {


  /**
   * Sets the layout for query parameters in the request parameter group; this operation adds none
   * of its own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the default issue navigator columns.
   *
   * @param config                   The configuration of the connector.
   * @param connection               The connection to the Jira Rest systems.
   * @param restApi3FilterColumns The list of columns for the default issue navigator.
   * @param parameters               Request parameters
   * @param overrides                Connector configuration overrides
   * @param streamingHelper          Mule streaming helper
   * @param callback                 Completion callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Issue Navigator Default Columns")
  @Summary("Sets the default issue navigator columns.")
  @MediaType(value = "application/json")
  public void updateRestApi3SettingsColumns(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Content(primary = true)
                                            @DisplayName("Body")
                                            @TypeResolver(UpdateRestApi3SettingsColumnsInputMetadataResolver.class) TypedValue<InputStream> restApi3FilterColumns,
                                            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so no Pattern is compiled for this class and the string is
    // used unchanged.
    String requestPath = "/rest/api/3/settings/columns";

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "*/*")
      .addHeader("accept", "application/json")
      .setBody(restApi3FilterColumns, overrides.getStreamingType());

    // The overrides supply the response timeout in milliseconds. The streaming helper and callback
    // are handed on so the response body and its HTTP attributes reach the flow.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
