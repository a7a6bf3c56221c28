/*
 * Lists the members of one group, named by groupname, with a single GET to the group member path.
 * The group name, the inactive-user flag and the page window go on the query string, and a builder
 * adds the JSON accept header. doRequest then streams one page of the response to the completion
 * callback; a caller reads further pages by calling again with a larger startAt.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3GroupMemberOutputMetadataResolver;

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

public class GetRestApi3GroupMemberOperation extends BaseRestOperation {

    /**
     * This format is set on the builder before the accept header and query parameters are added.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Users From Group")
    @Summary("Returns a [paginated](#pagination) list of all users in a group.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3GroupMemberOutputMetadataResolver.class)
    public void getRestApi3GroupMember(@Config RestConfiguration config, @Connection RestConnection connection,
                                       @DisplayName("groupname")  @Summary("The name of the group.") String groupname,
                                       @Optional(defaultValue="false")  @DisplayName("Include Inactive Users")  @Summary("Include inactive users.") boolean includeInactiveUsers,
                                       @Optional(defaultValue="0")  @DisplayName("Start At")  @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                       @Optional(defaultValue="50")  @DisplayName("Max Results")  @Summary("The maximum number of items to return per page.") Integer maxResults,
                                       @ParameterGroup(name = "Request Parameters")  NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides")  ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        String requestPath = "/rest/api/3/group/member";

        // includeInactiveUsers needs no null check and is always passed as "true" or "false".
        // startAt and maxResults are null-checked so that an absent value is handed on as null,
        // not as the text "null". groupname goes in unchanged. Example: with every default, the
        // values are includeInactiveUsers=false, startAt=0 and maxResults=50.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("groupname", groupname)
                .addQueryParam("includeInactiveUsers", String.valueOf(includeInactiveUsers))
                .addQueryParam("startAt", (startAt != null) ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", (maxResults != null) ? String.valueOf(maxResults) : null);

        // The timeout comes from the Connector Overrides group in milliseconds, and the outcome is
        // delivered only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
