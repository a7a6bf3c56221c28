/*
 * Creates a tab on an existing Jira screen by posting the caller's JSON tab description to a REST
 * API version 3 path that embeds the screen ID. The integer screen ID is first turned into text
 * and substituted for the {screenId} placeholder in the path template. The method then builds a
 * request with JSON content-type and accept headers and the body streamed as the overrides
 * specify. It hands the request to the inherited doRequest, which completes through the callback
 * with the response stream and HTTP attributes.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensTabsByScreenIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ScreensTabsByScreenIdOutputMetadataResolver;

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

public class CreateRestApi3ScreensTabsByScreenIdOperation extends BaseRestOperation {    
    /**
     * Matches the literal text {screenId}. The opening brace is escaped because an unescaped brace
     * would begin a regex repetition count.
     */
    private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
    /**
     * Static and final, shared by every invocation of this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * screenId is a boxed Integer bound by name. The body is the primary content and is described,
     * together with the response, by the two metadata resolvers. The result arrives only through
     * the callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Add Screen Tab")
    @Summary(value="Creates a tab for a screen.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3ScreensTabsByScreenIdOutputMetadataResolver.class)
    public void createRestApi3ScreensTabsByScreenId(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Screen Id")
            @Summary(value="The ID of the screen.")
            Integer screenId,
            @Content(primary=true)
            @DisplayName("Body")
            @Summary(value="A screen tab.")
            @TypeResolver(CreateRestApi3ScreensTabsByScreenIdInputMetadataResolver.class)
             TypedValue<InputStream> screenableTabContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/screens/{screenId}/tabs";
        // String.valueOf renders the integer in decimal, so a screenId of 10000 turns the template
        // into /rest/api/3/screens/10000/tabs. A negative value such as -3 gives
        // /rest/api/3/screens/-3/tabs, and a null screenId would insert the text null. Digits and
        // a minus sign carry no special meaning in a regex replacement string, so no quoting is
        // applied.
        requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
        // The substituted path goes to the builder along with the base URI, POST method and entity
        // parameters. Headers, query format and the body follow in the chain.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("content-type", "application/json")
                .addHeader("accept", "application/json")
                .setBody(screenableTabContent, overrides.getStreamingType());

        // The config, connection, timeout in milliseconds, streaming helper and callback are
        // forwarded unchanged to the inherited request helper.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
