/*
 * Posts a body supplied by the caller to the fixed /GenerateToken path and delivers the response
 * asynchronously through a completion callback. The path has no variables, so the method only
 * builds a POST request from the connection's base URI, the query parameters, the caller's
 * Content-Type value and the streamed body. It then hands the request to the inherited routine
 * along with the response timeout and streaming type taken from the overrides.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGenerateTokenInputMetadataResolver;

import java.io.InputStream;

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
 * Generate Token
 * <p>Generates an embed token for multiple reports, datasets and target workspaces.
 *
 */
public class CreateGenerateTokenOperation  extends BaseRestOperation
{

    /**
     * Static and shared by all calls; it is passed to the builder as the layout for any query
     * parameters held in parameters.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The result reaches the flow only through the callback. The primary content parameter
     * defaults to the incoming payload, and its TypeResolver describes the expected body structure
     * at design time.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Generate Token")
    @Summary("Generate Token<br><p>Generates an embed token for multiple reports, datasets and target workspaces.")
    @MediaType("application/json")
    public void createGenerateToken(@Config RestConfiguration config, @Connection RestConnection connection, @DisplayName("Content Type") String contentType, @Content(primary = true)
    @DisplayName("Body")
    @TypeResolver(CreateGenerateTokenInputMetadataResolver.class) final TypedValue<InputStream> generateTokenRequestContent, @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, final StreamingHelper streamingHelper, final CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The path is a literal with nothing to substitute, so no pattern fields or id parameters
        // are needed before building.
        String requestPath = "/GenerateToken";
        // The header value is taken exactly as the caller passes it. The body is attached as a
        // stream, and the streaming type chosen in the overrides decides how it is handled.
        final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("Content-Type", contentType).setBody(generateTokenRequestContent, overrides.getStreamingType());
        // doRequest, inherited from BaseRestOperation, sends the request and completes the
        // callback. The timeout is read from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
