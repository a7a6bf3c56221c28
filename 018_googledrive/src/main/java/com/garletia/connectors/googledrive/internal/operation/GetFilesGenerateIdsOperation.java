/*
 * Issues one GET request to the generateIds path on the connection's base URI and streams the JSON
 * body back asynchronously. The single method turns each argument into a query parameter on a
 * RestRequestBuilder. It then hands the builder, the response timeout from the overrides group and
 * the completion callback to the inherited doRequest, which delivers the result. Apart from the
 * shared query-parameter format constant, nothing is kept between calls.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetFilesGenerateIdsOutputMetadataResolver;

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
 * Operation which will be invoked when a 'Get files generate ids' message is received.
 */
public class GetFilesGenerateIdsOperation extends BaseRestOperation
{

    /**
     * Query-parameter format applied to every request this class builds; it is set first in the
     * builder chain, before any parameter is added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns nothing directly: the response body as an InputStream and its HTTP attributes reach
     * the flow through the completion callback passed on to doRequest. The declared JSON media
     * type matches the accept header the request sends, and request errors are typed by
     * RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get files generate ids")
    @Summary("Generates a set of file IDs which can be provided in create or copy requests.")
    @MediaType("application/json")
    @OutputResolver(output = GetFilesGenerateIdsOutputMetadataResolver.class)
    public void getFilesGenerateIds(@Config RestConfiguration configuration,
                                    @Connection RestConnection connection,
                                    @Optional @DisplayName("count") @Summary("The number of IDs to return.") Integer count,
                                    @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                    @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                    @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                    @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                    @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                    @Optional @DisplayName("space") @Summary("The space in which the IDs can be used to create new files. Supported values are 'drive' and 'appDataFolder'.") String space,
                                    @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                    @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                    @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                    StreamingHelper streamingHelper,
                                    CompletionCallback<InputStream, HttpResponseAttributes> completionCallback)
    {
        // Fixed path with no placeholders, appended to the base URI taken from the connection.
        String requestPath = "/files/generateIds";
        // Optional objects are converted only when present, so an absent count or alt reaches the
        // builder as null rather than the text "null" that String.valueOf would produce for a null
        // Integer. The primitive prettyPrint cannot be absent, so it is always added as "true" or
        // "false", for example "false" when left unset. String arguments pass through unchanged,
        // and oauthToken is sent under the name oauth_token.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("count", count != null ? String.valueOf(count) : null)
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("space", space)
                .addQueryParam("alt", alt != null ? alt.getValue() : null)
                .addQueryParam("fields", fields);

        // The timeout comes from this call's Connector Overrides group, read in milliseconds,
        // while the configuration and connection supply everything else doRequest needs.
        doRequest(configuration, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, completionCallback);
    }
}
