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
 * Returns a list of users who have access to the specified datasource.
 */
public class GetGatewaysDatasourcesUsersByGatewayIdDatasourceIdOperation
    extends BaseRestOperation
{

  /**
   * Compiled {@link Pattern} for http:RequestBuilder url template 
   */
  private final static Pattern GATEWAY_ID_PATTERN = Pattern.compile("\\{gatewayId}");

  /**
   * Compiled {@link Pattern} for http:RequestBuilder url template 
   */
  private final static Pattern DATASOURCE_ID_PATTERN = Pattern.compile("\\{datasourceId}");

  /**
   * Every operation in this connector passes this query parameter format to RestRequestBuilder.
   * Keep it consistent with the other operations unless this endpoint needs different query
   * serialisation.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Get Datasource Users<br><p>Returns a list of users who have access to the
   * specified datasource.
   * 
   * @param gatewayId The gateway
   * @param datasourceId The datasource
   * @param parameters Group of non entity parameters
   * @param overrides Group of HTTP request and response overrides
   * @param streamingHelper Helpers for processing HTTP response
   * @param callback Execution completion callback
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Get Datasource Users")
  @Summary(value = "Get Datasource Users<br><p>Returns a list of users who have access to the specified datasource.")
  @MediaType(value = "application/json")
  public void getGatewaysDatasourcesUsersByGatewayIdDatasourceId(@Config
      RestConfiguration config, @Connection
      RestConnection connection, @DisplayName(value = "Gateway Id")
      String gatewayId, @DisplayName(value = "Datasource Id")
      String datasourceId, @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Both placeholders must match their patterns exactly. The "/users" suffix is fixed.
    String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}/users";
    // The gateway id is substituted before the datasource id, so "{datasourceId}" text inside the
    // gateway id would also be replaced. Replacement strings treat '$' and '\' specially, and a
    // null id throws NullPointerException.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    // With gateway "g" and datasource "d", the path becomes "/gateways/g/datasources/d/users".
    // Neither id is percent-encoded here.
    requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);
    // The builder resolves the path against the connection's base URI and applies the MULTIMAP
    // query format to the request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Completion goes through the callback, with the timeout taken from the per-call overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
