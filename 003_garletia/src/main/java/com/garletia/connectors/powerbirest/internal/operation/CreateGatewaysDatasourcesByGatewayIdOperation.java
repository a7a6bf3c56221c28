/*
 * Creates a datasource on one gateway by POSTing the caller's body to that gateway's datasources
 * path. The method fills the gateway id into the path template with a precompiled pattern. It then
 * builds a RestRequestBuilder from the connection's base URI, the Request Parameters group, the
 * caller's Content-Type and the streamed body. That builder goes to the inherited doRequest, which
 * reports the response and its HTTP attributes through the completion callback. The two static
 * constants are read-only and shared across calls.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGatewaysDatasourcesByGatewayIdInputMetadataResolver;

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

public class CreateGatewaysDatasourcesByGatewayIdOperation extends BaseRestOperation {
  /**
   * Matches the literal {gatewayId}. The leading brace is escaped because an unescaped one is
   * rejected by Pattern.compile as an illegal repetition.
   */
  private static final Pattern GATEWAY_ID_PATTERN = Pattern.compile("\\{gatewayId}");

  /**
   * Shared query parameter format set on every builder this operation creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Creates a new datasource on the specified gateway.<br/>
   * 
   * Required scope: Dataset.ReadWrite.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Datasource")
  @Summary("Create Datasource<br><p>Creates a new datasource on the specified gateway.<br/>\n<br/>Required scope: Dataset.ReadWrite.")
  @MediaType(value = MediaType.APPLICATION_JSON)
  public void createGatewaysDatasourcesByGatewayId(final @Config RestConfiguration config,
                                             final @Connection RestConnection connection,
                                             @DisplayName("Gateway Id") final String gatewayId,
                                             @DisplayName("Content Type") final String contentType,
                                             @Content(primary = true) @DisplayName("Body") @TypeResolver(
                                                 CreateGatewaysDatasourcesByGatewayIdInputMetadataResolver.class) final TypedValue<InputStream> createDatasourceRequestContent,
                                             @ParameterGroup(name = "Request Parameters") final EntityRequestParameters parameters,
                                             @ParameterGroup(name = "Connector Overrides") final ConfigurationOverrides overrides,
                                             final StreamingHelper streamingHelper,
                                             final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Holds one {gatewayId} placeholder, so exactly one substitution occurs; gatewayId "g42"
    // yields /gateways/g42/datasources.
    String requestPath = "/gateways/{gatewayId}/datasources";
    // The id is processed as Matcher replacement text, so a backslash or dollar sign is
    // interpreted rather than inserted. A null id throws NullPointerException at this point.
    requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);

    // Targets the base URI plus the filled path with POST. The header uses the contentType
    // argument as given, and the body streams according to the Connector Overrides streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(createDatasourceRequestContent, overrides.getStreamingType());
    // Passes the overrides' timeout in milliseconds; doRequest performs the call and the callback
    // receives its result, which is why this method is void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
