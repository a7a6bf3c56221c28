/*
 * Sends a GET for the relative path "/capacities" on the connection's base URI and passes it to
 * the inherited doRequest along with the configuration, connection, response timeout, streaming
 * helper and callback. The operation takes no path or query inputs of its own. Extra request
 * settings arrive through the NonEntityRequestParameters group, and the timeout comes from the
 * overrides group. The method returns nothing, so the JSON response stream and its HTTP attributes
 * can reach the caller only through the callback given to doRequest.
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
 * Returns a list of capacities the user has access to.<br/>
<br/>Required scope: Capacity.Read.
 */
public class GetCapacitiesOperation extends BaseRestOperation {

  /**
   * Query parameter format set on every builder this operation creates; being static final, one
   * value is shared by all calls.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Mule operation whose errors are typed by RequestErrorTypeProvider and whose output is declared
   * as application/json. The runtime injects config and connection, and the two parameter groups
   * are filled from the operation's settings.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Capacities")
  @Summary("Get Capacities<br><p>Returns a list of capacities the user has access to.<br/>\n<br/>Required scope: Capacity.Read.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void getCapacities(@Config RestConfiguration config, @Connection RestConnection connection,
                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/capacities";
    // The base URI is read from the connection at call time, not stored, so a different connection
    // yields a different target for the same path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The overrides object supplies the response timeout already in milliseconds; the streaming
    // helper and callback are passed on unchanged.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
