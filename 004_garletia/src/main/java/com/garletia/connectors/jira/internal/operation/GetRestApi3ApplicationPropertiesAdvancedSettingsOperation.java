/*
 * Reads the application properties shown on the advanced settings page with an HTTP GET that takes
 * no inputs of its own. The builder gets the fixed path, the caller's Request Parameters and a
 * JSON accept header. The inherited doRequest sends the request with the config, connection and
 * timeout, and passes the body to the callback as an InputStream. The output shape offered at
 * design time comes from the named metadata resolver.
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

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

import com.garletia.connectors.jira.internal.metadata.GetRestApi3ApplicationPropertiesAdvancedSettingsOutputMetadataResolver;

public class GetRestApi3ApplicationPropertiesAdvancedSettingsOperation extends BaseRestOperation {

  /**
   * Query layout handed to the builder; the operation itself adds no query values.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Declares a JSON result whose structure is described at design time by
   * GetRestApi3ApplicationPropertiesAdvancedSettingsOutputMetadataResolver, and routes request
   * failures through RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Advanced Settings")
  @Summary("Returns the application properties that are accessible on the *Advanced Settings* page.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ApplicationPropertiesAdvancedSettingsOutputMetadataResolver.class)
  public void getRestApi3ApplicationPropertiesAdvancedSettings(@Config RestConfiguration config,

         @Connection RestConnection connection,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/application-properties/advanced-settings";
    // The accept header asks the server for JSON, in line with the application/json media type
    // declared above.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json");
    // Unlike the delete operations, this passes config to doRequest, and its callback is typed
    // InputStream, so the flow gets the body as a stream together with HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
