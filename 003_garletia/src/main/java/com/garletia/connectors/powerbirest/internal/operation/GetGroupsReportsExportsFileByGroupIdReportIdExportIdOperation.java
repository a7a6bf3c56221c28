/*
 * Exposes one connector operation that sends a GET to fetch the file produced by an export job for
 * a report in a workspace. A fixed path template ending in "/file" has its group, report and
 * export placeholders replaced in turn by the caller's ids. A request builder is made from the
 * connection's base URI, that path and the user's request parameters. The builder is passed to the
 * inherited doRequest, which uses the timeout from the overrides and streams the result back
 * through the callback.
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
public class GetGroupsReportsExportsFileByGroupIdReportIdExportIdOperation extends BaseRestOperation {

	

    /**
     * The method returns void; the file body is delivered as an InputStream, with
     * HttpResponseAttributes, only through the completion callback.
     */
    @Throws({RequestErrorTypeProvider.class})
    
    
    @DisplayName("Get File Of Export To File In Group")
    @Summary("Get File Of Export To File In Group<br><p>Returns the file of the Export to file job of the specified report from the specifi...")
    @MediaType("application/json")
    public void getGroupsReportsExportsFileByGroupIdReportIdExportId(
    	@Config RestConfiguration config,
        @Connection RestConnection connection


	,@DisplayName("Group Id")String groupId
	,@DisplayName("Report Id")String reportId
	,@DisplayName("Export Id")String exportId
    	,@ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters
        ,@ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides
            ,StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    	// Example: ids "g1", "r7" and "e3" give "/groups/g1/reports/r7/exports/e3/file", which is
    	// the status path of the same job plus the file segment.
    	String path = "/groups/{groupId}/reports/{reportId}/exports/{exportId}/file";
    	// A null id fails here with a NullPointerException, since each placeholder is present and
    	// replaceAll must insert the replacement.
    	path = GROUP_ID_PATTERN.matcher(path).replaceAll(groupId);
	path = REPORT_ID_PATTERN.matcher(path).replaceAll(reportId);
	// The export id fills the last placeholder and leaves the trailing "/file" segment untouched.
	path = EXPORT_ID_PATTERN.matcher(path).replaceAll(exportId);
	RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                path, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT);

        // The streaming helper is passed through so the inherited request logic can handle the
        // streamed body, and the timeout comes from the overrides.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper,
                callback);
    }
    
    /**
     * The brace is escaped so the pattern matches the literal placeholder text, and it is compiled
     * once for all requests.
     */
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");
    private static final Pattern REPORT_ID_PATTERN = Pattern.compile("\\{reportId}");
    private static final Pattern EXPORT_ID_PATTERN = Pattern.compile("\\{exportId}");
    /**
     * Every builder this class creates uses the MULTIMAP query parameter format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

}
