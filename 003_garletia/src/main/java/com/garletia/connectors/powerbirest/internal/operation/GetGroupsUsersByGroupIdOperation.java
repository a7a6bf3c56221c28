/*
 * Sends an HTTP GET that lists the users of one group and delivers the response through a
 * completion callback, not a return value. The method puts the group id into a path template and
 * builds a RestRequestBuilder from the connection's base URI, that path and the request
 * parameters. It then passes the builder to the inherited doRequest with the response timeout from
 * the overrides. The two static constants are the only state shared between calls.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Returns a list of users that have access to the specified workspace.<br/>
 * <br/>
 * Required scope: Workspace
 */
public class GetGroupsUsersByGroupIdOperation extends BaseRestOperation {

    /**
     * The braces are escaped so that the regex matches the literal text "{groupId}". It is
     * compiled once, and Pattern instances are immutable, so concurrent calls can share it.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId\\}");

    /**
     * Every builder this class creates uses this value, so all of its requests format query
     * parameters the same way.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * HTTP GET on '/groups/{groupId}/users'.
     * 
     * @param config the configuration
     * @param connection the connection
     * @param groupId the group id
     * @param parameters the request parameters
     * @param overrides the connector overrides
     * @param streamingHelper the streaming helper
     * @param callback the completion callback
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Group Users")
    @Summary("Get Group Users<br>"
        + "<p>Returns a list of users that have access to the specified workspace.<br/>\n"
        + "<br/>"
        + "Required scope: Workspace.")
    @MediaType("application/json")
    public void getGroupsUsersByGroupId(@Config RestConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("Group Id") String groupId,
                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        String requestPath = "/groups/{groupId}/users";
        // This step inserts the id verbatim and does no escaping of its own, so "abc-1" gives
        // "/groups/abc-1/users". Matcher.replaceAll reads '$' and '\' in the replacement as group
        // references and escapes, so ids must not contain those characters.
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The builder is created only after the placeholder is resolved, because it receives the
        // finished path. The base URI comes from the connection.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                            HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The timeout is taken from the overrides in milliseconds. This method is void, so the
        // response stream and HTTP attributes reach the flow only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
