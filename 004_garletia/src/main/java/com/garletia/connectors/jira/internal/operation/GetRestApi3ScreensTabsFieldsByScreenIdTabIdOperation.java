package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Returns all fields for a screen tab.
 * 
 */
public class GetRestApi3ScreensTabsFieldsByScreenIdTabIdOperation
    extends
    BaseRestOperation
{

    /**
     * Matches the literal placeholder "{screenId}"; the opening brace is escaped because a bare
     * "{" would start a quantifier. Compiled once and shared, since a Pattern is immutable and
     * safe to use from concurrent calls.
     */
    private static final Pattern SCREEN_ID_PATTERN = Pattern.compile("\\{screenId}");
    /**
     * Same idea for "{tabId}". It must not overlap the screen pattern, so each substitution
     * touches only its own placeholder.
     */
    private static final Pattern TAB_ID_PATTERN = Pattern.compile("\\{tabId}");
    /**
     * MULTIMAP is handed to the request builder on every call; every operation in these files uses
     * the same format.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns all fields for a screen tab.
     * 
     * @param config
     *     The configuration to use during operation execution.
     * @param connection
     *     A connection set up to the target API.
     * @param screenId
     *     The ID of the screen.
     * @param tabId
     *     The ID of the screen tab.
     * @param projectKey
     *     The key of the project.
     * @param parameters
     *     The operation's non-entity custom parameters, that are not present in the predefined parameters.
     * @param streamingHelper
     *     Provides means to stream the response.
     * @param callback
     *     The callback that group the operation result and its attributes.
     * @param overrides
     *     Overrides to default values of configuration wide parameters.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = GetRestApi3ScreensTabsFieldsByScreenIdTabIdOutputMetadataResolver.class)
    @MediaType("application/json")
    @DisplayName("Get All Screen Tab Fields")
    @Summary("Returns all fields for a screen tab.")
    public void getRestApi3ScreensTabsFieldsByScreenIdTabId(@Config RestConfiguration config,
                                                            @Connection RestConnection connection,

                                                            @DisplayName("Screen Id")
                                                            @Summary("The ID of the screen.")
                                                            Integer screenId,

                                                            @DisplayName("Tab Id")
                                                            @Summary("The ID of the screen tab.")
                                                            Integer tabId,

                                                            @Optional
                                                            @DisplayName("Project Key")
                                                            @Summary("The key of the project.")
                                                            String projectKey,

                                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                            StreamingHelper streamingHelper,
                                                            CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // The template keeps the placeholders so each substitution below can find them; changing a
        // placeholder name here without changing its Pattern leaves it unsubstituted in the final
        // path.
        String requestPath = "/rest/api/3/screens/{screenId}/tabs/{tabId}/fields";
        // String.valueOf turns a null screenId into "null" rather than throwing, so a missing ID
        // yields a path containing "null". An Integer's text holds only digits and a minus sign,
        // so there is no "$" or "\\" to be read as a group reference by replaceAll. For example,
        // 10000 gives "/rest/api/3/screens/10000/tabs/{tabId}/fields".
        requestPath = SCREEN_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(screenId));
        // Runs after the screen substitution, on its output. With tabId 10001 the example above
        // becomes "/rest/api/3/screens/10000/tabs/10001/fields".
        requestPath = TAB_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(tabId));
        // projectKey is optional, so it may be null here; the builder receives the null as is.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")

            .addQueryParam("projectKey", projectKey);
        // The response stream and HttpResponseAttributes are delivered through the callback rather
        // than returned, and the per-call timeout comes from the overrides group.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
