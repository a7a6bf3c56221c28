/*
 * Fetches groups in bulk with one GET to the group bulk path, filtered by any mix of group IDs and
 * group names. Unlike a paged provider, it sends a single request: startAt and maxResults are
 * forwarded as plain query parameters, so a caller who wants later pages calls again with a larger
 * startAt. The builder collects the criteria, and doRequest streams the response to the completion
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3GroupBulkOutputMetadataResolver;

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

public class GetRestApi3GroupBulkOperation extends BaseRestOperation {

    /**
     * This format is set on the builder before the accept header and every query parameter below
     * are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * When they are omitted, startAt defaults to 0 and maxResults to 50, so a bare call asks for
     * the first 50 groups.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Bulk Get Groups")
    @Summary("Returns a [paginated](#pagination) list of groups.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3GroupBulkOutputMetadataResolver.class)
    public void getRestApi3GroupBulk(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @Optional(defaultValue="0")  @DisplayName("Start At")  @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                     @Optional(defaultValue="50")  @DisplayName("Max Results")  @Summary("The maximum number of items to return per page.") Integer maxResults,
                                     @Optional  @NullSafe @DisplayName("Group Id")  @Summary("The ID of a group. To specify multiple IDs, pass multiple `groupId` parameters.") List<String> groupIds,
                                     @Optional  @NullSafe @DisplayName("Group Name")  @Summary("The name of a group. To specify multiple names, pass multiple `groupName` parameters.") List<String> groupNames,
                                     @ParameterGroup(name = "Request Parameters")  NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides")  ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/group/bulk";

        // Both numeric values are null-checked so that an absent one is passed as null rather than
        // as the text "null". Both lists are @NullSafe, so streaming them never meets a null list.
        // Null elements are filtered out, and the strings are kept unchanged with no conversion.
        // Example: groupIds ["g1", null, "g2"] passes "g1" and "g2" under "groupId", and an empty
        // groupNames passes an empty list.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("startAt", (startAt != null) ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", (maxResults != null) ? String.valueOf(maxResults) : null)
                .addQueryParams("groupId", groupIds.stream().filter(Objects::nonNull).collect(Collectors.toList()))
                .addQueryParams("groupName", groupNames.stream().filter(Objects::nonNull).collect(Collectors.toList()));

        // The timeout is read from the Connector Overrides group in milliseconds, and the single
        // response goes to the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
