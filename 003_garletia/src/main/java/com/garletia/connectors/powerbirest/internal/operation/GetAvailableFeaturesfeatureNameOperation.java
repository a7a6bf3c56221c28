/*
 * Looks up one available feature by name with an HTTP GET. The name is placed inside a quoted,
 * parenthesised key in the path template, so the request addresses the feature by key rather than
 * by an extra path segment. The filled path, the connection's base URI and the caller's request
 * parameters build the request, and the inherited doRequest sends it. The result comes back
 * through the completion callback.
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
 * Get Available Feature By Name
 * <p/>
 * Get Available Feature By Name <p>Returns the specified available
 * feature for user by name.<br/> <br/>Required scope: None</p>
 */
public class GetAvailableFeaturesfeatureNameOperation extends BaseRestOperation {

    /**
     * Matches the literal text {featureName}; the backslash escapes the brace for the regex
     * engine. Compiled once and shared by all calls.
     */
    private static final Pattern FEATURE_NAME_PATTERN = Pattern.compile("\\{featureName}");

    /**
     * Applied to every builder here, fixing the query parameter layout for this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    @Throws(RequestErrorTypeProvider.class)
    @DisplayName(value = "Get Available Feature By Name")
    @Summary(value = "Get Available Feature By Name<br><p>Returns the specified available feature for user by name.<br/>\n<br/>Required scope: None</p>")
    @MediaType("application/json")
    public void getAvailableFeaturesfeatureName(@Config RestConfiguration config,
                                                @Connection RestConnection connection,
                                                @DisplayName("Feature Name") String featureName,
                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The parentheses and single quotes are plain characters of the path, not regex syntax;
        // only the placeholder between the quotes is replaced.
        String requestPath = "/availableFeatures(featureName='{featureName}')";
        // Name X gives /availableFeatures(featureName='X'). A name holding a single quote ends the
        // quoted key early, and '$' or '\' in it are read by replaceAll as group references and
        // escapes.
        requestPath = FEATURE_NAME_PATTERN.matcher(requestPath).replaceAll(featureName);
        // Filled path plus the connection's base URI, sent as GET with the caller's request
        // parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Hands off to the inherited doRequest with the override timeout in milliseconds; the
        // callback carries the response stream and HTTP attributes back to the flow.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
