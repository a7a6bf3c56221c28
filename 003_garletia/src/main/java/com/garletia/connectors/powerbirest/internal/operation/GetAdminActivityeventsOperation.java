/*
 * Issues an HTTP GET for the tenant's audit activity events and streams the JSON response back.
 * The path has no placeholders, so no pattern fields are needed. The caller's request parameters
 * ride on the RestRequestBuilder, which is the only way this operation receives query input. The
 * inherited doRequest sends the request and completes the callback with an InputStream body.
 */
package com.garletia.connectors.powerbirest.internal.operation;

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
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetAdminActivityeventsOperation extends BaseRestOperation {

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Activity Events")
  @Summary("Get Activity Events<br><p>Returns a list of audit activity events for a tenant.")
  @MediaType("application/json")
  public void getAdminActivityevents(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is a constant path with nothing to substitute, so it goes straight to the builder.
    String requestPath = "/admin/activityevents";

    // Only the format is set here; no query parameter is added by this code. Any filtering must
    // arrive through the Request Parameters group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // doRequest, unlike doVoidRequest, also receives the configuration object. The streaming
    // helper and the callback let the response body reach the flow as an InputStream, matching the
    // declared application/json media type.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
