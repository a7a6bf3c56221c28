/*
 * Exposes a connector operation that lists the members of issue security levels within one issue
 * security scheme, a page at a time. The scheme ID fills the only path placeholder. Paging offset,
 * page size, an optional list of level IDs and an optional expand string are then added as query
 * parameters to a JSON-accepting GET request. The request is sent through the inherited doRequest,
 * and the page comes back through the completion callback. The compiled pattern and the query
 * format are static and shared by all calls.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This operation corresponds to the <code>GET /rest/api/3/issuesecurityschemes/{issueSecuritySchemeId}/members</code> endpoint of the REST API.
 */
public class GetRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeIdOperation extends BaseRestOperation {

    /**
     * The escaped brace lets the pattern match the literal placeholder text. Compiling it once
     * avoids recompiling it on every request.
     */
    private static final Pattern ISSUE_SECURITY_SCHEME_ID_PATTERN = Pattern.compile("\\{issueSecuritySchemeId}");

    /**
     * MULTIMAP is the format the builder is told to use when writing the query string. That string
     * includes the repeated issueSecurityLevelId entries added below.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


    /**
     * Void because results are asynchronous: doRequest receives the callback, and failures map to
     * RequestErrorTypeProvider's error types.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Issue Security Level Members")
    @Summary("Returns issue security level members.\n" +
        "\n" +
        "Only issue security level members in context of classic projects are returned.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeIdOutputMetadataResolver.class)
    public void getRestApi3IssuesecurityschemesMembersByIssueSecuritySchemeId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Security Scheme Id") @Summary("The ID of the issue security scheme.") Integer issueSecuritySchemeId,
            @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") @Optional(defaultValue = "0") Integer startAt,
            @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") @Optional(defaultValue = "50") Integer maxResults,
            @DisplayName("Issue Security Level Id") @Summary("The list of issue security level IDs.") @NullSafe @Optional List<Integer> issueSecurityLevelIds,
            @DisplayName("expand") @Summary("Use expand to include additional information in the response. This parameter accepts a comma-separated list.") @Optional String expand,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name ="Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback){

        String requestPath = "/rest/api/3/issuesecurityschemes/{issueSecuritySchemeId}/members";
        // For example, scheme ID 10000 gives "/rest/api/3/issuesecurityschemes/10000/members".
        requestPath = ISSUE_SECURITY_SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(issueSecuritySchemeId));

        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
                .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
                .addQueryParams("issueSecurityLevelId", issueSecurityLevelIds.stream().filter(Objects::nonNull).map(v -> String.valueOf(v)).collect(Collectors.toList()))
                .addQueryParam("expand", expand);

        // The timeout in milliseconds comes from the per-call overrides, and the streaming helper
        // lets doRequest return the body as a stream.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
