/*
 * Requests the status of assigning the personal workspace to a capacity with a GET to the fixed
 * path "/CapacityAssignmentStatus". There are no path placeholders and no query values of its own,
 * so the builder gets just base URI, path, method and the parameters group before the query format
 * is set. The inherited doRequest then sends it with the timeout from the overrides group. The
 * method returns nothing; the response and its HTTP attributes reach the caller through the
 * callback handed to doRequest.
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

/**
 * Gets the status of "My Workspace" assignment to capacity operation.
 */
public class GetCapacityAssignmentStatusOperation extends BaseRestOperation {

  /**
   * Static format shared by all calls and set on the builder right after it is created.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule operation whose errors are typed by RequestErrorTypeProvider and whose output is declared
   * as application/json. The runtime injects config and connection, and the parameter groups come
   * from the operation's settings.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Groups CapacityAssignmentStatusMyWorkspace")
  @Summary("Groups CapacityAssignmentStatusMyWorkspace<br><p>Gets the status of \"My Workspace\" assignment to capacity operation.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacityAssignmentStatus(@Config RestConfiguration config, @Connection RestConnection connection,
                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is a fixed string starting with a capital C and is sent as written, with no
    // substitution step.
    String requestPath = "/CapacityAssignmentStatus";
    // The base URI is taken from the connection on each call, so the target is that URI followed
    // by this path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout is passed in milliseconds from the overrides group, and the streaming helper and
    // callback go to doRequest unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
