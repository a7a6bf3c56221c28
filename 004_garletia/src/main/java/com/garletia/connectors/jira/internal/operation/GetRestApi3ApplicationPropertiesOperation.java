/*
 * Fetches either all application properties or a single one with HTTP GET on a fixed path. Three
 * optional inputs, key, permissionLevel and keyFilter, are attached as query parameters in that
 * order after the accept header. The built request goes through the inherited doRequest, which
 * hands the JSON body to the callback as a stream along with the response attributes. The result
 * shape shown at design time comes from the named output metadata resolver.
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
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

import com.garletia.connectors.jira.internal.metadata.GetRestApi3ApplicationPropertiesOutputMetadataResolver;

public class GetRestApi3ApplicationPropertiesOperation extends BaseRestOperation {

  /**
   * Query layout handed to the builder for the three optional query values below.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Application Property")
  @Summary("Returns all application properties or an application property.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3ApplicationPropertiesOutputMetadataResolver.class)
  public void getRestApi3ApplicationProperties(@Config RestConfiguration config,

         @Connection RestConnection connection,

      @Optional @DisplayName("key") @Summary("The key of the application property.") String key,
      @Optional @DisplayName("Permission Level") @Summary("The permission level of all items being returned in the list.") String permissionLevel,
      @Optional @DisplayName("Key Filter") @Summary("When a `key` isn''t provided, this filters the list of results by the application property `key` using a regular expression.") String keyFilter,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/application-properties";
    // Query values are added in the order key, permissionLevel, keyFilter, so with only key given,
    // say as abc, the other two are still passed along as null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("accept", "application/json")
                                                            .addQueryParam("key", key)
                                                            .addQueryParam("permissionLevel", permissionLevel)
                                                            .addQueryParam("keyFilter", keyFilter);
    // The timeout comes from Connector Overrides, and config and the streaming helper are passed
    // through to doRequest unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
