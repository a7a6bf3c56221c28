/*
 * Exposes one Mule extension operation that reads a single preference of the current user with a
 * GET request to the mypreferences path. The preference key is the only operation-specific input,
 * and it is sent as a query parameter named key. The built request and the override timeout go to
 * the inherited doRequest, which returns the JSON value and HTTP attributes through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3MypreferencesOutputMetadataResolver;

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
public class GetRestApi3MypreferencesOperation extends BaseRestOperation {

  /**
   * Static and shared by every request this class builds; the builder gets it before the header
   * and the key parameter are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Preference")
  @Summary("Returns the value of a preference of the current user.\n\nNote that these keys are deprecated:\n\n*  *jira.user.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3MypreferencesOutputMetadataResolver.class)
  public void getRestApi3Mypreferences(
                                       @Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("key") @Summary("The key of the preference.") String key,
                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The preference is chosen by the key query parameter, not by a path segment, so this path
    // stays the same for every key.
    final String requestPath = "/rest/api/3/mypreferences";

    // The key is passed through unchanged; for example, a key of "user.notify" adds the query
    // parameter key=user.notify after the accept header.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("key", key);


    // The timeout comes from Connector Overrides; doRequest completes the callback with the
    // response stream or with a request error.
    this.doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
