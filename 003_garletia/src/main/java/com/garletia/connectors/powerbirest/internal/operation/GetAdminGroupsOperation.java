/*
 * Sends a GET request for the organization's workspace list, with the caller's $top value added as
 * a query parameter. The path is fixed, so nothing is substituted. The one public method builds
 * the request on the connection's base URI with the shared query parameter format and the caller's
 * request parameters, then appends $top. The inherited doRequest runs the request with the
 * override timeout and delivers the response stream and attributes to the completion callback.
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
public class GetAdminGroupsOperation extends BaseRestOperation {

    /**
     * Static, final query parameter format applied to every request built here, including the one
     * that carries $top.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Groups GetGroupsAsAdmin<br>
     * Returns a list of workspaces for the organization.
     * </p>
     * 
     * @param top: integer int32 Returns only the first n results. This parameter is mandatory and must be in the range of 1-5000.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Groups GetGroupsAsAdmin")
    @Summary("Groups GetGroupsAsAdmin<br><p>Returns a list of workspaces for the organization.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminGroups(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("$top") @Summary("integer int32 Returns only the first n results. This parameter is mandatory and must be in the range of 1-5000.") String top,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // A fixed path with no placeholders, so only the query string changes from call to call.
        String requestPath = "/admin/groups";
        // top arrives as a string and is added under the literal name "$top" without conversion;
        // the 1-5000 range in its summary is not checked in this method, so a value like "100" or
        // "0" is passed on as typed.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT).addQueryParam("$top", top);
        // The request goes out through the inherited doRequest, with the response timeout in
        // milliseconds from the overrides group; since the method is void, the result comes back
        // only through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
