/*
 * Sends one POST request to the users path of a datasource on a gateway, built from two ids the
 * caller supplies, and returns the response through a completion callback rather than a return
 * value. The method first fills the two placeholders in the path template, in order, using regular
 * expressions compiled once per class. It then builds the request from the connection's base URI,
 * the query parameters, the caller's content type and the streamed body. The inherited request
 * routine performs the exchange with the timeout and streaming type taken from the per-call
 * overrides.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGatewaysDatasourcesUsersByGatewayIdDatasourceIdInputMetadataResolver;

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
 * Add Datasource User
 * <p>Grants or updates the permissions required to use 
 * the specified datasource for the specified user.
 *
 */
public class CreateGatewaysDatasourcesUsersByGatewayIdDatasourceIdOperation  extends BaseRestOperation
{

    /**
     * The braces are escaped because an unescaped brace starts a repetition count in a regex.
     * Compiling once per class means each call only creates a matcher.
     */
    private static final Pattern GATEWAY_ID_PATTERN = Pattern.compile("\\{gatewayId\\}");
    private static final Pattern DATASOURCE_ID_PATTERN = Pattern.compile("\\{datasourceId\\}");
    /**
     * Static and shared by every call; it tells the builder how to lay out the query parameters
     * carried in parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Because the method is void and takes a CompletionCallback, it is a non-blocking Mule
     * operation. The response stream and HTTP attributes reach the flow only when doRequest
     * completes the callback, and its error types come from RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Datasource User")
    @Summary("Add Datasource User<br><p>Grants or updates the permissions required to use the specified datasource for the specified user.")
    @MediaType("application/json")
    public void createGatewaysDatasourcesUsersByGatewayIdDatasourceId(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Gateway Id") String gatewayId, @DisplayName("Datasource Id") String datasourceId, @DisplayName("Content Type") String contentType, @Content(primary = true)
    @DisplayName("Body")
    @TypeResolver(CreateGatewaysDatasourcesUsersByGatewayIdDatasourceIdInputMetadataResolver.class) final TypedValue<InputStream> addDatasourceUserRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper, final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/gateways/{gatewayId}/datasources/{datasourceId}/users";
        // Every match is replaced, and this method inserts the id without encoding it. Because
        // replaceAll treats the replacement as a template, a dollar sign or backslash in the id is
        // interpreted rather than copied. A null id throws NullPointerException.
        requestPath = GATEWAY_ID_PATTERN.matcher(requestPath).replaceAll(gatewayId);
        // This runs after the gateway substitution, so a gateway id that itself contained
        // {datasourceId} would also be filled here. For example, gateway "g1" and datasource "d7"
        // give /gateways/g1/datasources/d7/users.
        requestPath = DATASOURCE_ID_PATTERN.matcher(requestPath).replaceAll(datasourceId);
        // The Content-Type header comes from the caller's string, not from the body's own media
        // type. The body stream is attached with the streaming type chosen in the overrides.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("Content-Type", contentType).setBody(addDatasourceUserRequestContent, overrides.getStreamingType());
        // The timeout is passed in milliseconds. Success or failure is reported only through the
        // callback, never by a return or a throw from here.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
