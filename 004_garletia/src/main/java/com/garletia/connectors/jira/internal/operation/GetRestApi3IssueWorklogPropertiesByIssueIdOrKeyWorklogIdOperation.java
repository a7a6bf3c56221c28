/*
 * Exposes a connector operation that fetches the property keys of one worklog on one issue. The
 * caller's issue reference and worklog ID are spliced into a fixed path template. A GET request
 * with a JSON accept header is then built against the connection's base URI, and the inherited
 * doRequest sends it. The method returns nothing itself: the response stream and HTTP attributes
 * reach the flow only through the completion callback handed to doRequest. The compiled patterns
 * and the query format are static and shared by every call, while each call builds its own path
 * and request builder.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * This operation corresponds to the <code>GET /rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties</code> endpoint of the REST API.
 */
public class GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdOperation extends BaseRestOperation {

    /**
     * Compiled once and reused by every call, each of which makes its own Matcher. The opening
     * brace is escaped because Java rejects a bare "{" here as an illegal repetition.
     */
    private static final Pattern ISSUE_ID_OR_KEY_PATTERN = Pattern.compile("\\{issueIdOrKey}");

    private static final Pattern WORKLOG_ID_PATTERN = Pattern.compile("\\{worklogId}");

    /**
     * The same MULTIMAP format is set in each operation shown here, so the builder writes query
     * strings the same way across them.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Void because the outcome is delivered asynchronously: the callback passed in is forwarded to
     * doRequest, and failures surface as the error types listed by RequestErrorTypeProvider.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Worklog Property Keys")
    @Summary("Returns the keys of all properties for a worklog.\n" +
        "\n" +
        "This operation can be accessed anonymously.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogIdOutputMetadataResolver.class)
    public void getRestApi3IssueWorklogPropertiesByIssueIdOrKeyWorklogId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Id Or Key") @Summary("The ID or key of the issue.") String issueIdOrKey,
            @DisplayName("Worklog Id") @Summary("The ID of the worklog.") String worklogId,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name ="Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback){

        String requestPath = "/rest/api/3/issue/{issueIdOrKey}/worklog/{worklogId}/properties";
        // With issueIdOrKey "PROJ-12" and worklogId "100", this line and the next yield
        // "/rest/api/3/issue/PROJ-12/worklog/100/properties". Both values are inserted exactly as
        // given, with no encoding.
        requestPath = ISSUE_ID_OR_KEY_PATTERN.matcher(requestPath).replaceAll(issueIdOrKey);
        requestPath = WORKLOG_ID_PATTERN.matcher(requestPath).replaceAll(worklogId);

        // The caller's request-parameter group goes to the builder unchanged, so this method
        // itself adds only the accept header and no query parameters of its own.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json");

        // The response timeout comes from the per-call connector overrides, already converted to
        // milliseconds, and is passed to doRequest alongside the streaming helper.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
