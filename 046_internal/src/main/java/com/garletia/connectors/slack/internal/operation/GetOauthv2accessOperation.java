/*
 * Exchanges an OAuth callback code for an access token by sending GET /oauth.v2.access to the
 * connection's base URI. The one operation method builds a RestRequestBuilder from the fixed path,
 * the caller's request parameters, an accept header and four query parameters. It then hands that
 * builder to the inherited doRequest, together with the configuration, the connection, the
 * override timeout, the streaming helper and the completion callback. The method returns nothing
 * itself, so the response reaches the caller only through that callback. Of the four operation
 * parameters, code is the only one without @Optional, so it is the one value the runtime requires.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetOauthv2accessOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation "getOauthv2access"
 * GET /oauth.v2.access
 */
public class GetOauthv2accessOperation extends SlackRestOperation {
    /**
     * This constant is applied to every builder this class creates, so changing it changes how all
     * of this operation's query parameters are formatted.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get Oauth v2 access
     *
     *
     * @param config The configuration
     * @param connection The connection
     * @param clientSecret Issued when you created your application.
     * @param code The `code` param returned via the OAuth callback.
     * @param clientId Issued when you created your application.
     * @param redirectUri This must match the originally submitted URI (if one was sent).
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @param callback Callback receiving the response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Oauth v2 access")
    @Summary("Exchanges a temporary OAuth verifier code for an API access token.")
    @MediaType("application/json")
    @OutputResolver(output = GetOauthv2accessOutputMetadataResolver.class)
    public void getOauthv2access(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @Optional @DisplayName("Client secret") @Summary("Issued when you created your application.") String clientSecret,
                                 @DisplayName("code") @Summary("The `code` param returned via the OAuth callback.") String code,
                                 @Optional @DisplayName("Client id") @Summary("Issued when you created your application.") String clientId,
                                 @Optional @DisplayName("Redirect uri") @Summary("This must match the originally submitted URI (if one was sent).") String redirectUri,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is passed with connection.getBaseUri() to the builder. It must match the
        // endpoint named in the class comment, because the output resolver declared on the method
        // describes that endpoint's response.
        final String requestPath = "/oauth.v2.access";
        // The caller's NonEntityRequestParameters go into the constructor before the explicit
        // header and query parameters are added. The query parameters follow the order of the
        // method signature: client_secret, code, client_id, redirect_uri. Each value is passed as
        // the raw String, so an optional parameter left unset reaches addQueryParam as null.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)

                .addHeader("accept", "application/json")
                .addQueryParam("client_secret", clientSecret)
                .addQueryParam("code", code)
                .addQueryParam("client_id", clientId)
                .addQueryParam("redirect_uri", redirectUri)
                ;

        // The response timeout comes from the per-call Connector Overrides group, in milliseconds.
        // The callback is used nowhere else in this method, so the method never completes it
        // directly, and no code placed after this call can assume the response has already
        // arrived.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
                streamingHelper, callback);
    }
}
