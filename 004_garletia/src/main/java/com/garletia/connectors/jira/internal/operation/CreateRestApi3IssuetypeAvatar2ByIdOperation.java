/*
 * Sends a POST that uploads an avatar for an issue type. The issue type id goes into the path, the
 * crop position and size become query values, and the request body is passed through as content.
 * The id is put into the path first, the builder then gathers headers, query values and body, and
 * the inherited doRequest performs the call and answers through the callback. Only the two static
 * constants are shared between invocations.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypeAvatar2ByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3IssuetypeAvatar2ByIdOperation extends BaseRestOperation {

    /**
     * Matches the literal placeholder {id}; the backslash keeps the opening brace from being read
     * as regex syntax.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
    /**
     * Query value format applied to the builder for x, y and size.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Issue Type Avatar")
    @Summary("Loads an avatar for the issue type.\n\nSpecify the avatar's local file location in the body of the request.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3IssuetypeAvatar2ByIdOutputMetadataResolver.class)
    public void createRestApi3IssuetypeAvatar2ById(@Config RestConfiguration config,
                                                  @Connection RestConnection connection,					@DisplayName("id") @Summary("The ID of the issue type.")
                    String id,					@Optional(defaultValue = "0")
                    @DisplayName("x") @Summary("The X coordinate of the top-left corner of the crop region.")
                    Integer x,					@Optional(defaultValue = "0")
                    @DisplayName("y") @Summary("The Y coordinate of the top-left corner of the crop region.")
                    Integer y,					@DisplayName("size") @Summary("The length of each side of the crop region.")
                    Integer size,					@Content(primary = true)
						@DisplayName("Body")
                    TypedValue<InputStream> content,
                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                    StreamingHelper streamingHelper,
                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Path Parameters
        String requestPath = "/rest/api/3/issuetype/{id}/avatar2";
                
                // Runs before the builder is made because the builder receives the finished path;
                // for id 10001 the path becomes /rest/api/3/issuetype/10001/avatar2.
                requestPath = ID_PATTERN.matcher(requestPath)
                        .replaceAll(id);
                
        // x and y are converted to text only when non-null and are otherwise passed as null, so
        // with the defaults a call sends x=0 and y=0. The body is attached using the streaming
        // type from the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
								.setQueryParamFormat(QUERY_PARAM_FORMAT)
								.addHeader("content-type", "*/*").addHeader("accept", "application/json")
								.addQueryParam("x", x != null ?String.valueOf(x) : null)
								.addQueryParam("y",y != null ?  String.valueOf(y) : null)
								.addQueryParam("size", String.valueOf(size))
								.setBody(content, overrides.getStreamingType());

        // Passes along the response timeout in milliseconds from the overrides group; the result
        // is delivered only through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
