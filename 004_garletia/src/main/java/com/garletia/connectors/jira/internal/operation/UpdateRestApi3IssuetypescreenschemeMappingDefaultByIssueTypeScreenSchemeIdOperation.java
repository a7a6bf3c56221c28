/*
 * Sends a PUT that changes which screen scheme is the default for one issue type screen scheme,
 * and reports the reply through a completion callback. The scheme ID from the parameter goes into
 * a path ending in /mapping/default. The new default screen scheme's ID travels in the JSON body
 * instead. The method builds the request with the shared query format and JSON headers, then calls
 * the inherited doRequest with the override timeout and streaming helper. The class keeps nothing
 * between calls apart from its two static constants.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeIdInputMetadataResolver;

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

/**
 * This class and its path template are specific to the default-mapping resource. The sending
 * itself happens in the inherited doRequest.
 */
public class UpdateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeIdOperation extends BaseRestOperation {

    /**
     * The pattern matches the whole {issueTypeScreenSchemeId} token, with the leading brace
     * escaped for the regex engine. It is static so every call reuses one compiled, immutable
     * Pattern.
     */
    private static final Pattern ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN = Pattern.compile("\\{issueTypeScreenSchemeId}");
    
    /**
     * Applied to each builder so parameters from the request parameter group are formatted as the
     * builder's multimap style.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * @param config RestConfiguration instance
     * @param connection RestConnection RestConnection instance
     * @param issueTypeScreenSchemeId The ID of the issue type screen scheme.
     * @param updateDefaultScreenSchemeContent REST entity to send
     * @param parameters EntityRequestParameters for request
     * @param streamingHelper StreamingHelper required for streaming result (if necessary)
     * @param callback CompletionCallback result object
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Default Screen Scheme")
    @Summary("Updates the default screen scheme of an issue type screen scheme.")
    @MediaType(value = "application/json")
    public void updateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Issue Type Screen Scheme Id")
            @Summary("The ID of the issue type screen scheme.")
            String issueTypeScreenSchemeId,
            @Content(primary = true)
            @DisplayName("Body")
            @Summary("The ID of a screen scheme.")
            @TypeResolver(UpdateRestApi3IssuetypescreenschemeMappingDefaultByIssueTypeScreenSchemeIdInputMetadataResolver.class)
            TypedValue<InputStream> updateDefaultScreenSchemeContent,
            @ParameterGroup(name = "Request Parameters")
            EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path names the scheme being changed, while the screen scheme that becomes the
        // default is identified only inside the body.
        String requestPath = "/rest/api/3/issuetypescreenscheme/{issueTypeScreenSchemeId}/mapping/default";
        // The only placeholder is replaced, so an ID of 10001 becomes
        // /rest/api/3/issuetypescreenscheme/10001/mapping/default. The ID goes into the path as
        // passed.
        requestPath = ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN.matcher(requestPath).replaceAll(issueTypeScreenSchemeId);

        // The chained calls each return the builder. The query format, the content-type and accept
        // headers (both JSON) and the body are therefore all set before the builder is handed on.
        // The body is attached with the streaming type chosen in the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(
                connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.PUT,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
.addHeader("content-type", "application/json")
.addHeader("accept", "application/json")
.setBody(updateDefaultScreenSchemeContent, overrides.getStreamingType());

        // Nothing is returned here. The reply stream and its HttpResponseAttributes arrive through
        // callback, after a timeout taken from the overrides in milliseconds.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
