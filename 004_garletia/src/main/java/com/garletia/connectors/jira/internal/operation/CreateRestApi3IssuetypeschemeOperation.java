/*
 * Sends a POST that creates an issue type scheme from a JSON body describing the scheme and its
 * associated issue types. The path is a constant, so the builder is made directly from the
 * connection's base URI, then given JSON headers and the streamed body before the inherited
 * doRequest performs the call. The result comes back only through the callback, and the static
 * format constant is the only state shared between invocations.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypeschemeInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuetypeschemeOutputMetadataResolver;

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
 * Has no instance state; everything a call needs arrives as parameters, and a new builder is made
 * per call.
 */
public class CreateRestApi3IssuetypeschemeOperation extends BaseRestOperation {

    /**
     * Query value format applied to the builder, although this operation adds no query values of
     * its own.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Only the body is required. Its expected structure comes from the input TypeResolver and the
     * reply's structure from the OutputResolver, and the response reaches the caller as an
     * InputStream payload with HttpResponseAttributes.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Issue Type Scheme")
    @Summary("Creates an issue type scheme.")
    @MediaType("application/json")
    @OutputResolver(output = CreateRestApi3IssuetypeschemeOutputMetadataResolver.class)
    public void createRestApi3Issuetypescheme(@Config RestConfiguration config,
                                                  @Connection RestConnection connection,					@Content(primary = true)
						@DisplayName("Body") @Summary("Details of an issue type scheme and its associated issue types.")
							@TypeResolver(CreateRestApi3IssuetypeschemeInputMetadataResolver.class)
                    TypedValue<InputStream> issueTypeSchemeDetailsContent,
                    @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                    StreamingHelper streamingHelper,
                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // A constant path with no placeholders, so no Pattern is compiled or applied here.
        String requestPath = "/rest/api/3/issuetypescheme";
                
        // The content-type and accept headers both name application/json; the body is attached
        // last, using the streaming type taken from the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.POST, parameters)
								.setQueryParamFormat(QUERY_PARAM_FORMAT)
								.addHeader("content-type", "application/json").addHeader("accept", "application/json")
								.setBody(issueTypeSchemeDetailsContent, overrides.getStreamingType());

        // Hands config, connection and builder to doRequest together with the timeout in
        // milliseconds from the overrides group; completion or failure is reported through the
        // callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
