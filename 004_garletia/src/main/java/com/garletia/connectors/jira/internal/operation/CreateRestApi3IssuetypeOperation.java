/*
 * Sends a POST that creates an issue type, forwarding a JSON body to a fixed path with no path or
 * query parameters of its own. The builder collects the method, JSON headers and the streamed
 * body, and the inherited doRequest runs the call and reports through the callback. Apart from the
 * static format constant, nothing is shared between calls.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypeOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Has no fields besides a static constant, and each invocation builds its own request.
 */
public class CreateRestApi3IssuetypeOperation extends BaseRestOperation {

    /**
     * Set on the builder even though this operation adds no query values itself.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The body is the only required input. The input TypeResolver describes its shape and the
     * OutputResolver describes the reply's shape, and the outcome arrives through the callback as
     * an InputStream with HttpResponseAttributes.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Issue Type")
    @Summary("Creates an issue type and adds it to the default issue type scheme.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3IssuetypeOutputMetadataResolver.class)
    public void createRestApi3Issuetype(@Config RestConfiguration config,
                                                  @Connection RestConnection connection,					@Content(primary = true)
						@DisplayName("Body") @TypeResolver(CreateRestApi3IssuetypeInputMetadataResolver.class)
                    TypedValue<InputStream> issueTypeCreateBeanContent,
                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                    StreamingHelper streamingHelper,
                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The path is fixed, so unlike the id-based operations no Pattern substitution is needed
        // before the builder is created.
        String requestPath = "/rest/api/3/issuetype";
                
        // Declares JSON for both the body sent and the reply accepted; the body stream is attached
        // using the streaming type chosen in the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
								.setQueryParamFormat(QUERY_PARAM_FORMAT)
								.addHeader("content-type", "application/json").addHeader("accept", "application/json")
								.setBody(issueTypeCreateBeanContent, overrides.getStreamingType());

        // The response timeout comes from the overrides group in milliseconds; config is passed
        // along with the connection, whose base URI was already used to build the request.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
