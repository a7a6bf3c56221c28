/*
 * Runs a structured user query that returns paged user keys, as a GET on
 * /rest/api/3/user/search/query/key. The required query string and the paging values startAt and
 * maxResults become query parameters on a RestRequestBuilder. That builder is created from the
 * connection's base URI and the shared request-parameter group, with a JSON accept header. It then
 * goes to the inherited doRequest with the override timeout, streaming helper and completion
 * callback, and the response is delivered through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserSearchQueryKeyOutputMetadataResolver;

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
 * Holds no per-call state; each invocation builds its own request and relies on the inherited
 * doRequest to send it.
 */
public class GetRestApi3UserSearchQueryKeyOperation extends BaseRestOperation {

    /**
     * Query format given to each builder; query, startAt and maxResults each carry a single value.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Finds users with a structured query and returns a [paginated](#pagination) list of user keys.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Find User Keys By Query")
    @Summary("Finds users with a structured query and returns a [paginated](#pagination) list of user keys.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3UserSearchQueryKeyOutputMetadataResolver.class)
    public void getRestApi3UserSearchQueryKey(@Config RestConfiguration config, @Connection RestConnection connection,
            @DisplayName("query")
              @Summary("The search query.") 
               String query,
            @Optional(defaultValue = "0")
            @DisplayName("Start At")
            @Summary("The index of the first item to return in a page of results (page offset).")
            Integer startAt,
            @Optional(defaultValue = "100")
            @DisplayName("Max Results")
            @Summary("The maximum number of items to return per page.")
            Integer maxResults,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Constant path with no placeholders, so no substitution step is needed before building.
        String requestPath = "/rest/api/3/user/search/query/key";

        // query is the only parameter not marked @Optional, so the flow must supply it. Paging
        // defaults here to startAt 0 and maxResults 100, so the second page is startAt=100 with
        // maxResults=100. The ternaries send null rather than the literal "null" when either
        // Integer is absent.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("query", query)
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

        // Hands the builder and the override timeout in milliseconds to doRequest; the method
        // returns nothing, so the user keys arrive only through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
