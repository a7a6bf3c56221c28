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
 * Returns the specified datasource from the specified gateway.
 * 
 * <br/>
 * <br/>
 * Required scope: Dataset.ReadWrite.
 */
public class GetGatewaysDatasourcesByGatewayIdDatasourceIdOperation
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
   * Get Datasource<br><p>Returns the specified datasource from the specified
   * gateway.<br/>
   * <br/>
   * Required scope: Dataset.ReadWrite.
   * 
   * @param gatewayId The gateway
   * @param datasourceId The datasource
   * @param parameters Group of non entity parameters
   * @param overrides Group of HTTP request and response overrides
   * @param streamingHelper Helpers for processing HTTP response
   * @param callback Execution completion callback
   */
  @Throws(value = RequestErrorTypeProvider.class)
  @DisplayName(value = "Get Datasource")
  @Summary(value = "Get Datasource<br><p>Returns the specified datasource from the specified gateway.<br/>\n<br/>Required scope: Dataset.ReadWrite.")
  @MediaType(value = "application/json")
  public void getGatewaysDatasourcesByGatewayIdDatasourceId(@Config
      RestConfiguration config, @Connection
      RestConnection connection, @DisplayName(value = "Gateway Id")
      String gatewayId, @DisplayName(value = "Datasource Id")
      String datasourceId, @ParameterGroup(name = "Request Parameters")
      NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides")
      ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Both placeholders must match their patterns character for character. An unmatched
    // placeholder is left in the path literally.
    String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}";
    // gatewayId is substituted first. If it happened to contain the text "{datasourceId}", the
    // next line would replace that text too. For example, gateway "x{datasourceId}" with
    // datasource "d" gives "/gateways/xd/datasources/d". The replacement string also treats '$'
    // and '\' specially, and a null id throws NullPointerException.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    // The same replacement rules apply to datasourceId. Neither id is percent-encoded here, so a
    // '/' inside an id changes the path structure.
    requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);
    // The builder resolves the path against the connection's base URI and applies the MULTIMAP
    // query format to the request parameters.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The call completes through the callback rather than a return value. The response timeout
    // comes from the per-call overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
