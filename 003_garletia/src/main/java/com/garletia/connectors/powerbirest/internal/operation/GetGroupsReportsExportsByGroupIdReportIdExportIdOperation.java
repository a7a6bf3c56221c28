/*
 * Exposes one connector operation that sends a GET to read the status of one export job for a
 * report in a workspace. Three placeholders in a fixed path template are replaced one after
 * another by the group, report and export ids. The resulting path, the connection's base URI and
 * the user's request parameters form a request builder. The builder goes to the inherited
 * doRequest with the response timeout from the overrides, and the answer arrives through the
 * callback.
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
public class GetGroupsReportsExportsByGroupIdReportIdExportIdOperation extends BaseRestOperation {

	

    /**
     * The method returns nothing directly; the status response reaches the caller as an
     * InputStream with HttpResponseAttributes through the callback.
     */
    @Throws({RequestErrorTypeProvider.class})
    
    
    @DisplayName("Get Export To File Status In Group")
    @Summary("Get Export To File Status In Group<br><p>Returns the status of the Export to file job from the specified workspace.")
    @MediaType("application/json")
    public void getGroupsReportsExportsByGroupIdReportIdExportId(
    	@Config RestConfiguration config,
        @Connection RestConnection connection


	,@DisplayName("Group Id")String groupId
	,@DisplayName("Report Id")String reportId
	,@DisplayName("Export Id")String exportId
    	,@ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters
        ,@ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides
            ,StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    	// Worked example: groupId "g1", reportId "r7" and exportId "e3" produce
    	// "/groups/g1/reports/r7/exports/e3".
    	String path = "/groups/{groupId}/reports/{reportId}/exports/{exportId}";
    	// The template holds each placeholder once, so every replaceAll finds its match, and a
    	// null for any id throws a NullPointerException before the builder exists.
    	path = GROUP_ID_PATTERN.matcher(path).replaceAll(groupId);
	path = REPORT_ID_PATTERN.matcher(path).replaceAll(reportId);
	// The export id is substituted last, after the other two placeholders have been filled.
	path = EXPORT_ID_PATTERN.matcher(path).replaceAll(exportId);
	RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                path, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout from the overrides, in milliseconds, applies to this single request.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
                callback);
    }
    
    /**
     * Each pattern escapes the opening brace so the regex reads it literally, and it is compiled
     * once and shared by all calls.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
    private static final Pattern EXPORT_ID_PATTERN = Pattern.compile("\\{exportId}");
    /**
     * Every builder this class creates is set to the MULTIMAP query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

}
