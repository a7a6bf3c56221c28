/*
 * Exposes the Jira user picker search as a Mule operation by turning the flow's parameters into a
 * GET on /rest/api/3/user/picker. The query term, the scalar options and the two account lists
 * become query parameters on a RestRequestBuilder. That builder is rooted at the connection's base
 * URI and receives the shared request-parameter group at construction. The builder, the response
 * timeout from the overrides group, the streaming helper and the completion callback then go to
 * the inherited doRequest, and the JSON body with its HttpResponseAttributes comes back only
 * through that callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserPickerOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Each invocation builds its own RestRequestBuilder, so calls in this class share only the static
 * QUERY_PARAM_FORMAT constant.
 */
public class GetRestApi3UserPickerOperation extends BaseRestOperation {

    /**
     * Query-parameter format handed to every builder this operation creates; it matters most here
     * for the multi-valued exclude and excludeAccountIds lists added with addQueryParams.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns a list of users whose attributes match the query term.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Find Users For Picker")
    @Summary("Returns a list of users whose attributes match the query term.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3UserPickerOutputMetadataResolver.class)
    public void getRestApi3UserPicker(@Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("query")
            @Summary("A query string that is matched against user attributes, such as `displayName`, and `emailAddress`, to find relevant users.")
            String query,
            @Optional(defaultValue = "50")
            @DisplayName("Max Results")
            @Summary("The maximum number of items to return. The total number of matched users is returned in `total`.")
            Integer maxResults,
            @Optional(defaultValue = "false")
            @DisplayName("Show Avatar")
            @Summary("Include the URI to the user''s avatar.")
            boolean showAvatar, @Optional
            @NullSafe
            @DisplayName("exclude")
            @Summary("This parameter is no longer available and will be removed from the documentation soon.")
            List<String> excludes,
            @Optional
            @NullSafe
            @DisplayName("Exclude Account Ids")
            @Summary("A list of account IDs to exclude from the search results. This parameter accepts a comma-separated list.")
            List<String> excludeAccountIds, @Optional
            @DisplayName("Avatar Size")
              String avatarSize,
            @Optional(defaultValue = "false")
            @DisplayName("Exclude Connect Users")
              boolean excludeConnectUsers,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Fixed path with no placeholders, so unlike a templated path it needs no substitution or
        // encoding before it reaches the builder together with connection.getBaseUri().
        String requestPath = "/rest/api/3/user/picker";

        // maxResults is an Integer, so the ternary passes null instead of String.valueOf's literal
        // text "null" when no value arrives. The two booleans are primitives and are always sent;
        // for example, showAvatar=false is sent by default. The list parameters rely on @NullSafe
        // to supply an empty list instead of null, and null elements are filtered out, so ["a",
        // null] yields the single value a.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("query", query)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                .addQueryParam("showAvatar", String.valueOf(showAvatar))
                .addQueryParams("exclude", excludes.stream().filter(Objects::nonNull).collect(Collectors.toList()))
                .addQueryParams("excludeAccountIds", excludeAccountIds.stream().filter(Objects::nonNull).collect(
                        Collectors.toList()))
                .addQueryParam("avatarSize", avatarSize)
                .addQueryParam("excludeConnectUsers", String.valueOf(excludeConnectUsers));

        // The timeout is taken from the overrides group in milliseconds; the method returns
        // nothing, so the response stream and attributes reach the flow only through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
