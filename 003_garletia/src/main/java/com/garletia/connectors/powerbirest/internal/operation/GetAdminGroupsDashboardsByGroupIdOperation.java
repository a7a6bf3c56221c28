/*
 * Fetches the dashboards of one workspace with a GET request whose path contains the caller's
 * group id. A precompiled regex fills the {groupId} placeholder in a path template. A builder is
 * then created against the connection's base URI with the shared query parameter format. The
 * inherited doRequest receives that builder along with the override timeout and the callback that
 * gets the response stream and attributes. Nothing is stored between calls.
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
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class GetAdminGroupsDashboardsByGroupIdOperation extends BaseRestOperation {

    /**
     * Compiled once and reused for every call; the opening brace is escaped because
     * java.util.regex rejects a bare { that does not start a numeric repetition.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

    /**
     * Shared, immutable query parameter format applied to every request built here.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Dashboards GetDashboardsInGroupAsAdmin<br>
     * Returns a list of dashboards from the specified workspace.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Dashboards GetDashboardsInGroupAsAdmin")
    @Summary("Dashboards GetDashboardsInGroupAsAdmin<br><p>Returns a list of dashboards from the specified workspace.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroupsDashboardsByGroupId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Group Id") String groupId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The template must contain exactly the placeholder text GROUP_ID_PATTERN matches; if the
        // two drift apart, the literal {groupId} stays in the final path.
        String requestPath = "/admin/groups/{groupId}/dashboards";
        // Matcher.replaceAll reads groupId as replacement syntax, so a $ or backslash in it is
        // treated as a group reference or escape rather than copied; for example, groupId "abc"
        // yields "/admin/groups/abc/dashboards".
        requestPath = GROUP_ID_PATTERN.matcher(requestPath).replaceAll(groupId);
        // The builder is created only after substitution, so it receives the finished path
        // together with the caller's request parameters.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Sending and response handling are left to the inherited doRequest; the result comes back
        // through callback because this method returns nothing.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
