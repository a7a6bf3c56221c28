package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchGatewaysDatasourcesByGatewayIdDatasourceIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Updates the credentials of the specified datasource from the specified gateway.
 *
 */
public class PatchGatewaysDatasourcesByGatewayIdDatasourceIdOperation extends BaseRestOperation {

  /**
   * The '{' is escaped since a bare '{' starts a regex quantifier; this matches only the literal
   * {gatewayId}.
   */
  private static final Pattern GATEWAY_ID_PATTERN = Pattern.compile("\\{gatewayId}");
  /**
   * Matches only the literal {datasourceId}, compiled once for all calls.
   */
  private static final Pattern DATASOURCE_ID_PATTERN = Pattern.compile("\\{datasourceId}");
  /**
   * All requests from this operation format query parameters as a multimap.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Updates the credentials of the specified datasource from the specified gateway.
   *
   * @param gatewayId Gateway Id
   * @param datasourceId Datasource Id
   * @param contentType Http content type to be set as 'Content-Type' header
   * @param updateDatasourceRequestContent Content type of the input stream is 'application/json'
   * @param parameters Supported configuration parameters depending on HTTP Request connector selected
   * @param overrides (Optional, default to using value from parent resource, if any.) Specific response connection timeout to consider
   * @param streamingHelper Use this parameter to resolve streaming in composite operations
   * @param callback Use this parameter to handle asynchronous response of the REST operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Datasource")
  @Summary("Update Datasource<br>" + 
      "<p>Updates the credentials of the specified datasource from the specified gateway.")
  @MediaType(value = "application/json")
  public void patchGatewaysDatasourcesByGatewayIdDatasourceId(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Gateway Id") String gatewayId,
      @DisplayName("Datasource Id") String datasourceId,
      @DisplayName("Content Type") String contentType,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchGatewaysDatasourcesByGatewayIdDatasourceIdInputMetadataResolver.class) TypedValue<InputStream> updateDatasourceRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative to the connection's base URI. gatewayId g1 and datasourceId d2 give
    // /gateways/g1/datasources/d2.
    String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}";
    // replaceAll treats '$' and '\' in the id as group references and escapes, not plain text; a
    // null id throws NullPointerException.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
    // This is filled after the gateway id, so a gateway id containing {datasourceId} would be
    // replaced here as well.
    requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);

    // HTTP header names are case-insensitive, so these two entries name one header. The fixed JSON
    // value is added first, then the caller's contentType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(updateDatasourceRequestContent, overrides.getStreamingType());

    // Returns nothing. The outcome reaches the flow only through callback, with the response
    // timeout taken from the overrides in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
