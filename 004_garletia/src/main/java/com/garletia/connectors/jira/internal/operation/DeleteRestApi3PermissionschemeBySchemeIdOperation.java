/*
 * Sends an HTTP DELETE for one permission scheme, chosen by integer ID, to a Jira REST v3 path
 * under the connection's base URI. After the ID is placed in the path, a RestRequestBuilder
 * carries the caller's request parameters with MULTIMAP query format and no accept header. The
 * inherited doVoidRequest runs it with the connection and the response timeout from the overrides
 * group. The callback is typed for a String result, in line with the declared text/plain media
 * type. Because the method is void, completion and HttpResponseAttributes are delivered only
 * through that CompletionCallback.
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

import java.util.regex.Pattern;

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
 ** Deletes a permission scheme.
 */
public class DeleteRestApi3PermissionschemeBySchemeIdOperation
		extends BaseRestOperation {

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern SCHEME_ID_PATTERN = 
	Pattern.compile("\\{schemeId}");

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Deletes a permission scheme.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Delete Permission Scheme")
	@Summary("Deletes a permission scheme.")
	@MediaType(value = "text/plain")
	public void deleteRestApi3PermissionschemeBySchemeId(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("Scheme Id") @Summary("The ID of the permission scheme being deleted.") Integer schemeId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<String, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/permissionscheme/{schemeId}";
		// String.valueOf gives the decimal text of the ID, so scheme 10001 yields
		// /rest/api/3/permissionscheme/10001. A null Integer selects the Object overload and
		// inserts the text null. The template holds a single placeholder. Because digits and '-'
		// contain no '$' or '\', replaceAll copies the value as it is rather than treating it as a
		// group reference.
		requestPath = 
			SCHEME_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(schemeId));

		/* 2. build request */
		RestRequestBuilder builder = 
			new RestRequestBuilder(
				connection.getBaseUri(),
				requestPath,
				HttpConstants.Method.DELETE,
				parameters
			).setQueryParamFormat(QUERY_PARAM_FORMAT);
		
		/* 3. execute and complete operation */
		doVoidRequest(
				connection,
				builder,
				overrides.getResponseTimeoutAsMillis(),
				streamingHelper,
				callback);
	}
}
