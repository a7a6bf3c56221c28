/*
 * Unarchives a channel by POSTing the caller's JSON payload to admin.conversations.unarchive. The
 * configuration and connection supplied by the runtime, together with the request parameter and
 * override groups, shape a single RestRequestBuilder. The inherited doRequest then executes it.
 * The method returns nothing itself; the response stream and HTTP attributes arrive through the
 * CompletionCallback passed along with the request.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsunarchiveInputMetadataResolver;
import com.garletia.connectors.slack.internal.metadata.CreateAdminconversationsunarchiveOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Unarchive a public or private channel.
 * 
 */
public class CreateAdminconversationsunarchiveOperation extends SlackRestOperation {
	/**
	 * A fixed MULTIMAP setting shared by all invocations, applied to the builder before the
	 * headers and body are set.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Admin conversations unarchive")
	@Summary("Unarchive a public or private channel.")
	@MediaType("application/json")
	@OutputResolver(output = CreateAdminconversationsunarchiveOutputMetadataResolver.class)
	public void createAdminconversationsunarchive(@Config RestConfiguration restConfiguration,
			@Connection RestConnection restConnection,
			@Content(primary = true) @DisplayName("Content") @TypeResolver(CreateAdminconversationsunarchiveInputMetadataResolver.class) TypedValue<InputStream> adminconversationsarchiveContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters requestAttributes,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides configurationOverrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> completionCallback) {
		// Path only, with no host; the builder pairs it with the connection's base URI.
		String uri = "/admin.conversations.unarchive";

		// The content-type header declares JSON, and this method forwards the payload to setBody
		// without conversion. The overrides' streaming type decides how the InputStream body is
		// handled.
		RestRequestBuilder requestBuilder = new RestRequestBuilder(restConnection.getBaseUri(), uri, HttpConstants.Method.POST, requestAttributes)
				.setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
				.addHeader("accept", "application/json")
				.setBody(adminconversationsarchiveContent, configurationOverrides.getStreamingType());

		// Execution is delegated to the inherited doRequest with the timeout converted to
		// milliseconds by the overrides. Any outcome reaches the flow through the completion
		// callback.
		doRequest(restConfiguration, restConnection, requestBuilder, configurationOverrides.getResponseTimeoutAsMillis(),
				streamingHelper, completionCallback);
	}
}
