/*
 * Defines a connector operation that reads one property of an app, both keys given by the user,
 * with an HTTP GET. The method fills the two path placeholders one after another on the same
 * string, builds a RestRequestBuilder on the connection's base URI with a JSON accept header, and
 * hands it to the inherited doRequest with the response timeout from the overrides. The response
 * stream and HTTP attributes arrive through the completion callback; this operation adds no query
 * params.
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
import com.garletia.connectors.jira.internal.metadata.GetRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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
 * Keeps only static constants: one Pattern per path placeholder plus the query format, so each
 * call works on its own local path string and builder.
 */
public class GetRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOperation extends BaseRestOperation {
    /**
     * Matches the literal addon-key placeholder; used first when filling the template.
     */
    private static final Pattern ADDON_KEY_PATTERN = Pattern.compile("\\{addonKey}");
    /**
     * Matches the literal property-key placeholder; applied to the path only after the addon key
     * has already been substituted.
     */
    private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
    /**
     * Shared query format constant, set on each builder although this operation adds no query
     * params itself.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Both keys are user text. The addon key goes through quoteReplacement so that '$' or '\' in it
     * is inserted literally, and the property key is percent-encoded as a single path segment. A
     * null in either one throws.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Addon Properties Resource get Addon Property get")
    @Summary("Returns the key and value of an app's property.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver.class)
    public void getRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey(@Config RestConfiguration config,
                                                                              @Connection RestConnection connection,
                                                                              @DisplayName("Addon Key")
                                                                              @Summary("The key of the app, as defined in its descriptor.")
                                                                              String addonKey,
                                                                              @DisplayName("Property Key")
                                                                              @Summary("The key of the property.")
                                                                              String propertyKey,
                                                                              @ParameterGroup(name = "Request Parameters")
                                                                              NonEntityRequestParameters parameters,
                                                                              @ParameterGroup(name = "Connector Overrides")
                                                                              ConfigurationOverrides overrides,
                                                                              StreamingHelper streamingHelper,
                                                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Request template
        String requestPath = "/rest/atlassian-connect/1/addons/{addonKey}/properties/{propertyKey}";
        // Path params
        requestPath = ADDON_KEY_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(addonKey));
        // Runs on the partly filled path: with addon key my.app the string is already
        // /rest/atlassian-connect/1/addons/my.app/properties/{propertyKey} here, and only the last
        // placeholder changes. The two keys are treated differently, since only the property key
        // goes through TransformUtils while the addon key was handled with quoteReplacement alone.
        requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
        // Builds the request
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
        // Set right after construction, before the accept header is added and the builder is
        // handed to doRequest.
        builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Header params and their default values
        builder.addHeader("accept", "application/json");
        // Performs the request
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
