/*
 * Sends a POST that removes issue-type-to-screen-scheme mappings from one issue type screen
 * scheme. The scheme id goes into the path, and a JSON list of issue type IDs forms the body. The
 * id is put into the path template, the builder gathers headers and body, and the inherited
 * doVoidRequest performs the call. Unlike the other operations shown, it declares no
 * OutputResolver, passes no config, and its callback carries a String payload instead of an
 * InputStream.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeIdOperation extends BaseRestOperation {

    /**
     * Compiled once; it matches the literal {issueTypeScreenSchemeId} placeholder, with the
     * escaped opening brace kept literal.
     */
    private static final Pattern ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeScreenSchemeId}");
    /**
     * Query value format applied to the builder, although no query values are added here.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Remove Mappings From Issue Type Screen Scheme")
    @Summary("Removes issue type to screen scheme mappings from an issue type screen scheme.")
    @MediaType("application/json")
    public void createRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeId(@Config RestConfiguration config,
                                                  @Connection RestConnection connection,					@DisplayName("Issue Type Screen Scheme Id") @Summary("The ID of the issue type screen scheme.")
                    String issueTypeScreenSchemeId,					@Content(primary = true)
						@DisplayName("Body") @Summary("The list of issue type IDs.")
							@TypeResolver(CreateRestApi3IssuetypescreenschemeMappingRemoveByIssueTypeScreenSchemeIdInputMetadataResolver.class)
                    TypedValue<InputStream> issueTypeIdsContent,
                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                    StreamingHelper streamingHelper,
                    CompletionCallback<String, HttpResponseAttributes> callback) {

        // Path Parameters
        String requestPath = "/rest/api/3/issuetypescreenscheme/{issueTypeScreenSchemeId}/mapping/remove";
                
                // Substitution has to come before building the request because the builder takes
                // the finished path; for id 10000 the path becomes
                // /rest/api/3/issuetypescreenscheme/10000/mapping/remove.
                requestPath = ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN.matcher(requestPath)
                        .replaceAll(issueTypeScreenSchemeId);
                
        // Still sends accept application/json, even though the call goes through doVoidRequest
        // rather than doRequest. The body is attached with the streaming type from the overrides
        // group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
								.setQueryParamFormat(QUERY_PARAM_FORMAT)
								.addHeader("content-type", "application/json").addHeader("accept", "application/json")
								.setBody(issueTypeIdsContent, overrides.getStreamingType());

        // doVoidRequest takes no RestConfiguration argument, so config is not used anywhere in
        // this method; the timeout again comes from the overrides group in milliseconds.
        doVoidRequest( connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
