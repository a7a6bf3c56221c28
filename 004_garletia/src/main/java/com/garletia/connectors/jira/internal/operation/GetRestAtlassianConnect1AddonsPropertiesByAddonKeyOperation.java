/*
 * Defines a connector operation that reads all properties of one app with an HTTP GET. The method
 * substitutes the user's addon key into the path template, builds a RestRequestBuilder on the
 * connection's base URI with a JSON accept header, and passes it to the inherited doRequest with
 * the response timeout from the overrides. No query params are added here; the result reaches the
 * flow through the completion callback as a response stream with HTTP attributes.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestAtlassianConnect1AddonsPropertiesByAddonKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Holds only static constants; each call builds its own builder, so nothing carries over from one
 * request to the next.
 */
public class GetRestAtlassianConnect1AddonsPropertiesByAddonKeyOperation extends BaseRestOperation {
    /**
     * Matches the literal placeholder text in the path template; compiled once and reused for
     * every call.
     */
    private static final Pattern ADDON_KEY_PATTERN = Pattern.compile("\\{addonKey}");
    /**
     * Shared query format constant, set on each builder even though this operation adds no query
     * params of its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The addon key has no Optional annotation, so Mule requires it. It is passed through
     * Matcher.quoteReplacement because replaceAll treats '$' and '\' in the replacement as
     * special: a key such as my$app would otherwise make replaceAll read $a as a group reference
     * and throw IllegalArgumentException, while quoted it yields
     * /rest/atlassian-connect/1/addons/my$app/properties. A null key makes quoteReplacement throw
     * NullPointerException before any request is built.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Addon Properties Resource get Addon Properties get")
    @Summary("Gets all the properties of an app.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestAtlassianConnect1AddonsPropertiesByAddonKeyOutputMetadataResolver.class)
    public void getRestAtlassianConnect1AddonsPropertiesByAddonKey(@Config RestConfiguration config,
                                                                   @Connection RestConnection connection,
                                                                   @DisplayName("Addon Key")
                                                                   @Summary("The key of the app, as defined in its descriptor.")
                                                                   String addonKey,
                                                                   @ParameterGroup(name = "Request Parameters")
                                                                   NonEntityRequestParameters parameters,
                                                                   @ParameterGroup(name = "Connector Overrides")
                                                                   ConfigurationOverrides overrides,
                                                                   StreamingHelper streamingHelper,
                                                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Request template
        String requestPath = "/rest/atlassian-connect/1/addons/{addonKey}/properties";
        // Path params
        requestPath = ADDON_KEY_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(addonKey));
        // Builds the request
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
        // Set right after construction, before the builder is handed to doRequest, keeping the
        // same setup order as the sibling operations.
        builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Header params and their default values
        builder.addHeader("accept", "application/json");
        // Performs the request
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
