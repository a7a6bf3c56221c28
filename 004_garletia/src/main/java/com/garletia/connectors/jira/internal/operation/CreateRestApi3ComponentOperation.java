package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ComponentInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ComponentOutputMetadataResolver;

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
 * Operation that implements POST method and content-type header as application/json for
 * /rest/api/3/component service.
 * 
 */
public class CreateRestApi3ComponentOperation extends BaseRestOperation {

	/**
	 * Query parameter format used when building the request.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * <p>
	 * Creates a component. Use components to provide containers for issues within a
	 * project.
	 * </p>
	 *
	 * <b>Remote Jira id:</b> createRestApi3Component
	 * 
	 * @param config                       The configuration of the RestConnector
	 * @param connection                   The connection to be used
	 * @param componentContent             Details about a project component.
	 * @param parameters                   Request parameters
	 * @param overrides                    Request specific configuration overrides
	 * @param streamingHelper              Streaming helper
	 * @param callback                     Callback to signal termination of the
	 *                                     operation and return response
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Create Component")
	@Summary("Creates a component. Use components to provide containers for issues within a project.")
	@MediaType("application/json")
	@OutputResolver(output = CreateRestApi3ComponentOutputMetadataResolver.class)
	public void createRestApi3Component(@Config RestConfiguration config, @Connection RestConnection connection,
		@Content(primary = true) @DisplayName("Body")
		@Summary("Details about a project component.")
		@TypeResolver(CreateRestApi3ComponentInputMetadataResolver.class) TypedValue<InputStream> componentContent,
		@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
		@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
		StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		String requestPath = "/rest/api/3/component";

		// The body is sent in the streaming mode taken from the overrides.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("content-type", "application/json")
				.addHeader("accept", "application/json")
				.setBody(componentContent, overrides.getStreamingType());

		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis() , streamingHelper, callback);
	}
}
