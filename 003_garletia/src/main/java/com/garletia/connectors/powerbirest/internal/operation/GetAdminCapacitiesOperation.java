/*
 * Issues an HTTP GET that lists the organization's capacities and hands back the JSON body as a
 * stream. The path is fixed, and the caller influences the request only through the Request
 * Parameters and Connector Overrides groups. RestRequestBuilder joins the path with the
 * connection's base URI. The inherited doRequest carries out the call and completes the callback.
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

public class GetAdminCapacitiesOperation extends BaseRestOperation {

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Capacities As Admin")
  @Summary("Get Capacities As Admin<br><p>Returns a list of capacities for the organization.")
  @MediaType("application/json")
  public void getAdminCapacities(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is a literal path with no placeholders, so the operation declares no Pattern fields.
    String requestPath = "/admin/capacities";

    // The method is always GET. The same MULTIMAP query format is set as in the other operations,
    // and no query parameters are added here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The per-call timeout override, the configuration and the streaming helper all go to
    // doRequest. The body arrives in the callback as an InputStream.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
