/*
 * Defines one connector operation that sends an HTTP DELETE to remove a user, identified by email,
 * from a gateway datasource. Three static patterns rewrite the path template in turn, first the
 * gateway id, then the datasource id, then the email. The finished path goes with the connection's
 * base URI and the request parameters into a RestRequestBuilder. The inherited doVoidRequest runs
 * that builder and reports through the callback. The substitutions work on one string that each
 * step updates, so their order decides which text the later patterns can still see.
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

public class DeleteGatewaysDatasourcesUsersByGatewayIdDatasourceIdEmailAdressOperation extends BaseRestOperation {

  private static final Pattern GATEWAY_ID_PATTERN =
      Pattern.compile("\\{gatewayId}");
  private static final Pattern DATASOURCE_ID_PATTERN =
      Pattern.compile("\\{datasourceId}");
  /**
   * Matches the literal text {emailAdress}, spelled as in the path template below. The two
   * spellings must stay identical, or the placeholder stays in the path unreplaced.
   */
  private static final Pattern EMAIL_ADRESS_PATTERN =
      Pattern.compile("\\{emailAdress}");
  /**
   * Passed to setQueryParamFormat, so query parameters for this operation are rendered in the
   * MULTIMAP form that RestRequestBuilder defines.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Datasource User")
  @Summary("Delete Datasource User<br><p>Removes the specified user from the specified datasource.<br/>\n" + 
           "<br/>Required scope: Dataset.")
  @MediaType("text/plain")
  public void deleteGatewaysDatasourcesUsersByGatewayIdDatasourceIdEmailAdress(@Config RestConfiguration config,
                                                                               @Connection RestConnection connection,
                                                                               @DisplayName("Gateway Id")
                                                                               String gatewayId,
                                                                               @DisplayName("Datasource Id")
                                                                               String datasourceId,
                                                                               @DisplayName("Email Adress")
                                                                               String emailAdress,
                                                                               @ParameterGroup(name = "Request Parameters")
                                                                               NonEntityRequestParameters parameters,
                                                                               @ParameterGroup(name = "Connector Overrides")
                                                                               ConfigurationOverrides overrides,
                                                                               StreamingHelper streamingHelper,
                                                                               CompletionCallback<String, HttpResponseAttributes> callback) {
    // Each placeholder appears once, but replaceAll would fill every copy if a template repeated
    // one.
    String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}/users/{emailAdress}";
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);
    // The characters @ and . have no special meaning in a Matcher replacement, so an ordinary
    // address is copied as given. A dollar sign or backslash in it would instead be read as a
    // group reference or escape.
    requestPath = EMAIL_ADRESS_PATTERN.matcher(requestPath).replaceAll(emailAdress);
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The timeout comes from the overrides in milliseconds. The response is not returned but
    // delivered to the callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
