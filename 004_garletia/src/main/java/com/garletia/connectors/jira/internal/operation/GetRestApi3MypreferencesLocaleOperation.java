/*
 * Exposes one Mule extension operation that reads the current user's locale with a GET request to
 * the locale path under mypreferences. Besides the JSON accept header, the request carries only
 * the extras from the Request Parameters group. The request is built from the connection's base
 * URI, then passed with the override timeout to the inherited doRequest, which returns the JSON
 * stream and HTTP attributes through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3MypreferencesLocaleOutputMetadataResolver;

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

/**
 * This class is a container for operations, every public method in this
 * class will be taken as an extension operation.
 */
public class GetRestApi3MypreferencesLocaleOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; it matters only for query parameters
   * that come in through the Request Parameters group, because this operation adds none of its
   * own.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Void with a CompletionCallback, so the Mule runtime reads the locale from the callback, not
   * from a return value; a failed request surfaces as an error type from RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Locale")
  @Summary("Returns the locale for the user.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3MypreferencesLocaleOutputMetadataResolver.class)
  public void getRestApi3MypreferencesLocale(
                                             @Config RestConfiguration config,
                                             @Connection RestConnection connection,
                                             @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                             StreamingHelper streamingHelper,
                                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path names the user only implicitly, so whose locale is returned depends on the
    // credentials held by the connection.
    final String requestPath = "/rest/api/3/mypreferences/locale";

    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json");


    // Success and failure are both reported by doRequest through the callback, using the timeout
    // from the Connector Overrides group.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
