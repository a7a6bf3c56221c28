/*
 * Adds a field to a specific tab of a Jira screen by posting the caller's JSON body to a REST API
 * version 3 path that embeds both the screen ID and the tab ID. Each integer ID is converted to
 * text and substituted for its own placeholder in the path template. The request is then built
 * with JSON content-type and accept headers and the body streamed as the overrides specify. It
 * goes to the inherited doRequest, whose response stream and HTTP attributes reach the flow
 * through the callback. The two substitutions target different placeholders and do not interfere.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensTabsFieldsByScreenIdTabIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class CreateRestApi3ScreensTabsFieldsByScreenIdTabIdOperation extends BaseRestOperation {    
    /**
     * Matches the literal text {screenId}, with the opening brace escaped so the regex engine
     * reads it as an ordinary character.
     */
    private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
    /**
     * Matches the literal text {tabId}. It is compiled once as a static constant and reused for
     * every call.
     */
    private static final Pattern TAB_ID_PATTERN = Pattern.compile("\\{tabId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Both IDs are boxed Integers bound by name, and the body is the primary content. The input
     * and output resolvers describe the request body and response for tooling. The method
     * completes only through the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Screen Tab Field")
    @Summary(value="Adds a field to a screen tab.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver.class)
    public void createRestApi3ScreensTabsFieldsByScreenIdTabId(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Screen Id")
            @Summary(value="The ID of the screen.")
            Integer screenId,
            @DisplayName("Tab Id")
            @Summary(value="The ID of the screen tab.")
            Integer tabId,
            @Content(primary=true)
            @DisplayName("Body")
            @TypeResolver(CreateRestApi3ScreensTabsFieldsByScreenIdTabIdInputMetadataResolver.class)
             TypedValue<InputStream> addFieldBeanContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}/fields";
        // Replaces the screen placeholder first. With screenId 10000 the template becomes
        // /rest/api/3/screens/10000/tabs/{tabId}/fields.
        requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
        // Works on the already partly filled path. Continuing the example with tabId 10001, the
        // result is /rest/api/3/screens/10000/tabs/10001/fields. Neither replacement text can
        // contain the other's placeholder, so swapping the two steps gives the same path. A null
        // ID would appear as the text null.
        requestPath = TAB_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(tabId));
        // The fully substituted path is combined with the base URI, POST method and entity
        // parameters. The chain then adds the query format, both JSON headers and the body.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(addFieldBeanContent, overrides.getStreamingType());

        // The config, connection, timeout in milliseconds, streaming helper and callback are
        // forwarded to doRequest, which delivers the response through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
