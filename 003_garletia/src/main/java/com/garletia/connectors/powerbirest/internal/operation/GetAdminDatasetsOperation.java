/*
 * Sends a GET request for the organization-wide dataset list and returns the response stream and
 * HTTP attributes through a completion callback. The one public method builds the request from the
 * connection's base URI, a fixed path and the caller's request parameters. It then hands the
 * request to the inherited doRequest. No state is kept between calls apart from the static query
 * parameter format used by every request.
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
public class GetAdminDatasetsOperation extends BaseRestOperation {

    /**
     * Query parameter format given to every builder this class creates; because it is static and
     * final, all calls and threads share the same value.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * <p>
     * Datasets GetDatasetsAsAdmin<br>
     * Returns a list of datasets for the organization.
     * </p>
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Datasets GetDatasetsAsAdmin")
    @Summary("Datasets GetDatasetsAsAdmin<br><p>Returns a list of datasets for the organization.")
    @MediaType(MediaType.APPLICATION_JSON)
    public void getAdminDatasets(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path has no placeholders, so nothing is substituted before the builder is created,
        // unlike the group-scoped operations.
        String requestPath = "/admin/datasets";
        // The base URI is read from the live connection, so the host comes from the connection
        // settings and not from this class; the caller's request parameter group is passed to the
        // builder unchanged.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);
        // The method is void, so the response stream and attributes reach the flow only through
        // callback; the response timeout is taken from the overrides group in milliseconds at the
        // moment of the call.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
