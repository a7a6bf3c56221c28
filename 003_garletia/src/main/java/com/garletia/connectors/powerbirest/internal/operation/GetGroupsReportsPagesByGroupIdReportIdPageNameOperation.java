/*
 * Exposes one connector operation that sends a GET for a single named page of a report in a
 * workspace. A fixed path template has its group, report and page name placeholders replaced, in
 * that order, by the caller's values. The request builder combines the connection's base URI, that
 * path and the user's request parameters. The builder is passed to the inherited doRequest, which
 * applies the timeout from the overrides and delivers the result through the callback.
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
public class GetGroupsReportsPagesByGroupIdReportIdPageNameOperation extends BaseRestOperation {

	

    /**
     * The method returns nothing itself; the page data reaches the caller as an InputStream with
     * HttpResponseAttributes through the callback.
     */
    @Throws({RequestErrorTypeProvider.class})
    
    
    @DisplayName("Get Page In Group")
    @Summary("Get Page In Group<br><p>Returns the specified page within the specified report from the specified workspace.")
    @MediaType("application/json")
    public void getGroupsReportsPagesByGroupIdReportIdPageName(
    	@Config RestConfiguration config,
        @Connection RestConnection connection


	,@DisplayName("Group Id")String groupId
	,@DisplayName("Report Id")String reportId
	,@DisplayName("Page Name")String pageName
    	,@ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters
        ,@ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides
            ,StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    	// Worked example: groupId "g1", reportId "r7" and pageName "p2" give
    	// "/groups/g1/reports/r7/pages/p2".
    	String path = "/groups/{groupId}/reports/{reportId}/pages/{pageName}";
    	// Every placeholder occurs once, so each replaceAll finds its match, and a null group id,
    	// report id or page name throws a NullPointerException before the request is built.
    	path = GROUP_ID_PATTERN.matcher(path).replaceAll(groupId);
	path = REPORT_ID_PATTERN.matcher(path).replaceAll(reportId);
	// The page name fills the last segment and is the only value in this path that is a name
	// rather than an id.
	path = PAGE_NAME_PATTERN.matcher(path).replaceAll(pageName);
	RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                path, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout from the overrides, in milliseconds, governs this request, and the callback
        // is passed on unchanged.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
                callback);
    }
    
    /**
     * Each pattern escapes the opening brace to match the placeholder literally, and it is
     * compiled once as a shared static constant.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
    private static final Pattern PAGE_NAME_PATTERN = Pattern.compile("\\{pageName}");
    /**
     * Every builder this class creates uses the MULTIMAP query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

}
