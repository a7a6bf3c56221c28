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
 * Returns a list of gateways for which the user is an admin.
 * 
 * <br/>
 * <br/>
 * Required scope: Dataset.ReadWrite.
 */
public class GetGatewaysOperation
    extends BaseRestOperation
{

  /**
   * Every operation in this connector passes this query parameter format to RestRequestBuilder.
   * Keep it consistent with the other operations unless this endpoint needs different query
   * serialisation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Get Gateways<br><p>Returns a list of gateways for which the user is an
   * admin.<br/>
   * <br/>
   * Required scope: Dataset.ReadWrite.
   * 
   * @param parameters Group of non entity parameters
   * @param overrides Group of HTTP request and response overrides
   * @param streamingHelper Helpers for processing HTTP response
   * @param callback Execution completion callback
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Get Gateways")
  @Summary(value = "Get Gateways<br><p>Returns a list of gateways for which the user is an admin.<br/>\n<br/>Required scope: Dataset.ReadWrite.")
  @MediaType(value = "application/json")
  public void getGateways(@Config
      RestConfiguration config, @Connection
      RestConnection connection, @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path has no placeholders, so no Pattern or substitution is needed. Only the request
    // parameters vary between calls.
    String requestPath = "/gateways";
    // The builder resolves the path against the connection's base URI, and query parameters from
    // the parameter group are serialised in MULTIMAP form.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The method returns without a value and the response is handed to the callback. The response
    // timeout is taken from the per-call overrides, converted to milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
