/*
 * Exposes one connector operation that sends a GET to a report's Export endpoint within a
 * workspace. A fixed path template has its group and report placeholders replaced, in that order,
 * by the caller's ids. A request builder is then made from the connection's base URI, that path
 * and the user's request parameters. The builder is passed to the inherited doRequest, which takes
 * the timeout from the overrides and delivers the result through the callback.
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
public class GetGroupsReportsExportByGroupIdReportIdOperation extends BaseRestOperation {

	

    /**
     * The method returns void, so the caller receives the downloaded body as an InputStream, plus
     * HttpResponseAttributes, only through the completion callback.
     */
    @Throws({RequestErrorTypeProvider.class})
    
    
    @DisplayName("Export Report In Group")
    @Summary("Export Report In Group<br><p>Exports the specified report from the specified workspace to a .pbix file.")
    @MediaType("application/json")
    public void getGroupsReportsExportByGroupIdReportId(
    	@Config RestConfiguration config,
        @Connection RestConnection connection


	,@DisplayName("Group Id")String groupId
	,@DisplayName("Report Id")String reportId
    	,@ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters
        ,@ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides
            ,StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    	// The segment "Export" keeps its capital letter in the request path, so groupId "g1" and
    	// reportId "r7" give "/groups/g1/reports/r7/Export".
    	String path = "/groups/{groupId}/reports/{reportId}/Export";
    	// Each placeholder appears once, so a match always exists, and a null id makes replaceAll
    	// throw a NullPointerException.
    	path = GROUP_ID_PATTERN.matcher(path).replaceAll(groupId);
	path = REPORT_ID_PATTERN.matcher(path).replaceAll(reportId);
	RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                path, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The timeout is read from the overrides on every call rather than fixed here.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
                callback);
    }
    
    /**
     * The brace is escaped so the pattern matches the literal placeholder text, and it is compiled
     * once as a static constant instead of on every request.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
    /**
     * Every builder this class creates is set to the MULTIMAP query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

}
