package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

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
 ** Deletes a preference of the user, which restores the default value of system defined settings.
 */
public class DeleteRestApi3MypreferencesOperation
		extends BaseRestOperation {

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Deletes a preference of the user, which restores the default value of system defined settings.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Remove Preference")
	@Summary("Deletes a preference of the user, which restores the default value of system defined settings.")
	@MediaType(value = "text/plain")
	public void deleteRestApi3Mypreferences(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("key") @Summary("The key of the preference.") String key,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<String, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/mypreferences";

		/* 2. build request */
		RestRequestBuilder builder = 
			new RestRequestBuilder(
				connection.getBaseUri(),
				requestPath,
				HttpConstants.Method.DELETE,
				parameters
			).setQueryParamFormat(QUERY_PARAM_FORMAT)
			.addQueryParam("key", key);
		
		/* 3. execute and complete operation */
		doVoidRequest(
				connection,
				builder,
				overrides.getResponseTimeoutAsMillis(),
				streamingHelper,
				callback);
	}
}
