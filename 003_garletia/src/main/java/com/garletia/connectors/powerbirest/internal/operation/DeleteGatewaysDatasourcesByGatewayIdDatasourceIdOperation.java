/*
 * Defines one connector operation that sends an HTTP DELETE for a datasource under a gateway. The
 * method fills the gatewayId and datasourceId placeholders of a fixed path template using the
 * class's compiled patterns. It then hands that path, the connection's base URI, the DELETE method
 * and the request parameters to a RestRequestBuilder set to the class's query parameter format.
 * Finally it passes the builder to the inherited doVoidRequest, so the outcome reaches the caller
 * through the callback, not a return value.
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

public class DeleteGatewaysDatasourcesByGatewayIdDatasourceIdOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped because a bare brace begins a regex repetition. Pattern objects
   * are immutable, so one compiled copy serves every call, and each call makes its own Matcher.
   */
  private static final Pattern GATEWAY_ID_PATTERN =
      Pattern.compile("\\{gatewayId}");
  private static final Pattern DATASOURCE_ID_PATTERN =
      Pattern.compile("\\{datasourceId}");
  /**
   * Applied to every builder this class creates. How the entries of NonEntityRequestParameters are
   * written into the query string under MULTIMAP is decided inside RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Datasource")
  @Summary("Delete Datasource<br><p>Deletes the specified datasource from the specified gateway.<br/>\n" + 
           "<br/>Required scope: Dataset.")
  @MediaType("text/plain")
  public void deleteGatewaysDatasourcesByGatewayIdDatasourceId(@Config RestConfiguration config,
                                                               @Connection RestConnection connection,
                                                               @DisplayName("Gateway Id")
                                                               String gatewayId,
                                                               @DisplayName("Datasource Id")
                                                               String datasourceId,
                                                               @ParameterGroup(name = "Request Parameters")
                                                               NonEntityRequestParameters parameters,
                                                               @ParameterGroup(name = "Connector Overrides")
                                                               ConfigurationOverrides overrides,
                                                               StreamingHelper streamingHelper,
                                                               CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}";
    // Replacement text follows Matcher rules, so a backslash or dollar sign in the id is read as
    // an escape or group reference rather than copied. The template always holds the placeholder,
    // so a null id throws NullPointerException here. Example: ids g1 and d7 give
    // /gateways/g1/datasources/d7.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The response timeout is taken per call from the Connector Overrides group, in milliseconds.
    // Success or failure is delivered to the flow through the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
