/*
 * Exposes one connector operation that sends a GET for the datasources of a single report in a
 * single workspace. The method fills the two placeholders of a fixed path template with the
 * caller's group and report ids. It then builds a request on the connection's base URI with the
 * user's request parameters and passes it to the inherited doRequest. The only state shared
 * between calls is the regex patterns and the query format constant, held in static final fields.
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GetGroupsReportsDatasourcesByGroupIdReportIdOperation extends BaseRestOperation {

	

    /**
     * The method returns nothing itself; the response body as an InputStream and its
     * HttpResponseAttributes reach the flow only through the callback handed to doRequest.
     */
    @Throws({RequestErrorTypeProvider.class})
    
    
    @DisplayName("Get Datasources In Group From Report")
    @Summary("Get Datasources In Group<br><p>Returns a list of datasources for the specified RDL report from the specified workspace.")
    @MediaType("application/json")
    public void getGroupsReportsDatasourcesByGroupIdReportId(
    	@Config RestConfiguration config,
        @Connection RestConnection connection


	,@DisplayName("Group Id")String groupId
	,@DisplayName("Report Id")String reportId
    	,@ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters
        ,@ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides
            ,StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    	// Ids are inserted as given, so groupId "g1" and reportId "r7" yield
    	// "/groups/g1/reports/r7/datasources".
    	String path = "/groups/{groupId}/reports/{reportId}/datasources";
    	// The template holds each placeholder exactly once, so replaceAll always finds a match,
    	// and a null id fails here with a NullPointerException before any request is built.
    	path = GROUP_ID_PATTERN.matcher(path).replaceAll(groupId);
	path = REPORT_ID_PATTERN.matcher(path).replaceAll(reportId);
	RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                path, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The response timeout comes from the per-call overrides, in milliseconds, and the
        // streaming helper and callback are passed through unchanged.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
                callback);
    }
    
    /**
     * The opening brace is escaped so the regex reads it literally rather than as the start of a
     * repetition count, and the pattern is compiled once and reused by every call.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

}
