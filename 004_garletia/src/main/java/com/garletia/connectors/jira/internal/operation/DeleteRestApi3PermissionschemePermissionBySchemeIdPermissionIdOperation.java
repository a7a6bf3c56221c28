/*
 * Sends an HTTP DELETE that removes one permission grant from one permission scheme, both chosen
 * by integer ID, to a Jira REST v3 path under the connection's base URI. The scheme and permission
 * IDs fill two placeholders in sequence. A RestRequestBuilder with the caller's request parameters
 * and MULTIMAP query format, but no accept header, then goes to the inherited doVoidRequest along
 * with the response timeout from the overrides group. The String-typed CompletionCallback, in line
 * with the text/plain media type, is how this void method reports its result and
 * HttpResponseAttributes.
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
 ** Deletes a permission grant from a permission scheme.
 */
public class DeleteRestApi3PermissionschemePermissionBySchemeIdPermissionIdOperation
		extends BaseRestOperation {

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern SCHEME_ID_PATTERN = 
	Pattern.compile("\\{schemeId}");

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern PERMISSION_ID_PATTERN = 
	Pattern.compile("\\{permissionId}");

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Deletes a permission grant from a permission scheme.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Delete Permission Scheme Entity")
	@Summary("Deletes a permission grant from a permission scheme.")
	@MediaType(value = "text/plain")
	public void deleteRestApi3PermissionschemePermissionBySchemeIdPermissionId(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("Scheme Id") @Summary("The ID of the permission scheme to delete the permission grant from.") Integer schemeId,
			@DisplayName("Permission Id") @Summary("The ID of the permission grant to delete.") Integer permissionId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<String, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/permissionscheme/{schemeId}/permission/{permissionId}";
		// The scheme ID goes in first, so scheme 10000 turns the path into
		// /rest/api/3/permissionscheme/10000/permission/{permissionId} and leaves the second
		// placeholder for the next step. A null scheme ID becomes the text null through the Object
		// overload of String.valueOf.
		requestPath = 
			SCHEME_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(schemeId));
		// The permission placeholder is filled next, so with grant 10025 the path ends
		// /permissionscheme/10000/permission/10025. The two steps could run in either order, since
		// each pattern matches only its own name and inserted digits never form a new placeholder.
		// An Integer's text never contains '$' or '\', so replaceAll copies the value as it is.
		requestPath = 
			PERMISSION_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(permissionId));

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
