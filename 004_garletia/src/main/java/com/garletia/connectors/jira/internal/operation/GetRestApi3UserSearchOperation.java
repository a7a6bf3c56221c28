/*
 * Runs the Jira user search as a GET on /rest/api/3/user/search. Every input is an optional query
 * parameter: the free-text query, username, the exact accountId, property, and the paging pair
 * startAt and maxResults. The values are attached in one chain to a RestRequestBuilder on the
 * connection's base URI, after the JSON accept header, with the shared request-parameter group
 * supplied at construction. Execution is delegated to the inherited doRequest with the override
 * timeout, streaming helper and completion callback, and the response returns through that
 * callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserSearchOutputMetadataResolver;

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
 * Each call builds a fresh request, so the only state this class holds is its static query-format
 * constant.
 */
public class GetRestApi3UserSearchOperation extends BaseRestOperation {

    /**
     * Query format set on every builder here; all six parameters are single-valued.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns a list of users that match the search string and property.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Find Users")
    @Summary("Returns a list of users that match the search string and property.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3UserSearchOutputMetadataResolver.class)
    public void getRestApi3UserSearch(@Config RestConfiguration config, @Connection RestConnection connection,
            @Optional
            @DisplayName("query")
            @Summary("A query string that is matched against user attributes ( `displayName`, and `emailAddress`) to find relevant users.")
            String query, @Optional
            @DisplayName("username")
            String username,
            @Optional
            @DisplayName("Account Id")
            @Summary("A query string that is matched exactly against a user `accountId`. Required, unless `query` or `property` is specified.")
            String accountId,
            @Optional(defaultValue = "0")
            @DisplayName("Start At")
            @Summary("The index of the first item to return in a page of results (page offset).")
            Integer startAt,
            @Optional(defaultValue = "50")
            @DisplayName("Max Results")
            @Summary("The maximum number of items to return per page.")
            Integer maxResults, @Optional
            @DisplayName("property")
            @Summary("A query string used to search properties. Property keys are specified by path, so property keys containing dot (.")
              String property,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Fixed path without placeholders, passed to the builder as is.
        String requestPath = "/rest/api/3/user/search";

        // startAt and maxResults default to 0 and 50 when the flow omits them, which gives the
        // first page of up to 50 users; the next page is startAt=50 with maxResults=50. The null
        // checks keep an absent Integer from turning into the text "null" through String.valueOf.
        // The accountId summary says it is required unless query or property is set, but nothing
        // here enforces that, and all six values are passed as given.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("query", query)
                .addQueryParam("username", username)
                .addQueryParam("accountId", accountId)
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                .addQueryParam("property", property);

        // The override timeout is converted to milliseconds before the hand-off; the void method
        // delivers the result only through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
