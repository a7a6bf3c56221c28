package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuetypeschemeMappingOutputMetadataResolver;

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
 * Returns a [paginated](#pagination) list of issue type scheme items.
 * 
 */
public class GetRestApi3IssuetypeschemeMappingOperation
        extends BaseRestOperation
{

    /**
     * With MULTIMAP, the list of issueTypeSchemeIds is sent as repeated keys rather than a single
     * joined value.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns a [paginated](#pagination) list of issue type scheme items.
     * 
     * @param config
     *            A connector configuration instance.
     * @param connection
     *            A REST API connection instance.
     * @param startAt
     *            The index of the first item to return in a page of results
     *            (page offset).
     * @param maxResults
     *            The maximum number of items to return per page.
     * @param issueTypeSchemeIds
     *            The list of issue type scheme IDs. To include multiple IDs,
     *            provide an ampersand-separated list.
     * @param parameters
     *            Object that contains common request parameters for non-entity
     *            based operations.
     * @param overrides
     *            Object that contains request level overrides.
     * @param streamingHelper
     *            Response streaming helper object.
     * @param callback
     *            Operation completion callback.
     **/
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Type Schemes Mapping")
    @Summary("Returns a [paginated](#pagination) list of issue type scheme items.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuetypeschemeMappingOutputMetadataResolver.class)
    public void getRestApi3IssuetypeschemeMapping(@Config RestConfiguration config, @Connection RestConnection connection, @Optional(defaultValue = "0") @DisplayName(value = "Start At") @Summary(value = "The index of the first item to return in a page of results (page offset).") Integer startAt, @Optional(defaultValue = "50") @DisplayName(value = "Max Results") @Summary(value = "The maximum number of items to return per page.") Integer maxResults, @Optional @NullSafe @DisplayName(value = "Issue Type Scheme Id") @Summary(value = "The list of issue type scheme IDs. To include multiple IDs, provide an ampersand-separated list.") List<Integer> issueTypeSchemeIds, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // This path has no placeholders, and all inputs travel as query parameters.
        String requestPath = "/rest/api/3/issuetypescheme/mapping";
        // A null startAt or maxResults is passed to the builder as null rather than replaced by a
        // default. For a null list, issueTypeSchemeIds depends on @NullSafe giving an empty list,
        // since calling stream() on null would throw. Null elements are dropped. For example, [1,
        // null, 2] sends issueTypeSchemeId=1 and issueTypeSchemeId=2, and an empty list sends
        // none.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam(
                        "startAt", (startAt != null ? String.valueOf(startAt) : null))
                .addQueryParam(
                        "maxResults", (maxResults != null ? String.valueOf(maxResults) : null))
                .addQueryParams(
                        "issueTypeSchemeId",
                        issueTypeSchemeIds.stream()
                                .filter(Objects::nonNull)
                                .map(v -> String.valueOf(v))
                                .collect(Collectors.toList()));
        // The paged result is returned as one response through callback. This operation does not
        // go on to fetch further pages.
        doRequest(
                config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }

}
