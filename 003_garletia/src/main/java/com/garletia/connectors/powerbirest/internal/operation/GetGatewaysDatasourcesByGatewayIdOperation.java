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
import java.util.regex.Pattern;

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
 * Returns a list of datasources from the specified gateway.
 * 
 * <br/>
 * <br/>
 * Required scope: Dataset.ReadWrite.
 */
public class GetGatewaysDatasourcesByGatewayIdOperation
    extends BaseRestOperation
{

  /**
   * Compiled {@link Pattern} for http:RequestBuilder url template 
   */
  private final static Pattern GATEWAY_ID_PATTERN = Pattern.compile("\\{gatewayId}");

  /**
   * Every operation in this connector passes this query parameter format to RestRequestBuilder.
   * Keep it consistent with the other operations unless this endpoint needs different query
   * serialisation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Get Datasources<br><p>Returns a list of datasources from the specified
   * gateway.<br/>
   * <br/>
   * Required scope: Dataset.ReadWrite.
   * 
   * @param gatewayId The gateway
   * @param parameters Group of non entity parameters
   * @param overrides Group of HTTP request and response overrides
   * @param streamingHelper Helpers for processing HTTP response
   * @param callback Execution completion callback
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Get Datasources From Gateway")
  @Summary(value = "Get Datasources<br><p>Returns a list of datasources from the specified gateway.<br/>\n<br/>Required scope: Dataset.ReadWrite.")
  @MediaType(value = "application/json")
  public void getGatewaysDatasourcesByGatewayId(@Config
      RestConfiguration config, @Connection
      RestConnection connection, @DisplayName(value = "Gateway Id")
      String gatewayId, @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The placeholder must stay identical to GATEWAY_ID_PATTERN's text, otherwise it is sent
    // unreplaced.
    String requestPath = "/gateways/{gatewayId}/datasources";
    // gatewayId is used as a regex replacement string. '$' or '\' in it is interpreted rather than
    // copied, a malformed '$' throws IllegalArgumentException, and null throws
    // NullPointerException. For example, "g1" gives "/gateways/g1/datasources". No encoding is
    // applied.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    // The builder resolves the path against the connection's base URI and applies the MULTIMAP
    // query format to the request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response is streamed to the callback asynchronously, using the timeout from the per-call
    // overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
